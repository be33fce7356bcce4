/*
 * Request body for writing a badge: privilege, written count, QR code and password.
 */
package com.torrevio.steel.network.models.request;

public class BadgeRequest {
    public String privilege_id;
    public int written;
    public String qr_code;
    /**
     * "1" or "0".
     */
    public String overwrite;
    public String password;
}
