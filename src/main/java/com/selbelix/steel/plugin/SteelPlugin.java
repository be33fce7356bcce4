/*
 * Connects a Capacitor web layer to a native Bluetooth access SDK. Each plugin method checks or
 * requests permissions, configures the SDK singleton, reads peripherals or sends an unlock
 * command, then resolves its call with a small JSObject. The scan and proximity listeners are
 * registered only by setup, through initBle, so no discovery events reach JavaScript before setup
 * has passed its checks. After that, scan results and proximity changes are pushed as events.
 * Lists of peripherals go through orderedPeripherals, which puts discovered ones first, and then
 * peripheralList, which attaches the live proximity from the SDK's discovered set.
 */
package com.selbelix.steel.plugin;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.PermissionState;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.ActivityCallback;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;
import com.torrevio.ble.enums.STLProximity;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.managers.STLAuthManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.TimeConstraints;
import com.torrevio.steelsdk.SteelSDK;
import com.torrevio.steelsdk.managers.STLBluetoothScannerManager;
import com.torrevio.steelsdk.utilities.BluetoothScannerResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/**
 * Declares two permission aliases. "bluetooth" holds the Android 12+ scan and connect permissions.
 * "location" holds both location permissions plus the legacy BLUETOOTH permission for older
 * releases. The permission check below picks one alias by API level.
 */
@CapacitorPlugin(
    name = "Steel",
    permissions = {
        @Permission(
            alias = "bluetooth",
            strings = { Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT }
        ),
        @Permission(
                alias = "location",
                strings = {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH
                }
        )
    }
)
public class SteelPlugin extends Plugin {

    private static final String TAG = "SteelPlugin";

    // The process-wide SDK instance, fetched once when the plugin is constructed; every plugin
    // method and callback goes through this same object, while setup calls the static init on the
    // class itself.
    private final SteelSDK sdk = SteelSDK.getInstance();

    // Holds the handle returned when initBle registers the scan listener; it stays null until
    // setup has run.
    @Nullable
    private BluetoothScannerResults listener = null;

    // Capacitor calls this after the "bluetooth" alias request made by the permission check. The
    // method name must match the string passed to requestPermissionForAlias. It resolves with no
    // data when the alias reports GRANTED and otherwise rejects with code BLUETOOTH_PERMISSION.
    @PermissionCallback
    protected void handleBluetoothPermissionsResult(PluginCall call) {
        Log.i(TAG, "handleRequestPermissionsResult called");
        PermissionState bluetoothState = getPermissionState("bluetooth");
        if (bluetoothState == PermissionState.GRANTED) {
            call.resolve();
        } else {
            call.reject("Bluetooth is required for LaserwallKey", "BLUETOOTH_PERMISSION");
        }
    }
    // Counterpart of the bluetooth callback for the "location" alias: it resolves on GRANTED and
    // otherwise rejects with code LOCATION_PERMISSION, and its name must match the one passed when
    // requesting.
    @PermissionCallback
    protected void handleLocationPermissionsResult(PluginCall call) {
        Log.i(TAG, "handleLocationPermissionsResult called");
        PermissionState locationState = getPermissionState("location");
        if (locationState == PermissionState.GRANTED) {
            call.resolve();
        } else {
            call.reject("Location is required for LaserwallKey", "LOCATION_PERMISSION");
        }
    }

    /**
     * {@code checkLaserwallKeyPermissions} verifies that all the permissions required by the LaserwallKey
     * library are granted to the app, in order for it to work properly.
     * LaserwallKey requires the {@code LOCATION} permissions (together with {@code BLUETOOTH}) in Android 11
     * and earlier, or the {@code BLUETOOTH_CONNECT} and {@code BLUETOOTH_SCAN} permissions in Android 12 or later.
     *
     * @param call no params required
     */
    @PluginMethod
    public void checkLaserwallKeyPermissions(PluginCall call) {
        Log.i(TAG, "checkLaserwallKeyPermissions called");
        // VERSION_CODES.S is API 31. When the chosen alias is already granted, the call resolves
        // at once without a prompt; otherwise Capacitor keeps the call and finishes it in the
        // named callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Log.i(TAG, "checkLocationPermissions");
            PermissionState locationState = getPermissionState("location");
            if(locationState != PermissionState.GRANTED) {
                requestPermissionForAlias("location", call, "handleLocationPermissionsResult");
            } else {
                call.resolve();
            }
        } else {
            Log.i(TAG, "requestBlePermissions");
            PermissionState bluetoothState = getPermissionState("bluetooth");
            if(bluetoothState != PermissionState.GRANTED) {
                requestPermissionForAlias("bluetooth", call, "handleBluetoothPermissionsResult");
            } else {
                call.resolve();
            }
        }
    }

    /**
     * {@code isBleEnabled} returns whether the Bluetooth adapter is available and active on the device.
     *
     * @param call no params required
     * @return a {@link JSObject} containing one property:
     *          * {@code enabled}: a {@code boolean} representing the Bluetooth adapter status;
     *            a {@code true} value means BLE is on, while {@code false} means it's off
     *            or not available.
     */
    @PluginMethod
    public void isBleEnabled(PluginCall call) {
        Log.i(TAG, "isBleEnabled called");
        JSObject ret = new JSObject();
        ret.put("enabled", BleUtils.isBluetoothAvailableAndActive(getContext()));
        call.resolve(ret);
    }

    /**
     * {@code enableBtIntent} launches the system request to turn Bluetooth on.
     *
     * @param call no params required
     * @return a {@link JSObject} containing one property:
     *          * {@code success}: {@code true} when the request has been accepted;
     *            otherwise the call is rejected with code {@code BLUETOOTH_DISABLED}.
     */
    @PluginMethod
    public void enableBtIntent(PluginCall call) {
        Log.i(TAG, "enableBtIntent called");
        Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Capacitor saves the call and routes the activity result to the @ActivityCallback method
        // whose name is given here, so "btIntentResult" must stay in step with that method.
        startActivityForResult(call, btIntent, "btIntentResult");
    }

    @ActivityCallback
    private void btIntentResult(PluginCall call, ActivityResult activityResult) {
        Log.i(TAG, "btIntentResult called");
        // With no saved call there is nothing to resolve or reject, so the result is dropped.
        if (call == null) {
            return;
        }
        int resultCode = activityResult.getResultCode();
        // Any result other than RESULT_OK rejects the call, including the user closing the system
        // dialog.
        if (resultCode == Activity.RESULT_OK) {
            JSObject ret = new JSObject();
            ret.put("success", true);
            call.resolve(ret);
        } else {
            call.reject("Bluetooth is required for LaserwallKey", "BLUETOOTH_DISABLED");
        }
    }

    // Validates in order endpoint, api, api.key and api.secret, rejecting with a message that
    // names the first one missing. For example, an api object with a key but no secret rejects
    // with "setup error: null secret" before the SDK is touched. After that it initializes the SDK
    // with a fixed bundle identifier, supplies the credentials and any group tags, and registers
    // listeners.
    @PluginMethod
    public void setup(PluginCall call) {
        Log.i(TAG, "setup called");
        String endpoint = call.getString("endpoint");
        if (endpoint == null) {
            Log.e(TAG, "setup error: null endpoint");
            call.reject("setup error: null endpoint");
            return;
        }

        JSObject api = call.getObject("api");
        if (api == null) {
            Log.e(TAG, "setup error: null api");
            call.reject("setup error: null api");
            return;
        }
        Log.d(TAG, "setup called with custom endpoint: " + endpoint);

        String key = api.getString("key");
        String secret = api.getString("secret");

        if (key == null) {
            Log.e(TAG, "setup error: null key");
            call.reject("setup error: null key");
            return;
        } else if (secret == null) {
            Log.e(TAG, "setup error: null secret");
            call.reject("setup error: null secret");
            return;
        }

        String bundleID = "com.laserwall.laserkey.account";
        SteelSDK.init(getContext(), endpoint, bundleID);
        sdk.provideAPIKey(getContext(), key, secret);

        // group_tags is optional. Each string is mapped through GroupTags.getEnumFromString into
        // an array of the same length, so ["a","b"] yields two entries. When the key is absent,
        // provideCustomGroupTags is not called.
        JSArray gt = call.getArray("group_tags");

        if (gt != null) {
            GroupTags[] groupTags = new GroupTags[gt.length()];
            for (int i = 0; i < gt.length(); i++) {
                try {
                    groupTags[i] = GroupTags.getEnumFromString(gt.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sdk.provideCustomGroupTags(groupTags);
        }

        // Only this call registers listeners, so events start after a successful setup; the call
        // resolves without waiting for any scan result.
        initBle();
        call.resolve();
    }

    // Always resolves, never rejects, with {value: boolean}. A missing token gives false without
    // contacting the SDK. Otherwise the value is the success flag from the SDK callback.
    // STLAuthManager.loadECC runs before the token is handed over and again inside the callback.
    @PluginMethod
    public void provideAuthToken(PluginCall call) {
        Log.i(TAG, "provideAuthToken called");
        String token = call.getString("token");
        STLAuthManager.loadECC();
        if (token != null) {
            sdk.provideAuthToken(token, ((success, obj, err) -> {
                STLAuthManager.loadECC();
                JSObject ret = new JSObject();
                ret.put("value", success);
                call.resolve(ret);
            }));
        } else {
            JSObject ret = new JSObject();
            ret.put("value", false);
            call.resolve(ret);
        }
    }

    // Produces two results. The promise resolves at once with the locally stored list, in the
    // order sdk.getPeripherals returns. When the refresh completes, whatever its success flag,
    // onDidUpdatePeripherals is emitted with the discovered-first ordering built from the SDK's
    // current discovered set.
    @PluginMethod
    public void getPeripherals(PluginCall call) {
        Log.i(TAG, "getPeripherals called");
        JSObject ret = new JSObject();
        List<Peripheral> localPeripherals = sdk.getPeripherals();
        ret.put("peripherals", peripheralList(localPeripherals));
        call.resolve(ret);
        // refresh peripherals
        sdk.getPeripheralsCallback(getContext(), false,  ((success, obj, err) -> {
            JSObject data = new JSObject();
            data.put("peripherals", peripheralList(orderedPeripherals(sdk.getDiscoveredPeripherals())));
            notifyListeners("onDidUpdatePeripherals", data);
        }));
    }

    // A missing or empty btcode, or one with no stored peripheral, resolves (not rejects) with
    // {success: false}. Otherwise it builds an Impulse usage and commands the peripheral. The
    // command callback resolves only when result is false, adding the SDK's error message. The
    // Bluetooth response callback resolves with its own success flag and a message.
    @PluginMethod
    public void unlockPeripheral(PluginCall call) {
         Log.d(TAG, "unlockPeripheral called");
        String btcode = call.getString("btcode");
         if (btcode == null || btcode.isEmpty()) {
             Log.e(TAG, "unlockPeripheral error: invalid btcode param");
             JSObject resp = new JSObject();
             resp.put("success", false);
             call.resolve(resp);
             return;
         } else {
             Peripheral peripheral = sdk.getPeripheralWithBtcode(btcode);
             if (peripheral == null) {
                 Log.e(TAG, "unlockPeripheral error: cannot find peripheral with btcode " + btcode);
                 JSObject resp = new JSObject();
                 resp.put("success", false);
                 call.resolve(resp);
                 return;
             } else {
                 STLPeripheralUsage usage = STLPeripheralUsage.build(getContext(), peripheral, SteelCommand.Impulse);
                 sdk.commandPeripheral(usage, ((result, lastError, lastErrorMessage) -> {
                     Log.i(TAG, "unlockPeripheral completed with success: " + result + ", message: " + lastErrorMessage);
                     if (!result) {
                         JSObject resp = new JSObject();
                         resp.put("success", false);
                         resp.put("errorMessage", lastErrorMessage);
                         call.resolve(resp);
                     }
                 }), new BluetoothResponseCallback() {
                     @Override
                     public void callback(boolean success, BluetoothResponseException e) {
                         JSObject resp = new JSObject();
                         resp.put("success", success);
                         // errorMessage is always set: a null exception gives the fixed text
                         // "generic error", including when success is true.
                         String errorMessage = e != null ? e.getLocalizedMessage() : "generic error";
                         resp.put("errorMessage", errorMessage);
                         call.resolve(resp);
                     }
                 });
             }
         }
    }
    // Resolves with success true once sdk.clear returns; there is no failure path here.
    @PluginMethod
    public void clear(PluginCall call) {
         Log.d(TAG, "clear called");
        sdk.clear();
        JSObject resp = new JSObject();
        resp.put("success", true);
        call.resolve(resp);
    }

    // Wires two sources. The SDK scan listener emits onDidUpdatePeripherals with the full ordered
    // list each time results arrive. The scanner manager singleton's listener forwards single
    // discoveries, proximity changes and lost peripherals as events that carry only btcodes.
    private void initBle() {
        Log.d(TAG, "initBle called");
        listener = sdk.addBleScanListener(((results, discovered) -> {
            JSObject data = new JSObject();
            data.put("peripherals", peripheralList(orderedPeripherals(discovered)));
            notifyListeners("onDidUpdatePeripherals", data);
        }));

        STLBluetoothScannerManager.getInstance().setBluetoothScannerListener(new STLBluetoothScannerManager.BluetoothScannerListener() {
            @Override
            public void onDiscoveredPeripheral(STLDiscoveredPeripheral peripheral) {
                JSObject peripheralObj = new JSObject();
                peripheralObj.put("btcode", peripheral.btcode);
                JSObject data = new JSObject();
                data.put("peripheral", peripheralObj);
                // The flag is sent as false on every discovery event from this listener.
                data.put("isNewPeripheral", false);
                notifyListeners("onDidDiscoverPeripheral", data);
            }

            @Override
            public void onProximityChanged(List<STLDiscoveredPeripheral> peripherals) {
                JSArray btcodes = new JSArray();
                for (STLDiscoveredPeripheral peripheral : peripherals) {
                    btcodes.put(peripheral.btcode);
                    // Logs each peripheral's RSSI under the tag "onProximityChanged" rather than
                    // TAG.
                    Log.i("onProximityChanged", Integer.toString(peripheral.getRssi()));
                }
                JSObject data = new JSObject();
                data.put("btcodes", btcodes);
                notifyListeners("onDidChangeProximity", data);
            }

            @Override
            public void onLostPeripherals(List<STLDiscoveredPeripheral> peripherals) {
                JSArray btcodes = new JSArray();
                for (STLDiscoveredPeripheral peripheral : peripherals) {
                    btcodes.put(peripheral.btcode);
                }
                JSObject data = new JSObject();
                data.put("btcodes", btcodes);
                notifyListeners("onDidLostPeripherals", data);
            }
        });
    }

    // Collects the btcodes of the discovered peripherals in discovery order. It then queries the
    // usable stored peripherals that have those btcodes, then those without them. Order inside
    // each group is whatever the DAO returns. For example, discovered [A, B] with stored A, B and
    // C gives A and B first, followed by C. An empty list gives a zero-length btcode array.
    private List<Peripheral> orderedPeripherals(List<STLDiscoveredPeripheral> discovered) {
        String[] btcodes = new String[discovered.size()];
        for (int i = 0; i < discovered.size(); i++) {
            btcodes[i] = discovered.get(i).btcode;
        }
        Log.d(TAG, "orderedPeripherals with usable btcodes: " + Arrays.toString(btcodes));
        Peripheral[] usablePeripherals = PeripheralDAO.queryAllUsableWithBtCodes(btcodes, null).toArray(new Peripheral[]{});
        // Nothing discovered: return just the peripherals matching the btcodes
        if (discovered.isEmpty())
            return Arrays.asList(usablePeripherals);
        // Discovered peripherals first, followed by the remaining usable ones
        Peripheral[] unusablePeripherals = PeripheralDAO.queryAllUsableWithoutBtCodes(btcodes, null).toArray(new Peripheral[]{});
        // Sized to hold both query results exactly before they are appended in order.
        List<Peripheral> filteredPeripherals = new ArrayList<>(usablePeripherals.length + unusablePeripherals.length);
        Collections.addAll(filteredPeripherals, usablePeripherals);
        Collections.addAll(filteredPeripherals, unusablePeripherals);
        return filteredPeripherals;
    }

    // Builds a btcode-to-proximity map from the SDK's discovered set at call time, so proximity
    // reflects that moment rather than the input list. It then emits one object per peripheral,
    // keeping the input order. If two discovered entries share a btcode, the later one overwrites
    // the earlier in the map.
    private JSArray peripheralList(List<Peripheral> pers) {
        List<STLDiscoveredPeripheral> discoveredPeripherals = sdk.getDiscoveredPeripherals();
        Map<String, JSObject> proximity = new HashMap<>();
        for(STLDiscoveredPeripheral dp : discoveredPeripherals) {
             proximity.put(dp.btcode, proximityPluginModel(dp.getProximity()));
        }
        JSArray data = new JSArray();
        Log.d(TAG, "generating list of " + pers.size() + " peripherals");
        for (Peripheral per : pers) {
            String btcode = per.getBtcode();
            JSObject item = new JSObject();
            item.put("btcode", btcode);
            item.put("name", per.getName());
            item.put("desc", per.getDesc());
            item.put("external_id", per.getExternalId());
            // Serialized with gson into a JSON string, so JavaScript receives time_constraints as
            // text rather than a nested object; each peripheral must have a privilege or
            // getPrivilege().getTimeConstraints() throws.
            item.put("time_constraints", STLFacade.gson.toJson(per.getPrivilege().getTimeConstraints(), TimeConstraints.class));


            // Put proximity object
            if (proximity.containsKey(btcode)) {
                // Cannot throw here: the key was just checked and every stored value comes from
                // proximityPluginModel.
                item.put("proximity", Objects.requireNonNull(proximity.get(btcode)));
            } else {
                // A peripheral missing from the discovered set is reported as Unknown, never
                // omitted.
                item.put("proximity", proximityPluginModel(STLProximity.Unknown));
            }
            data.put(item);
        }
        Log.d(TAG, "generated peripherals list: " + data);
        return data;
    }

    // Turns the enum into {name, ordinal}. The ordinal is the constant's declaration position, so
    // reordering STLProximity changes the numbers JavaScript sees for the same name.
    private JSObject proximityPluginModel(STLProximity proximity) {
        JSObject obj = new JSObject();
        obj.put("name", proximity.name());
        obj.put("ordinal", proximity.ordinal());
        return obj;
    }
}
