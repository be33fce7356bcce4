package hirondelle.date4j;

import io.realm.RealmObject;
import io.realm.hirondelle_date4j_DateTimeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A stored date-time: year to nanosecond as wall-clock fields, plus the id of the zone they were
 * read in. The factories that start from an instant remember that zone, and getMilliseconds()
 * converts back in it; a DateTime built from bare fields has no zone and uses the device default.
 * Equality, order and the text form look at the fields only, never at the zone.
 */
public class DateTime extends RealmObject implements hirondelle_date4j_DateTimeRealmProxyInterface {

    /**
     * What plus and minus do when the target month is shorter than the day: LastDay moves the day
     * back to the month's last day, e.g. January 31 plus one month gives February 28 or 29.
     */
    public enum DayOverflow {
        LastDay
    }

    private String currentTimeZoneID;
    /** The text form, kept once toString has built it. */
    private String fDateTime;
    private Integer fYear;
    private Integer fMonth;
    private Integer fDay;
    private Integer fHour;
    private Integer fMinute;
    private Integer fSecond;
    private Long fNanosecond;
    /** True once the fields hold the value; only the empty constructor leaves it false. */
    private boolean fIsAlreadyParsed;
    /** Cached hashCode, 0 until first computed. */
    private int fHashCode;

    /**
     * The Realm object context must be injected before any accessor is used on a proxy.
     */
    public DateTime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The date's instant as read in the device's default zone, which is remembered.
     */
    public DateTime(Date date) {
        this();
        setFromInstant(date.getTime(), TimeZone.getDefault());
    }

    /**
     * Bare fields, no zone. Any of them may be null, but the conversions need year, month and day.
     */
    public DateTime(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Long nanoseconds) {
        this();
        setFields(year, month, day, hour, minute, second, nanoseconds);
    }

    public static DateTime forInstant(long milliseconds, TimeZone timeZone) {
        DateTime result = new DateTime();
        result.setFromInstant(milliseconds, timeZone);
        return result;
    }

    /**
     * A null zone means the device's default zone.
     */
    public static DateTime forDate(Date date, TimeZone timeZone) {
        return forInstant(date.getTime(), timeZone != null ? timeZone : TimeZone.getDefault());
    }

    /**
     * The calendar's own fields and zone, so getMilliseconds() gives back cal.getTimeInMillis().
     */
    public static DateTime forCalendar(Calendar calendar) {
        DateTime result = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND) * 1000000L);
        result.realmSet$currentTimeZoneID(calendar.getTimeZone().getID());
        return result;
    }

    public static DateTime now(TimeZone timeZone) {
        return forInstant(System.currentTimeMillis(), timeZone);
    }

    private void setFromInstant(long milliseconds, TimeZone timeZone) {
        LocalDateTime local = LocalDateTime.ofInstant(Instant.ofEpochMilli(milliseconds), timeZone.toZoneId());
        setFields(local.getYear(), local.getMonthValue(), local.getDayOfMonth(), local.getHour(),
                local.getMinute(), local.getSecond(), (long) local.getNano());
        realmSet$currentTimeZoneID(timeZone.getID());
    }

    private void setFields(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Long nanoseconds) {
        realmSet$fYear(year);
        realmSet$fMonth(month);
        realmSet$fDay(day);
        realmSet$fHour(hour);
        realmSet$fMinute(minute);
        realmSet$fSecond(second);
        realmSet$fNanosecond(nanoseconds);
        realmSet$fIsAlreadyParsed(true);
    }

    /**
     * Missing time parts count as zero.
     */
    private LocalDateTime toLocalDateTime() {
        return LocalDateTime.of(realmGet$fYear(), realmGet$fMonth(), realmGet$fDay(),
                zeroIfNull(realmGet$fHour()), zeroIfNull(realmGet$fMinute()), zeroIfNull(realmGet$fSecond()),
                realmGet$fNanosecond() == null ? 0 : realmGet$fNanosecond().intValue());
    }

    private static int zeroIfNull(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Reads the fields in the remembered zone, or in the device's default zone when none is set.
     */
    public long getMilliseconds() {
        String zoneId = realmGet$currentTimeZoneID();
        return getMilliseconds(zoneId != null ? TimeZone.getTimeZone(zoneId) : TimeZone.getDefault());
    }

    public long getMilliseconds(TimeZone timeZone) {
        return ZonedDateTime.of(toLocalDateTime(), timeZone.toZoneId()).toInstant().toEpochMilli();
    }

    public Integer getYear() {
        return realmGet$fYear();
    }

    public Integer getMonth() {
        return realmGet$fMonth();
    }

    public Integer getDay() {
        return realmGet$fDay();
    }

    /**
     * 1 is Sunday, 2 Monday, ... 7 Saturday.
     */
    public Integer getWeekDay() {
        return toLocalDateTime().getDayOfWeek().getValue() % 7 + 1;
    }

    public int getNumDaysInMonth() {
        return YearMonth.of(realmGet$fYear(), realmGet$fMonth()).lengthOfMonth();
    }

    /**
     * Years and months are added first, then the day is fitted into the resulting month as the
     * overflow says, then days, hours, minutes, seconds and nanoseconds are added with carry. The
     * result keeps this one's zone.
     */
    public DateTime plus(Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds, Integer nanoseconds, DayOverflow dayOverflow) {
        LocalDateTime start = toLocalDateTime();
        YearMonth month = YearMonth.of(start.getYear(), start.getMonthValue()).plusYears(years).plusMonths(months);
        int day = Math.min(start.getDayOfMonth(), month.lengthOfMonth());
        LocalDateTime local = month.atDay(day).atTime(start.toLocalTime())
                .plusDays(days).plusHours(hours).plusMinutes(minutes).plusSeconds(seconds).plusNanos(nanoseconds);
        DateTime result = new DateTime(local.getYear(), local.getMonthValue(), local.getDayOfMonth(), local.getHour(),
                local.getMinute(), local.getSecond(), (long) local.getNano());
        result.realmSet$currentTimeZoneID(realmGet$currentTimeZoneID());
        return result;
    }

    public DateTime minus(Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds, Integer nanoseconds, DayOverflow dayOverflow) {
        return plus(-years, -months, -days, -hours, -minutes, -seconds, -nanoseconds, dayOverflow);
    }

    public boolean isSameDayAs(DateTime other) {
        return getYear().equals(other.getYear()) && getMonth().equals(other.getMonth()) && getDay().equals(other.getDay());
    }

    public boolean gteq(DateTime other) {
        return compare(other) >= 0;
    }

    public boolean lteq(DateTime other) {
        return compare(other) <= 0;
    }

    /**
     * Field by field from the year down; a missing field sorts before any value.
     */
    @SuppressWarnings("unchecked")
    private int compare(DateTime other) {
        Comparable[] mine = significantFields();
        Comparable[] theirs = other.significantFields();
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] == null || theirs[i] == null) {
                if (mine[i] != theirs[i]) {
                    return mine[i] == null ? -1 : 1;
                }
            } else {
                int result = mine[i].compareTo(theirs[i]);
                if (result != 0) {
                    return result;
                }
            }
        }
        return 0;
    }

    private Comparable[] significantFields() {
        return new Comparable[]{realmGet$fYear(), realmGet$fMonth(), realmGet$fDay(), realmGet$fHour(),
                realmGet$fMinute(), realmGet$fSecond(), realmGet$fNanosecond()};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateTime)) return false;
        return Arrays.equals(significantFields(), ((DateTime) o).significantFields());
    }

    @Override
    public int hashCode() {
        if (realmGet$fHashCode() == 0) {
            realmSet$fHashCode(Arrays.hashCode(significantFields()));
        }
        return realmGet$fHashCode();
    }

    /**
     * "YYYY-MM-DD hh:mm:ss", leaving out the date or the time part when it is not set, e.g.
     * "2024-01-31 08:05:00" or "2024-01-31".
     */
    @Override
    public String toString() {
        if (realmGet$fDateTime() == null) {
            String date = realmGet$fYear() == null || realmGet$fMonth() == null || realmGet$fDay() == null ? ""
                    : String.format("%04d-%02d-%02d", realmGet$fYear(), realmGet$fMonth(), realmGet$fDay());
            String time = realmGet$fHour() == null ? ""
                    : String.format("%02d:%02d:%02d", realmGet$fHour(), zeroIfNull(realmGet$fMinute()), zeroIfNull(realmGet$fSecond()));
            realmSet$fDateTime((date + " " + time).trim());
        }
        return realmGet$fDateTime();
    }

    @Override
    public String realmGet$currentTimeZoneID() {
        return currentTimeZoneID;
    }

    @Override
    public void realmSet$currentTimeZoneID(String value) {
        currentTimeZoneID = value;
    }

    @Override
    public String realmGet$fDateTime() {
        return fDateTime;
    }

    @Override
    public void realmSet$fDateTime(String value) {
        fDateTime = value;
    }

    @Override
    public Integer realmGet$fYear() {
        return fYear;
    }

    @Override
    public void realmSet$fYear(Integer value) {
        fYear = value;
    }

    @Override
    public Integer realmGet$fMonth() {
        return fMonth;
    }

    @Override
    public void realmSet$fMonth(Integer value) {
        fMonth = value;
    }

    @Override
    public Integer realmGet$fDay() {
        return fDay;
    }

    @Override
    public void realmSet$fDay(Integer value) {
        fDay = value;
    }

    @Override
    public Integer realmGet$fHour() {
        return fHour;
    }

    @Override
    public void realmSet$fHour(Integer value) {
        fHour = value;
    }

    @Override
    public Integer realmGet$fMinute() {
        return fMinute;
    }

    @Override
    public void realmSet$fMinute(Integer value) {
        fMinute = value;
    }

    @Override
    public Integer realmGet$fSecond() {
        return fSecond;
    }

    @Override
    public void realmSet$fSecond(Integer value) {
        fSecond = value;
    }

    @Override
    public Long realmGet$fNanosecond() {
        return fNanosecond;
    }

    @Override
    public void realmSet$fNanosecond(Long value) {
        fNanosecond = value;
    }

    @Override
    public boolean realmGet$fIsAlreadyParsed() {
        return fIsAlreadyParsed;
    }

    @Override
    public void realmSet$fIsAlreadyParsed(boolean value) {
        fIsAlreadyParsed = value;
    }

    @Override
    public int realmGet$fHashCode() {
        return fHashCode;
    }

    @Override
    public void realmSet$fHashCode(int value) {
        fHashCode = value;
    }
}
