/*
 * Gson adapter that writes a mark type as its label string and reads it back through
 * MarkType.from, so unknown labels become UNKNOWN.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MarksGsonAdapter : TypeAdapter<MarkType>() {
    override fun write(out: JsonWriter, value: MarkType) {
        out.value(value.label)
    }
    override fun read(reader: JsonReader): MarkType {
        val label: String = reader.nextString()
        return MarkType.from(label)
    }
}
