/*
 * Keeps the home display state in a shared store and reports each accepted tab change to analytics
 * before writing the new state. Each method reads the store and decides from its current value,
 * then writes a Displayed state in which the old current tab becomes the previous one.
 */
package com.atlassian.android.confluence.core.feature.home

import com.atlassian.android.confluence.core.common.internal.store.BaseStore

class HomeScreenDisplayStateUpdaterImpl(
    private val baseStore: BaseStore<HomeScreenDisplayState>,
    private val tabHostAnalytics: TabHostAnalytics
) : HomeScreenDisplayStateUpdater {

    override fun switchTabTo(tab: HomeTabs) {
        val state = baseStore.get()
        // Nothing happens while the state is NotDisplayed or when the tab is already current; for
        // example, with TREE current, switching to TREE neither tracks nor writes.
        if (state.shouldSwitch(tab)) {
            tabHostAnalytics.trackTabSelected(tab)
            when (state) {
                is HomeScreenDisplayState.NotDisplayed -> {
                    baseStore.setState(HomeScreenDisplayState.Displayed(tab, tab))
                }
                is HomeScreenDisplayState.Displayed -> {
                    // Given Displayed(RECENT, TREE), switching to STARRED gives Displayed(TREE,
                    // STARRED).
                    baseStore.setState(HomeScreenDisplayState.Displayed(state.currentTab, tab))
                }
            }
        }
    }

    /**
     * Initially switch to the given tab.
     *
     * No-ops if the tabs are already displayed.
     */
    override fun displayTabs(initialTab: HomeTabs) {
        val state = baseStore.get()
        when (state) {
            is HomeScreenDisplayState.NotDisplayed -> {
                tabHostAnalytics.trackTabSelected(initialTab)
                baseStore.setState(HomeScreenDisplayState.Displayed(initialTab, initialTab))
            }
            else -> Unit
        }
    }
}
