/*
 * Describes an emoji picker request made for a page comment, giving the comment id as a Parcelable
 * context.
 */
package com.atlassian.android.confluence.core.feature.comments.reactions

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerRequestContext
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PageCommentEmojiPickerRequestContext(
    val commentId: Long
) : EmojiPickerRequestContext
