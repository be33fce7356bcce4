package com.torrevio.ble.services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Its bindService and unbindService match the Context methods, so an Activity or Service can
 * implement them.
 */
public interface ICentralConsumer {

    boolean bindService(Intent serviceintent, ServiceConnection serviceconnection, int flags);
    void unbindService(ServiceConnection serviceconnection);

    /**
     * Called when the Central Service bindService call has returned.
     */
    void onICentralServiceBound();
    /**
     * Taken from the Context, so it outlives any single Activity.
     */
    Context getApplicationContext();
}
