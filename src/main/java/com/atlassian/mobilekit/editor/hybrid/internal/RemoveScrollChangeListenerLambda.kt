/*
 * Wraps one scroll listener so it can be detached from whichever editor web view is passed in.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

private class RemoveScrollChangeListenerLambda(
    private val listener: Function4<Int, Int, Int, Int, Unit>,
) : (EditorWebView) -> Unit {
    override fun invoke(webView: EditorWebView) {
        webView.removeScrollChangeListener(listener)
    }
}
