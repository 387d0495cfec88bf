/*
 * Keeps one stored page title for both directions. updateTitle takes titles from the web page and
 * tells the event listener, while broadcastTitleChange sends local titles to the bridge service.
 * Both skip a title equal to the stored one, so a title echoed back from the other side does not
 * fire again.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

class PageTitleBridge : BasicBridge() {
    override val name = "pageTitleBridge"

    private var eventListener: CollabEditEventListener? = null
    private var bridgeService: EditorBridgeService? = null
    private var pageTitle: String? = null
    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        bridgeService: EditorBridgeService,
        eventListener: CollabEditEventListener?
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.bridgeService = bridgeService
        this.eventListener = eventListener
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        eventListener = null
        bridgeService = null
        // Clearing the title means the next title from either side counts as a change.
        pageTitle = null
    }

    @JavascriptInterface
    fun updateTitle(title: String) {
        if (title != pageTitle) {
            pageTitle = title
            runOnUiThread {
                eventListener?.onTitleChange(title)
            }
        }
    }

    fun broadcastTitleChange(title: String) {
        if (title != pageTitle) {
            pageTitle = title
            runOnMainThread {
                bridgeService?.setTitle(title)
            }
        }
    }
}
