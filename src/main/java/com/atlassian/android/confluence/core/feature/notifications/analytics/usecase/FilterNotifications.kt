/*
 * Experience name for timing a filter change; it is the same string as the FILTER_NOTIFICATIONS
 * constant.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.experience.ExperienceName

object FilterNotifications : ExperienceName {
    override val name: String = "filter-notifications"
}
