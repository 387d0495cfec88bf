/*
 * Supplies the current time in milliseconds; the extension property forwards to
 * getCurrentTimeInMillis.
 */
package com.atlassian.mobilekit.devicepolicydata

interface Clock {
    fun getCurrentTimeInMillis(): Long
}

val Clock.currentTimeInMillis: Long
    get() = getCurrentTimeInMillis()
