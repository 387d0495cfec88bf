/*
 * Error mapper that delegates to handleDraftDiscardError: SQL errors get dontReport(), and all
 * other errors pass through unchanged.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.ErrorAction

internal object DiscardLocalAndRemoteDraftsErrorHandler : Function1<ErrorAction, ErrorAction> {
    override fun invoke(errorAction: ErrorAction) = handleDraftDiscardError(errorAction)
}
