/*
 * Typed data key made of an identifier and a Java class. Equality comes from both fields.
 */
package com.atlassian.mobilekit.module.datakit

import kotlin.reflect.KClass

data class Key<T> constructor(override val identifier: String, override val type: Class<T>) : AbsKey<T>(identifier, type) {
    /**
     * Uses javaObjectType, so primitives map to boxed classes. For example, Key("count",
     * Int::class) stores java.lang.Integer, not int.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(identifier: String, type: KClass<T & Any>) : this(identifier, type.javaObjectType as Class<T>)

    companion object
}
