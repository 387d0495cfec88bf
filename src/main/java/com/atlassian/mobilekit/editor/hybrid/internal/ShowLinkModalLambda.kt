/*
 * Suspending callback bound to one editor view that passes the selected link data straight to that
 * view's onLinkChanged handler.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.hybrid.internal.data.SelectedLinkData
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

internal class ShowLinkModalLambda(
    private val view: FullEditorView,
    private val text: String,
    private val url: String,
    private val creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation,
) : suspend (SelectedLinkData) -> Unit {

    override suspend fun invoke(data: SelectedLinkData) {
        view.onLinkChanged(data)
    }

}
