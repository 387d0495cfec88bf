/*
 * Declares decoding of bytes into a caller-chosen non-null class T.
 */
package com.atlassian.mobilekit.module.datakit.transformation

interface FromBytesTypedMapper {
    fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T
}
