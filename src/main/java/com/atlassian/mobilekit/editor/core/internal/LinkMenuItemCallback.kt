package com.atlassian.mobilekit.editor.core.internal

/**
 * Implementers must handle all three link actions; none has a default.
 */
internal interface LinkMenuItemCallback {
    fun onLinkEdit()
    fun onLinkOpen()
    fun onLinkRemove()
}
