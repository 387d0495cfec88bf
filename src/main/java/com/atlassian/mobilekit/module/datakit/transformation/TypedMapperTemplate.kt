/*
 * Wraps a to-bytes function and a from-bytes function as a ToFromTypedMapper, which
 * CompositeMapper stores by class. The type argument is ignored, and the casts to R and T are
 * unchecked.
 */
package com.atlassian.mobilekit.module.datakit.transformation

/**
 * Template for some default mapper implementation.
 */
public abstract class TypedMapperTemplate<R> (
    private val toBytesMapper: (R) -> ByteArray,
    private val fromBytesMapper: (ByteArray) -> R,
) : ToFromTypedMapper {
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
        return toBytesMapper(data as R)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
        return fromBytesMapper(bytes) as T
    }
}
