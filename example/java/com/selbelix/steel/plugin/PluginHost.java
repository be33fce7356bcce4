package com.selbelix.steel.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.Host;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.torrevio.steelsdk.dialogs.STLDialog;
import com.torrevio.steelsdk.managers.GetDataManager;
import com.torrevio.stubs.host.BackendServer;
import com.torrevio.stubs.host.LockDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start: the host's part of Capacitor, under Robolectric. It creates an activity and SteelPlugin, hands
 * the plug-in the activity, then reads the calls file given by -Dcalls (one JSON object a line: "method",
 * "data", the host's answers "grant" and "result", and "idle", the milliseconds to keep the main looper
 * running after the call settles; "${backend}" stands for the backend stand-in's URL; a line {"device": btcode,
 * "advertise": false|true, "rssi": dBm, "battery": percent} moves a lock instead), calls each @PluginMethod and prints each resolve, reject and event.
 * A lock stand-in is started for each peripheral of the data file with a "device" entry ({"name", "rssi", optional "secret"}).
 * Run: mvn -q test -Dtest=PluginHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost implements Host {

    public final List<String> lines = new ArrayList<>();
    private JSONObject current = new JSONObject();
    private boolean settled;
    private String settledLine;
    private SteelPlugin plugin;
    public BackendServer server;
    public final Map<String, LockDevice> devices = new HashMap<>();

    @Test
    public void run() throws Exception {
        start();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                if (!line.trim().isEmpty()) {
                    JSONObject json = new JSONObject(line.replace("${backend}", server.url()));
                    if (json.has("device")) {
                        device(json);
                    } else {
                        call(json);
                    }
                }
            }
        } finally {
            stop();
        }
    }

    /** Starts the stand-ins and the plug-in, as the app would when Capacitor loads it. */
    public void start() throws Exception {
        if (System.getProperty("log") != null) {
            ShadowLog.stream = System.out;
        }
        server = BackendServer.startFromSettings();
        answerOnMainThread();
        // The system's part: a phone with Bluetooth LE and an Android ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5eed0000c0ffee01");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Near the locks the data file lists; they are heard once the app has Bluetooth on and its permissions.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/host/data.json")))));
        for (int i = 0; i < data.getJSONArray("peripherals").length(); i++) {
            JSONObject peripheral = data.getJSONArray("peripherals").getJSONObject(i);
            JSONObject device = peripheral.optJSONObject("device");
            if (device != null) {
                String secret = device.optString("secret", peripheral.getString("secret_code"));
                devices.put(peripheral.getString("btcode"), LockDevice.start(peripheral.getString("btcode"), device.getString("name"), secret, device.getInt("rssi")));
            }
        }
        // A Capacitor app's activity is an AppCompatActivity, with an AppCompat theme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Activity activity = controller.setup().get();
        plugin = new SteelPlugin();
        plugin.load(activity, this);
    }

    /** The system's part: on Android's VM Retrofit answers on the main thread; it looks at the VM's name once. */
    public static void answerOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    /** Lets a sync still in flight settle, then stops the server. */
    public void stop() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (GetDataManager.getInstance().isGettingData() && System.currentTimeMillis() < end) {
            loop();
        }
        for (LockDevice device : devices.values()) {
            print("device " + device.getBtcode() + " impulses " + device.getImpulses());
        }
        print("server log_usages " + server.logUsages());
        print("server batteries " + server.batteries());
        if (ShadowDialog.getLatestDialog() instanceof STLDialog) {
            STLDialog dialog = (STLDialog) ShadowDialog.getLatestDialog();
            print("dialog " + dialog.getTitle() + ": " + dialog.getMessage() + (dialog.isShowing() ? " (showing)" : ""));
        }
        server.stop();
    }

    /** Calls a method with its data, waits for it to settle and returns the last line printed. */
    public String plugin(String method, String data) {
        try {
            call(new JSONObject().put("method", method).put("data", new JSONObject(data)).put("timeout", 3000));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return settled ? settledLine : lines.get(lines.size() - 1);
    }

    /** Moves a lock: "advertise" false takes it out of range, true brings it back; "rssi" changes its signal. */
    public void device(JSONObject line) throws Exception {
        LockDevice device = devices.get(line.getString("device"));
        if (line.has("rssi")) {
            device.setRssi(line.getInt("rssi"));
        }
        if (line.has("battery")) {
            device.setBatteryPercentage(line.getInt("battery"));
        }
        if (line.has("advertise")) {
            if (line.getBoolean("advertise")) {
                device.startAdvertising();
            } else {
                device.stopAdvertising();
            }
        }
        print("device " + device.getBtcode() + " " + line);
        idle(line.optLong("idle", 0));
    }

    /** Keeps the main looper running for that many milliseconds. */
    public void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            loop();
        }
    }

    /** Calls one method as JavaScript would, and waits for it to settle. */
    public void call(JSONObject line) throws Exception {
        current = line;
        settled = false;
        String method = line.getString("method");
        Method m = SteelPlugin.class.getMethod(method, PluginCall.class);
        if (!m.isAnnotationPresent(PluginMethod.class)) {
            throw new IllegalArgumentException(method + " is not a @PluginMethod");
        }
        JSONObject data = line.optJSONObject("data");
        m.invoke(plugin, new PluginCall(this, method, new JSObject(data == null ? "{}" : data.toString())));
        long end = System.currentTimeMillis() + line.optLong("timeout", 10000);
        while (!settled && System.currentTimeMillis() < end) {
            loop();
        }
        if (!settled) {
            print("unsettled " + method);
        }
        idle(line.optLong("idle", 0));
    }

    private static void loop() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        Thread.sleep(10);
    }

    private void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    @Override
    public void requestPermissions(String alias, String[] permissions) {
        Application app = RuntimeEnvironment.getApplication();
        boolean grant = current.optBoolean("grant", true);
        print("permission " + alias + " " + (grant ? "granted" : "refused"));
        if (grant) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
    }

    @Override
    public ActivityResult startActivityForResult(Intent intent) {
        boolean ok = "ok".equals(current.optString("result", "ok"));
        print("activity " + intent.getAction() + " " + (ok ? "ok" : "cancel"));
        // The system's part: accepting the enable-Bluetooth request switches the adapter on.
        if (ok && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
        return new ActivityResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Override
    public void resolve(PluginCall call, JSObject data) {
        settled = true;
        settledLine = "resolve " + call.getMethodName() + " " + (data == null ? "{}" : data.toString());
        print(settledLine);
    }

    @Override
    public void reject(PluginCall call, String message, String code) {
        settled = true;
        settledLine = "reject " + call.getMethodName() + " " + code + " " + message;
        print(settledLine);
    }

    @Override
    public void notifyListeners(String eventName, JSObject data) {
        print("event " + eventName + " " + data);
    }
}
