package com.atlassian.android.confluence.core.feature.home

/**
 * Tracks the home screen display state. Initial state [NotDisplayed]. State transitions when a new
 * [HomeTabs] destination is occupied.
 */

sealed class HomeScreenDisplayState {
    object NotDisplayed : HomeScreenDisplayState()
    /**
     * previousTab equals currentTab on first display, before any switch.
     */
    data class Displayed(
        val previousTab: HomeTabs,
        val currentTab: HomeTabs
    ) : HomeScreenDisplayState()
}
