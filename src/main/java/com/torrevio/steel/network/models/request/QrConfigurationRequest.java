package com.torrevio.steel.network.models.request;

public class QrConfigurationRequest {
    /**
     * 1 to generate the QR codes, 0 otherwise.
     */
    public int generate_qrcodes;
}
