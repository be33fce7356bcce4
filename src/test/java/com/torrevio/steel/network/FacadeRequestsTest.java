/*
 * Points STLFacade at a local HttpServer on a free port, after a login through SteelSDKExample.
 * Facade and model calls are then made, and the method, URI and body each one sends are compared.
 * The server's handler records every request and answers with the same success JSON, whose
 * error_code is 0. nextRequest() polls for the oldest recorded request while running the main
 * looper.
 */
package com.torrevio.steel.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selbelix.steel.plugin.SteelPluginBluetoothTest;
import com.sun.net.httpserver.HttpServer;
import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.request.BadgeRequest;
import com.torrevio.steel.network.models.request.SentPrivilegeRequest;
import com.torrevio.steelsdk.SteelSDKExample;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the facade's calls put on the wire, seen by a server that notes each request and answers success. */
@RunWith(RobolectricTestRunner.class)
public class FacadeRequestsTest {

    private final SteelSDKExample example = new SteelSDKExample();
    /**
     * Shared between the server's handler thread and the test thread; every access synchronizes on
     * this list.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        SteelPluginBluetoothTest.freshSingletons();
        example.start();
        example.login("anna@example.org", "anna-pass");
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // API domain is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (requests) {
                // Each entry is "METHOD URI BODY". A GET has an empty body, so its entry ends with
                // a space, as the expected strings do.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            }
            byte[] answer = "{\"response_result\":{\"error_code\":0},\"response\":{}}".getBytes(UTF_8);
            // The length sent is exactly the answer's byte count, so the client reads the whole
            // JSON and the exchange can close.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        STLFacade.getInstance().setApiDomain("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        example.stop();
    }

    /**
     * Removes and returns the oldest request. Between checks it idles the main looper so the
     * facade's callbacks can run, and it gives null after ten seconds.
     */
    private String nextRequest() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (requests) {
                if (!requests.isEmpty()) return requests.remove(0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void listsAreAskedForWithTheirFiltersInTheQuery() throws Exception {
        STLFacade.getInstance().getDevicesCallback(null);
        assertEquals("GET /devices?user_id=1 ", nextRequest());

        BadgeRequest badges = new BadgeRequest();
        badges.privilege_id = "9";
        Badge.getBadgesCallback(badges, null);
        // The query carries written=0 next to the privilege_id that was set, although the test
        // never sets written.
        assertEquals("GET /badges?privilege_id=9&written=0 ", nextRequest());

        SentPrivilegeRequest sent = new SentPrivilegeRequest();
        sent.btcode = "4CE2F1000101";
        Privilege.getSentPrivilegesCallback(sent, null);
        assertEquals("GET /privileges/sent?btcode=4CE2F1000101 ", nextRequest());
    }

    @Test
    public void pinCodesGoToTheirPeripheralWithTheCommand() throws Exception {
        // The peripheral id is passed as the int 5 but appears in the JSON body as the string "5".
        STLFacade.getInstance().postPinCodesCallback(5, new ArrayList<>(Arrays.asList("1234")), "f", "open", null);
        String request = nextRequest();
        assertTrue(request, request.startsWith("POST /pin_codes "));
        assertTrue(request, request.contains("\"peripheral_id\":\"5\"") && request.contains("\"command\":\"open\""));
    }
}
