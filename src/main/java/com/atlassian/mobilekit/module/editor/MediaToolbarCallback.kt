package com.atlassian.mobilekit.module.editor

/**
 * Insert actions for the media toolbar, one method per toolbar click.
 */
interface MediaToolbarCallback {
    fun onInsertFromCameraClicked(photoFileName: String)
    fun onInsertVideoFromCameraClicked()
    fun onInsertStatusClicked()
    fun onInsertAttachClicked(imageTitle: String)
    fun onInsertFileClicked(title: String)
    fun onInsertLinkClicked()
    fun onInsertBlockQuoteClicked()
    fun onInsertCodeBlockClicked()
    fun onInsertPanelClicked()
    fun onInsertDecisionBlockClicked()
    fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes)
}
