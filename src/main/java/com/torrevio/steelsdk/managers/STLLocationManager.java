/*
 * Collects location fixes for one session between start and stop. start checks permission, clears
 * the best fix and address, registers one listener with each existing GPS or network provider, and
 * arms a 30-second timeout. While the session runs, each fix is compared with the best so far and
 * both are passed to the caller. When reverse geocoding is on, a fix that becomes the new best is
 * looked up on a worker thread, and the address is delivered on the main thread. stop, called by
 * the caller or by the timeout, unregisters everything and reports the last address and best fix.
 */
package com.torrevio.steelsdk.managers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.List;
import java.util.Locale;

/**
 * Listens to the GPS and network providers of {@link LocationManager}, keeps the best fix received
 * since {@link #start()} and, when asked, turns each best fix into an address with {@link Geocoder}.
 * Updates stop on {@link #stop()} or after {@link #TIMEOUT_MILLIS}.
 */
public class STLLocationManager {

    private static final String TAG = STLLocationManager.class.getSimpleName();
    /**
     * Length of one session: after 30 seconds the handler runs stop(true).
     */
    private static final long TIMEOUT_MILLIS = 30000;
    /**
     * Minimum time between updates from each provider. The distance threshold passed with it is 0,
     * so movement does not limit updates.
     */
    private static final long MIN_TIME_MILLIS = 1000;
    /**
     * Fixes more than two minutes apart are judged by age alone in isBetterLocation.
     */
    private static final long FIX_TOO_OLD_MILLIS = 2 * 60 * 1000;

    /**
     * Fix, provider, geocode and timeout callbacks arrive on the main thread. onPermissionGranted,
     * and onStopped from a direct stop() call, run on the caller's thread.
     */
    public interface STLLocationListener {
        /**
         * location is the fix just received; currentLocation is the session's best fix and may be
         * the same object.
         */
        void onLocationChanged(Location location, Location currentLocation);
        void onReverseGeocode(String address);
        void onReverseGeocodeFailure(Exception e);
        /**
         * address is null when no lookup has succeeded in this session.
         */
        void onStopped(boolean reachedTimeout, String address, Location location);
        void onGpsStatusChanged(boolean enabled);
        void onNetworkStatusChanged(boolean enabled);
        void onPermissionGranted(boolean locationPermissionsGranted);
    }

    private final Activity activity;
    private final boolean reverseGeocode;
    private final STLLocationListener listener;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = () -> stop(true);

    private Location currentLocation;
    private String address;
    /**
     * Guards against a second start or stop; fixes that arrive while it is false are dropped.
     */
    private boolean started;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            STLLocationManager.this.onLocationChanged(location);
        }

        // Provider status changes are ignored; only enable and disable are reported.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            onProviderStatusChanged(provider, true);
        }

        @Override
        public void onProviderDisabled(String provider) {
            onProviderStatusChanged(provider, false);
        }
    };

    public STLLocationManager(Activity activity, boolean reverseGeocode, STLLocationListener listener) {
        this.activity = activity;
        this.reverseGeocode = reverseGeocode;
        this.listener = listener;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Reports the permission state, then asks both providers for updates until stop or timeout.
     * Without a location permission nothing is requested.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        // Either fine or coarse permission is enough.
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // This is reported before the started check, so a repeated start still calls
        // onPermissionGranted.
        listener.onPermissionGranted(granted);
        if (!granted) {
            LogHelperSdk.w(TAG, "location permission not granted");
            return;
        }
        // A second start while a session runs neither registers again nor re-arms the timeout.
        if (started) return;
        started = true;
        // Cleared for each session, so a fix or address from an earlier run is neither compared
        // against nor reported.
        currentLocation = null;
        address = null;

        List<String> providers = locationManager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Providers the device lacks are skipped; if neither exists, only the timeout ends the
            // session.
            if (!providers.contains(provider)) continue;
            LogHelperSdk.i(TAG, "requesting updates from " + provider);
            locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, 0, providerListener, Looper.getMainLooper());
        }
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
    }

    public void stop() {
        stop(false);
    }

    private void stop(boolean reachedTimeout) {
        if (!started) return;
        started = false;
        // started is cleared before anything else, so a nested call returns early. Removing the
        // timeout keeps an early stop() from running stop again later.
        handler.removeCallbacks(timeoutRunnable);
        locationManager.removeUpdates(providerListener);
        LogHelperSdk.i(TAG, "stopped, timeout: " + reachedTimeout);
        listener.onStopped(reachedTimeout, address, currentLocation);
    }

    private void onLocationChanged(Location location) {
        if (!started) return;
        if (isBetterLocation(location, currentLocation)) currentLocation = location;
        // Captured before the listener runs, so the lookup below uses this value even if the
        // listener changes the session.
        final Location best = currentLocation;
        listener.onLocationChanged(location, best);
        // The address of the best fix is looked up even when the listener stopped the updates above.
        if (reverseGeocode && best == location) reverseGeocode(best);
    }

    private void onProviderStatusChanged(String provider, boolean enabled) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) listener.onGpsStatusChanged(enabled);
        else if (LocationManager.NETWORK_PROVIDER.equals(provider)) listener.onNetworkStatusChanged(enabled);
    }

    /**
     * Geocoder lookups block on the network, so they run on their own thread; the result is
     * delivered on the main thread.
     */
    private void reverseGeocode(final Location location) {
        new Thread(() -> {
            try {
                // Every failure, including a missing Geocoder or an empty result, goes to
                // onReverseGeocodeFailure on the main thread.
                if (!Geocoder.isPresent()) throw new IllegalStateException("Geocoder not available");
                List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) throw new IllegalStateException("no address found");
                final String line = addressLine(addresses.get(0));
                handler.post(() -> {
                    // address is written only on the main thread, where stop reads it. A lookup
                    // that finishes after stop still sets it and calls onReverseGeocode.
                    address = line;
                    listener.onReverseGeocode(line);
                });
            } catch (final Exception e) {
                LogHelperSdk.e(TAG, "reverse geocode failed: " + e.getMessage());
                handler.post(() -> listener.onReverseGeocodeFailure(e));
            }
        }).start();
    }

    private static String addressLine(Address address) {
        StringBuilder sb = new StringBuilder();
        // getMaxAddressLineIndex is inclusive and is -1 when there are no lines, which gives an
        // empty string.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(address.getAddressLine(i));
        }
        return sb.toString();
    }

    /**
     * A newer fix wins unless it is much less accurate; a fix two minutes newer always wins, one
     * two minutes older never does.
     */
    private static boolean isBetterLocation(Location location, Location best) {
        if (best == null) return true;
        // Example: a fix 3 minutes newer wins at any accuracy, and one 3 minutes older always
        // loses.
        long timeDelta = location.getTime() - best.getTime();
        if (timeDelta > FIX_TOO_OLD_MILLIS) return true;
        if (timeDelta < -FIX_TOO_OLD_MILLIS) return false;
        // Accuracy is a radius in meters, so a negative delta means the new fix is tighter; within
        // the two-minute window it wins whatever its age.
        float accuracyDelta = location.getAccuracy() - best.getAccuracy();
        if (accuracyDelta < 0) return true;
        if (timeDelta > 0 && accuracyDelta == 0) return true;
        // A newer fix that is up to 200 m less precise wins only if it comes from the same
        // provider. Example: best is GPS at 20 m and a GPS fix 10 s later reports 150 m, giving a
        // delta of 130, so it wins; the same fix from the network provider would not.
        return timeDelta > 0 && accuracyDelta <= 200 && location.getProvider() != null
                && location.getProvider().equals(best.getProvider());
    }
}
