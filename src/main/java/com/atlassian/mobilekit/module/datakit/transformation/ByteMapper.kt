/*
 * Encodes a Byte as a one-element array and decodes it by reading the first byte.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteMapper : TypedMapperTemplate<Byte>({ ByteBuffer.allocate(Byte.SIZE_BYTES).order(ByteOrder.BIG_ENDIAN).put(it).array() }, { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).get() })
