/*
 * Caches GPS locations reported for a peripheral in the default Realm, one row per btcode and
 * timestamp, and reads them back newest first. Inserts run in one transaction and overwrite rows
 * that have the same key.
 */
package com.torrevio.steel.realm.realmdaos;

import android.text.TextUtils;

import com.torrevio.steel.network.models.PeripheralLocation;
import com.torrevio.steel.network.models.PeripheralLocations;
import com.torrevio.steel.realm.realmmodels.RSTLLocationGps;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class LocationGpsDao {

    /**
     * Live results for one btcode, sorted by timestamp with the newest first.
     */
    public static List<RSTLLocationGps> locations(String btCode) {
        return Realm.getDefaultInstance().where(RSTLLocationGps.class).equalTo("btcode", btCode).sort("timestamp", Sort.DESCENDING).findAll();
    }

    /**
     * Newest location for the btcode, or null when none is stored.
     */
    public static RSTLLocationGps latestLocation(String btCode) {
        return Realm.getDefaultInstance().where(RSTLLocationGps.class).equalTo("btcode", btCode).sort("timestamp", Sort.DESCENDING).findFirst();
    }

    public static void insertLocations(String btCode, PeripheralLocations peripheralLocations) {
        // An empty btCode, or a null or empty list, writes nothing.
        if (TextUtils.isEmpty(btCode)) return;
        if (peripheralLocations == null || peripheralLocations.list == null || peripheralLocations.list.size() == 0)
            return;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        for (PeripheralLocation location : peripheralLocations.list) {
            RSTLLocationGps peripheralLocation = new RSTLLocationGps();
            // The key joins the btcode and the timestamp, e.g. "AB12" and 1500 give "AB12_1500";
            // with insertOrUpdate a repeated timestamp replaces the earlier row instead of adding
            // another.
            peripheralLocation.setBtcode_timestamp(btCode+ "_" +location.timestamp);
            peripheralLocation.setBtcode(btCode);
            peripheralLocation.setAddress(location.address);
            peripheralLocation.setTimestamp(location.timestamp);
            peripheralLocation.setLatitude(location.latitude);
            peripheralLocation.setLongitude(location.longitude);
            realm.insertOrUpdate(peripheralLocation);
        }
        realm.commitTransaction();
    }

    /**
     * Deletes the locations of every peripheral, not just one btcode.
     */
    public static void removeAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RSTLLocationGps.class);
        realm.commitTransaction();
    }
}
