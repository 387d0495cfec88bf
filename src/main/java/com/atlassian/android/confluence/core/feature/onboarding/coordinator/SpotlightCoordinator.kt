package com.atlassian.android.confluence.core.feature.onboarding.coordinator

interface SpotlightCoordinator {
    /**
     * Determines whether the hosting screen can show a spotlight.
     *
     * @return true if a spotlight can be shown, else false
     */
    fun canShowSpotlight(screen: SpotlightScreen): Boolean

    /**
     * Informs the coordinator that the anchor has been visited, so its spotlight is not shown again.
     */
    fun anchorVisited(anchor: SpotlightAnchor, shownSpotlight: Boolean)
}
