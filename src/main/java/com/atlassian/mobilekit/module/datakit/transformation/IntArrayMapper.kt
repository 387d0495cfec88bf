/*
 * Serialises an int array to four bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class IntArrayMapper :
    TypedMapperTemplate<IntArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Int.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The int view writes through to buffer's backing array. Its length is size * 4, e.g.
             * 5 ints give 20 bytes.
             */
            buffer.asIntBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asIntBuffer()
            // remaining is bytes.size / 4, so leftover bytes are ignored: 9 bytes give 2 ints.
            IntArray(view.remaining()).also { view.get(it) }
        }
    )
