/*
 * Toggle request for a group, which expands it when it is currently collapsed.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class NotificationInvertExpandEvent(val groupNotification: GroupNotification) {
    fun isExpandEvent() = !groupNotification.isExpanded
}
