/*
 * Mobius update function for the suggested-spaces onboarding screen. It maps each event and the
 * current state to a new state plus effects, and does no work itself. Loading events swap in the
 * loading, list or error states. Selecting a space marks it busy in the list and asks for
 * FavAndWatchSpace, and the later success or failure event clears that busy flag. Analytics and
 * view effects go out in the same effect set as work effects, and both Back and Next end in
 * Finished.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect.FavAndWatchFailed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect.FavAndWatchSuccessful
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect.SuggestedSpacesLoaded
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect.SuggestedSpacesLoadingFailed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesAnalyticsEffect.SuggestedSpacesNextClicked
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect.FavAndWatchSpace
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect.LoadSuggestedSpaces
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.BackPressed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FailedToLoadSuggestedSpaces
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FavAndWatchSpaceOperationFailed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.FavAndWatchSpaceOperationSucceeded
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.NextPressed
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.RefreshRequested
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.SpaceSelected
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent.SuggestedSpacesAvailable
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState.Finished
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState.LoadingSuggestedSpace
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState.SuggestedSpaceLoadingError
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState.SuggestedSpaces
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect.NavigateBack
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect.NavigateNext
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect.ShowSnackBar
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

class DefaultSuggestedSpacesUpdater : Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect> {
    /**
     * The when is an expression over event types, so it must be exhaustive, and any new event
     * subtype needs its own branch here. The refresh, load-result and back-press branches ignore
     * the current model.
     */
    override fun update(
        model: SuggestedSpacesState,
        event: SuggestedSpacesEvent
    ): Next<SuggestedSpacesState, SuggestedSpacesEffect> = when (event) {
        is RefreshRequested -> next(
            LoadingSuggestedSpace(true),
            LoadSuggestedSpaces
        )
        is SuggestedSpacesAvailable -> next(
            SuggestedSpaces(event.spaces),
            SuggestedSpacesLoaded(event.spaces.size)
        )
        is FailedToLoadSuggestedSpaces -> next(
            SuggestedSpaceLoadingError,
            SuggestedSpacesLoadingFailed(event.handledByGlobalErrorHandler)
        )
        is SpaceSelected -> spaceSelected(event, model)
        is FavAndWatchSpaceOperationFailed -> favAndWatchOperationFailed(event, model)
        is FavAndWatchSpaceOperationSucceeded -> favAndWatchSpaceOperationSucceeded(event, model)
        is BackPressed -> next(Finished, NavigateBack)
        is NextPressed -> nextPressed(event, model)
    }

    /**
     * This only acts while the list is shown. In any other state the tap is dropped by noChange,
     * with no state change and no effects, so no request is sent.
     */
    private fun spaceSelected(event: SpaceSelected, model: SuggestedSpacesState): Next<SuggestedSpacesState, SuggestedSpacesEffect> =
        if (model is SuggestedSpaces) {
            // The stored copy is flagged mutationInProgress so the row reads as busy. The effect
            // still carries the space exactly as it arrived in the event.
            val suggestedSpaces = model.spaces.replaceExistingSpaceWith(
                event.space.copy(mutationInProgress = true)
            )
            next(
                SuggestedSpaces(suggestedSpaces),
                FavAndWatchSpace(event.space)
            )
        } else {
            noChange()
        }

    private fun favAndWatchOperationFailed(event: FavAndWatchSpaceOperationFailed, model: SuggestedSpacesState): Next<SuggestedSpacesState, SuggestedSpacesEffect> {
        val favFailedEffect = FavAndWatchFailed(event.handledByGlobalErrorHandler)
        return if (model is SuggestedSpaces) {
            // Only a space still in the list is put back, with mutationInProgress cleared.
            if (model.spaces.containsSpace(event.space)) {
                val updatedSpaces =
                    model.spaces.replaceExistingSpaceWith(event.space.copy(mutationInProgress = false))
                // The snackbar is added only when handledByGlobalErrorHandler is false. In every
                // case FavAndWatchFailed is sent carrying that flag.
                if (event.handledByGlobalErrorHandler) {
                    next(SuggestedSpaces(updatedSpaces), favFailedEffect)
                } else {
                    Next.next(
                        SuggestedSpaces(updatedSpaces),
                        setOf(ShowSnackBar(R.string.onboarding_space_selection_failed_message), favFailedEffect)
                    )
                }
            } else {
                // When the space is no longer in the list, dispatch keeps the state as it is and
                // sends only the analytics effect. No snackbar is shown, even for an unhandled
                // error.
                dispatch(setOf(favFailedEffect))
            }
        } else {
            // The outcome is the same when the list state is not current, for example after
            // Finished.
            dispatch(setOf(favFailedEffect))
        }
    }

    private fun favAndWatchSpaceOperationSucceeded(
        event: FavAndWatchSpaceOperationSucceeded,
        model: SuggestedSpacesState
    ): Next<SuggestedSpacesState, SuggestedSpacesEffect> {
        // The analytics effect carries the flavorName of the space's description, such as
        // "recentCommenters" for a RecentCommenters description. It is sent even when the state
        // cannot be updated.
        val favSucceedEffect = FavAndWatchSuccessful(event.space.description.flavorName)
        // Both checks are joined here, so a missing space or a non-list state falls through to
        // dispatch, which leaves the state unchanged.
        return if (model is SuggestedSpaces && model.spaces.containsSpace(event.space)) {
            val updatedSpaces =
                model.spaces.replaceExistingSpaceWith(event.space.copy(mutationInProgress = false))
            next(SuggestedSpaces(updatedSpaces), favSucceedEffect)
        } else {
            dispatch(setOf(favSucceedEffect))
        }
    }

    private fun nextPressed(
        event: NextPressed,
        model: SuggestedSpacesState
    ): Next<SuggestedSpacesState, SuggestedSpacesEffect> {
        return if (model is SuggestedSpaces) {
            // A space counts as selected if its request is still running or it is already watched
            // or favourited. For example, spaces [busy, fav, neither] give a count of 2.
            val selectedSpacesCount =
                model.spaces.filter { it.mutationInProgress || it.watching || it.fav }.size
            Next.next(
                Finished,
                setOf(NavigateNext, SuggestedSpacesNextClicked(selectedSpacesCount))
            )
        } else {
            // Leaving before the list has loaded still navigates on, and reports
            // ZERO_SPACES_SELECTED, which is 0.
            Next.next(
                Finished,
                setOf(NavigateNext, SuggestedSpacesNextClicked(ZERO_SPACES_SELECTED))
            )
        }
    }

    companion object {
        private const val ZERO_SPACES_SELECTED = 0
    }
}
