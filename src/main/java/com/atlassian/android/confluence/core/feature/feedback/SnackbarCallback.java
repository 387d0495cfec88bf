/*
 * Reports a Snackbar's dismissal to FeedbackModule, at most once for each callback instance.
 */
package com.atlassian.android.confluence.core.feature.feedback;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarCallback extends Snackbar.Callback {
    private boolean isDismissed = false;

    @Override
    public void onDismissed(final Snackbar snackbar, final int event) {
        super.onDismissed(snackbar, event);
        // Repeat onDismissed calls on the same instance are ignored.
        if (this.isDismissed) return;
        this.isDismissed = true;
        FeedbackModule.notificationDismissed();
    }
}
