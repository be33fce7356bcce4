/*
 * Holds a pin's access flags, per-weekday time slots, week numbers and begin/end dates, and
 * converts them to and from a 32-byte record and a JSON string. toData packs the public fields
 * into the flag word, pin bytes, weekday byte, slot words and week bits, and pinWithData reads
 * them back in the same order. The raw date words initTime and endTime pass unchanged between the
 * parsers and toData, while beginDate and endDate hold only their decoded form. Both parsers
 * rebuild weekdays from the keys of timeSlots.
 */
package com.torrevio.ble.peripherals.steel.pin;

import com.torrevio.ble.peripherals.steel.SteelPinAccessMode;
import com.torrevio.ble.peripherals.steel.SteelPinWeekday;
import com.torrevio.ble.peripherals.steel.SteelPinWeekdayTimeSlot;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SteelPeripheralPin1 extends SteelPeripheralPin
{
	private static final String TAG = SteelPeripheralPin1.class.getSimpleName();

	/**
	 * 16-bit flag word. pinWithData sets it from the record, and toData recomputes it from the
	 * booleans through flagToInt.
	 */
	private short flag;

	/**
	 * The booleans and accessMode mirror single bits of flag: flagToBools sets them and flagToInt
	 * reads them.
	 */
	public boolean validCode;
	public boolean denyKeyboard;
	public boolean accessTimeSlots;
	public boolean accessCountLimit;
	public boolean accessFromStart;
	public boolean accessTillEnd;
	public boolean accessWeeks;

	/**
	 * Written unchanged as the byte after the weekday byte; a JSON value above 127 wraps negative
	 * when cast.
	 */
	public byte count;

	public SteelPinAccessMode accessMode = SteelPinAccessMode.PinAccessModeDaily;

	/*
	 * One time slot per weekday.
	 */
	public HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot>	timeSlots = new HashMap<>();
	/**
	 * Feeds flagToInt, weekdayByte and the toJSON slot list; the parsers fill it from the slot map
	 * keys.
	 */
	public ArrayList<SteelPinWeekday>							weekdays = new ArrayList<>();
	/**
	 * Week numbers used as bit positions; only weeks 0..31 survive weeksToData.
	 */
	public ArrayList<Integer> weeks = new ArrayList<>();

	/**
	 * Decoded from the raw date words and written by toJSON; toData does not read them.
	 */
	public Date beginDate, endDate;

	public void flagToBools()
	{
		// Bit 0 is tested against 1 directly; the other flags test for a nonzero masked bit.
		accessTimeSlots 	= (byte) 0x01 == (flag & (byte) 0x01);
		accessCountLimit 	= 0 != (flag & (int) Math.pow(2,1));
		accessFromStart		= 0 != (flag & (int) Math.pow(2,2));
		accessTillEnd 		= 0 != (flag & (int) Math.pow(2,3));
		accessMode 			= 0 != (flag & (int) Math.pow(2,4)) ? SteelPinAccessMode.PinAccessModeWeekly : SteelPinAccessMode.PinAccessModeDaily;

		// the decoded weekdays are not applied; pinWithData takes them from the time slots
		ArrayList<SteelPinWeekday> weekdays = new ArrayList<>();
		if ((byte) 0x01 == (flag & (int) Math.pow(2,5))) weekdays.add(SteelPinWeekday.PinWeekdaySunday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,6))) weekdays.add(SteelPinWeekday.PinWeekdaySaturday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,7))) weekdays.add(SteelPinWeekday.PinWeekdayFriday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,8))) weekdays.add(SteelPinWeekday.PinWeekdayThursday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,9))) weekdays.add(SteelPinWeekday.PinWeekdayWednesday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,10))) weekdays.add(SteelPinWeekday.PinWeekdayTuesday);
		if ((byte) 0x01 == (flag & (int) Math.pow(2,11))) weekdays.add(SteelPinWeekday.PinWeekdayMonday);

		// Bit 14 is not read, and flagToInt always leaves it zero.
		accessWeeks	 		= 0 != (flag & (int) Math.pow(2,12));
		denyKeyboard 		= 0 != (flag & (int) Math.pow(2,13));

		// bit 15 is the steel valid_code flag, as flagToInt writes it
		validCode = 0 != (flag & (int) Math.pow(2,15));
	}

	/**
	 * Packs the flags into 16 bits: validCode in bit 15, denyKeyboard in bit 13, accessWeeks in bit 12,
	 * the weekdays Sunday..Monday in bits 11..5, the weekly access mode in bit 4, then accessTillEnd,
	 * accessFromStart, accessCountLimit and accessTimeSlots down to bit 0.
	 */
	public short flagToInt()
	{
		// Each step shifts the partial word left and adds the next flag, so the first term ends
		// highest. validCode is shifted by 2, which leaves bit 14 clear. Example: with only
		// validCode and accessTimeSlots set, the word is 0x8001, which as a short is -32767.
		// flagToBools still decodes it, because it only tests masked bits.
		return (short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(
				(short)(validCode ? (byte)0x01 : (byte)0x00) << 2)
								+
								(denyKeyboard ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessWeeks ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdaySunday)   ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdaySaturday) ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdayFriday)   ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdayThursday) ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdayWednesday)? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdayTuesday)  ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(weekdays.contains(SteelPinWeekday.PinWeekdayMonday)   ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessMode == SteelPinAccessMode.PinAccessModeWeekly  ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessTillEnd                                         ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessFromStart                                       ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessCountLimit                                      ? (byte)0x01 : (byte)0x00))
								<< 1)
								+
								(accessTimeSlots                                       ? (byte)0x01 : (byte)0x00));
	}

	/**
	 * Packs the time slot into a short: the begin time in the high byte, the end time in the low byte,
	 * each counted in steps of 10 minutes (600 seconds) since midnight.
	 */
	public static short timeSlotToIntBeginEnd(Date time_init, Date time_end)
	{
		// Seconds are cut to the 10-minute step, in the default time zone: 08:00 to 17:30 gives
		// begin 48 (0x30) and end 105 (0x69), so 0x3069. 23:59 is step 143, so each half fits a
		// byte.
		Calendar calendar = Calendar.getInstance();

		short result = 0;
		Integer hours_end, min_end, sec_end;

		calendar.setTime(time_end);
		hours_end = calendar.get(Calendar.HOUR_OF_DAY);
		min_end = calendar.get(Calendar.MINUTE);
		sec_end = calendar.get(Calendar.SECOND);
		// Integer division drops the remainder: 17:39:59 is 63599 s, which is step 105, the same
		// as 17:30.
		Integer sec_since_init_end = sec_end + min_end * 60 + hours_end * 3600;
		short time_slot_end_short_value = Integer.valueOf(sec_since_init_end / 600).shortValue();
		result = (short)(result + time_slot_end_short_value);

		Integer hours_init, min_init, sec_init;

		calendar.setTime(time_init);
		hours_init = calendar.get(Calendar.HOUR_OF_DAY);
		min_init = calendar.get(Calendar.MINUTE);
		sec_init = calendar.get(Calendar.SECOND);
		Integer sec_since_init_init = sec_init + min_init * 60 + hours_init * 3600;
		short time_slot_init_short_value = Integer.valueOf(sec_since_init_init / 600).shortValue();

		// A begin step of 128 or more (21:20 onward) sets the sign bit of the short.
		result = (short)(result + (time_slot_init_short_value << 8));

		return result;
	}

	public static SteelPinWeekdayTimeSlot timeSlotFromIntWeekday(short time_slot_int, SteelPinWeekday weekday)
	{
		// The high byte is masked, so a start of 0x80 or above (21:20 or later) stays positive.
		// 0x3069 gives 48 × 600 = 28800 s (08:00) and 105 × 600 = 63000 s (17:30).
		Integer time_init  	= ((time_slot_int >> 8) & 0xFF) * 600;
		Integer time_end 	= (time_slot_int & 0xff) * 600;

		LogHelperLib.i(TAG, "time_init: " + time_init + " time_end: " + time_end);

		// getInstance starts at the current moment, and only hour, minute and second are set. Both
		// Dates therefore carry today's date and the current milliseconds.
		Calendar calendar = Calendar.getInstance();

		// The operands are ints, so the division already truncates; floor and round leave the
		// value unchanged.
		Integer hours_init 	= (int)Math.round(Math.floor(time_init / 3600));
		Integer min_init 	= (int)Math.round(Math.floor(time_init / 60 % 60));
		Integer sec_init 	= time_init % 60;
		calendar.set(Calendar.HOUR_OF_DAY, hours_init);
		calendar.set(Calendar.MINUTE, min_init);
		calendar.set(Calendar.SECOND, sec_init);

		Date date_init = calendar.getTime();

		Integer hours_end 	= (int)Math.round(Math.floor(time_end / 3600));
		Integer min_end 	= (int)Math.round(Math.floor(time_end / 60 % 60));
		Integer sec_end 	= time_end % 60;
		// The same calendar is reused, so the end lands on the same day as the begin. An end step
		// of 0 gives midnight, before the begin.
		calendar.set(Calendar.HOUR_OF_DAY, hours_end);
		calendar.set(Calendar.MINUTE, min_end);
		calendar.set(Calendar.SECOND, sec_end);

		Date date_end = calendar.getTime();

		return new SteelPinWeekdayTimeSlot(date_init, date_end, weekday);
	}

	/**
	 * Packs day into bits 15..11, the zero-based Calendar month into bits 10..7, and the year
	 * minus 2000 into bits 6..0. Example: 15 March 2024 gives 15<<11 + 2<<7 + 24 = 0x7918 (31000).
	 * A day of 16 or more makes the short negative.
	 */
	public static short dateToShort(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		short result = 0;
		Integer date_day  = calendar.get(Calendar.DAY_OF_MONTH);
		Integer date_month = calendar.get(Calendar.MONTH);
		Integer date_year  = calendar.get(Calendar.YEAR) - 2000 ;

		result = (short) ((date_day << 11) + (short) (date_month << 7));
		result = (short) (result + date_year);

		return result;
	}

	/**
	 * Sums 2^week for each entry, so weeks [1, 3] give 10. A week listed twice adds its power
	 * twice and carries into the next bit.
	 */
	public ByteBuffer weeksToData()
	{
		long res = 0;
		for(int week : weeks)
		{
			res = (long) (res + Math.pow(2.0, week));
		}

		// Only the first 4 bytes are filled, big-endian by ByteBuffer default, and the last 3 stay
		// zero. With weeks [1, 3] the result is 00 00 00 0A 00 00 00.
		ByteBuffer buf = ByteBuffer.allocate(7);

		putUnsignedInt(buf, res);
		((Buffer) buf).position(0);
		return buf;
	}

	public static void putUnsignedInt(ByteBuffer buf, long value) {
		// Keeps the low 32 bits, so weeks 32 and above are dropped.
		buf.putInt((int) (value & 0xFFFFFFFFL));
	}

	public static long getUnsignedInt(ByteBuffer buf) {
		// Masking undoes sign extension, so 0xFFFFFFFF reads as 4294967295 rather than -1.
		return (long) buf.getInt() & 0xFFFFFFFFL;
	}

	/**
	 * Reads only the first 4 bytes and needs at least that many. Bits 32..53 of the 32-bit value
	 * are always zero, so only weeks 0..31 come back. The result replaces weeks.
	 */
	public void weeksFromData(byte[] bytes)
	{
		ArrayList<Integer> weeksResult = new ArrayList<>();

		long flag = getUnsignedInt(ByteBuffer.wrap(bytes));
		for(int i =0; i < 54; i++)
		{
			if(1 == ((flag >> i) & 1))
			{
				weeksResult.add(i);
			}
		}
		weeks = weeksResult;
	}

	public static Date dateFromShort(short date)
	{
		Calendar calendar = Calendar.getInstance();

		// Reverses dateToShort: 31000 gives year 24, month 2 and day 15, which is 15 March 2024.
		Integer year = date & 0x007F;
		calendar.set(Calendar.YEAR, year + 2000);

		Integer month = (date & 0x0780) >> 7;
		calendar.set(Calendar.MONTH, month);

		// the day is kept in the upper five bits
		Integer day = (date & 0xFFFF) >> 11;
		calendar.set(Calendar.DAY_OF_MONTH, day);

		// Milliseconds are not reset and keep the value taken from the current time.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		return calendar.getTime();
	}

	/**
	 * One bit per weekday: Monday in bit 0 up to Sunday in bit 6.
	 */
	public byte weekdayByte()
	{
		byte res = 0;

		// Duplicate entries add their bit twice and can carry into a neighbouring day.
		for(SteelPinWeekday day : weekdays)
		{
			switch (day)
			{
				case PinWeekdaySunday:
					res += 0x40;
					break;
				case PinWeekdaySaturday:
					res += 0x20;
					break;
				case PinWeekdayFriday:
					res += 0x10;
					break;
				case PinWeekdayThursday:
					res += 0x08;
					break;
				case PinWeekdayWednesday:
					res += 0x04;
					break;
				case PinWeekdayTuesday:
					res += 0x02;
					break;
				case PinWeekdayMonday:
					res += 0x01;
					break;

			}
		}
		return res;
	}

	@Override
	public ByteBuffer toData()
	{
		// 32 bytes: flag 2, pin 3, weekdays 1, count 1, initTime 2, endTime 2, seven slots 14,
		// weeks 7. initTime and endTime are the raw words kept by pinWithData and pinWithJsonString,
		// zero otherwise; beginDate and endDate are not written here.
		ByteBuffer data = ByteBuffer.allocate(32);

		// Recomputing flag here keeps it in step with the public booleans on every call.
		flag = flagToInt();
		data.putShort(flag);

		// A null code is packed as 0xFF 0xFF 0xFF.
		data.put(pinCodeWithString(this.code));
		data.put(weekdayByte());
		data.put(this.count);
		data.putShort(initTime);
		data.putShort(endTime);

		// Slot i belongs to the weekday with ordinal i, the same order pinWithData reads. A
		// missing slot is written as 0, and so is a slot from 00:00 to 00:09, which pinWithData
		// then reads as no slot.
		for (int i = 0; i < 7; ++i)
		{
			SteelPinWeekday weekday = SteelPinWeekday.values()[i];
			SteelPinWeekdayTimeSlot slot = timeSlots.get(weekday);
			data.putShort(slot != null ? timeSlotToIntBeginEnd(slot.beginTime, slot.endTime) : 0);
		}

		// The 7 week bytes bring the total to exactly 32, so no space is left over.
		data.put(weeksToData());

		((Buffer) data).position(0);

		return data;
	}

	@Override
	public String toJSON()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			// The JSON holds the flags as separate keys rather than the packed word; accessMode is
			// stored by ordinal.
			jsonObject.put(validCodeKey, validCode);
			jsonObject.put(denyKeyboardeKey,denyKeyboard);
			if(accessMode != null)
			{
				jsonObject.put(accessModeKey, accessMode.ordinal());
			}
			jsonObject.put(accessTimeSlotsKey, accessTimeSlots);
			jsonObject.put(accessTillEndKey, accessTillEnd);
			jsonObject.put(accessFromStartKey, accessFromStart);
			jsonObject.put(accessCountLimitKey, accessCountLimit);
			jsonObject.put(accessWeeksKey, accessWeeks);
			jsonObject.put(countKey, count);
			// A pin without dates, such as defaultPin, leaves their keys out.
			if (beginDate != null)
			{
				// Dates are stored as dateToShort words, matching what pinWithJsonString keeps as
				// initTime and endTime.
				jsonObject.put(beginDateKey, dateToShort(beginDate));
			}
			if (endDate != null)
			{
				jsonObject.put(endDateKey, dateToShort(endDate));
			}
			JSONArray timeSlotsJson = new JSONArray();
			// A slot whose weekday is missing from weekdays is left out of the array.
			for (SteelPinWeekday weekday : weekdays)
			{
				SteelPinWeekdayTimeSlot slot = timeSlots.get(weekday);
				if (slot != null) {
					timeSlotsJson.put(slot.toJSON());
				}
			}
			jsonObject.put(timeSlotsKey, timeSlotsJson);
			JSONArray weeksArray = new JSONArray(weeks);
			jsonObject.put(weeksKey, weeksArray);
		} catch (Exception e)
		{

		}

		// Any exception is swallowed, and the keys put before it are still returned.
		return jsonObject.toString();
	}

	public static SteelPeripheralPin1 defaultPin()
	{
		// All other fields keep their defaults: daily mode, empty collections, null code and
		// dates, count 0.
		SteelPeripheralPin1 ret = new SteelPeripheralPin1();
		ret.validCode = true;
		return ret;
	}

	/**
	 * Expects a ByteBuffer of length 32
	 *
	 * @param bb the raw pin data
	 */
	public static SteelPeripheralPin1 pinWithData(ByteBuffer bb)
	{
		if (bb == null)                 { LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: data"); return null; }
		// The length is that of the backing array, so the buffer must be array-backed and hold
		// exactly 32 bytes, whatever its position or limit.
		if (32 != bb.array().length)    { LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: data length: " + bb.array().length); return null; }

		((Buffer) bb).position(0);

		SteelPeripheralPin1 ret = new SteelPeripheralPin1();

		// Position is reset to 0 above, so reads always start at the flag word.
		ret.flag = bb.getShort();
		ret.flagToBools();
		byte[] pincode = new byte[3];
		bb.get(pincode, 0, 3);
		ret.code = pinCodeFromData(pincode);
		// the weekdays byte is skipped: the weekdays come from the time slots
		bb.get();
		ret.count = bb.get();
		// The raw word is kept so toData writes it back unchanged.
		ret.initTime = bb.getShort();
		ret.beginDate = dateFromShort(ret.initTime);
		ret.endTime = bb.getShort();
		ret.endDate = dateFromShort(ret.endTime);

		HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot> timeSlots = new HashMap<>();

		for (int i = 0; i < 7; ++i)
		{
			short block = bb.getShort();
			// Zero means no slot.
			if (block != 0)
			{
				SteelPinWeekday weekday = SteelPinWeekday.values()[i];
				timeSlots.put(weekday, timeSlotFromIntWeekday(block, weekday));
			}
		}

		ret.timeSlots = timeSlots;
		// weekdays follows HashMap key order, not weekday order.
		ret.weekdays.addAll(timeSlots.keySet());

		// Only the first 4 of the 7 bytes carry weeks.
		byte[] weeks = new byte[7];
		bb.get(weeks, 0, 7);
		ret.weeksFromData(weeks);


		return ret;
	}

	public static SteelPeripheralPin1 pinWithJsonString(String str)
	{
		// Starting from defaultPin means a null string returns a valid, empty pin.
		SteelPeripheralPin1 ret = SteelPeripheralPin1.defaultPin();

		if (str == null) {
			LogHelperLib.d(TAG, "ILLEGAL ARGUMENT: jsonString is NULL");
			return ret;
		}
		try
		{
			JSONObject json = new JSONObject(str);
			ret.validCode = json.getBoolean(validCodeKey);
			ret.denyKeyboard = json.getBoolean(denyKeyboardeKey);
			// An index outside the enum throws ArrayIndexOutOfBoundsException, which the
			// JSONException handler below does not catch.
			ret.accessMode = SteelPinAccessMode.values()[json.getInt(accessModeKey)];
			ret.accessTimeSlots = json.getBoolean(accessTimeSlotsKey);
			ret.accessTillEnd = json.getBoolean(accessTillEndKey);
			ret.accessFromStart = json.getBoolean(accessFromStartKey);
			ret.accessCountLimit = json.getBoolean(accessCountLimitKey);
			ret.accessWeeks = json.getBoolean(accessWeeksKey);
			ret.count = (byte)json.getInt(countKey);
			// The dates are optional. Their raw words are kept, as pinWithData keeps them, so toData
			// writes them.
			if (json.has(beginDateKey))
			{
				ret.initTime = (short)json.getInt(beginDateKey);
				ret.beginDate = dateFromShort(ret.initTime);
			}
			if (json.has(endDateKey))
			{
				ret.endTime = (short)json.getInt(endDateKey);
				ret.endDate = dateFromShort(ret.endTime);
			}

			JSONArray timeSlotsJson = json.getJSONArray(timeSlotsKey);
			HashMap<SteelPinWeekday, SteelPinWeekdayTimeSlot> timeSlots = new HashMap<>();

			// toJSON writes only the weekdays that have a slot, each naming its weekday.
			for (int i = 0; i < timeSlotsJson.length(); i++)
			{
				// Each slot names its own weekday, so a repeated weekday keeps the last slot.
				SteelPinWeekdayTimeSlot weekdaySlot = new SteelPinWeekdayTimeSlot(timeSlotsJson.getJSONObject(i));
				SteelPinWeekday weekday = weekdaySlot.weekday;
				timeSlots.put(weekday, weekdaySlot);
			}

			ret.timeSlots = timeSlots;
			ret.weekdays.addAll(timeSlots.keySet());
			JSONArray arr = json.getJSONArray(weeksKey);
			for(int i = 0; i < arr.length(); i++)
			{
				// The list starts empty, so inserting at i appends in order.
				ret.weeks.add(i, arr.getInt(i));
			}



		}catch (JSONException e){
			// Fields read before the failing key keep their parsed values, and the rest keep
			// defaults.
			LogHelperLib.e(TAG, "INVALID PIN JSON MODEL: ", e);
		}

		return ret;
	}


	/**
	 * Key names shared by toJSON and pinWithJsonString; renaming one breaks reading of JSON
	 * already written.
	 */
	private static final String validCodeKey = "validCode";
	private static final String denyKeyboardeKey = "denyKeyboard";
	private static final String accessModeKey = "accessMode";
	private static final String accessTimeSlotsKey = "accessTimeSlots";
	private static final String accessTillEndKey = "accessTillEnd";
	private static final String accessFromStartKey = "accessFromStart";
	private static final String accessCountLimitKey = "accessCountLimit";
	private static final String accessWeeksKey = "accessWeeks";
	private static final String countKey = "count";
	private static final String beginDateKey = "beginDate";
	private static final String endDateKey = "endDate";
	private static final String timeSlotsKey = "timeSlots";
	private static final String weeksKey = "weeks";

	/**
	 * Raw packed date words written by toData; they stay zero unless a parser set them.
	 */
	private short initTime, endTime;

}
