/*
 * A single char as two big-endian bytes; decoding reads the first two bytes and throws if there
 * are fewer.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class CharMapper :
    TypedMapperTemplate<Char>(
        { ByteBuffer.allocate(Char.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putChar(it).array() },
        { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).char }
    )
