/*
 * Contract for peripheral actions: an autoclose time looked up by btcode, plus evaluation and
 * opening calls that report through an STLPeripheralEvaluationCallback.
 */
package com.torrevio.steelsdk.utilities;

import android.content.Context;

import com.torrevio.sdk.interfaces.STLPeripheralEvaluationCallback;
import com.torrevio.steel.network.models.Peripheral;

public interface SDKOpeningAction {

    Integer getAutocloseTime(String btCode);

    void evaluateSclakAction(Context context, Peripheral peripheral, STLPeripheralEvaluationCallback callback);

    void open(Context context, Peripheral peripheral, STLPeripheralEvaluationCallback callback);
}
