/*
 * Dagger module that wires the spaces feature for one signed-in account. Every binding is
 * AccountScope, so each account shares a single instance of each one. The REST client is built
 * from Retrofit and the homepage provider from the Apollo client. A database-backed tree space
 * store is tied to the current user, and RoomWatchUnwatchProvider is exposed as the watch and
 * unwatch provider. The class and its methods are open, so subclasses can override any binding.
 */
package com.atlassian.android.confluence.core.feature.spaces.di

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbTreeSpaceStore
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient
import com.atlassian.android.confluence.core.feature.spaces.data.network.DefaultRestSpaceClient
import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient
import com.atlassian.android.confluence.core.feature.spaces.provider.DefaultSpaceProvider
import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider
import com.squareup.sqlbrite2.BriteDatabase
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
open class SpacesModule {

    @AccountScope
    @Provides
    open fun provideRestSpaceClient(retrofit: Retrofit): RestSpaceClient =
        DefaultRestSpaceClient(retrofit)

    @AccountScope
    @Provides
    open fun provideSpaceProvider(apolloSpaceClient: ApolloSpaceClient): SpaceProvider =
        DefaultSpaceProvider(apolloSpaceClient)

    @AccountScope
    @Provides
    open fun provideDbTreeSpaceStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ): TreeSpaceStore {
        // The store is built from the shared database and list metadata store and is not returned
        // until it is bound to a user.
        val dbTreeSpaceStore = DbTreeSpaceStore(db, dbListMetadataStore)

        // setUser runs before the store is handed out, so every consumer receives a store already
        // bound to this account's unique user ID.
        dbTreeSpaceStore.setUser(connieAccount.uniqueUserId)

        return dbTreeSpaceStore
    }

    /**
     * Exposes the injected RoomWatchUnwatchProvider under its interface type, so consumers depend
     * only on SpaceWatchUnwatchProvider.
     */
    @AccountScope
    @Provides
    open fun provideSpaceWatchUnwatchProvider(impl: RoomWatchUnwatchProvider): SpaceWatchUnwatchProvider {
        return impl
    }
}
