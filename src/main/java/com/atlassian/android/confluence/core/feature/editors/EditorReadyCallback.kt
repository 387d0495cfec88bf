package com.atlassian.android.confluence.core.feature.editors

/**
 * Allows the hosting editor Activity to be notified when the editor is ready or failed to load
 */
interface EditorReadyCallback {
    /**
     * EditorActivity uses these calls to stop the load timing or to record it as a failure.
     */
    fun onEditorReady()
    fun onEditorFailedToLoad(error: Throwable)
}
