package com.torrevio.steel.network.models.request;

public class ResetPeripheralRequest {
    /**
     * 1 to reset the simple PUK as well, 0 otherwise.
     */
    public int reset_simple_puk;
}
