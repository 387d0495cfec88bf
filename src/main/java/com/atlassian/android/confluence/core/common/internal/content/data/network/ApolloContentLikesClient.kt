/*
 * Declares the Rx contract for liking and unliking a piece of content by its id, each call
 * yielding the mutation's response data once.
 */
package com.atlassian.android.confluence.core.common.internal.content.data.network

import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.core.common.internal.content.UnLikeMutation

import io.reactivex.Single

interface ApolloContentLikesClient {
    fun like(contentId: String): Single<LikeMutation.Data>
    fun unLike(contentId: String): Single<UnLikeMutation.Data>
}
