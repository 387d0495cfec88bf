/*
 * Builds a long-duration Snackbar from a string resource, with the whole message coloured white.
 * The Snackbar is attached to the view whose id FeedbackModule reports, or to the activity's
 * content view when that id is zero or cannot be found.
 */
package com.atlassian.android.confluence.core.feature.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBuilder {

    /**
     * Only the static build method is meant to be used, so no instances are created.
     */
    private SnackbarBuilder() {}

    public static Snackbar build(final Activity activity, final int messageId) {
        final String message = activity.getString(messageId);
        return Snackbar.make(getNotificationView(activity), applyColorSpan(message), Snackbar.LENGTH_LONG);
    }

    private static SpannableStringBuilder applyColorSpan(final String message) {
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        // The span runs from 0 to the full length, and INCLUSIVE_INCLUSIVE also colours text
        // inserted at either end.
        ssb.setSpan(foregroundColorSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }


    private static View getNotificationView(final Activity activity) {
        final int notificationViewId = FeedbackModule.getNotificationViewId();
        final int contentId = android.R.id.content;
        // An id of zero is treated as "none configured" and goes straight to the content view.
        View notificationView = activity.findViewById(notificationViewId == 0 ? contentId : notificationViewId);
        
        // A configured id that is absent from this activity's view hierarchy also falls back to
        // the content view.
        if (notificationView == null) {
            notificationView = activity.findViewById(contentId);
        }

        return notificationView;
    }

}
