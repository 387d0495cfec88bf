/*
 * Under the JVM class name PageCommentStateKt, declares the same two PageCommentState helpers: a
 * comment's list position by id, which is -1 when comments are not loaded or the id is absent, and
 * whether the edit or reply in progress targets a given comment.
 */
@file:JvmName("PageCommentStateKt")

package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode

fun PageCommentState.commentIndex(commentId: Long): Int {
    val comments = (commentsState as? CommentListState.LoadComments)?.comments?.map { it.id }
    return comments?.indexOf(commentId) ?: -1
}

fun PageCommentState.shouldDiscardCurrentAction(commentId: Long): Boolean {
    return when (commentMode) {
        is CommentMode.Edit -> commentMode.comment.id == commentId
        is CommentMode.Reply -> commentMode.parentComment.id == commentId
        else -> false
    }
}
