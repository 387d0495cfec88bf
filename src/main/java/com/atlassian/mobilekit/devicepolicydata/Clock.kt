package com.atlassian.mobilekit.devicepolicydata

/**
 * Abstraction over the current time, so an implementation returning a fixed value can be supplied.
 */
interface Clock {
    val currentTimeInMillis: Long
}
