/*
 * Returns the first byte of the array and ignores the rest. An empty array throws
 * BufferUnderflowException.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Transforms [ByteArray] data to [Byte].
 */
internal object BytesToByte : (ByteArray) -> Byte {
    override fun invoke(bytes: ByteArray): Byte {
        return ByteBuffer.wrap(bytes)
            .order(ByteOrder.BIG_ENDIAN)
            .get()
    }
}
