/*
 * Describes an emoji picker request made for an inline comment, giving the comment id as a
 * Parcelable context.
 */
package com.atlassian.android.confluence.core.feature.comments.reactions

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerRequestContext
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineCommentEmojiPickerRequestContext(
    val commentId: Long
) : EmojiPickerRequestContext
