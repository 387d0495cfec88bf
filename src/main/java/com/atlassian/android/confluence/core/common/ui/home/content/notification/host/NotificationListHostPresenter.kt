/*
 * Presenter for the notification list host: it tracks the newest notification time and the counts
 * from the provider's stream, sends mark-all-as-read requests, shows or hides the mark-all-as-read
 * and clear-all actions by how many items are visible, and restarts notification loading on
 * resume. The stream subscription made in init goes into onDestroyCompositeDisposable, while each
 * refresh goes into onDetachCompositeDisposable. requestMarkAllAsRead needs the stream to have
 * delivered a non-empty collection first, because it uses the newest event time. Rx work runs
 * through the injected schedulers, and errors go to the error dispatcher.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostContract.INotificationListHostPresenter
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostContract.INotificationListHostView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Computation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.Instant

class NotificationListHostPresenter(
    val notificationProvider: NotificationProvider,
    val notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
    val userTracker: ConnieUserTracker,
    private val notificationFilterStateAccessor: NotificationFilterStateAccessor,
    private val notificationExperienceLogger: NotificationExperienceLogger,
    @param:Io override var ioScheduler: Scheduler,
    @param:Main override var mainScheduler: Scheduler,
    @param:Computation override var computationScheduler: Scheduler,
    override var errorDispatcher: ErrorDispatcher,
    override var disposer: LifecycleEventSubscriptionDisposer,
    override var disposableDisposer: CompositeDisposableDisposer
) : BaseMvpPresenter<INotificationListHostView>(), INotificationListHostPresenter {

    /**
     * Only onNumVisibleListItemsChanged sets this, and both visibility queries return it, so the
     * two actions are always shown or hidden together.
     */
    private var areListItemsShown = false

    /**
     * Holds the newest eventTime from the last collection the stream emitted. It is null before
     * the first emission, and also when that collection is empty, because maxOrNull returns null
     * when there are no items.
     */
    private var mostRecentNotificationTime: Instant? = null

    init {
        onDestroyCompositeDisposable += notificationProvider.streamNotifications()
            .compose(applySchedulers())
            .subscribeWithErrorHandling(errorDispatcher) { collection: PagedCollection<Notification> ->
                mostRecentNotificationTime = collection.items.map { it.eventTime }.maxOrNull()
                // The unread count comes first and the total second: 10 items with 3 unread give
                // (3, 10).
                notificationAnalyticsDelegate.setNotificationsCounts(
                    collection.items.filter { !it.isRead }.size,
                    collection.items.size
                )
            }
    }

    override fun requestMarkAllAsRead() {
        // Until a newest time is known there is nothing to mark, so the call returns without doing
        // anything.
        val timeMillis = mostRecentNotificationTime ?: return

        // With the filter on, only direct notifications are marked; otherwise everything up to the
        // newest seen event time is marked, passed as epoch milliseconds.
        val completable = if (notificationFilterStateAccessor.isFiltered()) {
            notificationProvider.markDirectAsRead()
        } else {
            notificationProvider.markReadUpToTime(timeMillis.millis)
        }.compose(applyCompletableSchedulers())

        // The error lambda tells an attached view that marking failed, then returns the error
        // action it was given unchanged.
        completable.subscribeWithErrorHandling(errorDispatcher, { errorAction ->
            ifViewAttached { it.showMarkingAllAsReadFailed() }
            errorAction
        })
    }

    override fun logMarkAllAsReadClicked() =
        notificationAnalyticsDelegate.logMarkAllAsReadClicked()

    override fun logClearAllClicked() =
        notificationAnalyticsDelegate.logClearAllClicked()

    /**
     * A tap on the filter icon logs the tap and then the start of the filter flow, in that order.
     */
    override fun logNotificationFilterIconTapped() {
        notificationAnalyticsDelegate.logNotificationFilterIconTapped()
        notificationAnalyticsDelegate.logNotificationFilterStart()
    }

    override fun shouldMarkAllAsReadBeVisible(): Boolean {
        return areListItemsShown
    }

    override fun shouldClearAllBeVisible(): Boolean {
        return areListItemsShown
    }

    override fun onNumVisibleListItemsChanged(numVisibleListItems: Int) {
        // A count of 0 hides both actions, and any positive count shows both.
        areListItemsShown = numVisibleListItems > 0
        ifViewAttached { view ->
            runOnMainThread {
                view.setMarkAllAsReadVisibility(shouldMarkAllAsReadBeVisible())
                view.setClearAllVisibility(shouldClearAllBeVisible())
            }
        }
    }

    override fun onResume() {
        performAutoRefresh()
    }

    private fun performAutoRefresh() {
        // Every resume requests a restart and logs the load-experience start on subscribe and the
        // failure on error. The error action is marked dontShowSnackbar, so a failed auto-refresh
        // shows no snackbar to the user.
        onDetachCompositeDisposable += notificationProvider.requestRestartNotifications(100)
            .doOnSubscribe { notificationExperienceLogger.logLoadExperienceStartEvent() }
            .doOnError { error -> notificationExperienceLogger.logLoadExperienceFailedEvent(error) }
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, { errorAction -> errorAction.dontShowSnackbar() })
    }
}
