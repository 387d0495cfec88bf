/*
 * Drives the page restrictions screen as a Mobius update, mapping each event to a new
 * RestrictionsState, a set of effects, or both. A load event asks for the draft by key, and the
 * loaded result moves progress to UserInput. Toggles rewrite the draft's restrictions and emit
 * analytics, and a save either hands off to the save effects or finishes with no update. Saving is
 * accepted only while progress is UserInput, and a failed save puts progress back to UserInput so
 * the user can retry.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.internal.account.model.toUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithEmptyRestrictons
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithUserRestriction
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 * Mobius update function for the page restrictions screen.
 */
class DefaultRestrictionsUpdater(
    private val accountProvider: SignedInAuthAccountProvider,
) : Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> {

    override fun update(
        model: RestrictionsState,
        event: RestrictionsEvent
    ): Next<RestrictionsState, RestrictionsEffect> {

        // As an expression this when must cover every RestrictionsEvent subtype, so a new event
        // type fails to compile until it is routed here.
        return when (event) {
            is RestrictionsEvent.LoadRestriction -> loadRestrictions(event)
            is RestrictionsEvent.RestrictionLoaded -> restrictionsLoaded(model, event)
            is RestrictionsEvent.Errors -> handleErrors(model, event)
            is RestrictionsEvent.SaveRestriction ->
                if (model.progress is RestrictionsState.RestrictionsStateProgress.UserInput) {
                    // Saves start only from UserInput; in any other progress state the event is
                    // dropped with noChange.
                    saveRestriction(model)
                } else {
                    Next.noChange()
                }
            is RestrictionsEvent.RestrictionChanged -> restrictionsChanged(model, event)
            is RestrictionsEvent.FinishRestrictionUpdated -> finishRestrictionUpdated()
            is RestrictionsEvent.FinishNoUpdate -> finishNoUpdate()
            is RestrictionsEvent.UpPressed -> Next.dispatch(setOf(RestrictionsViewEffect.NavigateUp))
            is RestrictionsEvent.BackPressed -> Next.dispatch(setOf(RestrictionsViewEffect.NavigateBack))
        }
    }

    private fun loadRestrictions(
        event: RestrictionsEvent.LoadRestriction
    ) = Next.dispatch<RestrictionsState, RestrictionsEffect>(setOf(RestrictionsEffect.LoadRestriction(event.draftKey)))

    /**
     * Takes the draft, edition and animation flag from the event and sets progress to UserInput,
     * which is what later lets SaveRestriction through.
     */
    private fun restrictionsLoaded(
        model: RestrictionsState,
        event: RestrictionsEvent.RestrictionLoaded
    ) = Next.next<RestrictionsState, RestrictionsEffect>(
        model.copy(
            draftPage = event.draftPage,
            edition = event.edition,
            progress = RestrictionsState.RestrictionsStateProgress.UserInput,
            shouldAnimate = event.shouldAnimate
        )
    )

    private fun handleErrors(
        model: RestrictionsState,
        event: RestrictionsEvent.Errors
    ): Next<RestrictionsState, RestrictionsEffect> = when (event) {
        is RestrictionsEvent.Errors.FullPageError ->
            Next.dispatch(setOf(RestrictionsViewEffect.FullScreenError))

        is RestrictionsEvent.Errors.SaveRestrictionsFailed -> {
            // Only errors that carry a user message show a snackbar; any other error produces no
            // effect.
            val effect = when (event.error) {
                is ErrorDetails.NeedsUserMessage -> setOf(RestrictionsViewEffect.SnackbarError(event.error.userMessage))
                else -> emptySet<RestrictionsEffect>()
            }

            // Progress goes back to UserInput on failure, which opens the save guard in update
            // again.
            Next.next(
                model.copy(
                    progress = RestrictionsState.RestrictionsStateProgress.UserInput
                ),
                effect
            )
        }
    }

    private fun saveRestriction(
        model: RestrictionsState
    ): Next<RestrictionsState, RestrictionsEffect> {
        // Without metadata the edit permission cannot be checked, so the draft is logged and a
        // full-screen error is shown instead of saving.
        if (model.draftPage.draftMetadata == null) {
            Sawyer.unsafe.e(TAG, "Cannot determine if user can edit page or not. draftPage: [%s]", model.draftPage)
            return Next.dispatch(setOf(RestrictionsViewEffect.FullScreenError))
        }

        return if (shouldSaveRestrictions(model.draftPage)) {
            generateSaveRestrictionEffects(model)
        } else {
            // Nothing is saved here, so the analytics event reports the same restriction name as
            // both the old and the new value.
            val restrictionType = determineRestriction(model.draftPage)

            Next.dispatch(
                setOf<RestrictionsEffect>(
                    RestrictionsViewEffect.FinishNoUpdate,
                    RestrictionsAnalyticsEffect.RestrictionsUpdated(
                        model.draftPage.remotePageId.toString(),
                        restrictionType.name,
                        restrictionType.name
                    )
                )
            )
        }
    }

    /**
     * The !! depends on saveRestriction returning early when metadata is null. A save is needed
     * only when the user may edit restrictions and the restrictions are dirty.
     */
    private fun shouldSaveRestrictions(draftPage: DraftPage) =
        draftPage.draftMetadata!!.editRestrictions && draftPage.isDirtyRestrictions

    private fun restrictionsChanged(
        model: RestrictionsState,
        event: RestrictionsEvent.RestrictionChanged
    ): Next<RestrictionsState, RestrictionsEffect> {
        val newPageRestriction: DraftPage
        // Starts as PRIVATE and ends as the opposite of the requested type, then is sent as the
        // analytics oldValue. Requesting PRIVATE adds a restriction for the signed-in user and
        // reports oldValue PUBLIC, newValue PRIVATE. Requesting PUBLIC or any other type clears
        // the restrictions and reports oldValue PRIVATE.
        var newRestriction = PageRestrictionType.PRIVATE
        if (newRestriction == event.restrictionType) {
            newRestriction = PageRestrictionType.PUBLIC
            // The current signed-in account supplies both the user object and the remote id stored
            // on the restriction.
            val user = accountProvider.get()
            newPageRestriction = model.draftPage.copyWithUserRestriction(
                event.restrictionType,
                user.toUser(),
                user.remoteId
            )
        } else {
            newPageRestriction = model.draftPage.copyWithEmptyRestrictons()
        }
        // After a toggle shouldAnimate is always true, while on load it comes from the event.
        return Next.next(
            model.copy(
                draftPage = newPageRestriction,
                shouldAnimate = true
            ),
            setOf(
                RestrictionsAnalyticsEffect.ToggleClicked(
                    model.draftPage.remotePageId.toString(),
                    newRestriction.name,
                    event.restrictionType.name
                )
            )
        )
    }

    private fun finishRestrictionUpdated(): Next<RestrictionsState, RestrictionsEffect> {
        return Next.dispatch(setOf(RestrictionsViewEffect.FinishRestrictionsUpdate))
    }

    private fun finishNoUpdate(): Next<RestrictionsState, RestrictionsEffect> {
        return Next.dispatch(setOf(RestrictionsViewEffect.FinishNoUpdate))
    }

    companion object {
        private const val TAG = "RestrictionsUpdater"
    }
}
