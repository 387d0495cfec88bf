/*
 * Turns a Serializable into Java serialization bytes through an ObjectOutputStream that writes
 * into memory.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Transforms [Serializable] data to [ByteArray].
 */
internal object SerializableToBytes : (Serializable) -> ByteArray {
    override fun invoke(data: Serializable): ByteArray {
        return ByteArrayOutputStream().use { baos ->
            ObjectOutputStream(baos).use { oos ->
                oos.writeObject(data)
                // Flush pushes the buffered object data into baos, and the array is taken before
                // either stream closes.
                oos.flush()
                baos.toByteArray()
            }
        }
    }
}
