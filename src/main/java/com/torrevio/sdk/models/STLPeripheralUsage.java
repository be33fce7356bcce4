/*
 * Describes one request to use a peripheral over Bluetooth. The static build overloads fill in
 * defaults and chain down to the seven-argument build, which copies the inputs and derives the GPS
 * tracking and immobilizer flags from the peripheral model. For a peripheral with slaves, it also
 * registers each slave's secret and picks which discovered device to talk to. Callers then read
 * the public fields, and the UsageBlock hooks hand the usage back to them.
 */
package com.torrevio.sdk.models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.models.PeripheralBleUsage;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steelsdk.managers.STLBluetoothScannerManager;

import java.util.ArrayList;

public class STLPeripheralUsage extends PeripheralBleUsage {

    public STLAccessLogType usageType;
    public Context context;
    public AppCompatActivity activity;
    public Peripheral peripheral;
    public Privilege privilege;
    public boolean disconnect;
    public boolean backgroundMode;

    public STLDiscoveredPeripheral discoveredPeripheral;
    public boolean slavePeripheral;

    public boolean trackLocationGPS;

    /**
     * Private, so every instance comes from one of the build methods.
     */
    private STLPeripheralUsage() { }

    public static STLPeripheralUsage build(Context context, Peripheral peripheral) {
        return build(context, peripheral, SteelCommand.None);
    }

    public static STLPeripheralUsage build(Context context, Peripheral peripheral, SteelCommand command) {
        // The log type is Close only for CloseAuto, CloseFull and Close1Time; any other command,
        // None included, logs as Access, and disconnect defaults to true.
        return build(context, peripheral, command, (command == SteelCommand.CloseAuto ||
                command == SteelCommand.CloseFull || command == SteelCommand.Close1Time
                ? STLAccessLogType.Close : STLAccessLogType.Access), true);
    }

    public static STLPeripheralUsage build(Context context, Peripheral peripheral, SteelCommand command, boolean disconnect) {
        return build(context, peripheral, command, (command == SteelCommand.CloseAuto ||
                command == SteelCommand.CloseFull || command == SteelCommand.Close1Time
                ? STLAccessLogType.Close : STLAccessLogType.Access), disconnect);
    }

    public static STLPeripheralUsage build(Context context, Peripheral peripheral, SteelCommand command, STLAccessLogType accessLogType, boolean disconnect) {
        // No activity is passed and background mode is off, but the seven-argument build may still
        // take the activity from the context.
        return build(context, null, command, accessLogType, peripheral, disconnect, false);
    }

    public static STLPeripheralUsage build(Context context, AppCompatActivity activity, SteelCommand command, STLAccessLogType accessLogType, Peripheral peripheral, boolean disconnect, boolean runInBackground) {
        STLPeripheralUsage usage = new STLPeripheralUsage();
        usage.context = context;
        usage.activity = activity;
        // An activity passed in explicitly wins; otherwise a context that is itself an
        // AppCompatActivity also serves as the activity.
        if (usage.activity == null && context instanceof AppCompatActivity) {
            usage.activity = (AppCompatActivity) context;
        }
        usage.command = command;
        usage.usageType = accessLogType;
        usage.peripheral = peripheral;
        usage.disconnect = disconnect;
        usage.backgroundMode = runInBackground;

        if (peripheral != null && peripheral.isTrackLocationGPSNeeded()) {
            usage.trackLocationGPS = true;
        }

        if (peripheral != null && peripheral.isFleet()) {
            // Set on the inherited field only for fleet peripherals; for any other peripheral the
            // field keeps its default.
            usage.immobilizerInstalled = peripheral.getBooleanPeripheralSettingWithKey("immobilizer_installed");
        }

        if (peripheral != null && peripheral.getSlaves() != null && peripheral.getSlaves().size() > 0) {
            // The master btcode goes first, so a discovered master also counts as a match in the
            // scan below.
            ArrayList<String> btcodes = new ArrayList<String>();
            btcodes.add(peripheral.getBtcode());
            for (PeripheralRef slaveRef : peripheral.getSlaves()) {
                // Each slave's secret is registered as temporary before any connection, so a slave
                // picked below can be authenticated.
                STLSecretManager.getInstance().setTemporarySecretForBtcode(slaveRef.getBtcode(), slaveRef.getSecretCode());
                btcodes.add(slaveRef.getBtcode());
            }
            STLDiscoveredPeripheral discoveredSlave = null;

            // The first match in the scanner's order wins. Example: master A with slaves B and C;
            // discovered [C, A] picks C and marks a slave usage, while [A, C] stops at A, the
            // master, and leaves the slave fields unset.
            for (STLDiscoveredPeripheral discPeripheral : STLBluetoothScannerManager.getInstance().getDiscoveredPeripherals()) {
                if (btcodes.contains(discPeripheral.btcode)) {
                    discoveredSlave = discPeripheral;
                    break;
                }
            }

            if (discoveredSlave != null && !discoveredSlave.getBtcode().equals(peripheral.getBtcode())) {
                usage.slavePeripheral = true;
                usage.discoveredPeripheral = discoveredSlave;
            }
        }

        return usage;
    }

    public String getUsageId() {
        if (this.peripheral != null) {
            return this.peripheral.getBtcode();
        }
        // Returns an empty string when no peripheral model is attached.
        return "";
    }

    public int bleErrorCode;
    public String tag;
    public UsageBlock startBlinkingBlock;
    public UsageBlock stopBlinkingBlock;
    public UsageBlock requestPermissionRemoteUseBlock;

    /**
     * Callback hook that hands the usage back to the caller.
     */
    public interface UsageBlock {
        void called(STLPeripheralUsage pusage);
    }

}
