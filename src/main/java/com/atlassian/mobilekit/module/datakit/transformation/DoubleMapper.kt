/*
 * Encodes a Double as its eight IEEE 754 bytes in big-endian order and reads the first eight bytes
 * back.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class DoubleMapper :
    TypedMapperTemplate<Double>(
        { ByteBuffer.allocate(Double.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putDouble(it).array() },
        {
            ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).double
        }
    )
