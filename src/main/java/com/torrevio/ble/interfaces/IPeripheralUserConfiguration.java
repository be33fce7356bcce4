/*
 * Deprecated settings interface that loads from and exports to a raw ByteBuffer.
 */
package com.torrevio.ble.interfaces;

import java.nio.ByteBuffer;

@Deprecated
public interface IPeripheralUserConfiguration {
    public void setLed(boolean turnOn);
    public void setBuzzer(boolean turnOn);
    public void initWithData(ByteBuffer data);
    public ByteBuffer getConfigurationData();
}
