/*
 * Same mapping as the local-and-remote handler: SQL errors get dontReport(), and all others pass
 * through unchanged.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.ErrorAction

internal object DiscardLocalDraftErrorHandler : Function1<ErrorAction, ErrorAction> {
    override fun invoke(errorAction: ErrorAction) = handleDraftDiscardError(errorAction)
}
