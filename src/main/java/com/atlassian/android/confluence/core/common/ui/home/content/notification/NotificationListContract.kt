/*
 * MVP contract between the notification list screen's presenter and view. The view exposes open,
 * expand and hide events as Observables. It receives navigation, dismissal confirmations, error
 * messages and hide/unhide calls. The presenter handles deleting single notifications, sections or
 * everything, recovering sections, refreshing and tracking a visible item count. Lifecycle methods
 * follow mosby's MvpPresenter, with attachView taking a plain MvpView.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification

import com.atlassian.android.confluence.core.common.ui.base.list.swipe.ItemSwipeCallback
import com.atlassian.android.confluence.core.common.ui.list.BaseListContract
import com.atlassian.android.confluence.core.common.view.RefreshableView
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationHideEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationLineItem
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface NotificationListContract {

    /**
     * Extends the shared list presenter contract with notification-specific deletion and
     * visibility operations.
     */
    interface INotificationListPresenter : BaseListContract.IBaseListPresenter<NotificationLineItem, INotificationListView> {

        fun deleteNotification(notification: NotificationLineItem)
        fun deleteSection(section: NotificationSection)
        fun deleteAllNotifications()

        /**
         * We allow users to dismiss sections of the inbox, however, since the inbox is a complete
         * list of items we keep, in addition to information about their actual inbox status. So a
         * notification may be marked as deleted, but be actually visible in the inbox in the case
         * that a user recovers that section.
         *
         * This function removes this recovered section from the list of dismissed sections.
         */
        fun unhideSection(section: NotificationSection)

        /**
         * Count of line items currently visible. Its companion is a nullable callback that takes
         * an Int count, where null means no listener is set.
         */
        var numVisibleLineItems: Int
        var numVisibleLineItemsChangedListener: ((Int) -> Unit)?

        fun refreshSource(source: String)

        fun notifyRendered(rendered: Throwable?)

        override fun attachView(view: INotificationListView)

        /**
         * In mosby the boolean form is deprecated in favour of detachView() and destroy(), which
         * are redeclared below.
         */
        @Deprecated("")
        override fun detachView(retainInstance: Boolean)
        override fun detachView()
        override fun destroy()
    }

    /**
     * Besides the list contract, the view must supply swipe icons for ItemSwipeCallback and
     * support refreshing and scrolling to the top.
     */
    interface INotificationListView :
        BaseListContract.IBaseListView<NotificationLineItem>,
        ItemSwipeCallback.SwipeIconProvider,
        RefreshableView,
        ScrollToTopable {
        val notificationOpenEvents: Observable<NotificationOpenEvent>
        val notificationExpandEvents: Observable<NotificationInvertExpandEvent>

        val notificationHideEvents: Observable<NotificationHideEvent>

        fun openViewPage(viewPageRequest: ViewPageRequest)
        fun showNotificationDismissedMessage(notification: NotificationLineItem)
        fun showSectionDismissedMessage(section: NotificationSection)
        fun showAllNotificationsDismissedMessage()
        /**
         * Besides the affected items, this takes a no-argument callback named for deleting direct
         * notifications.
         */
        fun showDirectNotificationsDismissedMessage(data: List<NotificationLineItem>, deleteDirectNotifsCallback: () -> Unit)
        fun hideAllNotifications()
        fun unhideAllNotifications()
        /**
         * Each presenter delete operation has a matching failure message here: single
         * notification, section, and all notifications.
         */
        fun showDeleteNotificationFailedError()
        fun showDeleteSectionFailedError()
        fun showDeleteAllNotificationsFailedError()
        fun onClearAllClicked()
    }
}
