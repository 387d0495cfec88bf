/*
 * Receives rendering reports from the web page and forwards them to the two callbacks set by
 * injectDependencies. After onReleaseDependencies clears them, further calls from the page are
 * dropped.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

class ContentBridge : BasicBridge() {
    override val name = "contentBridge"

    private var contentRenderedCallback: ((Int, String, Int, Int) -> Unit)? = null
    private var heightChangeListener: ((Int) -> Unit)? = null
    fun injectDependencies(
        contentRenderedCallback: ((Int, String, Int, Int) -> Unit)?,
        heightChangeListener: ((Int) -> Unit)?
    ) {
        this.contentRenderedCallback = contentRenderedCallback
        this.heightChangeListener = heightChangeListener
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        contentRenderedCallback = null
        heightChangeListener = null
    }

    @JavascriptInterface
    fun onContentRendered(totalNodeSize: Int, nodes: String, actualRenderingDuration: Int, totalBridgeDuration: Int) {
        // Runs the callback directly on the calling thread, with no switch to the main thread as
        // the height handler makes.
        contentRenderedCallback?.invoke(totalNodeSize, nodes, actualRenderingDuration, totalBridgeDuration)
    }

    @JavascriptInterface
    fun onRenderedContentHeightChanged(height: String?) {
        runOnMainThread {
            // A null or non-numeric height, such as "12.5" or "abc", is ignored, while "480"
            // reaches the listener as 480.
            height
                ?.toIntOrNull()
                ?.let { newHeight ->
                    heightChangeListener?.invoke(newHeight)
                }
        }
    }
}
