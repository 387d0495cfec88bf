/*
 * Serialises a long array to eight bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class LongArrayMapper :
    TypedMapperTemplate<LongArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Long.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The long view writes through to buffer's backing array. Its length is size * 8, e.g.
             * 2 longs give 16 bytes.
             */
            buffer.asLongBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asLongBuffer()
            // remaining is bytes.size / 8, so leftover bytes are ignored: 12 bytes give 1 long.
            LongArray(view.remaining()).also { view.get(it) }
        }
    )
