/*
 * Hands out editor web view holders, either reusing a cleaned one stored under the key or building
 * a new one from the pool's Context.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.fabric.common.SingletonHolder
import com.atlassian.mobilekit.hybrid.core.pool.HybridViewPool
import kotlin.concurrent.withLock

class HybridEditorWebViewPool(private val context: Context) : HybridViewPool<HybridEditorWebViewHolder>() {
    /**
     * Custom function that retrieves a WebView from the pool or creates a new instance.
     */
    override fun get(key: String): HybridEditorWebViewHolder = lock.withLock {
        // Runs under the inherited lock, so the lookup and the fallback to a new holder happen as
        // one step.
        cleanedWebViewHoldersPool.acquire(key) ?: HybridEditorWebViewHolder(context)
    }

    companion object : SingletonHolder<HybridEditorWebViewPool, Context>({ HybridEditorWebViewPool(it) })
}
