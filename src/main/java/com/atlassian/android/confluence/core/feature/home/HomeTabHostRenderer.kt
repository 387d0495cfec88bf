package com.atlassian.android.confluence.core.feature.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Renders out the tab host for the home screen.
 */

interface HomeTabHostRenderer {

    /**
     * Configures the home screen with the given [startTab] allocating the renderer with
     * the necessary contract and all necessary lifecycle events for managing the bottom nav
     */
    fun setup(
        viewContract: HomeTabHostViewContract,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        startTab: HomeTabs,
        onTabReselected: () -> Unit
    )

    /**
     * Receives state changes from the [HomeScreenDisplayState]
     * and handles them by refreshing the tab host view for the given state.
     */
    fun render(homeScreenDisplayState: HomeScreenDisplayState)

    /**
     * The currently selected bottom nav tab fragment.
     */
    fun currentTabFragment(): Fragment?
}
