/*
 * Runs callbacks on the Android main thread by posting them to a Handler bound to the main looper,
 * either right away or after a delay in milliseconds.
 */
package com.atlassian.android.confluence.core.feature.feedback.core;

import android.os.Handler;
import android.os.Looper;

public class AndroidUiNotifier implements UiNotifier {

    private final Handler uiHandler;

    public AndroidUiNotifier() {
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        uiHandler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, int delayMs) {
        uiHandler.postDelayed(runnable, delayMs);
    }
}
