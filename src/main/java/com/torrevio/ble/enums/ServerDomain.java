/*
 * Names the three server environments: development, integration and production.
 */
package com.torrevio.ble.enums;

public enum ServerDomain {
    Development,
    Integration,
    Production;
}
