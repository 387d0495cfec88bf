/*
 * Receives a link's text and url, with flags for what changed, all defaulting to false.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

interface LinkChangedCallback {

    fun onLinkChanged(
        text: String,
        url: String,
        urlAdded: Boolean = false,
        textChanged: Boolean = false,
        urlChanged: Boolean = false
    )
}
