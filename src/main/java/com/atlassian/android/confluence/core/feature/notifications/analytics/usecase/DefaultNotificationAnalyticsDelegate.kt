/*
 * Turns notification-screen actions into analytics. UI and track events go to the user tracker,
 * operational events cover comment fetches and clear-all runs, and filter changes are timed as the
 * FilterNotifications experience. Every event is logged against the notifications screen, and most
 * read the filter state at send time through direct(). Counts and the clear-all task id are
 * mutable state. setNotificationsCounts has to run before the mark-all-read or clear-all events
 * that report the counts, and logNotificationsClearAllStart has to run before its success, abort
 * or fail events.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.notifications.analytics.ACTION_TASK_ABORT
import com.atlassian.android.confluence.core.feature.notifications.analytics.ACTION_TASK_FAIL
import com.atlassian.android.confluence.core.feature.notifications.analytics.ACTION_TASK_START
import com.atlassian.android.confluence.core.feature.notifications.analytics.ACTION_TASK_SUCCESS
import com.atlassian.android.confluence.core.feature.notifications.analytics.ALL_NOTIFS
import com.atlassian.android.confluence.core.feature.notifications.analytics.DIRECT_ONLY
import com.atlassian.android.confluence.core.feature.notifications.analytics.METHOD_BULK
import com.atlassian.android.confluence.core.feature.notifications.analytics.METHOD_INDIVIDUAL
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationClearAllEvent
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationCommentFetchEvent
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationTrackAnalyticsEvents
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationUiAnalyticsEvents
import com.atlassian.android.confluence.core.feature.notifications.analytics.TO_STATE_CLEARED
import com.atlassian.android.confluence.core.feature.notifications.analytics.TO_STATE_READ
import com.atlassian.android.confluence.core.feature.notifications.analytics.eventType
import com.atlassian.android.confluence.core.feature.notifications.analytics.id
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import java.util.UUID

private const val FILTER_NOTIFICATIONS = "filter-notifications"
private const val OLD_FILTER = "oldFilter"
private const val NEW_FILTER = "newFilter"

/**
 * Sends the notification screen's UI, track and operational events, and times the filter
 * experience. Events carry the filter that is current when they are sent ("directOnly" or "all"),
 * and the clear-all events carry the last counts given to [setNotificationsCounts].
 */
class DefaultNotificationAnalyticsDelegate(
    private val connieUserTracker: ConnieUserTracker,
    private val notificationFilterStateAccessor: NotificationFilterStateAccessor,
    private val experienceTracker: ExperienceTracker
) : NotificationAnalyticsDelegate {

    private val screen = Screen.NotificationsScreen

    /**
     * Both stay 0 until setNotificationsCounts is called; the mark-all-read and clear-all events
     * read them.
     */
    private var unreadCount = 0
    private var totalCount = 0

    /**
     * One id per clear-all run, so its start and end events can be joined.
     */
    private var clearAllTaskId = UUID.randomUUID().toString()

    /**
     * Shared tags for most UI and track events; the expand event uses the group's own tags
     * instead.
     */
    private val tags = listOf(NOTIFICATION_PLATFORM_TAG)

    /**
     * Reads the accessor on every call instead of caching it, so an event sent right after a
     * toggle reports the new filter: filtered gives DIRECT_ONLY, otherwise ALL_NOTIFS.
     */
    private fun direct(): String = if (notificationFilterStateAccessor.isFiltered()) DIRECT_ONLY else ALL_NOTIFS

    /**
     * Sends one UI event for the whole open, then one track event per notification. The content
     * type comes from the first notification's page, falling back to UNKNOWN when that is null. An
     * empty list sends the UI event with no ids and no track events.
     */
    override fun logNotificationOpenedEvent(pageId: Long, notifications: List<Notification>) {
        val contentType = notifications.firstOrNull()?.page?.contentType ?: ContentType.UNKNOWN
        connieUserTracker.logUiWithObject(
            screen,
            NotificationUiAnalyticsEvents.NotificationOpenedUi(
                notificationIds = notifications.map { it.id },
                contentType = contentType,
                pageId = pageId,
                eventTags = tags,
                direct = direct()
            )
        )
        // isBatched is true for every event when more than one notification opens together. For
        // example, three notifications give three track events each marked batched, while one
        // gives a single unbatched event.
        notifications.forEach { notification ->
            connieUserTracker.logTrackWithObject(
                screen,
                NotificationTrackAnalyticsEvents.NotificationOpened(
                    notification = notification,
                    eventTags = tags,
                    isBatched = notifications.size > 1,
                    direct = direct()
                )
            )
        }
    }

    /**
     * Refresh sends a UI event and a track event with the given source, and neither carries a
     * filter value.
     */
    override fun logRefreshEvent(source: String) {
        connieUserTracker.logUiWithObject(screen, NotificationUiAnalyticsEvents.NotificationRefreshUi(tags))
        connieUserTracker.logTrackWithObject(screen, NotificationTrackAnalyticsEvents.NotificationRefreshed(source, tags))
    }

    /**
     * Ids, page id and tags all come from the group itself, and no filter value is added.
     */
    override fun logNotificationExpandEvent(notifications: GroupNotification) {
        connieUserTracker.logUiWithObject(
            screen,
            NotificationUiAnalyticsEvents.NotificationExpandUi(
                notificationIds = notifications.notificationIds,
                pageId = notifications.pageId,
                eventTags = notifications.tags
            )
        )
    }

    /**
     * Event types are mapped from each grouped notification's category, in list order.
     */
    override fun logNotificationsCommentFetchStartEvent(groupNotification: GroupNotification) {
        connieUserTracker.logOperational(
            screen,
            NotificationCommentFetchEvent(
                notifications = groupNotification,
                eventTypes = groupNotification.notifications.map { it.category.eventType },
                action = ACTION_TASK_START
            )
        )
    }

    /**
     * A null error marks the fetch a success. Otherwise it fails with the error's message, or with
     * its class's simple name when the message is null, so a message-less IOException reports
     * "IOException".
     */
    override fun logNotificationsCommentFetchComplEvent(groupNotification: GroupNotification, error: Throwable?) {
        connieUserTracker.logOperational(
            screen,
            NotificationCommentFetchEvent(
                notifications = groupNotification,
                eventTypes = groupNotification.notifications.map { it.category.eventType },
                errorMessage = error?.let { it.message ?: it.javaClass.simpleName },
                action = if (error == null) ACTION_TASK_SUCCESS else ACTION_TASK_FAIL
            )
        )
    }

    /**
     * Only stores the values; nothing is sent until a later event reads them.
     */
    override fun setNotificationsCounts(unreadCount: Int, totalCount: Int) {
        this.unreadCount = unreadCount
        this.totalCount = totalCount
    }

    /**
     * Starts the filter experience with the filter in force before the change as oldFilter;
     * logNotificationFilterStart does exactly the same.
     */
    override fun logNotificationsExperienceStartEvent() {
        experienceTracker.start(FilterNotifications, attributes = mapOf(OLD_FILTER to direct()))
    }

    /**
     * Ends the filter experience according to the result, with the filter now in force and the
     * count as attributes. FAILED uses the fixed message "filter-notifications-failed" with no
     * throwable, and NO_RESULT sends nothing, so the experience is not ended here.
     */
    override fun logNotificationsExperienceCompleteEvent(count: Int, notificationExperienceState: NotificationExperience) {
        val attributes = mapOf(NEW_FILTER to direct(), "count" to count)
        when (notificationExperienceState.result) {
            NotificationExperienceResult.SUCCESS -> experienceTracker.success(FilterNotifications, attributes)
            NotificationExperienceResult.FAILED -> experienceTracker.fail(
                FilterNotifications,
                ErrorFromThrowable(null, "$FILTER_NOTIFICATIONS-failed"),
                attributes
            )
            NotificationExperienceResult.ABORT -> experienceTracker.abort(FilterNotifications, FILTER_NOTIFICATIONS, attributes)
            NotificationExperienceResult.NO_RESULT -> Unit
        }
    }

    override fun logNotificationFilterIconTapped() {
        connieUserTracker.logUiWithObject(screen, NotificationUiAnalyticsEvents.NotificationFilterIconTapped(direct()))
    }

    override fun logNotificationFilterStart() {
        experienceTracker.start(FilterNotifications, attributes = mapOf(OLD_FILTER to direct()))
    }

    /**
     * Sends the switch position as given, without reading the filter accessor.
     */
    override fun logNotificationFilterToggleSwitched(toggled: Boolean) {
        connieUserTracker.logUiWithObject(screen, NotificationUiAnalyticsEvents.NotificationFilterToggleSwitched(toggled))
    }

    /**
     * Aborts with only the current filter as newFilter and no count.
     */
    override fun logNotificationFilterAbort() {
        experienceTracker.abort(FilterNotifications, FILTER_NOTIFICATIONS, mapOf(NEW_FILTER to direct()))
    }

    /**
     * Both filters come from the caller rather than from direct(), and this records a success in
     * every case.
     */
    override fun logNotificationFilterSuccessFail(from: String, to: String) {
        experienceTracker.success(FilterNotifications, mapOf(OLD_FILTER to from, NEW_FILTER to to))
    }

    /**
     * Only a non-null error is reported, as a failure carrying the current filter. A null error
     * sends nothing, so no success is recorded by this method.
     */
    override fun notifyNotifsRenderedWithFilterChange(error: Throwable?) {
        if (error != null) {
            experienceTracker.fail(
                FilterNotifications,
                ErrorFromThrowable(error, "$FILTER_NOTIFICATIONS-failed"),
                mapOf(NEW_FILTER to direct())
            )
        }
    }

    override fun logNotificationListFiltered() {
        connieUserTracker.logTrackWithObject(screen, NotificationTrackAnalyticsEvents.NotificationListFiltered(direct()))
    }

    /**
     * Sends the stored unread and total counts together with the current filter.
     */
    override fun logMarkAllAsReadClicked() {
        connieUserTracker.logUiWithObject(
            screen,
            NotificationUiAnalyticsEvents.NotificationMarkAllAsReadClickedUi(tags, unreadCount, totalCount, direct())
        )
    }

    /**
     * The mark-as-read and clear methods from here on differ only in target state and in bulk
     * versus individual method, and all of them go through logMarked.
     */
    override fun logMarkAllAsReadTrackEvent(notificationIds: List<String>) {
        logMarked(TO_STATE_READ, METHOD_BULK, notificationIds)
    }

    override fun logMarkPageNotificationsAsRead(notificationIds: List<String>) {
        logMarked(TO_STATE_READ, METHOD_INDIVIDUAL, notificationIds)
    }

    /**
     * The single id is wrapped in a list so push dismissals share the marked event's shape.
     */
    override fun logMarkAsReadFromPushDismissTrackEvent(notificationId: String) {
        logMarked(TO_STATE_READ, METHOD_INDIVIDUAL, listOf(notificationId))
    }

    /**
     * The section label is the name property of the section's type.
     */
    override fun logClearSectionUiEvent(section: NotificationSection) {
        connieUserTracker.logUiWithObject(
            screen,
            NotificationUiAnalyticsEvents.NotificationClearUi(
                notificationIds = section.notifications.map { it.id },
                sectionLabel = section.type.name,
                eventTags = tags
            )
        )
    }

    override fun logClearSectionTrackEvent(section: NotificationSection) {
        logMarked(TO_STATE_CLEARED, METHOD_BULK, section.notifications.map { it.id })
    }

    override fun logClearAllClicked() {
        connieUserTracker.logUiWithObject(
            screen,
            NotificationUiAnalyticsEvents.NotificationClearAllUi(unreadCount, totalCount, direct())
        )
    }

    override fun logClearAllTrackEvent(notificationIds: List<String>) {
        logMarked(TO_STATE_CLEARED, METHOD_BULK, notificationIds)
    }

    /**
     * A swipe counts as an individual clear even when several ids are passed.
     */
    override fun logClearNotificationsFromSwipeTrackEvent(notificationIds: List<String>) {
        logMarked(TO_STATE_CLEARED, METHOD_INDIVIDUAL, notificationIds)
    }

    /**
     * A fresh id is made only here, so the success, abort or fail events that follow share it.
     * Outcome events sent without a new start reuse the previous run's id, or the one made at
     * construction.
     */
    override fun logNotificationsClearAllStart() {
        clearAllTaskId = UUID.randomUUID().toString()
        logClearAll(ACTION_TASK_START)
    }

    override fun logNotificationsClearAllSuccess() {
        logClearAll(ACTION_TASK_SUCCESS)
    }

    override fun logNotificationsClearAllAbort() {
        logClearAll(ACTION_TASK_ABORT)
    }

    /**
     * Only the failure carries an error string; the other outcomes pass null.
     */
    override fun logNotificationsClearAllFail(error: String) {
        logClearAll(ACTION_TASK_FAIL, error)
    }

    private fun logMarked(toState: String, method: String, notificationIds: List<String>) {
        connieUserTracker.logTrackWithObject(
            screen,
            NotificationTrackAnalyticsEvents.NotificationsMarked(toState, method, notificationIds, direct())
        )
    }

    /**
     * Stamps the current wall-clock time, the stored counts and the current filter onto each
     * outcome. For example, a start with 4 unread of 10 total sends unreadCount 4 and totalCount
     * 10.
     */
    private fun logClearAll(action: String, error: String? = null) {
        connieUserTracker.logOperational(
            screen,
            NotificationClearAllEvent(
                action = action,
                taskId = clearAllTaskId,
                time = System.currentTimeMillis(),
                unreadCount = unreadCount,
                totalCount = totalCount,
                direct = direct(),
                error = error
            )
        )
    }
}
