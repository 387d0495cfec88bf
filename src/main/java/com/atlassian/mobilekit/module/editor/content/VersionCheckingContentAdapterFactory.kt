/*
 * Wraps Gson's usual adapter for exactly Content, not its subclasses: writing is unchanged, and
 * each Content that is read passes through gsonPostProcess before it is returned.
 * getDelegateAdapter skips this factory, so the wrapper does not pick itself up again.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

open class VersionCheckingContentAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != Content::class.java) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val result = delegate.read(reader)
                (result as? Content)?.gsonPostProcess()
                return result
            }
        }
    }
}
