package com.torrevio.sdk.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;

import com.torrevio.ble.peripherals.EntrematicPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.steel.callbacks.ResourceCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to manage the sync process between Sclak devices and Entrematic,
 * which consists on:
 *
 *   - Initiating and managing a connection with the device
 *   - Sending a comm callback and waiting for the setRespSendCallback response,
 *     which should contain a ByteBuffer.
 */
public class EntrematicSyncManager {

    private ResourceCallback callback;
    private final String TAG = "EntrematicSyncManager";
    private EntrematicPeripheral entrematicPeripheral;

    /**
     * The Handler binds to the Looper of the thread that constructs this manager. Callbacks and
     * timeouts run on that thread.
     */
    private final Handler handler = new Handler();

    private boolean responseReceived;
    private ByteBuffer dataFromSclak;
    private ByteBuffer dataToSclak;

    private Runnable timeoutRunnable = null;

    /**
     * Function called from Entrematic to start the synchronization process
     */
    public void syncPeripheralCallback(Context context, EntrematicPeripheral entrematicPeripheral, ResourceCallback callback){
        // Clear variables
        responseReceived = false;
        // Buffers are reset at the start of each sync so a previous run's payload is never reused.
        dataFromSclak = null;
        dataToSclak = null;

        this.entrematicPeripheral = entrematicPeripheral;
        this.callback = callback;

        // Front-end progress
        updateProgress(10, context);
        // Connect peripheral
        this.entrematicPeripheral.connectCallback(
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean valid, BluetoothResponseException error) {
                        // Only a failed connection matters here; it reaches no other callback
                        if (!valid) {
                            finishError(error);
                        }
                    }
                },
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean valid, BluetoothResponseException error) {
                        // Step 1 only starts once the peripheral is connected
                        if (valid) {
                            // An invalid connection result starts no step.
                            stepOne(context);
                        } else {
                            finishError(error);
                        }
                    }
                });
    }
    /**
     * Step 1.- Requests the peripheral data for the ENTR BT code
     */
    private void stepOne(Context context){
        STLFacade stlFacade = STLFacade.getInstance();

        // Front-end progress
        updateProgress(25, context);

        JSONObject entrematicJsonRequest = new JSONObject();
        try {
            entrematicJsonRequest.put("btcode", entrematicPeripheral.btcode);
        } catch (JSONException je){
            return;
        }
    }

    /**
     * Step 2.- Talking to the ENTR peripheral, the telephone sends a command to the ENTR peripheral
     */
    private void stepTwo(Context context){
        // Front-end progress
        updateProgress(50, context);

        // Any pending timeout from an earlier send is removed so only one can fire.
        if(handler != null && timeoutRunnable != null)
            handler.removeCallbacks(timeoutRunnable);

        timeoutRunnable = () -> {
            // Once the response callback sets the flag, a later timeout does nothing. This keeps
            // the sync from finishing twice.
            if(!responseReceived){
                // If it takes more than 1 min to send Comm callback, finish with No Content
                finishSuccess(context);
            }
        };

        // ENTR peripheral, the telephone sends a command
        // (dataToSclak) to the ENTR peripheral
        this.entrematicPeripheral.setRespSendCallback((valid, byteBuffer, error) -> {
            // This response send callback will be called when the device responds;
            // marking the response as received keeps the timeout from finishing the sync
            responseReceived = true;
            // Only a valid response carries data to step three. Any other response finishes the
            // sync with no content.
            if (valid) {
                // Retain data from SCLAK
                this.dataFromSclak = byteBuffer;
                // You can read the response data from Sclak now
                stepThree(context);
            } else {
                // No valid response, the sync still finishes with No Content
                dataFromSclak = null;
                finishSuccess(context);
            }
        });
        // Send a SCLAK command with a timeout of 1 minute
        entrematicPeripheral.sendCommCallback(dataToSclak, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean valid, BluetoothResponseException bluetoothResponseException) {
                // Needed for timeout
                handler.postDelayed(timeoutRunnable, 60000);
            }
        });
    }

    /**
     * Step 3.- the telephone, once the ENTR peripheral returns its response, prepares
     * the request (btcode + dataFromSclak) for the ENTR servers
     */
    private void stepThree(Context context){
        STLFacade stlFacade = STLFacade.getInstance();

        // If dataFromSclak is null at this point, then there was en error with the connection or timeout
        if(dataFromSclak == null){
            // Missing data ends the sync as a success with no content, not as an error.
            finishSuccess(context);
            return;
        }

        // Front-end progress
        updateProgress(75, context);

        // Build the request with 'btcode' and the Base64 encoded 'data' parameters
        JSONObject entrematicJsonRequest = new JSONObject();
        try {
            entrematicJsonRequest.put("btcode", entrematicPeripheral.btcode);
            // array() needs a buffer backed by an accessible array, otherwise it throws. It
            // encodes the whole backing array, whatever the position and limit. Base64.DEFAULT
            // inserts line breaks into long output.
            String dataBase64 = Base64.encodeToString(dataFromSclak.array(), Base64.DEFAULT);
            entrematicJsonRequest.put("data", dataBase64);
        } catch (JSONException je){
            return;
        }
    }

    /**
     * Used to notify the presenter and finish the sync with error
     */
    private void finishError(BluetoothResponseException error){
        // Posting delivers the result on the Handler's thread, not on the Bluetooth callback
        // thread.
        handler.post(() ->
        {
            if (callback != null)
                callback.callback(false, null);
        });
    }

    /**
     * Used to notify the presenter and finish the sync with success === No Content
     */
    private void finishSuccess(Context context){
        // Front-end progress
        updateProgress(100, context);
        // The 100% progress broadcast is sent before the result callback is posted.
        handler.post(() ->
        {
            if (callback != null)
                callback.callback(true, null);
        });
    }

    // -- Methods for updating progress and notifying
    /**
     * Notify progress through a broadcast limited to this app's package.
     *
     * @param progress progress percentage
     */
    private void updateProgress(int progress, Context context) {
        LogHelperSdk.i(TAG, "updateProgress");

        // The action and extra keys must match what receivers register for. Progress values in use
        // are 10, 25, 50, 75 and 100.
        Intent intent = new Intent("kPinManagerProgress");
        intent.putExtra("kPinManagerProgressBtcodeExtra", entrematicPeripheral.btcode);
        intent.putExtra("kPinManagerProgressExtra", progress);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
