package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

/**
 * Called when an [EventTimer]'s period has passed.
 */
interface TimerCallBack {
    fun timeUp()
}
