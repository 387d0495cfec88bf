/*
 * Serialises a double array to eight bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class DoubleArrayMapper :
    TypedMapperTemplate<DoubleArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Double.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The double view writes through to buffer's backing array. Its length is size * 8,
             * e.g. 2 doubles give 16 bytes.
             */
            buffer.asDoubleBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asDoubleBuffer()
            // remaining is bytes.size / 8, so leftover bytes are ignored: 20 bytes give 2 doubles.
            DoubleArray(view.remaining()).also { view.get(it) }
        }
    )
