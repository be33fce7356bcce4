// Stand-in for Capacitor (the host that loads the plug-in): what the host answers and receives.
package com.getcapacitor;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** The host's side of a plug-in: it answers requests and receives results and events. */
public interface Host {

    /** Asks the user for the alias's permissions; the host grants them or not. */
    void requestPermissions(String alias, String[] permissions);

    /** Starts the activity and returns its result. */
    ActivityResult startActivityForResult(Intent intent);

    void resolve(PluginCall call, JSObject data);

    void reject(PluginCall call, String message, String code);

    void notifyListeners(String eventName, JSObject data);
}
