/*
 * Decides whether a peripheral may be used, based on how long it has been since the last trusted
 * server time update. It also runs one countdown timer per btcode toward that limit. A privilege
 * option that enables security carries an index into SecurityLevel, and evaluate maps that level
 * to a maximum elapsed time of 7 days, 8 hours or 15 minutes, returning an integer status code.
 * securityLevelCheck turns that code into a pass or fail callback, first refreshing server time
 * and peripheral data when a connection exists. Timers, listeners and levels live in three maps
 * keyed by btcode, which addCountDownListener fills and removeCountDownListener or stopCountdowns
 * empty.
 */
package com.torrevio.steelsdk.managers.security;

import android.content.Context;
import android.os.CountDownTimer;

import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.STLDateUtils;
import com.torrevio.steelsdk.enums.SecurityLevel;
import com.torrevio.steelsdk.managers.GetDataManager;
import com.torrevio.steelsdk.utilities.CommonUtilities;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SecurityLevelManager {
    private static final String TAG = "SecurityLevelManager";
    /**
     * Status codes from evaluate and the check callbacks; securityLevelCheck treats anything other
     * than SECURITY_NO_ERRORS as a failure.
     */
    public static final int SECURITY_NO_ERRORS = 1000;
    public static final int SECURITY_ERROR_NO_CONNECTION = 1001;
    private static final int SECURITY_ERROR_MAX_SEVEN_DAYS = 1002;
    private static final int SECURITY_ERROR_MAX_EIGHT_HOURS = 1003;
    private static final int SECURITY_ERROR_MAX_15_MINS = 1004;
    private static final int SECURITY_GENERIC_ERRORS = 1005;
    public static final int SECURITY_ERROR_GETTING_DATA = 1006;
    public static final int SECURITY_ERROR_SERVER_DATE_NOT_TRUSTED = 1007;

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SecurityLevelManager INSTANCE;
    /**
     * Start of offline mode in milliseconds on the same scale as the server's now;
     * addCountDownListener adds the level's allowance to it to find when the countdown ends.
     */
    private long offlineModeTime;
    /**
     * The three maps share btcode keys; addCountDownListener and removeCountDownListener set and
     * clear them together.
     */
    private final HashMap<String, CountDownListener> countDownListenersMap = new HashMap<>();
    private final HashMap<String, SecurityLevel> securityLevelsMap = new HashMap<>();
    private final HashMap<String, CountDownTimer> countDownTimersMap = new HashMap<>();
    /**
     * Holds the listener from the latest securityLevelCheck; a result still pending from an
     * earlier call goes to whichever listener was set last.
     */
    private OnSecurityLevelCheckPassedListener onSecurityLevelCheckPassedListener;

    public static SecurityLevelManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new SecurityLevelManager();
        return INSTANCE;
    }

    public long getOfflineModeTime() {
        return offlineModeTime;
    }

    public void setOfflineModeTime(long offlineModeTime) {
        this.offlineModeTime = offlineModeTime;
    }

    /**
     * Passes at once when the privilege has no option or security is disabled. Otherwise the
     * option's level index and the peripheral's raw time zone string feed the connectivity-aware
     * check, and true is reported only for SECURITY_NO_ERRORS.
     */
    public void securityLevelCheck(Privilege privilege, Peripheral peripheral, Context context, OnSecurityLevelCheckPassedListener onSecurityLevelCheckPassedListener) {
        this.onSecurityLevelCheckPassedListener = onSecurityLevelCheckPassedListener;
        PrivilegeOption privilegeOption = privilege.getPrivilegeOption();
        if (privilegeOption != null && CommonUtilities.getBooleanFromInt(privilegeOption.getSecurityEnabled())) {
            // The stored integer is used as an ordinal, so 0 picks the first SecurityLevel
            // constant; an index outside the enum throws ArrayIndexOutOfBoundsException.
            final SecurityLevel level = SecurityLevel.values()[privilegeOption.getSecurityLevel()];
            TimeZone timeZone = STLDateUtils.getTimeZoneFromTimeZoneString(peripheral.getTimeZoneRaw());
            checkAvailabilityForSecurityLevel(peripheral.getBtcode(), context, level, timeZone, errorCode -> {
                if (errorCode != SecurityLevelManager.SECURITY_NO_ERRORS) {
                    LogHelperSdk.e(TAG, "security check error for " + peripheral.getBtcode() + " with level " + level.ordinal() + ", error code: " + errorCode);
                    if (this.onSecurityLevelCheckPassedListener != null) {
                        this.onSecurityLevelCheckPassedListener.onSecurityLevelCheckPassed(false);
                    }
                } else {
                    if (this.onSecurityLevelCheckPassedListener != null) {
                        this.onSecurityLevelCheckPassedListener.onSecurityLevelCheckPassed(true);
                    }
                }
            });
        } else {
            if (this.onSecurityLevelCheckPassedListener != null) {
                this.onSecurityLevelCheckPassedListener.onSecurityLevelCheckPassed(true);
            }
        }
    }

    /**
     * Synchronous variant that evaluates the privilege's own level without contacting the server
     * and returns the status code directly.
     */
    public int checkAvailabilityForSecurityLevel(Privilege privilege, TimeZone timeZone) {
        PrivilegeOption privilegeOption = privilege.getPrivilegeOption();
        if (privilegeOption != null && CommonUtilities.getBooleanFromInt(privilegeOption.getSecurityEnabled())) {
            LogHelperSdk.e("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: new security level");
            SecurityLevel level = SecurityLevel.values()[privilegeOption.getSecurityLevel()];
            int status = evaluate(level, timeZone);
            return status;
        } else {
            return SecurityLevelManager.SECURITY_NO_ERRORS;
        }
    }

    /**
     * Offline, the given level is evaluated at once on the calling thread. Online, server time is
     * refreshed and then the peripheral is fetched again, so its current server-side setting
     * replaces level. A failure in either fetch falls back to evaluating level.
     */
    public void checkAvailabilityForSecurityLevel(String btCode, Context context, SecurityLevel level, TimeZone timeZone, ISecurityLevelListener securityLevelListener) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperSdk.e("SecurityLevelManager #SecurityLevel", "checkAvailabilityForSecurityLevel: no connection");
            int status = evaluate(level, timeZone);
            if (securityLevelListener != null) {
                securityLevelListener.securityLevelResult(status);
            }
        } else {
            LogHelperSdk.d("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: connection is on");
            // always try to get the peripheral first
            ServerDateManager.getInstance().getNow((resultCode, now) -> {
                // When the server date could not be fetched, the else branch evaluates with the
                // stored time data, which evaluate rejects if it is untrusted.
                if (resultCode) {
                    LogHelperSdk.d("SecurityLevelManager #SecurityLevel", "checkAvailabilityForSecurityLevel: got server date");
                    STLFacade.getInstance().getPeripheralCallback(btCode, "", (resultCode1, peripheral, responseObject) -> {
                        if (resultCode1) {
                            LogHelperSdk.d("SecurityLevelManager #SecurityLevel", "checkAvailabilityForSecurityLevel: got peripheral");
                            // The fresh UsePeripheral privilege decides the result; if its option
                            // lacks security, the result is SECURITY_NO_ERRORS even when the
                            // caller's level would have failed.
                            PrivilegeOption privilegeOption = peripheral.can(PrivilegeAction.UsePeripheral, null).privilege.getPrivilegeOption();
                            if (privilegeOption != null && CommonUtilities.getBooleanFromInt(privilegeOption.getSecurityEnabled())) {
                                LogHelperSdk.e("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: new security level");
                                SecurityLevel newSecurityLevel = SecurityLevel.values()[privilegeOption.getSecurityLevel()];
                                int status = evaluate(newSecurityLevel, timeZone);
                                if (securityLevelListener != null) {
                                    securityLevelListener.securityLevelResult(status);
                                }
                            } else {
                                LogHelperSdk.e("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: no privilege option");
                                if (securityLevelListener != null) {
                                    securityLevelListener.securityLevelResult(SecurityLevelManager.SECURITY_NO_ERRORS);
                                }
                            }
                        } else {
                            LogHelperSdk.e("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: couldn't get peripheral");
                            int status = evaluate(level, timeZone);
                            if (securityLevelListener != null) {
                                securityLevelListener.securityLevelResult(status);
                            }
                        }
                    });
                } else {
                    LogHelperSdk.e("SecurityLevelManager #SecurityLevel","checkAvailabilityForSecurityLevel: got server date failed");
                    if (securityLevelListener != null) {
                        securityLevelListener.securityLevelResult(evaluate(level, timeZone));
                    }
                }
            });
        }
    }

    /**
     * Rejects before measuring any time: GETTING_DATA while a data fetch runs,
     * SERVER_DATE_NOT_TRUSTED when the last update is untrusted. Otherwise it compares the time
     * elapsed since the NTP update with the level's limit.
     */
    private int evaluate(SecurityLevel level, TimeZone timeZone) {
        if (GetDataManager.getInstance().isGettingData())
            return SecurityLevelManager.SECURITY_ERROR_GETTING_DATA;

        if (!ServerDateManager.getInstance().isLastUpdateDateTrusted())
            return SecurityLevelManager.SECURITY_ERROR_SERVER_DATE_NOT_TRUSTED;

        int status = SecurityLevelManager.SECURITY_NO_ERRORS;
        long timeDiffMillis = ServerDateManager.getInstance().getTimeFromNTPServerUpdate(timeZone);

        // A negative difference is only logged; the divisions then give zero or negative units, no
        // limit is reached, and the status stays SECURITY_NO_ERRORS.
        if (timeDiffMillis < 0) {
            LogHelperSdk.e(TAG, "FATAL ERROR: checkAvailabilityForSecurityLevel time difference is less than 0");
        }

        // Each unit truncates toward zero; for example, 7,199,999 ms gives 7199 s, 119 min, 1 h
        // and 0 days.
        long timeDiffSeconds = timeDiffMillis / 1000;
        long timeDiffMinutes = timeDiffSeconds / 60;
        long timeDiffHours = (timeDiffMinutes / 60);
        long timeDiffDays = (timeDiffHours / 24);
        // A level fails once its truncated unit reaches the limit; for example, 900,000 ms is 15
        // minutes and already fails High, while 899,999 ms is 14 minutes and passes.
        switch (level) {
            case SecurityLevelLow:
                if (timeDiffDays >= 7)
                    status = SecurityLevelManager.SECURITY_ERROR_MAX_SEVEN_DAYS;
                break;
            case SecurityLevelMedium:
                if (timeDiffHours >= 8)
                    status = SecurityLevelManager.SECURITY_ERROR_MAX_EIGHT_HOURS;
                break;
            case SecurityLevelHigh:
                if (timeDiffMinutes >= 15)
                    status = SecurityLevelManager.SECURITY_ERROR_MAX_15_MINS;
                break;
            // Any other constant yields SECURITY_GENERIC_ERRORS, so such a level never passes.
            default:
                status = SecurityLevelManager.SECURITY_GENERIC_ERRORS;
        }
        return status;
    }

    /**
     * Allowance in milliseconds matching evaluate's limits; for example, Medium gives 8 ×
     * 3,600,000 = 28,800,000 ms, and any other level gives 0.
     */
    public long getAcceptableOfflineTimeFromSecurityLevel(SecurityLevel level) {
        long timeForSecurityLevel = 0;
        switch (level) {
            case SecurityLevelLow:
                timeForSecurityLevel = TimeUnit.DAYS.toMillis(7);
                break;
            case SecurityLevelMedium:
                timeForSecurityLevel = TimeUnit.HOURS.toMillis(8);
                break;
            case SecurityLevelHigh:
                timeForSecurityLevel = TimeUnit.MINUTES.toMillis(15);
                break;
            default:
                break;
        }
        return timeForSecurityLevel;
    }

    /**
     * Cancels each stored timer and removes its btcode from all three maps.
     */
    public void stopCountdowns() {
        // iterate over a copy, removeCountDownListener modifies the map
        for (String btCode : new ArrayList<>(countDownTimersMap.keySet())) {
            removeCountDownListener(btCode);
        }
    }

    /**
     * Each entry is set only when absent, so a repeat call for a btcode already present keeps the
     * first listener, level and timer; removeCountDownListener must run first to restart it.
     */
    public void addCountDownListener(final Context context, final String btcode, CountDownListener countDownListener, SecurityLevel securityLevel, TimeZone timeZone) {
        LogHelperSdk.i(TAG, "addCountDownListener");
        if (!countDownListenersMap.containsKey(btcode))
            countDownListenersMap.put(btcode, countDownListener);
        if (!securityLevelsMap.containsKey(btcode))
            securityLevelsMap.put(btcode, securityLevel);
        if (!countDownTimersMap.containsKey(btcode)) {
            long timeForSecurityLevel = getAcceptableOfflineTimeFromSecurityLevel(securityLevel);
            long now = ServerDateManager.getInstance().getNow().getMilliseconds(timeZone);
            // Time left until the allowance ends; for example, offlineModeTime 1,000,000, Medium's
            // 28,800,000 and now 10,000,000 give 19,800,000 ms. Zero or less makes Android's
            // CountDownTimer finish straight away on start.
            long startTime = (offlineModeTime + timeForSecurityLevel) - now;
            LogHelperSdk.d(TAG, "--> start security level countdown for: " + btcode + " timeForSecurityLevel: " + timeForSecurityLevel + " offlineModeTime: " + offlineModeTime + " startTime: " + startTime);
            // Ticks every 1000 ms; both callbacks look up the listener by btcode each time, so one
            // removed from the map receives nothing.
            CountDownTimer countDownTimer = new CountDownTimer(startTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    CountDownListener listener = countDownListenersMap.get(btcode);
                    if (listener != null)
                        listener.onCountDown(btcode, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    LogHelperSdk.d(TAG, "security level countdown for: " + btcode + " finished");
                    CountDownListener listener = countDownListenersMap.get(btcode);
                    if (listener != null)
                        listener.onFinish(btcode);
                }
            };
            countDownTimer.start();
            // Stored after start and never removed by onFinish, so a finished timer keeps its
            // entry and blocks a new countdown until removeCountDownListener runs.
            countDownTimersMap.put(btcode, countDownTimer);

        }
    }

    /**
     * Clears the listener and level, then cancels and drops the timer; for a btcode with no
     * entries it only logs.
     */
    public void removeCountDownListener(final String btcode) {
        LogHelperLib.d(TAG, "remove scanner countDownListener for: " + btcode);
        countDownListenersMap.remove(btcode);
        securityLevelsMap.remove(btcode);
        if (countDownTimersMap.containsKey(btcode)) {
            CountDownTimer countDownTimer = countDownTimersMap.get(btcode);
            if (countDownTimer != null)
                countDownTimer.cancel();
            countDownTimersMap.remove(btcode);
        }
    }

    /**
     * Gets the integer status code; offline, it is called synchronously from
     * checkAvailabilityForSecurityLevel, otherwise from the server callbacks.
     */
    public interface ISecurityLevelListener {
        void securityLevelResult(int result);
    }
}
