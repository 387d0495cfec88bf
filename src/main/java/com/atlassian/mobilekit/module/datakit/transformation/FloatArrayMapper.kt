/*
 * Serialises a float array to four bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class FloatArrayMapper :
    TypedMapperTemplate<FloatArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Float.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The float view writes through to buffer's backing array. Its length is size * 4,
             * e.g. 3 floats give 12 bytes.
             */
            buffer.asFloatBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asFloatBuffer()
            // remaining is bytes.size / 4, so leftover bytes are ignored: 10 bytes give 2 floats.
            FloatArray(view.remaining()).also { view.get(it) }
        }
    )
