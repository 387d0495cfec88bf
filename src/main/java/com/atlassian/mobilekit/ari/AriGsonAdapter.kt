/*
 * Gson adapter that writes an Ari as its string form and reads one back by parsing the next JSON
 * string with Ari.parse.
 */
package com.atlassian.mobilekit.ari

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AriGsonAdapter : TypeAdapter<Ari>() {

    override fun write(out: JsonWriter, value: Ari) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): Ari = Ari.parse(reader.nextString())
}
