/*
 * Holds a fixed catalogue of mobile-data settings (name, APN, username, password) and looks
 * entries up by id or by APN.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;
import java.util.List;

public class BwgGsmPreset {

    public Integer id;
    public String name;
    public String apn;
    public String username;
    public String password;

    public BwgGsmPreset(Integer id, String name, String apn, String username, String password) {
        this.id = id;
        this.name = name;
        this.apn = apn;
        this.username = username;
        this.password = password;
    }

    /**
     * Builds a new list on every call, with ids 0 to 6 in order, so callers may change it without
     * affecting later lookups.
     */
    public static List<BwgGsmPreset> getPresets() {
        List<BwgGsmPreset> list = new ArrayList<BwgGsmPreset>();
        list.add(new BwgGsmPreset(0, "Vodafone M2M IT", "inetd.it.vodafone.iot", "", ""));
        list.add(new BwgGsmPreset(1, "Vodafone V-SIM Consumer", "ciot.vodafone.com", "vodafone", "vodafone"));
        list.add(new BwgGsmPreset(2, "Vodafone", "mobile.vodafone.com", "", ""));
        list.add(new BwgGsmPreset(3, "TELIT", "NXT17.NET", "", ""));
        list.add(new BwgGsmPreset(4, "Wind IT", "internet.wind", "", ""));
        list.add(new BwgGsmPreset(5, "Things Mobile", "TM", "", ""));
        // The last entry is a placeholder whose APN is the literal "<manual>".
        list.add(new BwgGsmPreset(6, "Add Item", "<manual>", "", ""));
        return list;
    }

    public static BwgGsmPreset getPresetById(int id) {
        List<BwgGsmPreset> list = getPresets();
        for (BwgGsmPreset pre : list) {
            // Unboxes pre.id for the comparison; the first match wins, and an id outside 0–6 gives
            // null.
            if (id == pre.id) {
                return pre;
            }
        }
        return null;
    }

    public static BwgGsmPreset getPresetByApn(String apn) {
        if (apn == null) {
            return null;
        }
        List<BwgGsmPreset> list = getPresets();
        for (BwgGsmPreset pre : list) {
            // The match ignores case, so "tm" finds the entry whose APN is "TM".
            if (apn.equalsIgnoreCase(pre.apn)) {
                return pre;
            }
        }
        return null;
    }
}
