/*
 * Contract for timing notification experiences; the two constants are the names that
 * NotificationExperiences reports.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

const val LOAD_NOTIFICATION = "load-notifications"
const val OPEN_NOTIFICATION = "open-notification"

interface NotificationExperienceLogger {

    fun logLoadExperienceStartEvent()

    fun logLoadExperienceSuccessEvent(count: Int)

    fun logLoadExperienceFailedEvent(error: Throwable)

    fun logOpenNotificationExperienceStartEvent()
}
