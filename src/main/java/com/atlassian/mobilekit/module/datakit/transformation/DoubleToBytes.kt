/*
 * Writes a Double as eight big-endian IEEE 754 bytes, so 1.0 becomes 3F F0 followed by six zero
 * bytes. BytesToDouble reverses this.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer

/**
 * Transforms [Double] data to [ByteArray].
 */
internal object DoubleToBytes : (Double) -> ByteArray {
    override fun invoke(double: Double): ByteArray {
        return ByteBuffer.allocate(java.lang.Double.BYTES)
            .order(java.nio.ByteOrder.BIG_ENDIAN)
            .putDouble(double)
            .array()
    }
}
