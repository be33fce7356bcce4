/*
 * Manages peripheral records on the server and, for resets and replacements, drives the Bluetooth
 * steps that must happen around those server calls. Insert and status calls go straight to the
 * REST client and report back through STLRCallback. A reset first picks a path: a direct server
 * reset, or a PIN/PUK hardware reset that connects, resets with the stored PUK, rewrites the
 * configuration, disconnects and then resets on the server. A replacement runs the other way
 * round: it replaces on the server, fetches the new record, moves the PUK, reports to the caller,
 * and then copies settings onto the new hardware over Bluetooth.
 */
package com.torrevio.steelsdk.managers;

import com.torrevio.ble.peripherals.bwg.BWGPeripheral;
import com.torrevio.ble.peripherals.bwg.BWGUserConfiguration;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralReplacement;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.request.InsertPeripheralRequest;
import com.torrevio.steel.network.models.request.ResetPeripheralRequest;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steelsdk.utilities.CommonUtilities;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

public class STLPeripheralManager {
    private static final String TAG = "STLPeripheralManager";

    /**
     * Lazily created on the first getInstance call; every static operation here works without it.
     */
    private static STLPeripheralManager INSTANCE;

    private STLPeripheralManager() {}

    public static STLPeripheralManager getInstance(){
        if (INSTANCE == null)
            INSTANCE = new STLPeripheralManager();
        return INSTANCE;
    }

    /**
     * Insert the peripheral
     * @param insertPeripheralMessage request message
     * @param callback RequestCallback callback
     */
    public static void insertPeripheral(InsertPeripheralRequest insertPeripheralMessage, ResponseCallback<ResponseObject> callback) {
        LogHelperSdk.d(TAG, "insert peripheral with request " + insertPeripheralMessage);
        STLFacade stlFacade = STLFacade.getInstance();
        // The request runs asynchronously; the result reaches the caller only through the
        // STLRCallback, which is tagged with the operation name.
        STLRetrofit.getClient().insertPeripheral(stlFacade.authHeaders(),insertPeripheralMessage)
                .enqueue(new STLRCallback<ResponseObject>(callback, "insertPeripheral") {});
    }

    /**
     * Get peripheral status
     * @param btcode btcode
     * @param callback RequestCallback callback
     */
    public static void getPeripheralStatus(String btcode, ResponseCallback<Peripheral> callback) {
        LogHelperSdk.d(TAG, "getting status for peripheral with btcode " + btcode);
        STLFacade stlFacade = STLFacade.getInstance();
        // The btcode is passed to the client first and the auth headers second, the reverse of the
        // reset call's argument order.
        STLRetrofit.getClient().getPeripheralStatus(btcode, stlFacade.authHeaders())
                .enqueue(new STLRCallback<Peripheral>(callback, "getPeripheralStatus") {

                });
    }

    /**
     * Picks the reset path from the record's flags. For example, a record that is neither ENTR nor
     * NRS and supports PIN/PUK goes through the Bluetooth PUK reset; any record with isENTR or
     * isNRS true skips Bluetooth and resets on the server with reset_simple_puk sent as 0.
     */
    public static void startPeripheralReset(Peripheral uiPeripheral, SteelPeripheral steelPeripheral, ResponseCallback<Object> callback){
        if (!uiPeripheral.isENTR() && !uiPeripheral.isNRS() && uiPeripheral.isPinPukSupported()){
            resetPinPuk(uiPeripheral, steelPeripheral, callback);
        } else {
            startPeripheralReset(uiPeripheral.getBtcode(), false, callback);
        }
    }

    /**
     * Chains connect, PUK reset, default configuration, an optional BWG programming step,
     * disconnect and server reset, each started from the previous step's callback. The caller
     * hears the outcome only from the final server reset, or earlier if connecting fails.
     */
    private static void resetPinPuk(final Peripheral uiPeripheral, final SteelPeripheral steelPeripheral, final ResponseCallback<Object> callback) {
        LogHelperSdk.d(TAG + " #PeripheralReset", "KeypadPin/Puk Reset, connecting");
        // pin puk flow: connect
        BluetoothResponseCallback disconnectCallback = new BluetoothResponseCallback() {
            @Override
            public void callback(boolean successful, BluetoothResponseException error) {
                if (!successful && callback != null) {
                    ResponseObject responseData = null;
                    if (error != null) {
                        responseData = new ResponseObject();
                        responseData.setResult(error.getErrorCode(), error.getMessage());
                    }
                    // With no error object the caller receives a null ResponseObject, so callers
                    // must not assume failure details are present.
                    callback.requestCallback(false, null, responseData);
                }
            }
        };

        // The third callback is left empty, so whatever connectCallback reports through it is
        // ignored.
        steelPeripheral.connectCallback(disconnectCallback, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean successful, BluetoothResponseException error) {
                if (successful) {
                    // pin puk flow: send puk
                    String puk = PinManager.getInstance().PUKForBtcode(uiPeripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);
                    LogHelperSdk.d(TAG + " #PeripheralReset", "Connected. Resetting with puk");
                    steelPeripheral.resetWithPuk(puk, false, new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean successful, BluetoothResponseException error) {
                            if (successful) {
                                // pin puk flow: send config
                                LogHelperSdk.d(TAG + " #PeripheralReset", "Resetted. setting default configuration");
                                // Marked not installed before the configuration is sent, so the
                                // configuration written by the next call already carries that
                                // state.
                                steelPeripheral.setInstalled(false);
                                steelPeripheral.sendUserConfigurationCallback(new BluetoothResponseCallback() {
                                    @Override
                                    public void callback(boolean successful, BluetoothResponseException error) {
                                        if (successful){
                                            // All three conditions must hold; the instanceof check
                                            // guarantees the cast below succeeds, and a BWG record
                                            // whose hardware object is not a BWGPeripheral skips
                                            // programming.
                                            if (uiPeripheral.isBWG() && uiPeripheral.isPaired() && steelPeripheral instanceof BWGPeripheral) {
                                                // pin puk flow: program 'peripheral' BWG
                                                BWGPeripheral bwgPeripheral = (BWGPeripheral) steelPeripheral;
                                                // The programming result is ignored: success or
                                                // failure, the flow disconnects and resets on the
                                                // server with true, because the PUK reset itself
                                                // already succeeded.
                                                bwgPeripheral.sendProgramDeviceCallback(BWGUserConfiguration.BWGProgramMode.Peripheral , new BluetoothResponseCallback() {
                                                    @Override
                                                    public void callback(boolean successful, BluetoothResponseException error) {
                                                        // done with pin/puk flow: disconnect and start server reset, pin/puk is removed
                                                        resetDisconnectAction(steelPeripheral, true, callback);
                                                    }
                                                });
                                            } else {
                                                // done with pin/puk flow: disconnect and start server reset, pin/puk is removed
                                                resetDisconnectAction(steelPeripheral, true, callback);
                                            }
                                        } else {
                                            // ERROR ACTION: start server reset, pin/puk is removed
                                            LogHelperSdk.d(TAG + " #PeripheralReset", "Set default configuration failure. Skipping...");
                                            // The PUK reset already succeeded, so true is still
                                            // sent. This path disconnects before the server reset.
                                            resetDisconnectAction(steelPeripheral, true, callback);
                                        }
                                    }
                                });
                            } else {
                                // puk flow error
                                LogHelperSdk.d(TAG + " #PeripheralReset", "Reset failure. checking reason");
                                // These three error codes only add a log line; every PUK reset
                                // failure continues to the disconnect and server reset with false,
                                // so the server is told the PUK was not removed from the hardware.
                                if (error != null && (error.getErrorCode() == 1 || error.getErrorCode() == 2 || error.getErrorCode() == 1000)){
                                    // PUK state is not KeypadPin/Puk Reset.
                                    LogHelperSdk.d(TAG + " #PeripheralReset", "Reason puk state invalid. requesting puk");
                                }
                                // start server reset, pin/puk is not removed
                                resetDisconnectAction(steelPeripheral, false, callback);
                            }
                        }
                    });
                } else {
                    // pin puk flow connection error
                    if (callback != null) {
                        // Same wrapping as the disconnect callback; no server reset is attempted
                        // when the connection fails.
                        ResponseObject responseObject = null;
                        if (error != null) {
                            responseObject = new ResponseObject();
                            responseObject.setResult(error.getErrorCode(), error.getMessage());
                        }
                        callback.requestCallback(false, null, responseObject);
                    }
                }
            }
        }, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean successful, BluetoothResponseException error) {
            }
        });
    }

    /**
     * Disconnects and then always starts the server reset, whether or not the disconnect
     * succeeded, so a stuck Bluetooth link cannot block the server side.
     */
    private static void resetDisconnectAction(final SteelPeripheral steelPeripheral, final boolean resetSimplePuk, final ResponseCallback<Object> callback) {
        LogHelperSdk.d(TAG + " #PeripheralReset", "Configuration send. Disconnecting");
        BluetoothResponseCallback bluetoothResponseCallback = new BluetoothResponseCallback() {
            @Override
            public void callback(boolean successful, BluetoothResponseException error) {
                if (successful){
                    LogHelperSdk.d(TAG + " #PeripheralReset", "Disconnected. Start server reset");
                } else {
                    LogHelperSdk.e(TAG + " #PeripheralReset", "Disconnection failure. Skipping...");
                }
                // Uses the hardware object's btcode field; a null field ends in the null guard of
                // the server reset.
                startPeripheralReset(steelPeripheral.btcode, resetSimplePuk, callback);
            }
        };
        steelPeripheral.disconnectCallback(bluetoothResponseCallback);
    }

    private static void startPeripheralReset(Peripheral uiPeripheral, boolean resetSimplePuk, ResponseCallback<Object> callback){
        // Same as the String overload, taking the btcode from the UI record.
        startPeripheralReset(uiPeripheral.getBtcode(), resetSimplePuk, callback);
    }

    /**
     * Reset peripheral on the server and delete it from the local database
     * @param btcode btcode
     * @param resetSimplePuk Remove simple puk of  configuration
     * @param callback RequestCallback callback
     */
    private static void startPeripheralReset(String btcode, boolean resetSimplePuk, ResponseCallback<Object> callback) {
        // A null btcode reports failure with null result and null response, and no request is
        // sent.
        if (btcode == null){
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: peripheral is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }
        ResetPeripheralRequest resetPeripheralMessage = new ResetPeripheralRequest();
        // The server expects an integer flag: true becomes 1, false becomes 0.
        resetPeripheralMessage.reset_simple_puk = resetSimplePuk ? 1 : 0;
        LogHelperSdk.d(TAG + " #PeripheralReset", "resetPeripheral started for btcode: " + btcode);
        LogHelperSdk.d(TAG + " #PeripheralReset", "resetPeripheral pukRemovedFromHardware: " + resetSimplePuk);
        STLFacade stlFacade = STLFacade.getInstance();
        STLRetrofit.getClient().resetPeripheral(btcode, stlFacade.authHeaders(), resetPeripheralMessage)
                .enqueue(new STLRCallback<Object>(callback, "resetPeripheral") {

                    @Override
                    public void onSuccess(Object response, ResponseObject responseObject) {
                        // The local row is deleted before the caller is notified, so by the time
                        // success arrives the peripheral is already gone from the DAO; a failed
                        // request leaves the local row in place.
                        PeripheralDAO.delete(btcode);
                        super.onSuccess(response, responseObject);
                    }
                });
    }

    public static void startPeripheralReplacement(Peripheral oldPeripheral, SteelPeripheral newPeripheral,
                                                  final ResponseCallback<Object> callback,
                                                  final BluetoothResponseCallback bluetoothResponseCallback) {
        // Uses the btcode read from the new hardware object as the replacement target.
        startPeripheralReplacement(oldPeripheral, newPeripheral.getBtcode(), newPeripheral, callback, bluetoothResponseCallback);
    }

    /**
     * Two callbacks report different stages: callback gets the server outcome (replace plus fetch
     * of the new record), while bluetoothResponseCallback gets the hardware outcome and fires only
     * if both server steps succeeded.
     */
    public static void startPeripheralReplacement(Peripheral oldPeripheral, String newBtcode, SteelPeripheral steelPeripheral,
                                                  final ResponseCallback<Object> callback,
                                                  final BluetoothResponseCallback bluetoothResponseCallback){
        STLFacade stlFacade = STLFacade.getInstance();
        // Read before the server replace so the old record's PUK is captured while it is still
        // stored under the old btcode.
        String puk = PinManager.getInstance().PUKForBtcode(oldPeripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);
        LogHelperSdk.i(TAG, "r1 (replace peripheral on server)");

        PeripheralReplacement.replaceCallback(oldPeripheral.getBtcode(), newBtcode, (replaced, replacement, responseObject) -> {
            if (replaced) {
                LogHelperSdk.i(TAG, "r2 (update app model)");
                stlFacade.getPeripheralCallback(newBtcode, (fetched, newPeripheral, newPeripheralResponse) -> {
                    if (fetched) {
                        // swap puk on the app db
                        if (puk != null && puk.length() > 0) {
                            PinManager.getInstance().setPUK(puk, newPeripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);
                            PinManager.getInstance().removePUKForBtcode(oldPeripheral.getBtcode());
                        }

                        if (callback != null){
                            // The caller is told of success before the Bluetooth configuration
                            // starts, so success here does not mean the new hardware is
                            // configured.
                            callback.requestCallback(fetched, newPeripheral, newPeripheralResponse);
                        }
                        startPeripheralBluetoothReplacement(oldPeripheral, steelPeripheral, new BluetoothResponseCallback() {
                            @Override
                            public void callback(boolean successful, BluetoothResponseException error) {
                                // The cache swap runs whatever the Bluetooth outcome, since the
                                // server has already made the replacement.
                                stlFacade.updatePeripheralCache(newPeripheral, false);
                                stlFacade.removePeripheralFromCache(oldPeripheral);
                                if (bluetoothResponseCallback != null) {
                                    bluetoothResponseCallback.callback(successful, error);
                                }
                            }
                        });
                    } else {
                        if (callback != null){
                            callback.requestCallback(false, null, newPeripheralResponse);
                        }
                    }
                });
            } else {
                if (callback != null){
                    callback.requestCallback(false, null, responseObject);
                }
            }
        });
    }

    /**
     * Connects to the new hardware, reads its current user configuration, overwrites installedOn,
     * LED, buzzer and activation time with the old record's values, and writes the configuration
     * back; any failure is passed to the callback with the Bluetooth error.
     */
    private static void startPeripheralBluetoothReplacement (Peripheral oldPeripheral, SteelPeripheral newPeripheral,
                                                             final BluetoothResponseCallback bluetoothResponseCallback) {
        LogHelperSdk.i(TAG, "r3 (connect to peripheral)");
        newPeripheral.connectCallback(null, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean successful, BluetoothResponseException error) {
                if (successful) {
                    LogHelperSdk.i(TAG, "r4 (get user configuration)");
                    newPeripheral.getUserConfigurationCallback(new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean successful, BluetoothResponseException error) {
                            if (successful) {
                                LogHelperSdk.i(TAG, "r5 (send user configuration)");
                                // LED and buzzer are stored as integer settings on the old record
                                // and converted to booleans before being applied.
                                boolean led = CommonUtilities.getBooleanFromInt(oldPeripheral.getIntPeripheralSettingWithKey("led"));
                                boolean buzzer = CommonUtilities.getBooleanFromInt(oldPeripheral.getIntPeripheralSettingWithKey("buzzer"));
                                int unlockTime = oldPeripheral.getAutocloseTime();

                                // Reading the configuration first keeps fields not overwritten
                                // below as the new hardware reported them.
                                newPeripheral.getUserConfiguration().installedOn = true;
                                newPeripheral.getUserConfiguration().setLed(led);
                                newPeripheral.getUserConfiguration().setBuzzer(buzzer);
                                newPeripheral.getUserConfiguration().setActivationTime(unlockTime);

                                // The send result goes straight to the caller's callback, which
                                // reports the final Bluetooth outcome of the replacement.
                                newPeripheral.sendUserConfigurationCallback(bluetoothResponseCallback);

                            } else {
                                if (bluetoothResponseCallback != null) {
                                    bluetoothResponseCallback.callback(false, error);
                                }
                            }
                        }
                    });
                } else {
                    if (bluetoothResponseCallback != null) {
                        bluetoothResponseCallback.callback(false, error);
                    }
                }
            }
        }, null);
    }

    /**
     * Reset peripheral on the server and delete it from the local database
     * @param peripheral peripheral to remove
     * @param callback RequestCallback callback
     */
    @Deprecated
    public void resetPeripheral(final Peripheral peripheral, final ResponseCallback<ResponseObject> callback) {
        // Always a plain server reset with reset_simple_puk 0; the result payload is dropped and
        // only the success flag and ResponseObject are forwarded.
        startPeripheralReset(peripheral.getBtcode(), false, (success, result, responseObject) -> {
            if (callback != null) {
                callback.requestCallback(success, null, responseObject);
            }
        });
    }
}
