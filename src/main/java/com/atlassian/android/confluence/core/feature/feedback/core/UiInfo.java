/*
 * Exposes the current activity and whether the app is visible, and lets listeners subscribe to
 * visibility changes.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

import android.app.Activity;

public interface UiInfo {

    Activity getCurrentActivity();

    boolean isAppVisible();

    void registerListener(UiInfoListener listener);

    void unregisterListener(UiInfoListener listener);
}
