/*
 * Supplies the search feature's objects: one SearchSession per account scope, a lifecycle observer
 * built around that session, a fixed SearchConfig, and bindings from the search provider and
 * events logger interfaces to their default implementations.
 */
package com.atlassian.android.confluence.core.feature.search.di

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger
import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver
import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider
import com.atlassian.android.confluence.core.feature.search.view.SearchConfig

open class SearchModule {

    @AccountScope
    open fun provideSearchSession(): SearchSession {
        return SearchSession()
    }

    @AccountScope
    open fun provideSearchSessionDisposer(searchSession: SearchSession): SearchSessionLifeCycleObserver {
        return SearchSessionLifeCycleObserver(searchSession)
    }

    open fun provideSearchDebounceTime(): SearchConfig {
        return SearchConfig(400L)
    }

    /**
     * Open, so a subclass can return a different provider.
     */
    @AccountScope
    open fun provideSearchProvider(impl: DefaultSearchProvider): SearchProvider = impl

    @AccountScope
    open fun provideSearchUserTracker(impl: DefaultSearchEventsLogger): SearchEventsLogger = impl
}
