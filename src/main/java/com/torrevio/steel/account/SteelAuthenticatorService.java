/*
 * Exposes GenericAuthenticator to the system: the authenticator is created in onCreate, which
 * Android runs before onBind returns its binder.
 */
package com.torrevio.steel.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SteelAuthenticatorService extends Service {
    private GenericAuthenticator mAuthenticator;

    @Override
    public void onCreate() {
        mAuthenticator = new GenericAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
