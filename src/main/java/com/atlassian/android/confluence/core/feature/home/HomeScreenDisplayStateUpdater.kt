/*
 * Updates the home display state: first an initial tab display, then later tab switches.
 */
package com.atlassian.android.confluence.core.feature.home

interface HomeScreenDisplayStateUpdater {
    fun switchTabTo(tab: HomeTabs)
    fun displayTabs(initialTab: HomeTabs)
}
