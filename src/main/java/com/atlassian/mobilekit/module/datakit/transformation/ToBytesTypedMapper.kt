/*
 * Contract for turning a value of a given class into bytes.
 */
package com.atlassian.mobilekit.module.datakit.transformation

interface ToBytesTypedMapper {
    fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray
}
