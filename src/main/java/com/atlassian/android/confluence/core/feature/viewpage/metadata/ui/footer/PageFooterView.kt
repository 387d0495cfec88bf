/*
 * Shows the like and comment controls under a page. In init it injects its presenter and helpers
 * from the given component, inflates its layout and wires the click handlers. After that it
 * redraws itself from each FooterViewItem passed to bind. Each item is compared with the one
 * stored from the previous call, so the comment count text is rewritten only when it changes, and
 * the like overshoot animation runs only when the item turns liked. A tap on like reads that
 * stored item to choose a like or an unlike request for the presenter; before the first bind, taps
 * send nothing.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.fractionFor
import com.atlassian.android.confluence.core.common.util.getAttribute
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.util.view.runOvershootAnimation
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.popup.UserPopupWindow
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.atlassian.mobilekit.module.atlaskit.components.AvatarGroup
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import com.atlassian.android.confluence.core.R as CoreR
import com.atlassian.android.confluence.core.app.R as AppR

/**
 * The constructor takes a component and a callback as well as the usual arguments, so the view is
 * built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PageFooterView @JvmOverloads constructor(
    context: Context,
    component: ViewPageComponent,
    commentInputAction: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var likePresenter: LikeContract.ILikePresenter
    @Inject lateinit var compositeDisposables: CompositeDisposables
    @Inject lateinit var errorDispatcher: ErrorDispatcher
    @Inject lateinit var siteConfig: SiteConfig

    private val paddingVertical by dimenPixelSizeFor(R.dimen.details_footer_padding_vertical)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.details_footer_padding_horizontal)
    private val marginTop by dimenPixelSizeFor(R.dimen.details_footer_margin_top)
    private val footerHeight by dimenPixelSizeFor(R.dimen.details_footer_height)

    private val likeContentDesc by stringFor(R.string.action_like)
    private val unlikeContentDesc by stringFor(R.string.action_unlike)
    private val likeIsClickableAlpha by fractionFor(R.fraction.enabled_alpha)
    private val likeIsDisabledAlpha by fractionFor(R.fraction.disabled_alpha)

    private val viewPageTopAndBottomBorderBackgroundResource: Int by getAttribute(
        R.attr.viewPageTopAndBottomBorderBackgroundResource
            )

    /**
     * Last item drawn by bind. It stays null until the first bind, and both bind and onLikeClicked
     * read null as having no state yet.
     */
    private var previousViewItem: FooterViewItem? = null
    private lateinit var userPopupWindow: UserPopupWindow

    /**
     * Injection has to come first because siteConfig is read further down in this block, and the
     * presenter is used by the click listeners.
     */
    init {
        component.inject(this)

        LayoutInflater.from(context).inflate(CoreR.layout.view_page_view_footer, this, true)

        setBackgroundResource(viewPageTopAndBottomBorderBackgroundResource)
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Reading layoutParams back gives the params set just above, so the top margin is placed
        // on the footer's own params.
        val layoutParams = layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(0, marginTop, 0, 0)
        }
        minimumHeight = footerHeight
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        userPopupWindow = UserPopupWindow(context)

        findViewById<ImageView>(AppR.id.footer_comment_iv).setOnClickListener { commentInputAction.invoke() }
        findViewById<ImageView>(AppR.id.footer_like_iv).setOnClickListener {
            onLikeClicked()
        }
        findViewById<AvatarGroup>(AppR.id.footer_like_count_ag).setOnClickListener {
            likePresenter.onLikedUserAvatarsTapped()
            userPopupWindow.show(findViewById(AppR.id.footer_like_count_ag))
        }

        // Remove left margin when only the like button is shown
        if (siteConfig.commentCountShouldShowInCommentHeader) {
            findViewById<ImageView>(AppR.id.footer_like_iv).apply {
                val params = layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                setLayoutParams(params)
            }
        }
    }

    fun bind(viewItems: Observable<FooterViewItem>) {
        // The subscription joins the onDetach group of compositeDisposables, and every emitted
        // item is drawn by the single-item bind below.
        compositeDisposables.onDetach += viewItems.subscribeWithErrorHandling(errorDispatcher) { viewItem -> bind(viewItem) }
    }

    fun bind(viewItem: FooterViewItem) {
        // A null likeCount hides both the like button and the avatar group. Otherwise both are
        // shown and the group is filled from likedUsers and extraLikes.
        if (viewItem.likeCount == null) {
            ViewUtils.setVisibility(GONE, findViewById(AppR.id.footer_like_iv), findViewById(AppR.id.footer_like_count_ag))
        } else {
            ViewUtils.setVisibility(VISIBLE, findViewById(AppR.id.footer_like_iv), findViewById(AppR.id.footer_like_count_ag))
            findViewById<AvatarGroup>(AppR.id.footer_like_count_ag).setItems(getLikedUsersAvatars(viewItem))
        }

        findViewById<ImageView>(AppR.id.footer_like_iv).alpha = if (viewItem.isLikeButtonClickable) likeIsClickableAlpha else likeIsDisabledAlpha
        findViewById<ImageView>(AppR.id.footer_like_iv).isClickable = viewItem.isLikeButtonClickable
        findViewById<ImageView>(AppR.id.footer_comment_iv).isClickable = viewItem.isCommentButtonClickable

        // The comment count text and the comment button are hidden when commentCount is null, or
        // when the site config puts the count in the comment header instead.
        viewItem.commentCount?.let { commentCount ->
            if (!siteConfig.commentCountShouldShowInCommentHeader) {
                // The text is rewritten only when the count differs from the previous item's. On
                // the first bind previousViewItem is null, so this always passes.
                if (previousViewItem?.commentCount != commentCount) {
                    ViewUtils.setVisibility(View.VISIBLE, findViewById(AppR.id.footer_comment_count_tv), findViewById(AppR.id.footer_comment_iv))
                    findViewById<TextView>(AppR.id.footer_comment_count_tv).text = commentCount.toString()
                }
            } else {
                ViewUtils.setVisibility(GONE, findViewById(AppR.id.footer_comment_count_tv), findViewById(AppR.id.footer_comment_iv))
            }
        } ?: ViewUtils.setVisibility(GONE, findViewById(AppR.id.footer_comment_count_tv), findViewById(AppR.id.footer_comment_iv))

        // A null isLiked shows not-liked without animation, and the first bind applies the value
        // without animation. Later binds act only on a change and animate only when it turns
        // liked. For example, false then true animates, while true then false is set without
        // animation.
        if (viewItem.isLiked == null) {
            setLikeStatus(isLiked = false, animate = false)
        } else if (previousViewItem == null) {
            setLikeStatus(isLiked = viewItem.isLiked!!, animate = false)
        } else if (viewItem.isLiked != previousViewItem!!.isLiked) {
            setLikeStatus(isLiked = viewItem.isLiked!!, animate = viewItem.isLiked!!)
        }

        viewItem.likedUsers?.let {
            userPopupWindow.setData(it)
        }
        // Stored after drawing so that the next bind and onLikeClicked compare against this item.
        previousViewItem = viewItem
    }

    /**
     * Adds one avatar per liked user from its profilePicture, then one item with an empty picture
     * per extraLikes. For example, 2 users and extraLikes 3 give 5 items, and a zero or negative
     * extraLikes adds none.
     */
    private fun getLikedUsersAvatars(viewItem: FooterViewItem): MutableList<AvatarGroup.Item> {
        val likedUsersAvatars = mutableListOf<AvatarGroup.Item>()

        viewItem.likedUsers?.forEach {
            likedUsersAvatars.add(AvatarGroup.Item(it.profilePicture))
        }
        repeat(viewItem.extraLikes) {
            likedUsersAvatars.add(AvatarGroup.Item(""))
        }

        return likedUsersAvatars
    }

    /**
     * The content description names the action a tap would take: unlike when liked, like
     * otherwise. The avatar group's overshoot runs on every call, but the button's runs only when
     * it is liked and animate is true.
     */
    private fun setLikeStatus(isLiked: Boolean, animate: Boolean) {
        findViewById<ImageView>(AppR.id.footer_like_iv).isSelected = isLiked
        findViewById<ImageView>(AppR.id.footer_like_iv).contentDescription =
            if (isLiked) unlikeContentDesc else likeContentDesc

        findViewById<AvatarGroup>(AppR.id.footer_like_count_ag).runOvershootAnimation()
        if (isLiked && animate) {
            findViewById<ImageView>(AppR.id.footer_like_iv).runOvershootAnimation(findViewById<ImageView>(AppR.id.footer_like_iv).alpha)
        }
    }

    /**
     * Nothing is sent until an item has been bound. A null isLiked requests a like, true requests
     * an unlike, and false requests a like.
     */
    private fun onLikeClicked() {
        previousViewItem?.let {
            val likeRequest = if (it.isLiked == null) {
                LikeRequest.REQUESTING_LIKE
            } else {
                if (previousViewItem?.isLiked == true) LikeRequest.REQUESTING_UNLIKE else LikeRequest.REQUESTING_LIKE
            }
            likePresenter.onLikeRequested(likeRequest)
        }
    }
}
