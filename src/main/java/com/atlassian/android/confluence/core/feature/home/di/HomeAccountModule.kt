/*
 * Supplies home-screen bindings that live for the whole signed-in account, mostly by mapping an
 * interface to its default implementation. The display-state store created here is the single
 * source that HomeModule turns into a stream for each home component. Every home component built
 * under one account therefore reads the same state.
 */
package com.atlassian.android.confluence.core.feature.home.di

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher
import com.atlassian.android.confluence.core.feature.home.CreatePagePermissionObserver
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher
import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver
import dagger.Module
import dagger.Provides

@Module
open class HomeAccountModule {

    /**
     * Account scoped, so each account component holds one store. It starts as NotDisplayed, and
     * the anonymous subclass is how the generic store gets its initial value.
     */
    @AccountScope
    @Provides
    open fun provideHomeDisplayState(): BaseStore<HomeScreenDisplayState> {
        return object : BaseStore<HomeScreenDisplayState>(HomeScreenDisplayState.NotDisplayed) {}
    }

    @AccountScope
    @Provides
    open fun createPagePermissionObserver(impl: DefaultCreatePagePermissionObserver): CreatePagePermissionObserver = impl

    /**
     * Unscoped, so each injection gets a new DefaultHomeScreenTabApdexTracker unless that class
     * declares its own scope.
     */
    @Provides
    open fun provideHomeScreenTabApdexTracker(impl: DefaultHomeScreenTabApdexTracker): HomeScreenTabApdexTracker = impl

    @Provides
    open fun provideIntentHomeRefresher(impl: IntentHomeRefresher): HomeRefresher = impl

    @AccountScope
    @Provides
    open fun provideOnBoardingProgressObserver(impl: DefaultOnBoardingProgressObserver): OnBoardingProgressObserver = impl
}
