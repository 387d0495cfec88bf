package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import java.io.Serializable

/**
 * A composite mapper for Datakit that determines the appropriate mapper to use
 * based on the provided class type. It supports both predefined mappers and custom
 * mappers registered by the user. If none are found, the composite mapper falls
 * back to the provided `fallbackMapper`.
 *
 * The composite mapper uses a reflection-based Gson serializer
 * by default as a final fallback mechanism for any type that has not been predefined.
 *
 * @param fallbackMapper The final fallback logic for converting data.
 *        You could implement [ToFromTypedMapper] interface to create your own transformation logic.
 *        Note: By default, the composite mapper uses a reflection-based Gson serializer as final fallback.
 */
@Suppress("UNCHECKED_CAST")
public class CompositeMapper(
    private val fallbackMapper: ToFromTypedMapper = DefaultJsonMapper(),
) : ToFromTypedMapper {

    /**
     * Keys are primitive classes such as boolean and int, so a boxed class like java.lang.Integer
     * finds no entry here and goes to the fallback.
     */
    private val defaultMappersMap = hashMapOf<Class<*>, TypedMapperTemplate<*>>(
        Boolean::class.java.kotlin.javaPrimitiveType!! to BooleanMapper(),
        Byte::class.java.kotlin.javaPrimitiveType!! to ByteMapper(),
        Short::class.java.kotlin.javaPrimitiveType!! to ShortMapper(),
        Int::class.java.kotlin.javaPrimitiveType!! to IntMapper(),
        Long::class.java.kotlin.javaPrimitiveType!! to LongMapper(),
        Float::class.java.kotlin.javaPrimitiveType!! to FloatMapper(),
        Double::class.java.kotlin.javaPrimitiveType!! to DoubleMapper(),
        String::class.java to StringMapper(),
        Char::class.java.kotlin.javaPrimitiveType!! to CharMapper(),
        BooleanArray::class.java to BooleanArrayMapper(),
        ByteArray::class.java to ByteArrayMapper(),
        ShortArray::class.java to ShortArrayMapper(),
        IntArray::class.java to IntArrayMapper(),
        LongArray::class.java to LongArrayMapper(),
        FloatArray::class.java to FloatArrayMapper(),
        DoubleArray::class.java to DoubleArrayMapper(),
        CharArray::class.java to CharArrayMapper(),
        Serializable::class.java to SerializableMapper(),
        Bitmap::class.java to BitmapMapper(),
    )

    /**
     * Checked before the defaults, so a registration for a type listed above replaces the built-in
     * mapper.
     */
    private val userRegisteredMappersMap = hashMapOf<Class<*>, TypedMapperTemplate<*>>()

    /**
     * Lookup is by exact class. A subtype of Serializable or Bitmap matches neither map and ends
     * in the fallback.
     */
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
        val m = userRegisteredMappersMap[type]
        if (m != null) {
            return m.toBytes(data, type)
        }
        // Reached only when no user mapper is registered for this exact type.
        val d = defaultMappersMap[type]
        if (d != null) {
            return d.toBytes(data, type)
        }
        // fallback
        return fallbackMapper.toBytes(data, type)
    }

    /**
     * Must resolve the same mapper as toBytes for the same type, or stored bytes will not read
     * back.
     */
    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
        val m = userRegisteredMappersMap[type]
        if (m != null) {
            return m.fromBytes(bytes, type)
        }
        val d = defaultMappersMap[type]
        if (d != null) {
            return d.fromBytes(bytes, type)
        }
        // fallback
        return fallbackMapper.fromBytes(bytes, type)
    }

    /**
     * Registers or overrides a custom mapper for transforming data to and from bytes for the given type.
     *
     * @param type The class type of the data to register the mapper for.
     * @param toBytes A lambda function that transforms an object into a byte array.
     *                This is used whenever a switch from the object type to bytes is needed.
     * @param fromBytes A lambda function that converts a byte array back into an object of the specified type.
     *                  This is applied whenever bytes with a known type need to be transformed back into their original form.
     *
     */
    public fun <E> registerCustomMapper(
        type: Class<E>,
        toBytes: (E) -> ByteArray,
        fromBytes: (ByteArray) -> E,
    ) {
        // Registering the same type again replaces the earlier mapper.
        userRegisteredMappersMap[type] = object : TypedMapperTemplate<E>(toBytes, fromBytes) {}
    }
}
