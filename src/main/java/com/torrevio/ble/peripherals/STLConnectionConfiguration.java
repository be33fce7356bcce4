/*
 * Holds two notification flags and an authentication timeout. initWithData parses a device reply
 * and getConfigurationData builds the write packet, and both use one layout: a flag byte (bit 0
 * for input, bit 1 for output changes), then the timeout as a big-endian short.
 */
package com.torrevio.ble.peripherals;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class STLConnectionConfiguration {

    public boolean notifyInputChanges;
    public boolean notifyOutputChanges;
    public int timeoutAuth;

    public final static int DEFAULT_TIMEOUT_AUTH = 50;

    public STLConnectionConfiguration() {

    }

    public STLConnectionConfiguration(ByteBuffer data) {
        this.initWithData(data);
    }

    public static STLConnectionConfiguration buildDefaultConfiguration() {
        STLConnectionConfiguration configuration = new STLConnectionConfiguration();
        configuration.notifyInputChanges = false;
        configuration.notifyOutputChanges = false;
        configuration.timeoutAuth = DEFAULT_TIMEOUT_AUTH;
        return configuration;
    }

    /**
     * Starts reading at index 2 and needs at least 5 bytes; the signed short makes 0x8000 read as
     * -32768.
     */
    public void initWithData(ByteBuffer data) {
        byte configurationByte;

        ((Buffer)data).position(2);
        configurationByte = data.get();
        this.notifyInputChanges = (configurationByte & 0x01) > 0;
        this.notifyOutputChanges = (configurationByte & 0x02) > 0;
        this.timeoutAuth = data.getShort();
    }

    public ByteBuffer getConfigurationData() {

        byte cmd = (byte)0x92;

        byte config = (byte)(
                (byte)(this.notifyInputChanges?0x01:0) +
                (byte)(this.notifyOutputChanges?0x02:0)
        );

        short timeout = (short)this.timeoutAuth;

        // With input on, output off and timeout 50 the packet is 92 01 00 32; the buffer position
        // is left at 4.
        ByteBuffer data = ByteBuffer.allocate(4).put(cmd).put(config).putShort(timeout);
        return data;
    }
}
