/*
 * Shows one user or group that holds a page restriction, with a name, a permission line and an
 * avatar. The constructor inflates the layout and makes the row clickable and full width. Both
 * bind overloads fill the same three views. Each maps UPDATE to the read-write text and every
 * other restriction type to the read-only text.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

class UserGroupRestrictionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    private val paddingVertical by dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val itemHeight by dimenPixelSizeFor(R.dimen.list_item_height)
    private val readPermission: String by stringFor(R.string.restrictions_access_read_permission)
    private val readWritePermission: String by stringFor(R.string.restrictions_access_read_write_permission)

    /**
     * These lazy lookups first run after init has inflated the layout, and each caches its view on
     * first access.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.title_tv) }
    private val bottomTextView by lazy { findViewById<TextView>(R.id.bottom_tv) }
    private val authorAvatarView by lazy { findViewById<AvatarView>(R.id.author_iv) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_restriction_user_group_access, this, true)
        isClickable = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row's height wraps its content but never drops below the list item height.
        minimumHeight = itemHeight
    }

    fun bind(userRestriction: UserRestriction) {
        val confluenceUser = userRestriction.user

        titleTextView.text = confluenceUser.displayName
        // Example: an UPDATE restriction shows readWritePermission, while a read or any other type
        // shows readPermission.
        bottomTextView.text = when (userRestriction.restrictionType) {
            RestrictionType.UPDATE -> readWritePermission
            else -> readPermission
        }

        // The profile picture value is passed through to the avatar view unchanged.
        authorAvatarView.setUserAvatarUrl(confluenceUser.profilePicture)

        // Padding is set on every bind, with zero horizontal padding, replacing whatever padding
        // the row had before.
        setPadding(0, paddingVertical, 0, paddingVertical)
    }

    fun bind(restriction: GroupRestriction) {
        val group = restriction.group

        titleTextView.text = group.name
        bottomTextView.text = when (restriction.restrictionType) {
            RestrictionType.UPDATE -> readWritePermission
            else -> readPermission
        }

        // Group rows always get the fixed group icon instead of a URL, so rebinding a row from a
        // user to a group replaces the avatar.
        authorAvatarView.setUserAvatarResource(R.drawable.ic_group)

        setPadding(0, paddingVertical, 0, paddingVertical)
    }
}
