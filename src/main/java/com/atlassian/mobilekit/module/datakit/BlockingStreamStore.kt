/*
 * Writes a keyed stream on the calling thread through a writer lambda.
 */
package com.atlassian.mobilekit.module.datakit

import java.io.OutputStream

interface BlockingStreamStore {
    fun writeStream(key: Key<Unit>, write: (OutputStream) -> Unit)
}
