/*
 * Models the outcome of an expiring lookup. Found and Stale both carry a value. NotFound and
 * Expired carry none. Callers can read isExpired and value without matching on the concrete case.
 */
package com.atlassian.mobilekit.module.datakit

sealed class Expirable<out T> {

    /**
     * Stale and Expired count as expired. A Stale entry is therefore expired but still has a
     * value.
     */
    val isExpired: Boolean
        get() {
            return when (this) {
                is Found,
                is NotFound -> false
                is Stale,
                is Expired -> true
            }
        }

    /**
     * Returns the held value for Found and Stale, and null for NotFound and Expired.
     */
    val value: T?
        get() {
            return when (this) {
                is Found -> this.nonNullValue
                is Stale -> this.nonNullValue
                is NotFound,
                is Expired -> null
            }
        }

    object NotFound : Expirable<Nothing>()
    object Expired : Expirable<Nothing>()
    data class Found<T>(private val aValue: T) : Expirable<T>() {
        val nonNullValue: T
            get() = aValue
    }
    data class Stale<T>(private val aValue: T) : Expirable<T>() {
        val nonNullValue: T
            get() = aValue
    }
}
