/*
 * Robolectric tests that drive SteelSDK's public calls through one SteelSDKExample and compare the
 * summary strings it returns. Before each test, the shared singletons are reset and then the
 * example is started; after each test, it is stopped. Most tests first sign in and fetch
 * peripherals, because the btcodes they use (4CE2F1000101 and others) come from that list. Some
 * expectations check only a prefix, a suffix or a pattern, where the rest of the string may vary
 * between runs.
 */
package com.torrevio.steelsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;

import com.selbelix.steel.plugin.SteelPluginBluetoothTest;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steelsdk.managers.PeripheralUsageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's public calls the plug-in doesn't make, each through SteelSDK as SteelSDKExample makes it. */
@RunWith(RobolectricTestRunner.class)
public class SteelSDKTest {

    /**
     * JUnit 4 builds a new instance of the test class for each test method, so each test gets its
     * own example.
     */
    private final SteelSDKExample example = new SteelSDKExample();

    @Before
    public void start() throws Exception {
        // Runs before example.start() so that start works on freshly reset singletons. The scan
        // test below notes that the scanner still carries over between tests.
        SteelPluginBluetoothTest.freshSingletons();
        example.start();
    }

    @After
    public void stop() throws Exception {
        example.stop();
    }

    /**
     * Shared setup: the access, add, bearer, logout and open tests need a signed-in user whose
     * peripherals are already fetched.
     */
    private void signedInWithPeripherals() throws Exception {
        example.login("anna@example.org", "anna-pass");
        example.fetchPeripherals();
    }

    @Test
    public void loginKeepsTheUserAndAWrongPasswordGetsTheRefusalAndTheEarlierUser() throws Exception {
        // The second, refused login leaves user 1 and the single account from the first login in
        // place; only the server part of the summary changes, to code 3.
        assertEquals("success, user 1 Anna Neri, server 0 null; getUser 1; accounts [anna@example.org]",
                example.login("anna@example.org", "anna-pass"));
        assertEquals("refused, user 1 Anna Neri, server 3 invalid credentials; getUser 1; accounts [anna@example.org]",
                example.login("anna@example.org", "wrong"));
    }

    @Test
    public void accessControlCheckAllowsAHeldPrivilegeAndRefusesOutsideItsTimeOrDisabled() throws Exception {
        signedInWithPeripherals();
        // Three outcomes from one signed-in user: 101 is allowed with no error, 106 is refused
        // with error #7, and 105 is refused with error #2. Only the start of 106's text is
        // checked.
        assertEquals("allowed, null, null", example.accessCheck("4CE2F1000101"));
        assertTrue(example.accessCheck("4CE2F1000106").startsWith("refused, PeripheralActionError #7: privilege has calendar restrictions"));
        assertEquals("refused, PeripheralActionError #2: privilege disabled, The privilege is disabled.", example.accessCheck("4CE2F1000105"));
    }

    @Test
    public void aPeripheralAddedByTheCallerIsFoundByItsBtcode() throws Exception {
        signedInWithPeripherals();
        assertTrue(example.addPeripheral("4CE2F1000199").endsWith("getPeripheralWithBtcode 4CE2F1000199: Added by the caller"));
    }

    @Test
    public void initializeWithoutUserLeavesNoUserAndTheBearerTokenIsWhatTheNextCallCarries() throws Exception {
        signedInWithPeripherals();
        // After initializeWithoutUser, the user is -1 and nothing is stored, yet the next call,
        // carrying bearer tok-bruno, resolves to user 2.
        assertEquals("after initializeWithoutUser: user -1, peripherals [], accounts 0; the next call (GET /users/0) with bearer "
                + "tok-bruno: user 2 Bruno Galli", example.bearer("tok-bruno"));
    }

    @Test
    public void logoutEndsTheTokenOnTheServerAndClearsTheLocalStores() throws Exception {
        signedInWithPeripherals();
        // Besides the summary, the test checks the facade's cached token and the AccountManager
        // accounts of ACCOUNT_TYPE directly.
        assertTrue(example.logout().endsWith(": false; token now null, peripherals []"));
        assertNull(STLFacade.getInstance().cachedAuthToken);
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(SteelSDKExample.ACCOUNT_TYPE).length);
    }

    @Test
    public void openPeripheralOpensTheLockInRange() throws Exception {
        signedInWithPeripherals();
        String open = example.open("4CE2F1000101");
        // Passing the whole string as the message shows it in full when the assertion fails.
        assertTrue(open, open.startsWith("opened; impulses [action=1 seconds=10"));
        assertTrue(open, open.endsWith("; access log at the server [4CE2F1000101 usage_type 0]"));
    }

    @Test
    public void aScanReachesTheListenersUntilStopScanOrTheLastRemovedListenerAndGivesTheSteelPeripheral() throws Exception {
        // The scanner is one per process: a lock an earlier test's scan found may still be on its list.
        String[] heard = example.scan("4CE2F1000101", "4CE2F1000102", "4CE2F1000103", -50).split("; ");
        // The pattern lets other entries sit around observer 1, since the scanner is shared across
        // tests.
        assertTrue(heard[0], heard[0].matches("while scanning: \\[.*observer 1.*\\], getDiscoveredPeripherals 1, "
                + "getSteelPeripheral SteelPeripheral 4CE2F1000101"));
        assertEquals("after stopScan, with 4CE2F1000102 in range too: []", heard[1]);
        assertTrue(heard[2], heard[2].contains("discovered 4CE2F1000102"));
        assertEquals("after the last removeBleScanListener, with 4CE2F1000103 in range too: []", heard[3]);
    }

    @Test
    public void anEmptyEndpointKeepsTheDomainAndTheAppStateIsPassedOn() {
        String domain = STLFacade.getInstance().getApiDomain();
        // An empty endpoint leaves the domain as it was; the rest of the summary reports the
        // app-state change.
        assertTrue(example.appState("").startsWith("endpoint \"\": domain " + domain + " -> " + domain + "; setAppInBackground(true): true -> false: false"));
        // A non-empty endpoint becomes the API domain exactly as given, trailing slash included.
        SteelSDK.getInstance().provideCustomEndpoint("http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/", STLFacade.getInstance().getApiDomain());
        assertFalse(PeripheralUsageManager.getInstance().isAppInBackground());
    }
}
