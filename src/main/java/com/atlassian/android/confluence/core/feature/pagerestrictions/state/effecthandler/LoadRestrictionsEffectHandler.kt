/*
 * Turns a LoadRestriction effect into a RestrictionsEvent. onHandle passes the effect's draft key
 * to loadRestrictions. That method fetches the draft page on ioDispatcher, then reads the tenant
 * edition from the user context store, and bundles both into a RestrictionLoaded event.
 * onException turns any failure into a FullPageError event.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler

import com.atlassian.android.confluence.core.common.internal.store.Store
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoadRestrictionsEffectHandler(
        private val draftProvider: DraftProvider,
        private val userContextStore: Store<UserContext>
) : ErrorCatchingEffectHandler<RestrictionsEffect.LoadRestriction, RestrictionsEvent>() {

    /**
     * Dispatcher that the draft fetch in loadRestrictions runs on. It defaults to Dispatchers.IO,
     * and as an internal var it can be swapped by code in the same module.
     */
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(effect: RestrictionsEffect.LoadRestriction): RestrictionsEvent = loadRestrictions(effect.draftKey)

    /**
     * Ignores both the throwable and the effect, so every failure gives the same FullPageError.
     */
    override fun onException(t: Throwable, effect: RestrictionsEffect.LoadRestriction): RestrictionsEvent = handleError()

    private fun handleError(): RestrictionsEvent =
            RestrictionsEvent.Errors.FullPageError

    internal suspend fun loadRestrictions(key: String): RestrictionsEvent {
        // await suspends until the Rx source from the draft provider emits a page, and withContext
        // moves only this fetch onto ioDispatcher.
        val draftPage = withContext(ioDispatcher) { draftProvider.getDraftCreatePage(key).await() }
        val contentEditionId = userContextStore.get().tenantEdition
        // The middle argument is always false here.
        return RestrictionsEvent.RestrictionLoaded(draftPage, false, contentEditionId)
    }
}
