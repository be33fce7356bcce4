/*
 * Decodes a lock status frame into four flags read from bytes 2 and 3; byte 2 means locked only
 * when it equals exactly 1.
 */
package com.torrevio.ble.peripherals.lock;

public class LockStatus {
	public boolean lockStatus;
	public boolean doorStatus;
	public boolean doorKnobStatus;
	public boolean electromagnetStatus;
    
	public LockStatus(byte[] data) {
	   // Frames shorter than four bytes leave all four flags false.
	   if (data.length < 4) return;

	   this.lockStatus = (1 == data[2]);
	   this.doorStatus = (0 !=(data[3] & 0x01));
	   this.doorKnobStatus = (0 !=(data[3] & 0x02));
	   this.electromagnetStatus = (0 !=(data[3] & 0x04));
   }
}
