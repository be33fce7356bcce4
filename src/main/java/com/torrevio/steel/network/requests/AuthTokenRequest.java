package com.torrevio.steel.network.requests;

/**
 * Body of the token request. Without username and password the server answers with a guest token.
 */
public class AuthTokenRequest {
    public String username;
    public String password;
    public String device_unique_id;
    public String device_name;
}
