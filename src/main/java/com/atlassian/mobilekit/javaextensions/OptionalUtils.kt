@file:JvmName("OptionalUtils")

package com.atlassian.mobilekit.javaextensions

/**
 * Gets the value from the [Optional] instance, or returns `null` if it isn't wrapping a value.
 */
public fun <T: Any> Optional<T>.get(): T? =
    when (this) {
        is Optional.Empty -> null
        is Optional.Value -> value
    }
