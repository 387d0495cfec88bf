/*
 * Reads an input stream to its end in 4096-byte chunks, then returns the bytes, or null after
 * logging an IOException.
 */
package com.atlassian.mobilekit.javaextensions

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

private val bufferSize = 4096

fun InputStream.toByteArray(): ByteArray? {
    val outputStream = ByteArrayOutputStream()
    val buffer = ByteArray(bufferSize)
    var length = 0

    try {
        // read returns -1 at end of stream, and a zero-length read simply loops again.
        while (length > -1) {
            length = read(buffer)
            if (length > -1) {
                outputStream.write(buffer, 0, length)
            }
        }
        outputStream.flush()
    } catch (exception: IOException) {
        Sawyer.unsafe.e("InputStream:toByteArray", exception.message)
        return null
    }

    return outputStream.toByteArray()
}
