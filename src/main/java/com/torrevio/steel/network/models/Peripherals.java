/*
 * Holds a list of peripherals together with an optional guest auth token. It also offers a static
 * check that every peripheral in a list has at least one group tag and at least one privilege.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;

import java.util.List;

public class Peripherals {
    private static final String TAG = "Peripherals";
    public RealmList<Peripheral> list;
    public AuthToken guest_auth_token;

    public RealmList<Peripheral> getList() {
        return list;
    }

    public Peripherals() {}

    public Peripherals(RealmList<Peripheral> list) {
        this.list = list;
        // This constructor sets no guest token; use the two-argument form to attach one.
        this.guest_auth_token = null;
    }

    public Peripherals(RealmList<Peripheral> list, AuthToken guestAuthToken) {
        this.list = list;
        this.guest_auth_token = guestAuthToken;
    }

    @Override
    public String toString() {
        return "Peripherals{" +
                "list=" + list +
                "guestAuthToken=" + guest_auth_token +
                '}';
    }

    /*
    * Make sure object integrity has been preserved,
    * return true if no integrity problem is found
    * */
    public static boolean checkPeripheralsIntegrity(List<Peripheral> peripheralList){
        // A null list is treated as an error and fails the check. An empty list passes with only a
        // warning.
        if (peripheralList == null) {
            LogHelperFacade.e(TAG, "checkPeripheralsIntegrity ILLEGAL ARGUMENT: null peripherals");
            return false;
        }

        if (peripheralList.size() == 0) {
            LogHelperFacade.w(TAG, "checkPeripheralsIntegrity WARNING: received 0 peripherals. but it's ok...");
            return true;
        }

        int missingGroupTags = 0;
        int missingPrivileges = 0;

        // The loop does not stop early, so every peripheral that fails either test is logged by
        // its Btcode. A single peripheral can add to both counters.
        for (Peripheral peripheral : peripheralList) {
            // Check that all peripherals have a group tag associated
            if (peripheral.realmGet$group_tags().size() == 0) {
                missingGroupTags++;
                LogHelperFacade.e(TAG, String.format("checkPeripheralsIntegrity --> peripheral %s --X NO GROUP TAGS", peripheral.getBtcode()));
            }
            if (peripheral.realmGet$privileges().size() == 0) {
                missingPrivileges++;
                LogHelperFacade.e(TAG, String.format("checkPeripheralsIntegrity --> peripheral %s --X NO PRIVILEGES", peripheral.getBtcode()));
            }
        }

        // For example, with three peripherals where one has no privileges, missingPrivileges is 1
        // and the result is false.
        return missingGroupTags == 0 && missingPrivileges == 0;
    }
}
