/*
 * Data holder for a purchasable item, with per-platform ids, timestamps stored as text, a coupon
 * type and its feature privileges.
 */
package com.torrevio.steel.network.models;

import java.util.List;

@SuppressWarnings("unused")
public class PurchasableItem
{
    public String id;
    public String android_id;
    public String ios_id;
    public String web_id;
    public String insert_time;
    public String edit_time;
    public String name;
    public String coupon_type;
    public String products_company_tag;
    public List<FeaturePrivilege> features;
}
