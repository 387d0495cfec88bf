/*
 * Caches media authentication JSON per collection name in memory and writes each change through to
 * a lazily built secure store on a background dispatcher, reading that store only on a cache miss.
 * Store failures are logged, not thrown. getInstance keeps one shared instance behind a
 * double-checked lock.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.content.Context
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreImpl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Store for media authentication JSON, backed by SecureStore
 * with an in-memory cache in front of it.
 */
class MediaAuthStore(
    private val ioDispatcher: CoroutineDispatcher,
    private val storeProvider: DeferredInitializer
) {
    /**
     * Looked up on every access; null when the initializer gives something other than a
     * SecureStore, and then store calls are skipped.
     */
    private val secureStore get() = storeProvider.getValue() as? SecureStore
    private val memoryCache = ConcurrentHashMap<String, String>()

    fun putAuthJson(collectionName: String, json: String) {
        // Unchanged JSON skips both the cache update and the store write, so repeated puts cost
        // nothing.
        if (memoryCache[collectionName] != json) {
            memoryCache[collectionName] = json
            // The cache is set before this launch, so getAuthJson sees the new value at once even
            // if the store write lags or fails.
            GlobalScope.launch(ioDispatcher) {
                try {
                    // This happens on another thread
                    secureStore?.put(collectionName.toKey(), json)
                } catch (e: Exception) {
                    try {
                        // After a failed write the store is reset; a reset failure is logged on
                        // its own, then the write failure is logged too.
                        secureStore?.resetStore()
                    } catch (e: Exception) {
                        Sawyer.safe.wtf("MediaAuthStore", e, "Couldn't reset Secure Store")
                    }
                    Sawyer.safe.wtf("MediaAuthStore", e, "Couldn't write to Secure Store")
                }
            }
        }
    }

    fun getAuthJson(collectionName: String): String? {
        var jsonPayload = memoryCache[collectionName]
        if (jsonPayload == null) {
            try {
                // A value read here is returned but not put into memoryCache, so every miss reads
                // the store again.
                jsonPayload = secureStore?.get(collectionName.toKey())
            } catch (e: Exception) {
                Sawyer.safe.wtf("MediaAuthStore", e, "Couldn't read from Secure Store")
            }
        }
        return jsonPayload
    }

    private fun String.toKey() = Key(this, String::class.java)

    internal companion object {

        @Volatile private var INSTANCE: MediaAuthStore? = null

        // Arguments only matter on the first call; later calls return the existing instance
        // unchanged.
        fun getInstance(
            context: Context,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
            storeProvider: DeferredInitializer = createDeferredInitializer(context, ioDispatcher)
        ): MediaAuthStore {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MediaAuthStore(ioDispatcher, storeProvider).also { INSTANCE = it }
            }
        }

        private fun createDeferredInitializer(context: Context, dispatcher: CoroutineDispatcher) =
            DeferredInitializer(dispatcher = dispatcher) { secureStoreProvider(context) }
    }
}

/**
 * The encrypted store that media authentication JSON is kept in, backed by its own file store.
 */
private fun secureStoreProvider(context: Context): SecureStore =
    SecureStoreImpl(FileStore(context, "media-auth-store", "fabric", MemoryCacheType.None), context)
