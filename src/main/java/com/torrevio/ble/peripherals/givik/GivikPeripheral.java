/*
 * Drives a lock-type Bluetooth peripheral. It sends output and user-configuration commands through
 * the inherited command helpers, and parses the replies in didReceiveCommand, which routes each
 * response id to per-command callbacks, the manager's shared callback and local broadcasts.
 * Distance-based auto operation runs through startPollRssiForOpenCloseCallback, which compares the
 * averaged RSSI against two static thresholds and reports each crossing once, with isFar
 * remembering the last side crossed; stopPollRssiCallback and reset end it. The thresholds are
 * static, so values loaded from shared preferences in each constructor, or set through the static
 * setters, apply to every instance. Lock state from GET_IN_OUT replies is kept in status, with the
 * prior value in previousLockStatus.
 */
package com.torrevio.ble.peripherals.givik;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.RSSICallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.gear.SteelGearAPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class GivikPeripheral extends SteelGearAPeripheral {
    public interface GivikPollRssiCallback {
        void callback(GivikPeripheral peripheral, boolean far);
    }
    public static final String AUTO_OPEN_RSSI_PREFERENCES = "AUTO_OPEN_RSSI_PREFERENCES";
    public static final String FAR_RSSI_OPTION = "FAR_RSSI";
    public static final String NEAR_RSSI_OPTION = "NEAR_RSSI";
    public static final String AUTO_OPEN_SETTINGS_ENABLED_OPTION = "AUTO_OPEN_SETTINGS_ENABLED";
    public static final String AUTO_OPEN_VALUE = "AUTO_OPEN_VALUE";
    public static final int DEFAULT_POLLING_RSSI_DEFAULT_LEFT_VALUE = -58;
    public static final int DEFAULT_POLLING_RSSI_DEFAULT_RIGHT_VALUE = -78;
    public static final int DEFAULT_POLLING_RSSI_NEAR_LEFT_VALUE = -45;
    public static final int DEFAULT_POLLING_RSSI_NEAR_RIGHT_VALUE = -65;
    /**
     * Shared by all instances and overwritten from preferences each time a peripheral is
     * constructed; an average RSSI below this counts as far.
     */
    private static int POLLING_FAR_RSSI = -65;
    /**
     * An average above this counts as near; between the two thresholds the far/near state is left
     * as it was.
     */
    private static int POLLING_NEAR_RSSI = -55;
    public static final int MAX_FAR_RSSI = -75;
    public static final int MIN_NEAR_RSSI = -40;
    private GivikUserConfiguration userConfiguration;

    public static void setFarRssiOption(int farRssiOption) {
        POLLING_FAR_RSSI = farRssiOption;
    }

    public static void setNearRssiOption(int nearRssiOption) {
        POLLING_NEAR_RSSI = nearRssiOption;
    }

    @Override
    public GivikUserConfiguration getUserConfiguration() {
        return userConfiguration;
    }

    public GivikStatus status;
    public GivikStatus.GivikLockStatus previousLockStatus;
    public boolean manuallyOperated = false;
    /**
     * Null until the first threshold crossing after construction, reset or resetStatuses, so that
     * first crossing always fires the callback whichever side it is on.
     */
    private Boolean isFar = null;
    private GivikPollRssiCallback pollRssiCallback = null;

    /**
     * A null isFar, meaning no crossing seen yet, reads as not far.
     */
    public boolean isFarReached() {
        return isFar != null && isFar;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing both lets a later poll start again and report its first crossing.
        isFar = null;
        isPollingRssi = false;
    }

    public GivikPeripheral(BluetoothDevice device, String btCode, Context context, STLCentralManager manager) {
        super(device, btCode, context, manager);
        gattAutoConnect = false;
        slowBluetoothAnnounce = true;
        autoConnect = true;
        autoDisconnect = false;
        inhibitAutoDisconnect = true;
        // When no preference is stored, far falls back to -65 and near to
        // DEFAULT_POLLING_RSSI_NEAR_LEFT_VALUE (-45).
        SharedPreferences pref = context.getSharedPreferences(AUTO_OPEN_RSSI_PREFERENCES, Context.MODE_PRIVATE);
        if(null != pref) {
            POLLING_FAR_RSSI = pref.getInt(FAR_RSSI_OPTION, -65);
            POLLING_NEAR_RSSI = pref.getInt(NEAR_RSSI_OPTION, DEFAULT_POLLING_RSSI_NEAR_LEFT_VALUE);
        }
    }

    public void sendUserConfigurationCallback(GivikUserConfiguration userConfiguration, BluetoothResponseCallback callback) {
        // The configuration packs autoCloseTime into one byte, so larger values are refused with
        // error code 1000 before anything is sent.
        if(userConfiguration.autoCloseTime > 255) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: autoCloseTime > 255 not acceptable: " + userConfiguration.autoCloseTime);
            if(callback != null) callback.callback(false, new BluetoothResponseException(1000, "autoCloseTime > 255 not acceptable"));
            return;
        }
        // The last byte, 21, matches the RESP_SET_CFG_USER branch of didReceiveCommand, which
        // answers this callback.
        sendResultCommand("SET_CFG_USER", (byte) -107, userConfiguration.getConfigurationData(), (byte) 21, callback);
    }

    public void getInOutCallback(BleResultCallback<GivikStatus> callback) {
        // The reply arrives as response 17, which didReceiveCommand parses into status and hands
        // to this callback together with the parsed GivikStatus.
        sendResultCommand("GET_IN_OUT", (byte) -111, (byte) 17, callback);
    }

    @Override
    public void operateCommandWithPin(SteelCommand operation, int autoCloseTime, String pin, boolean forcePin, boolean underwater, boolean sameDelay, byte impulseMultiplier, BluetoothResponseCallback callback) {
        int action;
        // An out-of-range time reports failure through callback. Inside the range, the byte cast
        // below keeps the low 8 bits, so 200 goes out as 0xC8.
        if(autoCloseTime < 0 || autoCloseTime > 255) {
            LogHelperLib.e("PPLPeripheral", "time cannot be more than 255 or less than " + 0 + ": " + autoCloseTime);
            if(callback != null) callback.callback(false, new BluetoothResponseException(1000, "autoCloseTime out of range 0..255"));
            return;
        }
        // Maps the generic command onto the device action code; Open and Impulse both send action
        // 1, and any other command fails with error code 1 without sending.
        switch (operation) {
            case GetStatus:
                action = 0;
                break;
            case Open:
            case Impulse:
                action = 1;
                break;
            case CloseAuto:
                action = 2;
                break;
            case Close1Time:
                action = 3;
                break;
            case CloseFull:
                action = 4;
                break;
            default:
                LogHelperLib.e("PPLPeripheral", "FATAL ERROR: invalid command " + operation + " for class " + "PPLPeripheral");
                if (callback != null)
                    callback.callback(false, new BluetoothResponseException(1, "invalid command for " + "PPLPeripheral"));
                return;
        }
        sendOutWithAction((byte) action, (byte) autoCloseTime, pin, forcePin, underwater, true, impulseMultiplier, callback);
    }

    public void startPollRssiForOpenCloseCallback(GivikPollRssiCallback givikPollRssiCallback) {
        LogHelperLib.i("PPLPeripheral", "startPollRssiForOpenCloseCallback");
        if(!isConnected()) {
            LogHelperLib.e("PPLPeripheral","ILLEGAL STATE: not connected. skipping...");
            return;
        }
        // A new callback replaces the stored one even while polling is already active, so a second
        // call can redirect notifications without restarting the poll.
        if(null == pollRssiCallback || pollRssiCallback != givikPollRssiCallback) {
            LogHelperLib.d("PPLPeripheral", "startPollRssiForOpenCloseCallback: setted pollRssiCallback");
            pollRssiCallback = givikPollRssiCallback;
        }
        if(isPollingRssi) {
            LogHelperLib.e("PPLPeripheral", "already polling rssi. skipping...");
            return;
        }
        // Set before the delayed start so that a second call within the 100 ms is skipped, and so
        // that stopPollRssiCallback can cancel the start by clearing it.
        isPollingRssi = true;
        LogHelperLib.i("PPLPeripheral polling", "peripheral " + btcode + " begin requesting RSSI every second");
        handler.postDelayed(() -> {
            if(!isPollingRssi) {
                LogHelperLib.e("PPLPeripheral", "polling rssi was starting but has been turned off. skipping...");
                return;
            }
            pollRssiCallback((success, rssi) -> {
                // The decision uses the running average rather than the single reading: with
                // thresholds -65 and -45, an average of -70 marks far and notifies true once, a
                // further -70 is ignored, -50 changes nothing, and -40 marks near and notifies
                // false.
                int avgrssi = getRssiAverage();
                LogHelperLib.v("RSSI POLLING", System.currentTimeMillis() + "," + rssi + "," + avgrssi);
                if(avgrssi < POLLING_FAR_RSSI) {
                    // Already far: the crossing has been reported, so repeated low readings
                    // produce no further callbacks.
                    if (isFar != null && isFar)
                        return;
                    isFar = true;
                    LogHelperLib.e("PPLPeripheral", " +++ peripheral " + btcode + " rssi reached close distance: closing now...");
                    handler.postDelayed(() -> {
                        // The callback is read at delivery time, so a callback replaced
                        // or cleared within the 100 ms is honoured.
                        GivikPollRssiCallback currentCallback = pollRssiCallback;
                        if(null != currentCallback)
                            currentCallback.callback(this, true);
                    }, 100);
                } else if(avgrssi > POLLING_NEAR_RSSI) {
                    if (isFar != null && !isFar)
                        return;
                    isFar = false;
                    LogHelperLib.e("PPLPeripheral", " +++ peripheral " + btcode + " rssi reached open distance: callback...");
                    handler.postDelayed(() -> {
                        GivikPollRssiCallback currentCallback = pollRssiCallback;
                        if(null != currentCallback)
                            currentCallback.callback(this, false);
                    }, 100);
                }
            });
        }, 100);
    }

    public void stopPollRssi(){
        stopPollRssiCallback(null);
    }

    public void stopPollRssiCallback(RSSICallback callback) {
        LogHelperLib.i("PPLPeripheral", "stopPollRssiCallback");
        if(!isConnected()) {
            LogHelperLib.e("PPLPeripheral","ILLEGAL STATE: not connected. skipping...");
            return;
        }
        if(!isPollingRssi) {
            LogHelperLib.e("PPLPeripheral", "already not polling rssi. skipping...");
            return;
        }
        // Clearing the flag first also makes a start still waiting in its 100 ms delay skip the
        // poll.
        isPollingRssi = false;
        LogHelperLib.e("PPLPeripheral polling", "polling has been stopped");
        // Once this request answers, the stored rssiCallback is cleared before the caller's
        // callback, which may be null, gets the last reading.
        requestRssiCallback(0, (success, rssi) -> {
            rssiCallback = null;
            if(null != callback) callback.callback(success, rssi);
        });
    }

    @Override
    public void didReceiveCommand(byte commandId, byte[] commandData) throws Exception {
        // Response 16 (RESP_OUT) reports the result of an output command; its payload must hold at
        // least three bytes since byte 2 is read unconditionally.
        if(16 == commandId && isAuthenticated) {
            LogHelperLib.i("PPLPeripheral", "RESP_OUT");
            // Bit 0 of payload byte 2 gives port 1's state.
            port1Status = (1 == (commandData[2] & 0x01)) ? true : false;
            LogHelperLib.d("PPLPeripheral", "port 1 received status: " + port1Status);

            SteelPeripheral.SteelCommandStatus tmpStatus;
            boolean knownStatus = true;
            byte statusByte = 0;
            // Without a fourth byte the status index stays 0.
            if(commandData.length >= 4) {
                // status byte present
                statusByte = commandData[3];
            }

            try {
                // A status byte outside the enum, including negative byte values, is reported as
                // a failure.
                tmpStatus = SteelPeripheral.SteelCommandStatus.values()[statusByte];
            } catch (Exception e) {
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                tmpStatus = SteelPeripheral.SteelCommandStatus.OK;
                knownStatus = false;
            }
            commandStatus = tmpStatus;

            bluetoothBenchmark.setOperationTime(System.currentTimeMillis());

            final byte commandIdTyped = commandId;
            final byte finalStatusByte = statusByte;
            final boolean finalKnownStatus = knownStatus;
            // Result delivery, the callback lookup and the broadcast run later on the handler; the
            // switch reads the commandStatus field at that time.
            handler.post(() -> {
                BluetoothResponseException exception = null;
                boolean success = true;

                switch(commandStatus) {
                    case OK:
                        success = true;
                        break;
                    case KO_PIN_OR_PUK_NOT_FOUND:
                        success = false;
                        exception = new BluetoothResponseException(finalStatusByte, "PIN (OR PUK) NOT FOUND");
                        break;
                    case KO_PIN_OR_PUK_NOT_VALID:
                        success = false;
                        exception = new BluetoothResponseException(finalStatusByte, "PIN (OR PUK) NOT VALID");
                        break;
                    case KO_PIN_OR_PUK_VALID_WRONG_TIME:
                        success = false;
                        exception = new BluetoothResponseException(finalStatusByte, "PIN (OR PUK) VALID BUT WRONG TIME");
                        break;
                    // Other failure statuses report false with no exception attached.
                    default:
                        success = false;
                        break;
                }
                if(!finalKnownStatus) {
                    success = false;
                }
                // The callback is removed after use, so a duplicate response 16 finds none and
                // only broadcasts.
                BluetoothResponseCallback callback = getCommandResultCallback(commandIdTyped);
                if(null != callback) {
                    callback.callback(success, exception);
                    removeCommandResultCallback(commandIdTyped);
                }
                LogHelperLib.d("PPLPeripheral", "broadcasted peripheral resp out event for " + btcode);
                // The broadcast goes out on every RESP_OUT, whether or not the command succeeded
                // or had a callback.
                Intent intent = new Intent();
                intent.setAction("PERIPHERAL_ACTIVATED_ACTION");
                intent.putExtra("BTCODE", btcode);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            });
        } else if(21 == commandId && isAuthenticated){
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");
            BluetoothResponseCallback callback = getCommandResultCallback(commandId);
            if(null != callback) {
                callback.callback(true, null);
            }
        } else if(22 == commandId && isAuthenticated){
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");
            // Replaces the cached configuration returned by getUserConfiguration with the one
            // parsed from this reply.
            userConfiguration = new GivikUserConfiguration(ByteBuffer.wrap(commandData));
            BluetoothResponseCallback callback = getCommandResultCallback(commandId);
            if(null != callback) {
                callback.callback(true, null);
            }
        } else if(17 == commandId && isAuthenticated){
            LogHelperLib.i("PPLPeripheral", "RESP_GET_IN_OUT");
            // Keeps the previous lock state before replacing status; on the first reply
            // previousLockStatus stays as it was.
            if(null != status) {
                previousLockStatus = status.lockStatus;
            }
            status = new GivikStatus(ByteBuffer.wrap(commandData));
            // Listeners are told in this order: the inherited getInOutCallback, the per-command
            // callback (removed after use), the manager's centralized callback, then a local
            // broadcast.
            if (null != getInOutCallback)
                getInOutCallback.callback(true, null);
            BleResultCallback<GivikStatus> callback = getCommandResultCallback(commandId, GivikStatus.class);
            if(null != callback) {
                callback.callback(true,null, status);
                removeCommandResultCallback(commandId);
            }
            if(null != manager && null != manager.centralizedPeripheralGetInOutCallback) {
                manager.centralizedPeripheralGetInOutCallback.callback(this, true, null);
            }
            LogHelperLib.d("PPLPeripheral", "broadcasted peripheral get in out action for " + btcode);
            Intent intent = new Intent();
            intent.setAction("PERIPHERAL_GET_IN_OUT_ACTION");
            intent.putExtra("BTCODE", btcode);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            // Any other id, and any of these ids before authentication, falls through to the
            // parent handler.
            super.didReceiveCommand(commandId, commandData);
        }
    }

    public void resetStatuses() {
        // Only the far/near memory is cleared; polling, if running, continues and reports its next
        // crossing.
        isFar = null;
    }

    public void setLockStatus(GivikStatus.GivikLockStatus status) {
        // Creates an empty status on first use, so a lock state can be set before any GET_IN_OUT
        // reply.
        if(null == this.status) {
            this.status = new GivikStatus();
        }
        this.status.lockStatus = status;
    }

    public boolean isOpen() {
        // Only GivikStatusUnlocked counts as open; Unlocking, Unknown or a missing status all read
        // as not open.
        return null != status && status.lockStatus == GivikStatus.GivikLockStatus.GivikStatusUnlocked;
    }
}
