/*
 * Gson adapter for untyped values that builds lists and maps itself, so nested numbers keep
 * integer types. It hands every other token to the adapter the given Gson supplies for Any, and it
 * writes values entirely through that adapter.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// Reads JSON numbers as Int, Long or Double instead of always Double.
class ObjectTypeAdapter(
    gson: Gson
) : TypeAdapter<Any>() {
    private val delegatedAdapter = gson.getAdapter(TypeToken.get(Any::class.java))

    override fun read(reader: JsonReader): Any? {
        when (reader.peek()) {
            JsonToken.NUMBER -> {
                val rawValue = reader.nextString()
                // The narrowest type is tried first: 42 becomes Int, 3000000000 becomes Long and
                // 1.5 becomes Double; text that none of these parse stays a String.
                return rawValue.toIntOrNull() ?: rawValue.toLongOrNull() ?: rawValue.toDoubleOrNull() ?: rawValue
            }
            JsonToken.BEGIN_ARRAY -> {
                val list = mutableListOf<Any>()
                reader.beginArray()
                while (reader.hasNext()) {
                    // Nulls inside arrays are dropped, so [1, null] reads as [1].
                    read(reader)?.let { list.add(it) }
                }
                reader.endArray()
                return list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map = LinkedTreeMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unlike arrays, objects keep members whose value is null, and a repeated name
                    // keeps its last value.
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                return map
            }
            else -> {}
        }
        return delegatedAdapter.read(reader)
    }

    override fun write(out: JsonWriter, value: Any?) {
        delegatedAdapter.write(out, value)
    }
}
