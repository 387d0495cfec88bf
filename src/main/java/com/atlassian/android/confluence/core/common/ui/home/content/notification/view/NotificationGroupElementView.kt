/*
 * Renders one notification as a tappable row with a title, the sender's avatar, the time since the
 * event and an optional body area below. bind fills the fixed fields and then picks the body by
 * category. Comments load asynchronously through NotificationCommentProvider while a progress bar
 * shows, shares show their message as plain text, and any other category hides the area. Taps on
 * the row, and on the renderer once it is shown, become IndividualNotificationOpen events on
 * clicks. All subscriptions sit in one CompositeDisposable that bind clears, so a reused row stops
 * emitting for its previous notification and stops rendering that notification's comment.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.R as AppR
import com.atlassian.android.confluence.core.common.R as CommonR
import com.atlassian.android.confluence.core.common.external.rxjava.throttleClicks
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.getShortFormatTimeSince
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.getCloudTitleInHtml
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyMissing
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyPresent
import com.atlassian.android.confluence.core.feature.notifications.view.CommentBodyUpdate
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotificationOpen
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.atlassian.mobilekit.servicelocator.DiContext
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class NotificationGroupElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DiContext {

    /**
     * Looks up the NativeRendererComponent from the context, which the group container supplies as
     * a DiContextWrapper that holds it.
     */
    override fun getComponent(): NativeRendererComponent =
        ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)

    val clicks: PublishRelay<NotificationOpenEvent> = PublishRelay.create()
    private val compositeDisposable = CompositeDisposable()

    init {
        // Sets only bottom padding, which spaces consecutive rows in a group.
        setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.notification_bundle_cell_margin))
        LayoutInflater.from(context).inflate(R.layout.view_notification_group_element, this, true)
        // Resolves the theme's selectableItemBackground so the whole row shows pressed feedback.
        setBackgroundResource(SystemUtils.getAttribute(context, CommonR.attr.selectableItemBackground))
        isClickable = true
    }

    fun bind(notification: Notification, notificationCommentProvider: NotificationCommentProvider) {
        findViewById<TextView>(AppR.id.element_title_tv).text = getTitle(notification)
        findViewById<AvatarView>(AppR.id.element_user_iv).setUserAvatar(notification.by.profilePicture)
        findViewById<TextView>(AppR.id.element_time_tv).text = getShortFormatTimeSince(notification.eventTime.toDateTime(), context)

        // Clearing first cancels the previous row-click subscription and any comment load still
        // pending from an earlier bind.
        compositeDisposable.clear()
        // Each map captures this bind's notification, so every emitted event names the
        // notification currently shown.
        compositeDisposable += this.clicks()
            .throttleClicks()
            .map { IndividualNotificationOpen(notification) }
            .subscribe(clicks, crashDuringDev())

        if (notification.category.isComment()) {
            bindComment(notification, notificationCommentProvider)
        } else if (notification.category.isShare()) {
            showContentForShare(notification)
        } else {
            hideComment()
        }
    }

    private fun bindComment(notification: Notification, notificationCommentProvider: NotificationCommentProvider) {
        findViewById<ProgressBar>(AppR.id.comment_pb).visibility = View.VISIBLE
        // Comment notifications must carry a commentId; a null value throws here. Pairing each
        // update with its notification hands renderComment both values.
        compositeDisposable += notificationCommentProvider
            .getCommentBody(notification.page.pageId, notification.commentId!!)
            .map { notification to it }
            .subscribe(renderComment(), crashDuringDev())
    }

    /**
     * Every update hides the progress bar. A present body is rendered, a missing one hides the
     * area, and any other update leaves the renderer as it was.
     */
    private fun renderComment(): Consumer<Pair<Notification, CommentBodyUpdate>> {
        return Consumer { it ->
            val notification = it.first
            val update = it.second

            findViewById<ProgressBar>(AppR.id.comment_pb).visibility = View.GONE
            if (update is CommentBodyPresent) {
                setAdfContent(notification, update.body.adfContent)
            } else if (update is CommentBodyMissing) {
                hideComment()
            }
        }
    }

    private fun showContentForShare(notification: Notification) {
        val shareMessage = notification.shareMessage
        // Null, empty or whitespace-only messages hide the area instead of rendering an empty
        // body.
        if (!shareMessage.isNullOrBlank()) {
            val content = Content.plainText(shareMessage)
            setAdfContent(notification, content)
        } else {
            hideComment()
        }
    }

    private fun setAdfContent(notification: Notification, commentBody: Content): NativeRendererView {
        // The content is serialized to JSON for loadContent. Each call adds one more click
        // subscription on the renderer, and the next bind releases it.
        return findViewById<NativeRendererView>(AppR.id.comment_native_renderer).apply {
            visibility = View.VISIBLE
            loadContent(commentBody.toJson())
            addNotificationClickListener(this, notification)
        }
    }

    private fun addNotificationClickListener(view: View, notification: Notification) {
        compositeDisposable += view.clicks()
            .throttleClicks()
            .map { IndividualNotificationOpen(notification) }
            .subscribe(clicks, crashDuringDev())
    }

    /**
     * Used both for missing comments and for categories without a body, so it also clears a
     * progress bar left over from a load.
     */
    private fun hideComment() {
        findViewById<ProgressBar>(AppR.id.comment_pb).visibility = View.GONE
        findViewById<NativeRendererView>(AppR.id.comment_native_renderer).visibility = View.GONE
    }

    /**
     * Only PlatformNotification is handled; any other Notification subtype fails the cast with a
     * ClassCastException.
     */
    private fun getTitle(notification: Notification): String =
        (notification as Notification.PlatformNotification).getCloudTitleInHtml(true)

    // intercept every touch so that child views never receive them
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
