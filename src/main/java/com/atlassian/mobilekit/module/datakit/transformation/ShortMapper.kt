/*
 * Encodes a Short as two big-endian bytes, so 258 becomes 01 02, and decodes the first two bytes
 * back.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ShortMapper :
    TypedMapperTemplate<Short>(
        { ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).putShort(it).array() },
        { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).short }
    )
