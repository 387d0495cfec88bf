/*
 * Stores a Boolean as one byte through the encode and decode lambdas passed to
 * TypedMapperTemplate.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class BooleanMapper :
    TypedMapperTemplate<Boolean>(
        {
            ByteBuffer.allocate(Byte.SIZE_BYTES)
                .order(ByteOrder.BIG_ENDIAN)
                .put(if (it) 1.toByte() else 0.toByte())
                .array()
        },
        {
            // Only a first byte of exactly 1 decodes as true; 0 and 2 both give false.
            ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).get() == 1.toByte()
        }
    )
