/*
 * Wraps an OkHttp response body so that reading it reports progress, in whole percent, to a
 * ProgressListener. The wrapper's source counts bytes only as the consumer pulls them through, so
 * a body that is never read reports nothing. The listener fires only when the percentage changes.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * A null body gives null, so no listener is attached and nothing is reported.
 */
fun ResponseBody?.withListener(progressListener: ProgressListener) : ProgressResponseBody? =
        this?.let {
                ProgressResponseBody(it, progressListener)
        }

/**
 * Passes the body through unchanged and reports to the listener, in whole percent, how much of it
 * has been read. Nothing is reported when the length is unknown.
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    /**
     * Lazy, so every call to source() returns one shared counting source; a fresh source per call
     * would restart the byte count.
     */
    private val bufferedSource: BufferedSource by lazy { progressSource(responseBody.source()).buffer() }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource

    private fun progressSource(source: Source): Source = object : ForwardingSource(source) {
        private var totalBytesRead = 0L
        // Starts at -1, so the first read is reported even when it is still 0%.
        private var lastPercent = -1

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            if (bytesRead != -1L) {
                totalBytesRead += bytesRead
            }
            // A length of -1 or 0 means unknown or empty, so nothing is reported.
            val contentLength = responseBody.contentLength()
            if (contentLength > 0) {
                // End of stream (-1) forces 100. Otherwise integer division rounds down: for
                // example, 250 of 1000 bytes gives 25, and 999 of 1000 gives 99.
                val percent = if (bytesRead == -1L) 100 else (totalBytesRead * 100 / contentLength).toInt()
                if (percent != lastPercent) {
                    lastPercent = percent
                    progressListener(percent)
                }
            }
            return bytesRead
        }
    }
}
