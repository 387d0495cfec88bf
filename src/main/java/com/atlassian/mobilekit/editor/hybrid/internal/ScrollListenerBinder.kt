/*
 * Adds the stored four-integer scroll listener to whichever web view it is invoked with.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class ScrollListenerBinder(
    private val listener: (Int, Int, Int, Int) -> Unit
) : (EditorWebView) -> Unit {
    override fun invoke(webView: EditorWebView) {
        webView.addOnScrollChangeListener(listener)
    }
}
