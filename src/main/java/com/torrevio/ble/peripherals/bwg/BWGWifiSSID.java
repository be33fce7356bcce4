/*
 * Decodes a Wi-Fi scan entry from an array-backed buffer: bytes 2–4 give index, count and signed
 * RSSI (0xC4 reads as -60), and bytes from 5 to the array end become the SSID in the platform
 * charset.
 */
package com.torrevio.ble.peripherals.bwg;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BWGWifiSSID {

    public int index;
    public int count;
    public int RSSI;
    public String SSID;

    public BWGWifiSSID() {

    }

    public BWGWifiSSID(ByteBuffer data) {
        byte[] dataBytes = data.array();
        ((Buffer) data).position(2);
        this.index = data.get();
        this.count = data.get();
        this.RSSI = data.get();
        byte[] ssidBytes = new byte[dataBytes.length - 5];
        System.arraycopy(dataBytes, 5, ssidBytes, 0, dataBytes.length - 5);
        this.SSID = new String(ssidBytes);
    }

    @Override
    public String toString() {
        return "BWGWifiSSID{" +
                "index=" + index +
                ", count=" + count +
                ", RSSI=" + RSSI +
                ", SSID='" + SSID + '\'' +
                '}';
    }
}
