package com.atlassian.android.confluence.core.feature.notifications.provider

import com.atlassian.android.confluence.core.common.internal.store.BaseStore

/**
 * Starts with no unread notifications until the service reports otherwise.
 */
class DefaultNotificationsStateStore :
    BaseStore<NotificationsState>(NotificationsState(hasUnread = false)),
    NotificationsStateStore
