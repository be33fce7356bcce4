package com.torrevio.sdk.interfaces;

import com.torrevio.ble.enums.PeripheralActionError;
import com.torrevio.steel.network.models.Privilege;

/**
 * This callback is used to indicate whether the peripheral can perform an action or not
 */
public interface STLPeripheralEvaluationCallback {
    /**
     * @param canPerformAction indicates whether the peripheral can perform an action or not
     * @param privilege        {@link Privilege} give accessibility to a given peripheral
     * @param actionError      {@link PeripheralActionError} in case evaluation doesn't let you perform an action
     * @param privilegeLabel   error label from backend
     */
    void callback(boolean canPerformAction, Privilege privilege, PeripheralActionError actionError, String privilegeLabel);
}
