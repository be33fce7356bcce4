package com.torrevio.steelsdk.managers;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.RemoteUse;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.Locale;

/**
 * Sends a command to a peripheral through its remote-use bridge: the back end relays it over MQTT
 * to the bridge, which forwards it to the peripheral (the central).
 */
public class STLMQTTManager {

    private static final String TAG = STLMQTTManager.class.getSimpleName();

    /**
     * Same shape as the announce and test endpoints of STLRetrofitInterface: the action, the
     * bridge btcode, then the peripheral btcode after /central/.
     */
    private static final String url_remoteCommand = "/remote_messages/%s/mqtt/%s/central/%s";

    // singleton
    private static STLMQTTManager INSTANCE;

    public static STLMQTTManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLMQTTManager();
        }
        return INSTANCE;
    }

    /**
     * The action is the command's name in lower case (Open is "open"). The bridge is the
     * peripheral's first remote-use btcode, which is its own btcode for a bridge itself.
     */
    public void requestCommandCallback(SteelCommand command, Peripheral peripheral, ResponseCallback<RemoteUse> callback) {
        final String action = command.name().toLowerCase(Locale.ROOT);
        final String url = String.format(url_remoteCommand, action, peripheral.getFirstRemoteUseBtcode(), peripheral.getBtcode());
        LogHelperSdk.i(TAG, "requestCommandCallback: " + url);
        STLFacade.getInstance().requestRemoteCommand(url, callback);
    }
}
