/*
 * Caches smart link JSON in a FileStore. It keeps one entry per URL for resolved payloads and a
 * single "PATTERNS" entry for provider patterns. The companion SingletonHolder builds one instance
 * from a Context through the private constructor, while the public constructor accepts any
 * FileStore. Reads return null when nothing is cached.
 */
package com.atlassian.mobilekit.editor.smartlink

import android.content.Context
import com.atlassian.mobilekit.fabric.common.SingletonHolder
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.asExpirableStringKey
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import java.util.concurrent.TimeUnit

class SmartLinkLocalDataSource(private val fileStore: FileStore) {

    /**
     * Memory and disk caches are each capped at 20 MiB with LRU eviction, and the memory size is
     * narrowed to Int bytes.
     */
    private constructor(context: Context) : this(
        com.atlassian.mobilekit.module.datakit.filestore.FileStore(
            context = context,
            name = "smart-link-store",
            namespace = "fabric-media-support",
            memory = MemoryCacheType.LRU(size = 20.MiB.toBytes.toInt()),
            disk = DiskCacheType.LRU(size = 20.MiB.toBytes, storage = Storage.INTERNAL)
        )
    )

    companion object : SingletonHolder<SmartLinkLocalDataSource, Context>({ context ->
        SmartLinkLocalDataSource(context)
    })

    fun resolve(url: String): String? {
        return fileStore.get(url.toKey())
    }

    fun getPatterns(): String? {
        return fileStore.get("PATTERNS".toKey())
    }

    /**
     * Only the patterns entry uses an expirable key, with one-day and two-day spans given in
     * milliseconds; per-URL entries are written without expiration.
     */
    fun putPatterns(json: String) {
        fileStore.put(
            "PATTERNS".asExpirableStringKey(),
            json,
            Expiration(TimeUnit.DAYS.toMillis(1), TimeUnit.DAYS.toMillis(2))
        )
    }

    fun put(url: String, json: String) {
        fileStore.put(url.toKey(), json)
    }

    private fun String.toKey(): Key<String> {
        return Key(this, String::class.java)
    }
}
