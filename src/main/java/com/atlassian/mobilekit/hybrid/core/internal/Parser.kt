/*
 * Converts between JSON text and objects; the Class overload only casts to Type and delegates.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import java.lang.reflect.Type

interface Parser {
    fun <T : Any> fromJson(json: String?, type: Type): T

    fun <T : Any> fromJson(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)

    fun <T : Any> listFromJson(json: String?, type: Type): List<T>

    fun toJson(value: Any?): String
}
