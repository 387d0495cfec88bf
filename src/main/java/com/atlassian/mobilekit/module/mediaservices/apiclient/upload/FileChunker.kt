/*
 * Splits a stream into slices of up to 5 MiB, recording each slice's SHA-1 hex, offset and length.
 * It later reads one slice's bytes back. Both methods close the stream they are given, so each
 * call needs a fresh stream of the same data.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.datakit.units.MiB
import java.io.InputStream
import java.security.MessageDigest
import java.util.Formatter

class FileChunker {
    private val chunkSize = 5.MiB.toBytes.toInt()

    fun chunk(inputStream: InputStream): List<Chunk> = inputStream.use {
        val chunks = mutableListOf<Chunk>()

        val byteArray = ByteArray(chunkSize)

        var offset = 0L
        var bytesRead: Int

        // A short read ends a chunk early, so a 12 MiB stream read in full buffers gives chunks at
        // offsets 0, 5 and 10 MiB.
        while ((inputStream.read(byteArray).also { bytesRead = it }) != -1) {
            // The buffer is reused, so only the first bytesRead bytes are hashed.
            val sha1 = calculateSha1(byteArray, bytesRead)
            Chunk(sha1, offset, bytesRead).let {
                offset += bytesRead
                chunks += it
            }
        }

        return chunks
    }

    fun readChunk(inputStream: InputStream, chunk: Chunk): ByteArray = inputStream.use {
        val byteArray = ByteArray(chunk.length)
        var toSkip = chunk.offsetInFile
        while (toSkip > 0) {
            // When skip moves nothing, reading one byte tells end of stream apart from a stall.
            val skipped = inputStream.skip(toSkip)
            if (skipped > 0) toSkip -= skipped
            else if (inputStream.read() == -1) break
            else toSkip--
        }
        var total = 0
        while (total < byteArray.size) {
            val n = inputStream.read(byteArray, total, byteArray.size - total)
            // At an early end, the rest of the array stays zero-filled.
            if (n == -1) break
            total += n
        }

        return byteArray
    }

    /**
     * Each digest byte becomes two lowercase hex digits, making 40 characters.
     */
    private fun calculateSha1(byteArray: ByteArray, length: Int) = MessageDigest.getInstance("SHA1").run {
        update(byteArray, 0, length)
        digest().let {
            Formatter().apply {
                it.forEach {
                    format("%02x", it)
                }
            }
        }.toString()
    }
}
