/*
 * Implements the Mobius update function for the page restrictions screen: it takes the current
 * RestrictionsState and one RestrictionsEvent and returns a Next holding a new state, effects, or
 * both, and does no I/O itself. Loading runs LoadRestriction, then a load effect, then
 * RestrictionLoaded, which fills the state and marks progress Finished. RestrictionChanged
 * rewrites the draft's restrictions and emits toggle analytics. SaveRestriction then chooses
 * between a save effect and finishing without an update. The signed-in account provider is read
 * only when switching to private.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import com.atlassian.android.confluence.core.common.internal.account.model.toUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType.PRIVATE
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType.PUBLIC
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithEmptyRestrictons
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithUserRestriction
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.BackPressed
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.Errors
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.FinishRestrictionUpdated
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.LoadRestriction
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.RestrictionChanged
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.RestrictionLoaded
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.SaveRestriction
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent.UpPressed
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsState.RestrictionsStateProgress
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect.FinishNoUpdate
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect.FinishRestrictionsUpdate
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect.FullScreenError
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect.NavigateBack
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect.NavigateUp
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Update

private const val TAG = "RestrictionsUpdater"

class RestrictionsUpdater(
    private val accountProvider: SignedInAuthAccountProvider
) : Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> {

    override fun update(
        model: RestrictionsState,
        event: RestrictionsEvent
    ): Next<RestrictionsState, RestrictionsEffect> {
        // This when is an expression with no else branch, so it must cover every event type; a new
        // event needs a branch here or the code will not compile.
        return when (event) {
            FinishRestrictionUpdated -> finishRestrictionUpdated()

            // Qualified because the imported FinishNoUpdate is the view effect of the same name,
            // not this event.
            RestrictionsEvent.FinishNoUpdate -> finishNoUpdate()

            is RestrictionChanged -> restrictionsChanged(model, event)

            SaveRestriction -> saveRestriction(model)

            is RestrictionLoaded -> restrictionsLoaded(model, event)

            is LoadRestriction -> loadRestriciton(event)

            is Errors.FullPageError -> handleErrors(event)

            // Up and back leave the model unchanged and only emit the matching navigation effect
            // for the view to handle.
            UpPressed -> dispatch(setOf(NavigateUp))

            BackPressed -> dispatch(setOf(NavigateBack))
        }
    }

    /**
     * Only forwards the draft key into a load effect; the state stays InProgress until the
     * matching RestrictionLoaded event arrives.
     */
    private fun loadRestriciton(event: LoadRestriction): Next<RestrictionsState, RestrictionsEffect> =
        dispatch(setOf(RestrictionsEffect.LoadRestriction(event.draftKey)))

    private fun restrictionsLoaded(
        model: RestrictionsState,
        restrictionsLoadedEvent: RestrictionLoaded
    ): Next<RestrictionsState, RestrictionsEffect> {
        // Replaces the draft, animation flag and edition wholesale with the loaded values; this is
        // the only place in this updater that sets progress to Finished.
        return Next.next(
            model.copy(
                draftPage = restrictionsLoadedEvent.draftPage,
                shouldAnimate = restrictionsLoadedEvent.shouldAnimate,
                edition = restrictionsLoadedEvent.edition,
                progress = RestrictionsStateProgress.Finished
            )
        )
    }

    private fun finishNoUpdate(): Next<RestrictionsState, RestrictionsEffect> = dispatch(setOf(FinishNoUpdate))

    private fun finishRestrictionUpdated(): Next<RestrictionsState, RestrictionsEffect> =
        dispatch(setOf(FinishRestrictionsUpdate))

    private fun handleErrors(event: Errors): Next<RestrictionsState, RestrictionsEffect> =
        when (event) {
            Errors.FullPageError -> dispatch(setOf(FullScreenError))
        }

    private fun saveRestriction(
        model: RestrictionsState
    ): Next<RestrictionsState, RestrictionsEffect> =
        when {
            // This check must stay first: shouldSaveRestrictions force-unwraps draftMetadata and
            // would throw on null, so a draft without metadata gets a full-screen error instead.
            model.draftPage.draftMetadata == null -> {
                Sawyer.unsafe.e(
                    TAG, "Cannot determine if user can edit page or not. draftPage: [%s]",
                    model.draftPage
                )
                dispatch(setOf(FullScreenError))
            }

            shouldSaveRestrictions(model.draftPage) -> {
                val restriction = determineRestriction(model.draftPage)
                // With only two restriction types and a save happening only for dirty
                // restrictions, the earlier type is taken as the opposite of the current one, e.g.
                // a user restriction present gives PRIVATE now and PUBLIC before.
                val restrictionBefore =
                    if (restriction == PUBLIC) PRIVATE else PUBLIC
                dispatch(
                    setOf(
                        RestrictionsEffect.SaveRestriction(model.draftPage),
                        RestrictionsAnalyticsEffect.DoneClicked(
                            model.draftPage.remotePageId.toString(),
                            restrictionBefore.name,
                            restriction.name
                        )
                    )
                )
            }

            else -> {
                // Reached when the page cannot be edited or the restrictions are unchanged; the
                // screen closes without saving and analytics reports the same type as both before
                // and after.
                val restriction = determineRestriction(model.draftPage)
                dispatch(
                    setOf(
                        FinishNoUpdate,
                        RestrictionsAnalyticsEffect.DoneClicked(
                            model.draftPage.remotePageId.toString(),
                            restriction.name,
                            restriction.name
                        )
                    )
                )
            }
        }

    /**
     * PUBLIC only when both user and group restriction lists are empty; for example, one group
     * restriction and no user restrictions yields PRIVATE.
     */
    private fun determineRestriction(draftPage: DraftPage) =
        if (draftPage.pageRestrictions.userRestrictions.isEmpty() && draftPage.pageRestrictions.groupRestrictions.isEmpty()) {
            PageRestrictionType.PUBLIC
        } else {
            PageRestrictionType.PRIVATE
        }

    private fun restrictionsChanged(
        model: RestrictionsState,
        changeEvent: RestrictionChanged
    ): Next<RestrictionsState, RestrictionsEffect> {

        // Choosing PRIVATE restricts the draft to the signed-in user; any other type clears all
        // restrictions. The earlier type for analytics is taken as the opposite of the chosen one.
        val (draftPage, restrictionBefore) =
            if (changeEvent.restrictionType == PageRestrictionType.PRIVATE) {
                // The account provider is read only on this branch, since only a private
                // restriction needs the current user's identity and remote id.
                val signedInUser = accountProvider.get()
                val newDraft = model.draftPage.copyWithUserRestriction(
                    changeEvent.restrictionType,
                    signedInUser.toUser(),
                    signedInUser.remoteId
                )
                Pair(newDraft, PUBLIC)
            } else {
                Pair(
                    model.draftPage.copyWithEmptyRestrictons(),
                    PRIVATE
                )
            }
        // Sets shouldAnimate so the view animates the toggle. The analytics page id comes from the
        // pre-change draft.
        return next<RestrictionsState, RestrictionsEffect>(
            model.copy(
                draftPage = draftPage,
                shouldAnimate = true
            ),
            setOf(
                RestrictionsAnalyticsEffect.ToggleClicked(
                    model.draftPage.remotePageId.toString(),
                    restrictionBefore.name,
                    changeEvent.restrictionType.name
                )
            )
        )
    }

    /**
     * If a page can be edited and restrictions differ, we can go ahead
     */
    private fun shouldSaveRestrictions(draftPage: DraftPage): Boolean {
        // Precondition: draftMetadata is non-null, which saveRestriction checks before calling;
        // both the edit flag and a dirty restriction set are required to save.
        val canEdit = draftPage.draftMetadata!!.editRestrictions
        return canEdit && draftPage.isDirtyRestrictions
    }
}
