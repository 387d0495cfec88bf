/*
 * Inputs to the suggested-spaces onboarding flow: results of loading spaces, the user picking a
 * space, the outcome of favouriting and watching it, and back, next and refresh presses.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

sealed class SuggestedSpacesEvent {
    data class SuggestedSpacesAvailable(val spaces: Set<SuggestedSpace>) : SuggestedSpacesEvent()
    /**
     * The flag records whether a global error handler has already dealt with the failure.
     */
    data class FailedToLoadSuggestedSpaces(val handledByGlobalErrorHandler: Boolean) : SuggestedSpacesEvent()
    data class SpaceSelected(val space: SuggestedSpace) : SuggestedSpacesEvent()
    data class FavAndWatchSpaceOperationFailed(
        val space: SuggestedSpace,
        val handledByGlobalErrorHandler: Boolean
    ) : SuggestedSpacesEvent()

    data class FavAndWatchSpaceOperationSucceeded(val space: SuggestedSpace) : SuggestedSpacesEvent()
    object BackPressed : SuggestedSpacesEvent()
    object NextPressed : SuggestedSpacesEvent()
    object RefreshRequested : SuggestedSpacesEvent()
}
