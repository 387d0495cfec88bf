/*
 * Checks whether a tab is the current tab of a Displayed state, or either its current or its
 * previous tab; NotDisplayed matches no tab.
 */
@file:JvmName("HomeScreenTabMonitorKt")

package com.atlassian.android.confluence.core.feature.home

internal fun HomeScreenDisplayState.equalToDisplayedTab(tab: HomeTabs): Boolean {
    return when (this) {
        is HomeScreenDisplayState.NotDisplayed -> false
        is HomeScreenDisplayState.Displayed -> currentTab == tab
    }
}

/**
 * Matching the previous tab lets the tab monitor still see a state in which that tab was just
 * left, which it maps to STOPPED.
 */
internal fun HomeScreenDisplayState.equalToPreviousOrDisplayedTab(tab: HomeTabs): Boolean {
    return when (this) {
        is HomeScreenDisplayState.NotDisplayed -> false
        is HomeScreenDisplayState.Displayed -> currentTab == tab || previousTab == tab
    }
}
