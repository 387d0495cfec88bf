package com.atlassian.mobilekit.module.mediaservices.common.util

import android.os.SystemClock

/**
 * Measures how long something took, in milliseconds, between start() and stop().
 */
class EventTiming {

    private var startTime: Long = 0

    /**
     * The last measured duration; 0 until stop() has been called.
     */
    var duration: Long = 0
        private set

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        duration = 0
    }

    /**
     * Returns the time since start() and keeps it as [duration].
     */
    fun stop(): Long {
        duration = SystemClock.elapsedRealtime() - startTime
        return duration
    }
}
