/*
 * Schedules repeating callbacks from an interval and a retry value; cancel stops them.
 */
package com.atlassian.mobilekit.module.configs.remote.timer

interface PollingTimer {
    fun scheduleAtFixedRate(fetchInterval: Long, retryPolicy: Long, callback: PollingTimerCallBack)
    fun cancel()
}
