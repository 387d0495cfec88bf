/*
 * Declares the contract for a notifications client: reading a cached list, fetching, clearing or
 * marking items as read, each optionally scoped by a cloud id, and observing list changes as a
 * Flowable stream.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.atlassian.mobilekit.model.Result
import io.reactivex.Flowable

interface NotificationsClient {

    val notifications: List<CloudNotification>

    fun clear(itemIds: List<String>, cloudId: String? = null): Result<Unit>

    fun clearAll(cloudId: String? = null): Result<Unit>

    fun clearCache()

    fun fetchNotifications(cloudId: String? = null): Result<List<CloudNotification>>

    fun markAsRead(itemIds: List<String>, cloudId: String? = null): Result<Unit>

    fun markAllAsRead(cloudId: String? = null): Result<Unit>

    fun observeNotificationsFlowable(): Flowable<List<CloudNotification>>
}
