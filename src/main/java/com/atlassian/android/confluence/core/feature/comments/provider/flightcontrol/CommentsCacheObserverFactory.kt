/*
 * Builds a CacheObserver bound to one page ID, handing the single CommentEntityDao it was given to
 * every observer it creates.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver

class CommentsCacheObserverFactory(
    private val commentDao: CommentEntityDao
) {
    /**
     * Each call returns a new observer; nothing is kept per page.
     */
    fun build(pageId: String): CacheObserver<PagedCollection<PageCommentWithAuthor>> {
        return CommentsCacheObserver(commentDao, pageId)
    }
}
