/*
 * Listener told whether check-in or check-out was chosen, and of any other change.
 */
package com.torrevio.steel.utilities.calendar;

public interface ICalendarListener {

    void checkinCheckoutChecked(boolean useCheckIn);

    void somethingChanged();
}
