package com.atlassian.mobilekit.coroutines

/**
 * Create [MultiMutex]
 */
fun MultiMutex(): MultiMutex =
    MultiMutexImpl()

/**
 * A set of mutexes, one per key: callers with the same key run one at a time, a null key waits for every key.
 */
interface MultiMutex {
    suspend fun <T> withLock(key: String? = null, action: () -> T): T
}
