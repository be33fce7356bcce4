/*
 * Keeps per-peripheral PUK and PIN codes, keyed by btcode, either in one AES-encrypted JSON file
 * or in an in-memory map. The operative code is the root secret. It is read from the app account's
 * user data, or from the static test override. It keys the shared aes cipher that encrypts stored
 * PUKs, and a SHA-1-derived key built from it encrypts the whole file. PINs are encrypted with the
 * peripheral's clear PUK when one is known, otherwise with the operative code. find, upsert and
 * remove do a read-modify-write of one map whose "puks" entry maps btcode to a ciphered PUK and
 * whose "pins" entry maps btcode to pid to a ciphered PIN. setContext must run first, because it
 * supplies the AccountManager and the Context that file access needs.
 */
package com.torrevio.steel.utilities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.refs.PeripheralRef;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * A shared instance comes from getInstance, but the constructor is public, so other instances with
 * their own aes, settings and in-memory map can also be created.
 */
public class PinManager {

    public final int MAX_PIN = 50;
    /**
     * When non-null, read paths use this value in place of the account-stored code:
     * hasOperativeCode is true, getOperativeCode returns it, and removeOperativeCode just clears
     * it.
     */
    public static String testOperativeCode;
    /**
     * Name of the context-private file that holds both the PUK and PIN maps; it is ignored for I/O
     * when setFilePath has supplied a file.
     */
    public final static String PIN_MANAGER_FILE = "pin_manager.json";

    private final String TAG = PinManager.class.getName();

    /**
     * Cipher keyed by the operative code and used for stored PUKs; getOperativeCode,
     * getOperativeCodeData, setOperativeCode and setContext rebuild it, and PUK paths rely on one
     * of those having run.
     */
    private AESUtilities aes;
    private final STLFacade stlFacade = STLFacade.getInstance();
    private Context context;
    private static PinManager INSTANCE;
    /**
     * User-data key on the app account under which the operative code is stored as plain text.
     */
    private final String EXTRA_OPERATIVE_CODE = "operative_code";
    /**
     * Top-level key of the stored map whose value maps btcode to a ciphered PUK.
     */
    private final String EXTRA_PUKS = "puks";
    /**
     * Top-level key of the stored map whose value maps btcode to a map of pid to ciphered PIN.
     */
    private final String EXTRA_PINS = "pins";
    private final String defaultOperativeCode = "5684";
    /**
     * File storage is the default; switching to in-memory makes find, upsert, remove and
     * deleteFile use inMemoryKeychain instead.
     */
    private SerializationType serializationType = SerializationType.SerializationTypeFile;
    /**
     * Holds the "puks" and "pins" maps by reference when in-memory storage is selected; nothing
     * here is written to disk.
     */
    private final HashMap inMemoryKeychain = new HashMap<String, Object>();
    /**
     * Set only in setContext; while null, hasOperativeCode is false and every account-based
     * operative-code write fails.
     */
    private AccountManager accountManager = null;

    public enum SerializationType {
        SerializationTypeInMemory,
        SerializationTypeFile
    }

    //CIPHER TYPES
    public enum CipherType {
        /**
         * Clear text: getters decrypt before returning, and setters encrypt the value they are
         * given.
         */
        CipherTypeNone,
        /**
         * Clear value passed through GCommonUtilities.XORData with the operative code or PUK,
         * combined with AES as each method shows.
         */
        CipherTypeXOR,
        /**
         * In the stored-value getters and setters, the value is the stored AES ciphertext and
         * passes through unchanged; in cypherPINWithPUK and decypherPINWithPUK it selects AES
         * encryption or decryption.
         */
        CipherTypeAES
    }

    /**
     * When set, this single file is used for reads, writes, deletion and the existence check, and
     * the filename arguments are ignored.
     */
    private File extStorage = null;

    public PinManager() {

    }

    /**
     * Lazily creates the shared instance on first call.
     */
    public static PinManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PinManager();
        }
        return INSTANCE;
    }
    /**
     * Only the length is checked, from 4 to 6 characters inclusive, so "12ab" passes and "123" or
     * null fails.
     */
    public static boolean isPukValid(String puk){
        if (puk == null || puk.length() < 4 || puk.length() > 6) return false;
        return true;
    }
    /**
     * Same rule as isPukValid: a non-null string of 4 to 6 characters of any kind.
     */
    public static boolean isPinValid(String pin){
        if (pin == null || pin.length() < 4 || pin.length() > 6) return false;
        return true;
    }
    public void setFilePath(File file) {
        extStorage = file;
    }

    public void setSerializationType(SerializationType serializationType) {
        this.serializationType = serializationType;
    }

    /**
     * The AccountManager is taken only on the first call; later calls replace the context but keep
     * that manager. When a code is already stored, aes is rebuilt so PUK calls work at once.
     */
    public void setContext(Context context) {
        this.context = context;
        if (accountManager == null) {
            accountManager = AccountManager.get(context);
        }
        if (hasOperativeCode())
            aes = new AESUtilities(getOperativeCode());
    }

    /**
     * An empty stored value counts as no code, which is how removeOperativeCode clears it without
     * deleting the user-data entry.
     */
    public boolean hasOperativeCode() {

        if (PinManager.testOperativeCode != null) {
            return true;
        }
        if (accountManager == null) {
            return false;
        }
        Account account = stlFacade.getAppAccount();
        if (account == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: account is null");
            return false;
        }
        return accountManager.getUserData(account, EXTRA_OPERATIVE_CODE) != null && !accountManager.getUserData(account,EXTRA_OPERATIVE_CODE).isEmpty();
    }

    /**
     * Exact, case-sensitive comparison against the stored code; the test override is compared
     * before the null or empty argument check runs.
     */
    public boolean isOperativeCode(String operativeCode) {
        if (hasOperativeCode() == false) {
            LogHelperFacade.w(TAG, "No operativeCode saved");
            return false;
        }
        if (PinManager.testOperativeCode != null) {
            return PinManager.testOperativeCode.compareTo(operativeCode) == 0;
        }
        if (operativeCode == null || operativeCode.isEmpty()) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: operativeCode");
            return false;
        }
        if (accountManager == null) {
            LogHelperFacade.e(TAG, "Account manager is NULL");
            return false;
        }
        return accountManager.getUserData(stlFacade.getAppAccount(), EXTRA_OPERATIVE_CODE).equals(operativeCode);
    }

    /**
     * Returns "" when there is no app account, null when there is no AccountManager, and otherwise
     * the raw user-data value, which may itself be null or "". As a side effect it rebuilds aes
     * from that value, so a later PUK call uses whatever key this read returned.
     */
    private String getOperativeCode() {

        if (PinManager.testOperativeCode != null) {
            return PinManager.testOperativeCode;
        }

        Account account = stlFacade.getAppAccount();
        if (account == null) {
            return "";
        }
        if (accountManager == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: Account manager is NULL");
            return null;
        }
        String op_code = accountManager.getUserData(account, EXTRA_OPERATIVE_CODE);
        aes = new AESUtilities(op_code);
        return op_code;
    }

    /**
     * Same lookup as getOperativeCode, but the code is returned as bytes in the platform default
     * charset.
     */
    private byte[] getOperativeCodeData() {
        String op_code;

        if (PinManager.testOperativeCode != null) {
            return PinManager.testOperativeCode.getBytes();
        }

        Account account = stlFacade.getAppAccount();
        op_code = accountManager.getUserData(account, EXTRA_OPERATIVE_CODE);
        aes = new AESUtilities(op_code);

        return op_code.getBytes();
    }

    /**
     * aes is rebuilt before the value is saved, so later PUK calls use the new key. Nothing
     * already stored is re-encrypted here; changeOperativeCode does that.
     */
    public boolean setOperativeCode(String operativeCode) {

        if (operativeCode == null || operativeCode.isEmpty()) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: operativeCode");
            return false;
        }

        if (accountManager == null) {
            LogHelperFacade.e(TAG, "Account manager is NULL");
            return false;
        }
        Account account = stlFacade.getAppAccount();
        if (account == null) {
            return false;
        }
        aes = new AESUtilities(operativeCode);
        accountManager.setUserData(account, EXTRA_OPERATIVE_CODE, operativeCode);
        return true;
    }

    /**
     * Re-keys stored secrets when the operative code changes. Both maps are read while the old
     * code is still in place, because the file key comes from the operative code. Next, the code
     * is replaced and the old file is deleted. Finally both maps are written again, which creates
     * a new file under the new key.
     */
    public boolean changeOperativeCode(String operativeCode) {
        String currOperativeCode = getOperativeCode();
        // A null current code means no code is stored or there is no AccountManager; there is
        // nothing to re-encrypt, so the new code is saved and the old file is discarded.
        if (currOperativeCode == null) {
            boolean success = setOperativeCode(operativeCode);
            if (success) deleteFile(PIN_MANAGER_FILE);
            return success;
        }
        if (currOperativeCode.compareTo(operativeCode) == 0) {
            return true;
        }

        AESUtilities newAes = new AESUtilities(operativeCode);
        AESUtilities oldAes = new AESUtilities(currOperativeCode);

        // The call at the start of this method rebuilt aes from the current code, so this read and
        // the PUK lookups below still decrypt with the old key.
        Map allPINs = find(EXTRA_PINS);
        if (allPINs != null) {
            for (Object btcode : allPINs.keySet()) {
                // PINs of a peripheral that has a PUK are encrypted with that PUK, not the
                // operative code, so only peripherals without one are re-encrypted.
                String pinKey = PUKForBtcode((String) btcode, CipherType.CipherTypeNone);
                Map pins = (Map) allPINs.get(btcode);
                if ((pinKey != null && !pinKey.isEmpty()) || pins == null) continue;
                for (Object pid : pins.keySet()) {
                    // The nested map is changed in place, and allPINs still references it, so the
                    // later upsert writes the re-encrypted values.
                    pins.put(pid, newAes.encrypt(oldAes.decrypt((String) pins.get(pid))));
                }
            }
        }

        Map allPUKs = find(EXTRA_PUKS);
        if (allPUKs == null) {
            LogHelperFacade.w(TAG, "No PUK saved");
            allPUKs = new HashMap<String, String>();
        }
        for (Object key : allPUKs.keySet()) {
            String puk = (String) allPUKs.get(key);
            // The field aes still holds the key from the current code that was read at the start
            // of this method, the same key as oldAes.
            puk = aes.decrypt(puk);
            puk = newAes.encrypt(puk);
            allPUKs.put(key, puk);
        }

        // PINs are written only if the PUK write succeeds. In file mode, deleteFile also clears
        // the in-memory keychain through its switch fall-through.
        boolean success = setOperativeCode(operativeCode);
        if (success) {
            deleteFile(PIN_MANAGER_FILE);
            success = upsert(EXTRA_PUKS, allPUKs);
            if (success && allPINs != null) success = upsert(EXTRA_PINS, allPINs);
        }
        return success;
    }

    /**
     * The account value is set to "" instead of removed, and hasOperativeCode treats that as no
     * code. When the test override is set, only the override is cleared.
     */
    public boolean removeOperativeCode() {

        if (PinManager.testOperativeCode != null) {
            PinManager.testOperativeCode = null;
            return true;
        }
        if (accountManager == null) {
            LogHelperFacade.e(TAG, "Account manager is NULL");
            return false;
        }
        Account account = stlFacade.getAppAccount();
        if (account == null) {
            LogHelperFacade.w(TAG, "Main account is NULL");
            return false;
        }
        accountManager.setUserData(account, EXTRA_OPERATIVE_CODE, "");
        return true;
    }

    /**
     * Resolves a btcode from the privilege target: the peripheral's own btcode, or the first
     * peripheral of a group. Other target types, or a missing target, leave btcode null, and
     * PUKForBtcode then returns "".
     */
    public String PUKForPrivilege(Privilege privilege, CipherType cipherType) {
        String btcode = null;
        if (Privilege.getTargetTypePeripheral().equals(privilege.getTargetType())) {
            Peripheral peripheral = privilege.peripheral();
            if (peripheral != null) {
                btcode = peripheral.getBtcode();
            }
        }
        else if (Privilege.getTargetTypeGroup().equals(privilege.getTargetType())) {
            PeripheralGroup peripheralGroup = privilege.peripheralGroup();
            if (peripheralGroup != null && !peripheralGroup.getPeripherals().isEmpty()) {
                PeripheralRef peripheralRef = peripheralGroup.getPeripherals().get(0);
                if (peripheralRef != null) {
                    btcode = peripheralRef.getBtcode();
                }
            }
        }
        return PUKForBtcode(btcode, cipherType);
    }

    /**
     * Checks the PUK on the peripheral model from STLFacade first. Only when that is empty does it
     * fall back to the stored map, where an empty ciphertext counts as absent.
     */
    public boolean hasPUKForBtcode(String btcode) {
        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "hasPUKForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Peripheral per = STLFacade.getInstance().getPeripheralWithBtcode(btcode);

        if (per != null && !TextUtils.isEmpty(per.getPuk())) return true;
        else {
            Map allPUKs = find(EXTRA_PUKS);
            if (allPUKs == null || allPUKs.size() == 0) return false;
            if (allPUKs.containsKey(btcode) == false) {
                return false;
            }
            String cipheredPUK = (String) allPUKs.get(btcode);
            return cipheredPUK != null && cipheredPUK.length() > 0;
        }
    }

    /**
     * A PUK can come from two sources: the peripheral model, where it is held in clear, or the
     * stored map, where it is AES-encrypted under the operative code. The result is "" for a bad
     * btcode, a missing operative code or no PUK map, and null when the map has no entry for this
     * btcode. PIN methods treat both results as no PUK.
     */
    public String PUKForBtcode(String btcode, CipherType cipherType) {
        String PUK = null;
        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "PUKForBtcode ILLEGAL ARGUMENT: btcode");
            return "";
        }

        Peripheral per = STLFacade.getInstance().getPeripheralWithBtcode(btcode);

        if (per != null && !TextUtils.isEmpty(per.getPuk())) {
            String perPuk = per.getPuk();
            // For a model PUK, CipherTypeXOR returns the clear value just as CipherTypeNone does.
            switch (cipherType) {
                case CipherTypeXOR:
                case CipherTypeNone:
                    return perPuk;
                case CipherTypeAES:
                    if (hasOperativeCode() == false) {
                        LogHelperFacade.w(TAG, "No operativeCode saved");
                        return "";
                    }
                    // Encrypts the clear model PUK with the operative-code cipher so the result
                    // has the same form as a stored PUK.
                    return aes.encrypt(perPuk);
            }
        } else {
            if (hasOperativeCode() == false) {
                LogHelperFacade.w(TAG, "No operativeCode saved");
                return "";
            }
            Map allPUKs = find(EXTRA_PUKS);
            if (allPUKs == null) {
                LogHelperFacade.w(TAG, "No PUK saved");
                return "";
            }
            String cipheredPUK = (String) allPUKs.get(btcode);
            if (cipheredPUK == null) {
                return null;
            }
            switch (cipherType) {
                case CipherTypeXOR:
                    String decryptedPUK = aes.decrypt(cipheredPUK);
                    // Decrypts the stored value, then applies XORData with the operative code, the
                    // reverse order of setPUK's XOR case.
                    PUK = GCommonUtilities.XORData(decryptedPUK, getOperativeCode());
                    break;
                case CipherTypeNone:
                    PUK = aes.decrypt(cipheredPUK);
                    break;
                case CipherTypeAES:
                    PUK = cipheredPUK;
                    break;
            }
        }
        return PUK;
    }

    /**
     * Stores one PUK per btcode and replaces any earlier one. The form of the input depends on
     * cipherType: None is clear text that is encrypted here, XOR is clear text that is XORed with
     * the operative code and then encrypted, and AES is ciphertext stored as given. An operative
     * code is required for every case.
     */
    public boolean setPUK(String clearPUK, String btcode, CipherType cipherType) {
        String cypheredPUK = null;

        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "setPUK LLEGAL ARGUMENT: btcode");
            return false;
        }
        if (clearPUK == null || clearPUK.isEmpty()) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: clearPUK");
            return false;
        }

        if (hasOperativeCode() == false) {
            LogHelperFacade.w(TAG, "No operativeCode saved");
            return false;
        }

        Map allPUKs = find(EXTRA_PUKS);
        if (allPUKs == null) {
            allPUKs = new HashMap<String, String>();
        }

        switch (cipherType) {
            case CipherTypeXOR:
                String puk = GCommonUtilities.XORData(clearPUK, getOperativeCode());
                cypheredPUK = aes.encrypt(puk);
                break;
            case CipherTypeNone:
                cypheredPUK = aes.encrypt(clearPUK);
                LogHelperFacade.d(TAG, "puk: " + cypheredPUK);
                break;
            case CipherTypeAES:
                cypheredPUK = clearPUK;
                break;
            default:
                break;
        }

        // Reached only if encryption yields null or the cipher type matches no case.
        if (cypheredPUK == null) {
            return false;
        }
        LogHelperFacade.w(TAG, "setPuk for btcode: " + btcode + " cipheredPuk: " + cypheredPUK);
        allPUKs.put(btcode, cypheredPUK);
        return upsert(EXTRA_PUKS, allPUKs);
    }

    /**
     * Success is returned without writing when there is no PUK map, so an already-absent PUK
     * counts as removed.
     */
    public boolean removePUKForBtcode(String btcode) {
        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "removePUKForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Map allPUKs = find(EXTRA_PUKS);
        if (allPUKs == null || allPUKs.size() == 0) {
            return true;
        }

        allPUKs.remove(btcode);
        return upsert(EXTRA_PUKS, allPUKs);
    }

    /**
     * True when the btcode has at least one pid entry, whatever its value.
     */
    public boolean hasPINForBtcode(String btcode) {
        if (btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "hasPINForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null || allPINs.size() == 0) return false;
        if (allPINs.containsKey(btcode) == false) {
            return false;
        }
        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null || allPINsForPeripheral.size() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * True only when the entry for this pid holds a non-empty ciphertext.
     */
    public boolean hasPINForBtcode(String btcode, String pid) {

        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "hasPINForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null || allPINs.size() == 0) return false;

        if (allPINs.containsKey(btcode) == false) {
            return false;
        }

        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null || allPINsForPeripheral.size() == 0) {
            return false;
        }

        String cipheredPIN = (String) allPINsForPeripheral.get(pid);
        return cipheredPIN != null && cipheredPIN.length() > 0;
    }

    /**
     * Number of pid entries stored for the btcode, or 0 when there are none.
     */
    public int countPINForBtcode(String btcode) {
        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null || allPINs.size() == 0) return 0;

        if (allPINs.containsKey(btcode) == false) {
            return 0;
        }

        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null) return 0;
        return allPINsForPeripheral.size();
    }

    /**
     * The key is the peripheral's clear PUK if one exists, otherwise the operative code, matching
     * the key choice in setPIN. Only one PIN is read: the first one the per-peripheral map's
     * iterator yields, so with several PINs the choice follows that map's iteration order.
     */
    public String PINForBtcode(String btcode, CipherType cipherType) {
        String clearPIN = null, cipheredPIN = null;
        String key = null;
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "PINForBtcode ILLEGAL ARGUMENT: key");
            return null;
        }

        key = PUKForBtcode(btcode, CipherType.CipherTypeNone);

        if (key == null || key.isEmpty()) {
            key = getOperativeCode();
        }

        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null) {
            allPINs = new HashMap<String, String>();
        }
        if (allPINs.containsKey(btcode) == false) {
            return null;
        }
        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null || allPINsForPeripheral.size() == 0) {
            return null;
        }
        Iterator pids = allPINsForPeripheral.keySet().iterator();
        while (pids.hasNext()) {
            String pid = (String) pids.next();
            cipheredPIN = (String) allPINsForPeripheral.get(pid);
            break;
        }

        // This local cipher hides the field aes, because PINs may be keyed by a PUK rather than
        // the operative code.
        AESUtilities aes = new AESUtilities(key);

        switch (cipherType) {
            case CipherTypeXOR:
                clearPIN = aes.decrypt(cipheredPIN);
                // Reverses setPIN's XOR case: decrypt first, then XORData with the same key.
                clearPIN = GCommonUtilities.XORData(clearPIN, key);
                break;
            case CipherTypeNone:
                clearPIN = aes.decrypt(cipheredPIN);
                break;
            case CipherTypeAES:
                clearPIN = cipheredPIN;
                break;
            default:
                break;
        }

        return clearPIN;
    }

    /**
     * Same key choice and decoding as the single-argument version, but the PIN is selected by pid
     * instead of taking the first entry.
     */
    public String PINForBtcode(String btcode, String pid, CipherType cipherType) {
        String clearPIN = null, cipheredPIN = null;
        String key = null;
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "PINForBtcode ILLEGAL ARGUMENT: key");
            return null;
        }
        if (TextUtils.isEmpty(pid)) {
            LogHelperFacade.e(TAG, "PINForBtcode ILLEGAL ARGUMENT: pid");
            return null;
        }

        key = PUKForBtcode(btcode, CipherType.CipherTypeNone);

        if (key == null || key.isEmpty()) {
            key = getOperativeCode();
        }

        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null) {
            allPINs = new HashMap<String, String>();
        }

        if (allPINs.containsKey(btcode) == false) {
            return null;
        }

        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null || allPINsForPeripheral.size() == 0) {
            return null;
        }

        cipheredPIN = (String) allPINsForPeripheral.get(pid);

        AESUtilities aes = new AESUtilities(key);

        switch (cipherType) {
            case CipherTypeXOR:
                clearPIN = aes.decrypt(cipheredPIN);
                clearPIN = GCommonUtilities.XORData(clearPIN, key);
                break;
            case CipherTypeNone:
                clearPIN = aes.decrypt(cipheredPIN);
                break;
            case CipherTypeAES:
                clearPIN = cipheredPIN;
                break;
        }

        return clearPIN;
    }

    /**
     * The PIN is keyed by the peripheral's clear PUK when one is known, otherwise by the operative
     * code. It must be read back while the same PUK state holds, because PINForBtcode chooses its
     * key the same way. For example, a PIN written before a PUK was stored is encrypted with the
     * operative code.
     */
    public boolean setPIN(String clearPIN, String btcode, String pid, CipherType cipherType) {
        String cypheredPIN = null;

        if (btcode == null || btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "setPIN ILLEGAL ARGUMENT: btcode");
            return false;
        }
        if (clearPIN == null || clearPIN.isEmpty()) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: cypheredPIN");
            return false;
        }

        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null) {
            allPINs = new HashMap<String, String>();
        }
        // Creates and attaches an empty per-peripheral map on first use, so the new pid lands
        // inside allPINs.
        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null) {
            allPINsForPeripheral = new HashMap<String, String>();
            allPINs.put(btcode, allPINsForPeripheral);
        }

        String puk = PUKForBtcode(btcode, CipherType.CipherTypeNone);
        if (puk == null || puk.isEmpty()) {
            puk = getOperativeCode();
        }

        AESUtilities aes = new AESUtilities(puk);

        switch (cipherType) {
            case CipherTypeXOR:
                cypheredPIN = GCommonUtilities.XORData(clearPIN, puk);
                cypheredPIN = aes.encrypt(cypheredPIN);
                break;
            case CipherTypeNone:
                cypheredPIN = aes.encrypt(clearPIN);
                break;
            case CipherTypeAES:
                cypheredPIN = clearPIN;
                break;
            default:
                break;
        }

        if (cypheredPIN == null) {
            return false;
        }
        allPINsForPeripheral.put(pid, cypheredPIN);
        return upsert(EXTRA_PINS, allPINs);
    }


    /**
     * The PIN id is the privilege's pin code id, or the privilege id when that is null.
     */
    public boolean removeKeyboardPIN(String btcode, Privilege priv) {
        if (priv == null) {

            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: privilege");
            return false;
        }
        String pid = priv.getPinCodeId();
        if (pid == null) {
            pid = priv.getId();
        }


        return removePINForBtcode(btcode, pid);
    }

    /**
     * Returns true without writing when the pid is absent. An empty map created below for an
     * unknown btcode is never saved, because removing from it yields null and the method returns
     * early.
     */
    public boolean removePINForBtcode(String btcode, String pid) {
        if (btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "removePINForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null) {
            allPINs = new HashMap<String, String>();
        }
        Map allPINsForPeripheral = (Map) allPINs.get(btcode);
        if (allPINsForPeripheral == null) {
            allPINsForPeripheral = new HashMap<String, String>();
            allPINs.put(btcode, allPINsForPeripheral);
        }
        Object removed = allPINsForPeripheral.remove(pid);
        if (removed == null) {
            return true;
        }
        allPINs.put(btcode, allPINsForPeripheral);
        return upsert(EXTRA_PINS, allPINs);
    }

    /**
     * Drops the whole per-peripheral entry; an absent btcode counts as success without a write.
     */
    public boolean removeAllPINsForBtcode(String btcode) {
        if (btcode.isEmpty()) {
            LogHelperFacade.e(TAG, "removeAllPINsForBtcode ILLEGAL ARGUMENT: btcode");
            return false;
        }
        Map allPINs = find(EXTRA_PINS);
        if (allPINs == null) {
            allPINs = new HashMap<String, String>();
        }
        Object removed = allPINs.remove(btcode);
        if (removed == null) {
            return true;
        }
        return upsert(EXTRA_PINS, allPINs);
    }

    /**
     * Transforms a value without touching storage. A null key falls back to the operative code.
     * CipherTypeXOR applies only XORData, with no AES. An input equal to its key returns null.
     */
    public String cypherPINWithPUK(final String _str, final String key, final CipherType cipherType) {
        String cypheredPIN = null;
        String keyToUse = key;

        if (_str == null) {
            return null;
        }
        if (key != null && _str.compareTo(key) == 0) {
            return null;
        }

        switch (cipherType) {
            case CipherTypeXOR:
                if (key == null) keyToUse = getOperativeCode();
                cypheredPIN = GCommonUtilities.XORData(_str, keyToUse);
                break;
            case CipherTypeNone:
                cypheredPIN = _str;
                break;
            case CipherTypeAES:
                if (key == null) keyToUse = getOperativeCode();
                AESUtilities aes = new AESUtilities(keyToUse);
                cypheredPIN = aes.encrypt(_str);
                break;
            default:
                return null;
        }
        return cypheredPIN;
    }

    /**
     * Reverses cypherPINWithPUK with the same key rules: XOR applies XORData again, AES decrypts,
     * and None returns the input unchanged.
     */
    public String decypherPINWithPUK(String _str, String key, CipherType cipherType) {
        String clearPIN = null;
        String keyToUse = key;

        if (_str == null) {
            return null;
        }
        if (key != null && _str.compareTo(key) == 0) {
            return null;
        }

        switch (cipherType) {
            case CipherTypeXOR:
                if (key == null) keyToUse = getOperativeCode();
                key = GCommonUtilities.XORData(_str, keyToUse);
                clearPIN = key;
                break;
            case CipherTypeNone:
                clearPIN = _str;
                break;
            case CipherTypeAES:
                if (key == null) keyToUse = getOperativeCode();
                AESUtilities aes = new AESUtilities(keyToUse);
                clearPIN = aes.decrypt(_str);
                break;
            default:
                return null;
        }
        return clearPIN;
    }

    /**
     * Draws uniformly from 0 to 10^digit-1 and zero-pads the result. For example, digit 4 gives
     * maxLimit 9999, nextInt(10000), and 42 formats as "0042". For digit 10 or more, the int cast
     * saturates at Integer.MAX_VALUE, so codes no longer cover the full range.
     */
    public String generateRandomCode(int digit) {
        int maxLimit = (int) Math.pow(10.0, digit) - 1;
        Random random = new SecureRandom();
        int randomInt = random.nextInt(maxLimit + 1);
        return String.format("%0" + digit + "d", randomInt);
    }
    
    /**
     * Equivalent to generateRandomCode(4).
     */
    public String generateRandom4DigitCode() {
        Random random = new SecureRandom();
        int code = random.nextInt(10000);
        return String.format("%04d", code);
    }

    /**
     * Returns up to numberOfPINS distinct codes, but stops after numberOfPINS+30 draws, so the
     * list can be shorter. For example, asking for 15 one-digit codes returns at most 10, because
     * only 10 values exist.
     */
    public List<String> generatePinList (int numberOfPINS, int digits) {
        List<String> pinList = new ArrayList<>();
        int validPINS = 0;
        if (numberOfPINS == 0) return pinList;
        for (int i = 0; i < numberOfPINS + 30; i++) {
            String code = generateRandomCode(digits);
            if (pinList.contains(code) == false) {
                pinList.add(code);
                validPINS++;
            }
            if (validPINS == numberOfPINS) {
                break;
            }
        }
        return pinList;
    }

    /**
     * Returns a 256-bit AES key, or null when key generation throws.
     */
    private SecretKey generateRandomAESKey() {
        KeyGenerator keyGen = null;
        SecretKey aesKey = null;
        try {
            keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            aesKey = keyGen.generateKey();
        } catch (Exception e) {
        }
        return aesKey;
    }

    /**
     * The file key is the first 16 bytes of the SHA-1 string of the operative code. A shorter
     * string makes arraycopy throw, which is caught and yields null.
     */
    private byte[] preparePassword() {
        try {
            String sha1 = GCommonUtilities.SHA1(getOperativeCode());
            byte[] vhash = sha1.getBytes();
            byte[] key = new byte[16];
            System.arraycopy(vhash, 0, key, 0, key.length);
            return key;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the whole file, decrypts it with the key derived from the operative code, and parses
     * it with Gson. Context and operative code are required even when extStorage is set. Any
     * failure returns null, so upsert and remove call pinFileExists to tell a missing file from an
     * unreadable one.
     */
    protected <T> T parseFile(Class<T> modelClass, String filename) {
        if (modelClass == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: modelClass");
            return null;
        }
        if (filename == null || filename.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: file");
            return null;
        }
        String password = getOperativeCode();
        if (password == null || password.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: password");
            return null;
        }

        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: context");
            return null;
        }

        try {
            FileInputStream fi;
            // extStorage takes precedence, and the filename argument is then ignored.
            if (extStorage != null) {
                fi = new FileInputStream(extStorage);
            } else {
                fi = context.openFileInput(filename);
            }
            byte[] key = preparePassword();
            AESUtilities aes = new AESUtilities(key);
            String jsonString;
            try {
                jsonString = aes.decrypt(FileUtils.convertStreamToString(fi));
            } finally {
                fi.close();
            }
            Gson gson = new Gson();
            return gson.fromJson(jsonString, modelClass);
        } catch (FileNotFoundException e) {
            LogHelperFacade.w(TAG, "No pins set, file not found");
            return null;
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Replaces the file contents completely with the encrypted JSON: MODE_PRIVATE truncates the
     * private file, and a new FileOutputStream truncates extStorage. The ciphertext string is
     * written in the platform default charset, matching how parseFile reads it back.
     */
    protected <T> boolean writeModelToFile(T model, Class<T> modelClass, String filename) {
        if (modelClass == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: modelClass");
            return false;
        }
        if (model == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: model");
            return false;
        }
        if (filename == null || filename.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: file");
            return false;
        }
        String password = getOperativeCode();
        if (password == null || password.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: password");
            return false;
        }

        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: context");
            return false;
        }

        try {

            FileOutputStream fo;
            if (extStorage != null) {
                fo = new FileOutputStream(extStorage);
            } else {
                fo = context.openFileOutput(filename, Context.MODE_PRIVATE);
            }
            Gson gson = new Gson();
            String json = gson.toJson(model, modelClass);
            byte[] key = preparePassword();
            AESUtilities aes = new AESUtilities(key);
            json = aes.encrypt(json);
            fo.write(json.getBytes());
            fo.close();
            return true;
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "Exception", e);
            return false;
        }
    }

    /**
     * In file mode, both maps are removed and the file is deleted; the switch then falls through
     * to clear the in-memory keychain as well. The operative code is cleared last, because reading
     * and writing the file requires it.
     */
    public void clearAll() {
        switch (serializationType) {
            case SerializationTypeFile:
                removeAllPINs();
                removeAllPUKs();
                deleteFile(PIN_MANAGER_FILE);
            case SerializationTypeInMemory:
                inMemoryKeychain.clear();
        }
        removeOperativeCode();

    }
    /**
     * Deletes extStorage when set, otherwise the named private file. A missing context raises an
     * exception that is caught and logged. The switch falls through, so the in-memory keychain is
     * cleared in both modes.
     */
    @SuppressWarnings("unused")
	private void deleteFile(String file) {
        switch (serializationType) {
            case SerializationTypeFile:
                try {
                    File extStorage = this.extStorage;
                    if (extStorage != null) {
                        extStorage.delete();
                    } else {
                        context.deleteFile(file);
                    }
                } catch (Exception e) {
                    LogHelperFacade.e(TAG, "Exception", e);
                }
            case SerializationTypeInMemory:
                inMemoryKeychain.clear();
        }
    }

    public boolean removeAllPUKs() {
        return remove(EXTRA_PUKS);
    }

    public boolean removeAllPINs() {
        return remove(EXTRA_PINS);
    }

    /**
     * In file mode, the whole file is decrypted and parsed on every call, and a fresh map comes
     * back for callers to change and pass to upsert. In memory mode, the stored map itself is
     * returned, so changes to it apply immediately. Null means no file, an unreadable file or no
     * entry for the key.
     */
    private Map find(String key) {
        switch (serializationType) {
            case SerializationTypeFile:
                // With a raw HashMap class, Gson builds generic nested maps and strings; the
                // declared generic types are not checked at run time.
                HashMap<String, HashMap<String, HashMap<String, String>>> map = parseFile(HashMap.class, PIN_MANAGER_FILE);
                if (map == null) return null;
                return map.get(key);

            case SerializationTypeInMemory:
                return (HashMap) inMemoryKeychain.get(key);

            default:
                return null;
        }
    }

    /**
     * A file counts as present only if it is non-empty; File.length() is 0 for a file that does
     * not exist.
     */
    private boolean pinFileExists() {
        if (extStorage == null && context == null) return false;
        File file = extStorage != null ? extStorage : context.getFileStreamPath(PIN_MANAGER_FILE);
        return file.length() > 0;
    }

    /**
     * Read-modify-write of the whole stored map. If the file exists but cannot be parsed, for
     * example under a different operative code, the method returns false instead of overwriting it
     * with a map holding only this key. In memory mode, the map is stored by reference.
     */
    public boolean upsert(String key, Map dict) {
        switch (serializationType) {
            case SerializationTypeFile:
                HashMap map = parseFile(HashMap.class, PIN_MANAGER_FILE);
                if (map == null) {
                    if (pinFileExists()) return false;
                    map = new HashMap<String, HashMap<String, HashMap<String, String>>>();
                }
                map.put(key, dict);
                return writeModelToFile(map, HashMap.class, PIN_MANAGER_FILE);

            case SerializationTypeInMemory:
                inMemoryKeychain.put(key, dict);
                return true;

            default:
                return false;
        }
    }

    /**
     * Uses the same guard as upsert, so an unreadable existing file is left untouched and false is
     * returned.
     */
    public boolean remove(String key) {
        switch (serializationType) {
            case SerializationTypeFile:
                HashMap<String, HashMap<String, HashMap<String, String>>> map = parseFile(HashMap.class, PIN_MANAGER_FILE);
                if (map == null) {
                    if (pinFileExists()) return false;
                    map = new HashMap<String, HashMap<String, HashMap<String, String>>>();
                }
                map.remove(key);
                return writeModelToFile(map, HashMap.class, PIN_MANAGER_FILE);
            case SerializationTypeInMemory:
                inMemoryKeychain.remove(key);
                return true;
            default:
                return false;
        }
    }

    /**
     * Decides what to delete from the peripheral's privileges by group tag. Guest deletes the PIN
     * whose pid is the guest privilege id. Owner without Administrator deletes the owner's PIN and
     * then the PUK, returning only the PUK result. Administrator without Owner deletes only the
     * PUK. Both roles, or neither, return false.
     */
    public boolean deletePinOrPukForPeripheral(Peripheral peripheral) {
        if (peripheral == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheral is null");
            return false;
        }

        if (peripheral.getPrivileges().size() == 0) {
            LogHelperFacade.e(TAG, "no privileges for "+peripheral.getBtcode());
            return false;
        }
        
        Privilege guestPrivilege = peripheral.getPrivilegeForGroupTag(GroupTags.Guest.getValue());
        if (guestPrivilege != null && guestPrivilege.getId() != null) {
            return removePINForBtcode(peripheral.getBtcode(), guestPrivilege.getId());
        }
        
        Privilege ownerPrivilege = peripheral.getPrivilegeForGroupTag(GroupTags.Owner.getValue());
        Privilege adminPrivilege = peripheral.getPrivilegeForGroupTag(GroupTags.Administrator.getValue());

        if (ownerPrivilege != null && ownerPrivilege.getId() != null && adminPrivilege == null) {
            removePINForBtcode(peripheral.getBtcode(), ownerPrivilege.getId());
            return removePUKForBtcode(peripheral.getBtcode());
        }else if (adminPrivilege != null && adminPrivilege.getId() != null && ownerPrivilege == null) {
            return removePUKForBtcode(peripheral.getBtcode());
        }

        return false;


    }
}
