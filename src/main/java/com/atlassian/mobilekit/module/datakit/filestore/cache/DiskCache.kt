package com.atlassian.mobilekit.module.datakit.filestore.cache

import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Adds stream access on top of Cache. readStream calls its action once, with null when there is
 * nothing to read. getFilePath may throw instead of returning.
 */
interface DiskCache<K, V> : Cache<K, V> {

    /**
     * Provide safe and efficient IO access to an underlying stream. The caller will have access to an
     * [InputStream] from the cache without direct access to the underlying file
     */
    fun readStream(key: K, action: (InputStream?) -> Unit)

    /**
     * Allows the caller to safely write to an underlying [OutputStream].
     * The function will return true if the write action is performed successfully.
     */
    fun writeStream(key: K, action: (OutputStream) -> Unit): Boolean

    /**
     * Returns the [File] object for the specified [key]
     */
    fun getFilePath(key: K): File?
}
