package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedAnalytics
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedAnalytics
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.DbRecentlyViewedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.RecentlyViewedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase
import com.squareup.sqlbrite2.BriteDatabase
import dagger.Module
import dagger.Provides

@Module
open class RecentlyViewedModule {
    /**
     * There is one analytics instance per view-model scope.
     */
    @Provides
    @ViewModelScoped
    open fun provideRecentlyViewedAnalytics(
        connieUserTracker: ConnieUserTracker
    ): RecentlyViewedAnalytics =
        DefaultRecentlyViewedAnalytics(connieUserTracker)

    /**
     * This provider is unscoped, so the config flag is read again on every injection.
     */
    @Provides
    @UseMyActivitiesApiForRecentlyViewed
    open fun provideUseMyActivitiesForRecentlyViewed(
        config: GlobalConfig
    ): Boolean = config.useMyActivitiesApiForRecentlyViewed

    /**
     * This provider is unscoped, so each injection builds a new store. The store is bound to the
     * current account's user id before anyone receives it.
     */
    @Provides
    open fun provideDbRecentlyViewedStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ): RecentlyViewedStore {
        return DbRecentlyViewedStore(
            db, dbListMetadataStore
        ).apply { setUser(connieAccount.uniqueUserId) }
    }

    /**
     * The interface is bound to the injected implementation rather than building one here.
     */
    @Provides
    open fun providePageBodyUsecase(
        impl: DefaultPageBodyCacheUseCase
    ): PageBodyCacheUseCase = impl
}
