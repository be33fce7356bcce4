/*
 * Mutable settings for one command sent to a peripheral: the command (None until set), a pin code,
 * and optional overrides where null means no override.
 */
package com.torrevio.ble.models;

import com.torrevio.ble.enums.SteelCommand;

public class PeripheralBleUsage {

    public SteelCommand command = SteelCommand.None;
    public String pinCode;
    public Byte customCommandMask = null;
    public Integer customAutocloseTime = null;
    public boolean immobilizerInstalled = false;
    public boolean sendAsAccessory;

    public PeripheralBleUsage() {
    }

    /**
     * The int is boxed into customAutocloseTime, so this constructor always sets an override.
     */
    public PeripheralBleUsage(SteelCommand command, int autocloseTime) {
        this.command = command;
        this.customAutocloseTime = autocloseTime;
    }

    public PeripheralBleUsage(SteelCommand command) {
        this.command = command;
    }
}
