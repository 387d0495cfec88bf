/*
 * Abstracts persistence of which spotlight anchors have already been visited.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

interface SpotlightStore {
    fun setVisited(anchor: SpotlightAnchor)

    fun hasBeenVisited(anchor: SpotlightAnchor): Boolean
}
