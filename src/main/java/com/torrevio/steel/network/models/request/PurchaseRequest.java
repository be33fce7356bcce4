/*
 * Request body describing a purchase: peripheral identifiers, user, coupon, product and purchase
 * token.
 */
package com.torrevio.steel.network.models.request;

public class PurchaseRequest {
    public String btcode;
    public String user_id;
    public String coupon_code;
    public String peripheral_id;
    public String peripheral_type_code;
    public String product_identifier;
    public String purchase_token;
}
