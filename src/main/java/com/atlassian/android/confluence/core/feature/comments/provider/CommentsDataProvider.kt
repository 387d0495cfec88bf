/*
 * Declares streaming and fetching of a page's comments, keyed by a numeric page id.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import io.reactivex.Completable
import io.reactivex.Observable

interface CommentsDataProvider {
    fun streamComments(pageId: Long): Observable<PagedCollection<Comment>>
    /**
     * Callers that omit the format request CXHTML; only an explicit argument asks for ADF.
     */
    fun fetchComments(pageId: Long, pageBodyFormat: PageBodyFormat = PageBodyFormat.CXHTML): Completable
}
