package com.atlassian.android.confluence.core.feature.notifications.view

/**
 * What the user has hidden from the notification list and not yet undone: single notifications
 * (by notification id), line items (by line item id), whole sections, or everything.
 */
data class HiddenNotificationItems(
    val notificationIds: Set<Long>,
    val lineItemIds: Set<Long>,
    val sections: Set<NotificationSection>,
    val hideAll: Boolean = false
) {
    fun plusNotificationIds(ids: Collection<Long>) = copy(notificationIds = notificationIds + ids)

    fun plusLineItemId(id: Long) = copy(lineItemIds = lineItemIds + id)

    fun minusLineItemId(id: Long) = copy(lineItemIds = lineItemIds - id)

    fun plusLineItemIds(ids: Collection<Long>) = copy(lineItemIds = lineItemIds + ids)

    fun minusLineItemIds(ids: Collection<Long>) = copy(lineItemIds = lineItemIds - ids)

    fun plusSection(section: NotificationSection) = copy(sections = sections + section)

    fun minusSection(section: NotificationSection) = copy(sections = sections - section)

    fun plusAll() = copy(hideAll = true)

    fun minusAll() = copy(hideAll = false)

    companion object {
        fun empty() = HiddenNotificationItems(emptySet(), emptySet(), emptySet())
    }
}
