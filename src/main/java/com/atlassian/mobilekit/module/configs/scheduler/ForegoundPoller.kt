/*
 * Polls while the app is in front by running the action on a repeating timer. Setting an action
 * starts the timer and clearing it cancels the timer. The timer calls back into timeUp, which
 * launches the stored action as a coroutine.
 */
package com.atlassian.mobilekit.module.configs.scheduler

import com.atlassian.mobilekit.module.configs.remote.timer.LDPollingTimer
import com.atlassian.mobilekit.module.configs.remote.timer.PollingTimer
import com.atlassian.mobilekit.module.configs.remote.timer.PollingTimerCallBack

import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ForegoundPoller(
    private val foregroundPollTime: Double,
    private val pollingTimer: PollingTimer = LDPollingTimer(Executors.newSingleThreadScheduledExecutor()),
) : ConfigsPoller, PollingTimerCallBack {
    private var pollingAction: (suspend () -> Unit)? = null

    override fun setPollingAction(pollingAction: (suspend () -> Unit)?) {
        this.pollingAction = pollingAction
        updatePoller(pollingAction)
    }

    private fun updatePoller(pollingAction: (suspend () -> Unit)?) {
        if (pollingAction != null) {
            startForegoundPolling()
        } else {
            stopForegroundPolling()
        }
    }

    override fun cancel() {
        setPollingAction(null)
    }

    private fun startForegoundPolling() {
        if (pollingAction != null) {
            // The poll time is in seconds, so 1.5 becomes 1500 ms, and the first tick fires with
            // no delay.
            val periodMillis = (foregroundPollTime * 1000).toLong()
            pollingTimer.scheduleAtFixedRate(0, periodMillis, this)
        }
    }

    private fun stopForegroundPolling() {
        pollingTimer.cancel()
    }

    fun getPollingAction() = pollingAction

    override fun timeUp() {
        // The timer thread does not wait for the action, which is read at each tick, so a tick
        // that runs after clearing finds null and skips.
        GlobalScope.launch {
            getPollingAction()?.invoke()
        }
    }
}
