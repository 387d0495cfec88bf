/*
 * Screen models for the flow: initial, loading (flagged when refreshing), load error, a loaded set
 * of spaces, and finished.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

sealed class SuggestedSpacesState {
    object Init : SuggestedSpacesState()
    data class LoadingSuggestedSpace(val refreshing: Boolean) : SuggestedSpacesState()
    object SuggestedSpaceLoadingError : SuggestedSpacesState()
    data class SuggestedSpaces(val spaces: Set<SuggestedSpace>) : SuggestedSpacesState()
    object Finished : SuggestedSpacesState()
}
