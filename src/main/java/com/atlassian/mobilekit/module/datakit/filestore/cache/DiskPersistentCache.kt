/*
 * Keeps each value in its own file, named by the raw key, inside one directory, with no size limit
 * or eviction. Reads and writes go through Android's AtomicFile, so a failed write is rolled back
 * instead of leaving a half-written value. The Directory property calls mkdirs on every access, so
 * the folder is recreated whenever it is needed. set delegates to writeStream. Write failures are
 * logged, recorded as a breadcrumb with the directory and file state, and rethrown as
 * DatakitException.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.util.AtomicFile
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toByteArray
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.module.datakit.units.bytes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Persistant [DiskCache] implementation that stores individual objects on disk.
 *
 * This implementation stores values against a file with the name `key`.
 */
internal class DiskPersistentCache(
    private var directory: File,
) : DiskCache<String, ByteArray> {

    private val tag = "DiskPersistentCache"

    /**
     * mkdirs runs on every access. Its result is ignored, so a failure shows up later as an
     * IOException when opening the file.
     */
    private val Directory: File get() {
        directory.mkdirs()
        return directory
    }

    override fun get(key: String): ByteArray? {
        return try {
            val file = AtomicFile(createFile(key))
            // A missing base file yields null rather than an exception.
            if (!file.baseFile.exists()) return null
            val stream = file.openRead() ?: return null
            stream.use { it.toByteArray() }
        } catch (e: IOException) {
            logError("get $key", e)
            throw DatakitException("DiskPersistentCache get operation failed", e)
        }
    }

    /**
     * The action runs once, with an open stream, or with null when the file does not exist. The
     * stream is closed after the action returns.
     */
    override fun readStream(key: String, action: (InputStream?) -> Unit) {
        val consumed = try {
            val file = AtomicFile(createFile(key))
            if (!file.baseFile.exists()) {
                false
            } else {
                file.openRead().use { stream -> action(stream) }
                true
            }
        } catch (e: IOException) {
            logError("get $key", e)
            throw DatakitException("DiskPersistentCache get operation failed", e)
        }

        if (!consumed) {
            action(null)
        }
    }

    override fun set(key: String, value: ByteArray): Boolean {
        return writeStream(key) { it.write(value) }
    }

    override fun writeStream(key: String, action: (OutputStream) -> Unit): Boolean {
        val dest = createFile(key)
        val file = AtomicFile(dest)
        var stream: FileOutputStream? = null
        try {
            // startWrite does not touch the existing base file. finishWrite only replaces it once
            // the action has written everything.
            stream = file.startWrite()
            action.invoke(stream)
            file.finishWrite(stream)
            return true
        } catch (e: IOException) {
            // stream is still null if startWrite itself failed. failWrite then just discards the
            // partial file, keeping the old value.
            file.failWrite(stream)
            logError("set $key", e)
            // The breadcrumb captures directory and file existence, type, writability and free
            // space to explain why the write failed.
            recordBreadcrumb("set operation failed", mapOf(
                "directory" to Directory.toString(),
                "file" to dest.toString(),
                "directory_exists" to Directory.exists().toString(),
                "directory_is_directory" to Directory.isDirectory.toString(),
                "file_exists" to dest.exists().toString(),
                "file_is_directory" to dest.isDirectory.toString(),
                "file_can_write" to dest.canWrite().toString(),
                "available_space" to "${Directory.usableSpace.bytes.toKiB} KiB",
            ))
            throw DatakitException("DiskPersistentCache set operation failed", e)
        } catch (e: Throwable) {
            file.failWrite(stream)
            throw e
        }
    }

    /**
     * This returns true whether or not a file existed for the key.
     */
    override fun remove(key: String): Boolean {
        AtomicFile(createFile(key)).delete()
        return true
    }

    override fun removeAll(): Boolean {
        recordBreadcrumb("removeAll start", mapOf(
            "available_space" to "${Directory.usableSpace.bytes.toKiB} KiB",
            "directory" to Directory.toString()
        ))
        val ret = Directory.deleteRecursively()
        // Reading Directory here recreates the folder that was just deleted. ret still reports
        // whether the deletion succeeded.
        recordBreadcrumb("removeAll end", mapOf(
            "available_space" to "${Directory.usableSpace.bytes.toKiB} KiB",
            "directory" to Directory.toString()
        ))
        return ret
    }

    private fun logError(action: String, throwable: Throwable) {
        Sawyer.unsafe.w(tag, "$action operation for store '${Directory}' has failed.", throwable)
    }

    /**
     * Gives direct access to the base file, bypassing AtomicFile. It returns null when nothing is
     * stored under the key.
     */
    override fun getFilePath(key: String): File? {
        val file = createFile(key)
        return if (file.exists()) file else null
    }
    /**
     * The key is used verbatim as the file name, with no hashing, unlike DiskLruCache.
     */
    private fun createFile(key: String) = File(Directory, key)
}
