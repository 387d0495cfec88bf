/*
 * Runs a TimerCallBack once, after a delay in seconds, on a ScheduledExecutorService, and keeps
 * only the latest task. Each reset cancels the pending task, interrupting it if it is running,
 * before scheduling again.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A wrapper class of ScheduledExecutorService to interact with scheduled task
 */
class ScheduledServiceTimer(
    private val scheduledExecutorService: ScheduledExecutorService
) : EventTimer {
    /**
     * Stop leaves this reference set, so a later reset cancels an already-finished task, which has
     * no effect.
     */
    private var future: ScheduledFuture<*>? = null

    /**
     * reset(30, cb) then reset(10, cb) fires cb once, 10 seconds after the second call.
     */
    override fun reset(period: Long, timerCallBack: TimerCallBack) {
        if (future != null) {
            future?.cancel(true)
            future = scheduledExecutorService.schedule(Runnable { timerCallBack.timeUp() }, period, TimeUnit.SECONDS)
        } else {
            future = scheduledExecutorService.schedule(Runnable { timerCallBack.timeUp() }, period, TimeUnit.SECONDS)
        }
    }

    override fun stop() {
        future?.cancel(true)
    }
}
