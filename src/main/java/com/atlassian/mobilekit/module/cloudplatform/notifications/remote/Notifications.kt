/*
 * One fetched page: paging ids, the notification list and an unread flag, all defaulting empty.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class Notifications(
    val pageInfo: PageInfo = PageInfo(),
    val notifications: List<CloudNotification> = listOf(),
    val hasUnread: Boolean = false
)
