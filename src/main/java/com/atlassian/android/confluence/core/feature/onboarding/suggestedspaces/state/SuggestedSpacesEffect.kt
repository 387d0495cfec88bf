/*
 * Root effect type; the analytics effects extend it, alongside a load object and a request
 * carrying one space.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

sealed class SuggestedSpacesEffect {
    object LoadSuggestedSpaces : SuggestedSpacesEffect()
    data class FavAndWatchSpace(val space: SuggestedSpace) : SuggestedSpacesEffect()
}
