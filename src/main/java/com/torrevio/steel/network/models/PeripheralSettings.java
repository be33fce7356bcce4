/*
 * Request and response body for a peripheral's settings list, plus static calls that read and
 * write it on the server. get and the put overloads check connectivity through ConnectivityUtils
 * and stop there if it reports no connection. Otherwise they call the shared Retrofit client at
 * /peripherals_settings/ plus the peripheral id, with the facade's auth headers. The
 * single-setting overloads and the ones without an export flag all funnel into the four-argument
 * put, which passes 0 when no flag is given. compareTo compares two lists as unordered sets of
 * (setting, value) pairs.
 */
package com.torrevio.steel.network.models;

import com.google.gson.annotations.SerializedName;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.utilities.ConnectivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeripheralSettings implements Comparable<PeripheralSettings> {
    /**
     * Being static, this is never written into the request body; the peripheral id is appended
     * right after the slash.
     */
    private static final transient String url_peripheral_settings = "/peripherals_settings/";

    public static void get(String peripheralId, ResponseCallback<PeripheralSettings> callback) {
        final STLFacade context = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(context.getContext(), callback))
            return;

        STLRetrofit.getClient().getPeripheralSettings(url_peripheral_settings + peripheralId, context.authHeaders())
                .enqueue(new STLRCallback<PeripheralSettings>(callback, "PeripheralSettings_put") {
        });
    }

    public static void put(String peripheralId, PeripheralSetting setting, ResponseCallback<PeripheralSettings> callback) {
        PeripheralSettings.put(peripheralId, setting, 0, callback);
    }

    /**
     * Wraps the one setting in a one-element list so that this path also ends in the list
     * overload.
     */
    public static void put(String peripheralId, PeripheralSetting setting, Integer export_settings, ResponseCallback<PeripheralSettings> callback) {
        ArrayList<PeripheralSetting> list = new ArrayList<>(1);
        list.add(setting);
        PeripheralSettings.put(peripheralId, list, export_settings, callback);
    }

    public static void put(String peripheralId, List<PeripheralSetting> list, ResponseCallback<PeripheralSettings> callback) {
        PeripheralSettings.put(peripheralId, list, 0, callback);
    }

    /**
     * The caller's list is copied into a fresh ArrayList because the list field is typed
     * ArrayList; a null list throws NullPointerException at addAll.
     */
    public static void put(String peripheralId, List<PeripheralSetting> list, Integer export_settings, ResponseCallback<PeripheralSettings> callback) {
        final STLFacade context = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(context.getContext(), callback))
            return;

        PeripheralSettings ps = new PeripheralSettings();
        ps.list = new ArrayList<>();
        ps.list.addAll(list);
        ps.export_settings = export_settings;
        STLRetrofit.getClient().putPeripheralSettings(url_peripheral_settings + peripheralId, context.authHeaders(), ps)
                .enqueue(new STLRCallback<PeripheralSettings>(callback, "PeripheralSettings_put") {
        });
    }

    /**
     * Ignores order and duplicates. Returns -1 if either list is null or the first list has a pair
     * missing from the second, 1 if only the second list has an unmatched pair, and 0 otherwise.
     * For [buzzer=1] against [buzzer=1, led=0], the first loop matches, then led=0 finds no match,
     * so the result is 1.
     */
    public static int compareTo(List<PeripheralSetting> psList1, List<PeripheralSetting> psList2) {
        // for null lists return -1
        if (psList1 == null || psList2 == null) return -1;

        for (PeripheralSetting ps1 : psList1) {
            boolean equals = false;
            for (PeripheralSetting ps2 : psList2) {
                // Accumulates a match across the whole inner list, with the same outcome as the
                // breaking search in the second loop.
                equals |= Objects.equals(ps1.realmGet$setting(), ps2.realmGet$setting()) && Objects.equals(ps1.realmGet$value(), ps2.realmGet$value());
            }
            if (!equals)
                return -1;
        }
        for (PeripheralSetting ps2 : psList2) {
            boolean equals = false;
            for (PeripheralSetting ps1 : psList1) {
                if (Objects.equals(ps1.realmGet$setting(), ps2.realmGet$setting()) && Objects.equals(ps1.realmGet$value(), ps2.realmGet$value())) {
                    equals = true;
                    break;
                }
            }
            if (!equals)
                return 1;
        }
        return 0;
    }

    /**
     * Builds {"peripheral_settings": [...]} from each setting's own toJSONObject; a null list
     * throws NullPointerException.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        JSONArray peripheralSettings = new JSONArray();
        for (PeripheralSetting ps : this.list) {
            peripheralSettings.put(ps.toJSONObject());
        }
        try {
            json.put("peripheral_settings", peripheralSettings);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * Gson reads and writes this under peripheral_settings, the same key toJSONObject uses.
     */
    @SerializedName("peripheral_settings")
    public ArrayList<PeripheralSetting> list;
    public Integer export_settings;

    /**
     * Delegates to the static comparison, so a null argument throws NullPointerException when its
     * list is read.
     */
    @Override
    public int compareTo(PeripheralSettings peripheralSettings) {
        return PeripheralSettings.compareTo(this.list, peripheralSettings.list);
    }
}
