/*
 * Contract for shake detection: callers check for the sensor, then add and remove shake listeners.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface DeviceMotionTracker {

    boolean hasRequiredSensor();

    void registerDeviceShakeListener(OnDeviceShakeListener listener);

    void unregisterDeviceShakeListener(OnDeviceShakeListener listener);
}
