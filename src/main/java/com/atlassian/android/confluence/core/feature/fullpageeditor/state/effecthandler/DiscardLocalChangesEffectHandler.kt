/*
 * Clears every locally stored draft when the editor asks to discard local changes, and reports the
 * outcome as an editor event. onHandle moves the clearing onto an IO dispatcher and answers
 * LocalChangesDiscarded only once it has finished. onException turns a throwable into
 * DiscardLocalChangesError after passing it to the injected error handler.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.Errors.DiscardLocalChangesError
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.LocalChangesDiscarded
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "DiscardLocalChangesEffectHandler"

class DiscardLocalChangesEffectHandler(
        private val draftProvider: DraftProvider,
        @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<FullPageEditorEffect.DiscardLocalChanges, FullPageEditorEvent>() {

    /**
     * Defaults to Dispatchers.IO. It is an internal var so tests can substitute another
     * dispatcher.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onHandle(
            effect: FullPageEditorEffect.DiscardLocalChanges
    ): FullPageEditorEvent {
        // withContext suspends until clearAllDrafts returns, so the success event is never
        // produced before the drafts are gone.
        withContext(ioDispatcher) {
            draftProvider.clearAllDrafts()
        }

        return LocalChangesDiscarded
    }

    /**
     * The message comes from processError and must be non-null, because `!!` throws
     * NullPointerException on a null result.
     */
    override fun onException(t: Throwable, effect: FullPageEditorEffect.DiscardLocalChanges) =
            DiscardLocalChangesError(errorHandler.processError(t, TAG)!!)
}
