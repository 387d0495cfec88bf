/*
 * A single popup row that inflates its layout into itself once at construction and then shows a
 * user's avatar and display name on each bind call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

internal class UserPopupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read through a delegate when init sets the minimum height.
     */
    private val itemHeight by dimenPixelSizeFor(R.dimen.details_footer_user_popup_item_height)

    init {
        // Attaching to this view makes the inflated avatar and name views its children, so bind
        // can find them with findViewById.
        LayoutInflater.from(context)
            .inflate(com.atlassian.android.confluence.core.R.layout.view_page_popup_list_item, this, true)

        // Wrap content in both directions, so the row's size comes from its text and avatar.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Keeps short rows at the item height dimension, so every row is at least that tall.
        minimumHeight = itemHeight
    }

    fun bind(user: User) {
        // The views are looked up on every bind rather than kept in fields.
        findViewById<AvatarView>(com.atlassian.android.confluence.core.app.R.id.user_iv)
            .setUserAvatar(user.profilePicture)
        findViewById<TextView>(com.atlassian.android.confluence.core.app.R.id.user_display_name_tv).text =
            user.displayName
    }
}
