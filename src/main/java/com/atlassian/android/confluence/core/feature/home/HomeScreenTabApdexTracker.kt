package com.atlassian.android.confluence.core.feature.home

import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.confluence.core.common.analytics.ApdexInfo

/**
 * Defines the api for tracking the apdex for interactions with the home screen tabs.
 */
interface HomeScreenTabApdexTracker {
    /**
     * Starts tracking a new apdex on the home screen
     */
    fun trackApdex(
        lifecycleOwner: LifecycleOwner,
        tab: HomeTabs,
        apdexInfo: ApdexInfo
    )

    /**
     * Marks existing apdex record as a success
     */
    fun onDataLoaded()

    /**
     * Marks existing apdex record as an error.
     */
    fun onErrored(error: Throwable)
}
