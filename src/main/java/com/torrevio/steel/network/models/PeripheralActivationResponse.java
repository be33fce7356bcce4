/*
 * Holds a Peripheral and a Coupon side by side behind plain getters and setters. No constructor
 * sets them, so both start null.
 */
package com.torrevio.steel.network.models;

public class PeripheralActivationResponse {

	Peripheral peripheral;
	Coupon coupon;

	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public Peripheral getPeripheral() {
		return peripheral;
	}

	public void setPeripheral(Peripheral peripheral) {
		this.peripheral = peripheral;
	}
}
