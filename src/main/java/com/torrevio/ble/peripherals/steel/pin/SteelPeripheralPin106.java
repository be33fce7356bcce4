/*
 * Converts a PIN record, held in public fields, between a fixed 32-byte binary record and a JSON
 * string. pinWithData and toData share one layout: a 16-bit flag word, code bytes, a count byte
 * and a first date range, then either seven per-weekday time slots or two more date ranges plus
 * three time slots, chosen by the pin mode. flagToBools and flagToInt map the flag word to and
 * from the boolean and enum fields, and toData rebuilds it from those fields each time.
 * pinWithJsonString and toJSON do the same with JSON, storing each flag as 0 or 1 under a FLAGn
 * key and dates as seconds since the epoch.
 */
package com.torrevio.ble.peripherals.steel.pin;

import com.torrevio.ble.peripherals.steel.SteelPinTimeSlot;
import com.torrevio.ble.peripherals.steel.SteelPinWeekday;
import com.torrevio.ble.peripherals.steel.SteelPinWeekdayTimeSlot;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the code field, which holds the PIN code decoded from and encoded into the binary
 * record.
 */
public class SteelPeripheralPin106 extends SteelPeripheralPin {

	/**
	 * Written under the REV key by toJSON and defaultFlags; pinWithJsonString does not read it
	 * back.
	 */
	public final static String REVISION = "106";

	private static final String TAG = "SteelPeripheralPin1";

	/**
	 * Stored only as bit 12 of the flag word and as FLAG12 in JSON; no code here branches on it.
	 */
	public enum PinTimePeriodMode {PinTimePeriodModeDaily, PinTimePeriodModeWeekly}
	/**
	 * PinModeDaily switches both encodings to seven per-weekday slots; PinMode3Periods uses the
	 * second and third date ranges and three shared time slots instead.
	 */
	public enum PinMode {PinMode3Periods, PinModeDaily}

	/**
	 * Days whose bits are set in the flag word (bits 5 to 11); in daily mode a decoded pin also
	 * lists every day that has a slot in timeSlots.
	 */
	public ArrayList<SteelPinWeekday> weekdays = new ArrayList<>();

	/**
	 * Used only in daily mode; a day without an entry is encoded as a zero word.
	 */
	public HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot> timeSlots = new HashMap<>();

	/**
	 * Raw signed byte. A JSON count above 127 comes back negative after the byte cast, and toJSON
	 * writes it in that signed form.
	 */
	public byte count;

	public boolean countEnabled, period1Enabled, period2Enabled, period3Enabled, denyAccessories, invalidCode;

	public PinMode pinMode = PinMode.PinMode3Periods;

	public PinTimePeriodMode timePeriodsMode = PinTimePeriodMode.PinTimePeriodModeDaily;

	/**
	 * Packed form of the booleans and modes. It matches the public fields only right after
	 * pinWithData or toData, because setting a field does not update it.
	 */
	private short flag;

	/**
	 * The period 1 dates are encoded in both pin modes; the period 2 and 3 dates and all three
	 * time slots only in three-period mode.
	 */
	public Date period1BeginDate;
	public Date period1EndDate;
	public SteelPinTimeSlot period1TimeSlot;

	public Date period2BeginDate;
	public Date period2EndDate;
	public SteelPinTimeSlot period2TimeSlot;

	public Date period3BeginDate;
	public Date period3EndDate;
	public SteelPinTimeSlot period3TimeSlot;

	/**
	 * Re-creates the collections that the field initializers already made, so each instance starts
	 * with no weekdays and no slots.
	 */
	public SteelPeripheralPin106() {
		weekdays = new ArrayList<>();
		timeSlots = new HashMap<>();
		invalidCode = false;
	}

	public static SteelPeripheralPin106 defaultPin() {
		return new SteelPeripheralPin106();
	}

	/**
	 * Each FLAGn key names the bit n that the same setting occupies in the flag word; for example,
	 * FLAG13 and bit 13 both hold denyAccessories.
	 */
	private static final String kCountEnabledKey =      "FLAG1",
						 		kPeriod1EnabledKey =    "FLAG2",
						 		kPeriod2EnabledKey =    "FLAG3",
						 		kPeriod3EnabledKey =    "FLAG4",
						 		kTimeSlotsKey =         "timeSlots",
						 		kDenyAccessoriesKey =   "FLAG13",
						 		kInvalidCodeKey =       "FLAG15",
						 		kPinModeKey =           "FLAG0",
						 		kTimePeriodsModeKey =   "FLAG12",
						 		kCountKey =             "COUNT",
						 		kINIT1Key =             "INIT1",
						 		kEND1Key =              "END1",
						 		kINIT2Key =             "INIT2",
						 		kEND2Key =              "END2",
						 		kINIT3Key =             "INIT3",
						 		kEND3Key =              "END3",
						 		kTIME1Key =             "TIME1",
						 		kTIME2Key =             "TIME2",
						 		kTIME3Key =             "TIME3",
						 		kRevisionDocKey =       "REV";

	/**
	 * Keeps only the low 32 bits of value, so 4294967295 is written as the same four bytes as -1.
	 */
	public static void putUnsignedInt(ByteBuffer buffer, long value) {
		buffer.putInt((int)(value & 0xffffffffL));
	}

	/**
	 * Masking widens to long without sign extension, so the bytes FF FF FF FF read back as
	 * 4294967295 rather than -1.
	 */
	public static long getUnsignedInt(ByteBuffer buffer) {
		return buffer.getInt() & 0xffffffffL;
	}

	/**
	 * Builds a plain slot with no weekday; the Monday argument is ignored because hasWeekDay is
	 * false.
	 */
	private static SteelPinTimeSlot timeSlotFromInt(short timeSlotInt) {
		return SteelPeripheralPin106.timeSlotFromIntWeekday(timeSlotInt, SteelPinWeekday.PinWeekdayMonday, false);
	}

	public static SteelPinTimeSlot timeSlotFromInt(short timeSlotInt, SteelPinWeekday weekday) {
		return SteelPeripheralPin106.timeSlotFromIntWeekday(timeSlotInt, weekday, true);
	}

	/**
	 * Both ends get today's date, since only the time fields of a Calendar taken from the current
	 * moment are set, and milliseconds keep that moment's value. Example: 0x2A5A gives 42 × 600 =
	 * 25200 s, which is 07:00, and 90 × 600 = 54000 s, which is 15:00. A byte above 143 reaches 24
	 * h or more and rolls into the next day, because Calendar is lenient by default.
	 */
	private static SteelPinTimeSlot timeSlotFromIntWeekday(short timeSlotInt, SteelPinWeekday weekday, boolean hasWeekDay) {

		// High byte is the start, low byte the end, both in 10-minute units
		int initSec = (timeSlotInt >> 8) & 0xFF, endSec = timeSlotInt & 0xFF;

		// The 0xFF mask applied after the shift undoes the sign extension of a negative short, so
		// both values are 0 to 255 units before being scaled to seconds.
		initSec *= 10 * 60;
		endSec *= 10 * 60;

		Calendar calendar = Calendar.getInstance();

		int initHour = (int) Math.round(Math.floor(initSec / 3600));
		int initMin = (int) Math.round(Math.floor(initSec / 60 % 60));
		int initSecond = initSec % 60;

		calendar.set(Calendar.HOUR_OF_DAY, initHour);
		calendar.set(Calendar.MINUTE, initMin);
		calendar.set(Calendar.SECOND, initSecond);

		// getTime takes a snapshot of the start before the same calendar is reused for the end
		// time.
		Date initTime = calendar.getTime();

		int endHour = (int) Math.round(Math.floor(endSec / 3600));
		int endMin = (int) Math.round(Math.floor(endSec / 60 % 60));
		int endSecond = endSec % 60;

		calendar.set(Calendar.HOUR_OF_DAY, endHour);
		calendar.set(Calendar.MINUTE, endMin);
		calendar.set(Calendar.SECOND, endSecond);

		Date endTime = calendar.getTime();

		// Returns the weekday subclass only when called through the public overload; the caller
		// still receives it typed as SteelPinTimeSlot.
		return hasWeekDay ? new SteelPinWeekdayTimeSlot(initTime, endTime, weekday) : new SteelPinTimeSlot(initTime, endTime);
	}

	/**
	 * Decodes a packed date word to that date at 00:00:00.
	 */
	public static Date dateFromShort(short dateInt) {
		return dateFromShort(dateInt, 0);
	}

	/**
	 * minute is doubled into seconds before it is split into hours, minutes and seconds; for
	 * example, 1800 gives 3600 s, which is 01:00:00.
	 */
	public static Date dateFromShort(int dateInt, int minute) {

		Calendar calendar = Calendar.getInstance();

		// Bits 0-6: year since 2000, bits 7-10: month, bits 11+: day of month
		calendar.set(Calendar.YEAR, ((dateInt & 0x7F) + 2000));
		// Calendar months are zero-based, hence the minus one. Example: 31128 = (15<<11) + (3<<7)
		// + 24 decodes to 15 March 2024.
		calendar.set(Calendar.MONTH, (((dateInt & 0x780) >> 7) - 1));
		// When day is 16 or more, the short's sign bit is set; masking the sign-extended int with
		// 0x1F still yields the correct day.
		calendar.set(Calendar.DAY_OF_MONTH, ((dateInt >> 11) & 0x1F));

		minute *= 2;

		int hour = (minute/3600);
		int min = (minute/60 % 60);
		int sec = (minute % 60);

		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, min);
		calendar.set(Calendar.SECOND, sec);

		return calendar.getTime();
	}

	/**
	 * Returns null and logs when the buffer is null or its backing array is not exactly 32 bytes.
	 * Reads in the buffer's own byte order from position 0: a 2-byte flag, 3 code bytes, the
	 * count, two period-1 dates, then 14 mode-dependent bytes, leaving the last 8 bytes unread.
	 */
	public static SteelPeripheralPin106 pinWithData(ByteBuffer pin_data) {

		SteelPeripheralPin106 peripheralPin = null;

		if (pin_data != null) {

			byte[] bytes = pin_data.array();

			if (32 == bytes.length) {

				// Rewinds so that a buffer already read or written elsewhere is decoded from its
				// first byte.
				pin_data.position(0);

				peripheralPin = new SteelPeripheralPin106();

				peripheralPin.flag = pin_data.getShort();
				// Must run before the mode branch below, because it sets pinMode from bit 0 of the
				// flag word.
				peripheralPin.flagToBools();

				byte[] code = new byte[3];
				pin_data.get(code, 0, 3);

				peripheralPin.code = SteelPeripheralPin.pinCodeFromData(code);
				peripheralPin.count = pin_data.get();

				peripheralPin.period1BeginDate = dateFromShort(pin_data.getShort());
				peripheralPin.period1EndDate = dateFromShort(pin_data.getShort());

				if (PinMode.PinModeDaily == peripheralPin.pinMode) {

					HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot> pinWeekdayTimeSlotHashMap = new HashMap<>();

					for (int i = 0; i < 7; i++) {

						// Day i is the i-th SteelPinWeekday constant, the same ordinal mapping
						// toData uses when writing.
						short value = pin_data.getShort();

						// Zero words are skipped, so those days get no slot.
						if (value != 0) {

							SteelPinWeekday day = SteelPinWeekday.values()[i];

							SteelPinWeekdayTimeSlot weekDayTimeSlot = SteelPeripheralPin1.timeSlotFromIntWeekday(value, day);
							pinWeekdayTimeSlotHashMap.put(day, weekDayTimeSlot);
						}
					}

					peripheralPin.timeSlots = pinWeekdayTimeSlotHashMap;

					// Days with a slot are added to the weekdays already taken from the flag bits,
					// and contains keeps each day listed once. The order in which days are
					// appended follows HashMap iteration.
					for (SteelPinWeekday day : pinWeekdayTimeSlotHashMap.keySet()) {
						if (!peripheralPin.weekdays.contains(day)) {
							peripheralPin.weekdays.add(day);
						}
					}
				}
				else {

					// Three-period layout: two more date ranges, then three slot words, each read
					// by timeSlotFromInt as a plain slot.
					peripheralPin.period2BeginDate = dateFromShort(pin_data.getShort());
					peripheralPin.period2EndDate = dateFromShort(pin_data.getShort());

					peripheralPin.period3BeginDate = dateFromShort(pin_data.getShort());
					peripheralPin.period3EndDate = dateFromShort(pin_data.getShort());

					peripheralPin.period1TimeSlot = timeSlotFromInt(pin_data.getShort());
               peripheralPin.period2TimeSlot = timeSlotFromInt(pin_data.getShort());
               peripheralPin.period3TimeSlot = timeSlotFromInt(pin_data.getShort());
				}
			}
			else {
				LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: data length: " + bytes.length);
			}
		}
		else {
			LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: data");
		}

		return peripheralPin;
	}

	/**
	 * JSON dates are seconds since the epoch. Flags written by earlier versions hold milliseconds,
	 * recognised by their size (no date in seconds reaches 10^11).
	 */
	private static Date dateFromJson(long value) {
		return new Date(Math.abs(value) >= 100000000000L ? value : 1000 * value);
	}

	/**
	 * Never returns null. A null string or any JSONException yields the default pin, or a pin
	 * filled in up to the failing key. FLAG0 to FLAG4, FLAG12, FLAG13, FLAG15 and COUNT are
	 * required; a missing date or slot is just left null. The code field is not read.
	 */
	public static SteelPeripheralPin106 pinWithJsonString(String jsonString) {

		SteelPeripheralPin106 pin = SteelPeripheralPin106.defaultPin();

		if (jsonString != null) {

			try {

				JSONObject jsonObject = new JSONObject(jsonString);

				// Only exactly 1 selects daily mode and any other number gives three-period mode;
				// every flag below follows the same rule that only 1 means set.
				pin.pinMode = jsonObject.getInt(kPinModeKey) == 1 ? PinMode.PinModeDaily : PinMode.PinMode3Periods;

				pin.countEnabled = (1 == jsonObject.getInt(kCountEnabledKey));
				pin.period1Enabled = (1 == jsonObject.getInt(kPeriod1EnabledKey));
				pin.period2Enabled = (1 == jsonObject.getInt(kPeriod2EnabledKey));
				pin.period3Enabled = (1 == jsonObject.getInt(kPeriod3EnabledKey));


				pin.timePeriodsMode = jsonObject.getInt(kTimePeriodsModeKey) == 1 ? PinTimePeriodMode.PinTimePeriodModeWeekly : PinTimePeriodMode.PinTimePeriodModeDaily;

				pin.denyAccessories = (1 == jsonObject.getInt(kDenyAccessoriesKey));
				pin.invalidCode = (1 == jsonObject.getInt(kInvalidCodeKey));

				pin.count = (byte) jsonObject.getInt(kCountKey);

				// A bad INIT1 or END1 value is logged and skipped without stopping the rest of the
				// parse.
				try {
					if (jsonObject.has(kINIT1Key)) {
						long dateInt = jsonObject.getLong(kINIT1Key);
						// JSON dates are read here as seconds since the epoch (see dateFromJson).
						pin.period1BeginDate = dateFromJson(dateInt);
					}
				}
				catch (Exception e) {
					LogHelperLib.e(TAG, "INIT1 Exception", e);
				}
				try {
					if (jsonObject.has(kEND1Key)) {
						long dateInt = jsonObject.getLong(kEND1Key);
						pin.period1EndDate = dateFromJson(dateInt);
					}
				}
				catch (Exception e) {
					LogHelperLib.e(TAG, "END1 Exception", e);
				}

				// In daily mode, timeSlots must be a JSON array. defaultFlags sets FLAG0 to 0, so
				// its non-array timeSlots value is never read.
				if (PinMode.PinModeDaily == pin.pinMode) {

					JSONArray timeSlotsObjects = jsonObject.getJSONArray(kTimeSlotsKey);

					HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot> pinWeekdayTimeSlotHashMap = new HashMap<>();

					// toJSON writes only the weekdays that have a slot, each naming its weekday.
					for (int i = 0; i < timeSlotsObjects.length(); i++) {

						SteelPinWeekdayTimeSlot weekDayTimeSlot = new SteelPinWeekdayTimeSlot(timeSlotsObjects.getJSONObject(i));

						pinWeekdayTimeSlotHashMap.put(weekDayTimeSlot.weekday, weekDayTimeSlot);
					}

					pin.timeSlots = pinWeekdayTimeSlotHashMap;

					// Here weekdays comes only from the slots, because the per-day flag bits are
					// not stored in the JSON.
					pin.weekdays.addAll(pinWeekdayTimeSlotHashMap.keySet());
				}
				else {
					// Each optional field has its own try, so one malformed value leaves the
					// others intact.
					try {
						if (jsonObject.has(kINIT2Key)){
							long dateInt = jsonObject.getLong(kINIT2Key);
							pin.period2BeginDate = dateFromJson(dateInt);
						}
					}
					catch (JSONException e) {
						LogHelperLib.e(TAG, "INIT2 Exception", e);
					}
					try {
						if(jsonObject.has(kEND2Key)) {
							long dateInt = jsonObject.getLong(kEND2Key);
							pin.period2EndDate = dateFromJson(dateInt);
						}
					}
					catch (JSONException e) {
						LogHelperLib.e(TAG, "END2 Exception", e);
					}
					try {
						if(jsonObject.has(kINIT3Key)) {
							long dateInt = jsonObject.getLong(kINIT3Key);
							pin.period3BeginDate = dateFromJson(dateInt);
						}
					}
					catch (JSONException e) {
						LogHelperLib.e(TAG, "INIT3 Exception", e);
					}
					try {
						if (jsonObject.has(kEND3Key)) {
							long dateInt = jsonObject.getLong(kEND3Key);
							pin.period3EndDate = dateFromJson(dateInt);
						}
					}
					catch (JSONException e) {
						LogHelperLib.e(TAG, "END3 Exception", e);
					}
					try {
						if (jsonObject.has(kTIME1Key)) {
							JSONObject timePeriod = jsonObject.getJSONObject(kTIME1Key);
							pin.period1TimeSlot = new SteelPinTimeSlot(timePeriod);
						}
					}
					catch (Exception e) {
						LogHelperLib.e(TAG, "TIME1 Exception", e);
					}
					try {
						if (jsonObject.has(kTIME2Key)) {
							JSONObject timePeriod = jsonObject.getJSONObject(kTIME2Key);
							pin.period2TimeSlot = new SteelPinTimeSlot(timePeriod);
						}
					}
					catch (Exception e) {
						LogHelperLib.e(TAG, "TIME2 Exception", e);
					}
					try {
						if (jsonObject.has(kTIME3Key)) {
							JSONObject timePeriod = jsonObject.getJSONObject(kTIME3Key);
							pin.period3TimeSlot = new SteelPinTimeSlot(timePeriod);
						}
					}
					catch (JSONException e) {
						LogHelperLib.e(TAG, "TIME3 Exception", e);
					}
				}
			}
			catch (JSONException e) {
				LogHelperLib.e(TAG, "INVALID PIN JSON MODEL: ", e);
			}
		}
		else {
			LogHelperLib.d(TAG, "ILLEGAL ARGUMENT: jsonString is NULL");
		}

		return pin;
	}

	/**
	 * Uses a different layout from the flag word: Monday is 0x01 and Sunday is 0x40. For example,
	 * Monday and Friday give 0x11. Any other enum constant adds nothing.
	 */
	public byte weekdayByte() {

		byte value = 0;

		for (SteelPinWeekday weekday : weekdays) {

			switch (weekday) {
				case PinWeekdayMonday: {
					value += 0x01;
					break;
				}
				case PinWeekdayTuesday: {
					value += 0x02;
					break;
				}
				case PinWeekdayWednesday: {
					value += 0x04;
					break;
				}
				case PinWeekdayThursday: {
					value += 0x08;
					break;
				}
				case PinWeekdayFriday: {
					value += 0x10;
					break;
				}
				case PinWeekdaySaturday: {
					value += 0x20;
					break;
				}
				case PinWeekdaySunday: {
					value += 0x40;
					break;
				}
				default: {
					continue;
				}
			}
		}

		return value;
	}

	/**
	 * Inverse of dateFromShort's packing: day in bits 11 to 15, month 1 to 12 in bits 7 to 10 and
	 * year minus 2000 in bits 0 to 6, so only years 2000 to 2127 fit. A null date encodes as 0.
	 */
	private short dateToShort(Date date) {

		if (date != null) {

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			Integer day = calendar.get(Calendar.DAY_OF_MONTH);
			Integer month = (calendar.get(Calendar.MONTH) + 1);
			Integer year = (calendar.get(Calendar.YEAR) - 2000);

			// For day 16 and up, day << 11 exceeds the short range; the casts keep the low 16
			// bits, which the decoder masks back out.
			return  (short)((short)(day << 11) + (short)(month << 7) + year);
		}
		else {
			return 0;
		}
	}

	/**
	 * Builds the word from the top bit down, shifting before adding each next bit. Resulting
	 * layout: invalidCode 15, denyAccessories 13, weekly mode 12, Sunday to Monday 11 down to 5,
	 * periods 3 to 1 at bits 4 to 2, countEnabled 1, daily mode 0.
	 */
	public short flagToInt() {

		short value = 0;

		// invalidCode is bit 15, bit 14 stays unused
		value += invalidCode ? 1 : 0;
		// Shifting by two here leaves bit 14 at zero.
		value <<= 2;
		value += denyAccessories ? 1 : 0;
		value <<= 1;
		value += (timePeriodsMode == PinTimePeriodMode.PinTimePeriodModeWeekly ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdaySunday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdaySaturday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdayFriday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdayThursday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdayWednesday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdayTuesday) ? 1 : 0);
		value <<= 1;
		value += (weekdays.contains(SteelPinWeekday.PinWeekdayMonday) ? 1 : 0);
		value <<= 1;
		value += period3Enabled ? 1 : 0;
		value <<= 1;
		value += period2Enabled ? 1 : 0;
		value <<= 1;
		value += period1Enabled ? 1 : 0;
		value <<= 1;
		value += countEnabled ? 1 : 0;
		value <<= 1;
		value += pinMode == PinMode.PinModeDaily ? 1 : 0;

		return value;
	}

	/**
	 * Exact inverse of flagToInt's layout; it reads bits 0 to 13 and 15 and ignores bit 14.
	 * weekdays is replaced by a new list, so its earlier contents are dropped.
	 */
	private void flagToBools() {

		int integer = (int)this.flag;

		// Bit 0 selects daily mode; for example, flag 0x0021 gives daily mode with Monday.
		this.pinMode = ((1 == (integer & (int)Math.pow(2, 0))) ? PinMode.PinModeDaily : PinMode.PinMode3Periods);
		this.countEnabled = (0 != (integer & (int)Math.pow(2, 1)));
		this.period1Enabled = (0 != (integer & (int)Math.pow(2, 2)));
		this.period2Enabled = (0 != (integer & (int)Math.pow(2, 3)));
		this.period3Enabled = (0 != (integer & (int)Math.pow(2, 4)));

		this.weekdays = new ArrayList<>();

		if (0 != (integer & (int)Math.pow(2, 5))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdayMonday);
		}
		if (0 != (integer & (int)Math.pow(2, 6))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdayTuesday);
		}
		if (0 != (integer & (int)Math.pow(2, 7))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdayWednesday);
		}
		if (0 != (integer & (int)Math.pow(2, 8))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdayThursday);
		}
		if (0 != (integer & (int)Math.pow(2, 9))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdayFriday);
		}
		if (0 != (integer & (int)Math.pow(2, 10))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdaySaturday);
		}
		if (0 != (integer & (int)Math.pow(2, 11))) {
			this.weekdays.add(SteelPinWeekday.PinWeekdaySunday);
		}

		this.timePeriodsMode = (0 != (integer & (int)Math.pow(2, 12)) ? PinTimePeriodMode.PinTimePeriodModeWeekly : PinTimePeriodMode.PinTimePeriodModeDaily);

		this.denyAccessories = (0 != (integer & (int)Math.pow(2, 13)));
		this.invalidCode = (0 != (integer & (int)Math.pow(2, 15)));
	}

	/**
	 * Writes the keys pinWithJsonString reads; null dates and slots are left out, and the code
	 * field is not written. A JSONException is swallowed, and the result holds whatever was put
	 * before it.
	 */
	@Override
	public String toJSON() {

		// Dates are written as seconds since the epoch.
		JSONObject jsonObject = new JSONObject();

		try {

			jsonObject.put(kRevisionDocKey, REVISION);
			// A null mode is written as 0, the same value that PinMode3Periods or
			// PinTimePeriodModeDaily produce.
			jsonObject.put(kPinModeKey, (this.pinMode != null && this.pinMode == PinMode.PinModeDaily) ? 1 : 0);
			jsonObject.put(kCountEnabledKey, this.countEnabled ? 1 : 0);
			jsonObject.put(kPeriod1EnabledKey, this.period1Enabled ? 1 : 0);
			jsonObject.put(kPeriod2EnabledKey, this.period2Enabled ? 1 : 0);
			jsonObject.put(kPeriod3EnabledKey, this.period3Enabled ? 1 : 0);
			jsonObject.put(kTimePeriodsModeKey,(this.timePeriodsMode != null && this.timePeriodsMode == PinTimePeriodMode.PinTimePeriodModeWeekly) ? 1 : 0);
			jsonObject.put(kDenyAccessoriesKey, this.denyAccessories ? 1 : 0);
			jsonObject.put(kInvalidCodeKey, this.invalidCode ? 1 : 0);

			jsonObject.put(kCountKey, this.count);

			if (null != this.period1BeginDate) {
				// Milliseconds are divided down to whole seconds, so sub-second precision is lost;
				// dateFromJson multiplies them back.
				jsonObject.put(kINIT1Key, this.period1BeginDate.getTime() / 1000);
			}
			if(null != this.period1EndDate) {
				jsonObject.put(kEND1Key, this.period1EndDate.getTime() / 1000);
			}

			if (PinMode.PinModeDaily == this.pinMode) {

				JSONArray array = new JSONArray();

				// Only days listed in weekdays are written, so a slot stored for a day missing
				// from that list does not appear in the JSON.
				for (SteelPinWeekday weekday : this.weekdays) {

					SteelPinWeekdayTimeSlot timeSlot = this.timeSlots.get(weekday);

					if (timeSlot != null) {
						array.put(timeSlot.toJSON());
					}
				}

				jsonObject.put(kTimeSlotsKey, array);
			}
			else {

				if (null != this.period2BeginDate) {
					jsonObject.put(kINIT2Key, this.period2BeginDate.getTime() / 1000);
				}

				if (null != this.period2EndDate) {
					jsonObject.put(kEND2Key, this.period2EndDate.getTime() / 1000);
				}

				if (null != this.period3BeginDate) {
					jsonObject.put(kINIT3Key, this.period3BeginDate.getTime() / 1000);
				}

				if (null != this.period3EndDate) {
					jsonObject.put(kEND3Key, this.period3EndDate.getTime() / 1000);
				}

				if (null != this.period1TimeSlot) {
					jsonObject.put(kTIME1Key, this.period1TimeSlot.toJSON());
				}

				if (null != this.period2TimeSlot) {
					jsonObject.put(kTIME2Key, this.period2TimeSlot.toJSON());
				}

				if (null != this.period3TimeSlot) {
					jsonObject.put(kTIME3Key, this.period3TimeSlot.toJSON());
				}
			}
		}
		catch (JSONException e) {}

		return jsonObject.toString();
	}

	/**
	 * Minimal JSON with every flag and the count at zero; pinWithJsonString parses it as a
	 * three-period pin with no dates.
	 */
	public static  String defaultFlags() {
		return "{\"FLAG0\":0,\"FLAG1\":0,\"FLAG2\":0,\"FLAG3\":0,\"FLAG4\":0,\"FLAG12\":0,\"FLAG13\":0,\"FLAG15\":0,\"timeSlots\":0,\"COUNT\":0,\"REV\":\"106\"}";
	}

	/**
	 * Recomputes flag from the current fields before writing, refreshing that field as a side
	 * effect. Null dates and slots are written as zero words, and the decoder skips zero weekday
	 * slots.
	 */
	@Override
	public ByteBuffer toData() {

		ByteBuffer byteBuffer = ByteBuffer.allocate(32);

		byteBuffer.order(ByteOrder.BIG_ENDIAN);

		this.flag = flagToInt();

		// Field order must match pinWithData exactly, because the record carries no tags or
		// lengths.
		byteBuffer.putShort(this.flag);
		byteBuffer.put(SteelPeripheralPin.pinCodeWithString(this.code));
		byteBuffer.put(this.count);

		byteBuffer.putShort(this.period1BeginDate != null ? this.dateToShort(this.period1BeginDate) : (short)0);
		byteBuffer.putShort(this.period1EndDate != null ? this.dateToShort(this.period1EndDate) : (short)0);

		if (PinMode.PinModeDaily == this.pinMode) {

			// Always writes seven words, zero for a day with no slot, which keeps every later
			// field and the padding at fixed offsets.
			for (int i = 0; i < 7; i++) {

				SteelPinWeekday day = SteelPinWeekday.values()[i];

				SteelPinWeekdayTimeSlot timeSlot = this.timeSlots.get(day);

				byteBuffer.putShort(timeSlot != null ? timeSlot.timeSlotToShort() : 0);
			}
		}
		else {

			byteBuffer.putShort(this.period2BeginDate != null ? this.dateToShort(this.period2BeginDate) : (short)0);
			byteBuffer.putShort(this.period2EndDate != null ? this.dateToShort(this.period2EndDate) : (short)0);

			byteBuffer.putShort(this.period3BeginDate != null ? this.dateToShort(this.period3BeginDate) : (short)0);
			byteBuffer.putShort(this.period3EndDate != null ? this.dateToShort(this.period3EndDate) : (short)0);

			byteBuffer.putShort(this.period1TimeSlot != null ? this.period1TimeSlot.timeSlotToShort() : (short)0);
			byteBuffer.putShort(this.period2TimeSlot != null ? this.period2TimeSlot.timeSlotToShort() : (short)0);
			byteBuffer.putShort(this.period3TimeSlot != null ? this.period3TimeSlot.timeSlotToShort() : (short)0);
		}

		// Trailing padding up to the 32-byte record size
		byteBuffer.put(new byte[8]);
		// Rewinds so that the caller reads the record from its first byte.
		byteBuffer.position(0);

		return byteBuffer;
	}
}
