/*
 * Wraps a BlockingFileStore so that every read, write and removal runs inside a MultiMutex lock.
 * Synchronous methods block the calling thread through runBlocking. The suspend variants move to
 * the injected dispatcher, which defaults to Dispatchers.IO, and return a Result instead of
 * throwing. Both paths take their locks from the same mutex instance, usually keyed by the key's
 * identifier.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.coroutines.MultiMutex
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class ConcurrentFileStore(
    private val blockingStore: BlockingFileStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FileStore {

    /**
     * This one instance is shared by blocking, asyncResult and asyncResultOptional. Sync and async
     * calls for the same identifier therefore contend on the same lock.
     */
    internal val mutex = MultiMutex()

    // Blocks the calling thread while the action runs under the lock for the given identifier.
    internal open fun <T> blocking(identifier: String? = null, action: () -> T): T = runBlocking {
        // runBlocking returns the action's value directly. Nothing here catches exceptions, so a
        // failure in the store reaches the synchronous caller, unlike in asyncResult.
        mutex.withLock(identifier, action)
    }

    override fun <T> put(key: Key<T>, value: T) = blocking(key.identifier) {
        blockingStore.put(key, value)
    }

    override fun <T> put(
        key: ExpirableKey<T>,
        value: T,
        expiration: Expiration
    ) = blocking(key.identifier) {
        blockingStore.put(key, value, expiration)
    }

    override suspend fun <T> putAsync(
        key: Key<T>,
        value: T
    ): Result<Unit> = asyncResult(key.identifier) {
        blockingStore.put(key, value)
    }

    override fun <T> get(key: Key<T>): T? = blocking(key.identifier) {
        blockingStore.get(key)
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T>? = blocking(key.identifier) {
        blockingStore.get(key)
    }

    /**
     * Uses asyncResultOptional, so a missing entry returns as Result.Success(null), which is kept
     * distinct from a Result.Error failure.
     */
    override suspend fun <T> getAsync(key: Key<T>): Result<T?> = asyncResultOptional(key.identifier) {
        blockingStore.get(key)
    }

    override fun <T> remove(key: Key<T>) = blocking(key.identifier) {
        blockingStore.remove(key)
    }

    override fun <T> remove(key: ExpirableKey<T>) = blocking(key.identifier) {
        blockingStore.remove(key)
    }

    override suspend fun <T> removeAsync(
        key: Key<T>
    ): Result<Unit> = asyncResult(key.identifier) {
        blockingStore.remove(key)
    }

    /**
     * No identifier is passed, so the lock is requested with the default null identifier.
     */
    override fun removeAll() = blocking {
        blockingStore.removeAll()
    }

    override fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit) = blocking(key.identifier) {
        blockingStore.writeStream(key, action)
    }

    override suspend fun writeStreamAsync(
        key: Key<Unit>,
        action: (OutputStream) -> Unit
    ) = asyncResult(key.identifier) {
        blockingStore.writeStream(key, action)
    }

    override fun <T> makeTemporaryFile(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ) = blocking {
        blockingStore.makeTemporaryFile(key, fileName, expiration)
    }

    override suspend fun <T> makeTemporaryFileAsync(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ): Result<File?> = asyncResult(key.identifier) {
        blockingStore.makeTemporaryFile(key, fileName, expiration)
    }

    // Runs the action on the dispatcher under the identifier's lock, wrapping any failure in Result.Error.
    internal open suspend fun <T> asyncResult(identifier: String?, action: () -> T): Result<T> {
        // Switching context before locking means the suspend caller's thread is not blocked while
        // the store does its work.
        return withContext(dispatcher) {
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    }

    /**
     * Same steps as asyncResult, but the declared Result<T?> lets actions that return null, such
     * as get, type-check.
     */
    internal open suspend fun <T> asyncResultOptional(identifier: String?, action: () -> T): Result<T?> {
        return withContext(dispatcher) {
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    }
}
