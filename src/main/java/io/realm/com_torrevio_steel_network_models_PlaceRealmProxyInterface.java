/*
 * Gives the Realm proxy accessors for a place: scalar fields plus two to-many links, peripherals
 * to PlaceItem records and qrcodes to ScanToOpen records.
 */
package io.realm;

import com.torrevio.steel.network.models.PlaceItem;
import com.torrevio.steel.network.models.ScanToOpen;

public interface com_torrevio_steel_network_models_PlaceRealmProxyInterface {
    public Integer realmGet$id();
    public Integer realmGet$status();
    public String realmGet$name();
    public String realmGet$desc();
    /**
     * Coordinates are boxed Double, so a place stored without a position can return null here
     * instead of 0.0.
     */
    public Double realmGet$latitude();
    public Double realmGet$longitude();
    public String realmGet$address();
    public RealmList<PlaceItem> realmGet$peripherals();
    public RealmList<ScanToOpen> realmGet$qrcodes();

    public void realmSet$id(Integer value);
    public void realmSet$status(Integer value);
    public void realmSet$name(String value);
    public void realmSet$desc(String value);
    public void realmSet$latitude(Double value);
    public void realmSet$longitude(Double value);
    public void realmSet$address(String value);
    public void realmSet$peripherals(RealmList<PlaceItem> value);
    public void realmSet$qrcodes(RealmList<ScanToOpen> value);
}
