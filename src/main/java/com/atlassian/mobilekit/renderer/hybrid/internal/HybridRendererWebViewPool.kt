/*
 * Hands out renderer holders by key. It returns a cleaned holder if acquire finds one, otherwise a
 * new holder, and does both under the pool's lock. The companion creates the pool from a Context.
 */
package com.atlassian.mobilekit.renderer.hybrid.internal

import android.content.Context
import com.atlassian.mobilekit.fabric.common.SingletonHolder
import com.atlassian.mobilekit.hybrid.core.pool.HybridViewPool
import kotlin.concurrent.withLock

internal class HybridRendererWebViewPool(private val context: Context) :
    HybridViewPool<HybridRendererWebViewHolder>() {

    companion object : SingletonHolder<HybridRendererWebViewPool, Context>(::HybridRendererWebViewPool)

    override fun get(key: String): HybridRendererWebViewHolder = lock.withLock {
        cleanedWebViewHoldersPool.acquire(key) ?: HybridRendererWebViewHolder(context)
    }

}
