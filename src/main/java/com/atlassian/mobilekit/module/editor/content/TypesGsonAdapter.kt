/*
 * Writes a Type as its label and reads a string back through Type.from, so an unrecognised label
 * becomes UNKNOWN instead of an error.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TypesGsonAdapter : TypeAdapter<Type>() {
    override fun write(out: JsonWriter, value: Type) {
        out.value(value.label)
    }

    override fun read(reader: JsonReader): Type {
        return Type.from(reader.nextString())
    }
}
