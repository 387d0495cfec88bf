/*
 * Holds the latest steps-commit broadcast made while offline, saves it to a file-backed expirable
 * store on a "disconnect" event, and re-emits it through the listener when a "data" event arrives.
 * Store keys are UUIDs built from the account id plus a page path. Reading a page's steps also
 * removes them from the store. A separate index entry keeps the configs of documents with saved
 * steps; flushing adds the document and load(CollabConfig) removes it. load must set the path
 * before a flush can save anything, and disconnected() must be called before emit captures steps.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import android.os.Parcel
import android.util.Base64
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.module.datakit.BlockingExpirableStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.asExpirableStringKey
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.uuids.Version3UUID

/**
 * Caches the last known steps committed by the user while offline until a reconnection is established.
 * It uses a [BlockingExpirableStore] as the internal cache and provides synchronous access to them.
 */
class CollabEditingBridgeStepsCache(context: Context, private val accountId: String?, private val listener: StepsCacheListener = StepsCacheListener { _, _ -> }, private val dataStoreProvider: () -> BlockingExpirableStore = defaultDataStoreProvider(context)) {
    // The store is opened on first use, not when the cache is constructed.
    private val dataStore: BlockingExpirableStore by lazy { dataStoreProvider.invoke() }
    // Only one commit is held, and each captured commit replaces the one before it.
    private var cachedSteps: CollabEditStep? = null
    private var path: String? = null
    private var collabConfig: CollabConfig? = null
    // This starts as true, so emit captures nothing until disconnected() is called.
    private var connected: Boolean = true

    /**
     * Loads the steps saved for the document, which then leaves the list of cached pages.
     */
    @Synchronized
    fun load(collabConfig: CollabConfig) {
        this.collabConfig = collabConfig
        load(collabConfig.documentAri.toString())
        // The document is dropped from the index after its steps are read, so listCachedPages
        // lists only documents that have not been reopened. Entries are matched by the documentAri
        // string.
        writeCachedPages(readCachedPages().filter { it.documentAri.toString() != collabConfig.documentAri.toString() })
    }

    /**
     * The documents whose steps were saved while offline and not loaded since.
     */
    @Synchronized
    fun listCachedPages(): List<CollabConfig> = readCachedPages()

    // Reading removes the stored entry. A missing or expired value sets cachedSteps to null, which
    // also discards any steps held in memory.
    @Synchronized
    fun load(pagePath: String) {
        path = pagePath
        val step = retrieveValue(dataStore, pagePath)
        cachedSteps = step?.let { CollabEditStep(it) }
    }

    @Synchronized
    fun onCollabEvent(event: String) {
        // Events other than "disconnect" and "data" are ignored.
        if (event == "disconnect") {
            flushCacheToDisk()
        } else if (event == "data") {
            connected = true
            sendCachedEvents()
        }
    }

    private fun flushCacheToDisk() {
        val steps = cachedSteps?.args
        // Nothing is written when there are no steps, or when no path is loaded. cachedSteps is
        // kept, so a later "data" event still re-broadcasts it.
        path?.let { saveValue(dataStore, it, steps) }
        val config = collabConfig
        if (steps != null && config != null) {
            // Any older entry for the document is filtered out first, so the index holds each
            // documentAri at most once.
            writeCachedPages(readCachedPages().filter { it.documentAri.toString() != config.documentAri.toString() } + config)
        }
        // Once the path is cleared, another disconnect saves nothing until load is called again.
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

    // This is the only place where connected becomes false.
    fun disconnected() {
        connected = false
    }

    @Synchronized
    fun emit(event: String, jsonArgs: String) {
        // A step is captured only while offline, only for "broadcast" events, and only when the
        // args begin with that exact steps:commit prefix. For example, a steps:commit broadcast is
        // kept but a telepointer broadcast is not. Nothing is forwarded from here.
        if (!connected && event == "broadcast" && jsonArgs.startsWith("""[{"type":"steps:commit"""")) {
            cachedSteps = CollabEditStep(jsonArgs)
        }
    }

    // The default listener passed to the constructor ignores every emit.
    fun interface StepsCacheListener {
        fun emit(event: String, eventsJsonArgs: String)
    }

    private fun retrieveValue(store: BlockingExpirableStore, pagePath: String): String? {
        val key = key(pagePath)
        val exp = store.get(key)
        store.remove(key)
        // Values that are present but expired come back as null. They have still been removed.
        return exp.value?.takeUnless { exp.isExpired }
    }

    // A missing index gives an empty list. Blank lines are skipped, so an index written from an
    // empty list also reads back as empty.
    private fun readCachedPages(): List<CollabConfig> =
        retrieveIndex()?.split('\n')?.filter { it.isNotEmpty() }?.map { decodeCollabConfig(it) } ?: emptyList()

    private fun retrieveIndex(): String? {
        // Unlike retrieveValue, this read leaves the index entry in the store.
        val exp = dataStore.get(key(CACHED_PAGES_PATH))
        return exp.value?.takeUnless { exp.isExpired }
    }

    private fun writeCachedPages(configs: List<CollabConfig>) {
        saveValue(dataStore, CACHED_PAGES_PATH, configs.joinToString("\n") { encodeCollabConfig(it) })
    }

    private fun encodeCollabConfig(config: CollabConfig): String {
        val parcel = Parcel.obtain()
        try {
            config.writeToParcel(parcel, 0)
            // NO_WRAP keeps the Base64 text free of newlines, so each config stays on a single
            // index line.
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } finally {
            parcel.recycle()
        }
    }

    private fun decodeCollabConfig(encoded: String): CollabConfig {
        val bytes = Base64.decode(encoded, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // The position is reset to the start because unmarshall leaves it at the end of the
            // data.
            parcel.setDataPosition(0)
            return CollabConfig.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private fun saveValue(store: BlockingExpirableStore, pagePath: String, value: String?) {
        // A null value returns before put, so it never overwrites a stored entry.
        store.put(key(pagePath), value ?: return)
    }

    // Equal account and path strings always give the same name-based UUID key. A null accountId is
    // concatenated as the text "null".
    private fun key(pagePath: String) = (accountId + pagePath).encodeToByteArray().let { Version3UUID.fromBytes(it).toString() }.asExpirableStringKey()

    companion object {
        // 20 MiB expressed in bytes. It is exposed as a static field to Java callers.
        @JvmField
        val CACHE_SIZE = 20.MiB.toBytes

        /**
         * Path under which the list of cached pages is stored, one encoded config a line.
         */
        private const val CACHED_PAGES_PATH = "collab-editing-cached-pages"
    }

    private data class CollabEditStep(val args: String)
}

/**
 * Steps are kept in a file store of at most [CollabEditingBridgeStepsCache.CACHE_SIZE] bytes, opened
 * on first use.
 */
private fun defaultDataStoreProvider(context: Context): () -> BlockingExpirableStore = {
    val fileStore = FileStore(context.applicationContext, "collab-editing-steps", disk = DiskCacheType.LRU(CollabEditingBridgeStepsCache.CACHE_SIZE))
    object : BlockingExpirableStore {
        // A missing file entry is reported as Expirable.NotFound instead of null.
        override fun <T> get(key: ExpirableKey<T>): Expirable<T> = fileStore.get(key) ?: Expirable.NotFound

        override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) = fileStore.put(key, value, expiration)

        override fun <T> remove(key: ExpirableKey<T>) = fileStore.remove(key)
    }
}
