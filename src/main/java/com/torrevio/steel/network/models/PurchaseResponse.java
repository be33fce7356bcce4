package com.torrevio.steel.network.models;

/**
 * Holds only the coupon type from a purchase reply.
 */
public class PurchaseResponse {
    public String coupon_type;

    @Override
    public String toString() {
        return "Purchase{" +
                "coupon_type=" + coupon_type + "}";
    }
}
