/*
 * Holds the comment id and order returned by a MAX(`order`) query.
 */
package com.atlassian.android.confluence.shared.data.room.dao

data class CommentWithOrder(
    val commentId: Long?,
    val maxOrder: Double?
)
