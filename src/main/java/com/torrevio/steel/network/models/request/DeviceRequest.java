package com.torrevio.steel.network.models.request;

public class DeviceRequest {
    public String user_id;
    /**
     * 1 when the device is enabled, 0 otherwise.
     */
    public int enabled;
    public String push_token;
}
