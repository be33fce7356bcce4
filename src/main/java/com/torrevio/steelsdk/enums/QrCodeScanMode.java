/*
 * Lists the kinds of QR code scan and converts them to and from fixed integer codes. The codes do
 * not follow declaration order: INSTALLER is code 0 but ordinal 1.
 */
package com.torrevio.steelsdk.enums;

public enum QrCodeScanMode {
    UNKNOWN,
    INSTALLER,
    ACTIVATE_PRODUCT,
    SCAN_TO_OPEN,
    WEB_LOGIN,
    BADGE,
    ASSOCIATE;

    public final static String TAG = QrCodeScanMode.class.getSimpleName();

    public int toInt()
    {
        switch (this)
        {
            case INSTALLER:
                return 0;
            case ACTIVATE_PRODUCT:
                return 1;
            case SCAN_TO_OPEN:
                return 2;
            case WEB_LOGIN:
                return 3;
            case BADGE:
                return 4;
            case ASSOCIATE:
                return 5;
        }
        // UNKNOWN is the only value that reaches here, so it maps to -1.
        return -1;
    }

    public static QrCodeScanMode fromInt(int value)
    {
            switch (value)
            {
                case 0:
                    return INSTALLER;
                case 1:
                    return ACTIVATE_PRODUCT;
                case 2:
                    return SCAN_TO_OPEN;
                case 3:
                    return WEB_LOGIN;
                case 4:
                    return BADGE;
                case 5:
                    return ASSOCIATE;
                // Any code outside 0 to 5, including -1, gives UNKNOWN, so UNKNOWN survives a
                // round trip through toInt and fromInt.
                default:
                    return UNKNOWN;
            }
    }
}
