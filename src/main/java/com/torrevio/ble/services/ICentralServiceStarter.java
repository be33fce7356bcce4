/*
 * Lets a component start and stop a service by Intent, supply its application context and be told
 * when the service has started.
 */
package com.torrevio.ble.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public interface ICentralServiceStarter {
    void onICentralServiceStarted();
    ComponentName startService(Intent serviceintent);
    boolean stopService(Intent serviceintent);
    Context getApplicationContext();
}
