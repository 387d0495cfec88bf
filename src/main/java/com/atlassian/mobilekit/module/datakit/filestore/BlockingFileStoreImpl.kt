/*
 * Stores typed values under key identifiers in up to three layers: an optional in-memory cache
 * holding the live object, a disk cache holding the mapped bytes, and a DAO holding one metadata
 * row per entry with its date, entry type and optional expiration. Writes and removals touch each
 * layer in turn, throw DatakitException when a checked layer reports failure, and otherwise
 * publish the identifier on one of two subjects chosen by whether the key is expirable. Reads try
 * memory first, then fall back to disk and refill memory, while expirable reads consult the
 * metadata row before the value. Temporary files are copies of a disk entry kept in a separate
 * cache and tracked by a row whose id ends in ".tmp".
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.filestore.cache.Cache
import com.atlassian.mobilekit.module.datakit.filestore.cache.CacheEntry
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.db.EntryType
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

import java.io.File
import java.io.OutputStream
import java.util.Date

import kotlin.io.copyTo

/**
 * The memory cache is nullable; when it is absent every memory step counts as a success and reads
 * go straight to disk.
 */
internal class BlockingFileStoreImpl(
    private val memoryCache: Cache<String, CacheEntry>?,
    private val diskCache: DiskCache<String, ByteArray>,
    internal val temporaryFilesCache: DiskCache<String, ByteArray>,
    private val compositeMapper: ToFromTypedMapper,
    private val dao: FileStoreDao
) : BlockingFileStore {
    /**
     * Receives identifiers of regular keys after a successful put, remove or removeAll; observe
     * filters this stream per key.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()
    /**
     * Receives identifiers of expirable keys after the same successful operations.
     */
    private val expirableSubject: PublishSubject<String> = PublishSubject.create()

    override fun <T : Any> put(key: Key<T>, value: T?) {
        putInternal(key, value, null)
    }

    override fun <T : Any> put(key: ExpirableKey<T>, value: T?, expiration: Expiration) {
        putInternal(key, value, expiration)
    }

    /**
     * A null value is handled as a removal. Otherwise the value is mapped once, and the byte count
     * also serves as the memory cost of the cache entry. All three writes run even when an earlier
     * one fails, so a failure can leave some layers updated; the breadcrumb records which layers
     * succeeded before the exception is thrown.
     */
    private fun <T : Any> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration?) {
        if (value == null) {
            removeInternal(key)
        } else {
            val bytes = toBytes(key, value)
            var memSuccess = true
            val diskSuccess: Boolean
            if (memoryCache != null) {
                memSuccess = memoryCache.set(
                    key.identifier,
                    CacheEntry(value, bytes.size)
                )
            }
            diskSuccess = diskCache.set(key.identifier, bytes)
            val fileEntry = createFileStoreEntry(key, expiration)
            // An insert result of -1 is counted as a failed metadata write.
            val metaDataSuccess = dao.insert(fileEntry) != -1L
            if (!memSuccess || !diskSuccess || !metaDataSuccess) {
                recordBreadcrumb(
                    "put failed",
                    mapOf(
                        "identifier" to key.identifier,
                        "value_stored_memory" to memSuccess.toString(),
                        "value_stored_disk" to diskSuccess.toString(),
                        "metadata_stored" to metaDataSuccess.toString(),
                        "bytes_size" to bytes.size.toString()
                    )
                )
                throw DatakitException("put operation for key '${key.identifier}' failed")
            } else {
                // Observers hear of the change only after every layer succeeded, on the subject
                // that matches the key's kind.
                if (key is ExpirableKey) {
                    notifyObservers(key.identifier, true)
                } else {
                    notifyObservers(key.identifier, false)
                }
            }
        }
    }

    /**
     * Any mapper exception is wrapped, so callers see a MappingFailedException with the requested
     * type and no actual type.
     */
    private fun <T : Any> toBytes(key: AbsKey<T>, value: T): ByteArray {
        try {
            return compositeMapper.toBytes(value, key.type)
        } catch (exception: Exception) {
            throw MappingFailedException(key.type, null, exception)
        }
    }

    override fun <T : Any> get(key: Key<T>): T? {
        return getInternal<T>(key)
    }

    override fun <T : Any> get(key: ExpirableKey<T>): Expirable<T> {
        return getExpirable(key)
    }

    /**
     * A missing metadata row gives NotFound, and a hard-expired row gives Expired without reading
     * the value. Otherwise the value is loaded and reported as Stale if soft-expired, or Found if
     * not. A row whose value is in neither cache also ends in NotFound.
     */
    private fun <T : Any> getExpirable(key: ExpirableKey<T>): Expirable<T> {
        val meta = getMeta(key)
        if (meta != null) {
            if (meta.isExpiredHard()) {
                return Expirable.Expired
            } else {
                val value = getInternal(key)
                if (value != null) {
                    return if (meta.isExpiredSoft()) {
                        Expirable.Stale(value)
                    } else {
                        Expirable.Found(value)
                    }
                }
            }
        }
        return Expirable.NotFound
    }

    private fun <T> getMeta(key: AbsKey<T>): FileStoreEntry? {
        return dao.getById(key.identifier)
    }

    /**
     * On a memory miss the disk bytes are decoded and put back into memory with their byte length
     * as cost, so the next read of the same key is served from memory; the result of that memory
     * set is ignored.
     */
    private fun <T : Any> getInternal(key: AbsKey<T>): T? {
        val fromMemory = getFromMemory(key)
        if (fromMemory != null) {
            return fromMemory
        } else {
            val fromDisk = getFromDisk(key)
            if (fromDisk != null) {
                val (fileEntryValue, fileEntryMemoryCost) = fromDisk
                memoryCache?.set(key.identifier, CacheEntry(fileEntryValue, fileEntryMemoryCost))
                return fileEntryValue
            }
        }
        return null
    }

    private fun <T : Any> getFromMemory(key: AbsKey<T>): T? {
        val fromCache = memoryCache?.get(key.identifier)
        if (fromCache != null) {
            // The runtime class must equal key.type exactly, so even an instance of a subclass of
            // key.type throws instead of being returned.
            if (fromCache.value::class.java == key.type) {
                return fromCache.value as T
            } else {
                throw MappingFailedException(key.type, fromCache.value::class.java)
            }
        }
        return null
    }

    /**
     * Returns the decoded value paired with its byte count, which getInternal uses as the memory
     * cost; it applies the same exact-class check as the memory path.
     */
    private fun <T : Any> getFromDisk(key: AbsKey<T>): Pair<T, Int>? {
        val bytes = diskCache.get(key.identifier)
        if (bytes != null) {
            val fileEntryValue = fromBytes(key, bytes)
            if (fileEntryValue::class.java == key.type) {
                return Pair(fileEntryValue, bytes.size)
            } else {
                throw MappingFailedException(key.type, fileEntryValue::class.java)
            }
        }
        return null
    }

    private fun <T : Any> fromBytes(key: AbsKey<T>, bytes: ByteArray): T {
        try {
            return compositeMapper.fromBytes(bytes, key.type)
        } catch (exception: Exception) {
            throw MappingFailedException(key.type, null, exception)
        }
    }

    override fun <T> remove(key: Key<T>) {
        removeInternal(key)
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        removeInternal(key)
    }

    /**
     * Memory, disk and metadata are removed in that order. The DAO delete result is not checked,
     * so only the two cache results decide whether DatakitException is thrown.
     */
    private fun <T> removeInternal(key: AbsKey<T>) {
        val identifier = key.identifier
        val memSuccess = if (memoryCache != null) {
            memoryCache.remove(identifier)
        } else {
            true
        }
        val diskSuccess = diskCache.remove(identifier)
        dao.deleteById(identifier)
        if (!memSuccess || !diskSuccess) {
            throw DatakitException("remove operation for key '$identifier' failed")
        } else {
            if (key is ExpirableKey) {
                notifyObservers(key.identifier, true)
            } else {
                notifyObservers(key.identifier, false)
            }
        }
    }

    override fun removeAll() {
        val memSuccess = if (memoryCache != null) {
            memoryCache.removeAll()
        } else {
            true
        }
        // Because of &&, temporary files are only cleared when the main disk cache was cleared
        // successfully.
        val diskSuccess = diskCache.removeAll() && temporaryFilesCache.removeAll()
        // The id and expiration pairs are read before deleteAll so that every stored key can be
        // announced afterwards; a row with a non-null expiration is announced as expirable.
        val metaDataPairsBeforeRemoval = dao.getAllIdExpiration()
        dao.deleteAll()
        if (!memSuccess || !diskSuccess) {
            throw DatakitException("removeAll operation failed")
        } else {
            for (pair in metaDataPairsBeforeRemoval) {
                if (pair.expiration != null) {
                    notifyObservers(pair.id, true)
                } else {
                    notifyObservers(pair.id, false)
                }
            }
        }
    }

    override fun writeStream(key: Key<Unit>, valueWriter: (outputStream: OutputStream) -> Unit) {
        writeStreamInternal(key, null, valueWriter)
    }

    /**
     * Stream writes bypass the memory cache and send no notification; only the disk and metadata
     * results are checked.
     */
    private fun writeStreamInternal(
        key: AbsKey<Unit>,
        expiration: Expiration?,
        function: (OutputStream) -> Unit
    ) {
        val diskSuccess = diskCache.writeStream(key.identifier, function)
        val fileEntry = createFileStoreEntry(key, expiration)
        val metaDataSuccess = dao.insert(fileEntry) != -1L
        if (!diskSuccess || !metaDataSuccess) {
            throw DatakitException("writeStream operation for key '${key.identifier}' failed")
        }
    }

    private fun <T> createFileStoreEntry(
        key: AbsKey<T>,
        expiration: Expiration?
    ): FileStoreEntry {
        // For regular files the stored file name equals the identifier, and the row is stamped
        // with the current time.
        return FileStoreEntry(key.identifier, key.identifier, Date(), EntryType.RegularFile, expiration)
    }

    private fun <T> createTemporaryFileStoreEntry(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration?
    ): FileStoreEntry {
        // Temporary rows use the ".tmp" identifier so they do not replace the regular row of the
        // same key, while fileName names the file inside the temporary cache.
        return FileStoreEntry(getTemporaryIdentifier(key), fileName, Date(), EntryType.TemporaryFile, expiration)
    }

    override fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration): File {
        return makeTemporaryFileInternal(key, fileName, expiration)
    }

    /**
     * Any earlier temporary copy for the key is dropped first, both row and file, so a key has at
     * most one tracked temporary file.
     */
    private fun <T> makeTemporaryFileInternal(key: AbsKey<T>, fileName: String, expiration: Expiration?): File {
        val currentTempId = dao.getById(getTemporaryIdentifier(key))
        if (currentTempId != null) {
            dao.deleteById(currentTempId.id)
            temporaryFilesCache.remove(currentTempId.fileName)
        }

        var diskSuccess = false
        // diskSuccess turns true only once copyTo has finished inside the writer, so a missing
        // source entry (null stream) leaves it false and the call throws.
        diskCache.readStream(key.identifier) { inputStream ->
            inputStream?.let {
                temporaryFilesCache.writeStream(fileName) { outputStream ->
                    inputStream.copyTo(outputStream)
                    diskSuccess = true
                }
            }
        }
        // The row is inserted before the success checks, so it is written even when the copy
        // failed.
        val fileEntry = createTemporaryFileStoreEntry(key, fileName, expiration)
        val metaDataSuccess = dao.insert(fileEntry) != -1L
        val file = temporaryFilesCache.getFilePath(fileName)
        // The returned File must also resolve and exist on disk; otherwise the call throws.
        if (!diskSuccess || !metaDataSuccess || file == null || !file.exists()) {
            throw DatakitException("makeTemporaryFile operation for key '${key.identifier}' failed")
        }
        return file
    }

    /**
     * Emits the current value on collection, then reads it again on each change of the key.
     */
    override fun <T : Any> observe(key: Key<T>): Flow<T?> =
        subject
            .filter { identifier -> identifier == key.identifier }
            .map { Optional.of(get(key)) }
            .startWith(Observable.fromCallable { Optional.of(get(key)) })
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .map { it.get() }

    /**
     * notify the observers of expirable or regular keys that the value for the identifier changed
     */
    private fun notifyObservers(identifier: String, expirable: Boolean) {
        // Regular keys go to subject, which observe listens to, and expirable keys go to
        // expirableSubject.
        if (expirable) {
            expirableSubject.onNext(identifier)
        } else {
            subject.onNext(identifier)
        }
    }

    /**
     * For example, the identifier "avatar" gives "avatar.tmp".
     */
    private fun <T> getTemporaryIdentifier(key: AbsKey<T>): String {
        return key.identifier + ".tmp"
    }
}
