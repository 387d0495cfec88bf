/*
 * Reads the first eight bytes as a big-endian IEEE 754 double, which matches DoubleToBytes. Fewer
 * than eight bytes throws BufferUnderflowException.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer

/**
 * Transforms [ByteArray] data to [Double].
 */
internal object BytesToDouble : (ByteArray) -> Double {
    override fun invoke(bytes: ByteArray): Double {
        val bb = ByteBuffer.wrap(bytes)
        bb.order(java.nio.ByteOrder.BIG_ENDIAN)
        return bb.getDouble()
    }
}
