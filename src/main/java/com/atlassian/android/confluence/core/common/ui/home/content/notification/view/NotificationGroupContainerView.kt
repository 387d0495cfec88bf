/*
 * Shows a group of notifications as a vertical stack of NotificationGroupElementView rows and
 * merges their open events into one relay. Each bind walks the list in order, adds a row only when
 * the list is longer than any list seen before, binds every row that has a notification and hides
 * the rest, so rows are never removed. Subscriptions to the rows' relays sit in a
 * CompositeDisposable that bind clears first, so a reused row forwards to clicks only once.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class NotificationGroupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Emits the open event of whichever visible row was tapped; callers subscribe here rather than
     * to single rows.
     */
    val clicks: PublishRelay<NotificationOpenEvent> = PublishRelay.create()

    private val childViews: ArrayList<NotificationGroupElementView> = arrayListOf()
    private val compositeDisposable = CompositeDisposable()

    fun bind(
        notifications: List<Notification>,
        rendererComponent: NativeRendererComponent,
        notificationCommentProvider: NotificationCommentProvider
    ) {
        compositeDisposable.clear()
        // New rows get this wrapper as their context so they can look up rendererComponent; rows
        // built by an earlier bind keep the wrapper they were created with.
        val diContextWrapper = DiContextWrapper(context, rendererComponent)
        notifications.indices.forEach { i ->
            // child views are created lazily and reused across binds
            if (i == childViews.size) {
                val newView = NotificationGroupElementView(diContextWrapper)
                addView(newView)
                childViews.add(newView)
            }

            childViews[i].bind(notifications[i], notificationCommentProvider)
            childViews[i].visibility = View.VISIBLE
            compositeDisposable += childViews[i].clicks.subscribe(clicks, crashDuringDev())

        }

        // Leftover rows are hidden, not removed: with 5 rows and 2 notifications, rows 2 to 4
        // become GONE and can be reused by a later, longer bind.
        for (i in notifications.size until childViews.size) {
            childViews[i].visibility = View.GONE
        }
    }
}
