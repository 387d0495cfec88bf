/*
 * Rebuilds an object from Java serialization bytes, such as those SerializableToBytes produces.
 * The use blocks close both streams even when readObject throws, for example on truncated input.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Transforms [ByteArray] data to [Serializable].
 */
internal object BytesToSerializable : (ByteArray) -> Serializable {
    override fun invoke(bytes: ByteArray): Serializable {
        return ByteArrayInputStream(bytes).use { bais ->
            ObjectInputStream(bais).use { ois ->
                ois.readObject() as Serializable
            }
        }
    }
}
