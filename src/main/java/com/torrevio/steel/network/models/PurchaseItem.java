/*
 * One purchase: the bought item's ids per platform and the nested item itself, the coupon,
 * consumed quantity, OS and transaction code. Insert time is text, while expire time is an
 * Integer.
 */
package com.torrevio.steel.network.models;

/**
 * Data class for purchases.
 **/
@SuppressWarnings("unused")
public class PurchaseItem
{
    public String id;
    public String purchasable_item_id;
    public String purchasable_item_ios_id;
    public String purchasable_item_web_id;
    public String purchasable_item_android_id;
    public String coupon_id;
    public String coupon_code;
    public PurchasableItem purchasable_item;
    public Integer consumed_quantity;
    public String insert_time;
    public Integer expire_time;
    public String os;
    public String name;
    public String transaction_code;
}
