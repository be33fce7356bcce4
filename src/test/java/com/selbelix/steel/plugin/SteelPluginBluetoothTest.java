/*
 * Runs the plug-in's scan and unlock calls through PluginHost against the host's lock devices and
 * its server, and checks the resolve and event lines the host records. Each test starts from reset
 * SDK singletons. start() then enables Bluetooth, grants permissions, runs setup with all three
 * group tags and provides a token, in that order. Every test calls syncAndScan before it unlocks
 * anything.
 */
package com.selbelix.steel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.steelsdk.SteelSDK;
import com.torrevio.steelsdk.dialogs.STLDialog;
import com.torrevio.steelsdk.managers.PeripheralUsageManager;
import com.torrevio.steelsdk.managers.STLBluetoothScannerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The plug-in's Bluetooth jobs against the lock stand-ins the data file lists, called as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class SteelPluginBluetoothTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host and no
     * recorded lines carry over.
     */
    private final PluginHost host = new PluginHost();

    /** A fresh app process: the SDK's singletons keep the scanner, the peripherals seen and the last usage. */
    public static void freshSingletons() {
        // With each static INSTANCE nulled, the SDK's next lookup has no instance from an earlier
        // test to reuse.
        for (Class<?> singleton : List.of(SteelSDK.class, STLCentralManager.class, STLBluetoothScannerManager.class, PeripheralUsageManager.class)) {
            ReflectionHelpers.setStaticField(singleton, "INSTANCE", null);
        }
    }

    @Before
    public void start() throws Exception {
        // The reset comes before host.start, so the plug-in being started finds no singleton left
        // by another test class.
        freshSingletons();
        host.start();
        host.plugin("enableBtIntent", "{}");
        host.plugin("checkLaserwallKeyPermissions", "{}");
        // setup points the SDK at the host server's url and lists installer too, so the
        // installer's lock 4CE2F1000103 is synced here, unlike in the server tests.
        host.plugin("setup", "{\"endpoint\": \"" + host.server.url() + "\", \"api\": {\"key\": \"k\", \"secret\": \"s\"},"
                + " \"group_tags\": [\"owner\", \"guest\", \"installer\"]}");
        // "tok-anna" is the token the server accepts, as SteelPluginServerTest shows.
        host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}");
    }

    @After
    public void stop() throws Exception {
        // clear goes through the host, so it runs before host.stop; the singletons are reset again
        // afterwards for whatever test runs next.
        host.plugin("clear", "{}");
        host.stop();
        freshSingletons();
    }

    /**
     * Matches by prefix, so an assertion can pin the start of an event's JSON and ignore the
     * fields after it; it holds if any recorded line matches.
     */
    private boolean printed(String line) {
        return host.lines.stream().anyMatch(l -> l.startsWith(line));
    }

    private void syncAndScan() throws Exception {
        // getPeripherals resolves before the sync finishes; idling 3000 lets the sync and the
        // first scan report their events before the test checks lines.
        host.plugin("getPeripherals", "{}");
        host.idle(3000);
    }

    private String unlock(String btcode) {
        // The btcode is spliced into the JSON unescaped, so it must be a plain hex string; an
        // empty argument sends btcode "".
        return host.plugin("unlockPeripheral", "{\"btcode\": \"" + btcode + "\"}");
    }

    @Test
    public void scanReportsDiscoveredNearAndLostLocks() throws Exception {
        syncAndScan();

        assertTrue(host.lines.toString(), printed("event onDidDiscoverPeripheral {\"peripheral\":{\"btcode\":\"4CE2F1000101\"},\"isNewPeripheral\":false}"));
        assertTrue(host.lines.toString(), printed("event onDidChangeProximity {\"btcodes\":[") && printed("event onDidUpdatePeripherals {\"peripherals\":[{\"btcode\":\"4CE2F1000101\""));
        // reduce keeps the last matching line, so the check is on the newest peripheral list,
        // which by then has the name from the sync and Near proximity (ordinal 2); get() throws if
        // no such event was printed.
        String last = host.lines.stream().filter(l -> l.startsWith("event onDidUpdatePeripherals")).reduce((a, b) -> b).get();
        assertTrue(last, last.contains("\"btcode\":\"4CE2F1000101\",\"name\":\"Front door\"") && last.contains("\"proximity\":{\"name\":\"Near\",\"ordinal\":2}"));

        // Only 102 stops advertising, so after 13000 of idle the lost event must list 102 alone
        // while 101 keeps advertising.
        host.devices.get("4CE2F1000102").stopAdvertising();
        host.idle(13000);
        assertTrue(host.lines.toString(), printed("event onDidLostPeripherals {\"btcodes\":[\"4CE2F1000102\"]}"));
    }

    @Test
    public void unlockOpensTheLockInRangeAndLogsTheUsage() throws Exception {
        syncAndScan();

        assertEquals("resolve unlockPeripheral {\"success\":true,\"errorMessage\":\"success\"}", unlock("4CE2F1000101"));
        // The lock records every impulse it received; exactly one is expected, with the fields its
        // toString shows.
        assertEquals("[action=1 seconds=10 flags=0 pin=FFFFFF]", host.devices.get("4CE2F1000101").getImpulses().toString());
        // The usage log is posted after the resolve, so the test idles before asking the server;
        // exactly one log, for 101, is expected.
        host.idle(2000);
        assertEquals(1, host.server.logUsages().size());
        assertEquals("4CE2F1000101", host.server.logUsages().get(0).getString("btcode"));
    }

    @Test
    public void aLowBatteryIsPostedThenAlertedAtTheNextUnlock() throws Exception {
        syncAndScan();
        host.devices.get("4CE2F1000101").setBatteryPercentage(5);

        unlock("4CE2F1000101");
        host.idle(2000);
        assertEquals(5, host.server.batteries().get(0).getInt("percentage"));
        // instanceof is false for a null latest dialog, so this also passes when no dialog was
        // ever shown; the first unlock only posts the 5% level.
        assertFalse(ShadowDialog.getLatestDialog() instanceof STLDialog);

        // The alert comes at the next unlock, after the level was posted, naming the lock and the
        // 5%.
        unlock("4CE2F1000101");
        host.idle(2000);
        STLDialog alert = (STLDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("The battery of Front door is low: 5%", alert.getMessage());
    }

    @Test
    public void unlockRefusesAnEmptyOrUnknownBtcode() throws Exception {
        syncAndScan();

        // An empty btcode and one absent from the server data both resolve success false with no
        // errorMessage, unlike the refusals below.
        assertEquals("resolve unlockPeripheral {\"success\":false}", unlock(""));
        assertEquals("resolve unlockPeripheral {\"success\":false}", unlock("4CE2F1009999"));
    }

    @Test
    public void unlockRefusesAPrivilegeOutsideItsTimeConstraints() throws Exception {
        syncAndScan();

        String line = unlock("4CE2F1000102");
        // The message continues past this prefix, which is all the test pins; no impulse may reach
        // lock 102.
        assertTrue(line, line.startsWith("resolve unlockPeripheral {\"success\":false,\"errorMessage\":\"Access not allowed at "));
        assertEquals(0, host.devices.get("4CE2F1000102").getImpulses().size());
    }

    @Test
    public void unlockFailsAuthenticationWithALockOfAnotherSecret() throws Exception {
        syncAndScan();

        // 103 is synced through the installer tag, yet authentication fails before any impulse is
        // sent, as the empty impulse list checks.
        assertEquals("resolve unlockPeripheral {\"success\":false,\"errorMessage\":\"Authentication failed.\"}", unlock("4CE2F1000103"));
        assertEquals(0, host.devices.get("4CE2F1000103").getImpulses().size());
    }
}
