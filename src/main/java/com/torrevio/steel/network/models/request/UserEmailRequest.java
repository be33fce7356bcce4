/*
 * Request body with a new email, the current email and an activation code.
 */
package com.torrevio.steel.network.models.request;

public class UserEmailRequest {
    public String email;
    public String current_email;
    public String activation_code;
}
