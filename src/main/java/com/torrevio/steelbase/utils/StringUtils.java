/*
 * Static string helpers: a case-insensitive substring test, and four comparisons of dotted version
 * strings turned into integers.
 */
package com.torrevio.steelbase.utils;

public class StringUtils {

    public static boolean containsIgnoreCase(String str, String searchStr) {
        // An empty search string counts as found, even in an empty string.
        if (searchStr.length() == 0) {
            return true;
        }
        char toChar1 = Character.toLowerCase(searchStr.charAt(0));
        char toChar2 = Character.toUpperCase(searchStr.charAt(0));

        // Scans candidate start positions from the last one backwards, running regionMatches only
        // where the first character matches in either case. If searchStr is longer than str the
        // loop never runs and the result is false.
        for (int i = str.length() - searchStr.length(); i >= 0; i--) {
            char fromChar = str.charAt(i);
            if ((fromChar == toChar1) || (fromChar == toChar2)) {
                if (str.regionMatches(true, i, searchStr, 0, searchStr.length())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean greater(String current, String compared) {
        // Dots are removed and the rest is parsed as one int, so "2.1.3" against "2.0.9" compares
        // 213 with 209. Any other non-digit throws NumberFormatException.
        int compId = Integer.parseInt(compared.replace(".", ""));
        int intVal = Integer.parseInt(current.replace(".", ""));
        return intVal > compId;
    }

    public static boolean greaterOrEqual(String current, String compared) {
        int compId = Integer.parseInt(compared.replace(".", ""));
        int intVal = Integer.parseInt(current.replace(".", ""));
        return intVal >= compId;
    }

    public static boolean lesser(String current, String compared) {
        int compId = Integer.parseInt(compared.replace(".", ""));
        int intVal = Integer.parseInt(current.replace(".", ""));
        return intVal < compId;
    }

    public static boolean lesserOrEqual(String current, String compared) {
        int compId = Integer.parseInt(compared.replace(".", ""));
        int intVal = Integer.parseInt(current.replace(".", ""));
        return intVal <= compId;
    }

}
