/*
 * Dagger module that wires the recently viewed feature: analytics, a Boolean flag from global
 * config, the database store, the provider that combines a database store with the Apollo client
 * and site, and the use cases for list paging and stream pages. The list paging and stream page
 * use cases take the same provider type and the same RecentlyViewedPageStore. That store is
 * view-model scoped, so within one scope both use cases share a single store instance. Every
 * provider method is open, so subclasses can override individual bindings.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingUseCase
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedAnalytics
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedAnalytics
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.DbRecentlyViewedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.RecentlyViewedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.network.ApolloRecentClient
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.DefaultRecentlyViewedProvider
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultRecentlyViewedStreamPageUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultViewPageUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.RecentlyViewedListPagingUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.RecentlyViewedStreamPageUseCase
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.ViewPageUseCase
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Scheduler
import dagger.Module
import dagger.Provides

@Module
open class RecentlyViewedModule {
    /**
     * View-model scoped, so every injection in the same scope gets this one analytics instance.
     */
    @Provides
    @ViewModelScoped
    open fun provideRecentlyViewedAnalytics(
        connieUserTracker: ConnieUserTracker
    ): RecentlyViewedAnalytics =
        DefaultRecentlyViewedAnalytics(connieUserTracker)

    /**
     * Exposes the global config flag as a qualified Boolean, keeping it apart from any other
     * Boolean binding. The method is unscoped, so the config is read on each injection.
     */
    @Provides
    @UseMyActivitiesApiForRecentlyViewed
    open fun provideUseMyActivitiesForRecentlyViewed(
        config: GlobalConfig
    ): Boolean = config.useMyActivitiesApiForRecentlyViewed

    /**
     * Unscoped, so each injection builds a new store. setUser runs inside apply before the store
     * is returned, so a store is never handed out without the account's unique user id set.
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
     * Binds the interface to the injected DefaultPageBodyCacheUseCase, which Dagger must be able
     * to construct from elsewhere in the graph.
     */
    @Provides
    open fun providePageBodyUsecase(
        impl: DefaultPageBodyCacheUseCase
    ): PageBodyCacheUseCase = impl

    /**
     * View-model scoped, so every injection in the same scope receives the same
     * CompositeDisposables instance.
     */
    @Provides
    @ViewModelScoped
    open fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()

    @Provides
    @ViewModelScoped
    open fun provideRecentlyViewedStore(): RecentlyViewedPageStore = RecentlyViewedPageStore()

    /**
     * Builds a new DefaultViewPageUseCase on each injection, with no dependencies.
     */
    @Provides
    open fun provideViewPageUseCase(): ViewPageUseCase = DefaultViewPageUseCase()

    /**
     * Takes the concrete DbRecentlyViewedStore type, not the RecentlyViewedStore interface
     * returned by the binding above.
     */
    @Provides
    open fun provideRecentlyViewedProvider(
        dbRecentlyViewedStore: DbRecentlyViewedStore,
        apolloRecentClient: ApolloRecentClient,
        site: Site
    ): RecentlyViewedProvider = DefaultRecentlyViewedProvider(dbRecentlyViewedStore, apolloRecentClient, site)

    /**
     * The Io and Main qualifiers pick the two Scheduler bindings, and the use case receives them
     * in the order I/O then main.
     */
    @Provides
    open fun provideRecentlyViewedListUseCase(
        recentlyViewedProvider: RecentlyViewedProvider,
        store: RecentlyViewedPageStore,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler
    ): ListPagingUseCase<RecentlyViewedPageMetadata> =
        RecentlyViewedListPagingUseCase(recentlyViewedProvider, store, ioScheduler, mainScheduler)

    /**
     * Built from the same four dependencies as the list paging use case, passed in the same order.
     */
    @Provides
    open fun provideRecentlyViewedStreamPageUseCase(
        recentlyViewedProvider: RecentlyViewedProvider,
        store: RecentlyViewedPageStore,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler
    ): RecentlyViewedStreamPageUseCase =
        DefaultRecentlyViewedStreamPageUseCase(recentlyViewedProvider, store, ioScheduler, mainScheduler)
}
