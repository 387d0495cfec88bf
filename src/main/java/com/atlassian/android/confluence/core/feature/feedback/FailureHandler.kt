/*
 * Runs through the UI notifier to report a failed feedback send and, when an activity is showing,
 * offer a retry in a Snackbar. While the app is visible but has no current activity, it reposts
 * itself with a delay of 200, up to three times, then gives up. Every run that does not repost
 * calls notifySendCompleted. A retry resends the same message, consent flag and screenshot key,
 * and shows the activity's progress dialog.
 */
package com.atlassian.android.confluence.core.feature.feedback

import com.atlassian.android.confluence.core.feature.feedback.commands.FeedbackResult
import com.atlassian.android.confluence.core.feature.feedback.core.UiInfo
import com.atlassian.android.confluence.core.feature.feedback.core.UiNotifier
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the feedback failure Snackbar with a retry action, waiting briefly while no activity is available.
 */
internal class FailureHandler(
    private val uiInfo: UiInfo,
    private val uiNotifier: UiNotifier,
    private val message: String,
    private val consentToContact: Boolean,
    private val screenshotKey: String?,
    private val failure: FeedbackResult.Failed
) : Runnable {
    /**
     * Counts reposts across runs of this same instance and is never reset, so the handler runs at
     * most four times.
     */
    private var numOfRetries = 0
    override fun run() {
        val currentActivity = uiInfo.currentActivity
        if (!uiInfo.isAppVisible) {
            // app is not visible, only report the result
            FeedbackModule.notifySendCompleted(failure)
            return
        }
        if (currentActivity == null) {
            // no activity yet, try again shortly
            if (numOfRetries < 3) {
                numOfRetries++
                uiNotifier.postDelayed(this, 200)
            } else {
                // give up and report the result
                FeedbackModule.notifySendCompleted(failure)
            }
            return
        }
        // Reported before the Snackbar is built, so this failure is already recorded when a retry
        // starts a new send.
        FeedbackModule.notifySendCompleted(failure)
        val snackbar: Snackbar = SnackbarBuilder.build(currentActivity, R.string.fb_feedback_failed)
        val callback = SnackbarCallback()
        snackbar.addCallback(callback)
        snackbar.setAction(R.string.fb_retry) {
            FeedbackModule.sendFeedback(message, consentToContact, screenshotKey)
            // Detaches the callback before the action's own dismissal, so that dismissal does not
            // reach it.
            snackbar.removeCallback(callback)
            showProgressBar(currentActivity)
            FeedbackModule.notificationDismissed()
        }
        FeedbackModule.notificationStarted()
        // Hides any progress dialog still showing from the earlier send before the failure
        // Snackbar appears.
        dismissProgressBar(currentActivity)
        snackbar.show()
    }
}
