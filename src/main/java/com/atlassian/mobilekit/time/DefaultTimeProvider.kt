package com.atlassian.mobilekit.time

/**
 * The device's wall-clock time.
 */
class DefaultTimeProvider : TimeProvider {
    override fun provideTime(): Long = System.currentTimeMillis()
}
