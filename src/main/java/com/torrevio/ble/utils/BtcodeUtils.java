/*
 * Converts between 12-character codes and colon-separated Bluetooth addresses, and derives a
 * six-character half code. toBtAddress only accepts codes that pass isBtcodeValid, which checks
 * length and the absence of lowercase letters; toBtcode goes the other way by stripping colons and
 * uppercasing.
 */
package com.torrevio.ble.utils;

import android.text.TextUtils;

public class BtcodeUtils {

    /**
     * Only lowercase letters fail; digits, uppercase letters and punctuation all pass, so
     * "GHIJKLMNOPQR" counts as valid.
     */
    private static boolean isAllUpperCase(String str) {
        for (char c : str.toCharArray()) {
            if (Character.isLetterOrDigit(c) && Character.isLowerCase(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBtcodeValid(String btcode) {
        return (btcode != null && btcode.length() == 12 && isAllUpperCase(btcode));
    }

    public static String toBtAddress(String btcode) {
        if (btcode == null || !isBtcodeValid(btcode)) return null;
        // This is only a capacity hint: 12 + 6 + 1 = 19, while "A1B2C3D4E5F6" becomes the
        // 17-character "A1:B2:C3:D4:E5:F6".
        int sl = btcode.length() + btcode.length() / 2 + 1;
        StringBuilder sb = new StringBuilder(sl);
        String glue = "";
        for (int i = 0; i < btcode.length(); i += 2) {
            sb.append(glue).append(btcode.substring(i, Math.min(i + 2, btcode.length())));
            glue = ":";
        }
        return sb.toString();
    }

    public static String fromBtAddress(String address) {
        return address.replace(":", "");
    }

    public static String toBtcode(String mac_address) {
        return TextUtils.isEmpty(mac_address) ? null : fromBtAddress(mac_address).toUpperCase();
    }

    public static String toHalfBtcode(String btcode) {
        if (TextUtils.isEmpty(btcode)) return "";
        // A null or empty code yields "", and any length other than 12 is returned unchanged;
        // otherwise the last six characters are kept.
        if (btcode.length() != 12) return btcode;
        return btcode.substring(6, 12);
    }

    public static String halfBtcodeFromMajorMinor(short major, short minor) {
        // The short operands widen to int, so major 12 and minor 34 give 120034, hex "1D4E2",
        // padded to "01D4E2"; %6s only pads, so larger or negative sums give more than six digits.
        String low = String.format("%x", major * 10000 + minor).toUpperCase();
        return String.format("%6s", low).replace(' ', '0');
    }
}
