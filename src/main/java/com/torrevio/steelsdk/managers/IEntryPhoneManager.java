package com.torrevio.steelsdk.managers;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;

import java.util.TimerTask;

/**
 * Public contract exposed from entryphone manager to handle Entryphone-specific operations.
 */
@SuppressWarnings("unused")
public interface IEntryPhoneManager {

    /**
     * Intent extras and actions match by string value. Renaming a constant is harmless, but
     * changing its value breaks matching with intents that use the old string.
     */
    String EXTRA_ENTRYPHONE = "entryphone";
    String EXTRA_USER_NAME_KEY = "user_name";
    String EXTRA_USER_SURNAME_KEY = "user_surname";
    /**
     * The constant's name and its key differ: it reads and writes the "peripheral_id" extra.
     */
    String EXTRA_PERIPHERAL_NAME_KEY = "peripheral_id";
    String EXTRA_PRIVILEGE_ID_KEY = "privilege_id";
    String EXTRA_BTCODE = "btcode";

    /**
     * Actions for the accept and deny intents. Each is compared against the incoming intent's
     * action string.
     */
    String INTENT_ACTION_ACCEPT_ENTRYPHONE = "accept_entryphone";
    String INTENT_ACTION_DENY_ENTRYPHONE = "deny_entryphone";

    /**
     * called on Activity onResume, used in order to show the default alert dialog,
     * only if the activity did not created with a notification/broadcast
     * with a "entryphone" action.
     *
     * @param activity this Activity used both to show default dialog
     *                 and to check if default not needed
     *                 because Activity is created by Broadcast
     * @param intent   the intent to check if there is an intent
     *                 which wants to open an Entryphone alert.
     */
    void checkIfShowEntryPhoneAlert(AppCompatActivity activity, Intent intent);

    /**
     * Perform 'Accept' action.
     *
     * @param btcode bluetooth code of {@link Peripheral}
     */
    void confirmedEntryphone(String btcode, String userName);

    /**
     * Perform 'Refuse' action.
     *
     * @param btcode bluetooth code of {@link Peripheral}
     */
    void deniedEntryphone(String btcode);

    /**
     * Show progress alert.
     *
     * @param peripheral {@link Peripheral} which is attempting to open.
     * @param listener   Implement this in order to handle response for entryphone.
     */
    void showEntryphoneProgressAlert(AppCompatActivity activity, Peripheral peripheral, Privilege privilege, IEntryPhoneManagerListener listener);

    /**
     * Perform the creation of an {@link java.util.TimerTask} to open a peripheral.
     *
     * @param peripheral {@link Peripheral} to be opened.
     * @return The created TimerTask.
     */
    TimerTask createOpenSclakTimerAction(Peripheral peripheral, Privilege privilege);

    /**
     * Hide the shown progress alert.
     */
    void hideEntryphoneProgressAlert();

    /**
     * Show the entryphone response alert to the user.
     *
     * @param userName        user name attribute.
     * @param userSurname     user surname attribute.
     * @param peripheralName  peripheral name attribute.
     * @param privilege  {@link Privilege} for call attribute.
     */
    void showEntryphoneResponseAlert(AppCompatActivity activity, Privilege privilege, String userName, String userSurname, String peripheralName);
}
