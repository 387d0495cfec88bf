/*
 * Listens to expand events from the notification event provider. For each expanded group
 * notification, it fetches the comments for that notification's page, clears the page's cached
 * body and fetches the HTML body. Analytics logging comes from the delegated
 * NotificationAnalyticsDelegate. The injected io and main schedulers back SchedulerProvider's
 * applyCompletableSchedulers. The caller must keep the returned Disposable and dispose it to stop
 * listening. Stream errors go to the error dispatcher without a snackbar.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationEventProvider
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Fetches comment and body data for notifications when a group
 * notification is expanded on screen.
 */
class NotificationCommentFetcher(
    private val notificationEventProvider: NotificationEventProvider,
    private val notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
    private val pageBodyProvider: PageBodyProvider,
    private val commentsDataProvider: CommentsDataProvider,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler
) : SchedulerProvider,
    NotificationAnalyticsDelegate by notificationAnalyticsDelegate {

    /**
     * Fetches comments and the page body for every expanded group notification.
     */
    fun fetchPageDataOnExpand(): Disposable {
        // Completable.merge subscribes to all three tasks at once, so clearing the cache is not
        // guaranteed to finish before fetchHtmlBody runs. The fetched body value is dropped by
        // ignoreElement. flatMapCompletable lets several expansions run at the same time. An error
        // from any of them ends the whole subscription, so later expand events are no longer
        // handled.
        return notificationEventProvider.expandEvents
            .filter { it.isExpandEvent() }
            .map { it.groupNotification }
            .flatMapCompletable { groupNotifications ->
                Completable.merge(
                    listOf(
                        fetchComments(groupNotifications),
                        pageBodyProvider.clearBodyCache(groupNotifications.pageId),
                        pageBodyProvider.fetchHtmlBody(groupNotifications.pageId).ignoreElement()
                    )
                )
                .compose(applyCompletableSchedulers())
            }
            .subscribeWithErrorHandling(errorDispatcher, ErrorAction::dontShowSnackbar)
    }

    private fun fetchComments(groupNotification: GroupNotification): Completable {
        // The start event is logged when merge subscribes. On success, the completion event is
        // logged. On failure, the same completion logger is called with the throwable, and the
        // error still reaches merge.
        return commentsDataProvider.fetchComments(groupNotification.pageId)
            .doOnSubscribe { logNotificationsCommentFetchStartEvent(groupNotification) }
            .doOnComplete { logNotificationsCommentFetchComplEvent(groupNotification) }
            .doOnError { logNotificationsCommentFetchComplEvent(groupNotification, it) }
    }
}
