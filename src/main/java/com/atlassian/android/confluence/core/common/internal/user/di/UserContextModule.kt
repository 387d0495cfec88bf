/*
 * Dagger wiring for the user context chain. The ApolloClient feeds DefaultApolloUserContextClient,
 * and that client plus the Room DAO build DefaultUserContextProvider. The provider then feeds
 * UserContextStore, which is exposed only as Store<UserContext>. The class and its methods are
 * open, so a subclass can replace any one binding and keep the rest.
 */
package com.atlassian.android.confluence.core.common.internal.user.di

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.internal.store.Store
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient
import com.atlassian.android.confluence.core.common.internal.user.data.network.DefaultApolloUserContextClient
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.common.internal.user.model.UserContextStore
import com.atlassian.android.confluence.core.common.internal.user.provider.DefaultUserContextProvider
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable

import dagger.Module
import dagger.Provides

@Module
open class UserContextModule {

    /**
     * This binding has no scope annotation, so Dagger builds a new store for each request. Each
     * new store adds its own subscription to the provider stream inside the given disposable.
     */
    @Provides
    open fun provideUserContextStore(
        userContextProvider: UserContextProvider,
        applicationScopedDisposable: ApplicationScopedDisposable
    ): Store<UserContext> {
        return UserContextStore(applicationScopedDisposable, userContextProvider)
    }

    @Provides
    open fun provideApolloUserContextClient(
        apolloClient: ApolloClient
    ): ApolloUserContextClient = DefaultApolloUserContextClient(apolloClient)

    /**
     * The provider gets both the network client and the DAO; those are the two sources this chain
     * gives it.
     */
    @Provides
    open fun provideUserContextProvider(
        apolloUserContextClient: ApolloUserContextClient,
        userContextEntityDao: UserContextEntityDao
    ): UserContextProvider = DefaultUserContextProvider(apolloUserContextClient, userContextEntityDao)
}
