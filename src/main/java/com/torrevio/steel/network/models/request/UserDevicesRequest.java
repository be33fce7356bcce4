/*
 * Request body that names one device by its unique id.
 */
package com.torrevio.steel.network.models.request;

public class UserDevicesRequest {
    public String device_unique_id;
}
