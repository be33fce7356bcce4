/*
 * Request body that holds only a coupon type string.
 */
package com.torrevio.steel.network.models.request;

public class CouponRequest {
    public String type;
}
