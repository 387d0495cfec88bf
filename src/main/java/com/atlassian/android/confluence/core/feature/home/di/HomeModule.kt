/*
 * Binds the home screen's per-component pieces: the display-state stream, renderer, soft-input
 * binder, analytics, recently-viewed tracker, space-create navigator, and the fragments the home
 * host can create. Fragment bindings go into a Dagger map keyed through FragmentKey, so a consumer
 * of that map can build each fragment with its constructor dependencies. Only the stream, the
 * updater and the navigator are scoped; every other binding resolves anew on each injection.
 */
package com.atlassian.android.confluence.core.feature.home.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics
import com.atlassian.android.confluence.core.feature.home.DefaultHomeTabHostRenderer
import com.atlassian.android.confluence.core.feature.home.DefaultNavigationSoftInputModeBinder
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl
import com.atlassian.android.confluence.core.feature.home.HomeTabHostRenderer
import com.atlassian.android.confluence.core.feature.home.NavigationSoftInputModeBinder
import com.atlassian.android.confluence.core.feature.home.TabHostAnalytics
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesCombinedTracker
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment
import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.reactivex.Observable

@Module
open class HomeModule {
    /**
     * Reads the account-scoped store, so components under one account observe the same state. The
     * scope keeps one Observable object per component.
     */
    @ViewModelScoped
    @Provides
    open fun provideHomeDisplayStateStream(state: BaseStore<HomeScreenDisplayState>): Observable<HomeScreenDisplayState> = state.stream()

    @Provides
    open fun homeTabHostView(impl: DefaultHomeTabHostRenderer): HomeTabHostRenderer = impl

    @Provides
    open fun navInputBinder(impl: DefaultNavigationSoftInputModeBinder): NavigationSoftInputModeBinder = impl

    /**
     * One updater per component, so every class in a home screen that injects it shares the same
     * instance.
     */
    @ViewModelScoped
    @Provides
    open fun provideHomeDisplayStateUpdater(impl: HomeScreenDisplayStateUpdaterImpl): HomeScreenDisplayStateUpdater = impl

    /**
     * Unscoped, like the other fragment entries: each time the map is resolved, a new fragment is
     * constructed unless the class declares a scope itself.
     */
    @Provides
    @IntoMap
    @FragmentKey(NotificationListHostFragment::class)
    open fun provideNotificationListHostFragment(impl: NotificationListHostFragment): Fragment = impl

    @Provides
    open fun provideRecentlyViewedPagesCombinedTracker(impl: DefaultRecentlyViewedPagesCombinedTracker): RecentlyViewedPagesCombinedTracker = impl

    @Provides
    @IntoMap
    @FragmentKey(RecentlyViewedPagesFragment::class)
    open fun provideRecentlyViewedPagesFragment(impl: RecentlyViewedPagesFragment): Fragment = impl

    @Provides
    @IntoMap
    @FragmentKey(SavedHostFragment::class)
    open fun provideSavedHostFragment(impl: SavedHostFragment): Fragment = impl

    /**
     * Scoped, so every injection within one component shares a single navigator.
     */
    @ViewModelScoped
    @Provides
    open fun provideSpaceCreateNavigator(impl: DefaultSpaceCreateNavigator): SpaceCreateNavigator = impl

    @Provides
    open fun tabAnalytics(impl: CombinedTabHostAnalytics): TabHostAnalytics = impl
}
