/*
 * Looks up an Android resource ID by name, type and package.
 */
package com.torrevio.ble.utils;

import android.content.res.Resources;

public class CommonUtilities {
    private final static String TAG = CommonUtilities.class.getSimpleName();

    public static int getResourceId(Resources resources, String resource_name, String resource_type, String packageName) {
        // -1 marks a thrown exception, while a lookup that simply finds nothing gets 0 back from
        // getIdentifier.
        int id = -1;
        try {
            id = resources.getIdentifier(resource_name, resource_type, packageName);
        } catch (Exception e) {
            LogHelperLib.e(TAG, "cannot get resource name " + resource_type, e);
        }
        return id;
    }
}
