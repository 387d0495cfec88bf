package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

/**
 * Represents the effects that triggers from an [com.spotify.mobius.Update] based on incoming [RestrictionsEvent].
 */
sealed class RestrictionsEffect {
    /**
     * Carries the whole draft page, not only the chosen restriction type.
     */
    data class SaveRestriction(val draftPage: DraftPage) : RestrictionsEffect()
    data class LoadRestriction(val draftKey: String) : RestrictionsEffect()
}
