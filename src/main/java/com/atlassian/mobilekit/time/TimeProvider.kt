package com.atlassian.mobilekit.time

/**
 * The current time, in milliseconds since the epoch; tests give their own.
 */
interface TimeProvider {
    fun provideTime(): Long
}
