/*
 * Streams the cached comments of the current content. Each time the DAO's observeComments query
 * emits, the rows are filtered and wrapped in a PagedCollection, and the same fixed true and null
 * arguments are used every time.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PageCommentCacheObserver(
    private val commentDao: CommentEntityDao,
    private val contentIdProvider: ContentIdProvider
) : CacheObserver<PagedCollection<PageCommentWithAuthor>> {

    /**
     * Building the flow inside flow { } delays contentIdProvider.contentId() until collection
     * starts. Each collector therefore reads the content id at that moment, not when the observer
     * is created.
     */
    override fun observeCacheChanges(): Flow<PagedCollection<PageCommentWithAuthor>> = flow {
        emitAll(commentDao.observeComments(contentIdProvider.contentId().toString())
            .map { comments ->
                // a comment being deleted is hidden
                PagedCollection(comments.filter { it.comment.commentStatus != CommentStatus.DELETING }, true, null)
            })
    }

}
