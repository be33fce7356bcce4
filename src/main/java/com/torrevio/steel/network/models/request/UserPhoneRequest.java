/*
 * Request body with a new phone number, the current number and an activation code.
 */
package com.torrevio.steel.network.models.request;

public class UserPhoneRequest {
    public String phone_number;
    public String current_phone_number;
    public String activation_code;
}
