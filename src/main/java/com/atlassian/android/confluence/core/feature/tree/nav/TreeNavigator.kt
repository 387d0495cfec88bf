package com.atlassian.android.confluence.core.feature.tree.nav

import android.os.Bundle

import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider

/**
 * Drives the tree screen: initialize restores saved state, and the initialLoad calls choose the
 * starting location.
 */
interface TreeNavigator : TreeBackNavigator {

    fun goUpTo(position: Int)

    /**
     * Initialize the navigator, using the saved state if present.
     */
    fun initialize(savedInstanceState: Bundle?)

    /**
     * Navigate to initial location
     */
    suspend fun initialLoadNavigateToPage(
        initialLocation: InitialLocationProvider.LocationResult.Page
    )

    /**
     * Navigate to initial location
     */
    fun initialLoadNavigateToSpacesList()

}
