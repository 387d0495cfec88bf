/*
 * Forwards parsed link clicks to a listener set through injectDependencies; if the listener is
 * null, the clicks are dropped.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.net.Uri

internal class RendererLinkBridge : LinkBridge() {

    private var linkClickListener: ((uri: Uri) -> Unit)? = null

    fun injectDependencies(linkClickListener: ((uri: Uri) -> Unit)?) {
        this.linkClickListener = linkClickListener
    }

    override fun onLinkClicked(uri: Uri) {
        linkClickListener?.invoke(uri)
    }

    /**
     * Because nothing is cleared here, link clicks keep reaching the listener after release.
     */
    override fun releaseDependencies(isFinishing: Boolean) {
        // The link click listener is kept after release.
    }
}
