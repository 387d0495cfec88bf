/*
 * View model that owns the web view holder for one editor. With reuse on, the holder comes from
 * the shared pool under key. On clearing, the holder goes back to the pool or is dropped from it.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorWebViewPool

class EditorViewModel(
    context: Context,
    private val key: String,
    private val isReuseEnabled: Boolean = false,
    private val app: Application = context.applicationContext as Application
) : AndroidViewModel(app) {

    /**
     * With reuse off, each view model gets a fresh holder, and onCleared leaves the pool alone.
     */
    val webViewHolder: HybridEditorWebViewHolder = if (isReuseEnabled) {
        HybridEditorWebViewPool.getInstance(app).get(key)
    } else {
        HybridEditorWebViewHolder(context)
    }

    override fun onCleared() {
        super.onCleared()
        if (isReuseEnabled) {
            val webView = webViewHolder.webView
            // Only a web view with a loaded page is reset and kept under key. A missing or
            // unloaded one is removed from the pool instead.
            if (webView != null && webView.pageLoaded) {
                HybridEditorWebViewPool.getInstance(app).resetState(key, webViewHolder)
            } else {
                HybridEditorWebViewPool.getInstance(app).remove(key, webViewHolder)
            }
        }
    }
}
