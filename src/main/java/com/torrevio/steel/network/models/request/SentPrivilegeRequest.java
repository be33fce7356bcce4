/*
 * Request body that holds only the btcode of one peripheral.
 */
package com.torrevio.steel.network.models.request;

public class SentPrivilegeRequest {
    public String btcode;
}
