/*
 * Builds PageAnalyticsViewModel for ViewModelProvider and passes each new instance the same three
 * dependencies that the factory was given.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.confluence.core.common.error.ComponentErrorHandler
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider

class PageAnalyticsViewModelFactory(
    private val pageAnalyticsProvider: PageAnalyticsProvider,
    private val pageAnalyticsEventsLogger: PageAnalyticsEventsLogger,
    private val errorHandler: ComponentErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class is rejected with IllegalArgumentException, so the unchecked cast to T
        // below can only run when T is PageAnalyticsViewModel.
        if (modelClass != PageAnalyticsViewModel::class.java)
            throw IllegalArgumentException("Invalid ViewModel request")

        @Suppress("UNCHECKED_CAST")
        return PageAnalyticsViewModel(
            pageAnalyticsProvider, pageAnalyticsEventsLogger, errorHandler
        ) as T
    }
}
