/*
 * Detects shakes from the accelerometer and reports them to registered listeners. Each sample is
 * low-pass filtered to estimate gravity, and the rest is scaled to g. Samples whose squared
 * magnitude reaches the rule's threshold are fed to three per-axis sequence counters, and any
 * counter that completes its sequence triggers a notification, throttled by a flood guard. The
 * constructor picks a sensor rule once from the accelerometer's vendor, version and resolution,
 * and that rule fixes the thresholds and sampling rate. Sensor events arrive only while at least
 * one listener is registered.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.atlassian.android.confluence.core.feature.feedback.core.utils.FloodGuard;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public class AndroidDeviceMotionTracker implements DeviceMotionTracker, SensorEventListener {

    private static final String LOG_TAG = AndroidDeviceMotionTracker.class.getSimpleName();
    private static final int X = 0;
    private static final int Y = 1;
    private static final int Z = 2;

    //low pass filter constants
    private final static float ALPHA = 0.8f;
    private final static float ALPHA_DIFF = 1f - ALPHA;

    /**
     * Sampling period in microseconds for the default rule; registerListener takes it as a raw
     * period rather than as one of the SENSOR_DELAY_* codes.
     */
    private static final int SENSOR_DELAY_90_MS = 90000;
    private static final String VENDOR_BOSCH = "bosch";

    private final SensorManager sensorManager;
    /**
     * Whether this object is currently registered with the sensor manager; it is read and written
     * only inside the synchronized register and unregister methods.
     */
    private boolean registered;
    /**
     * Copy-on-write so notifyListeners can iterate while listeners are added or removed on other
     * threads; as a set, adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<OnDeviceShakeListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Filter state lasts across events and starts at zero, so the first samples report most of the
     * raw reading as linear acceleration: with a steady 9.81 on Z, the first event gives gravity
     * 1.96 and linear 7.85.
     */
    private final float[] gravity = {0f, 0f, 0f};
    private final float[] linearAcceleration = {0f, 0f, 0f};

    private SensorRule rule;
    private Sensor accelerometer;
    private boolean hasSensor = false;

    private ShakeSeq seqX;
    private ShakeSeq seqY;
    private ShakeSeq seqZ;

    /**
     * Shared throttle for notifyListeners; once engaged, later detections are dropped while it
     * reports engaged.
     */
    private final FloodGuard floodGuard = new FloodGuard(2000);

    public AndroidDeviceMotionTracker(Application application) {
        sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);

        // Without a sensor manager or accelerometer, hasSensor stays false and rule and the
        // sequences stay null; the register and unregister methods check hasSensor first, so those
        // fields are never touched.
        if (sensorManager == null) {
            return;
        }

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }

        hasSensor = true;

        rule = getRuleForSensor(accelerometer);

        Sawyer.safe.d(LOG_TAG, "SensorRule: %s", rule);

        seqX = new ShakeSeq("X", rule);
        seqY = new ShakeSeq("Y", rule);
        seqZ = new ShakeSeq("Z", rule);
    }

    @Override
    public boolean hasRequiredSensor() {
        return hasSensor;
    }

    @Override
    public void registerDeviceShakeListener(OnDeviceShakeListener listener) {
        // Without a sensor, registration does nothing, so listeners never receive callbacks.
        if (!hasSensor) {
            return;
        }

        listeners.add(listener);
        // Registers with the sensor manager only for the first listener; later calls return early
        // because registered is already set.
        registerForSensorEvents();
    }

    @Override
    public void unregisterDeviceShakeListener(OnDeviceShakeListener listener) {
        if (!hasSensor) {
            return;
        }

        listeners.remove(listener);
        // Unregisters from the sensor manager only once the last listener has been removed.
        unregisterFromSensorEvents();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Filtering must run before the magnitude check, because the check reads the
        // linearAcceleration values that applyNoiseFilters updates.
        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
            applyNoiseFilters(event);
            checkAccelerationMagnitude(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            switch (accuracy) {
                case SensorManager.SENSOR_STATUS_UNRELIABLE:
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_UNRELIABLE");
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_LOW");
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_MEDIUM");
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_HIGH");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Chooses HIGH only for the single combination matched by shouldUseHighThresholds, otherwise
     * DEFAULT. Resolution is multiplied by 1000 and truncated toward zero, so it is compared as a
     * whole number.
     */
    private SensorRule getRuleForSensor(Sensor sensor) {
        // this is an important number for the shaking algorithm
        // sensor returns the resolution in m/s^2 so convert it to mm/s^2
        int resolutionMilli = (int) (sensor.getResolution() * 1000);
        String vendor = sensor.getVendor().trim();
        int version = sensor.getVersion();

        Sawyer.unsafe.d(LOG_TAG, "Sensor Details: %s , %s , %s , %d , %f , %f , %d",
                Build.MANUFACTURER, Build.MODEL, vendor, version, sensor.getResolution(),
                sensor.getMaximumRange(), sensor.getMinDelay());

        // use a more aggressive set of requirements for these sensors
        if (shouldUseHighThresholds(vendor, version, resolutionMilli)) {
            return SensorRule.HIGH;
        }
        return SensorRule.DEFAULT;
    }

    /**
     * All three must match; the vendor is compared case-insensitively and was trimmed by the
     * caller.
     */
    private boolean shouldUseHighThresholds(String vendor, int version, int resolution) {
        return VENDOR_BOSCH.equalsIgnoreCase(vendor)
                && 1 == version
                && 2 == resolution;
    }

    private void notifyListeners() {
        // Limits notifications while the guard is engaged, even when several axes or successive
        // samples detect a shake.
        if (floodGuard.isEngaged()) {
            return;
        }

        floodGuard.engage();

        Sawyer.safe.d(LOG_TAG, "Shake Detected.");
        for (OnDeviceShakeListener listener : listeners) {
            listener.onDeviceShakeDetected();
        }
    }

    private synchronized void registerForSensorEvents() {
        // Synchronized with unregisterFromSensorEvents so concurrent calls cannot register twice
        // or leave registered out of step with the sensor manager.
        if (registered || 0 == listeners.size()) {
            return;
        }

        sensorManager.registerListener(this, accelerometer, rule.samplingPeriodUs);
        registered = true;

        Sawyer.safe.d(LOG_TAG, "Registered for Sensor Events.");
    }

    private synchronized void unregisterFromSensorEvents() {
        if (!registered || 0 < listeners.size()) {
            return;
        }

        sensorManager.unregisterListener(this);
        registered = false;

        Sawyer.safe.d(LOG_TAG, "Unregistered from Sensor Events.");
    }

    private void applyNoiseFilters(SensorEvent event) {
        // alpha is calculated as t / (t + dT)
        // with t, the low-pass filter's time-constant
        // and dT, the event delivery rate

        gravity[X] = ALPHA * gravity[X] + ALPHA_DIFF * event.values[X];
        gravity[Y] = ALPHA * gravity[Y] + ALPHA_DIFF * event.values[Y];
        gravity[Z] = ALPHA * gravity[Z] + ALPHA_DIFF * event.values[Z];

        // Linear acceleration is the raw reading minus the filtered gravity estimate, still in
        // m/s².
        linearAcceleration[X] = event.values[X] - gravity[X];
        linearAcceleration[Y] = event.values[Y] - gravity[Y];
        linearAcceleration[Z] = event.values[Z] - gravity[Z];
    }

    private void checkAccelerationMagnitude(SensorEvent event) {
        float xG = linearAcceleration[X] / SensorManager.GRAVITY_EARTH;
        float yG = linearAcceleration[Y] / SensorManager.GRAVITY_EARTH;
        float zG = linearAcceleration[Z] / SensorManager.GRAVITY_EARTH;
        // Squared magnitude in g², compared against a squared threshold so no square root is
        // needed; for example, 14.7 m/s² on X alone is 1.5 g, giving 2.25, exactly the DEFAULT
        // threshold.
        float gManitude = xG * xG + yG * yG + zG * zG;

        // Samples below the threshold never reach the sequences, so they neither advance a count
        // nor restart a time window.
        if (gManitude < rule.magnitudeThresholdSquared) {
            return;
        }

        // Short-circuit evaluation means that when X detects a shake, Y and Z are not updated for
        // that sample.
        if ((seqX.shakeDetected(xG, event)
                || seqY.shakeDetected(yG, event)
                || seqZ.shakeDetected(zG, event))) {

            notifyListeners();
        }
    }

    /**
     * Per-sensor thresholds: minimum counted moves, a time window compared against millisecond
     * clock differences, a magnitude threshold in g stored squared, and the sampling value passed
     * to registerListener.
     */
    private enum SensorRule {

        DEFAULT(3, 700, 1.5D, SENSOR_DELAY_90_MS),
        /**
         * HIGH needs one more move and a larger magnitude, 2 g (4 squared) against 1.5 g (2.25
         * squared), and passes the SENSOR_DELAY_NORMAL code instead of a raw period.
         */
        HIGH(4, 700, 2D);

        private final int minMoveCount;
        private final long maxShakeDuration;
        private final double magnitudeThresholdSquared;
        private final int samplingPeriodUs;
        private final String id;

        SensorRule(int minMoveCount, long maxShakeDuration, double magnitudeThreshold) {
            this(minMoveCount, maxShakeDuration, magnitudeThreshold, SensorManager.SENSOR_DELAY_NORMAL);
        }

        SensorRule(int minMoveCount, long maxShakeDuration, double magnitudeThreshold, int samplingPeriodUs) {
            this.minMoveCount = minMoveCount;
            this.maxShakeDuration = maxShakeDuration;
            this.magnitudeThresholdSquared = (magnitudeThreshold * magnitudeThreshold);
            this.samplingPeriodUs = samplingPeriodUs;

            id = String.format(Locale.US, "[%d , %d , %f , %d]",
                    minMoveCount, maxShakeDuration, magnitudeThreshold, samplingPeriodUs);
        }

        @Override
        public String toString() {
            return id;
        }
    }

    /**
     * Counts direction changes on one axis within a time window; each axis has its own instance
     * holding its own count, expected direction and window start.
     */
    static class ShakeSeq {

        private final int POS = 1;
        private final int NEG = -1;
        private final String id;
        private final SensorRule rule;

        private int count = 0;
        private int nextDir = 0;
        private long shakeStartTime = 0;

        ShakeSeq(String id, SensorRule rule) {
            this.id = id;
            this.rule = rule;
        }

        boolean shakeDetected(float component, SensorEvent event) {
            // A component of exactly zero counts as negative.
            int lastDir = component > 0 ? POS : NEG;

            long now = System.currentTimeMillis();

            // The window starts at the first qualifying sample; once more than maxShakeDuration ms
            // have passed since then, the count is discarded and a new window begins with this
            // sample.
            if (shakeStartTime == 0) {
                shakeStartTime = now;
            } else if ((now - shakeStartTime) > rule.maxShakeDuration) {
                reset();
                shakeStartTime = now;
            }

            Sawyer.safe.d(
                    LOG_TAG, "MGN: %s [ %d , %d, %f , %f ] , [ %ff ,"
                            + " %ff , %ff ]", id, count, lastDir, component, rule.magnitudeThresholdSquared,
                    event.values[X], event.values[Y], event.values[Z]);

            // Samples in the unexpected direction are ignored rather than resetting the count. The
            // expected direction flips at counts 0 and 2. Tracing DEFAULT (3 moves): + sets
            // nextDir to - with count 1, - gives count 2, and a second - flips nextDir back to +
            // with count 3, which completes a shake; HIGH (4 moves) needs +, -, -, +.
            if (nextDir == 0 || nextDir == lastDir) {
                if (count == 0 || count == 2) {
                    nextDir = -1 * lastDir;
                }
                count++;

                // Resetting on detection makes the next shake start with a fresh window and count.
                if (count >= rule.minMoveCount) {
                    reset();
                    Sawyer.safe.d(LOG_TAG, "%s Shake Detected.", id);
                    return true;
                }
            }

            return false;
        }

        private void reset() {
            count = 0;
            nextDir = 0;
            shakeStartTime = 0;
        }
    }
}
