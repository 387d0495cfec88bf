/*
 * Loads a draft page by key and turns it into the event that opens the restrictions screen.
 * onHandle hands the key to loadRestrictions, which fetches the draft on ioDispatcher and awaits
 * the provider's Rx result. It then adds the tenant edition from the stored user context. Any
 * failure reported through onException becomes one full-page error.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler

import com.atlassian.android.confluence.core.common.internal.store.Store
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class LoadRestrictionsEffectHandler(
    private val draftProvider: DraftProvider,
    private val userContextStore: Store<UserContext>
) : ErrorCatchingEffectHandler<RestrictionsEffect.LoadRestriction, RestrictionsEvent>() {
    /**
     * Internal and mutable, so code in the same module can swap in another dispatcher before
     * effects are handled; it defaults to Dispatchers.IO.
     */
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(effect: RestrictionsEffect.LoadRestriction): RestrictionsEvent {
        return loadRestrictions(effect.draftKey)
    }

    /**
     * Neither the throwable nor the effect is inspected, so every failure maps to the same event.
     */
    override fun onException(t: Throwable, effect: RestrictionsEffect.LoadRestriction): RestrictionsEvent {
        return handleError()
    }

    private fun handleError(): RestrictionsEvent {
        return RestrictionsEvent.Errors.FullPageError
    }

    internal suspend fun loadRestrictions(key: String): RestrictionsEvent {
        // Only the provider call switches to ioDispatcher; the user context read below runs on the
        // caller's context after the fetch resumes.
        val page = withContext(ioDispatcher) {
            draftProvider.getDraftCreatePage(key).await()
        }

        // The second argument is always false here, and the tenant edition is read from the store
        // only after the page has arrived.
        return RestrictionsEvent.RestrictionLoaded(page, false, userContextStore.get().tenantEdition)
    }
}
