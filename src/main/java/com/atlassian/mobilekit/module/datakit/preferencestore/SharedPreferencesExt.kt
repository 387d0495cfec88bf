/*
 * Extension functions that read and write typed values in SharedPreferences. Each Kotlin type is
 * mapped onto a native preference kind, and any other type is sent to a PreferenceStoreMapper as a
 * string. putValue and getValue must stay in step on these encodings: Char, Short and Byte are
 * stored as Int, Double as its raw long bits, Date as epoch milliseconds, and ByteArray as a
 * NO_WRAP Base64 string. Removals go through commit(async), which chooses between a background
 * write and a blocking one.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.JsonSyntaxException
import java.util.Date

fun SharedPreferences.getLongOrNull(key: String): Long? {
    // Checking contains first tells an absent key (null) apart from a stored 0, which getLong
    // alone cannot do.
    return if (contains(key)) getLong(key, 0) else null
}

fun SharedPreferences.removeAll(async: Boolean) {
    this.edit().clear().commit(async)
}

fun SharedPreferences.remove(key: String, async: Boolean) {
    this.edit().remove(key).commit(async)
}

/**
 * When async is true, apply returns at once and writes in the background. Otherwise commit blocks
 * until the write is done. Either way, the success result is dropped.
 */
internal fun SharedPreferences.Editor.commit(async: Boolean) {
    if (async) {
        this.apply()
    } else {
        this.commit()
    }
}

@Throws(ClassCastException::class, JsonSyntaxException::class)
fun <T : Any> SharedPreferences.getValue(key: String, type: Class<T>, mapper: PreferenceStoreMapper): T? {
    // For numeric, Char and Boolean types, a missing key yields 0 or false rather than null, and
    // Date yields Date(0). Only String, ByteArray and mapper-handled types return null when the
    // key is absent.
    @Suppress("UNCHECKED_CAST")
    return when {
        type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> this.getInt(key, 0)
        type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> this.getLong(key, 0)
        // Short, Byte and Char are narrowed from the stored Int, so they read back the same value
        // that putValue widened.
        type == Short::class.javaObjectType || type == Short::class.javaPrimitiveType -> this.getInt(key, 0).toShort()
        type == Byte::class.javaObjectType || type == Byte::class.javaPrimitiveType -> this.getInt(key, 0).toByte()
        type == Char::class.javaObjectType || type == Char::class.javaPrimitiveType -> this.getInt(key, 0).toChar()
        type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType -> this.getFloat(
            key,
            0f
        )
        // The long bits are reinterpreted as a Double, which keeps full double precision instead
        // of rounding through a Float preference.
        type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> java.lang.Double.longBitsToDouble(
            this.getLong(key, 0)
        )
        type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> this.getBoolean(
            key,
            false
        )
        type == String::class.java -> this.getString(key, null) as T
        type == Date::class.java -> Date(this.getLong(key, 0)) as T
        // NO_WRAP must match the flag used in putValue so that the string decodes without line
        // breaks.
        type == ByteArray::class.java -> getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } as T?
        else -> {
            // for the rest of the types we delegate the deserialization to the delegated class
            val str = getString(key, null)
            str?.let {
                mapper.fromString(it, type)
            }
        }
    } as T?
}

fun <T : Any> SharedPreferences.Editor.putValue(key: String, value: T, mapper: PreferenceStoreMapper) {
    when (value) {
        is Char -> this.putInt(key, value.toInt())
        is Int, is Short, is Byte -> this.putInt(key, (value as Number).toInt())
        is Long -> this.putLong(key, value)
        is Float -> this.putFloat(key, value)
        is Double -> this.putLong(key, java.lang.Double.doubleToLongBits(value))
        is Boolean -> this.putBoolean(key, value)
        is String -> this.putString(key, value)
        is Date -> this.putLong(key, value.time)
        is ByteArray -> this.putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
        else -> {
            // for the rest of the types we delegate the serialization to the delegated class
            this.putString(key, mapper.toString(value))
        }
    }
}
