/*
 * Callback interface reporting that a log operation finished, with a failure flag and a message.
 */
package com.torrevio.steel.realm.utilities;

public interface AccessCounterListener {

    void onLogCompleted(boolean bError, String msg);
}
