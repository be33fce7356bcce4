/*
 * Deprecated holder exposing a SkuDetails list as a public field, with toString printing it. The
 * constructor keeps the passed list itself, so later changes to that list show here.
 */
package com.torrevio.steel.viewmodels;

import com.torrevio.steel.billing.SkuDetails;

import java.util.ArrayList;

@Deprecated
public class PurchaseItems {
    private static final String TAG = PurchaseItems.class.getSimpleName();

    public ArrayList<SkuDetails> list;

    public PurchaseItems(ArrayList<SkuDetails> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Purchase Items{" +
                "list=" + list +
                '}';
    }
}
