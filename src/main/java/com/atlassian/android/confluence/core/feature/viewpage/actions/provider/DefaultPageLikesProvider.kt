/*
 * Adapts the Apollo content-likes client to the page-likes contract used by the like feature.
 */
package com.atlassian.android.confluence.core.feature.viewpage.actions.provider

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import io.reactivex.Completable

class DefaultPageLikesProvider(
    private val contentLikesClient: ApolloContentLikesClient
) : LikeContract.PageLikesProvider {

    /**
     * The numeric id goes to the client as its decimal string, and ignoreElement drops the
     * returned value so callers see only completion or error.
     */
    override fun like(pageId: Long): Completable = contentLikesClient.like(pageId.toString())
        .ignoreElement()

    override fun unlike(pageId: Long): Completable = contentLikesClient.unLike(pageId.toString())
        .ignoreElement()
}
