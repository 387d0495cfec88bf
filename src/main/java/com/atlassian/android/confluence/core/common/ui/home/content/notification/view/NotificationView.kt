/*
 * Renders one notification row in the home feed, for either a single notification or a group of
 * them. Each bind overload stores its model, fills the shared views through
 * bindPrimaryNotification, and then subscribes clicks into two public relays: openEvents for
 * opening content and expandEvents for toggling a group. Click subscriptions live in
 * compositeDisposable, which is cleared on detach and rebuilt on attach from whichever model is
 * stored. Expanded groups also forward clicks from the nested group container into openEvents
 * through clickDisposable, which is replaced on each group bind.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.R as AppR
import com.atlassian.android.confluence.core.common.R as CommonR
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.external.rxjava.throttleClicks
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider
import com.atlassian.android.confluence.core.common.util.DateTimeUtils
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.data.model.getCloudTitleInHtml
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotificationOpen
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotification
import com.atlassian.android.confluence.core.feature.notifications.view.IndividualNotificationOpen
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationInvertExpandEvent
import com.atlassian.android.confluence.core.feature.notifications.view.NotificationOpenEvent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign

/**
 * Log tag for the fallback in getNotificationTypeIcon when a notification category is not
 * recognised.
 */
private const val TAG = "NotificationView"

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Both backgrounds are built once in init and swapped in bindPrimaryNotification by read
     * state, so binding never allocates drawables.
     */
    private val readBg: Drawable
    private val unreadBg: Drawable

    /**
     * Only one of these two is non-null after a bind, because each bind overload sets the other to
     * null; onAttachedToWindow reads them to restore click handling.
     */
    private var individualNotification: IndividualNotification? = null
    private var groupNotification: GroupNotification? = null

    /**
     * Used for top and bottom padding; paddingHorizontal is applied only on the right, and the
     * left padding is always 0.
     */
    private val paddingVertical by dimenPixelSizeFor(R.dimen.notification_padding)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.notification_padding)

    private val readColor by themeAttributeColorFor(R.attr.notificationBackgroundColorRead)
    private val unreadColor by themeAttributeColorFor(R.attr.contentHighlightColor)

    /**
     * Starts already disposed so the first dispose() in the group bind is a harmless no-op;
     * afterwards it holds the group container's click subscription.
     */
    private var clickDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives open events from taps on this row and from taps inside an expanded group container.
     */
    val openEvents: PublishRelay<NotificationOpenEvent> = PublishRelay.create()
    /**
     * Receives invert-expand requests from taps on the expand label; the consumer is expected to
     * flip the group's isExpanded and rebind.
     */
    val expandEvents = PublishRelay.create<NotificationInvertExpandEvent>()

    init {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_notification, this, true)

        readBg = tintedSelectableBg(readColor)
        unreadBg = tintedSelectableBg(unreadColor)

        isClickable = true
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // This plain selectable background is replaced by readBg or unreadBg on every bind.
        setBackgroundResource(SystemUtils.getAttribute(context, CommonR.attr.selectableItemBackground))
    }

    fun bind(
        individualNotification: IndividualNotification
    ) {
        this.individualNotification = individualNotification
        this.groupNotification = null

        val notification = individualNotification.notification
        bindPrimaryNotification(notification, getTitle(notification))

        val groupContainer = findViewById<NotificationGroupContainerView>(AppR.id.group_container)
        // An individual row has no nested list or expand label, so both are hidden in case this
        // view was last bound to a group.
        groupContainer.visibility = View.GONE

        val expandTv = findViewById<TextView>(AppR.id.expand_tv)
        expandTv.visibility = View.GONE

        // Unlike the group bind, bottom padding is kept here because nothing sits below the
        // primary content.
        setPadding(0, paddingVertical, paddingHorizontal, paddingVertical)
        bindOnClick(individualNotification)
    }

    fun bind(
        groupNotification: GroupNotification,
        rendererProvider: NativeRendererProvider,
        notificationCommentProvider: NotificationCommentProvider
    ) {
        this.individualNotification = null
        this.groupNotification = groupNotification

        val groupTitle = getGroupTitle(groupNotification)
        bindPrimaryNotification(groupNotification.primaryNotification, groupTitle)

        // The label shows the group size; with 3 notifications, getQuantityString picks the plural
        // form for 3 and formats 3 into it.
        val count = groupNotification.notifications.size
        val groupCount = context.resources.getQuantityString(
            R.plurals.notification_expand,
            count,
            count
        )
        findViewById<TextView>(AppR.id.expand_tv).text = groupCount
        findViewById<TextView>(AppR.id.expand_tv).visibility = View.VISIBLE

        findViewById<NotificationGroupContainerView>(AppR.id.group_container).visibility =
            if (groupNotification.isExpanded) View.VISIBLE else View.GONE

        // Dropping the previous container subscription first keeps a collapsed group from
        // forwarding clicks from a stale binding.
        clickDisposable.dispose()
        if (groupNotification.isExpanded) {
            // The nested list is bound only when expanded, so collapsed groups skip fetching a
            // renderer for the page.
            findViewById<NotificationGroupContainerView>(AppR.id.group_container)
                .bind(
                    groupNotification.notifications,
                    rendererProvider.getComponent(groupNotification.pageId),
                    notificationCommentProvider
                )

            clickDisposable =
                findViewById<NotificationGroupContainerView>(AppR.id.group_container).clicks.subscribe(
                    openEvents,
                    crashDuringDev()
                )
        }

        // Bottom padding is 0 so the expand label or the nested list sits directly against the
        // row's bottom edge.
        setPadding(0, paddingVertical, paddingHorizontal, 0)
        bindOnClick(groupNotification)
    }

    /**
     * The elvis only reaches the group branch when individualNotification is null, because let on
     * a non-null value returns Unit.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Click subscriptions end on detach, so they are re-created here
        individualNotification?.let { bindOnClick(it) }
            ?: groupNotification?.let { bindOnClick(it) }
    }

    override fun onDetachedFromWindow() {
        // clear() rather than dispose() leaves the composite reusable, so subscriptions added
        // again on the next attach stay active.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    private fun bindOnClick(individualNotification: IndividualNotification) {
        // takeUntil(detaches()) also ends the stream when the view leaves the window, on top of
        // the clear in onDetachedFromWindow.
        compositeDisposable += clicks()
            .throttleClicks()
            .takeUntil(detaches())
            .map { IndividualNotificationOpen(individualNotification.notification) }
            .subscribe(
                openEvents,
                crashDuringDev()
            )
    }

    private fun bindOnClick(groupNotification: GroupNotification) {
        // The expand label is not throttled, unlike the row click below, and emits the same group
        // object each time for the consumer to invert.
        compositeDisposable += findViewById<TextView>(AppR.id.expand_tv).clicks()
            .takeUntil(detaches())
            .map { NotificationInvertExpandEvent(groupNotification) }
            .subscribe(
                expandEvents,
                crashDuringDev()
            )

        // Tapping anywhere on the row outside the expand label opens the group as a whole.
        compositeDisposable += clicks()
            .throttleClicks()
            .takeUntil(detaches())
            .map { GroupNotificationOpen(groupNotification) }
            .subscribe(
                openEvents,
                crashDuringDev()
            )
    }

    private fun bindPrimaryNotification(
        notification: Notification,
        title: String
    ) {
        val avatarUrl = notification.by.profilePicture
        val dateTime = notification.eventTime.toDateTime()
        val timeAgo = DateTimeUtils.formattedTimeSince(dateTime, context, true)
        val typeIcon = getNotificationTypeIcon(notification)

        // Titles are HTML markup; an empty title from getTitle or getGroupTitle leaves the text
        // view empty.
        findViewById<TextView>(AppR.id.title_tv).text = Html.fromHtml(title)
        findViewById<TextView>(AppR.id.bottom_tv).text = timeAgo
        findViewById<AvatarView>(AppR.id.author_iv).setUserAvatar(avatarUrl)
        background = if (notification.isRead) readBg else unreadBg
        findViewById<ImageView>(AppR.id.type_iv).setImageResource(typeIcon)
    }

    private fun tintedSelectableBg(color: Int): Drawable {
        val selectableBackgroundId = SystemUtils.getAttribute(context, CommonR.attr.selectableItemBackground)
        // The !! throws if the theme attribute does not resolve to a drawable.
        val rippleDrawable: Drawable =
            ResourcesCompat.getDrawable(resources, selectableBackgroundId, context.theme)!!

        val colorDrawable = ColorDrawable(color)

        // Layers draw in array order, so the ripple sits on top of the solid colour and press
        // feedback stays visible over both the read and unread tints.
        return LayerDrawable(arrayOf(colorDrawable, rippleDrawable))
    }

    /**
     * Only platform notifications have a cloud HTML title; any other subtype gets an empty string.
     */
    private fun getTitle(notification: Notification): String =
        (notification as? Notification.PlatformNotification)?.getCloudTitleInHtml(false) ?: ""

    private fun getGroupTitle(groupNotification: GroupNotification): String =
        (groupNotification.primaryNotification as? Notification.PlatformNotification)?.getCloudTitleInHtml(false)
            ?: ""

    /**
     * Maps categories with a shared meaning, such as the page and blog post variants, onto one
     * icon each.
     */
    private fun getNotificationTypeIcon(notification: Notification): Int =
        when (notification.category) {
            NotificationCategory.CREATE_PAGE,
            NotificationCategory.CREATE_BLOGPOST -> R.drawable.ic_notification_create

            NotificationCategory.EDIT_PAGE,
            NotificationCategory.EDIT_BLOGPOST -> R.drawable.ic_notification_edit

            NotificationCategory.TASK_ASSIGN -> R.drawable.ic_notification_task

            NotificationCategory.LIKE_COMMENT,
            NotificationCategory.LIKE_PAGE,
            NotificationCategory.LIKE_BLOGPOST -> R.drawable.ic_notification_like

            NotificationCategory.SHARE,
            NotificationCategory.SHARE_GROUP -> R.drawable.ic_notification_share

            NotificationCategory.MENTION_PAGE,
            NotificationCategory.MENTION_BLOGPOST,
            NotificationCategory.MENTION_COMMENT -> R.drawable.ic_notification_mention

            NotificationCategory.COMMENT,
            NotificationCategory.COMMENT_REPLY,
            NotificationCategory.COMMENT_CONTENT_CREATOR -> R.drawable.ic_notification_comment

            else -> run {
                // An unmapped category is logged instead of thrown, so an unexpected server value
                // still renders a row.
                Sawyer.safe.wtf(
                    TAG,
                    Throwable("Unknown notification category"),
                    "Unknown notification category"
                )
                // Falls back to the edit icon, so the row always shows some type icon.
                R.drawable.ic_notification_edit
            }
        }
}
