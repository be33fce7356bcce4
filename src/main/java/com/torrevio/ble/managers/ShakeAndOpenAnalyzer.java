/*
 * Detects a shake gesture from accelerometer readings and reports it once per burst. Each reading
 * whose magnitude exceeds a force threshold is counted at most once per half second, and the count
 * restarts after two seconds without a counted reading. The third counted reading sets `fired`,
 * vibrates and calls the listener on the main thread, then re-arms detection three seconds later.
 * The constructor (reached through `getInstance`) looks up the sensor, vibrator and power
 * services. `startListening` registers the accelerometer, takes a timed partial wake lock and
 * registers a screen on/off receiver. `stopListening` undoes the sensor registration and the wake
 * lock, and `dispose` removes the receiver.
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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.NotificationUtility;

import java.util.List;

/**
 *  Accelerometer sensor manager.
 */
public class ShakeAndOpenAnalyzer {

    private static final String TAG = ShakeAndOpenAnalyzer.class.getName();

    /** Accuracy configuration or listening frequency. */
    private static final float MIN_FORCE_THRESHOLD = 2.6f;
    private static final int SHAKE_SLEEP_TIME_MS = 100;
    /**
     * Minimum gap between two counted readings in the registered listener, so the many samples one
     * shake produces above the threshold count only once.
     */
    private static final int SHAKE_RESET_TIME_MS = 500;
    private static final boolean STEP_COUNTER_ENABLED = false;

    private final int SCREEN_OFF_RECEIVER_DELAY = 1000;

    /**
     * Set when the third shake is counted; while true the listener drops events. It is cleared by
     * the delayed reset in numShakesReachedThreshold and by both stopListening and startListening.
     */
    private boolean fired = false;

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static ShakeAndOpenAnalyzer INSTANCE;
    private ShakeAndOpenAnalyzerListener listener;
    /**
     * Counted shakes in the current burst; compared against shakeCounts and zeroed by the
     * two-second gap rule and by the delayed reset.
     */
    private int mShakeCount = 0;
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private List<Sensor> sensors;
    private Context aContext = null;
    private Boolean supported;
    private boolean accelerometerRegistered;
    private boolean stepCounterRegistered;
    private boolean isBackground;


    /**
     * Three counted readings make a shake; if more than 2000 ms pass after the last counted
     * reading, the count starts again from zero.
     */
    private final int shakeCounts = 3;
    private final int interval = 2000; // milliseconds

    /**
     * Event time in milliseconds of the last counted reading; 0 until the first one, so the first
     * strong reading always passes both time checks.
     */
    private long mShakeTimestamp = 0;

    private long mSleepTimestamp = 0;
    private long mResetTimestamp = 0;

    private BroadcastReceiver screenReceiver;

    /**
     * Partial wake lock, so the CPU keeps delivering sensor events while the screen is off; taken
     * in startListening, released in stopListening.
     */
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * True from a successful startListening until stopListening; guards double starts and the
     * screen-off refresh.
     */
    private boolean running = false;

    /**
     * The accelerometer listener that startListening registers; it runs the counting rules
     * described for the fields above.
     */
    private final SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (fired) {
                return;
            }

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // acceleration in units of g
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // Despite the name, this holds the squared magnitude; the square root is taken below.
            float accelationSquareRoot = gX * gX + gY * gY + gZ * gZ;

            float such_good_acceleration = gX + gY + gZ;
            float force = (float) Math.sqrt(accelationSquareRoot);
            // A phone at rest reads about 1 g, so only sharp movement passes. Example: gX=2,
            // gY=1.5, gZ=1 gives 4+2.25+1=7.25, sqrt about 2.69 > 2.6, so the reading is
            // considered.
            if (force > MIN_FORCE_THRESHOLD)  {

                // Sensor timestamps are nanoseconds; dividing by 1,000,000 gives milliseconds on
                // the same base as mShakeTimestamp.
                long now = event.timestamp / 1000000;

                // Example: last counted at 1000 ms, now 3500 ms; 1000+2000 < 3500, so the burst
                // restarts from zero.
                if (mShakeTimestamp + interval < now) {
                    mShakeCount = 0;
                    Log.d(TAG, "    resetted samples");
                }

                // Example: last counted at 1000 ms, now 1300 ms; 1000+500 > 1300, so this sample
                // belongs to the same shake and is ignored.
                if (mShakeTimestamp + SHAKE_RESET_TIME_MS > now) {
                    return;
                }

                Log.d(TAG, "force: " + force + " val: " + such_good_acceleration
                        + " x:" + gX + " y: " + gY + " z: " + gZ + " count: " + mShakeCount);

                mShakeTimestamp = now;
                // Trace: counted readings at 1000, 1600 and 2300 ms are each over 500 ms apart and
                // under 2000 ms apart, giving counts 1, 2, 3 and firing on the third.
                mShakeCount++;

                if (shakeCounts == mShakeCount) {
                    numShakesReachedThreshold();
                }
            }
        }
    };

    private final SensorEventListener sensorEventListener2 = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (fired) {
                return;
            }

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // acceleration in units of g
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            float accelationSquareRoot = gX * gX + gY * gY + gZ * gZ;

            float force = (float) Math.sqrt(accelationSquareRoot);

            Log.v( TAG + " graph" , String.valueOf(force));

            long now = event.timestamp / 1000000;

            if (force > MIN_FORCE_THRESHOLD)  {

                Log.d(TAG, "force: " + force + " x:" + gX + " y: " + gY + " z: " + gZ + " count: " + mShakeCount);

                if (mShakeTimestamp + interval < now) {
                    mShakeCount = 0;
                    Log.w(TAG, "    resetted samples");
                }

                if (0 == mSleepTimestamp) {
                    Log.i(TAG, " x.x 1) ");
                    mSleepTimestamp = now + SHAKE_SLEEP_TIME_MS;
                    mResetTimestamp = mSleepTimestamp + SHAKE_RESET_TIME_MS;
                    return;
                }
                else if (mSleepTimestamp > 0 && now < mSleepTimestamp) {
                    Log.i(TAG, " x.x 2) ");
                    return;
                }
                else if (mResetTimestamp > 0 && now < mResetTimestamp) {
                    Log.i(TAG, " x.x 3) " + (mResetTimestamp - now));
                    mShakeCount = 0;
                    mSleepTimestamp = 0;
                    Log.e(TAG, "    resetted samples: reset time");
                    return;
                }
            }

            if (mSleepTimestamp > 0 && now < mSleepTimestamp) {
                Log.i(TAG, " x.x 2) ");
                return;
            }
            else if (mSleepTimestamp > 0) {
                Log.i(TAG, " x.x 4) ");

                mShakeCount++;
                mShakeTimestamp = now;
                mSleepTimestamp = 0;
                mResetTimestamp = 0;

                if (shakeCounts == mShakeCount) {
                    numShakesReachedThreshold();
                }
            }
        }


    };

    private float previousSteps = 0;
    private Sensor stepCounterSensor;

    private final SensorEventListener stepCounterEventListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            float steps = event.values[0];
            Log.v(TAG, "step counter: steps: " + steps);
            if (previousSteps != steps ) {
                Log.w(TAG, " --> resetted samples: step counter reset");
                mShakeCount = 0;
                previousSteps = steps;
            }
            }

    };

    private Handler handler;
    private Vibrator vibrator;
    private ToneGenerator toneGenerator;

    /**
     * Lazily creates the shared instance.
     */
    public static ShakeAndOpenAnalyzer getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ShakeAndOpenAnalyzer(context);
        }

        return INSTANCE;
    }

    /**
     * The Handler is bound to the main looper, so everything posted from sensor callbacks runs on
     * the main thread. A null context returns early with sensorManager unset, so isSupported then
     * reports false. Any exception while getting services is logged and swallowed.
     */
    public ShakeAndOpenAnalyzer(Context context) {

        handler = new Handler(Looper.getMainLooper());

        try {

            if (context == null) {
                LogHelperLib.e(TAG, "ILLEGAL ARGUMENT, context is NULL");
                return;
            }
            aContext = context;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (vibrator == null) {
                vibrator = (Vibrator) aContext.getSystemService(Context.VIBRATOR_SERVICE);
            }

            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION ,ToneGenerator.MAX_VOLUME);
            }
            if (mWakeLock == null) {
                final PowerManager pm = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            }

        } catch(Exception e) {
            LogHelperLib.e(TAG, "cannot start accelerometer manager: " + e.getMessage());
        }

    }

    /**
     * Vibrate smartphone on shake
     */
    private void vibrateOnShake() {

        // Feedback is skipped while the screen is off. API 20+ uses isInteractive, older releases
        // use isScreenOn.
        PowerManager powerManager = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (powerManager != null &&
                    powerManager.isInteractive() == false) {
                Log.i(TAG, "Smartphone Screen is turned off (not interactive). Skipping...");
                return;
            }
        }
        else {
            if (powerManager != null &&
                    powerManager.isScreenOn() == false) {
                Log.i(TAG, "Smartphone Screen is turned off (not interactive). Skipping...");
                return;
            }
        }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // two short vibrations
            long[] pattern = {0, 100, 100, 100};
            if (vibrator != null) {
                vibrator.vibrate(pattern, -1, null);
            }
        }
        else {
            if (vibrator != null) {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Vibrate smartphone
     */
    private void vibrateAfterShake() {

        // Single 100 ms pulse signalling that detection is armed again, with the same screen-off
        // skip as vibrateOnShake.
        PowerManager powerManager = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (powerManager != null &&
                    powerManager.isInteractive() == false) {
                Log.i(TAG, "Smartphone Screen is turned off (not interactive). Skipping...");
                return;
            }
        }
        else {
            if (powerManager != null &&
                    powerManager.isScreenOn() == false) {
                Log.i(TAG, "Smartphone Screen is turned off (not interactive). Skipping...");
                return;
            }
        }



        if (vibrator != null) {
            vibrator.vibrate(100);
        }

    }

    /**
     * Called from the sensor callback. The fired check makes a second call a no-op until reset.
     * Feedback and the listener call are posted to the main thread; a second post 3000 ms later
     * clears the count and fired so the next shake can be detected.
     */
    private void numShakesReachedThreshold() {
        if (fired) {
            Log.w(TAG, "detected Shake but already fired. skipping...");
            return;
        }
        fired = true;

        Log.i(TAG, "detected Shake and open movement");

        handler.post(() -> {

            vibrateOnShake();

            // A null listener is allowed: the shake still fires and re-arms, and the event is only
            // logged.
            if (listener != null) {
                Log.i(TAG, "---> calling listener");
                listener.onShake();
            }
            else {
                Log.w(TAG, "---X shake: there is no listener to call. skipping...");
            }

        });

        /* resets count 3 seconds after the shake was detected */
        handler.postDelayed(() -> {

            vibrateAfterShake();

            mShakeCount = 0;
            fired = false;
            Log.i(TAG, "Shake and open resetted");

        }, 3000L);
    }


    public void setAccelerometerListener (ShakeAndOpenAnalyzerListener listener) {

       this.listener = listener;
    }

    /**
     * @param isBackground whether accelerometer is running while the app is in background
     * */
    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
        // Passing true only records the flag; listening is not started here, so the caller must
        // still call startListening.
        if (!isBackground) {
            /* stop listening if not running in background */
            stopListening();
        }
    }

    public boolean isListening () {
        return running;
    }

    public boolean isFired () {
        return fired;
    }



    /**
     * Sensor unregistration happens only while running; the wake lock is released if held. The
     * finally block always clears running and fired, even after an exception, so the next
     * startListening sees a clean state. The screen receiver stays registered; only dispose
     * removes it.
     */
    public void stopListening() {
        try {
            if (sensorManager != null && sensorEventListener != null && running) {
                sensorManager.unregisterListener(sensorEventListener);
                accelerometerRegistered = false;
                LogHelperLib.i(TAG, "Unregistered accelerometer sensor listener");
            }

            if (sensorManager != null && stepCounterSensor != null) {
                sensorManager.unregisterListener(stepCounterEventListener);
                stepCounterRegistered = false;
                LogHelperLib.i(TAG, "Unregistered step counter sensor listener");
            }

            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }


        } catch(Exception e) {
            LogHelperLib.e(TAG, "error stop listening", e);
        } finally {
            running = false;
            fired = false;
        }
    }

    /**
     * checkSensor picks the first accelerometer, and registration runs at SENSOR_DELAY_GAME. The
     * stored registration result means a failed registration leaves running false. A repeated call
     * while running does nothing, because both the registration and the block below are skipped.
     */
    public void startListening() {
        if (checkSensor()) {
            if (!accelerometerRegistered) {
                accelerometerRegistered = sensorManager.registerListener(sensorEventListener,
                        accelerometerSensor,
                        SensorManager.SENSOR_DELAY_GAME);
            }

            if (!stepCounterRegistered && stepCounterSensor != null) {
                stepCounterRegistered = sensorManager.registerListener(stepCounterEventListener,
                        stepCounterSensor,
                        SensorManager.SENSOR_DELAY_FASTEST);
                Log.d(TAG, "step counter sensor registered: " + (stepCounterRegistered ? "yes" : "no"));
            }

        }

        //TODO: check if we can avoid using wakelock and acquire at "stopListening"(see also "startListening(ShakeAndOpenAnalyzerListener listener)")
        if (!running && accelerometerRegistered) {
            if (sensorManager != null) {
                if (mWakeLock != null && !mWakeLock.isHeld()) {
                    // The lock times out after 300000 ms (five minutes) even if stopListening is
                    // never called; refreshListener re-acquires it and restarts that timeout.
                    mWakeLock.acquire(300000L);
                }
                LogHelperLib.i(TAG, "Registered accelerometer");
            }
            else {
                LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: sensorManager is NULL");
            }

            // The receiver is registered once per instance and reused across stop/start cycles.
            if (screenReceiver == null) {
                final IntentFilter theFilter = new IntentFilter();
                /** System Defined Broadcast */
                theFilter.addAction(Intent.ACTION_SCREEN_ON);
                theFilter.addAction(Intent.ACTION_SCREEN_OFF);

                screenReceiver = new ScreenReceiver();
                aContext.registerReceiver(screenReceiver, theFilter);
            }

            running = true;
            fired = false;
        }

    }

    /**
     * Synchronized. The listener is replaced on every call, even when already running, so a newer
     * caller takes over callbacks without re-registering sensors.
     */
    public synchronized void startListening(ShakeAndOpenAnalyzerListener listener) {

        // automatically sets listener
        setAccelerometerListener(listener);

        if (isListening()) {
            return;
        }

        startListening();
    }

    /**
     * On screen off, waits SCREEN_OFF_RECEIVER_DELAY (1000 ms) and, if still running, posts a
     * notification and re-registers the sensor listener via refreshListener. Screen-on needs no
     * action.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (!running) {
                    return;
                }


                // The Handler uses the looper of the thread delivering the broadcast. running is
                // checked again after the delay because stopListening may have run meanwhile.
                new Handler().postDelayed( () -> {

                    if (!running) {
                        return;
                    }

                    String message = "Display OFF, refresh Accelerometer listeners";
                    NotificationUtility.sendNotification(aContext, message, TAG, ShakeAndOpenAnalyzer.this.getClass(), false, false, true, true);

                    /** avoid tablet without lock-screen to lose accelerometer listener */
                    refreshListener();

                }, SCREEN_OFF_RECEIVER_DELAY);
            }
            else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {


            }
        }
    }

    /**
     * Releases the tone generator and the screen receiver only; sensors and the wake lock must be
     * released through stopListening. Errors are logged, not thrown.
     */
    public void dispose() {
        try {

            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }

            if (screenReceiver != null) {
                aContext.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }

        } catch(Exception e) {
            LogHelperLib.e(TAG, "cannot unregister listener: " + e.getMessage());
        }

    }

    /**
     * The result is cached in the Boolean field, where null means not yet computed. The first call
     * may post a user notification through checkSensor.
     */
    public boolean isSupported() {
        if (supported== null) {
            if (aContext != null && sensorManager != null) {
                checkSensor();
                supported = sensors.size() > 0;
            }
            else {
                supported = false;
            }
        }

        if (!supported) {
            LogHelperLib.e(TAG, "Accelerometer NOT supported");
        }
        return supported;
    }

    /**
     * Caches the accelerometer list and its first entry. When none is found, it posts a user
     * notification and returns false, which makes startListening skip registration. Requires
     * sensorManager to be set.
     */
    private boolean checkSensor() {
        boolean result = true;

        if (sensors == null) {
            sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        }

        if (sensors != null && sensors.size() > 0) {
            if (accelerometerSensor == null) {
                accelerometerSensor = sensors.get(0);
            }

            if (accelerometerSensor == null) {
                NotificationUtility.sendNotification(aContext, "Accelerometer Sensor is NULL, cannot start listening!", TAG, getClass(), false, false, true, true);
                result = false;
            }
        }
        else {
            String message = "No sensors found, cannot use accelerometer";
            NotificationUtility.sendNotification(aContext, message, TAG, getClass(), false, false, true, true);
            result = false;
        }

        return result;
    }

    /**
     * A full stop then start: unregisters and re-registers the accelerometer, releases and
     * re-takes the wake lock, and clears fired and the running state in between.
     */
    public void refreshListener () {
        stopListening();
        startListening();
    }

    public boolean isShakeAndOpenAnalyzerListenerSetted () {
        return listener != null;
    }

    public void unsetAccelerometerListener() {
        LogHelperLib.i(TAG, "unset shake listener");

        listener = null;
    }

    /**
     * onShake is always invoked on the main thread.
     */
    public interface ShakeAndOpenAnalyzerListener {
        public void onShake();
    }

}
