/*
 * Checks CompositeMapper, which converts values to bytes and back by their type. Primitive types
 * and String use built-in mappers, while other classes, boxed ones included, go to a fallback
 * ToFromTypedMapper. registerCustomMapper replaces the mapping for a type in both directions.
 * Without an explicit fallback, a plain data object still round-trips.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompositeMapperTest {

    /**
     * A fallback that records each type it receives and returns fixed bytes and a fixed value, so
     * a result of 42 or 7 shows that it ran.
     */
    private class RecordingFallback : ToFromTypedMapper {
        val types = mutableListOf<Class<*>>()
        override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
            types += type
            return byteArrayOf(42)
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
            types += type
            return 7 as T
        }
    }

    @Test
    fun primitivesUseTheirBigEndianMappersBothWays() {
        val fallback = RecordingFallback()
        val mapper = CompositeMapper(fallback)
        val shortType = Short::class.javaPrimitiveType!!
        val booleanType = Boolean::class.javaPrimitiveType!!
        val doubleType = Double::class.javaPrimitiveType!!

        // Shorts are big-endian: 258 is 0x0102, giving bytes 1 and 2, and -1 gives two 0xFF bytes,
        // which read as -1 as signed bytes.
        assertArrayEquals(byteArrayOf(1, 2), mapper.toBytes(258.toShort(), shortType))
        assertArrayEquals(byteArrayOf(-1, -1), mapper.toBytes((-1).toShort(), shortType))
        assertEquals(258.toShort(), mapper.fromBytes(byteArrayOf(1, 2), shortType))
        // true maps to the single byte 1, and a byte of 2 reads back as false, so a nonzero byte
        // does not mean true.
        assertArrayEquals(byteArrayOf(1), mapper.toBytes(true, booleanType))
        assertEquals(false, mapper.fromBytes(byteArrayOf(2), booleanType))
        assertEquals(-3.25, mapper.fromBytes(mapper.toBytes(-3.25, doubleType), doubleType), 0.0)
        // A non-ASCII character survives the String round trip.
        assertEquals("héllo", mapper.fromBytes(mapper.toBytes("héllo", String::class.java), String::class.java))
        // None of these conversions reached the fallback.
        assertEquals(emptyList<Class<*>>(), fallback.types)
    }

    @Test
    fun boxedTypesGoToTheFallback() {
        val fallback = RecordingFallback()
        val mapper = CompositeMapper(fallback)
        // The boxed Integer class, not the primitive int, so the built-in primitive mapper does
        // not apply.
        val boxed = Int::class.javaObjectType

        assertArrayEquals(byteArrayOf(42), mapper.toBytes(5, boxed))
        assertEquals(7, mapper.fromBytes(byteArrayOf(0), boxed))
        assertEquals(listOf<Class<*>>(boxed, boxed), fallback.types)
    }

    @Test
    fun customMapperReplacesTheBuiltInOneInBothDirections() {
        val mapper = CompositeMapper(RecordingFallback())
        // The custom pair writes the string length as one byte and reads it back as "len" followed
        // by that number.
        mapper.registerCustomMapper(String::class.java, { byteArrayOf(it.length.toByte()) }, { "len" + it[0] })

        assertArrayEquals(byteArrayOf(3), mapper.toBytes("abc", String::class.java))
        assertEquals("len3", mapper.fromBytes(byteArrayOf(3), String::class.java))

        // Registering again for the same type replaces the earlier pair.
        mapper.registerCustomMapper(String::class.java, { byteArrayOf(9) }, { "second" })
        assertArrayEquals(byteArrayOf(9), mapper.toBytes("abc", String::class.java))
    }

    @Test
    fun defaultFallbackRoundTripsAPlainObjectThroughJson() {
        // No fallback is passed, so the default one has to handle the Sample data class.
        val mapper = CompositeMapper()
        val value = Sample("x", 3)

        assertEquals(value, mapper.fromBytes(mapper.toBytes(value, Sample::class.java), Sample::class.java))
    }

    data class Sample(val name: String, val count: Int)
}
