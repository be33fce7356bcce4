package com.torrevio.steel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.torrevio.steel.network.STLFacade;
import com.torrevio.steelsdk.SteelSDKExample;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding an account as the system does: the authenticator service's intent, then the login screen's Done. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorSignInTest {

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
        return AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(SteelSDKExample.ACCOUNT_TYPE);
    }

    @Test
    public void rightPasswordAddsTheAccountWithItsToken() throws Exception {
        example.signIn("anna@example.org", "anna-pass");
        Account[] accounts = accounts();
        assertEquals(1, accounts.length);
        assertEquals("anna@example.org", accounts[0].name);
        String token = AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(accounts[0], STLFacade.AUTH_TOKEN_KEY);
        assertFalse(token == null || token.isEmpty());
        assertTrue(example.screen.isFinishing());
    }

    /** The screen has no field check of its own: the server refuses, and the screen stays open. */
    @Test
    public void wrongPasswordOrEmptyFieldAddsNone() throws Exception {
        String[][] refused = {{"anna@example.org", "wrong"}, {"anna@example.org", ""}, {"", "anna-pass"}};
        for (String[] credentials : refused) {
            assertEquals("error: no account added, login refused; screen open", example.signIn(credentials[0], credentials[1]));
            assertEquals(0, accounts().length);
            assertFalse(example.screen.isFinishing());
        }
    }
}
