/*
 * Init states; CemoPeripheral maps status bytes 0x00–0x02 and 0x10–0x13 to them explicitly, not by
 * ordinal.
 */
package com.torrevio.ble.peripherals.cemo;

public enum CemoInitStatus {
   InitStatusNotInitialized,
   InitStatusReady,
   InitStatusInitializing,
   InitStatusErrorDoorNotClosed,
   InitStatusErrorKeyInserted,
   InitStatusErrorMoving,
   InitStatusErrorLimitReached
}
