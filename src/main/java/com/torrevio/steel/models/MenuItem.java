/*
 * Holds one menu entry's fields, which are set by direct public assignment. It resolves the
 * entry's display text by looking up the title as a string resource name.
 */
package com.torrevio.steel.models;

import android.content.Context;

import com.torrevio.steel.utilities.GCommonUtilities;

import java.util.Map;

public class MenuItem  {
    public String title;
    public String id;
    public String icon;
    public String selected_icon;
    public Map<String, String> userInfo;
    public String controller;
    public String background_color = null;
    public String segue;


    public String getLocalizedMenuString(Context ctx)
    {
        String str = this.title;
        // A result above zero counts as a found resource. Otherwise the raw title is returned
        // unchanged.
        int resId = GCommonUtilities.getResourceId(ctx.getResources(), this.title, "string", ctx.getPackageName());
        if (resId > 0) {
            str = ctx.getString(resId);
        }
        return str;
    }
}
