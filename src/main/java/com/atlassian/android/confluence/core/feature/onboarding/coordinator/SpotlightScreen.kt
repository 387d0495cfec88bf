/*
 * Maps each screen that can host spotlights to its candidate anchors.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

enum class SpotlightScreen(val anchors: List<SpotlightAnchor>) {
    ViewPage(listOf(SpotlightAnchor.StarredIcon))
}
