/*
 * Defines the view and presenter pair for the notification list host. The presenter decides
 * whether the mark-all-as-read and clear-all actions show and takes the visible item count. The
 * view toggles those actions and reports a failed mark-all-as-read.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Contract for the notification list host.
 */
interface NotificationListHostContract {
    interface INotificationListHostView : MvpView {
        fun setMarkAllAsReadVisibility(isVisible: Boolean)
        fun setClearAllVisibility(isVisible: Boolean)
        fun showMarkingAllAsReadFailed()
    }

    interface INotificationListHostPresenter : MvpStatefulPresenter<INotificationListHostView> {
        fun shouldMarkAllAsReadBeVisible(): Boolean
        fun shouldClearAllBeVisible(): Boolean
        /**
         * Fed the current count once when the list view is created, then on every later change.
         */
        fun onNumVisibleListItemsChanged(numVisibleListItems: Int)
        fun onResume()

        /**
         * Invoked after the user has clicked the Mark All As Read button.
         */
        fun requestMarkAllAsRead()

        fun logNotificationFilterIconTapped()

        fun logMarkAllAsReadClicked()
        fun logClearAllClicked()
    }
}
