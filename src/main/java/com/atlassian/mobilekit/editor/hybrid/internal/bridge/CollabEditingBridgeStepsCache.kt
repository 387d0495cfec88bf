package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import com.atlassian.mobilekit.module.datakit.BlockingExpirableStore
import com.atlassian.mobilekit.module.datakit.asExpirableStringKey
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.uuids.Version3UUID

/**
 * Caches the last known steps committed by the user while offline until a reconnection is established.
 * It uses a [BlockingExpirableStore] as the internal cache and provides synchronous access to them.
 */
class CollabEditingBridgeStepsCache(context: Context, private val accountId: String?, private val listener: StepsCacheListener, private val dataStoreProvider: () -> BlockingExpirableStore = defaultDataStoreProvider(context)) {
    private val dataStore: BlockingExpirableStore by lazy { dataStoreProvider.invoke() }
    private var cachedSteps: CollabEditStep? = null
    private var path: String? = null
    /**
     * Starts true, so steps are cached only after disconnected() has been called.
     */
    private var connected: Boolean = true

    @Synchronized
    fun load(pagePath: String) {
        path = pagePath
        // retrieveValue deletes the stored entry, so a page's saved steps are read at most once,
        // and an expired entry yields null.
        val step = retrieveValue(dataStore, pagePath)
        cachedSteps = step?.let { CollabEditStep(it) }
    }

    @Synchronized
    fun onCollabEvent(event: String) {
        // On disconnect, the last committed steps are saved under the current page, and a missing
        // step saves null. The path is then cleared, so later disconnects write nothing until load
        // runs again.
        if (event == "disconnect") {
            flushCacheToDisk()
        } else if (event == "data") {
            // Any incoming data marks the channel as live and replays the cached steps, which stay
            // cached afterwards.
            connected = true
            sendCachedEvents()
        }
    }

    private fun flushCacheToDisk() {
        val steps = cachedSteps?.args
        path?.let { saveValue(dataStore, it, steps) }
        path = null
    }

    /**
     * Re-trigger the listener's 'emit' to broadcast the cached steps.
     */
    private fun sendCachedEvents() {
        cachedSteps?.let {
            listener.emit("broadcast", it.args)
        }
    }

    fun disconnected() {
        connected = false
    }

    @Synchronized
    fun emit(event: String, jsonArgs: String) {
        // Only the most recent steps:commit broadcast sent while offline is kept, and each one
        // replaces the previous.
        if (!connected && event == "broadcast" && jsonArgs.startsWith("""[{"type":"steps:commit"""")) {
            cachedSteps = CollabEditStep(jsonArgs)
        }
    }

    interface StepsCacheListener {
        fun emit(event: String, eventsJsonArgs: String)
    }

    private fun retrieveValue(store: BlockingExpirableStore, pagePath: String): String? {
        val key = key(pagePath)
        val exp = store.get(key)
        store.remove(key)
        return exp.value?.takeUnless { exp.isExpired }
    }

    private fun saveValue(store: BlockingExpirableStore, pagePath: String, value: String?) {
        store.put(key(pagePath), value)
    }

    /**
     * Page path prefixed with accountId and hashed into a name-based UUID. A null accountId
     * becomes the text "null".
     */
    private fun key(pagePath: String) = (accountId + pagePath).encodeToByteArray().let { Version3UUID.fromBytes(it).toString() }.asExpirableStringKey()

    companion object {
        @JvmField
        val CACHE_SIZE = 20.MiB.toBytes
    }

    private data class CollabEditStep(val args: String)
}
