/*
 * Buckets notifications into five time sections by comparing each event time with day boundaries
 * that are fixed when the categorizer is created. categorize first assigns a section type to each
 * notification through categorizeSection. It then wraps each group in a NotificationSection that
 * carries the group's list, its bounds and its set of ids.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.group

import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType.LAST_MONTH
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType.LAST_WEEK
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType.MORE_THAN_A_MONTH_AGO
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType.TODAY
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSectionType.YESTERDAY
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Groups notifications into sections bucketed temporally by their event time.
 */
internal class NotificationSectionCategorizer {

    /**
     * Every boundary, including now, is taken once at construction, so results are relative to
     * that moment and not to the time categorize is called.
     */
    internal val now = DateTime.now()

    private val today = LocalDate.now()
    internal val startOfToday = today.toDateTimeAtStartOfDay()
    internal val startOfYesterday = today.minusDays(1).toDateTimeAtStartOfDay()
    /**
     * This is six days back. If today is day 10, weekAgo is the start of day 4, so LAST_WEEK holds
     * events after day 4 00:00 up to the start of yesterday, which is day 9.
     */
    internal val weekAgo = today.minusDays(6).toDateTimeAtStartOfDay()
    internal val monthAgo = today.minusDays(29).toDateTimeAtStartOfDay()

    fun categorize(notifications: List<Notification>): Map<NotificationSection, List<Notification>> {
        return notifications
            .groupBy(keySelector = { categorizeSection(it) }, valueTransform = { it })
            .mapKeys { (sectionType, list) ->
                val notificationIds = list.map { it.notificationId }.toSet()
                // groupBy and mapKeys keep insertion order, so sections come out in the order
                // their first notification appears in the input. Each section ends at the next
                // newer boundary, and TODAY ends at now.
                when (sectionType) {
                    TODAY -> NotificationSection(list, TODAY, startOfToday, now, notificationIds)
                    YESTERDAY -> NotificationSection(list, YESTERDAY, startOfYesterday, startOfToday, notificationIds)
                    LAST_WEEK -> NotificationSection(list, LAST_WEEK, weekAgo, startOfYesterday, notificationIds)
                    LAST_MONTH -> NotificationSection(list, LAST_MONTH, monthAgo, weekAgo, notificationIds)
                    // DateTime(0) is the epoch, which serves as the open lower bound of the oldest
                    // section.
                    MORE_THAN_A_MONTH_AGO -> NotificationSection(list, MORE_THAN_A_MONTH_AGO, DateTime(0), monthAgo, notificationIds)
                }
            }
    }

    internal fun categorizeSection(notification: Notification): NotificationSectionType {
        val eventTime = notification.eventTime
        return when {
            // isAfter is strict, so an event exactly on a boundary falls into the older section.
            // For example, an event at midnight today counts as YESTERDAY.
            eventTime.isAfter(startOfToday) -> TODAY
            eventTime.isAfter(startOfYesterday) -> YESTERDAY
            eventTime.isAfter(weekAgo) -> LAST_WEEK
            eventTime.isAfter(monthAgo) -> LAST_MONTH
            else -> MORE_THAN_A_MONTH_AGO
        }
    }
}
