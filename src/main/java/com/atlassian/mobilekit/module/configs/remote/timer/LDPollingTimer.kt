package com.atlassian.mobilekit.module.configs.remote.timer

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Implementation of PollingTimer to schedule timeUp() on the timerCallBack with a fixed
 * interval after an initial delay.
 * @param scheduledExecutorService the executor service to schedule the repeating task
 */
class LDPollingTimer(private val scheduledExecutorService: ScheduledExecutorService) : PollingTimer {

    /**
     * Holds only the latest schedule; cancel() does nothing before the first schedule.
     */
    private var future : ScheduledFuture<*>? = null

    override fun scheduleAtFixedRate(initialDelayMillis: Long, periodMillis: Long, timerCallBack: PollingTimerCallBack) {
        // Only one schedule is tracked, so a previous one must not be left running untracked
        future?.cancel(false)
        future =
            scheduledExecutorService.scheduleAtFixedRate(
                Runnable { timerCallBack.timeUp() },
                initialDelayMillis,
                periodMillis,
                TimeUnit.MILLISECONDS,
            )
    }

    override fun cancel() {
        // Interrupts a run in progress, unlike the cancel(false) used when rescheduling, which
        // lets a running tick finish.
        future?.cancel(true)
    }
}
