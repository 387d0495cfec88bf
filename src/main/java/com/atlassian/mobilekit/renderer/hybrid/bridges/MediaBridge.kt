/*
 * Receives media clicks from the web page under "mediaBridge" and wraps the id and optional
 * occurrence key in a MediaItem for the subclass's onMediaClick.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

abstract class MediaBridge : BasicBridge() {

    override val name: String = "mediaBridge"

    abstract fun onMediaClick(item: MediaItem)

    data class MediaItem(
        val identifier: String,
        val occurrenceKey: String?
    )

    @JavascriptInterface
    fun onMediaClick(mediaId: String, occurrenceKey: String?) {
        onMediaClick(MediaItem(mediaId, occurrenceKey))
    }
}
