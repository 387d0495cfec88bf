/*
 * Builds one row of the spaces list. It inflates its layout into itself and sets full-width
 * sizing, a minimum height and a touch-feedback background; bind then fills in the space name and
 * logo.
 */
package com.atlassian.android.confluence.core.feature.tree.space.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

/**
 * A view to represent individual spaces within the 'Spaces' list
 */
class SpaceListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read from resources through the delegate and used as the row's minimum height.
     */
    private val itemHeight by dimenPixelSizeFor(R.dimen.spaces_list_item_height)

    /**
     * These views are looked up lazily, after init has inflated the layout into this view, so they
     * exist when bind first reads them.
     */
    private val iconAvatarView by lazy { findViewById<AvatarView>(R.id.icon_iv) }
    private val spaceNameTextView by lazy { findViewById<TextView>(R.id.space_name_tv) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_spaces_list_item, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        minimumHeight = itemHeight
        setBackgroundResource(SystemUtils.getAttribute(context, R.attr.selectableItemBackground))
        isClickable = true
    }

    fun bind(treeSpace: TreeSpace) {
        spaceNameTextView.text = treeSpace.name
        // The logo URL is passed along with a placeholder drawable for the avatar.
        iconAvatarView.setContainerAvatarUrl(treeSpace.logoUrl, R.drawable.ic_space_placeholder)
    }
}
