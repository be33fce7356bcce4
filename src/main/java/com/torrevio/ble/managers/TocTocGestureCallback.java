/*
 * Callbacks for acceleration readings, knock-knock gesture detection and test outcome.
 */
package com.torrevio.ble.managers;

public interface TocTocGestureCallback {

    void onAccelerationChanged(float x, float y, float z);

    void onKnockKnock();

    void onKnockKnockTestEnd(boolean success);
}
