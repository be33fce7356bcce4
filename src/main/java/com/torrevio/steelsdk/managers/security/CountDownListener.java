/*
 * Receives countdown events for each btcode: every tick with the remaining milliseconds, the
 * finish, and a cancellation.
 */
package com.torrevio.steelsdk.managers.security;

public interface CountDownListener {
    void onCountDown(String btCode, long millisUntilFinished);
    void onFinish(String btcode);
    void countDownCanceled(String btCode);

}
