/*
 * Implements PageActionsClient by sending one Apollo GraphQL mutation per action, with the page id
 * passed as a string. The mutation result is discarded, so callers see only completion or an
 * error.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxMutation
import com.atlassian.android.confluence.core.feature.viewpage.action.FavouritePageMutation
import com.atlassian.android.confluence.core.feature.viewpage.action.UnFavouritePageMutation
import com.atlassian.android.confluence.core.feature.viewpage.action.UnwatchPageMutation
import com.atlassian.android.confluence.core.feature.viewpage.action.WatchPageMutation

import io.reactivex.Completable

class DefaultPageActionApolloClient(private val apolloClient: ApolloClient) : PageActionsClient {
    /**
     * For example, save(42) sends FavouritePageMutation("42"), and ignoreElement turns its result
     * into a plain completion signal.
     */
    override fun save(pageId: Long): Completable = apolloClient.rxMutation(FavouritePageMutation(pageId.toString())).ignoreElement()

    override fun unsave(pageId: Long): Completable = apolloClient.rxMutation(UnFavouritePageMutation(pageId.toString())).ignoreElement()

    override fun watch(pageId: Long): Completable = apolloClient.rxMutation(WatchPageMutation(pageId.toString())).ignoreElement()

    override fun unwatch(pageId: Long): Completable = apolloClient.rxMutation(UnwatchPageMutation(pageId.toString())).ignoreElement()
}
