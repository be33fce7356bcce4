package com.torrevio.ble.peripherals.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** A PIN and its time slots read back from the forms they are written in: the lock's record and JSON. */
@RunWith(RobolectricTestRunner.class)
public class SteelPinCodingTest {

    @Test
    public void pinRecordReadsBackItsCodeCountAndValidity() {
        SteelPeripheralPin1 pin = SteelPeripheralPin1.defaultPin();
        pin.code = "123456";
        pin.count = 5;
        pin.validCode = false;

        SteelPeripheralPin1 read = SteelPeripheralPin1.pinWithData(pin.toData());

        assertEquals("123456", read.code);
        assertEquals(5, read.count);
        assertFalse(read.validCode);
    }

    @Test
    public void timeSlotReadsBackItsTimesFromItsJson() {
        SteelPinTimeSlot slot = new SteelPinTimeSlot(new Date(1706605200000L), new Date(1706634000000L));

        SteelPinTimeSlot read = new SteelPinTimeSlot(slot.toJSON());

        assertEquals(slot.beginTime, read.beginTime);
        assertEquals(slot.endTime, read.endTime);
    }
}
