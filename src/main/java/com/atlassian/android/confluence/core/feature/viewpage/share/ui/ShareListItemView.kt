/*
 * Draws one user row in the share list and turns taps into selection events. bind stores the item
 * and paints the avatar, the name, and the selected or unselected colors. While the view is
 * attached, each tap becomes a UserSelectedEvent for the most recently bound user and is pushed
 * into clickEvents. Detaching clears that subscription. bind must run before the first tap,
 * because the tap handler reads the lateinit item.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.getAttribute
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import com.atlassian.android.confluence.core.R as CoreR
import com.atlassian.android.confluence.core.app.R as AppR

class ShareListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val padding by dimenPixelSizeFor(R.dimen.key_line)
    private val paddingSides by dimenPixelSizeFor(R.dimen.key_line_small)
    private val selectableItemBackground by getAttribute(R.attr.selectableItemBackgroundBorderless)

    /**
     * Cleared with clear rather than dispose, so the container stays usable and a row that is
     * detached and attached again can subscribe anew.
     */
    private var subscription = CompositeDisposable()

    val clickEvents: PublishRelay<ShareUserEvent> = PublishRelay.create()

    /**
     * Read at tap time rather than bind time, so a recycled row reports whichever user it
     * currently shows.
     */
    private lateinit var shareUserItem: ShareViewItem.ShareUserViewItem

    init {
        LayoutInflater.from(context).inflate(CoreR.layout.view_share_item, this, true)
        isClickable = true
        orientation = VERTICAL
        setBackgroundResource(selectableItemBackground)
        setPadding(paddingSides, padding, paddingSides, padding)
    }

    fun bind(shareUserItem: ShareViewItem.ShareUserViewItem) {
        this.shareUserItem = shareUserItem

        findViewById<AvatarView>(AppR.id.share_user_icon)
            .apply { setUserAvatar(shareUserItem.shareUser.avatarUrl) }

        // Both branches set the name color and the icon background, because a recycled row may
        // still carry the other state from its previous item.
        if (shareUserItem.selected) {
            findViewById<TextView>(AppR.id.share_user_display_name)
                .apply {
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.share_user_selected,
                            context.theme
                        )
                    )
                }
            findViewById<FrameLayout>(AppR.id.share_user_icon_background)
                .apply { setBackgroundResource(R.drawable.share_user_selected) }
        } else {
            findViewById<FrameLayout>(AppR.id.share_user_icon_background)
                .apply { setBackgroundResource(R.drawable.share_user_unselected) }
            findViewById<TextView>(AppR.id.share_user_display_name)
                .apply {
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.content_color,
                            context.theme
                        )
                    )
                }
        }

        findViewById<TextView>(AppR.id.share_user_display_name)
            .apply { text = shareUserItem.shareUser.displayName }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered on attach, so taps are forwarded only while the row is attached. An error
        // goes to the non-fatal reporter and ends this subscription until the next attach.
        subscription += clicks().map { ShareUserEvent.UserSelectedEvent(shareUserItem.shareUser) }
            .subscribe(
                clickEvents::accept,
                ::reportNonFatalError
            )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription.clear()
    }
}
