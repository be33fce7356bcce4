package com.selbelix.steel.plugin;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plug-in's Bluetooth jobs against the lock stand-ins the data file lists, called as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class SteelPluginBluetoothTest {

    private final PluginHost host = new PluginHost();

    @Before
    public void start() throws Exception {
        host.start();
        host.plugin("enableBtIntent", "{}");
        host.plugin("checkLaserwallKeyPermissions", "{}");
        host.plugin("setup", "{\"endpoint\": \"" + host.server.url() + "\", \"api\": {\"key\": \"k\", \"secret\": \"s\"},"
                + " \"group_tags\": [\"owner\", \"guest\", \"installer\"]}");
        host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}");
    }

    @After
    public void stop() {
        host.plugin("clear", "{}");
        host.stop();
    }

    private boolean printed(String line) {
        return host.lines.stream().anyMatch(l -> l.startsWith(line));
    }

    @Test
    public void scanReportsDiscoveredNearAndLostLocks() throws Exception {
        host.plugin("getPeripherals", "{}");
        host.idle(3000);

        assertTrue(host.lines.toString(), printed("event onDidDiscoverPeripheral {\"peripheral\":{\"btcode\":\"4CE2F1000101\"},\"isNewPeripheral\":false}"));
        assertTrue(host.lines.toString(), printed("event onDidChangeProximity {\"btcodes\":[") && printed("event onDidUpdatePeripherals {\"peripherals\":[{\"btcode\":\"4CE2F1000101\""));
        String last = host.lines.stream().filter(l -> l.startsWith("event onDidUpdatePeripherals")).reduce((a, b) -> b).get();
        assertTrue(last, last.contains("\"btcode\":\"4CE2F1000101\",\"name\":\"Front door\"") && last.contains("\"proximity\":{\"name\":\"Near\",\"ordinal\":2}"));

        host.devices.get("4CE2F1000102").stopAdvertising();
        host.idle(13000);
        assertTrue(host.lines.toString(), printed("event onDidLostPeripherals {\"btcodes\":[\"4CE2F1000102\"]}"));
    }
}
