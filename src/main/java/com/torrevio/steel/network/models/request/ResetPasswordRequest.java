/*
 * Request body with email, phone number, reset code and new password.
 */
package com.torrevio.steel.network.models.request;

public class ResetPasswordRequest {
    public String email;
    public String phone_number;
    public String reset_code;
    public String password;
}
