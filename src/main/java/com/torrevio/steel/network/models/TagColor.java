/*
 * Pairs a color's display name with its code string.
 */
package com.torrevio.steel.network.models;

public class TagColor {

    public String name;
    public String code;

    public TagColor(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
