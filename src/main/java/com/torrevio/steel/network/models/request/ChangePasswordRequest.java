/*
 * Request body pairing a user id with the old and new passwords.
 */
package com.torrevio.steel.network.models.request;

public class ChangePasswordRequest {
    public String id;
    public String old_password;
    public String new_password;
}
