/*
 * In each pair of overloads, the default of one form calls the other. Overriding either form is
 * enough for calls to the other to reach it, but overriding neither recurses until the stack
 * overflows.
 */
package com.atlassian.mobilekit.editor.core.internal

import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

/**
 * Implementers must handle all three link actions; onLinkRemove needs one of its two forms.
 */
interface LinkMenuItemCallback {
    fun onLinkEdit() {
        // With no arguments, the trigger defaults to the floating toolbar and metadata is null.
        onLinkEdit(EditorAnalyticsTracker.TriggerForLinkDialogCreation.FLOATING_TOOLBAR, null)
    }

    fun onLinkEdit(
        creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation,
        metadata: HashMap<String, String>?
    ) {
        onLinkEdit()
    }

    fun onLinkOpen() {
        onLinkOpen(null)
    }

    fun onLinkOpen(metadata: HashMap<String, String>?) {
        onLinkOpen()
    }

    fun onLinkRemove() {
        onLinkRemove(InputMethodForUnlink.FLOATING_TOOLBAR)
    }

    fun onLinkRemove(inputMethod: InputMethodForUnlink) {
        onLinkRemove()
    }
}
