/*
 * Passes render completion and content height changes, reported by the web page under
 * "renderBridge", to subclass hooks.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

abstract class RenderBridge : BasicBridge() {

    override val name: String = "renderBridge"

    abstract fun onHeightChanged(height: Int)

    abstract fun onContentRenderCompleted()

    @JavascriptInterface
    fun onContentRendered() {
        onContentRenderCompleted()
    }

    @JavascriptInterface
    fun onRenderedContentHeightChanged(height: String?) {
        // Convert string into int
        height?.let { heightStr ->
            heightStr.toIntOrNull()?.let {
                onHeightChanged(it)
            }
        }
    }
}
