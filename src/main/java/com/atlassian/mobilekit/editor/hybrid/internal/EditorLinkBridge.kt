/*
 * Exposes a JavaScript interface named "linkBridge" through which the page reports the current
 * link selection to native code. The page's call is forwarded to a callback that is set by
 * injectDependencies and cleared by onReleaseDependencies.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

internal class EditorLinkBridge : BasicBridge() {

    override val name: String = "linkBridge"
    private var selectionChanged: ((String, String, Rect) -> Unit)? = null

    override fun onReleaseDependencies(isFinishing: Boolean) {
        // After release, calls from the page are silently dropped until a new callback is
        // injected.
        selectionChanged = null
    }

    fun injectDependencies(
        selectionChanged: (String, String, Rect) -> Unit
    ) {
        this.selectionChanged = selectionChanged
    }

    @JavascriptInterface
    fun currentSelection(
        text: String,
        url: String,
        top: Int,
        right: Int,
        bottom: Int,
        left: Int
    ) {
        // The page sends edges as top, right, bottom, left, and Rect takes left, top, right,
        // bottom, so the arguments are reordered here.
        selectionChanged?.invoke(text, url, Rect(left, top, right, bottom))
    }
}
