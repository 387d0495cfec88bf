/*
 * Marks the given editor web view as initialised when invoked.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal object InitialEditorConfiguration : (EditorWebView) -> Unit {
    override fun invoke(webView: EditorWebView) {
        webView.initialised = true
    }
}
