/*
 * Wraps a single Byte in a one-element array, so 5 becomes [5]. The big-endian setting has no
 * effect on one byte.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Transforms [Byte] data to [ByteArray].
 */
internal object ByteToBytes : (Byte) -> ByteArray {
    override fun invoke(byte: Byte): ByteArray {
        return ByteBuffer.allocate(Byte.SIZE_BYTES)
            .order(ByteOrder.BIG_ENDIAN)
            .put(byte)
            .array()
    }
}
