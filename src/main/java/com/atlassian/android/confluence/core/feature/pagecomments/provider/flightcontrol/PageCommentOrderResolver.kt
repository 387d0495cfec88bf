/*
 * Works out a fractional sort order for a new comment from the orders stored through
 * CommentEntityDao. A reply goes after its first ancestor's last child, or after the ancestor
 * itself when it has no children. A top-level comment goes one past the container's highest order,
 * or gets 0.0 when the container has none.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao

class PageCommentOrderResolver(private val commentEntityDao: CommentEntityDao) {

    suspend fun findReplyOrder(newComment: AdfComment): Double {
        return if (newComment.ancestors.isNotEmpty()) {
            val ancestorId = newComment.ancestors.first()?.id?.toLong()!!
            val lastChildOrder = commentEntityDao.getLastChildOrder(ancestorId)
                ?: commentEntityDao.getCommentOrder(ancestorId) // In case that parent has no children
            val insertOrder = lastChildOrder ?: 0.0
            val followingCommentOrder = commentEntityDao.getFollowingCommentOrder(insertOrder)
            // The midpoint keeps the reply before the next stored comment, so 3.0 and 4.0 give
            // 3.5.
            if (followingCommentOrder != null) {
                (insertOrder + followingCommentOrder) / 2
            } else {
                insertOrder + 1.0
            }
        } else {
            val containerId = newComment.container.id!!.toLong()
            commentEntityDao.getMaxOrder(containerId).maxOrder?.plus(1.0) ?: 0.0
        }
    }
}
