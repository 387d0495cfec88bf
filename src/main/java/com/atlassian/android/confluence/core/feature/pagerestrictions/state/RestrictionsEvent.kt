/*
 * Lists every input the page restrictions loop can receive: navigation presses, finish signals, a
 * chosen restriction, a load request and its result, a save request, and failures. Because the
 * hierarchy is sealed, a `when` over it can match every case exhaustively.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition

sealed class RestrictionsEvent {

    object BackPressed : RestrictionsEvent()
    object UpPressed : RestrictionsEvent()

    object FinishRestrictionUpdated : RestrictionsEvent()
    object FinishNoUpdate : RestrictionsEvent()

    data class RestrictionChanged(val restrictionType: PageRestrictionType) : RestrictionsEvent()

    // Fetch events
    data class LoadRestriction(val draftKey: String) : RestrictionsEvent()
    /**
     * Carries the fetched draft with the animation flag and edition, which RestrictionsState keeps
     * in matching fields.
     */
    data class RestrictionLoaded(
        val draftPage: DraftPage,
        val shouldAnimate: Boolean,
        val edition: ConfluenceEdition
    ) : RestrictionsEvent()

    // Save events
    object SaveRestriction : RestrictionsEvent()

    /**
     * Failures form their own sealed group so they can be matched together; a save failure may
     * carry no error details.
     */
    sealed class Errors : RestrictionsEvent() {
        data class SaveRestrictionsFailed(val error: ErrorDetails?) : Errors()
        object FullPageError : Errors()
    }
}
