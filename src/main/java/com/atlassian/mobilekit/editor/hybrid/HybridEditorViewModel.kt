/*
 * Holds one editor web view holder for the life of the view model. When reuse is enabled it takes
 * the holder from the shared pool under key, and otherwise it builds a fresh one. On clearing, a
 * pooled holder is handed back through resetState.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorWebViewPool
import com.atlassian.mobilekit.hybrid.core.pool.ResetViewAction

class HybridEditorViewModel(
    context: Context,
    private val key: String,
    private val isReuseEnabled: Boolean,
    private val resetAction: ResetViewAction?
) : AndroidViewModel(context.applicationContext as Application) {

    private val context: Context = context.applicationContext

    val webViewHolder = if (isReuseEnabled) {
        HybridEditorWebViewPool.getInstance(context.applicationContext).get(key)
    } else {
        HybridEditorWebViewHolder(context.applicationContext)
    }

    override fun onCleared() {
        super.onCleared()
        // Return the webview back to the pool if it is being reused
        if (isReuseEnabled) {
            // Only pooled holders go back, and under the same key they were taken with. A holder
            // built directly is dropped along with the view model.
            HybridEditorWebViewPool.getInstance(context).resetState(key, webViewHolder)
        }
    }
}
