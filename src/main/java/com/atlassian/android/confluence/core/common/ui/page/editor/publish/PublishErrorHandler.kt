/*
 * Turns a failed publish into the next edit-page state by pairing the draft currently held in
 * DraftPageStore with an EditPageError chosen from the failure's throwable.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.publish

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.extension.isBadRequest
import com.atlassian.android.confluence.core.common.error.extension.isConflictError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageError
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageModel
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore

private const val TAG = "PublishErrorHandler"

/**
 * A generic component to handle publishing errors.
 */
class PublishErrorHandler(
    private val draftPageStore: DraftPageStore
) {
    /**
     * Maps an [ErrorAction] to an [EditPageModel] that represents the new state based
     * on the error to be show on the UI.
     */
    fun handlePublishError(errorAction: ErrorAction): EditPageModel {
        // The checks run in order and the first match wins, so a throwable that passes both the
        // conflict and permission checks yields PublishConflict.
        return when {
            errorAction.t.isConflictError() -> {
                EditPageModel(draftPageStore.draftPage, EditPageError.PublishConflict())
            }
            errorAction.t.isPermissionError() -> {
                EditPageModel(draftPageStore.draftPage, EditPageError.PublishForbidden())
            }
            // Only this branch passes the throwable on, letting BadRequest.fromException build its
            // error from it.
            errorAction.t.isBadRequest() -> {
                EditPageModel(
                    draftPageStore.draftPage,
                    EditPageError.BadRequest.fromException(errorAction.t)
                )
            }
            else -> {
                // Any throwable that matches none of the checks falls through to UnexpectedError,
                // and the draft is still kept.
                EditPageModel(draftPageStore.draftPage, EditPageError.UnexpectedError())
            }
        }
    }
}
