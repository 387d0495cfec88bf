/*
 * Wires the comment network stack for Dagger. It provides an ApolloCommentClient built over the
 * supplied ApolloClient, and an ApolloCommentProvider combining that client with the likes client,
 * the local comment store and the site. Three further provider interfaces all resolve to
 * FlightCommentProvider. The first two bindings are unscoped, while the last three are held for
 * the account scope.
 */
package com.atlassian.android.confluence.core.feature.comments.di

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient
import com.atlassian.android.confluence.core.feature.comments.data.network.DefaultApolloCommentClient
import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore
import dagger.Module
import dagger.Provides

@Module
open class NotificationCommentsModule {

    /**
     * Without a scope annotation, each request builds a new DefaultApolloCommentClient around
     * whichever ApolloClient Dagger supplies.
     */
    @Provides
    open fun provideApolloCommentClient(apolloClient: ApolloClient): ApolloCommentClient {
        return DefaultApolloCommentClient(apolloClient)
    }

    @Provides
    open fun provideApolloCommentProvider(
        apolloCommentClient: ApolloCommentClient,
        contentLikesClient: ApolloContentLikesClient,
        dbCommentStore: DbCommentStore,
        site: Site
    ): ApolloCommentProvider = ApolloCommentProvider(apolloCommentClient, contentLikesClient, dbCommentStore, site)

    /**
     * The data, like and create providers are one FlightCommentProvider seen through three
     * interfaces, so a change to that class affects all three bindings.
     */
    @Provides
    @AccountScope
    open fun provideCommentsDataProvider(flightCommentProvider: FlightCommentProvider): CommentsDataProvider = flightCommentProvider

    @Provides
    @AccountScope
    open fun provideCommentsLikeProvider(flightCommentProvider: FlightCommentProvider): CommentsLikeProvider = flightCommentProvider

    @Provides
    @AccountScope
    open fun provideCreateCommentProvider(flightCommentProvider: FlightCommentProvider): CreateCommentProvider = flightCommentProvider
}
