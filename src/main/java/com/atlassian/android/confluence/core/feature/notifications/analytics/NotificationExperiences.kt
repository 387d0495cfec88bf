/*
 * Sealed set of two notification experience names, each a singleton whose name is one of the
 * logger file's constants.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

sealed class NotificationExperiences : ExperienceName {

    object LoadNotificationExperience : NotificationExperiences() {
        override val name: String = LOAD_NOTIFICATION
    }

    object OpenNotificationExperience : NotificationExperiences() {
        override val name: String = OPEN_NOTIFICATION
    }
}
