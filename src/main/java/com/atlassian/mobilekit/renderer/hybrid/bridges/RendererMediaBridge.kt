/*
 * Passes media clicks to a callback set through injectDependencies along with the lifecycle owner.
 * Release clears the callback, and clicks that come before injection or after release are dropped.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import androidx.lifecycle.LifecycleOwner

internal class RendererMediaBridge : MediaBridge() {

    private var mediaItemCallback: ((MediaItem) -> Unit)? = null

    fun injectDependencies(lifecycleOwner: LifecycleOwner, mediaItemCallback: ((MediaItem) -> Unit)?) {
        this.lifecycleOwner = lifecycleOwner
        this.mediaItemCallback = mediaItemCallback
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        mediaItemCallback = null
    }

    override fun onMediaClick(item: MediaItem) {
        mediaItemCallback?.invoke(item)
    }
}
