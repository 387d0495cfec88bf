/*
 * Abstracts a restartable timer: reset schedules a callback after a period, and stop cancels it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

interface EventTimer {
    fun reset(period: Long, timerCallBack: TimerCallBack)
    fun stop()
}
