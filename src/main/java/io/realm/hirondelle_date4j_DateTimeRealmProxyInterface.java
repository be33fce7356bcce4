/*
 * Declares the accessor pairs Realm uses to persist date4j's DateTime. It holds the text form,
 * seven date and time components as boxed numbers, a time zone id, and two primitive fields,
 * fHashCode and fIsAlreadyParsed.
 */
package io.realm;

public interface hirondelle_date4j_DateTimeRealmProxyInterface {
    public String realmGet$currentTimeZoneID();
    public String realmGet$fDateTime();
    /**
     * fDay, fHour, fMinute, fMonth, fSecond and fYear are Integer, and fNanosecond is Long. All
     * seven may be null, so each needs a check before unboxing.
     */
    public Integer realmGet$fDay();
    /**
     * fHashCode and fIsAlreadyParsed are primitives, so they read 0 and false until set, never
     * null.
     */
    public int realmGet$fHashCode();
    public Integer realmGet$fHour();
    public boolean realmGet$fIsAlreadyParsed();
    public Integer realmGet$fMinute();
    public Integer realmGet$fMonth();
    public Long realmGet$fNanosecond();
    public Integer realmGet$fSecond();
    public Integer realmGet$fYear();
    public void realmSet$currentTimeZoneID(String value);
    public void realmSet$fDateTime(String value);
    public void realmSet$fDay(Integer value);
    public void realmSet$fHashCode(int value);
    public void realmSet$fHour(Integer value);
    public void realmSet$fIsAlreadyParsed(boolean value);
    public void realmSet$fMinute(Integer value);
    public void realmSet$fMonth(Integer value);
    public void realmSet$fNanosecond(Long value);
    public void realmSet$fSecond(Integer value);
    public void realmSet$fYear(Integer value);
}
