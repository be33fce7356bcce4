package com.torrevio.steel.billing;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A store product as the app store describes it, kept in Realm by its sku.
 */
public class SkuDetails extends RealmObject {

    @PrimaryKey
    private String mSku;

    private String mItemType;

    private String mType;

    private String mPrice;

    private String mTitle;

    private String mDescription;

    private String mJson;

    public SkuDetails() {
    }

    public String getSku() {
        return mSku;
    }
}
