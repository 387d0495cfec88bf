/*
 * Tells Dagger how to build a SavedProvider: the single provider method passes the database store,
 * the Apollo network client and the current Site into a DefaultSavedProvider, and callers receive
 * it through the SavedProvider interface.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.di

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient
import com.atlassian.android.confluence.core.feature.saves.provider.DefaultSavedProvider
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider
import dagger.Module
import dagger.Provides

@Module
class LegacySavesModule {

    @Provides
    @AccountScope
    fun provideSavedProvider(
        dbSavedStore: DbSavedStore,
        apolloSavedClient: ApolloSavesClient,
        site: Site
    ): SavedProvider = DefaultSavedProvider(dbSavedStore, apolloSavedClient, site)
}
