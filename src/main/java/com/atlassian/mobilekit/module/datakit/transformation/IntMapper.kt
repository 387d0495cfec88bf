/*
 * A single int as four big-endian bytes; decoding reads the first four bytes and throws if there
 * are fewer.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class IntMapper :
    TypedMapperTemplate<Int>(
        { ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putInt(it).array() },
        { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).int }
    )
