/*
 * Runs actions one at a time per string key, using a reference-counted mutex per key kept in a map
 * that providerMutex guards. A keyed call registers itself, runs under its key's mutex, then
 * unregisters, and the entry is dropped when no caller holds it. A null key holds providerMutex
 * and waits on every keyed mutex in the map before running.
 */
package com.atlassian.mobilekit.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MultiMutexImpl : MultiMutex {
    override suspend fun <T> withLock(
        key: String?,
        action: () -> T
    ): T =
        if (key != null) {
            // The counter rises before locking, so the entry stays in the map while callers wait.
            val mutex = acquire(key)
            try {
                mutex.withLock(owner = null, action)
            } finally {
                // This runs in finally, so the count drops even if the action throws or is
                // cancelled.
                release(key)
            }
        } else {
            providerMutex.withLock {
                // Holding providerMutex stops new keyed acquires, so in-flight keyed actions
                // finish first.
                sharedMutexMap.values.forEach { waitUntilUnlocked(it.mutex) }
                action()
            }
        }

    private suspend fun acquire(key: String): Mutex = providerMutex.withLock {
        val sharedMutex = sharedMutexMap.getOrPut(key) { SharedMutex() }
        sharedMutex.referenceCounter++
        sharedMutex.mutex
    }

    private suspend fun release(key: String): Unit? {
        providerMutex.withLock {
            val sharedMutex = sharedMutexMap[key] ?: return null
            sharedMutex.referenceCounter--
            if (sharedMutex.referenceCounter <= 0) {
                // With two callers on "a" the count is 2; the first release leaves 1 and the
                // second removes the entry.
                sharedMutexMap.remove(key)
            }
        }
        return Unit
    }

    // Suspends until the mutex is free, without keeping it locked.
    private suspend fun waitUntilUnlocked(mutex: Mutex) {
        mutex.lock()
        try {
        } finally {
            mutex.unlock()
        }
    }

    private data class SharedMutex(
        val mutex: Mutex = Mutex(),

        var referenceCounter: Int = 0
    )

    private val providerMutex = Mutex()

    private val sharedMutexMap: MutableMap<String, SharedMutex> = mutableMapOf()
}
