/*
 * Converts objects to UTF-8 JSON bytes and back with Gson. One Gson instance in the companion is
 * shared by all mappers.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import com.google.gson.Gson

public class DefaultJsonMapper : ToFromTypedMapper {
    public companion object {
        private val gson: Gson = Gson()
    }

    /**
     * Ignores type, because Gson writes data by its runtime class.
     */
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
        val json = gson.toJson(data)
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
        val json = String(bytes, Charsets.UTF_8)
        return gson.fromJson(json, type)
    }
}
