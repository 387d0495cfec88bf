package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.extension.isSqlError
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator

internal const val TAG = "EditPagePresenter"
internal const val SHOW_KEYBOARD_DELAY = 500L
/**
 * Assigned once, when this file's top-level values are first loaded.
 */
val UPLOAD_FILE_REQUEST_CODE = RequestCodeGenerator.nextRequestCode()

internal const val LOCAL_DRAFT_ID_EXTRA = "$TAG.LOCAL_DRAFT_ID_EXTRA"

/**
 * SQL failures are flagged with isSqlError = true; any other error passes through unchanged.
 */
internal fun handleDraftDiscardError(errorAction: ErrorAction) =
    if (isSqlError(errorAction.t)) errorAction.copy(isSqlError = true) else errorAction
