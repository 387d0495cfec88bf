/*
 * Defines the operations on the user's notifications: a stream of notification pages, requests to
 * restart or extend it, unread counting, marking as read by push notification, page, ids, time or
 * direct flag, and deletion. Requests return Completable. In the shown implementation their data
 * arrives through streamNotifications, or through a state store for the unread count.
 */
package com.atlassian.android.confluence.core.model.provider.notification

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.push.data.PushNotification
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.DateTime

interface NotificationProvider {

    fun streamNotifications(): Observable<PagedCollection<Notification>>
    fun requestRestartNotifications(pageSize: Int): Completable

    fun requestMoreNotifications(start: Int, pageSize: Int): Completable
    /**
     * The Completable carries no count; the implementation publishes it to a state store and
     * analytics.
     */
    fun totalUnreadCount(): Completable
    fun markAsRead(pn: PushNotification) : Completable

    fun markAsRead(pageId:Long): Completable
    fun markAsRead(cloudNotificationIds: List<String>): Completable

    /**
     * In the shown implementation, time is in epoch milliseconds and the cutoff is inclusive.
     */
    fun markReadUpToTime(time: Long): Completable

    /**
     * Marks every unread direct notification (shares, mentions, task assignments) as read.
     */
    fun markDirectAsRead(): Completable

    fun deleteAllNotifications(): Completable

    /**
     * Clears every direct notification, read or not.
     */
    fun deleteDirectNotifications(): Completable

    fun deleteNotificationSection(from: DateTime, to: DateTime): Completable
    /**
     * Numeric ids and cloud ids are given separately; the shown implementation acts only on the
     * cloud ids.
     */
    fun deleteNotifications(notificationIds: List<Long>, cloudNotificationIds: List<String>): Completable
}
