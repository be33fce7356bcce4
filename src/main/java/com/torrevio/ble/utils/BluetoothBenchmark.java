/*
 * Collects timestamps for the phases of one run (begin, connect, connect delegate, service
 * discovery, authentication, operation, disconnect) through setters on a lazily created shared
 * instance, then turns them into phase durations. benchmark must run first: it checks that every
 * timestamp is set, stores six deltas in fields and returns the average ratio of fixed perfect
 * durations to actual ones. getBenchmarkTotal and the getters only read those stored deltas, so
 * before benchmark succeeds they give zeros or the previous run's values. No method resets a
 * timestamp to null, so a new run overwrites them one by one.
 */
package com.torrevio.ble.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * this class is responsible for collecting data to export time measurements from events
 */
public class BluetoothBenchmark {

    // region members

    private static BluetoothBenchmark INSTANCE;
    private final static String TAG = "BluetoothBenchmark";
    /**
     * Boxed so that null marks a phase whose timestamp has not been recorded; benchmark returns 0
     * while any of them is null.
     */
    private Long connectTime;
    private Long connectDelegateTime;
    private Long beginTime;
    private Long serviceDiscoveryTime;
    private Long operationTime;
    private Long disconnectTime;

    /**
     * Filled by benchmark and read by getBenchmarkTotal and the getters; each is 0 until benchmark
     * has run with all timestamps set.
     */
    private long connectionDelta;
    private long connectionDelegateDelta;
    private long serviceDiscoveryDelta;
    private long authenticationDelta;
    private long openActionDelta;
    private long disconnectDelta;

    private Long authenticationTime;

    // endregion

    // region singleton

    public static BluetoothBenchmark getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BluetoothBenchmark();
        }
        return INSTANCE;
    }

    // endregion

    // region private static const members

    private final static float PERFECT_CONNECT_DELTA_TIME = 1;
    /**
     * Reference durations in the same unit as the recorded timestamps; each phase scores perfect /
     * actual, so matching it exactly scores 1 and taking twice as long scores 0.5.
     */
    private final static float PERFECT_CONNECT_DELEGATE_DELTA_TIME = 500;
    private final static float PERFECT_SERVICE_DISCOVERY_DELTA_TIME = 500;
    private final static float PERFECT_AUTH_DELTA_TIME = 300;
    private final static float PERFECT_OPEN_DELTA_TIME = 150;
    private final static float PERFECT_DISCONNECT_DELTA_TIME = 633;

    // endregion

    //region public methods

    /**
     * computes the deltas between the recorded events and rates them against the perfect times
     *
     * @return performance index (average of the perfect-to-actual time ratios), 0 if a time is missing
     */
    public float benchmark() {
        // Checks go in event order and stop at the first missing timestamp; the log shows which
        // one, while the return value is 0 in every such case.
        if (beginTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: beginTime is null");
            return 0;
        }

        if (connectTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: connectTime is null");
            return 0;
        }

        if (connectDelegateTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: connectDelegateTime is null");
            return 0;
        }

        if (serviceDiscoveryTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: serviceDiscoveryTime is null");
            return 0;
        }

        if (authenticationTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: authenticationTime is null");
            return 0;
        }

        if (operationTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: time is null");
            return 0;
        }

        if (disconnectTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: disconnectTime is null");
            return 0;
        }

        // Both connection deltas start at beginTime; every later delta starts at the previous
        // phase's timestamp. E.g. begin 0, connect 100, delegate 400, discovery 900 give 100, 400
        // and 500.
        connectionDelta = connectTime - beginTime;
        connectionDelegateDelta = connectDelegateTime - beginTime;
        serviceDiscoveryDelta = serviceDiscoveryTime - connectDelegateTime;
        authenticationDelta = authenticationTime - serviceDiscoveryTime;
        openActionDelta = operationTime - authenticationTime;
        disconnectDelta = disconnectTime - operationTime;

        // Each long delta is divided as a float, so a zero delta gives Infinity and a negative one
        // a negative score. Example: deltas 1, 500, 500, 300, 150, 633 each score 1, so the result
        // is 6 / 6 = 1.
        return ((PERFECT_CONNECT_DELTA_TIME / (connectionDelta) +
                PERFECT_CONNECT_DELEGATE_DELTA_TIME / (connectionDelegateDelta) +
                PERFECT_SERVICE_DISCOVERY_DELTA_TIME / (serviceDiscoveryDelta) +
                PERFECT_AUTH_DELTA_TIME / (authenticationDelta) +
                PERFECT_OPEN_DELTA_TIME / (openActionDelta) +
                PERFECT_DISCONNECT_DELTA_TIME / (disconnectDelta)) / 6);
    }

    public float benchmarkOTAU() {
        if (beginTime == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: beginTime is null");
        }

        return 0;
    }

    /**
     * Each setter logs its value under one shared debug tag and stores it boxed, which makes it
     * non-null for benchmark's checks.
     */
    public void setBeginTime(long beginTime) {
        LogHelperLib.d(" #BenchmarkTAG", "beginTime: " + beginTime);
        this.beginTime = beginTime;
    }

    public void setConnectTime(long connectTime) {

        LogHelperLib.d(" #BenchmarkTAG", "connectTime: " + connectTime);
        this.connectTime = connectTime;
    }

    public void setConnectDelegateTime(long connectDelegateTime) {

        LogHelperLib.d(" #BenchmarkTAG", "time: " + connectDelegateTime);
        this.connectDelegateTime = connectDelegateTime;
    }

    public void setServiceDiscoveryTime(long serviceDiscoveryTime) {
        LogHelperLib.d(" #BenchmarkTAG", "serviceDiscoveryTime: " + serviceDiscoveryTime);

        this.serviceDiscoveryTime = serviceDiscoveryTime;
    }

    public void setAuthenticationTime(long authenticationTime) {

        LogHelperLib.d(" #BenchmarkTAG", "authentication time: " + authenticationTime);
        this.authenticationTime = authenticationTime;
    }

    public void setOperationTime(long steelTime) {

        LogHelperLib.d(" #BenchmarkTAG", "operation time: " + steelTime);
        this.operationTime = steelTime;
    }

    public void setDisconnectTime(long disconnectTime) {

        LogHelperLib.d(" #BenchmarkTAG", "disconnect time: " + disconnectTime);
        this.disconnectTime = disconnectTime;
    }

    public long getBenchmarkTotal(Context context, boolean showDialog) {
        // Passes a null builder, so if a dialog is shown it is built from the given context.
        return getBenchmarkTotal(context, showDialog, null);
    }

    /**
     * gets the sum of all individual deltas and optionally pops up dialog to the user on top of given activity
     *
     * @param context     android context (can be activity)
     * @param showDialog  should pop-up dialog or not (to the user on top of the given activity)
     * @param dialogSpawn if it's a pop-up it needs to be from a builder
     * @return total benchmark time
     */
    public long getBenchmarkTotal(Context context, boolean showDialog, AlertDialog.Builder dialogSpawn) {
        // Adds both connection deltas, each measured from beginTime, so the total can exceed
        // disconnectTime - beginTime: with begin 0, connect 100, delegate 400, discovery 900, auth
        // 1200, operation 1350, disconnect 1950, the deltas 100, 400, 500, 300, 150, 600 sum to
        // 2050 while the run spans 1950.
        long total = 0;

        // These copies are the stored deltas unchanged; no unit conversion takes place despite the
        // Seconds suffix.
        long connectionDeltaSeconds = connectionDelta;
        long connectionDelegateDeltaSeconds = connectionDelegateDelta;
        long serviceDiscoveryDeltaSeconds = serviceDiscoveryDelta;
        long authenticationDeltaSeconds = authenticationDelta;
        long openActionDeltaSeconds = openActionDelta;
        long disconnectDeltaSeconds = disconnectDelta;

        total = total + connectionDeltaSeconds + connectionDelegateDeltaSeconds
                + serviceDiscoveryDeltaSeconds + authenticationDeltaSeconds
                + openActionDeltaSeconds + disconnectDeltaSeconds;

        // Without a context the total is returned, with no notification or dialog.
        if (context == null) {
            return total;
        }

        // The per-phase breakdown is sent as a notification whenever a context is given, whatever
        // showDialog is.
        NotificationUtility.sendNotification(context,
                "connection init time: " + connectionDeltaSeconds + "\n" +
                        ", connection delegate time: " + connectionDelegateDeltaSeconds + "\n" +
                        ", service discovery time: " + serviceDiscoveryDeltaSeconds + "\n" +
                        ", authentication time: " + authenticationDeltaSeconds + "\n" +
                        ", steel time: " + openActionDeltaSeconds + "\n" +
                        ", disconnect time: " + disconnectDeltaSeconds + ",\n" +
                        " total: " + total,
                TAG,
                getClass(),
                false,
                false,
                true,
                true);

        if (showDialog) {
            // A dialog needs an Activity; any other context gets only the notification.
            if (!(context instanceof Activity)) {
                return total;
            }

            Activity activity = (Activity) context;

            // A destroyed or finishing activity cannot show a dialog, so the dialog is skipped and
            // the total returned.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return total;
            }

            AlertDialog.Builder alertDialogBuilder = dialogSpawn;

            // A caller-supplied builder is reused, and the message, title, cancelable flag and
            // negative button set below replace any it had.
            if (dialogSpawn == null) {
                alertDialogBuilder = new AlertDialog.Builder(context);
            }

            alertDialogBuilder.setMessage(
                    "connection init time: " + connectionDeltaSeconds + ",\n" +
                            " connection delegate time: " + connectionDelegateDeltaSeconds + ",\n" +
                            " service discovery time: " + serviceDiscoveryDeltaSeconds + ",\n" +
                            " authentication time: " + authenticationDeltaSeconds + ",\n" +
                            " steel time: " + openActionDeltaSeconds + ",\n" +
                            " disconnect time: " + disconnectDeltaSeconds + ",\n" +
                            " total: " + total);
            alertDialogBuilder.setTitle("benchmark");
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setNegativeButton("OK", (dialog, which) -> dialog.dismiss());

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }

        return total;
    }


    /**
     * This getter and the five below return the values stored by the last successful benchmark
     * call, or 0 before any.
     */
    public long getConnectionDelta() {
        return connectionDelta;
    }

    public long getConnectionDelegateDelta() {
        return connectionDelegateDelta;
    }

    public long getServiceDiscoveryDelta() {
        return serviceDiscoveryDelta;
    }

    public long getAuthenticationDelta() {
        return authenticationDelta;
    }

    public long getOpenActionDelta() {
        return openActionDelta;
    }

    public long getDisconnectDelta() {
        return disconnectDelta;
    }

    //endregion
}
