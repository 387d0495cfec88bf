/*
 * Decodes a Boolean from the first byte: only 1 gives true, and any other value gives false. Later
 * bytes are ignored, and an empty array throws BufferUnderflowException.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Transforms [ByteArray] data to [Boolean].
 */
internal object BytesToBoolean : (ByteArray) -> Boolean {
    override fun invoke(bytes: ByteArray): Boolean {
        val bb = ByteBuffer.wrap(bytes)
        bb.order(ByteOrder.BIG_ENDIAN)
        return bb.get() == 1.toByte()
    }
}
