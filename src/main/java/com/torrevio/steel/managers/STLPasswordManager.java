/*
 * Keeps passwords per username, encrypted with a symmetric key that a Store holds under one alias.
 * The encrypted values go to a private SharedPreferences file of the same name, keyed by username.
 * The constructor reuses the key when the alias exists and generates it otherwise, so instances
 * share the same key.
 */
package com.torrevio.steel.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.yakivmospan.scytale.Crypto;
import com.yakivmospan.scytale.Options;
import com.yakivmospan.scytale.Store;

import javax.crypto.SecretKey;

public class STLPasswordManager {

    private static final String TAG = "STLPasswordManager";

    private static final String PASSWORD_KEYSTORE = "stl_ucreds";

    private final SecretKey key;
    private final Store store;
    private final SharedPreferences preferences;

    public STLPasswordManager(Context context) {
        store = new Store(context);
        if (!store.hasKey(PASSWORD_KEYSTORE)) {
            key = store.generateSymmetricKey(PASSWORD_KEYSTORE, null);
        } else {
            key = store.getSymmetricKey(PASSWORD_KEYSTORE, null);
        }
        preferences = context.getSharedPreferences(PASSWORD_KEYSTORE, Context.MODE_PRIVATE);
    }

    public int countPasswords() {
        return preferences.getAll().size();
    }

    public String getPassword(String username) {
        // A missing username is looked up as an empty string, and any exception while decrypting
        // returns null instead of throwing.
        String encryptedPassword = preferences.getString(username, "");
        try {
            Crypto crypto = new Crypto(Options.TRANSFORMATION_SYMMETRIC);
            return crypto.decrypt(encryptedPassword, key);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Re-encrypts the stored password under the same username. Returns false when the password
     * cannot be read or decrypted.
     */
    public boolean editUsername(String username) {
        String password = getPassword(username);
        if (password == null) return false;
        setPassword(username, password);
        return true;
    }

    public void setPassword(String username, String password) {
        Crypto crypto = new Crypto(Options.TRANSFORMATION_SYMMETRIC);
        String encryptedPassword = crypto.encrypt(password, key);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(username, encryptedPassword);
        // apply() writes asynchronously and returns nothing, so a failed write is not reported.
        editor.apply();
    }

    public void deletePassword(String username) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(username);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
