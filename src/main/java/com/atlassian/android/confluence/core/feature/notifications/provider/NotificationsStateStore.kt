package com.atlassian.android.confluence.core.feature.notifications.provider

import com.atlassian.android.confluence.core.common.internal.store.Store

/**
 * Whether the account has unread notifications, as the notification service last reported it.
 */
data class NotificationsState(val hasUnread: Boolean)

/**
 * Account-wide notifications state: read once with get(), followed through stream(), replaced with
 * setState().
 */
interface NotificationsStateStore : Store<NotificationsState> {
    fun setState(newState: NotificationsState): NotificationsState
}
