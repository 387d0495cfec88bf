/*
 * Serves notifications from a NotificationsClient whose cached notifications list is filtered
 * locally to pick ids, which are then marked read or cleared through the client. After a client
 * call succeeds, the matching push notifications are cancelled. handleResult logs each client
 * Result and throws on error. Since every request runs inside Completable.fromAction, that throw
 * fails the Completable and skips the steps after it. The cached list is read fresh on each call,
 * so results depend on what the client last fetched.
 */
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
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsState
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.DateTime

private const val TAG = "CloudNotificationProvider"

/**
 * Wraps the whole list as one PagedCollection.
 */
internal fun List<CloudNotification>.toPagedCollection(): PagedCollection<Notification> =
    PagedCollection(this.toNotifications(), true, null)

/**
 * Logs success at info level. On an error it logs the cause and throws, so the caller's later
 * steps never run.
 */
internal fun <T> handleResult(result: Result<T>, successMessage: String, errorMessage: String) {
    when (result) {
        is Result.Error -> {
            Sawyer.safe.e(TAG, result.cause, errorMessage)

            // A NetworkError becomes a NetworkException that keeps its code; any other error
            // rethrows its cause unchanged.
            throw if (result is NetworkError) NetworkException(result.cause, errorMessage, result.code)
            else result.cause
        }
        else -> Sawyer.safe.i(TAG, successMessage)
    }
}

/**
 * Membership is checked against a List, so each notification scans all of cnIds.
 */
internal inline fun List<CloudNotification>.filterByIdsIn(cnIds: List<String>): List<CloudNotification> =
    this.filter { cnIds.contains(it.id) }

internal inline fun List<CloudNotification>.filterByUnRead(): List<CloudNotification> =
    this.filter { !it.isRead }

internal inline fun List<CloudNotification>.filterByRead(): List<CloudNotification> =
    this.filter { it.isRead }

/**
 * Both bounds are inclusive: a notification stamped exactly at to is kept.
 */
inline fun List<CloudNotification>.filterByTimestamp(from: DateTime, to: DateTime): List<CloudNotification> =
    this.filter { it.timestamp >= from.toDate() && it.timestamp <= to.toDate() }

inline fun List<CloudNotification>.filterByPageId(pageId: Long): List<CloudNotification> =
    this.filter { it.getPage().pageId == pageId }

/**
 * Notifications from the notification platform. The client keeps the fetched notifications
 * (up to its limit, in one go) and streams every change of them, so requests only refresh or
 * change that list and their results arrive through [streamNotifications].
 */
class CloudNotificationProvider(
    private val cloudNotificationsClient: NotificationsClient,
    private val notificationMatchProvider: NotificationMatchProvider,
    private val pushNotificationManager: NotificationManager,
    private val unReadNotificationsStateStore: NotificationsStateStore,
    private val notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
    private val siteConfig: SiteConfig
) : NotificationProvider {

    /**
     * Each emission of the client's list becomes a fresh single-page collection.
     */
    override fun streamNotifications(): Observable<PagedCollection<Notification>> =
        cloudNotificationsClient.observeNotificationsFlowable()
            .toObservable()
            .map { it.toPagedCollection() }

    /**
     * The fetched list reaches subscribers through streamNotifications. A failed fetch throws here
     * and fails the Completable.
     */
    override fun requestRestartNotifications(pageSize: Int): Completable = Completable.fromAction {
        handleResult(
            cloudNotificationsClient.fetchNotifications(),
            "notifications fetched",
            "fetching notifications failed"
        )
    }

    /**
     * The client fetches every notification up to its limit at once, so there is never a further
     * page to load.
     */
    override fun requestMoreNotifications(start: Int, pageSize: Int): Completable = Completable.complete()

    /**
     * Counts from the cached list without fetching. With 3 unread of 10, the state gets hasUnread
     * = true and analytics gets (3, 10).
     */
    override fun totalUnreadCount(): Completable = Completable.fromAction {
        val notifications = cloudNotificationsClient.notifications
        val unreadCount = notifications.filterByUnRead().size
        unReadNotificationsStateStore.setState(NotificationsState(hasUnread = unreadCount > 0))
        notificationAnalyticsDelegate.setNotificationsCounts(unreadCount, notifications.size)
    }

    /**
     * Marks the cloud notification that the push notification stands for, when one matches.
     */
    override fun markAsRead(pn: PushNotification): Completable = Completable.fromAction {
        // Only an unread match is marked. If markRead throws, the analytics event is not logged.
        notificationMatchProvider.getCloudNotification(pn, cloudNotificationsClient.notifications)
            ?.takeIf { !it.isRead }
            ?.let { cloudNotification ->
                markRead(listOf(cloudNotification.id))
                notificationAnalyticsDelegate.logMarkAsReadFromPushDismissTrackEvent(cloudNotification.id)
            }
    }

    override fun markAsRead(pageId: Long): Completable = Completable.fromAction {
        // Narrowed to the page first, then to unread ones, so read notifications of the page are
        // never sent again.
        val unreadOfPage = cloudNotificationsClient.notifications.filterByPageId(pageId).filterByUnRead()
        if (unreadOfPage.isNotEmpty()) {
            markRead(unreadOfPage.map { it.id })
            // Push notifications are cancelled only after markRead succeeds, because a failure
            // throws before this line.
            pushNotificationManager.cancel(unreadOfPage)
            notificationAnalyticsDelegate.logMarkPageNotificationsAsRead(unreadOfPage.map { it.id })
        }
    }

    override fun markAsRead(cloudNotificationIds: List<String>): Completable = Completable.fromAction {
        val unread = cloudNotificationsClient.notifications.filterByIdsIn(cloudNotificationIds).filterByUnRead()
        if (unread.isNotEmpty()) {
            markRead(unread.map { it.id })
            pushNotificationManager.cancel(unread)
        }
    }

    /**
     * Marks every unread notification from before or at [time] (epoch milliseconds).
     */
    override fun markReadUpToTime(time: Long): Completable = Completable.fromAction {
        // The cutoff compares epoch milliseconds and includes notifications stamped exactly at
        // time.
        val unread = cloudNotificationsClient.notifications
            .filterByUnRead()
            .filter { it.timestamp.time <= time }
        if (unread.isNotEmpty()) {
            markRead(unread.map { it.id })
            pushNotificationManager.cancel(unread)
        }
    }

    override fun markDirectAsRead(): Completable = Completable.fromAction {
        // Only unread notifications with the direct flag are marked; the others stay as they are.
        val unread = cloudNotificationsClient.notifications
            .filterByUnRead()
            .filter { it.direct }
        if (unread.isNotEmpty()) {
            markRead(unread.map { it.id })
            pushNotificationManager.cancel(unread)
        }
    }

    override fun deleteAllNotifications(): Completable = Completable.fromAction {
        handleResult(cloudNotificationsClient.clearAll(), "all notifications cleared", "clearing all notifications failed")
        // If clearAll fails, the throw skips this, so the push notifications stay shown.
        pushNotificationManager.cancelAll()
    }

    override fun deleteDirectNotifications(): Completable = Completable.fromAction {
        // There is no unread filter here, so direct notifications are cleared whether read or not.
        clear(cloudNotificationsClient.notifications.filter { it.direct })
    }

    override fun deleteNotificationSection(from: DateTime, to: DateTime): Completable = Completable.fromAction {
        // Only notifications in the client's current list fall into the section, with both ends
        // inclusive.
        val section = cloudNotificationsClient.notifications.filterByTimestamp(from, to)
        clear(section)
    }

    /**
     * Only platform notifications live on the notification service, so only the cloud ids are
     * cleared there; the numeric ids name no cloud notification.
     */
    override fun deleteNotifications(notificationIds: List<Long>, cloudNotificationIds: List<String>): Completable =
        Completable.fromAction {
            // Cloud ids that are not in the cached list are dropped before the clear request.
            clear(cloudNotificationsClient.notifications.filterByIdsIn(cloudNotificationIds))
        }

    /**
     * Any failure of the client call propagates as an exception from handleResult.
     */
    private fun markRead(ids: List<String>) {
        handleResult(cloudNotificationsClient.markAsRead(ids), "notifications marked as read", "marking notifications as read failed")
    }

    private fun clear(cloudNotifications: List<CloudNotification>) {
        // Returning early on an empty list avoids a client call with no ids.
        if (cloudNotifications.isEmpty()) return
        handleResult(
            cloudNotificationsClient.clear(cloudNotifications.map { it.id }),
            "notifications cleared",
            "clearing notifications failed"
        )
        // This runs only after the clear succeeded; otherwise handleResult has already thrown.
        pushNotificationManager.cancelClearedNotifications(cloudNotifications)
    }
}
