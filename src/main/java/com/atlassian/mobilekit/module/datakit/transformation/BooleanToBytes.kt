/*
 * Encodes a Boolean as a one-byte array, true as 1 and false as 0, which BytesToBoolean reads
 * back.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Transforms [Boolean] data to [ByteArray].
 */
internal object BooleanToBytes : (Boolean) -> ByteArray {
    override fun invoke(bool: Boolean): ByteArray {
        return ByteBuffer.allocate(1)
            .order(ByteOrder.BIG_ENDIAN)
            .put((if (bool) 1 else 0).toByte())
            .array()
    }
}
