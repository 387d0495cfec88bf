/*
 * Builds the notification list as a chain of list and map extension functions: notifications are
 * filtered by hidden id and filter mode, split into date sections, bundled per page into group or
 * individual line items, trimmed of hidden items and empty sections, then flattened into headings
 * followed by items. The functions keep no state; hidden ids, hidden sections and expanded group
 * keys arrive as arguments. Line-item filtering must run after grouping because it matches
 * line-item ids, and empty sections must be dropped before flattening or a heading would be
 * emitted with nothing under it.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import com.atlassian.android.confluence.core.common.ui.home.content.notification.group.NotificationSectionCategorizer
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.FilterMode
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationAnalyticsFactory
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotificationKey
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotification
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationListHeading
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection

const val NOTIFICATIONS_ACTIONS_MODAL = "notificationActionsModal"
const val PULL_TO_REFRESH = "pullToRefresh"

private const val TAG = "NotificationListPresenter"
private const val PAGE_SIZE = 100

/** Flatten the sections mapped to line items map into a list of line items */
internal fun Map<NotificationSection, Collection<NotificationLineItem>>.flattenSections(): List<NotificationLineItem> {
    // Every map entry yields one heading followed by its items, in the map's iteration order, even
    // when the item collection is empty.
    val flattenedList = mutableListOf<NotificationLineItem>()
    forEach { (section, notificationLineItems) ->

        flattenedList.add(NotificationListHeading(section))
        flattenedList.addAll(notificationLineItems)
    }

    return flattenedList
}

/**
 * Sort and group notifications into collapsible groups if there is more than one bundleable notification for
 * a page. Return the line items sorted by descending time.
 */
internal fun List<Notification>.groupByPageAndCategory(
    section: NotificationSection,
    expandedIds: Set<GroupNotificationKey>
): Collection<NotificationLineItem> {

    // The key pairs page id with the bundling flag, so one page can split in two: page 7 with a
    // direct mention and two edits gives key (7, true) holding the mention and key (7, false)
    // holding both edits as one group.
    return groupBy { Pair(it.page.pageId, it.shouldNotBeBundled()) }
        .flatMap { (pagePair, notifications) ->
            val (pageId, shouldNotBeBundled) = pagePair

            // A lone bundleable notification stays individual, so a group starts with at least two
            // notifications.
            if (shouldNotBeBundled || notifications.size == 1) {
                notifications.map { notification -> IndividualNotification(notification, false) }
            } else {
                // sort descending by event time
                var sortedNotifications = notifications.sortedByDescending { notification ->
                    notification.eventTime
                }

                // Edit filtering runs after the sort so that consecutive means adjacent in time;
                // it may leave a group holding a single notification.
                sortedNotifications = sortedNotifications.filterConsecutiveEdits()

                // Expansion is keyed by page and section, so the same page can be expanded in one
                // date section and collapsed in another.
                val isExpanded = expandedIds.contains(GroupNotificationKey(pageId, section))

                listOf(
                    GroupNotification(
                        pageId,
                        section,
                        false,
                        isExpanded,
                        sortedNotifications.first().isRead,
                        sortedNotifications
                    )
                )
            }
        }
        .sortedByDescending { it.sortTime }
}

internal fun List<Notification>.filterHiddenNotificationIds(
    hidden: Set<Long>
): List<Notification> = filter {
    !hidden.contains(it.notificationId)
}

internal fun List<Notification>.filterDirectNotifications(
    filterMode: FilterMode
): List<Notification> = filter {
    (filterMode == FilterMode.ALL_NOTIFS) ||
        (filterMode == FilterMode.DIRECT_NOTIFS &&
            NotificationAnalyticsFactory.isDirect(it) == true)
}

/*
 * Group notifications by section (date category) into a map.
 */
internal fun List<Notification>.groupIntoSectionsByDate(): Map<NotificationSection, List<Notification>> =
    NotificationSectionCategorizer().categorize(this)

internal fun Map<NotificationSection, List<Notification>>.filterHiddenSections(
    hidden: Set<NotificationSection>
): Map<NotificationSection, List<Notification>> = filterKeys { !hidden.contains(it) }

internal fun Map<NotificationSection, List<Notification>>.groupSectionsIntoLineItems(
    expandedIds: Set<GroupNotificationKey>
): Map<NotificationSection, Collection<NotificationLineItem>> = mapValues { (section, notifications) ->
    notifications.groupByPageAndCategory(
        section,
        expandedIds
    )
}

internal fun Map<NotificationSection, Collection<NotificationLineItem>>.filterHiddenLineItems(
    hidden: Set<Long>
): Map<NotificationSection, Collection<NotificationLineItem>> = mapValues {
    it.value.filter {
        // Ids are compared with each line item's id rather than its notifications' ids, which is
        // why this runs on grouped line items.
        !hidden.contains(it.getLineItemId())
    }
}

internal fun Map<NotificationSection, Collection<NotificationLineItem>>.filterEmptySections(): Map<NotificationSection, Collection<NotificationLineItem>> {
    // Sections emptied by the hidden-item filter are removed here so no bare heading reaches the
    // flattened list.
    val filtered = filterValues {
        it.isNotEmpty()
    }

    return filtered
}

/**
 * Drop edit notifications that directly follow an edit of the same kind by the same author.
 */
internal fun List<Notification>.filterConsecutiveEdits(): List<Notification> {
    // Each notification is compared with its neighbour in the input, not with the last one kept,
    // so three newest-first edits by one author keep only the first.
    return filterIndexed { index, notification ->
        index == 0 || !isConsecutiveEditNotification(
            notification,
            this[index - 1]
        )
    }
}

private fun isConsecutiveEditNotification(
    first: Notification,
    second: Notification
): Boolean {
    return when {
        // A different author rules out a match before categories are checked.
        first.by.accountId != second.by.accountId -> false
        first.category == NotificationCategory.EDIT_PAGE &&
            second.category == NotificationCategory.EDIT_PAGE -> true
        first.category == NotificationCategory.EDIT_BLOGPOST &&
            second.category == NotificationCategory.EDIT_BLOGPOST -> true
        else -> false
    }
}

private fun Notification.shouldNotBeBundled(): Boolean {
    // Direct notifications stay out of bundles unless they are shares, which are bundled even when
    // direct.
    return !category.isShare() && category.isDirect()
}
