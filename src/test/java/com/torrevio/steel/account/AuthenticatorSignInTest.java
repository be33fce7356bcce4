/*
 * Signs in through SteelSDKExample, which is started and stopped around each test, then checks
 * what AccountManager holds for the example's account type. An accepted login leaves one account
 * named by its email, with a non-empty token in its user data under STLFacade.AUTH_TOKEN_KEY, and
 * the login screen finishing. A refused login leaves no account and the screen open. The last test
 * calls GenericAuthenticator.getAuthToken directly with a hand-built response and waits for its
 * answer.
 */
package com.torrevio.steel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Looper;

import com.torrevio.steel.network.STLFacade;
import com.torrevio.steelsdk.SteelSDKExample;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Adding an account as the system does: the authenticator service's intent, then the login screen's Done. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorSignInTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts and stops its own
     * example.
     */
    private final SteelSDKExample example = new SteelSDKExample();

    @Before
    public void start() throws Exception {
        example.start();
    }

    @After
    public void stop() throws Exception {
        example.stop();
    }

    private static Account[] accounts() {
        // Queried again on each call, so counts reflect the store as it is at that moment.
        return AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(SteelSDKExample.ACCOUNT_TYPE);
    }

    @Test
    public void rightPasswordAddsTheAccountWithItsToken() throws Exception {
        example.signIn("anna@example.org", "anna-pass");
        Account[] accounts = accounts();
        assertEquals(1, accounts.length);
        assertEquals("anna@example.org", accounts[0].name);
        String token = AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(accounts[0], STLFacade.AUTH_TOKEN_KEY);
        // The token's value is not checked, only that there is one.
        assertFalse(token == null || token.isEmpty());
        assertTrue(example.screen.isFinishing());
    }

    /** The screen has no field check of its own: the server refuses, and the screen stays open. */
    @Test
    public void wrongPasswordOrEmptyFieldAddsNone() throws Exception {
        String[][] refused = {{"anna@example.org", "wrong"}, {"anna@example.org", ""}, {"", "anna-pass"}};
        // Each refused pair is checked on its own. After each pass there is still no account and
        // the screen is not finishing.
        for (String[] credentials : refused) {
            assertEquals("error: no account added, login refused; screen open", example.signIn(credentials[0], credentials[1]));
            assertEquals(0, accounts().length);
            assertFalse(example.screen.isFinishing());
        }
    }

    /** The account keeps its token as user data, so an app asking the authenticator gets one by a login with the saved password. */
    @Test
    public void tokenAskedOfTheAuthenticatorComesFromALoginWithTheSavedPassword() throws Exception {
        example.signIn("anna@example.org", "anna-pass");
        // A one-element array lets the anonymous stub write the answer. getAuthToken's return
        // value fills it at once; if that is null, the answer comes later through onResult.
        final Bundle[] answer = new Bundle[1];
        answer[0] = new GenericAuthenticator(RuntimeEnvironment.getApplication()).getAuthToken(
                new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
                    @Override
                    public void onResult(Bundle value) {
                        answer[0] = value;
                    }

                    @Override
                    public void onRequestContinued() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // An error stores an empty Bundle, so the wait loop ends and the token
                        // assertion fails instead of waiting out the full ten seconds.
                        answer[0] = new Bundle();
                    }
                }), accounts()[0], GenericAuthenticator.AUTH_TOKEN_API, new Bundle());
        // Real sleeps between looper idles let the login run off the main thread. The loop stops
        // at the first answer or after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        String token = answer[0].getString(AccountManager.KEY_AUTHTOKEN);
        assertFalse(token == null || token.isEmpty());
    }
}
