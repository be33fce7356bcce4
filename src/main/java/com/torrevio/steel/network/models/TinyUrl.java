/*
 * Holds a single short URL string.
 */
package com.torrevio.steel.network.models;

public class TinyUrl {

    public String url;

}
