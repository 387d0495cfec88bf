/*
 * Stores byte arrays in a size-bounded disk cache that evicts least-recently used entries, backed
 * by Jake Wharton's DiskLruCache library. Every public operation first hashes the caller's key
 * into a Version3UUID string, then goes through getCache(), which creates the directory and opens
 * the library cache lazily. Each entry has a single value slot. Reads use snapshots, and writes
 * use editors that are committed on success or aborted on failure. Read and write IOExceptions are
 * logged and rethrown as DatakitException, while remove and removeAll return false instead.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toByteArray
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.module.datakit.units.bytes
import com.atlassian.mobilekit.uuids.Version3UUID
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.jakewharton.disklrucache.DiskLruCache as JakeWhartonDiskLruCache

/**
 * [DiskCache] implementation that uses the least-recently used (LRU) strategy of removing objects
 */
internal class DiskLruCache(
    private val directory: File,
    private val size: Long
) : DiskCache<String, ByteArray> {

    private val tag = "DiskLruCache"

    /**
     * Null until first use and again after removeAll, which forces the next getCache() call to
     * reopen it.
     */
    private var cache: JakeWhartonDiskLruCache? = null

    /**
     * On IOException the failure is only logged, and the current field value is returned, which is
     * null if the cache was never opened.
     */
    internal fun getCache(): JakeWhartonDiskLruCache? {

        try {
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The instance is reopened when it was never opened or has been closed, for example by
            // the library's delete(). Version 1 and one value per entry match the index 0 used by
            // the stream helpers.
            if (cache == null || cache?.isClosed == true) {
                cache = JakeWhartonDiskLruCache.open(directory, 1, 1, size)
            }

            // A low-space condition only produces a warning. The cache is still returned and its
            // size limit is unchanged.
            if (directory.usableSpace < size) {
                Sawyer.safe.w(tag,
                        "Available space (${directory.usableSpace.bytes.toMiB}) MB) is less than request " +
                            "cache size (${size.bytes.toMiB} MB)."
                )
            }
        } catch (e: IOException) {
            logError("create", e)
        }

        return cache
    }

    /**
     * Returns null when the cache cannot be opened or the hashed key has no entry. The snapshot
     * and stream are both closed after the bytes are read.
     */
    override fun get(key: String): ByteArray? {
        val hashedKey = hashKey(key)
        try {
            return getCache()?.get(hashedKey)
                ?.use { snapshot ->
                    getInputStream(snapshot)?.use { inputStream ->
                        inputStream.toByteArray()
                    }
                }
        } catch (e: IOException) {
            logError("get $hashedKey", e)
            throw DatakitException("DiskLruCache get operation failed", e)
        }
    }

    /**
     * The action runs once: with the entry's stream, or with null when there is no cache, no entry
     * or no stream. An IOException thrown by the action itself is also wrapped as
     * DatakitException.
     */
    override fun readStream(key: String, action: (InputStream?) -> Unit) {
        var consumed = false
        val hashedKey = hashKey(key)
        try {
            getCache()?.get(hashedKey)?.use {
                getInputStream(it)?.use { inputStream ->
                    action(inputStream)
                    // This is set only after the action returns, so an action that throws is not
                    // invoked a second time with null.
                    consumed = true
                }
            }
        } catch (e: IOException) {
            logError("get $hashedKey", e)
            throw DatakitException("DiskLruCache get operation failed", e)
        }

        if (!consumed) {
            action.invoke(null)
        }
    }

    override fun set(key: String, value: ByteArray): Boolean {
        val hashedKey = hashKey(key)
        return try {
            // The library returns no editor while another edit of the same key is open, so this
            // returns false instead of blocking.
            getCache()?.edit(hashedKey)
                ?.let { editor ->
                    var wrote = false
                    try {
                        newOutputStream(editor)
                            ?.use { newOutputStream ->
                                newOutputStream.write(value)
                                editor.commit()
                                wrote = true
                            }
                    } catch (e: Throwable) {
                        editor.abortUnlessCommitted()
                        throw e
                    }

                    // False only when no output stream was produced, so nothing was committed.
                    wrote
                } ?: return false
        } catch (e: IOException) {
            logError("set $hashedKey", e)
            throw DatakitException("DiskLruCache set operation failed", e)
        }
    }

    /**
     * The commit happens only after the action returns normally. Any exception from the action
     * aborts the edit.
     */
    override fun writeStream(key: String, action: (OutputStream) -> Unit): Boolean {
        val hashedKey = hashKey(key)
        return try {
            getCache()?.edit(hashedKey)
                ?.let { editor ->
                    var wrote = false
                    try {
                        newOutputStream(editor)
                            ?.use {
                                action.invoke(it)
                                editor.commit()
                                wrote = true
                            }
                    } catch (e: Throwable) {
                        editor.abortUnlessCommitted()
                        throw e
                    }

                    wrote
                } ?: return false
        } catch (e: IOException) {
            logError("set $hashedKey", e)
            throw DatakitException("DiskLruCache set operation failed", e)
        }
    }

    override fun remove(key: String): Boolean {
        return try {
            val hashedKey = hashKey(key)
            // The library's result is ignored, so a missing entry or an unopened cache still
            // yields true.
            getCache()?.remove(hashedKey)
            true
        } catch (e: IOException) {
            // The log message holds the unhashed key, unlike get and set.
            logError("remove $key", e)
            false
        }
    }

    override fun removeAll(): Boolean {
        return try {
            recordBreadcrumb("removeAll start", mapOf(
                "available_space" to "${directory.usableSpace.bytes.toKiB} KiB",
                "directory" to directory.toString()
            ))
            // delete() closes the cache and removes its files. Clearing the field makes the next
            // call create the directory and open a fresh cache.
            getCache()?.delete()
            cache = null
            recordBreadcrumb("removeAll end", mapOf(
                "available_space" to "${directory.usableSpace.bytes.toKiB} KiB",
                "directory" to directory.toString()
            ))
            true
        } catch (e: IOException) {
            logError("removeAll", e)
            false
        }
    }

    /**
     * All lookups go through this hash, so the same key always maps to the same entry name,
     * whatever characters the key contains.
     */
    private fun hashKey(key: String): String {
        val version3UUID = Version3UUID.fromBytes(key.toByteArray())
        return version3UUID.toString()
    }

    /**
     * Values live inside library-managed files under hashed names, so this always throws; use
     * readStream or writeStream instead.
     */
    override fun getFilePath(key: String): File? {
        throw UnsupportedOperationException("DiskLruCache doesn't support 'getFilePath' operation")
    }

    private fun logError(action: String, throwable: Throwable) {
        Sawyer.unsafe.w(tag, "$action operations for store '${directory}' has failed.", throwable)
    }

    private fun newOutputStream(editor: JakeWhartonDiskLruCache.Editor) = editor.newOutputStream(0)
    private fun getInputStream(snapshot: JakeWhartonDiskLruCache.Snapshot): InputStream? = snapshot.getInputStream(0)
}
