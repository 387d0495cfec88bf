/*
 * Sends four push registration outcomes as operational analytics events under Screen.Unknown. Each
 * event carries the push registration migration flag from app prefs.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs

class DefaultPushRegistrationAnalytics(
    private val connieUserTracker: ConnieUserTracker,
    private val appPrefs: AppPrefs
) : PushRegistrationAnalytics {
    override fun logPushRegistrationSucceeded() =
        logOperationEvent("registrationSucceeded")

    override fun logPushRegistrationFailed() =
        logOperationEvent("registrationFailed")

    override fun logPushDeRegistrationSucceeded() =
        logOperationEvent("deregistrationSucceeded")

    override fun logPushDeRegistrationFailed() =
        logOperationEvent("deregistrationFailed")

    /**
     * The migration flag is read at each call, so every event carries the value current at that
     * moment.
     */
    private fun logOperationEvent(action: String) {
        connieUserTracker.logOperational(
            Screen.Unknown,
            pushRegistrationEvent(action, appPrefs.pushRegistrationMigrationCompleted)
        )
    }
}
