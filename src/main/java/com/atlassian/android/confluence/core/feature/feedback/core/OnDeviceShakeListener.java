/*
 * Callback invoked when the motion tracker detects a device shake.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

public interface OnDeviceShakeListener {

    void onDeviceShakeDetected();
}
