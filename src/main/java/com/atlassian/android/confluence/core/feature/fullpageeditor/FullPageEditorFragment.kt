package com.atlassian.android.confluence.core.feature.fullpageeditor

import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator

private const val TAG = "FullPageEditorFragment"
/**
 * Drawn once from RequestCodeGenerator, when this file's top-level values are initialised.
 */
internal val UPDATE_RESTRICTIONS_REQUEST_CODE = RequestCodeGenerator.nextRequestCode()
