/*
 * Decodes an in/out status reply into four flags. The lock bit is read from byte 2, and the cart,
 * cart-lock and door bits from byte 3.
 */
package com.torrevio.ble.peripherals.ufoe;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class UFOeStatus extends BleResult {

	public boolean lockStatus;
	public boolean cartStatus;
	public boolean cartLockStatus;
	public boolean doorStatus;
	
	public UFOeStatus()
	{
	}
	
	public UFOeStatus(ByteBuffer buffer)
	{
		((Buffer) buffer).position(2);

		byte lock = buffer.get();
		lockStatus = ((lock & 1) != 0);
		
		byte status = buffer.get();
		cartStatus = 0 != (status & 0x01);
		cartLockStatus = 0 != (status & 0x02);
		// Inverted: status byte 0x03 gives doorStatus true, while 0x07 gives false.
		doorStatus = 0 == (status & 0x04);//tirare al contrario
	}
}
