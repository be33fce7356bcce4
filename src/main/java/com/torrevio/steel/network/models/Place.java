package com.torrevio.steel.network.models;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to process the information about a Place
 */
public class Place extends RealmObject {

    /**
     * Place id
     */
    public Integer id;

    /**
     * Place name
     */
    public String name;

    /**
     * Status; 1 for active, -1 for deleted
     */
    public Integer status;

    /**
     * Postal address of the place
     */
    public String address;

    /**
     * Place description
     */
    public String desc;

    /**
     * This list contains the peripherals of the place
     */
    public RealmList<PlaceItem> peripherals;

    /**
     * This list contains the QRs of the place
     */
    public RealmList<ScanToOpen> qrcodes;

    /**
     * Latitude
     */
    public Double latitude;

    /**
     * Longitude
     */
    public Double longitude;

    /**
     * Return if a place is active
     * @return true if it is active
     */
    public boolean isActive(){
        // status is a nullable Integer, so checking null first stops the unboxing comparison from
        // throwing. A null or unknown status is neither active nor deleted.
        return this.status != null && this.status == 1;
    }

    /**
     * Return if a place is deleted
     * @return true if it is deleted
     */
    public boolean isDeleted(){
        return this.status != null && this.status == -1;
    }

    public List<Privilege> sentPrivilegesInPlace() {
        return null;
    }

    public List<Peripheral> peripheralsInPlace() {
        return null;
    }

    /**
     * Return the places in the cache
     * @return list of places (currently always empty)
     */
    public static List<Place> getPlaces() {
        // A new list is built on every call, so a caller may add to it without affecting other
        // callers.
        return new ArrayList<Place>();
    }

    public static void deletePlacesCache() {
    }

    public static Place getPlaceWithId(Integer id) {
        return null;
    }

    public static boolean removePlaceFromCache(Place place) {
        return true;
    }

    /**
     * Write a list of places to the cache
     * @param places : the places to write
     * @return true
     */
    public static boolean setPlacesCache(Places places ){
        return true;
    }
    /**
     * Update a place in the cache
     * @param place : the place to put in cache
     * @return true
     */
    public static boolean updatePlacesCache(Place place){
        return true;
    }
    /**
     * Update a place in the cache
     * @param place : the place to put in cache
     * @param  isDelete : true if the place is not available anymore (deleted)
     * @return true
     */
    public static boolean updatePlacesCache(Place place, boolean isDelete){
        return true;
    }

    public static void updatePlacesCacheRemoveDeleted(List<Place> deletedPlaces ){
    }

    public static void writePlacesCache() {
    }

}
