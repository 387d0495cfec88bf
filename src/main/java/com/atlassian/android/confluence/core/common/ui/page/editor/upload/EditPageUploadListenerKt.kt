package com.atlassian.android.confluence.core.common.ui.page.editor.upload

/**
 * Log tag for every message this listener writes; internal, so module-wide.
 */
internal const val TAG = "EditPageUploadListener"
