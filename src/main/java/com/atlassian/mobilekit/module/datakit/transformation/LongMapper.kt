/*
 * A single long as eight big-endian bytes; decoding reads the first eight bytes and throws if
 * there are fewer.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class LongMapper :
    TypedMapperTemplate<Long>(
        { ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putLong(it).array() },
        { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).long }
    )
