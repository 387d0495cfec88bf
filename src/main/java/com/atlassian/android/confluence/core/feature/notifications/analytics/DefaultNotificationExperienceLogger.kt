/*
 * Reports the notification load and open experiences to the experience tracker: load start, load
 * success with its count, load failure, and open start. Only the start of the open experience is
 * sent from this class.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperiences.LoadNotificationExperience
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperiences.OpenNotificationExperience

class DefaultNotificationExperienceLogger(private val experienceTracker: ExperienceTracker) : NotificationExperienceLogger {

    override fun logLoadExperienceStartEvent() {
        experienceTracker.start(LoadNotificationExperience)
    }

    /**
     * The source attribute is always "all", and the count is passed through unchanged, so 12
     * loaded notifications give notificationsCount 12.
     */
    override fun logLoadExperienceSuccessEvent(count: Int) {
        experienceTracker.success(
            LoadNotificationExperience,
            hashMapOf(
                "source" to "all",
                "notificationsCount" to count
            )
        )
    }

    /**
     * A throwable with no message falls back to "load-notifications-failed".
     */
    override fun logLoadExperienceFailedEvent(error: Throwable) {
        experienceTracker.fail(
            LoadNotificationExperience,
            ErrorFromThrowable(error, error.message ?: "load-notifications-failed")
        )
    }

    override fun logOpenNotificationExperienceStartEvent() {
        experienceTracker.start(OpenNotificationExperience)
    }
}
