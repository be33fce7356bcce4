/*
 * Request body pairing an id with a btcodes string. The setters only assign and do not check the
 * format.
 */
package com.torrevio.steel.network.models.request;

public class PukCodesRequest {
    public String id;
    /**
     * Comma-separated btcodes.
     */
    public String btcodes;

    public void setId(String id) {
        this.id = id;
    }

    public void setBtcodes(String btcodes) {
        this.btcodes = btcodes;
    }
}
