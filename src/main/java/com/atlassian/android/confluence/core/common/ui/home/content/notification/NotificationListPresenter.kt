/*
 * Builds the notification list as a chain of list and map extension functions: notifications are
 * filtered by hidden id and filter mode, split into date sections, bundled per page into group or
 * individual line items, trimmed of hidden items and empty sections, then flattened into headings
 * followed by items. The functions keep no state; hidden ids, hidden sections and expanded group
 * keys arrive as arguments. Line-item filtering must run after grouping because it matches
 * line-item ids, and empty sections must be dropped before flattening or a heading would be
 * emitted with nothing under it.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationEventProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.group.NotificationSectionCategorizer
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.FilterMode
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider
import com.atlassian.android.confluence.core.common.ui.list.BaseListPresenter
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.notifications.analytics.isDirect
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotificationKey
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotificationOpen
import com.atlassian.android.confluence.core.feature.notifications.view.HideAllNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.HideDirectNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.HideNotification
import com.atlassian.android.confluence.core.feature.notifications.view.HideNotificationSection
import com.atlassian.android.confluence.core.feature.notifications.view.HiddenNotificationItems
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotification
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotificationOpen
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationHideEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationListHeading
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideAllNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideDirectNotifications
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideNotification
import com.atlassian.android.confluence.core.feature.notifications.view.UnhideNotificationSection
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.createRequestFor
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable

class NotificationListPresenter constructor(
    notificationComponent: NotificationComponent,
    notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
    notificationExperienceLogger: NotificationExperienceLogger
) : BaseListPresenter<NotificationLineItem, NotificationListContract.INotificationListView, NotificationComponent>(notificationComponent),
    NotificationListContract.INotificationListPresenter,
    NotificationAnalyticsDelegate by notificationAnalyticsDelegate,
    NotificationExperienceLogger by notificationExperienceLogger {

    @Inject
    internal lateinit var notificationProvider: NotificationProvider

    @Inject
    internal lateinit var notificationEventProvider: NotificationEventProvider

    @Inject
    internal lateinit var siteConfig: SiteConfig

    @Inject
    internal lateinit var notificationCommentFetcher: NotificationCommentFetcher

    @Inject
    internal lateinit var compositeDisposables: CompositeDisposables

    @Inject
    internal lateinit var filterModeFlowProvider: NotificationFilterStateFlowProvider

    @Inject
    internal lateinit var notificationFilterStateAccessor: NotificationFilterStateAccessor

    @Inject
    internal lateinit var notificationAnalyticsDelegate: NotificationAnalyticsDelegate

    override var numVisibleLineItemsChangedListener: ((Int) -> Unit)? = null

    override var numVisibleLineItems: Int = 0
        set(value) {
            // The listener is called on every assignment, even when the count is unchanged.
            field = value
            numVisibleLineItemsChangedListener?.invoke(value)
        }

    private val hideEvents = PublishRelay.create<NotificationHideEvent>()
    private val hiddenItems = BehaviorRelay.create<HiddenNotificationItems>()
    private val expandedKeys = BehaviorRelay.create<Set<GroupNotificationKey>>()
    private var refreshSource: String = "pullToRefresh"
    @Volatile
    private var fetchedNotificationCount: Int = 0
    /**
     * This initializer and the init block read injected lateinit fields, so injectDependencies
     * must already have run during superclass construction. Otherwise they throw
     * UninitializedPropertyAccessException.
     */
    private var previousFilterState: FilterMode = notificationFilterStateAccessor.currentState()

    init {
        // The presenter's destroy and detach containers are shared through CompositeDisposables.
        compositeDisposables.onDestroy = onDestroyCompositeDisposable
        compositeDisposables.onDetach = onDetachCompositeDisposable

        // scan emits its empty seed at once, so hiddenItems always holds a value. combineLatest in
        // cacheStream needs it before it can emit, and the value!! in deleteSection relies on it.
        // This lives in the destroy container, so hidden state survives a view detach and
        // re-attach.
        onDestroyCompositeDisposable += hideEvents
            .scan(HiddenNotificationItems(emptySet(), emptySet(), emptySet())) { alreadyHidden, event ->
                when (event) {
                    is HideNotification -> alreadyHidden.plusLineItemId(event.item.lineItemId)
                    is UnhideNotification -> alreadyHidden.minusLineItemId(event.item.lineItemId)
                    is HideDirectNotifications -> alreadyHidden.plusLineItemIds(event.list.map(NotificationLineItem::lineItemId))
                    is UnhideDirectNotifications -> alreadyHidden.minusLineItemIds(event.list.map(NotificationLineItem::lineItemId))
                    is HideNotificationSection -> alreadyHidden.plusSection(event.section)
                    is UnhideNotificationSection -> alreadyHidden.minusSection(event.section)
                    is HideAllNotifications -> alreadyHidden.plusAll()
                    is UnhideAllNotifications -> alreadyHidden.minusAll()
                }
            }
            .subscribe(hiddenItems, crashDuringDev())

        // This toggles a key: a second expand event for the same group collapses it. Only
        // expanding is logged. The empty seed gives combineLatest a first value, and the set
        // outlives view detach like the hidden state does.
        onDestroyCompositeDisposable += notificationEventProvider.expandEvents
            .scan(setOf<GroupNotificationKey>()) { set, event ->
                when (event.groupNotification.key) {
                    in set -> set - event.groupNotification.key
                    else -> set + event.groupNotification.key.also {
                        logNotificationExpandEvent(event.groupNotification)
                    }
                }
            }
            .subscribe(expandedKeys, crashDuringDev())

        onDestroyCompositeDisposable += notificationCommentFetcher.fetchPageDataOnExpand()
    }

    /**
     * Provides a stream of flattened notifications. Updates when hidden items change, expanded keys change, the
     * filter mode changes, or the underlying model changes.
     *
     * @return a stream of items to be rendered in the list
     */
    override val cacheStream: Observable<PagedCollection<NotificationLineItem>>
        get() = Observables.combineLatest(
            notificationProvider.streamNotifications(),
            hiddenItems,
            expandedKeys,
            filterModeFlowProvider.stateFlow().asObservable()
        ) { notifications, hidden, expanded, filterMode ->
            Sawyer.unsafe.v("NotificationListPresenter", "combineLatest() called with: notifications.items.size = [" + notifications.items.size + "], hidden = [" + hidden + "], expanded = [" + expanded + "]")
            // This runs before observeOn(mainScheduler), so the visible-count listener is invoked
            // on whichever thread emitted, not necessarily the main thread.
            fetchedNotificationCount = notifications.items.size
            groupNotifications(notifications.items, hidden, expanded, filterMode).let { groupedNotifications ->
                numVisibleLineItems = groupedNotifications.size
                return@combineLatest PagedCollection(groupedNotifications, notifications.isLast, notifications.endCursor)
            }
        }
            .subscribeOn(computationScheduler)
            .observeOn(mainScheduler)

    /**
     * Groups a list of [Notification]s, filters hidden [HiddenNotificationItems] and
     * for any [NotificationSection]s with only 1 item, or for sections that are expanded, add the
     * underlying [NotificationLineItem]s
     *
     * @param notifications the list to group the notifications
     * @param hidden information for the notifications, sections, and items that have been hidden
     * @param expanded group notification keys that have been expanded
     * @return a list of [NotificationLineItem]s
     */
    @VisibleForTesting
    internal fun groupNotifications(
        notifications: List<Notification>,
        hidden: HiddenNotificationItems,
        expanded: Set<GroupNotificationKey>,
        filterMode: FilterMode
    ): List<NotificationLineItem> {
        return when {
            // Hiding everything skips the pipeline and gives zero visible line items.
            hidden.hideAll -> listOf()
            else -> {
                // Order matters. Hidden notifications are removed before grouping, so sections are
                // built from what remains. Hidden sections are dropped before they are expanded
                // into line items. Empty sections are removed last, because hiding every line item
                // in a section leaves it with none.
                notifications
                    .filterHiddenNotificationIds(hidden.notificationIds)
                    .filterDirectNotifications(filterMode)
                    .groupIntoSectionsByDate()
                    .filterHiddenSections(hidden.sections)
                    .groupSectionsIntoLineItems(expanded)
                    .filterHiddenLineItems(hidden.lineItemIds)
                    .filterEmptySections()
                    .flattenSections()
            }
        }
    }

    override fun attachView(view: NotificationListContract.INotificationListView) {
        super.attachView(view)

        // Expand events from the view are forwarded only while attached. The toggled set itself
        // lives in the destroy container.
        onDetachCompositeDisposable += notificationEventProvider.subscribeExpandEvents(view.notificationExpandEvents)

        // Each hide event reaches two subscribers: this one updates the hidden state, and the one
        // below shows the matching message. Unhide events only need the first.
        onDetachCompositeDisposable += view.notificationHideEvents
            .subscribe(hideEvents, crashDuringDev())

        onDetachCompositeDisposable += view.notificationOpenEvents
            .subscribeWithErrorHandling(errorDispatcher, onNext = { event: NotificationOpenEvent ->
                when (event) {
                    is IndividualNotificationOpen -> openNotification(event.notification)
                    is GroupNotificationOpen -> openGroupedNotification(event.groupNotification)
                }
            })

        onDetachCompositeDisposable += view.notificationHideEvents
            .subscribeWithErrorHandling(errorDispatcher, onNext = { event: NotificationHideEvent ->
                when (event) {
                    is HideNotification -> view.showNotificationDismissedMessage(event.item)
                    is HideDirectNotifications -> view.showDirectNotificationsDismissedMessage(event.list) {
                        // Deletion of direct notifications starts only when the message's callback
                        // fires. Until then they are only hidden locally.
                        deleteDirectNotifications(event.list)
                    }
                    is HideNotificationSection -> view.showSectionDismissedMessage(event.section)
                    is HideAllNotifications -> view.showAllNotificationsDismissedMessage()
                    else -> {
                        /* no-op */
                    }
                }
            })
    }

    override val firstPage: Completable get() = notificationProvider
        .requestRestartNotifications(pageSize = DEFAULT_NOTIFICATION_PAGE_SIZE)
        .doOnSubscribe { logLoadExperienceStartEvent() }
        .doOnError { logLoadExperienceFailedEvent(it) }
        .doOnComplete {
            // The source is reset only on success, so a source set through refreshSource() also
            // applies to the retry after a failed load.
            resetRefreshSource()
            updateUnreadCount()
        }

    /**
     * The offset is the number of notifications already fetched, e.g. 200 after two full pages
     * of 100.
     */
    override val nextPage: Completable get() = notificationProvider
        .requestMoreNotifications(
            start = fetchedNotificationCount,
            pageSize = DEFAULT_NOTIFICATION_PAGE_SIZE
        )
        .doOnSubscribe { logLoadExperienceStartEvent() }
        .doOnError { logLoadExperienceFailedEvent(it) }
        .doOnComplete(this::updateUnreadCount)

    override fun hasReachedEnd(): Boolean {
        return getPagedModel().hasReachedEnd
    }

    private fun updateUnreadCount() {
        notificationProvider.totalUnreadCount()
    }

    override fun injectDependencies(component: NotificationComponent) {
        component.inject(this)
    }

    override fun deleteNotification(item: NotificationLineItem) {
        Sawyer.unsafe.v("NotificationListPresenter", "deleteNotification() called with: item = [%s]", item)

        // The item is already hidden by the view's hide event. On failure it is unhidden again and
        // the error action is returned so the dispatcher still handles it.
        onDestroyCompositeDisposable += notificationProvider
            .deleteNotifications(item.notificationIds, item.cloudNotificationIds)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { errorAction ->
                    hideEvents.accept(UnhideNotification(item))
                    ifViewAttached { it.showDeleteNotificationFailedError() }
                    errorAction
                },
                onComplete = { logClearNotificationsFromSwipeTrackEvent(item.cloudNotificationIds) })
    }

    private fun openNotification(notification: Notification) {
        openPage(
            notification.page.pageId,
            createRequestFor(notification, ViewPageRequest.ViewPageOrigin.Internal),
            listOf(notification)
        )
    }

    override fun unhideSection(section: NotificationSection) {
        hideEvents.accept(UnhideNotificationSection(section))
    }

    private fun deleteDirectNotifications(list: List<NotificationLineItem>) {
        Sawyer.unsafe.v("NotificationListPresenter", "deleteDirectNotifications called")
        // Success replaces the whole hidden state with an empty one, clearing every hidden id,
        // section and line item, not just the direct ones.
        onDestroyCompositeDisposable += notificationProvider
            .deleteDirectNotifications()
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { errorAction ->
                    logNotificationsClearAllFail(errorAction.t.message ?: "")
                    hideEvents.accept(UnhideDirectNotifications(list))
                    ifViewAttached { it.showDeleteAllNotificationsFailedError() }
                    errorAction
                },
                onComplete = {
                    logNotificationsClearAllSuccess()
                    hiddenItems.accept(HiddenNotificationItems.empty())
                }
            )
    }

    override fun deleteSection(section: NotificationSection) {
        Sawyer.unsafe.v("NotificationListPresenter", "deleteSection() called with: section = [%s]", section)
        // Success moves the section's notification ids into the hidden id set and clears the
        // section flag, so those notifications stay filtered out by id. Failure unhides the
        // section instead.
        onDestroyCompositeDisposable += notificationProvider
            .deleteNotificationSection(
                from = section.startDate,
                to = section.endDate
            )
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { errorAction ->
                    unhideSection(section)
                    ifViewAttached { it.showDeleteSectionFailedError() }
                    errorAction
                },
                onComplete = {
                    hiddenItems.accept(
                        hiddenItems.value!!
                            .plusNotificationIds(section.notificationIds)
                            .minusSection(section)
                    )
                    logClearSectionTrackEvent(section)
                }
            )
    }

    override fun deleteAllNotifications() {
        Sawyer.unsafe.v("NotificationListPresenter", "deleteAllNotifications called")
        onDestroyCompositeDisposable += notificationProvider
            .deleteAllNotifications()
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onError = { errorAction ->
                    logNotificationsClearAllFail(errorAction.t.message ?: "")
                    ifViewAttached {
                        // Unlike the other delete paths, the rollback goes through the view. If no
                        // view is attached, hideAll stays set and the list remains empty.
                        it.showDeleteAllNotificationsFailedError()
                        it.unhideAllNotifications()
                    }
                    errorAction
                },
                onComplete = {
                    logNotificationsClearAllSuccess()
                    hiddenItems.accept(HiddenNotificationItems.empty())
                }
            )
    }

    private fun openGroupedNotification(groupNotification: GroupNotification) {
        openPage(
            groupNotification.pageId,
            idBasedRequest = ViewPageRequest.IdBasedRequest(
                pageId = groupNotification.pageId,
                origin = ViewPageRequest.ViewPageOrigin.Internal
            ),
            notifications = groupNotification.notifications
        )
    }

    // Opens the page for the notifications and marks it as read
    private fun openPage(pageId: Long, idBasedRequest: ViewPageRequest, notifications: List<Notification>) {
        // Logging and navigation need a view. Marking as read runs even when none is attached.
        ifViewAttached { view ->
            logOpenNotificationExperienceStartEvent()
            logNotificationOpenedEvent(pageId, notifications)
            view.openViewPage(idBasedRequest)
        }
        onDestroyCompositeDisposable +=
            notificationProvider
                .markAsRead(pageId)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher)
    }

    override fun requestRefresh() {
        // Logged before the refresh starts so the event carries the source set for this refresh.
        // It is reset to pullToRefresh once the first page completes.
        logRefreshEvent(refreshSource)
        super.requestRefresh()
    }

    override fun refreshSource(source: String) {
        refreshSource = source
    }

    private fun resetRefreshSource() {
        refreshSource("pullToRefresh")
    }

    override fun notifyRendered(error: Throwable?) {
        // Filter analytics are reported only on the first render after the filter state changes.
        // The stored state is updated first, so later renders with the same filter report nothing.
        // A successful render also logs the filter action.
        if (notificationFilterStateAccessor.currentState() != previousFilterState) {
            previousFilterState = notificationFilterStateAccessor.currentState()
            notificationAnalyticsDelegate.notifyNotifsRenderedWithFilterChange(error)
            if (error == null) {
                notificationAnalyticsDelegate.logNotificationListFiltered()
            }
        }
    }
}

/**
 * The number of notifications requested for both the first page and each further page.
 */
private const val DEFAULT_NOTIFICATION_PAGE_SIZE = 100

const val NOTIFICATIONS_ACTIONS_MODAL = "notificationActionsModal"
const val PULL_TO_REFRESH = "pullToRefresh"

private const val TAG = "NotificationListPresenter"
private const val PAGE_SIZE = 100

/** Flatten the sections mapped to line items map into a list of line items */
internal fun Map<NotificationSection, Collection<NotificationLineItem>>.flattenSections(): List<NotificationLineItem> {
    // Every map entry yields one heading followed by its items, in the map's iteration order, even
    // when the item collection is empty.
    val flattenedList = mutableListOf<NotificationLineItem>()
    forEach { (section, notificationLineItems) ->

        flattenedList.add(NotificationListHeading(section))
        flattenedList.addAll(notificationLineItems)
    }

    return flattenedList
}

/**
 * Sort and group notifications into collapsible groups if there is more than one bundleable notification for
 * a page. Return the line items sorted by descending time.
 */
internal fun List<Notification>.groupByPageAndCategory(
    section: NotificationSection,
    expandedIds: Set<GroupNotificationKey>
): Collection<NotificationLineItem> {

    // The key pairs page id with the bundling flag, so one page can split in two: page 7 with a
    // direct mention and two edits gives key (7, true) holding the mention and key (7, false)
    // holding both edits as one group.
    return groupBy { Pair(it.page.pageId, it.shouldNotBeBundled()) }
        .flatMap { (pagePair, notifications) ->
            val (pageId, shouldNotBeBundled) = pagePair

            // A lone bundleable notification stays individual, so a group starts with at least two
            // notifications.
            if (shouldNotBeBundled || notifications.size == 1) {
                notifications.map { notification -> IndividualNotification(notification, false) }
            } else {
                // sort descending by event time
                var sortedNotifications = notifications.sortedByDescending { notification ->
                    notification.eventTime
                }

                // Edit filtering runs after the sort so that consecutive means adjacent in time;
                // it may leave a group holding a single notification.
                sortedNotifications = sortedNotifications.filterConsecutiveEdits()

                // Expansion is keyed by page and section, so the same page can be expanded in one
                // date section and collapsed in another.
                val isExpanded = expandedIds.contains(GroupNotificationKey(pageId, section))

                listOf(
                    GroupNotification(
                        pageId,
                        section,
                        false,
                        isExpanded,
                        sortedNotifications.first().isRead,
                        sortedNotifications
                    )
                )
            }
        }
        .sortedByDescending { it.sortTime }
}

internal fun List<Notification>.filterHiddenNotificationIds(
    hidden: Set<Long>
): List<Notification> = filter {
    !hidden.contains(it.notificationId)
}

internal fun List<Notification>.filterDirectNotifications(
    filterMode: FilterMode
): List<Notification> = filter {
    (filterMode == FilterMode.ALL_NOTIFS) ||
        (filterMode == FilterMode.DIRECT_NOTIFS &&
            it.isDirect == true)
}

/*
 * Group notifications by section (date category) into a map.
 */
internal fun List<Notification>.groupIntoSectionsByDate(): Map<NotificationSection, List<Notification>> =
    NotificationSectionCategorizer().categorize(this)

internal fun Map<NotificationSection, List<Notification>>.filterHiddenSections(
    hidden: Set<NotificationSection>
): Map<NotificationSection, List<Notification>> = filterKeys { !hidden.contains(it) }

internal fun Map<NotificationSection, List<Notification>>.groupSectionsIntoLineItems(
    expandedIds: Set<GroupNotificationKey>
): Map<NotificationSection, Collection<NotificationLineItem>> = mapValues { (section, notifications) ->
    notifications.groupByPageAndCategory(
        section,
        expandedIds
    )
}

internal fun Map<NotificationSection, Collection<NotificationLineItem>>.filterHiddenLineItems(
    hidden: Set<Long>
): Map<NotificationSection, Collection<NotificationLineItem>> = mapValues {
    it.value.filter {
        // Ids are compared with each line item's id rather than its notifications' ids, which is
        // why this runs on grouped line items.
        !hidden.contains(it.lineItemId)
    }
}

internal fun Map<NotificationSection, Collection<NotificationLineItem>>.filterEmptySections(): Map<NotificationSection, Collection<NotificationLineItem>> {
    // Sections emptied by the hidden-item filter are removed here so no bare heading reaches the
    // flattened list.
    val filtered = filterValues {
        it.isNotEmpty()
    }

    return filtered
}

/**
 * Drop edit notifications that directly follow an edit of the same kind by the same author.
 */
internal fun List<Notification>.filterConsecutiveEdits(): List<Notification> {
    // Each notification is compared with its neighbour in the input, not with the last one kept,
    // so three newest-first edits by one author keep only the first.
    return filterIndexed { index, notification ->
        index == 0 || !isConsecutiveEditNotification(
            notification,
            this[index - 1]
        )
    }
}

private fun isConsecutiveEditNotification(
    first: Notification,
    second: Notification
): Boolean {
    return when {
        // A different author rules out a match before categories are checked.
        first.by.accountId != second.by.accountId -> false
        first.category == NotificationCategory.EDIT_PAGE &&
            second.category == NotificationCategory.EDIT_PAGE -> true
        first.category == NotificationCategory.EDIT_BLOGPOST &&
            second.category == NotificationCategory.EDIT_BLOGPOST -> true
        else -> false
    }
}

private fun Notification.shouldNotBeBundled(): Boolean {
    // Direct notifications stay out of bundles unless they are shares, which are bundled even when
    // direct.
    return !category.isShare() && category.isDirect()
}
