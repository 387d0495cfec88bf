/*
 * Parcelable commenting mode: idle, a new comment, a new inline comment on a text selection, a
 * reply to a parent PageComment, or an edit of one.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class CommentMode : Parcelable {
    @Parcelize object Idle : CommentMode()
    @Parcelize object New : CommentMode()
    @Parcelize data class NewInlineComment(val originalSelection: String, val numMatches: Int, val matchIndex: Int) : CommentMode()
    @Parcelize data class Reply(val parentComment: PageComment) : CommentMode()
    @Parcelize data class Edit(val comment: PageComment) : CommentMode()
}
