/*
 * Models the full-page editor's stage, from initializing and loading through user input, publish
 * and discard/delete confirmations, to errors and finishing.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

sealed class FullPageEditorProgress {
    object Initializing : FullPageEditorProgress()
    object Loading : FullPageEditorProgress()
    object UserInput : FullPageEditorProgress()

    data class ConfirmPublish(
        val publishLocation: String
    ) : FullPageEditorProgress()

    data class ConfirmPublishWoNotifyWatchers(
        val publishLocation: String
    ) : FullPageEditorProgress()

    /**
     * Both error kinds sit under Error, so a single is-Error check matches either.
     */
    sealed class Error : FullPageEditorProgress() {
        object GenericFullPageError : Error()
        object InitializationFailedFullPageError : Error()
    }

    /**
     * Holds an earlier progress of any subtype, even another confirmation, so these states can
     * nest.
     */
    data class ConfirmDiscardLocalChanges(
        val prevEditorProgress: FullPageEditorProgress
    ) : FullPageEditorProgress()

    data class ConfirmDeleteLocalAndRemoteDraft(
        val prevEditorProgress: FullPageEditorProgress
    ) : FullPageEditorProgress()

    object Finished : FullPageEditorProgress()
}
