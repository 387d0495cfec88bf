/*
 * Hands an error action to handleDraftDiscardError and returns its result, with the same logic as
 * EditPagePresenterDiscardLocalAndRemoteDrafts1.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.ErrorAction

internal object EditPagePresenterDiscardLocalDraft1 : (ErrorAction) -> ErrorAction {
    override fun invoke(action: ErrorAction) = handleDraftDiscardError(action)
}
