package com.atlassian.mobilekit

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock named by [key] that holds across the threads of this process and across the app's processes: the threads
 * share one in-process lock per key, and the holder also locks a file in the app's files directory. The same thread
 * may take it again while holding it.
 */
class ProcessLock(context: Context, key: String) {

    private val lockFile = File(context.filesDir, "$key.lock")
    private val threadLock = threadLocks.getOrPut(key) { ReentrantLock() }

    fun <T> withLock(action: () -> T): T {
        threadLock.lock()
        try {
            if (threadLock.holdCount > 1) {
                return action()
            }
            lockFile.parentFile?.mkdirs()
            RandomAccessFile(lockFile, "rw").use { file ->
                file.channel.lock().use {
                    return action()
                }
            }
        } finally {
            threadLock.unlock()
        }
    }

    private companion object {
        val threadLocks = ConcurrentHashMap<String, ReentrantLock>()
    }
}
