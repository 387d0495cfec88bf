/*
 * Dagger bindings from each Apollo client interface to its implementation. Most providers build
 * the implementation around the shared ApolloClient and are marked AccountScope, so each account
 * scope keeps one instance. Three providers instead take an implementation that Dagger already
 * built and return it unscoped, so that class decides how it is built and how long it lives. The
 * class and its methods are open, so a subclass can override any binding.
 */
package com.atlassian.android.confluence.core.common.apollo.di

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient
import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient
import com.atlassian.android.confluence.core.common.internal.user.data.network.DefaultApolloSearchUserClient
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloPageClient
import com.atlassian.android.confluence.core.feature.legacy.saves.network.ApolloSavesClient
import com.atlassian.android.confluence.core.feature.legacy.saves.network.DefaultSavesClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.DefaultApolloTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.DefaultMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient
import com.atlassian.android.confluence.core.feature.search.data.network.DefaultSearchClient
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient
import com.atlassian.android.confluence.core.feature.spaces.data.network.DefaultApolloSpaceClient
import dagger.Module
import dagger.Provides

@Module
open class ApolloClientModule {

    /**
     * With AccountScope, every request within one account scope gets the same page client.
     */
    @Provides
    @AccountScope
    open fun provideApolloPageClient(apolloClient: ApolloClient): ApolloPageClient =
        DefaultApolloPageClient(apolloClient)

    @Provides
    @AccountScope
    open fun provideApolloSearchUserClient(apolloClient: ApolloClient): ApolloSearchUserClient =
        DefaultApolloSearchUserClient(apolloClient)

    @Provides
    @AccountScope
    open fun provideApolloTreeClient(apolloClient: ApolloClient): ApolloTreeClient =
        DefaultApolloTreeClient(apolloClient)

    @Provides
    @AccountScope
    open fun provideApolloSpaceClient(apolloClient: ApolloClient): ApolloSpaceClient =
        DefaultApolloSpaceClient(apolloClient)

    @Provides
    @AccountScope
    open fun provideApolloSearchClient(apolloClient: ApolloClient): ApolloSearchClient =
        DefaultSearchClient(apolloClient)

    /**
     * Named provideApolloSavedClient, but it binds ApolloSavesClient, because Dagger matches on
     * the return type and not the method name.
     */
    @Provides
    @AccountScope
    open fun provideApolloSavedClient(apolloClient: ApolloClient): ApolloSavesClient =
        DefaultSavesClient(apolloClient)

    /**
     * There is no scope and no ApolloClient parameter here. Dagger supplies
     * DefaultApolloContentLikesClient from the graph, so that class controls its construction and
     * lifetime.
     */
    @Provides
    open fun provideApolloContentLikesClient(
        impl: DefaultApolloContentLikesClient
    ): ApolloContentLikesClient = impl

    /**
     * Scoped like the other providers that wrap ApolloClient, so there is one multi-level tree
     * client per account scope.
     */
    @Provides
    @AccountScope
    open fun provideApolloMultiLevelTreeClient(apolloClient: ApolloClient): ApolloMultiLevelPageTreeClient =
        DefaultMultiLevelPageTreeClient(apolloClient)

    /**
     * Binds the draft client the same unscoped way as the likes client, passing through the
     * implementation Dagger supplies.
     */
    @Provides
    open fun provideApolloDraftClient(
        impl: DefaultApolloDraftClient
    ): ApolloDraftClient = impl

    /**
     * The media session binding also passes the injected implementation through without adding a
     * scope.
     */
    @Provides
    open fun provideApolloMediaSessionClient(
        impl: DefaultMediaSessionClient
    ): MediaSessionClient = impl
}
