/*
 * Calls the plug-in's device-only methods through PluginHost and compares the full list of
 * recorded lines. The JSON lines carry extra keys ("result", "grant") that decide how the
 * Bluetooth-enable activity and the permission prompt are answered. No setup or token is needed,
 * and nothing is cleared afterwards.
 */
package com.selbelix.steel.plugin;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The plug-in's device-only jobs, called as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class SteelPluginDeviceTest {

    private final PluginHost host = new PluginHost();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @org.junit.After
    public void stop() throws Exception {
        host.stop();
    }

    private void call(String line) throws Exception {
        // The whole object reaches the host, keys beside "method" included; the recorded activity
        // and permission lines show them taking effect.
        host.call(new JSONObject(line));
    }

    @Test
    public void isBleEnabledFollowsTheAdapter() throws Exception {
        // The adapter starts disabled; isBleEnabled reports true only after the enable activity
        // returns "ok".
        call("{\"method\": \"isBleEnabled\"}");
        call("{\"method\": \"enableBtIntent\", \"result\": \"ok\"}");
        call("{\"method\": \"isBleEnabled\"}");
        assertEquals(Arrays.asList(
                "resolve isBleEnabled {\"enabled\":false}",
                "activity android.bluetooth.adapter.action.REQUEST_ENABLE ok",
                "resolve enableBtIntent {\"success\":true}",
                "resolve isBleEnabled {\"enabled\":true}"), host.lines);
    }

    @Test
    public void checkLaserwallKeyPermissionsAsksTheHostUntilGranted() throws Exception {
        call("{\"method\": \"checkLaserwallKeyPermissions\", \"grant\": false}");
        call("{\"method\": \"checkLaserwallKeyPermissions\", \"grant\": true}");
        // With no "grant" key and the permission already granted, the third call resolves without
        // a new permission line.
        call("{\"method\": \"checkLaserwallKeyPermissions\"}");
        assertEquals(Arrays.asList(
                "permission bluetooth refused",
                "reject checkLaserwallKeyPermissions BLUETOOTH_PERMISSION Bluetooth is required for LaserwallKey",
                "permission bluetooth granted",
                "resolve checkLaserwallKeyPermissions {}",
                "resolve checkLaserwallKeyPermissions {}"), host.lines);
    }

    @Test
    public void enableBtIntentRejectsACancel() throws Exception {
        // A cancelled enable activity rejects with BLUETOOTH_DISABLED and the same message as a
        // refused permission.
        call("{\"method\": \"enableBtIntent\", \"result\": \"cancel\"}");
        assertEquals(Arrays.asList(
                "activity android.bluetooth.adapter.action.REQUEST_ENABLE cancel",
                "reject enableBtIntent BLUETOOTH_DISABLED Bluetooth is required for LaserwallKey"), host.lines);
    }
}
