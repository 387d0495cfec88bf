/*
 * Serialises a char array to two bytes per element and back again.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The elements one after another, big-endian.
 */
class CharArrayMapper :
    TypedMapperTemplate<CharArray>(
        { array ->
            val buffer = ByteBuffer.allocate(array.size * Char.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN)
            /**
             * The char view writes through to buffer's backing array, which the next line returns.
             * Its length is exactly size * 2, e.g. 3 chars give 6 bytes.
             */
            buffer.asCharBuffer().put(array)
            buffer.array()
        },
        { bytes ->
            val view = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asCharBuffer()
            // remaining is bytes.size / 2, so a trailing odd byte is dropped: 7 bytes give 3
            // chars.
            CharArray(view.remaining()).also { view.get(it) }
        }
    )
