/*
 * Request body carrying a single activation code string.
 */
package com.torrevio.steel.network.models.request;

public class ActivationRequest {
    public String activation_code;
}
