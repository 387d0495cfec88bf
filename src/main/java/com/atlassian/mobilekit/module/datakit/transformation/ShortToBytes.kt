/*
 * Writes a Short as two big-endian bytes, high byte first, so 258 becomes [1, 2]. BytesToShort
 * reads it back.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer

/**
 * Transforms [Short] data to [ByteArray].
 */
internal object ShortToBytes : (Short) -> ByteArray {
    override fun invoke(short: Short): ByteArray {
        return ByteBuffer.allocate(java.lang.Short.BYTES)
            .order(java.nio.ByteOrder.BIG_ENDIAN)
            .putShort(short)
            .array()
    }
}
