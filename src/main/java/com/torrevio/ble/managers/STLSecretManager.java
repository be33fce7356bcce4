/*
 * Stores per-device secrets keyed by btcode in two places: a volatile in-memory map checked first,
 * and a persisted JSON keychain kept as one SharedPreferences string, encrypted with the master
 * code when one is set. Every persistent write reads the whole keychain through allSecrets,
 * changes one entry and writes the whole object back. Reads and writes use whichever master code
 * is held at the time of the call; changing it through setMasterCode re-encrypts the stored
 * keychain. One instance is created lazily by getInstance.
 */
package com.torrevio.ble.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torrevio.ble.auth.ECCAuth;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.Crypto;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.steelbase.utils.LogHelperBase;

import java.util.HashMap;

import org.json.JSONObject;

public class STLSecretManager {
    private static STLSecretManager INSTANCE;

    private static final String TAG = STLSecretManager.class.getSimpleName();

    /**
     * The whole keychain lives under this single key of this private preferences file.
     */
    private static final String SECRETS_PREFERENCES = "com.torrevio.lib.keychain";
    private static final String PREFERENCE_KEY = "keychain";

    /**
     * Lost with the process and never written to preferences.
     */
    private final HashMap<String, String> temporarySecrets = new HashMap<>();

    /**
     * Null until setMasterCode receives a non-empty code; while null or empty, the keychain is
     * stored as plain JSON.
     */
    private String masterCode = null;

    public static STLSecretManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new STLSecretManager();

        return INSTANCE;
    }

    private STLSecretManager() {
    }

    /**
     * Accepts a secret matching any of the three formats; because of short-circuiting, the costly
     * ECC check runs only when both length checks fail.
     */
    public static boolean isSecretValid(String secret) {
        return isAES128SecretValid(secret) || isSHA256SecretValid(secret) || isEDCCSecretValid(secret);
    }
    
    /**
     * Format check only: exactly 32 characters and no spaces; the characters are not checked to be
     * hex.
     */
    public static boolean isAES128SecretValid(String secret) {
        return (secret != null) && (secret.length() == 32) && !secret.contains(" ");
    }
    
    /**
     * Requires length 144 (32 * 4 + 16) and no spaces.
     */
    public static boolean isSHA256SecretValid(String secret) {
        return (secret != null) && (secret.length() == 32 * 4 + 16) && !secret.contains(" ");
    }

    /**
     * Needs at least 64 characters, then decodes the string as hex and verifies it as a
     * certificate against the server public key held by STLCentralManager.
     */
    public static boolean isEDCCSecretValid(String secret) {
        if (secret != null && secret.length() >= 32 * 2) {
            ECCAuth auth = new ECCAuth();
            auth.setServerPublicKey(STLCentralManager.getInstance().getServerPublicKey());
            return auth.verifyAuthCert(HexStringUtils.hexStringToByteArray(secret));
        }
        return false;
    }

    private String getMasterCode() {
        return masterCode;
    }

    /**
     * An empty code is logged and ignored. The first non-empty code is only kept in memory; a
     * later, different code re-encrypts the stored keychain, while passing the same code again
     * changes nothing.
     */
    public void setMasterCode(Context ctx, String masterCode) {
        if (TextUtils.isEmpty(masterCode)) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: empty master code");
            return;
        }

        if ((this.masterCode != null) && !this.masterCode.equals(masterCode)) {
            changeMasterCode(ctx, this.masterCode, masterCode);
        } else {
            this.masterCode = masterCode;
        }
    }

    /**
     * Decrypts with the old code, then re-encrypts with the new one, or stores plain JSON if the
     * new code is empty, and commits. masterCode changes only after the commit call, so an
     * exception leaves the old code in place.
     */
    private void changeMasterCode(Context ctx, String oldMasterCode, String newMasterCode) {
        String dec = "";

        try {
            SharedPreferences prefs = ctx.getSharedPreferences(SECRETS_PREFERENCES, Context.MODE_PRIVATE);

            if (TextUtils.isEmpty(oldMasterCode)) {
                dec = prefs.getString(PREFERENCE_KEY, "");
            } else {
                try {
                    dec = prefs.getString(PREFERENCE_KEY, "");
                    // If decrypt throws, dec keeps the raw stored string, so a keychain saved in
                    // plain form still parses.
                    dec = Crypto.decrypt(dec, oldMasterCode, true);
                } catch (Exception e) {
                    LogHelperBase.e(TAG, "error decrypting keychain");
                }
            }

            JSONObject keychain;
            try {
                // Unreadable content becomes an empty keychain, which is then written back under
                // the new code.
                keychain = new JSONObject(dec);
            } catch (Exception ex) {
                LogHelperBase.e(TAG, "exception while reading btle keychain: " + ex);
                keychain = new JSONObject();
            }

            SharedPreferences.Editor editor = prefs.edit();
            if (!TextUtils.isEmpty(newMasterCode)) {
                editor.putString(PREFERENCE_KEY, Crypto.encrypt(keychain.toString(), newMasterCode, true));
            } else
                editor.putString(PREFERENCE_KEY, keychain.toString());

            editor.commit();

            masterCode = newMasterCode;
        } catch (Exception e) {
            LogHelperBase.e(TAG, "exception while reading: " + e.getMessage());
        }
    }

    /**
     * Returns false for a null context, an empty btcode, a null secret or a btcode failing
     * BtcodeUtils.isBtcodeValid. The secret is put into the JSON as given and later read back with
     * getString. Otherwise returns the result of commit.
     */
    public boolean setSecretForBtcode(Context ctx, String btcode, Object secret) {
        if (ctx == null) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: null context");
            return false;
        }

        if (TextUtils.isEmpty(btcode) || (secret == null))
            return false;
        else if (!BtcodeUtils.isBtcodeValid(btcode)) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: btcode is not valid");
            return false;
        }

        String mc = getMasterCode();
        try {
            // If the stored keychain can't be read, this is an empty object, so the write leaves
            // only this entry.
            JSONObject jSecrets = allSecrets(ctx);

            jSecrets.put(btcode, secret);

            SharedPreferences prefs = ctx.getSharedPreferences(SECRETS_PREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            if (!TextUtils.isEmpty(mc)) {
                editor.putString(PREFERENCE_KEY, Crypto.encrypt(jSecrets.toString(), mc, true));
            } else
                editor.putString(PREFERENCE_KEY, jSecrets.toString());

            return editor.commit();
        } catch (Exception e) {
            LogHelperBase.e(TAG, "exception while saving secret for btcode: " + btcode + " " + e.getMessage());

            return false;
        }
    }

    /**
     * Looks only in the volatile map; an empty btcode returns null.
     */
    public String getTemporarySecretForBtcode(String btcode) {
        if (TextUtils.isEmpty(btcode))
            return null;

        return temporarySecrets.get(btcode);
    }

    /**
     * An empty btcode or secret returns false; an existing entry for the btcode is replaced.
     */
    public boolean setTemporarySecretForBtcode(String btcode, String secret) {
        if (TextUtils.isEmpty(btcode)
                || TextUtils.isEmpty(secret))
            return false;

        temporarySecrets.put(btcode, secret);

        return true;
    }

    /**
     * True only if a temporary or stored secret is found and it passes isSecretValid.
     */
    public boolean hasSecretForBtcode(Context ctx, String btcode) {
        String secret = secretForBtcode(ctx, btcode);
        return (secret != null) && isSecretValid(secret);
    }

    /**
     * Returns a non-empty temporary secret first, otherwise the stored one; an empty btcode, a
     * missing entry or a read failure is logged and yields null.
     */
    public String secretForBtcode(Context ctx, String btcode) {
        if (TextUtils.isEmpty(btcode))
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: btcode");
        else {
            // look in volatile secrets first
            String secret = temporarySecrets.get(btcode);
            if ((secret != null) && (secret.length() > 0))
                return secret;

            JSONObject jSecrets = allSecrets(ctx);
            if (jSecrets.has(btcode)) {
                try {
                    return jSecrets.getString(btcode);
                } catch (Exception ex) {
                    LogHelperBase.e(TAG, "Exception", ex);
                }
            } else {
                LogHelperBase.e(TAG, "no secret for btcode " + btcode);
            }
        }

        return null;
    }

    /**
     * Decrypts with the current master code when one is set, using the same raw-string fallback as
     * changeMasterCode, and returns an empty object if reading or parsing throws, so callers never
     * get null.
     */
    private JSONObject allSecrets(Context ctx) {
        String dec = "";

        try {
            SharedPreferences prefs = ctx.getSharedPreferences(SECRETS_PREFERENCES, Context.MODE_PRIVATE);

            String masterCode = getMasterCode();
            if (TextUtils.isEmpty(masterCode)) {
                dec = prefs.getString(PREFERENCE_KEY, "");
            } else {
                try {
                    dec = prefs.getString(PREFERENCE_KEY, "");
                    dec = Crypto.decrypt(dec, masterCode, true);
                } catch (Exception e) {
                    LogHelperBase.e(TAG, "error decrypting keychain");
                }
            }

            return new JSONObject(dec);
        } catch (Exception e) {
            LogHelperBase.e(TAG, "exception while reading btle keychain: " + e);
            return new JSONObject();
        }

    }

    /**
     * Uses the same read-modify-write as setSecretForBtcode; removing an absent btcode still
     * rewrites the keychain and returns the commit result. Temporary secrets are left untouched.
     */
    public boolean removeSecretForBtcode(Context ctx, String btcode) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: btcode");
            return false;
        }

        SharedPreferences prefs = ctx.getSharedPreferences(SECRETS_PREFERENCES, Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject jSecrets = allSecrets(ctx);
            jSecrets.remove(btcode);
            String mc = getMasterCode();
            if (!TextUtils.isEmpty(mc)) {
                editor.putString(PREFERENCE_KEY, Crypto.encrypt(jSecrets.toString(), mc, true));
            } else
                editor.putString(PREFERENCE_KEY, jSecrets.toString());
            return editor.commit();
        } catch (Exception e) {
            LogHelperBase.e(TAG, "exception while removing secret from btle keychain: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Deletes the whole stored keychain; temporary secrets and the master code stay in memory.
     */
    public boolean removeAllSecrets(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SECRETS_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(PREFERENCE_KEY);
        return editor.commit();
    }

    /**
     * Same lookup as getTemporarySecretForBtcode, but without the empty-btcode check or its null
     * return.
     */
    public String temporarySecretForBtcode(String btCode) {
        return temporarySecrets != null ? temporarySecrets.get(btCode) : null;
    }

}
