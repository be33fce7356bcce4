/*
 * Drives the plug-in's setup, token, sync and clear calls through PluginHost against the host's
 * server and checks the resolve and event lines. Setup uses only the owner and guest tags, so the
 * installer-only lock is never sent. The tests provide a token after setup and before
 * getPeripherals. The sync result arrives in a later onDidUpdatePeripherals event, not in the
 * resolve.
 */
package com.selbelix.steel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The plug-in's server jobs against the backend stand-in and its data file, called as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class SteelPluginServerTest {

    private final PluginHost host = new PluginHost();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @After
    public void stop() throws Exception {
        host.stop();
        host.plugin("clear", "{}");
    }

    private String setup() throws Exception {
        // Resolves "{}" only because both endpoint and api are present, as the first test checks.
        return host.plugin("setup", "{\"endpoint\": \"" + host.server.url() + "\", \"api\": {\"key\": \"k\", \"secret\": \"s\"},"
                + " \"group_tags\": [\"owner\", \"guest\"]}");
    }

    private static List<String> btcodes(String line) throws Exception {
        // Parsing starts at the first '{', which drops the "resolve getPeripherals " or "event
        // onDidUpdatePeripherals " prefix; a line without '{' makes substring(-1) throw. btcodes
        // keep the order they were sent in.
        JSONArray peripherals = new JSONObject(line.substring(line.indexOf('{'))).getJSONArray("peripherals");
        List<String> btcodes = new ArrayList<>();
        for (int i = 0; i < peripherals.length(); i++) {
            btcodes.add(peripherals.getJSONObject(i).getString("btcode"));
        }
        return btcodes;
    }

    @Test
    public void setupResolvesOnlyWithAnEndpoint() throws Exception {
        // A missing field is named in the message, and the reject code prints as null.
        assertEquals("reject setup null setup error: null endpoint", host.plugin("setup", "{\"api\": {\"key\": \"k\", \"secret\": \"s\"}}"));
        assertEquals("reject setup null setup error: null api", host.plugin("setup", "{\"endpoint\": \"" + host.server.url() + "\"}"));
        assertEquals("resolve setup {}", setup());
    }

    @Test
    public void provideAuthTokenAsksTheServer() throws Exception {
        setup();
        // Unknown, empty and absent tokens all resolve value false rather than rejecting.
        assertEquals("resolve provideAuthToken {\"value\":false}", host.plugin("provideAuthToken", "{\"token\": \"unknown\"}"));
        assertEquals("resolve provideAuthToken {\"value\":false}", host.plugin("provideAuthToken", "{\"token\": \"\"}"));
        assertEquals("resolve provideAuthToken {\"value\":false}", host.plugin("provideAuthToken", "{}"));
        assertEquals("resolve provideAuthToken {\"value\":true}", host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}"));
        // With the server stopped, the same token that just passed resolves false, so an earlier
        // success is not reused.
        host.server.stop();
        assertEquals("resolve provideAuthToken {\"value\":false}", host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}"));
    }

    @Test
    public void getPeripheralsSyncsTheUsableOnes() throws Exception {
        setup();
        host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}");
        // The first resolve is empty because nothing has synced yet; after idling 3000 the sync's
        // event is the last recorded line.
        assertEquals("resolve getPeripherals {\"peripherals\":[]}", host.plugin("getPeripherals", "{}"));
        host.idle(3000);
        String event = host.lines.get(host.lines.size() - 1);
        assertTrue(event, event.startsWith("event onDidUpdatePeripherals"));
        // 103 is an installer's, 104 allows no use; 105's privilege is disabled, which the usable rules don't check.
        assertEquals(List.of("4CE2F1000106", "4CE2F1000101", "4CE2F1000102", "4CE2F1000105"), btcodes(event));
        // The synced peripherals carry proximity Unknown, ordinal 0, as at least one entry in the
        // event shows.
        assertTrue(event, event.contains("\"proximity\":{\"name\":\"Unknown\",\"ordinal\":0}"));
        // The resolve lists every stored peripheral, usable or not: 104 too (103 is never sent for owner/guest tags).
        assertEquals(List.of("4CE2F1000101", "4CE2F1000102", "4CE2F1000104", "4CE2F1000105", "4CE2F1000106"), btcodes(host.plugin("getPeripherals", "{}")));
    }

    @Test
    public void clearForgetsPeripheralsAndToken() throws Exception {
        setup();
        host.plugin("provideAuthToken", "{\"token\": \"tok-anna\"}");
        host.plugin("getPeripherals", "{}");
        host.idle(3000);
        // After clear, getPeripherals resolves empty and the event after idling lists no
        // peripherals, so the stored peripherals and the token are gone.
        assertEquals("resolve clear {\"success\":true}", host.plugin("clear", "{}"));
        assertEquals("resolve getPeripherals {\"peripherals\":[]}", host.plugin("getPeripherals", "{}"));
        host.idle(3000);
        assertEquals("event onDidUpdatePeripherals {\"peripherals\":[]}", host.lines.get(host.lines.size() - 1));
    }
}
