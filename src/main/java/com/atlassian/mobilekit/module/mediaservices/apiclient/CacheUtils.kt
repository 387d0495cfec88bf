package com.atlassian.mobilekit.module.mediaservices.apiclient

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.io.InputStream

const val TAG = "CacheUtils"

/**
 * Any failure is logged and turned into null, indistinguishable from a block returning null.
 */
internal fun <R> runCatchingAndLog(block: () -> R): R? =
    runCatching { block() }
        .onFailure { Sawyer.safe.wtf(TAG, it, "swallowed an exception") }
        .getOrNull()

// Copies the stream into a new temporary file in the cache dir and closes the stream.
internal fun InputStream.toTemporaryFile(
    context: Context,
    filenamePrefix: String = "temp"
): File =
    use {
        // The prefix needs at least three characters. A null suffix gives ".tmp". The caller owns
        // and deletes the file.
        File.createTempFile(filenamePrefix, null, context.cacheDir)
            .also { file -> file.outputStream().use { output -> copyTo(output) } }
    }
