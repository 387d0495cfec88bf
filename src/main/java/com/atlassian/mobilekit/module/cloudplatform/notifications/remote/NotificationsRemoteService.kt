package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import com.atlassian.mobilekit.model.Result

interface NotificationsRemoteService {

    /**
     * Method to fetch a list of notifications. Upon successful response, this method will return a [Result] with [Notifications]
     *
     * To page through results firstId and lastId values are provided in the response if the data comes in multiple pages.
     */
    fun fetchNotifications(
        firstId: String? = null,
        lastId: String? = null,
        direct: Direct = Direct.All,
        limit: Int? = null,
        containerId: String? = null,
        objectId: String? = null,
        unreadOnly: Boolean = false
    ): Result<Notifications>

    fun markAfter(
        notificationId: String,
        state: NotificationState,
        firstId: String? = null,
        lastId: String? = null,
        containerId: String? = null,
        direct: Direct = Direct.All,
        newState: NotificationState? = null
    ): Result<Unit>

    fun markBulk(
        state: NotificationState,
        ids: List<String>,
        containerId: String
    ): Result<Unit>
}
