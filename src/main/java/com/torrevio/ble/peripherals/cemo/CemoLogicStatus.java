/*
 * Logic modes; CemoPeripheral maps status bytes 0x00–0x03 to them in this order.
 */
package com.torrevio.ble.peripherals.cemo;

public enum CemoLogicStatus {
   LogicStatusNotInitialized,
   LogicStatusNotReset,
   LogicStatusDayMode,
   LogicStatusNightMode
}
