/*
 * Adapts Gson to the Parser interface: objects and lists are decoded by reflected Type, and
 * serialization is attempted up to three times.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class GsonParser(private val gson: Gson) : Parser {
    override fun <T : Any> fromJson(json: String?, type: Type): T {
        return gson.fromJson(json, type)
    }

    override fun <T : Any> listFromJson(json: String?, type: Type): List<T> {
        // Builds a List-of-type Type so Gson creates elements of the requested class instead of
        // generic maps.
        val listType: Type = TypeToken.getParameterized(List::class.java, type).type
        return gson.fromJson(json, listType)
    }

    override fun toJson(value: Any?): String {
        return retryThrice {
            gson.toJson(value)
        }
    }

    // Two attempts swallow failures, the third one propagates them
    private fun <R> retryThrice(function: () -> R): R =
        runCatching(function).getOrElse {
            runCatching(function).getOrElse {
                function()
            }
        }
}
