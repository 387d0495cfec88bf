/*
 * Wraps a possibly null value as Value or Empty, and of gives Empty only for null.
 */
package com.atlassian.mobilekit.javaextensions

sealed class Optional<out T> {
    data class Value<T: Any>(val value: T) : Optional<T>()
    object Empty : Optional<Nothing>()

    companion object {
        fun <T: Any> of(value: T?): Optional<T> =
            value?.let { Value(it) } ?: Empty
    }
}
