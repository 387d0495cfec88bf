/*
 * Reads the first two bytes as a big-endian Short, so [1, 2] gives 258. A shorter array throws
 * BufferUnderflowException.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer

/**
 * Transforms [ByteArray] data to [Short].
 */
internal object BytesToShort : (ByteArray) -> Short {
    override fun invoke(bytes: ByteArray): Short {
        val bb = ByteBuffer.wrap(bytes)
        bb.order(java.nio.ByteOrder.BIG_ENDIAN)
        return bb.short
    }
}
