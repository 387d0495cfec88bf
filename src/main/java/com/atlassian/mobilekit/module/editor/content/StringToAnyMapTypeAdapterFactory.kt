/*
 * Gives Gson one adapter for every Map type. Writing goes through Gson's own Map adapter, while
 * reading goes through ObjectTypeAdapter and casts its result to the requested type. Non-map types
 * get null, so Gson tries other factories.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringToAnyMapTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Map::class.java.isAssignableFrom(type.rawType)) return null
        val objectAdapter = ObjectTypeAdapter(gson)
        val mapAdapter = gson.getAdapter(Map::class.java)
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                mapAdapter.write(out, value as Map<*, *>?)
            }

            override fun read(reader: JsonReader): T? {
                // The declared key and value types of the map play no part in reading, and the
                // cast is unchecked.
                return objectAdapter.read(reader) as T?
            }
        }
    }
}
