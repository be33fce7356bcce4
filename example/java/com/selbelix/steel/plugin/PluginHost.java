package com.selbelix.steel.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import com.getcapacitor.Host;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: the host's part of Capacitor, under Robolectric. It creates an activity and SteelPlugin, hands
 * the plug-in the activity, then reads the calls file given by -Dcalls (one JSON object a line: "method",
 * "data", the host's answers "grant" and "result", and "idle", the milliseconds to keep the main looper
 * running after the call settles), calls each @PluginMethod and prints each resolve, reject and event.
 * Run: mvn -q test -Dtest=PluginHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost implements Host {

    public final List<String> lines = new ArrayList<>();
    private JSONObject current = new JSONObject();
    private boolean settled;
    private SteelPlugin plugin;

    @Test
    public void run() throws Exception {
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.trim().isEmpty()) {
                call(new JSONObject(line));
            }
        }
    }

    /** Starts the stand-ins and the plug-in, as the app would when Capacitor loads it. */
    public void start() {
        // The system's part: a phone with Bluetooth LE.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new SteelPlugin();
        plugin.load(activity, this);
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
        end = System.currentTimeMillis() + line.optLong("idle", 0);
        while (System.currentTimeMillis() < end) {
            loop();
        }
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
        print("resolve " + call.getMethodName() + " " + (data == null ? "{}" : data.toString()));
    }

    @Override
    public void reject(PluginCall call, String message, String code) {
        settled = true;
        print("reject " + call.getMethodName() + " " + code + " " + message);
    }

    @Override
    public void notifyListeners(String eventName, JSObject data) {
        print("event " + eventName + " " + data);
    }
}
