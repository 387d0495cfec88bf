/*
 * Declares the events fed into the restrictions update loop: back and up presses, the two finish
 * outcomes, a restriction change, save and load requests, the loaded result and a full-page error.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition

/**
 * Represents the various events that can occur while editing page restrictions.
 */
sealed class RestrictionsEvent {
    object BackPressed : RestrictionsEvent()
    object UpPressed : RestrictionsEvent()
    /**
     * Finishing is split into two events so the loop can tell apart closing after an update from
     * closing with none.
     */
    object FinishRestrictionUpdated : RestrictionsEvent()
    object FinishNoUpdate : RestrictionsEvent()
    data class RestrictionChanged(val restrictionType: PageRestrictionType) : RestrictionsEvent()
    object SaveRestriction : RestrictionsEvent()
    data class LoadRestriction(val draftKey: String) : RestrictionsEvent()
    /**
     * Carries the loaded draft together with the edition and an animation flag in one event.
     */
    data class RestrictionLoaded(
        val draftPage: DraftPage,
        val shouldAnimate: Boolean,
        val edition: ConfluenceEdition
    ) : RestrictionsEvent()

    /**
     * Being sealed, Errors lets an update match every error case with one branch.
     */
    sealed class Errors : RestrictionsEvent() {
        object FullPageError : Errors()
    }
}
