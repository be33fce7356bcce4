/*
 * Declares what the Bluetooth usage layer must provide: evaluateSteelUsage in four overloads, each
 * adding one more callback to the previous list. It also declares counts of TocToc and auto-open
 * devices for a context, a per-btcode autoclose time and a per-btcode BackgroundSclakAction
 * factory. The Integer return type of the autoclose time lets it be null.
 */
package com.torrevio.sdk.peripherals;

import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.sdk.interfaces.STLPeripheralEvaluationCallback;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.steel.services.BackgroundSclakAction;

public interface OpeningAction {

    void evaluateSteelUsage(STLPeripheralUsage peripheralUsage);

    void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback evaluationCallback);

    void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback evaluationCallback, BluetoothResponseCallback responseCallback);

    void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback evaluationCallback, BluetoothResponseCallback responseCallback, BluetoothResponseCallback disconnectCallback);

    int countTocTocDevices(Context context);

    int countAutoOpenDevices(Context context);

    Integer getAutocloseTime(String btcode);

    BackgroundSclakAction createBackgroundSclakAction(String btcode);

}
