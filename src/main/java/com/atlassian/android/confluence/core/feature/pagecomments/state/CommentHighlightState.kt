/*
 * Pairs a comment id with its CommentHighlight, made Parcelable by @Parcelize.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import android.os.Parcelable
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentHighlight
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommentHighlightState(
    val commentId: Long,
    val commentHighlight: CommentHighlight
) : Parcelable
