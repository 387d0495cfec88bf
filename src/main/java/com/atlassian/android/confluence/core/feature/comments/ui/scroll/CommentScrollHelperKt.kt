/*
 * Finds a comment's position within a CommentModel's comments list by matching its id.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.scroll

import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel

/**
 * Returns the first matching index, or -1 when no comment has that id.
 */
internal fun CommentModel.commentIndex(commentId: Long) =
    comments.map { it.id }.indexOf(commentId)
