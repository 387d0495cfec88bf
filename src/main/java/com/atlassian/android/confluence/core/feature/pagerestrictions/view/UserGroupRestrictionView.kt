/*
 * Shows one user or group entry of a page's restrictions as a clickable row with a name, a
 * permission label and an avatar. Both bind overloads fill the same three views and set the same
 * padding. Binding again to either kind of entry therefore overwrites everything shown.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.feature.pagerestrictions.R
import com.atlassian.android.confluence.core.feature.pagerestrictions.databinding.ViewRestrictionUserGroupAccessBinding

class UserGroupRestrictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val paddingVertical by dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val itemHeight by dimenPixelSizeFor(R.dimen.list_item_height)

    private val readPermission by stringFor(R.string.restrictions_access_read_permission)
    private val readWritePermission by stringFor(R.string.restrictions_access_read_write_permission)

    private val binding = ViewRestrictionUserGroupAccessBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The row is clickable so it takes touches. Its width fills the parent, and its height
        // wraps the content but never drops below the list item height.
        isClickable = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        minimumHeight = itemHeight
    }

    fun bind(userRestriction: UserRestriction) {
        val restrictionUser = userRestriction.user
        binding.titleTv.text = restrictionUser.displayName
        // Only RestrictionType.UPDATE maps to the read-write label. Every other restriction type
        // shows the read label.
        binding.bottomTv.text = if (RestrictionType.UPDATE == userRestriction.restrictionType) readWritePermission else readPermission
        binding.authorIv.setUserAvatar(
            restrictionUser.profilePicture
        )

        // Padding is vertical only. Horizontal padding is zero, and the padding is set again on
        // each bind.
        setPadding(0, paddingVertical, 0, paddingVertical)
    }

    fun bind(restriction: GroupRestriction) {
        binding.titleTv.text = restriction.group.name
        binding.bottomTv.text = if (RestrictionType.UPDATE == restriction.restrictionType) readWritePermission else readPermission
        // A group entry always shows the fixed group drawable rather than a profile picture.
        binding.authorIv.setUserAvatarResource(R.drawable.ic_group)
        setPadding(0, paddingVertical, 0, paddingVertical)
    }
}
