/*
 * Builds a Gson setup that writes Android Uri values as their string form and parses them back
 * from JSON strings.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DatakitGson {
    /**
     * A type hierarchy adapter also covers Uri subclasses, not only the Uri class itself.
     */
    fun builder(): GsonBuilder = GsonBuilder()
        .registerTypeHierarchyAdapter(Uri::class.java, UriAdapter())

    class UriAdapter : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter, uri: Uri) {
            out.value(uri.toString())
        }

        override fun read(json: JsonReader): Uri {
            return Uri.parse(json.nextString())
        }
    }
}
