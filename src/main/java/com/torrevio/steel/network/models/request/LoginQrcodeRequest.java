/*
 * Request body that pairs a QR token with a username and password.
 */
package com.torrevio.steel.network.models.request;

public class LoginQrcodeRequest {
    public String token;
    public String username;
    public String password;
}
