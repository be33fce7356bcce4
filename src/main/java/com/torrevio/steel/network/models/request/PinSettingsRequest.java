/*
 * Request body with a peripheral btcode, its PIN settings as strings and a password.
 */
package com.torrevio.steel.network.models.request;

public class PinSettingsRequest {
    public String btcode;
    public String preloaded_pins;
    public String pin_code_digits;
    public String password;
}
