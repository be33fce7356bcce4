/*
 * Detects a double knock on the device from raw accelerometer samples and reports it to a
 * TocTocGestureCallback. One shared analyzer registers a single SensorEventListener at the fastest
 * rate. Each event is low-pass filtered to estimate gravity, compared with the previous reading to
 * get per-axis change, and then passed through a stationary check, a first-knock test on the Z
 * axis and a timed settle, second-knock, settle sequence. startListening registers the listener,
 * holds a partial wake lock and installs a screen receiver that re-registers it a second after the
 * display turns off. stopListening unregisters and releases the lock, and dispose removes the
 * receiver.
 */
package com.torrevio.ble.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;

import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.NotificationUtility;

import java.util.List;
import java.util.Locale;

public class TocTocGestureAnalyzer {

    private static final String TAG = TocTocGestureAnalyzer.class.getName();
    private static final String TocTocTest = "TocTocTest";
    private static TocTocGestureAnalyzer INSTANCE;

    /**
     * In milliseconds, because now is derived from the event timestamp divided by 1,000,000; a gap
     * between stored samples at or above this counts as slow in the sampling test.
     */
    private static final int MAX_ACCELEROMETER_SAMPLE_TIME = 35;//max time for an accelerometer sample expected to avoid error
    /**
     * Used both as the number of samples in the sampling test and as the slow-sample count that
     * fails it, so with 4 slow samples out of 5 the test still reports true.
     */
    private static final int MAX_SAMPLING = 5;//max counter of samples which can be too slow during knock knock test

    /**
     * Assigned to skipInterval when a gesture fires; samples within this many ms of lastKnockKnock
     * only refresh the stored previous reading.
     */
    private final int KNOCK_KNOCK_AFTER_INTERVAL = 3500; //time after a single knock knock to sleep
    /**
     * Uses the same skip window as a gesture: lastKnockKnock is set to the moment the device
     * leaves the table.
     */
    private final int MOVE_FROM_TABLE_AFTER_INTERVAL = 2000; //time after tap remove from table to prevent false positive knocks

    private final int MAX_KNOCK_KNOCK = 2; //knock counter above this value gets reset

    private static final float ACCELERATION_THRESHOLD = 0.4F;//The minimum amount of acceleration needed to count as a threshold crossing

    /**
     * Milliseconds ScreenReceiver waits after the screen turns off before calling refreshListener.
     */
    private final int SCREEN_OFF_RECEIVER_DELAY = 1000; //delay to refresh listeners after a screen off

    /**
     * When true, every analysed sample also feeds the sample-rate test in
     * checkKnockKnockIsPossible.
     */
    public boolean sampling = false;

    private Context aContext = null;
    private SensorManager sensorManager;
    private Sensor sensor;
    private List<Sensor> sensors;
    /**
     * Null until isSupported first runs, then cached for the life of the analyzer.
     */
    private Boolean supported;
    private Vibrator vibrator;
    private ToneGenerator tg;
    /**
     * Set only by startListening once registration succeeded and cleared by stopListening; the
     * listener drops events while it is false.
     */
    private boolean running;
    /**
     * Knock analysis only runs while this is true; setting it to false also stops listening.
     */
    private boolean isBackground;
    private long scanPeriod;

    //
    // configuration
    //
    private float forceZThreshold = 6.5F; //control intensity of knock sensibility
    /**
     * Upper bound for the X and Y change. A knock needs the Z change above forceZThreshold while
     * both X and Y changes stay below this; with defaults, Z 7.0, X 1.2 and Y 0.3 qualifies.
     */
    private float forceXYThreshold = 50F;
    /**
     * Minimum ms since the previous qualifying Z spike for a spike to count as a first knock;
     * configure overwrites it.
     */
    private int knockInterval = 300;
    /**
     * Both the first knock and the whole step sequence are abandoned once they are this many ms
     * old.
     */
    private final int knockKnockMaxInterval = 2000; //max interval between the two knocks, used for reset counters
    /**
     * 0 while waiting for a first knock, 1 while checkKnockKnock tracks the follow-up steps; a
     * fired gesture resets it to 0.
     */
    private int knockCounter = 0;
    /**
     * Starts at 0, so until a gesture or a table exit sets it, only samples in the same
     * millisecond as lastKnockKnock are skipped.
     */
    private int skipInterval;
    private int stationaryExceptionsMaxCounterStatic = 10; //number if exceptions tolerated when device is not moving
    private int stationaryExceptionsMaxCounterNotStatic = 5; //number of exceptions tolerated when device is moving
    private int stationarySamplesMaxCounter = 20; //number of samples read before trying to triggers a check of moving status
    private final int knockKnockSamplesMaxCounter = 100;
    private float magnitudeThreshold = 0.5f; //level of magnitude of movement under which we consider the device static (no exception added when device is not moving)
    /**
     * When true, samples taken while the device lies flat face up are ignored, and lifting it
     * starts a MOVE_FROM_TABLE_AFTER_INTERVAL pause.
     */
    private boolean skipOnTable = false;
    //
    // locks for device
    //
    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Created once by the first successful startListening and cleared only by dispose, so stop and
     * start cycles keep one receiver.
     */
    private BroadcastReceiver screenReceiver;

    /**
     * Null blocks all analysis: onSensorChanged drops events until a callback is set.
     */
    private TocTocGestureCallback accelerometerListener;

    /**
     * All detection state lives in this one listener object, so its counters and timers carry over
     * across stopListening and startListening.
     */
    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        // Timestamp of the current event in milliseconds.
        private long now = 0;
        private long timeDiff = 0;
        // 0 means no sample seen yet, which makes the next event only seed the time references.
        private long lastUpdate = 0;
        private long stationaryLastUpdate = 0;
        private long lastKnock = 0;
        // Start of the current skip window; also seeded on the first event.
        private long lastKnockKnock = 0;
        private long lastKnockDiff;
        private long lastKnockKnockDiff;

        private float x = 0, y = 0, z = 0;
        private float lastX = 0, lastY = 0, lastZ = 0;
        // Absolute change per axis between this reading and the previous stored one, not
        // acceleration itself.
        private float forceX = 0, forceY = 0, forceZ = 0;

        // Hysteresis limit: 10 exceptions are tolerated while static and 5 while moving. For
        // example, 7 exceptions in a window keep a static device static but keep a moving one
        // moving.
        private int maxStationaryExceptions = stationaryExceptionsMaxCounterNotStatic; //starts as moving device
        private int stationaryExceptions = 0;
        private int stationarySamples = 0;
        // Low-pass weight: gravity keeps 80% of its estimate and takes 20% of the new reading.
        // From zero with a steady 9.8, it reads 1.96 after one sample and needs about 14 samples
        // before the residual drops under 0.5, so the first windows count as moving.
        private final float alpha = 0.8F;
        private final float[] gravity = new float[3];
        // 1 after a first knock, 2 after the device settles, 3 after a second spike, and 4 once
        // the gesture has fired.
        private int knockKnockStepCounter = 0; //let's count knock knock steps
        // Samples since the first knock; used only in logs and in the per-step records.
        private int knockKnockSamples = 0;
        // Index 0 is the first knock, 1 the settle and 2 the second knock; each slot records the
        // sample count or ms time at which that step was reached.
        private final int[] knockKnockSamplesStep = new int[3];
        private final long[] knockKnockTimeStep = new long[3];
        private double magnitude;
        private final float[] linear_acceleration = new float[3];
        private boolean currIsStationary;
        private boolean lastIsStationary;
        // Number of slow samples seen during the sampling test; it is never reset.
        private int knockKnockIsPossible;
        // Counts sampling-test calls up to MAX_SAMPLING + 1, then stops, so the test reports at
        // most once per analyzer.
        private int knockKnockSamplingCounter;
        private boolean onTable;
        // Limits the not-running notification to once; any processed event clears it, so the next
        // stop reports again.
        private boolean logNotRunningDone;


        // Never cleared, so the missing-callback notification is sent at most once.
        private boolean logListenerWritten = false;

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // not used
        }

        // Advances the step sequence by one step per qualifying sample. Step 1 needs at least 200
        // ms after the first knock and each axis change under 0.5; step 2 needs 300 ms more and a
        // knock-like spike; step 3 needs 200 ms more and quiet again. Knock at 1000, quiet at
        // 1210, spike at 1520 and quiet at 1730 fires, 730 ms in, which is inside the caller's
        // 2000 ms limit.
        private void checkKnockKnock() {
            switch (knockKnockStepCounter) {
                case 1:
                    if (now - knockKnockTimeStep[0] >= 200
                            && (Math.abs(forceZ) > -0.5f && Math.abs(forceZ) < 0.5f)
                            && (Math.abs(forceX) > -0.5f && Math.abs(forceX) < 0.5f)
                            && (Math.abs(forceY) > -0.5f && Math.abs(forceY) < 0.5f)
                    ) {
                        knockKnockStepCounter++;
                        knockKnockTimeStep[1] = now;
                        knockKnockSamplesStep[1] = knockKnockSamples;
                        LogHelperLib.d(TAG, "!!! sample: " + knockKnockSamples + ", knockKnockStepCounter: " + knockKnockStepCounter + " DONE !!!");

                    }
                    break;
                case 2:
                    if (now - knockKnockTimeStep[1] >= 300
                            && Float.compare(forceZ, forceZThreshold) > 0
                            && Float.compare(forceX, forceXYThreshold) < 0
                            && Float.compare(forceY, forceXYThreshold) < 0) {
                        knockKnockStepCounter++;
                        knockKnockTimeStep[2] = now;
                        knockKnockSamplesStep[2] = knockKnockSamples;
                        NotificationUtility.sendNotification(aContext, "!!! sample: " + knockKnockSamples + ", knockKnockStepCounter: " + knockKnockStepCounter + " DONE !!!"
                                + String.format(" (Z: %.4f, X: %.4f, Y: %.4f)", forceZ, forceX, forceY),
                                TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                    }
                    break;
                case 3:
                    if (now - knockKnockTimeStep[2] >= 200
                            && (Math.abs(forceZ) > -0.5f && Math.abs(forceZ) < 0.5f)
                            && (Math.abs(forceX) > -0.5f && Math.abs(forceX) < 0.5f)
                            && (Math.abs(forceY) > -0.5f && Math.abs(forceY) < 0.5f)
                    ) {
                        knockKnockStepCounter++;
                        vibrator.vibrate(200);
                        LogHelperLib.d(TAG, "!!! sample: " + knockKnockSamples + ", knockKnockStepCounter: " + knockKnockStepCounter + " DONE !!!");
                        if (accelerometerListener == null)
                            NotificationUtility.sendNotification(aContext, "NO listener for accelerometer !!!", TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                        else {
                            accelerometerListener.onKnockKnock();
                        }
                        LogHelperLib.d(TAG, "RAISE KNOCK-KNOCK !!!");
                        // The next 3500 ms of samples only refresh the previous reading.
                        skipInterval = KNOCK_KNOCK_AFTER_INTERVAL;
                        // Clearing this with knockCounter at 0 blocks further knocks after the
                        // skip window until a full stationary window declares the device static
                        // again.
                        currIsStationary = false;
                        knockCounter = 0;
                        // Starts the skip window from the moment the gesture fired.
                        lastKnockKnock = now;
                    }
                    break;
            }

            // Counted on every call, whether or not a step advanced.
            knockKnockSamples++;
        }

        // Stores the current reading and time as the baseline, so the next sample's forces and
        // timeDiff are measured against this one.
        private void updateValues() {
            lastX = x;
            lastY = y;
            lastZ = z;
            lastUpdate = now;
        }


        // Gates in order: the event must be from an accelerometer, the analyzer must be running
        // and a callback must be set. Only then is the sample filtered and analysed.
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
                LogHelperLib.w(TAG, "this is not an accelerometer sensor event");
            else if (!running) {
                if (!logNotRunningDone) {
                    final String message = "Accelerometer not running, skip events";
                    NotificationUtility.sendNotification(aContext, message, TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                    logNotRunningDone = true;
                }
            } else {
                if (accelerometerListener == null) {
                    if (!logListenerWritten) {
                        final String message = "NO listener, skip events";
                        NotificationUtility.sendNotification(aContext, message, TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                        logListenerWritten = true;
                    }
                } else {
                    logNotRunningDone = false;
                    // Nanoseconds to milliseconds; for example 5,123,456,789 ns becomes 5123 ms.
                    now = event.timestamp / 1000000L;

                    // Gravity is filtered on every accepted event, including ones that are later
                    // skipped, so the estimate keeps converging.
                    gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                    gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                    gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

                    // Subtracting the gravity estimate leaves the motion part, whose length below
                    // decides whether a sample counts as a stationary exception.
                    linear_acceleration[0] = event.values[0] - gravity[0];
                    linear_acceleration[1] = event.values[1] - gravity[1];
                    linear_acceleration[2] = event.values[2] - gravity[2];

                    magnitude = Math.sqrt(Math.pow(linear_acceleration[0], 2) + Math.pow(linear_acceleration[1], 2) + Math.pow(linear_acceleration[2], 2));

                    // The first event only seeds the time references so that the elapsed-time
                    // checks start from it; no forces are computed yet.
                    if (lastUpdate == 0) {
                        lastUpdate = now;
                        lastKnock = now;
                        lastKnockKnock = now;
                        lastX = x;
                        lastY = y;
                        lastZ = z;
                        LogHelperLib.d(TAG + TocTocTest, "first update");
                    } else {

                        // Runs before the new values are stored, so its scanPeriod is the gap
                        // since the last updateValues.
                        checkKnockKnockIsPossible();

                        // get the change of the x,y,z values of the accelerometer
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];

                        // The per-axis change uses the raw readings, not the gravity-free ones, so
                        // a flat device at rest gives near-zero forces.
                        forceX = Math.abs(x - lastX);
                        forceY = Math.abs(y - lastY);
                        forceZ = Math.abs(z - lastZ);

                        // only analyze if enough time (skipInterval) elapsed since the last knock-knock
                        if (now - lastKnockKnock <= skipInterval) {
                            updateValues();
                        } else {

                            // Skipped samples still call updateValues, so this gap spans only
                            // since the previous stored sample.
                            timeDiff = now - lastUpdate;

                            // don't let the knock knock detection active while app is in foreground
                            if (!isBackground)
                                return; //don't use listener

                            // Drops samples whose timestamp in ms equals the previous one.
                            if (timeDiff > 0) {

                                if (magnitude > magnitudeThreshold) {
                                    stationaryExceptions++;
                                }

                                stationarySamples++; //increase the number of counted samples before triggering the check for moving

                                // The status is re-evaluated only while no knock is pending, so
                                // the spikes of a gesture in progress cannot flip the device to
                                // moving.
                                if (knockCounter == 0 && stationarySamples >= stationarySamplesMaxCounter) {
                                    //enough samples counted, let's check if it is static or moving
                                    currIsStationary = stationaryExceptions <= maxStationaryExceptions;
                                    if (lastIsStationary != currIsStationary) {
                                        LogHelperLib.d(TAG, "I'm static ? " + currIsStationary);
                                        if (currIsStationary && NotificationUtility.STATIONARY_SOUND_ENABLED)
                                            tg.startTone(ToneGenerator.TONE_PROP_BEEP);
                                    }
                                    lastIsStationary = currIsStationary;
                                    // Switches the tolerance for the next window: 10 exceptions
                                    // once static and 5 once moving.
                                    maxStationaryExceptions = currIsStationary ? stationaryExceptionsMaxCounterStatic : stationaryExceptionsMaxCounterNotStatic;
                                }

                                // The window counters reset even while a knock is pending, so that
                                // window's counts are discarded.
                                if (stationarySamples == stationarySamplesMaxCounter) { //reset stationary counters
                                    stationarySamples = 0;
                                    stationaryExceptions = 0;
                                }

                                stationaryLastUpdate = now;

                                // Knock analysis needs a static device or a first knock already
                                // counted; otherwise the sample is just stored.
                                if (currIsStationary || knockCounter > 0) {

                                    // The first knock expires 2000 ms after it was counted,
                                    // returning to the idle state.
                                    if (now - lastKnock >= knockKnockMaxInterval && knockCounter == 1) { //first knock gave a result out of the 2 seconds -> reset!
                                        LogHelperLib.d(TAG, "RESET knock-knock counter because last knock was more than " + knockKnockMaxInterval + "ms ago");
                                        knockCounter = 0;
                                        updateValues();
                                        return;
                                    } else {
                                        //
                                        // skip processing while the device lies flat on a table
                                        //
                                        if (skipOnTable && 9 < z && z < 11 && -1 < x && x < 1 && -1 < y && y < 1) {
                                            // Flat means a raw Z between 9 and 11 m/s² and X and Y
                                            // within ±1, i.e. gravity on +Z; the log is written
                                            // only on entering that state.
                                            if (!onTable)
                                                LogHelperLib.d(TAG, "*** on a TABLE, skip");
                                            onTable = true;
                                            updateValues();
                                            return;
                                        } else {
                                            // On the first sample off the table, no knock is
                                            // tested; instead a 2000 ms skip window starts,
                                            // through lastKnockKnock and skipInterval.
                                            if (onTable) {
                                                lastKnockKnock = now;
                                                skipInterval = MOVE_FROM_TABLE_AFTER_INTERVAL;
                                                LogHelperLib.d(TAG, "*** move from TABLE, wait... " + skipInterval + "ms");
                                                onTable = false;
                                                updateValues();
                                                return;
                                            } else {

                                                // Only the first knock is detected here; once it is
                                                // counted, the second one is matched by
                                                // checkKnockKnock's step sequence.
                                                if (knockCounter == 0) {

                                                    if (Float.compare(forceZ, forceZThreshold) > 0
                                                            && (Float.compare(forceX, forceXYThreshold) < 0 && Float.compare(forceY, forceXYThreshold) < 0)) { // force on Z axes and less forces on X and Y axes represent a knock

                                                        // Time since the previous qualifying Z spike, not
                                                        // since the last counted knock.
                                                        lastKnockDiff = now - lastKnock;

                                                        LogHelperLib.d(TAG, "KNOCK #" + (knockCounter + 1) + " last time : " + lastKnockDiff + (lastKnockDiff < knockInterval ? " ... too quick!" : " OK!"));

                                                        if (lastKnockDiff >= knockKnockMaxInterval && knockCounter > 0) {
                                                            LogHelperLib.d(TAG, "RESET knock-knock counter because last knock too late: " + lastKnockDiff);
                                                            knockCounter = 0;
                                                            updateValues();
                                                            return;
                                                        }

                                                        // With knockInterval 300, spikes at 5000 and 5200
                                                        // count only the first. Because lastKnock still
                                                        // moves to 5200, a third spike at 5450 is also too
                                                        // quick.
                                                        if (lastKnockDiff >= knockInterval) {
                                                            knockCounter++;

                                                            lastKnockKnockDiff = now - lastKnockKnock;

                                                            vibrator.vibrate(100);

                                                            // Arms the step sequence from this sample; step 0
                                                            // records the knock time that the 2000 ms limits
                                                            // measure from.
                                                            knockKnockStepCounter = 1;
                                                            knockKnockSamples = 0;
                                                            knockKnockSamplesStep[0] = 0;
                                                            knockKnockTimeStep[0] = now;

                                                            NotificationUtility.sendNotification(aContext, "!!! sample: " + knockKnockSamples + ", knockKnockStepCounter: " + knockKnockStepCounter + " DONE !!!"
                                                                    + String.format(Locale.getDefault(), " (Z: %.4f, X: %.4f, Y: %.4f)", forceZ, forceX, forceY),
                                                                    TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                                                        }

                                                        // Updated for every qualifying spike, even one
                                                        // rejected as too quick.
                                                        lastKnock = now;
                                                    } else {
                                                        if (Float.compare(forceZ, forceZThreshold) > 0) {
                                                            LogHelperLib.d(TAG, "*** cannot KNOCK because forceX: " + forceX + ", forceY: " + forceY);
                                                        }
                                                    }

                                                } else if (knockCounter == 1) {
                                                    // The step check runs before the timeout, so a
                                                    // sequence completing exactly within 2000 ms still
                                                    // fires.
                                                    checkKnockKnock();
                                                    // Abandons the sequence 2000 ms after the first
                                                    // knock, whatever step it reached.
                                                    if (now - knockKnockTimeStep[0] >= 2000) {
                                                        LogHelperLib.d(TAG, "!!! RESET knockKnockStepCounter, max execution time (2000) reached !!!");
                                                        knockKnockStepCounter = 0;
                                                        knockCounter = 0;
                                                    }
                                                }

                                                if (knockCounter > MAX_KNOCK_KNOCK) {
                                                    LogHelperLib.d(TAG, "RESET knock-knock counter because max knock reached: " + knockCounter);
                                                    knockCounter = 0;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    updateValues();
                                    return;
                                }
                            }
                        }
                        // Reached by the skip path and by every analysed sample that did not
                        // return early.
                        updateValues();
                    }

                    // Receives the raw readings for each sample that reaches here; early returns
                    // and the first event skip it.
                    accelerometerListener.onAccelerationChanged(x, y, z);
                }
            }
        }

        // Sample-rate test, active only while sampling is true. Each call counts gaps of 35 ms or
        // more; on the fifth call it beeps and passes the result to onKnockKnockTestEnd, which is
        // true unless all five samples were slow.
        private boolean checkKnockKnockIsPossible() {
            if (!sampling) {
                return true;
            }

            boolean sampleInTime = true;
            scanPeriod = now - lastUpdate;
            if (scanPeriod >= MAX_ACCELEROMETER_SAMPLE_TIME) {
                knockKnockIsPossible++;
                sampleInTime = false;
                final String message = "TocTocTest Accelerometer sample too slow " + scanPeriod + " counter " + knockKnockIsPossible;
                NotificationUtility.sendNotification(aContext, message, TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);

            }
            // The counter stops at MAX_SAMPLING + 1, so the equality below matches only once.
            if (knockKnockSamplingCounter <= MAX_SAMPLING) {
                knockKnockSamplingCounter++;
            }
            if (knockKnockSamplingCounter == MAX_SAMPLING) {
                boolean ret = false;
                if (knockKnockIsPossible < MAX_SAMPLING) {
                    ret = true;
                }
                final String message = "TocTocTest Can detect knock knock? " + ret + ", scan period: " + scanPeriod + " knockKnockIsPossible: " + knockKnockIsPossible;
                NotificationUtility.sendNotification(aContext, message, TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                tg.startTone(ToneGenerator.TONE_PROP_BEEP);
                // Safe to call here because onSensorChanged reaches this method only after
                // checking that the callback is not null.
                accelerometerListener.onKnockKnockTestEnd(ret);
                return sampleInTime && knockKnockSamplingCounter == MAX_SAMPLING;
            }
            return sampleInTime && knockKnockSamplingCounter == MAX_SAMPLING;
        }
    };

    public int getKnockKnockMaxInterval(){
        return knockKnockMaxInterval;
    }

    /**
     * Lazily creates the shared analyzer; the context is used only by the first call, and later
     * contexts are ignored.
     */
    public static TocTocGestureAnalyzer getInstance(Context context) {
        if (INSTANCE == null){
            INSTANCE = new TocTocGestureAnalyzer(context);
        }
        return INSTANCE;
    }

    public void setAccelerometerListener(TocTocGestureCallback accelerometerListener) {
        this.accelerometerListener = accelerometerListener;
    }

    public boolean isSkipOnTable() {
        return skipOnTable;
    }

    /**
     * Read by the listener on each sample, so a change applies from the next event.
     */
    public void setSkipOnTable(boolean skipOnTable) {
        this.skipOnTable = skipOnTable;
    }

    /**
     * Number of samples to count for triggering a "moving check"
     */
    public int getStationarySamplesMaxCounter() {
        return stationarySamplesMaxCounter;
    }

    public void setStationarySamplesMaxCounter(int stationarySamplesMaxCounter) {
        // Sets the window size after which stationary status is re-evaluated and the exception
        // counts reset.
        this.stationarySamplesMaxCounter = stationarySamplesMaxCounter;
    }

    /**
     * Number of sample count tolerance to trigger a "moving" status
     */
    public int getStationaryExceptionsMaxCounterNotStatic() {
        return stationaryExceptionsMaxCounterNotStatic;
    }

    public void setStationaryExceptionsMaxCounterNotStatic(int stationaryExceptionsMaxCounterNotStatic) {
        this.stationaryExceptionsMaxCounterNotStatic = stationaryExceptionsMaxCounterNotStatic;
    }

    /**
     * Number of sample count tolerance to trigger a "static" status
     */
    public int getStationaryExceptionsMaxCounterStatic() {
        return stationaryExceptionsMaxCounterStatic;
    }

    public void setStationaryExceptionsMaxCounterStatic(int stationaryExceptionsMaxCounterStatic) {
        this.stationaryExceptionsMaxCounterStatic = stationaryExceptionsMaxCounterStatic;
    }

    /**
     * Magnitude under which device is considered not moving by accelerometer
     */
    public float getMagnitudeThreshold() {
        return magnitudeThreshold;
    }

    public void setMagnitudeThreshold(float magnitudeThreshold) {
        this.magnitudeThreshold = magnitudeThreshold;
    }

    public float getForceZThreshold() {
        return forceZThreshold;
    }

    public void setForceZThreshold(float forceZThreshold) {
        this.forceZThreshold = forceZThreshold;
    }

    public float getForceXYThreshold() {
        return forceXYThreshold;
    }

    public void setForceXYThreshold(float forceXYThreshold) {
        this.forceXYThreshold = forceXYThreshold;
    }

    /**
     * Going to the foreground stops listening; returning to the background does not restart it, so
     * startListening must be called again.
     */
    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
        if (!isBackground) {
            stopListening();
        }
    }

    /**
     * With a null context, every service field stays null and isSupported reports false. The
     * partial wake lock keeps the CPU running so that samples keep arriving while the screen is
     * off. Failures are only logged.
     */
    public TocTocGestureAnalyzer(Context context) {
        try {
            if (context == null) {
                LogHelperLib.e(TAG, "ILLEGAL ARGUMENT, context is NULL");
                return;
            }

            this.aContext = context;

            sensorManager = (SensorManager) aContext.getSystemService(Context.SENSOR_SERVICE);

            if (vibrator == null)
                vibrator = (Vibrator) aContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (tg == null)
                tg = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);

            if (mWakeLock == null) {
                PowerManager pm = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            }
        } catch (Exception e) {
            LogHelperLib.e(TAG, "cannot start accelerometer manager: " + e.getMessage());
        }
    }

    public boolean isListening() {
        return running;
    }

    /**
     * Unregisters only when running, but always releases a held wake lock. running is cleared in
     * finally even if unregistering throws. The screen receiver stays registered until dispose.
     */
    public void stopListening() {
        try {
            if (sensorManager != null && sensorEventListener != null && running) {
                sensorManager.unregisterListener(sensorEventListener);
                registered = false;
                NotificationUtility.sendNotification(aContext, "UNREGISTERED Accelerometer listener", TAG, getClass(), false, false, true, true);
            }

            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        } catch (Exception e) {
            LogHelperLib.e(TAG, "error stop listening", e);
        }finally {
            running = false;
        }
    }
    /**
     * True once registerListener succeeded, so repeated startListening calls do not register the
     * listener twice; stopListening clears it.
     */
    private boolean registered;

    /**
     * Registers the listener if not yet registered. If registration fails, running stays false and
     * nothing else is set up. Otherwise, on the first start, it acquires the wake lock, installs
     * the screen receiver once and marks the analyzer running.
     */
    public void startListening() {
        if (checkSensor() && !registered) {
            registered = sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (! running && registered) {

            if (sensorManager != null) {
                if (mWakeLock != null && !mWakeLock.isHeld()) {
                    mWakeLock.acquire();
                }
                NotificationUtility.sendNotification(aContext, "REGISTERED Accelerometer listener", TAG, getClass(), false, false, true, true);
            } else
                LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: sensorManager is NULL");

            if (screenReceiver == null) {
                //react to screen on/off
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                screenReceiver = new ScreenReceiver();
                aContext.registerReceiver(screenReceiver, filter);
            }

            running = true;
        }
    }

    /**
     * The integer threshold replaces forceZThreshold, so passing 7 requires a Z change above 7.0.
     */
    public void startListening(TocTocGestureCallback callback, int knockForceThreshold, int knockIntervalMillis) {
        configure(knockForceThreshold, knockIntervalMillis);
        startListening(callback);
    }

    /**
     * Refuses while already running, so the existing callback is not replaced mid-session.
     */
    public synchronized void startListening(TocTocGestureCallback callback) {
        if (isListening()) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: TocTocGestureAnalyzer already listening. skipping...");
            return;
        }

        setAccelerometerListener(callback);

        startListening();
    }

    /**
     * Clears the field even if unregistering throws, so a later start installs a fresh receiver.
     */
    public void dispose() {
        try {
            if (screenReceiver != null) aContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        } catch (Exception e) {
            LogHelperLib.e(TAG, "cannot unregister listener: " + e.getMessage());
        }
    }

    /**
     * The first call queries the accelerometer list through checkSensor and caches whether it is
     * non-empty; later calls return the cached result.
     */
    public boolean isSupported() {
        if (supported == null) {
            if (aContext != null && sensorManager != null) {
                checkSensor();
                supported = sensors.size() > 0;
            } else {
                supported = false;
            }
        }
        if (!supported)
            LogHelperLib.e(TAG, "Accelerometer NOT supported");
        return supported;
    }

    /**
     * The listener reads both fields on each sample, so the new values apply from the next event.
     */
    public void configure(int knockForceThreshold, int knockIntervalMillis) {
        forceZThreshold = knockForceThreshold;
        knockInterval = knockIntervalMillis;
    }

    /**
     * Caches the accelerometer list and picks its first entry, returning true only when a sensor
     * is available for registration.
     */
    private boolean checkSensor() {
        if (sensors == null)
            sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        if (sensors != null && sensors.size() > 0) {
            if (sensor == null) {
                sensor = sensors.get(0);
            }

            if (sensor != null) {
                return true;
            } else {
                NotificationUtility.sendNotification(aContext, "Accelerometer Sensor is NULL, cannot start listening!", TAG, getClass(), false, false, true, true);
            }
        } else {
            NotificationUtility.sendNotification(aContext, "No sensors found, cannot use accelerometer", TAG, getClass(), false, false, true, true);
        }

        return false;
    }

    /*
     * Re-registers the accelerometer listener
     */
    public void refreshListener() {
        // Because stopListening clears registered and running, startListening registers the
        // listener again and re-acquires the wake lock.
        stopListening();
        startListening();
    }

    /**
     * Refreshes the accelerometer listener shortly after the display turns off
     */
    public class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // A screen-off event is acted on only while running; it posts a refresh to a Handler
            // on the receiving thread's looper after the delay.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (!running)
                    return;
                new Handler().postDelayed(() -> {
                    // Rechecked when the delay ends, because listening may have stopped in the
                    // meantime.
                    if (!running)
                        return;
                    final String message = "Display OFF, refresh Accelerometer listeners";
                    NotificationUtility.sendNotification(aContext, message, TAG, TocTocGestureAnalyzer.this.getClass(), false, false, true, true);
                    refreshListener();
                }, SCREEN_OFF_RECEIVER_DELAY);

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            }
        }
    }
}
