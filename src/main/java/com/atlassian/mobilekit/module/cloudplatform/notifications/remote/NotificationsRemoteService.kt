package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import com.atlassian.mobilekit.model.Result

interface NotificationsRemoteService {

    /**
     * Method to fetch a list of notifications. Upon successful response, this method will return a [Result] with [Notifications]
     *
     * To page through results firstId and lastId values are provided in the response if the data comes in multiple pages.
     */
    fun fetchNotifications(
        cloudId: String? = null,
        product: String? = null,
        direct: Direct = Direct.All,
        limit: Int? = null,
        afterNotificationId: String? = null,
        source: String? = null,
        includeContent: Boolean = false
    ): Result<Notifications>

    fun markAfter(
        id: String,
        state: NotificationState,
        cloudId: String? = null,
        product: String? = null,
        source: String? = null,
        direct: Direct = Direct.All,
        fromState: NotificationState? = null
    ): Result<Unit>

    fun markBulk(
        state: NotificationState,
        ids: List<String>,
        source: String? = null
    ): Result<Unit>
}
