/*
 * Whether a notifications experience has started, each state paired with its string value.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

enum class NotificationExperienceStates(val value: String) {
    NOT_STARTED("NotStarted"),
    START("taskStart")
}
