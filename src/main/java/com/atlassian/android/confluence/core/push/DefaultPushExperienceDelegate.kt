/*
 * Maps push notification lifecycle events onto the experience tracker, one call per event. Each
 * public method picks PushReceivedExperience or PushOpenedExperience and routes it through a
 * private helper that forwards to experienceTracker. Only the received experience has success,
 * failure and abort methods here; the opened experience is only ever started from this class.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultPushExperienceDelegate(private val experienceTracker: ExperienceTracker) : PushExperienceDelegate {

    override fun logPushReceivedExperienceStart() {
        logExperienceStart(PushReceivedExperience)
    }

    override fun logPushReceivedExperienceSuccess() {
        logExperienceSuccess(PushReceivedExperience)
    }

    override fun logPushReceivedExperienceFailed(error: Throwable) {
        // The warning is logged before the tracker call, so the failure message reaches the log
        // even if recording the experience throws.
        Sawyer.safe.w("PushExperienceDelegate", "onMessageReceived() failed due to ${error.message}")
        logExperienceFailed(PushReceivedExperience, error)
    }

    override fun logPushReceivedExperienceAbort(reason: String) {
        logExperienceAbort(PushReceivedExperience, reason)
    }

    override fun logPushOpenedExperienceStart() {
        logExperienceStart(PushOpenedExperience)
    }

    private fun logExperienceStart(experienceName: ExperienceName) {
        experienceTracker.start(experienceName)
    }

    private fun logExperienceSuccess(experienceName: ExperienceName) {
        experienceTracker.success(experienceName)
    }

    private fun logExperienceAbort(experienceName: ExperienceName, reason: String) {
        experienceTracker.abort(experienceName, reason)
    }

    private fun logExperienceFailed(experienceName: ExperienceName, error: Throwable) {
        // The error is tagged with the experience name plus "-failed", which tells failures of
        // different experiences apart.
        experienceTracker.fail(experienceName, ErrorFromThrowable(error, "${experienceName.name}-failed"))
    }
}
