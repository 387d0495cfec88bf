/*
 * Shows a paged list of notifications and turns user gestures into hide events and, after an undo
 * window, into delete requests to the presenter. Swiping a row, clearing a section or tapping
 * clear all emits a hide event on one merged stream, notificationHideEvents, which the view
 * contract exposes. The show…DismissedMessage methods, called through that contract, display a
 * snackbar with undo. Undo emits the matching unhide event, and any other dismissal commits the
 * deletion through the presenter. Each render reports the outcome to the apdex tracker and the
 * experience logger, then tells the presenter that rendering finished.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.ui.base.list.swipe.ItemSwipeCallback
import com.atlassian.android.confluence.core.common.ui.base.list.swipe.ItemSwipeCallback.SwipeView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListContract.INotificationListPresenter
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListContract.INotificationListView
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationDiService
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.ui.list.BaseListView
import com.atlassian.android.confluence.core.common.util.colorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.vectorDrawableFor
import com.atlassian.android.confluence.core.common.util.extension.asLifeCycleOwner
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.view.HideAllNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.HideDirectNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.HideNotification
import com.atlassian.android.confluence.core.feature.notifications.view.HideNotificationSection
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationHideEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationListHeading
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideAllNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideDirectNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideNotification
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideNotificationSection
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Serves as the list view for its presenter and as the SwipeView for ItemSwipeCallback, so swipe
 * progress and completion are reported back to this same instance.
 */
class NotificationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseListView<NotificationLineItem, INotificationListView, INotificationListPresenter>(
    context,
    attrs,
    defStyleAttr
),
    INotificationListView,
    SwipeView {

    /**
     * Holds the rows currently shown. Swipe positions index into its data, and its relays supply
     * the open, expand and clear-section events.
     */
    lateinit var notificationListAdapter: NotificationListAdapter

    /**
     * Started in init for the notifications tab and closed in render by either onDataLoaded or
     * onErrored.
     */
    lateinit var homeScreenTabApdexTracker: HomeScreenTabApdexTracker

    /**
     * Logs clear-all start and abort and each clear-section tap, and is also handed to the
     * presenter.
     */
    lateinit var notificationAnalyticsDelegate: NotificationAnalyticsDelegate

    /**
     * Logs a load-success event with the item count on each error-free render, and is also passed
     * to the presenter.
     */
    lateinit var notificationExperienceLogger: NotificationExperienceLogger

    /**
     * Decides in onClearAllClicked whether clear all hides only the shown non-heading rows or
     * every notification.
     */
    lateinit var notificationFilterStateAccessor: NotificationFilterStateAccessor

    /**
     * Combines the notification rows with the inherited loading indicator adapter. This combined
     * adapter is what the RecyclerView shows and what getAdapter returns.
     */
    private val adapter: MultiAdapter = MultiAdapter(
        notificationListAdapter,
        loadingIndicatorAdapter
    )

    private val swipeBgColor by colorFor(R.color.notification_swipe_bg)

    private val swipeIconSize by dimenPixelSizeFor(R.dimen.swipe_icon_size)

    private val swipeIconPadding by dimenPixelSizeFor(R.dimen.swipe_icon_padding)

    /**
     * Built from the colour and dimension delegates declared above it, because Kotlin runs
     * property initialisers in declaration order. This view receives onSwipeComplete and
     * onSwipeInProcess.
     */
    private val swipeCallback = ItemSwipeCallback(this, this, swipeBgColor, swipeIconSize, swipeIconPadding)

    /**
     * Attached to the RecyclerView only in onAttachedToWindow, so row swipes are not detected
     * before the view is attached.
     */
    private val itemTouchHelper = ItemTouchHelper(swipeCallback)

    /**
     * Both swipe directions show the same delete icon.
     */
    override val swipeLeftIcon by vectorDrawableFor(R.drawable.ic_swipe_delete)

    override val swipeRightIcon by vectorDrawableFor(R.drawable.ic_swipe_delete)

    override val notificationOpenEvents: PublishRelay<NotificationOpenEvent> =
        notificationListAdapter.openEvents

    override val notificationExpandEvents: PublishRelay<NotificationInvertExpandEvent> =
        notificationListAdapter.expandEvents

    /**
     * Maps clear-section taps from the adapter to HideNotificationSection events. The analytics
     * log runs as a side effect of the mapping, so nothing is logged unless the stream is
     * subscribed.
     */
    private val notificationSectionHideEvents: Observable<HideNotificationSection> =
        notificationListAdapter.clearSectionEvents
            .map {
                HideNotificationSection(it).also { _ ->
                    notificationAnalyticsDelegate.logClearSectionUiEvent(it)
                }
            }

    /**
     * Carries the hide and unhide events raised by swipes, clear all and the undo actions. Only
     * this view's own helpers push into it.
     */
    private val hideEvents = PublishRelay.create<NotificationHideEvent>()

    /**
     * Single stream of every hide and unhide event, merging the events pushed by this view with
     * section clears from the adapter.
     */
    override val notificationHideEvents: Observable<NotificationHideEvent> = Observable.merge(
        hideEvents,
        notificationSectionHideEvents
    )

    private val contentRv: RecyclerView = findViewById(R.id.content_rv)

    /**
     * Disabled while a row is being swiped, so the horizontal gesture does not also start a
     * pull-to-refresh.
     */
    private val contentSrl: SwipeRefreshLayout = findViewById(R.id.content_srl)

    init {
        contentRv.adapter = adapter

        // Starts apdex timing for the notifications tab, bound to the hosting lifecycle owner. The
        // !! throws if the context cannot supply one.
        homeScreenTabApdexTracker.trackApdex(
            context.asLifeCycleOwner()!!,
            HomeTabs.NOTIFICATIONS,
            ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_NOTIFICATIONS, null, emptyMap())
        )
    }

    override fun getAdapter(): MultiAdapter = adapter

    /**
     * After the base class draws the page, closes the apdex measurement as failure or success and
     * then passes the error, or null, to the presenter. On success the logged count is
     * model.items.size, so a page of 3 headings and 17 notifications logs 20.
     */
    override fun render(model: PagedModel<out NotificationLineItem>) {
        super.render(model)
        val error = model.error
        if (error != null) {
            homeScreenTabApdexTracker.onErrored(error)
        } else {
            homeScreenTabApdexTracker.onDataLoaded()
            notificationExperienceLogger.logLoadExperienceSuccessEvent(model.items.size)
        }
        presenter.notifyRendered(error)
    }

    override fun makeEmptyStateView(): View {
        return defaultEmptyStateView(context).apply {
            bind(R.drawable.ic_empty_notifications, R.string.notification_label, R.string.notification_empty_state_heading)
        }
    }

    /**
     * Replaces the adapter data wholesale. Later swipe positions are resolved against this list.
     */
    override fun setItems(items: List<NotificationLineItem>) {
        notificationListAdapter.data = items
    }

    /**
     * Fills the lateinit fields from the notification component.
     */
    override fun injectDependencies() = NotificationDiService.getNotificationComponent(context).inject(this)

    /**
     * Passes the injected analytics delegate and experience logger to the presenter, so injection
     * must already have run.
     */
    override fun createMvpPresenter(): NotificationListPresenter {
        val notificationComponent = NotificationDiService.getNotificationComponent(context)
        return NotificationListPresenter(notificationComponent, notificationAnalyticsDelegate, notificationExperienceLogger)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        itemTouchHelper.attachToRecyclerView(contentRv)
    }

    /**
     * Adds an extra naming the notification list as the originator of the page request before
     * launching the page screen.
     */
    override fun openViewPage(request: ViewPageRequest) {
        val intent = ViewPageActivity.getIntent(context, request)
        intent.putExtra("page-view-request-originator", "open-notification")
        context.launchActivity(intent)
    }

    override fun showDeleteNotificationFailedError() {
        this.snackbar(R.string.notification_remove_failed_error)
    }

    override fun showDeleteSectionFailedError() {
        this.snackbar(R.string.notification_remove_header_failed_error)
    }

    override fun showDeleteAllNotificationsFailedError() {
        this.snackbar(R.string.notification_remove_all_failed_error)
    }

    /**
     * A completed swipe only hides the row. Deletion waits for the snackbar shown by
     * showNotificationDismissedMessage.
     */
    override fun onSwipeComplete(position: Int) {
        hideNotification(position)
    }

    private fun hideNotification(position: Int) {
        // Reads the row by adapter position, so a position outside the current data throws.
        val item = notificationListAdapter.data[position]
        hideEvents.accept(HideNotification(item))
    }

    private fun unhideNotification(item: NotificationLineItem) {
        hideEvents.accept(UnhideNotification(item))
    }

    /**
     * Called only from a snackbar dismiss callback, once undo is no longer offered.
     */
    private fun deleteNotification(item: NotificationLineItem) {
        presenter.deleteNotification(item)
    }

    private fun hideDirectNotifications(directNotifications: List<NotificationLineItem>) {
        hideEvents.accept(HideDirectNotifications(directNotifications))
    }

    private fun unhideDirectNotifications(directNotifications: List<NotificationLineItem>) {
        hideEvents.accept(UnhideDirectNotifications(directNotifications))
    }

    private fun unhideSection(section: NotificationSection) {
        hideEvents.accept(UnhideNotificationSection(section))
    }

    /**
     * Called only from the section snackbar's dismiss callback, after undo can no longer happen.
     */
    private fun deleteSection(section: NotificationSection) {
        presenter.deleteSection(section)
    }

    /**
     * With a filter active, only the shown non-heading rows are hidden. For example, rows
     * [heading, a, b] hide [a, b], and if only headings are shown nothing is emitted. Without a
     * filter, one HideAllNotifications event is sent.
     */
    override fun onClearAllClicked() {
        notificationAnalyticsDelegate.logNotificationsClearAllStart()

        if (notificationFilterStateAccessor.isFiltered()) {
            val directNotifications = notificationListAdapter.data.filter { it !is NotificationListHeading }
            if (directNotifications.isNotEmpty()) {
                hideDirectNotifications(directNotifications)
            }
        } else {
            hideAllNotifications()
        }
    }

    override fun hideAllNotifications() {
        hideEvents.accept(HideAllNotifications)
    }

    override fun unhideAllNotifications() {
        hideEvents.accept(UnhideAllNotifications)
    }

    /**
     * Reached only when the clear-all snackbar is dismissed without undo.
     */
    private fun deleteAllNotifications() {
        presenter.deleteAllNotifications()
    }

    /**
     * Turns pull-to-refresh off while a row is being swiped and back on when the swipe ends.
     */
    override fun onSwipeInProcess(isSwiping: Boolean) {
        contentSrl.isEnabled = !isSwiping
    }

    /**
     * Records the refresh source with the presenter before the base refresh runs.
     */
    override fun refresh() {
        presenter.refreshSource("notificationActionsModal")
        super.refresh()
    }

    /**
     * Unlike the other messages, the final deletion runs the supplied callback rather than calling
     * the presenter here. Undo restores exactly the list that was hidden.
     */
    override fun showDirectNotificationsDismissedMessage(
        list: List<NotificationLineItem>,
        deleteDirectNotifsCallback: () -> Unit
    ) {
        this.snackbar(R.string.notification_remove_all_confirmation) {
            setAction(R.string.action_undo_remove) {
                unhideDirectNotifications(list)
            }
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (isDismissEvent(event)) {
                        deleteDirectNotifsCallback()
                    }
                }
            })
        }
    }

    /**
     * Undo restores the hidden section; any dismissal counted by isDismissEvent deletes it through
     * the presenter.
     */
    override fun showSectionDismissedMessage(section: NotificationSection) {
        this.snackbar(R.string.notification_section_remove_confirmation) {
            setAction(R.string.action_undo_remove) {
                unhideSection(section)
            }
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (isDismissEvent(event)) {
                        deleteSection(section)
                    }
                }
            })
        }
    }

    /**
     * Undo also logs the clear-all abort, pairing with the start logged in onClearAllClicked, and
     * then restores every notification.
     */
    override fun showAllNotificationsDismissedMessage() {
        this.snackbar(R.string.notification_remove_all_confirmation) {
            setAction(R.string.action_undo_remove) {
                notificationAnalyticsDelegate.logNotificationsClearAllAbort()
                unhideAllNotifications()
            }
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (isDismissEvent(event)) {
                        deleteAllNotifications()
                    }
                }
            })
        }
    }

    /**
     * Builds the snackbar directly with LENGTH_LONG instead of using the snackbar helper. Undo
     * restores the row, and any dismissal counted by isDismissEvent deletes it.
     */
    override fun showNotificationDismissedMessage(item: NotificationLineItem) {
        val confirmDeleteNotificationAction =
            Snackbar.make(this, R.string.notification_remove_confirmation, Snackbar.LENGTH_LONG)

        confirmDeleteNotificationAction.setAction(R.string.action_undo_remove) {
            unhideNotification(item)
        }

        confirmDeleteNotificationAction.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                if (isDismissEvent(event)) {
                    deleteNotification(item)
                }
            }
        })
        // Nothing appears until show is called, after the action and callback are in place.
        confirmDeleteNotificationAction.show()
    }

    /**
     * Deletion is committed on timeout, on swiping the snackbar away (SWIPE), on being replaced by
     * a newer snackbar (CONSECUTIVE), or on a programmatic dismiss (MANUAL). Tapping undo (ACTION)
     * does not delete.
     */
    private fun isDismissEvent(event: Int) = event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT ||
        event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE ||
        event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE ||
        event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL
}
