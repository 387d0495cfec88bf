/*
 * Implements the likes client by sending Apollo GraphQL mutations through the rxMutation
 * extension. Each call wraps the content id in a LikeContentInput, builds the matching mutation
 * and returns its Single, so the request runs only once that Single is subscribed.
 */
package com.atlassian.android.confluence.core.common.internal.content.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.core.common.internal.content.UnLikeMutation
import com.atlassian.android.confluence.core.external.graphql.rxMutation
import com.atlassian.android.confluence.core.type.LikeContentInput

import io.reactivex.Single

class DefaultApolloContentLikesClient(private val apolloClient: ApolloClient) : ApolloContentLikesClient {
    override fun like(contentId: String): Single<LikeMutation.Data> {
        return apolloClient.rxMutation(LikeMutation(LikeContentInput(contentId)))
    }

    override fun unLike(contentId: String): Single<UnLikeMutation.Data> {
        // Unliking reuses the same LikeContentInput type as liking; only the mutation class
        // differs.
        return apolloClient.rxMutation(UnLikeMutation(LikeContentInput(contentId)))
    }
}
