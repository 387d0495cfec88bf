/*
 * Saves an edited draft page and reports completion to the restrictions loop. onHandle suspends
 * until the save finishes, then emits FinishRestrictionUpdated. Any failure maps to FullPageError,
 * the same event the load handler emits.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.rx2.await

class SaveRestrictionsEffectHandler(
    private val draftProvider: DraftProvider
) : ErrorCatchingEffectHandler<RestrictionsEffect.SaveRestriction, RestrictionsEvent>() {
    override suspend fun onHandle(effect: RestrictionsEffect.SaveRestriction): RestrictionsEvent {
        // The await suspends until the save completes, so the finish event is returned only after
        // a successful save.
        draftProvider.saveDraftPage(effect.draftPage).await()
        return RestrictionsEvent.FinishRestrictionUpdated
    }

    /**
     * The throwable is ignored, so all save errors look alike to the caller.
     */
    override fun onException(t: Throwable, effect: RestrictionsEffect.SaveRestriction): RestrictionsEvent =
        RestrictionsEvent.Errors.FullPageError
}
