package com.atlassian.android.confluence.core.model.provider.notification

import com.atlassian.android.confluence.core.common.exception.NetworkException
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.getPage
import com.atlassian.android.confluence.core.feature.notifications.data.model.toNotifications
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import org.joda.time.DateTime

private const val TAG = "CloudNotificationProvider"

internal fun List<CloudNotification>.toPagedCollection(): PagedCollection<Notification> =
    PagedCollection(toNotifications(this), true, null)

/**
 * Any result other than Result.Error counts as success and is only logged. A NetworkError is
 * rethrown as NetworkException carrying its code. Other errors rethrow the original cause.
 */
internal fun <T> handleResult(result: Result<T>, successMessage: String, errorMessage: String) {
    when (result) {
        is Result.Error -> {
            Sawyer.safe.e(TAG, result.cause, errorMessage)

            throw if (result is NetworkError) NetworkException(result.cause, errorMessage, result.code)
            else result.cause
        }
        else -> Sawyer.safe.i(TAG, successMessage)
    }
}

/**
 * contains() on a List scans it for each notification, so the cost is notifications × ids.
 */
internal inline fun List<CloudNotification>.filterByIdsIn(cnIds: List<String>): List<CloudNotification> =
    this.filter { cnIds.contains(it.id) }

internal inline fun List<CloudNotification>.filterByUnRead(): List<CloudNotification> =
    this.filter { !it.isRead }

internal inline fun List<CloudNotification>.filterByRead(): List<CloudNotification> =
    this.filter { it.isRead }

/**
 * Both bounds are inclusive, so a notification stamped exactly at from or at to is kept.
 */
inline fun List<CloudNotification>.filterByTimestamp(from: DateTime, to: DateTime): List<CloudNotification> =
    this.filter { it.timestamp >= from.toDate() && it.timestamp <= to.toDate() }

inline fun List<CloudNotification>.filterByPageId(pageId: Long): List<CloudNotification> =
    this.filter { it.getPage().pageId == pageId }
