/*
 * Converts any Serializable to bytes with Java object serialization, then rebuilds it with
 * ObjectInputStream and casts the result back to Serializable.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class SerializableMapper : TypedMapperTemplate<Serializable>(
    { data ->
        ByteArrayOutputStream().use {
            ObjectOutputStream(it).use { out ->
                out.writeObject(data)
                out.flush()
                // The array is read after the flush, so buffered object data is in it before the
                // streams close.
                it.toByteArray()
            }
        }
    },
    {
        ByteArrayInputStream(it).use {
            ObjectInputStream(it).use { input ->
                input.readObject() as Serializable
            }
        }
    }
)
