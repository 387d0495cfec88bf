/*
 * Serialises a short array to two bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class ShortArrayMapper :
    TypedMapperTemplate<ShortArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Short.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The short view writes through to buffer's backing array. Its length is size * 2,
             * e.g. 4 shorts give 8 bytes.
             */
            buffer.asShortBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asShortBuffer()
            // remaining is bytes.size / 2, so a trailing odd byte is dropped: 5 bytes give 2
            // shorts.
            ShortArray(view.remaining()).also { view.get(it) }
        }
    )
