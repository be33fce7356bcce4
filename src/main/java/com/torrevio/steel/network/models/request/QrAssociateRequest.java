/*
 * Request body pairing a code with the peripheral named by its btcode.
 */
package com.torrevio.steel.network.models.request;

public class QrAssociateRequest {
    public String btcode;
    public String code;
}
