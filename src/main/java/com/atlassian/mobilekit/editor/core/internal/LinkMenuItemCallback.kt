package com.atlassian.mobilekit.editor.core.internal

/**
 * Implementers must handle all three link actions; onLinkRemove needs one of its two forms.
 */
interface LinkMenuItemCallback {
    fun onLinkEdit()
    fun onLinkOpen()
    fun onLinkRemove() {
        onLinkRemove(InputMethodForUnlink.FLOATING_TOOLBAR)
    }

    fun onLinkRemove(inputMethod: InputMethodForUnlink) {
        onLinkRemove()
    }
}
