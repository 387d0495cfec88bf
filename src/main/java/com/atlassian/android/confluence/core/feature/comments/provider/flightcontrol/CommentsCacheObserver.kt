/*
 * Watches the stored comments of one page and re-emits every change as a PagedCollection, so cache
 * readers see the comment list as a stream.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CommentsCacheObserver(
    private val commentDao: CommentEntityDao,
    private val pageId: String
) : CacheObserver<PagedCollection<PageCommentWithAuthor>> {
    override fun observeCacheChanges(): Flow<PagedCollection<PageCommentWithAuthor>> {
        // Each emission is wrapped whole as the last page with no end cursor, so there is never a
        // further page to request.
        return commentDao.observeComments(pageId)
            .map { comments ->
                PagedCollection(comments, true, null)
            }
    }
}
