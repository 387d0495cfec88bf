/*
 * Holds a mutable state and result pair, the form passed to
 * logNotificationsExperienceCompleteEvent.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

data class NotificationExperience(
    var state: NotificationExperienceStates,
    var result: NotificationExperienceResult
)
