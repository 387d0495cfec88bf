/*
 * Loads the active draft from storage, records its identifiers with the editor ID provider and
 * answers with a DraftRefreshed event that carries it. The Rx lookup is awaited inside the
 * suspending handler. A missing draft becomes an exception instead of a null result. onException
 * maps any throwable it receives to a non-fatal report and the unrecoverable error event.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

import kotlinx.coroutines.rx2.await

private const val TAG = "RefreshDraftFromDiskEffectHandler"

/**
 * Handles reading the latest draft from disk and reporting whether it was fetched successfully or not
 */
class RefreshDraftFromDiskEffectHandler(
    private val draftProvider: DraftProvider,
    private val fpeIdProvider: FullPageEditorIdProvider
) : ErrorCatchingEffectHandler<FullPageEditorEffect.RefreshDraftFromDisk, FullPageEditorEvent>() {

    override suspend fun onHandle(
        effect: FullPageEditorEffect.RefreshDraftFromDisk
    ): FullPageEditorEvent {
        // An empty lookup throws ActiveDraftNotFoundException, so DraftRefreshed is never built
        // without a draft.
        val draft =
            draftProvider.getActiveDraft().await() ?: throw ActiveDraftNotFoundException()
        // The identifiers are set before the event is returned, so they already match this draft
        // when DraftRefreshed is emitted.
        fpeIdProvider.setDraftPageIdentifiers(draft)
        return FullPageEditorEvent.DraftRefreshed(draft)
    }

    override fun onException(
        t: Throwable,
        effect: FullPageEditorEffect.RefreshDraftFromDisk
    ): FullPageEditorEvent {
        // The error is tagged with this handler's name before the editor moves to the
        // unrecoverable state.
        reportNonFatalError(t, TAG)
        return FullPageEditorEvent.Errors.UnrecoverableError
    }
}
