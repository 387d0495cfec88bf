/*
 * Declares the hooks the insert toolbar calls for each kind of content it can add. Several hooks
 * have empty default bodies, so implementers may leave them out.
 */
package com.atlassian.mobilekit.module.editor

interface MediaToolbarCallback {
    fun onInsertFromCameraClicked(photoFileName: String)
    fun onInsertFromCameraImagifyClicked(inputMethod: String) {}
    fun onInsertVideoFromCameraClicked()
    fun onInsertStatusClicked()
    fun onInsertAttachClicked(imageTitle: String)
    fun onInsertAttachImagifyClicked(inputMethod: String) {}
    fun onInsertFileClicked(title: String)

    /**
     * Either form may be overridden; the one left calls the other, the plain form as an insert menu
     * trigger.
     */
    fun onInsertLinkClicked() {
        onInsertLinkClicked(EditorAnalyticsTracker.TriggerForLinkDialogCreation.INSERT_MENU)
    }

    /**
     * At least one of the two link forms must be overridden, since each default only hands off to
     * the other.
     */
    fun onInsertLinkClicked(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation) {
        onInsertLinkClicked()
    }

    fun onInsertBlockQuoteClicked()
    fun onInsertCodeBlockClicked()
    fun onInsertPanelClicked()
    fun onInsertDecisionBlockClicked()
    fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes)
    fun onInsertDrawingClicked() {}
    fun onInsertTableClicked() {}
    fun onInsertDividerClicked() {}
    fun onInsertExpandClicked() {}
    fun insertDate() {}
}
