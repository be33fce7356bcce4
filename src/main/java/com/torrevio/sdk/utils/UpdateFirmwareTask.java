/*
 * Pushes the firmware version read from a discovered device to the server-side peripheral model.
 * updateFirmwareWithModel drops missing or unusable input and reserves the btcode in
 * pendingBtcodeTasks so only one update per btcode is in flight. It then submits the network
 * update to a single-thread executor, and the response callback releases the btcode.
 * updatedBtcodes keeps the btcodes already updated successfully, and blacklistBtcodeLogs limits
 * some log lines to once per btcode.
 */
package com.torrevio.sdk.utils;

import android.util.Log;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steelbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateFirmwareTask {
    private static final String TAG = UpdateFirmwareTask.class.getSimpleName();

    /**
     * Btcodes with an update in progress; the check and the add happen in one synchronized block,
     * so two callers cannot both reserve the same btcode.
     */
    private final List<String> pendingBtcodeTasks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Btcodes whose "already pending" or "already has version" message has been logged, so each of
     * those messages appears once per btcode.
     */
    private final List<String> blacklistBtcodeLogs = new ArrayList<>();

    private final List<String> updatedBtcodes = new ArrayList<>();

    /**
     * One worker thread, so submitted updates run one after another in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void updateFirmwareWithModel(Peripheral peripheralModel, STLDiscoveredPeripheral discoveredPeripheral) {
        if (peripheralModel == null) {
            return;
        }

        if (!BtcodeUtils.isBtcodeValid(peripheralModel.getBtcode())) {
            return;
        }

        if (discoveredPeripheral == null) {
            return;
        }

        // Without a firmware version read from the device there is nothing to upload.
        if (discoveredPeripheral.firmwareVersion == null || discoveredPeripheral.firmwareVersion.length() == 0) {
            return;
        }

        synchronized (pendingBtcodeTasks) {
            if (pendingBtcodeTasks.contains(peripheralModel.getBtcode())) {
                if (!blacklistBtcodeLogs.contains(peripheralModel.getBtcode())) {
                    Log.w(TAG, "update peripheral " + peripheralModel.getBtcode() + " firmware already pending. skipping...");
                    blacklistBtcodeLogs.add(peripheralModel.getBtcode());
                }
                return;
            }
            pendingBtcodeTasks.add(peripheralModel.getBtcode());
        }

        if (peripheralModel.getPeripheralFirmware() != null) {
            LogHelperLib.d(TAG, "peripheral model firmware version: " + peripheralModel.getPeripheralFirmware().getVersion());
        } else {
            LogHelperLib.e(TAG, "peripheral model firmware version not found");
        }

        if (discoveredPeripheral.firmwareVersion != null) {
            LogHelperLib.d(TAG, "discovered peripheral firmware version: " + discoveredPeripheral.firmwareVersion);
        } else {
            LogHelperLib.e(TAG, "discovered peripheral firmware version not found");
        }

        // An update is needed when the model has no firmware or no version, or when
        // StringUtils.lesser(modelVersion, deviceVersion) holds; otherwise the model is left
        // alone.
        if (peripheralModel.getPeripheralFirmware() == null ||
                peripheralModel.getPeripheralFirmware().getVersion() == null ||
                StringUtils.lesser(peripheralModel.getPeripheralFirmware().getVersion(), discoveredPeripheral.firmwareVersion)) {

            Log.w(TAG, "found peripheral " + peripheralModel.getBtcode() + " with no firmware model on it. setting firmware version " + discoveredPeripheral.firmwareVersion);
            // The local model is updated at once, before the server call, so a later call with the
            // same model object falls into the else branch.
            peripheralModel.setPeripheralFirmwareVersion(discoveredPeripheral.firmwareVersion);

            executor.submit(() -> {
                // the peripheral update request runs on the background executor
                Peripheral updatePeripheral = new Peripheral(peripheralModel.getId());
                updatePeripheral.setBtcode(peripheralModel.getBtcode());
                updatePeripheral.setPeripheralFirmwareVersion(discoveredPeripheral.firmwareVersion);

                // A btcode already updated successfully by this task is not sent again.
                if (!updatedBtcodes.contains(peripheralModel.getBtcode())) {
                    Peripheral.updatePeripheralCallback(updatePeripheral, (success, fullPeripheral, error) -> {
                        if (success) {
                            updatedBtcodes.add(peripheralModel.getBtcode());
                            Log.i(TAG, "peripheral " + peripheralModel.getBtcode() + " with no firmware updated to version " + fullPeripheral.getPeripheralFirmware().getVersion());
                            synchronized (pendingBtcodeTasks) {
                                // Success and failure both release the btcode, so a later
                                // discovery can retry after a failure.
                                pendingBtcodeTasks.remove(peripheralModel.getBtcode());
                            }
                        } else {
                            if (error != null) {
                                Log.e(TAG, "PUT peripheral error: " + error.error_code + " " + error.error_message);
                            }
                            synchronized (pendingBtcodeTasks) {
                                pendingBtcodeTasks.remove(peripheralModel.getBtcode());
                            }
                        }
                    });
                } else {
                    Log.e(TAG, "updated " + peripheralModel.getBtcode());
                }
            });
        } else {
            if (!blacklistBtcodeLogs.contains(peripheralModel.getBtcode())) {
                Log.i(TAG, "peripheral " + peripheralModel.getBtcode() + " has firmware model version " + peripheralModel.getPeripheralFirmware().getVersion());
                blacklistBtcodeLogs.add(peripheralModel.getBtcode());
            }
            synchronized (pendingBtcodeTasks) {
                // No update is needed, so the reservation is dropped at once.
                pendingBtcodeTasks.remove(peripheralModel.getBtcode());
            }
        }
    }
}
