/*
 * Turns a SaveRestriction effect into a RestrictionsEvent. onHandle first saves the draft page and
 * waits for that to finish. It then sends the page's restrictions to the restrictions provider and
 * returns FinishRestrictionUpdated. onException passes the throwable to the injected error handler
 * and wraps the resulting action in a SaveRestrictionsFailed event.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.rx2.await

/**
 * Tag passed to the error handler with every failure from this handler.
 */
private const val TAG = "SaveRestrictionsEffectHandler"

class SaveRestrictionsEffectHandler(
        private val draftProvider: DraftProvider,
        private val pageRestrictionsProvider: PageRestrictionsProvider,
        @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<RestrictionsEffect.SaveRestriction, RestrictionsEvent>() {

    override suspend fun onHandle(effect: RestrictionsEffect.SaveRestriction): RestrictionsEvent {
        // The draft save is awaited before the restrictions update, so the update only runs once
        // the save has completed.
        draftProvider.saveDraftPage(effect.draftPage).await()
        // The page and the restrictions both come from the same draftPage in the effect.
        pageRestrictionsProvider.update(effect.draftPage, effect.draftPage.pageRestrictions)
        return RestrictionsEvent.FinishRestrictionUpdated
    }

    override fun onException(t: Throwable, effect: RestrictionsEffect.SaveRestriction): RestrictionsEvent {
        // The error handler decides the action from the throwable, so different causes can yield
        // different actions inside the same failure event.
        val errorAction = errorHandler.processError(t, TAG)
        return RestrictionsEvent.Errors.SaveRestrictionsFailed(errorAction)
    }
}
