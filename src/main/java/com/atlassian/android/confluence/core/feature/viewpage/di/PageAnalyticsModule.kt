/*
 * Tells Dagger how to supply page analytics pieces. It binds the analytics provider and events
 * logger interfaces to their default classes, creates the viewers list adapter, and adds the
 * viewers list fragment to a fragment map. The class and its methods are open, so a subclass can
 * override any binding.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListAdapter
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Dagger module to provide page analytics dependencies
 */
@Module
open class PageAnalyticsModule {

    @Provides
    open fun providePageViewersAdapter(): PageViewersListAdapter = PageViewersListAdapter()

    /**
     * Scoped to ViewPageScope, so one provider instance is reused within that scope rather than
     * rebuilt on each injection.
     */
    @Provides
    @ViewPageScope
    open fun provideDefaultPageAnalyticsProvider(
        impl: DefaultPageAnalyticsProvider
    ): PageAnalyticsProvider = impl

    @Provides
    open fun providePageAnalyticsEventsLogger(
        impl: DefaultPageAnalyticsEventsLogger
    ): PageAnalyticsEventsLogger = impl

    /**
     * Adds the fragment to a map of Fragment keyed by its class through FragmentKey; a duplicate
     * key in that map fails the Dagger build.
     */
    @Provides
    @IntoMap
    @FragmentKey(PageViewersListFragment::class)
    open fun providePageViewersListFragment(
        impl: PageViewersListFragment
    ): Fragment = impl
}
