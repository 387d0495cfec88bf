/*
 * A single float as four big-endian bytes; decoding reads the first four bytes and throws if there
 * are fewer.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class FloatMapper :
    TypedMapperTemplate<Float>(
        { ByteBuffer.allocate(Float.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putFloat(it).array() },
        { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).float }
    )
