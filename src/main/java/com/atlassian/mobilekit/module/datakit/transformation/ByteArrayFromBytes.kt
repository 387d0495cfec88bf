/*
 * Returns the given byte array itself, without copying it.
 */
package com.atlassian.mobilekit.module.datakit.transformation

/**
 * Transforms [ByteArray] to [ByteArray].
 */
internal object ByteArrayFromBytes : (ByteArray) -> ByteArray {
    override fun invoke(bytes: ByteArray): ByteArray {
        return bytes
    }
}
