/*
 * Records where a peripheral was seen as rows in Realm, each stamped with the peripheral's btcode
 * and the current time in seconds. An instance runs one tracking session: trackLocationGPS stores
 * the peripheral and the updateServer flag, then starts an STLLocationManager. The listener keeps
 * the first non-null fix and stops the manager. When a reverse-geocoded address arrives while a
 * fix is held, it writes a row through the static saveLocationGps. The static helpers each open
 * the default Realm and close it again before returning, so they share no Realm instance.
 */
package com.torrevio.steelsdk.managers;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralLocations;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.request.PeripheralLocationRequest;
import com.torrevio.steel.network.models.request.PeripheralLocationsRequest;
import com.torrevio.steel.realm.realmmodels.RSTLLocationGps;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Class which manages GPS tracking of peripherals and the local storage of their
 * locations as {@link RSTLLocationGps} models.
 *
 */
public class STLGPSManager {

    private static final String TAG = STLGPSManager.class.getSimpleName();
    public static final int GPS_MANAGER_ERROR_GPS_PERMISSION = 1;

    private STLLocationManager locationManager;
    private Location currentLocation;
    private Peripheral peripheral;
    private boolean updateServer;
    private String lastAddress;

    /**
     * Helper to check if GPS is enabled on user settings
     */
    public static boolean isGPSEnabled(Context context) {
        // Only the GPS provider's setting is checked, so network-based location being on does not
        // make this return true.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Save current recorded {@link RSTLLocationGps} model, and if `sendToServer=true`
     * call `sendToServer` for the given btcode.
     */
    public static void saveLocationGps(String btcode, String address, double latitude, double longitude,
                                       boolean sendToServer, final ResponseCallback<ResponseObject> callback) {
        Realm realm = Realm.getDefaultInstance();
        RSTLLocationGps model = new RSTLLocationGps();
        // The key joins btcode and epoch seconds, e.g. btcode "AB12" at 1700000000 s gives
        // "AB12_1700000000". Two saves for the same btcode within one second produce the same key.
        long seconds = System.currentTimeMillis() / 1000;
        model.setBtcode_timestamp(btcode + "_" + seconds);
        model.setBtcode(btcode);
        model.setTimestamp(seconds);
        model.setLatitude(latitude);
        model.setLongitude(longitude);
        model.setAddress(address);
        // Realm allows writes only inside a transaction, and the instance is closed once the row
        // is committed.
        realm.beginTransaction();
        realm.insert(model);
        realm.commitTransaction();
        realm.close();
        LogHelperSdk.i(TAG, "saved RSTLLocationGps model");

        // The callback is handed only to sendToServer, so when sendToServer is false it is never
        // invoked.
        if(sendToServer){
            sendToServer(btcode, callback);
        }
    }

    /**
     * If the connection is on, collects all {@link RSTLLocationGps} models not yet
     * synced into a {@link PeripheralLocationsRequest}. The request is not sent.
     */
    private static void sendToServer(final String btcode, final ResponseCallback<ResponseObject> callback) {
        LogHelperSdk.i(TAG, "sendToServer");
        // connectionIsOn receives the callback along with the context, and the method returns
        // before touching Realm when the connection is off.
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getInstance().getContext(), callback)) return;

        Realm realm = Realm.getDefaultInstance();
        // The query takes every unsynced row, whatever its btcode. Each request entry is then
        // stamped with the btcode argument rather than the row's own btcode.
        RealmResults<RSTLLocationGps> locations = realm
                .where(RSTLLocationGps.class)
                .equalTo("synced", false).
                findAll();
        PeripheralLocationsRequest request = new PeripheralLocationsRequest();
        for (RSTLLocationGps item : locations) {
            PeripheralLocationRequest location = new PeripheralLocationRequest();
            location.btcode = btcode;
            location.timestamp = item.getTimestamp();
            location.latitude = item.getLatitude();
            location.longitude = item.getLongitude();
            location.address = item.getAddress();
            request.locations.add(location);
        }
        // Each row's fields are copied into plain request objects first, because Realm results are
        // live objects tied to this instance and cannot be read after close.
        realm.close();
    }

    /**
     * Currently only checks whether the connection is on.
     */
    public static void syncFromServer(String btcode, final ResponseCallback<PeripheralLocations> callback) {
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getInstance().getContext(), callback)) return;
    }

    /**
     * Flags every row that is still unsynced as synced, all within a single transaction.
     */
    private static void markSyncedLocationGps() {
        LogHelperSdk.i(TAG, "markSyncedLocationGps");
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RSTLLocationGps> locations = realm
                .where(RSTLLocationGps.class)
                .equalTo("synced", false).findAll();
        realm.beginTransaction();
        for (RSTLLocationGps location : locations) {
            location.setSynced(true);
            realm.insertOrUpdate(location);
        }
        realm.commitTransaction();
        realm.close();
    }

    public static void deleteTrackLocationGps() {
        LogHelperSdk.i(TAG, "deleteTrackLocationGps");
        Realm realm = Realm.getDefaultInstance();
        // Deletes every RSTLLocationGps row for all btcodes, whether synced or not.
        realm.executeTransaction(r -> r.delete(RSTLLocationGps.class));
        realm.close();
    }

    /**
     * Track current location and save it for the peripheral once its address is reverse geocoded.
     */
    public void trackLocationGPS(Activity activity, Peripheral peripheral,
                                 boolean updateServer, final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "trackLocationGPS");
        // Both fields are read later by the private saveLocationGps when the address arrives.
        this.peripheral = peripheral;
        this.updateServer = updateServer;

        locationManager = new STLLocationManager(activity, true, new STLLocationManager.STLLocationListener() {
            @Override
            public void onLocationChanged(Location location, Location currentLocation) {
                // Only the first non-null fix is kept. Stopping the manager ends further updates
                // for this session.
                if(STLGPSManager.this.currentLocation != null) return;
                if(currentLocation == null) {
                    LogHelperSdk.w(TAG, "onLocationChanged received null current location. skipping...");
                    return;
                }

                STLGPSManager.this.currentLocation = currentLocation;
                locationManager.stop();
            }

            @Override
            public void onReverseGeocode(String address) {
                // lastAddress is updated even when no fix is held yet. currentLocation here is the
                // manager's field, not a listener parameter.
                lastAddress = address;
                if(currentLocation != null) {
                    // Every geocode result that arrives while a fix is held inserts another row.
                    saveLocationGps(currentLocation, address);
                }
            }

            @Override
            public void onReverseGeocodeFailure(Exception e) {
            }

            @Override
            public void onStopped(boolean reachedTimeout, String address, Location location) {

            }

            @Override
            public void onGpsStatusChanged(boolean enabled) {

            }

            @Override
            public void onNetworkStatusChanged(boolean enabled) {

            }

            @Override
            public void onPermissionGranted(boolean locationPermissionsGranted) {
                // The callback is used only here, to report a permission denial with error code 1.
                if(!locationPermissionsGranted && callback != null) {
                    callback.callback(false, new BluetoothResponseException(GPS_MANAGER_ERROR_GPS_PERMISSION, "GPS permission not granted"));
                }
            }
        });
        locationManager.start();
    }

    private void saveLocationGps(Location currentLocation, String address) {
        // The btcode comes from the peripheral stored by trackLocationGPS. No callback is passed,
        // so a server sync started from here reports to no one.
        saveLocationGps(this.peripheral.getBtcode(), address, currentLocation.getLatitude(), currentLocation.getLongitude(),
                updateServer, null);
    }

    /**
     * Holds null until the first reverse geocode of a session arrives.
     */
    public String getLastAddress() {return lastAddress;}
}
