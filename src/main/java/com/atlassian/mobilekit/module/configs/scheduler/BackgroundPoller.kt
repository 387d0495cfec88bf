/*
 * Runs a polling action as a recurrent background job on the MobileKit scheduler, and removes that
 * job when the action is cleared. setPollingAction stores the action and then schedules or
 * cancels, so cancel is just setting null. Scheduling and cancelling share one fixed job
 * identifier, so cancel targets whatever was scheduled under it.
 */
package com.atlassian.mobilekit.module.configs.scheduler

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType

import java.lang.ref.WeakReference

import kotlinx.coroutines.runBlocking

open class BackgroundPoller(
    context: Context,
    private val mobileKitJobScheduler: MobileKitScheduler = MobileKitScheduler(context),
    private val backgroundPollingTimeMillis: Long,
) : ConfigsPoller {
    private var pollingAction: (suspend () -> Unit)? = null

    override fun setPollingAction(pollingAction: (suspend () -> Unit)?) {
        this.pollingAction = pollingAction
        updatePoller(pollingAction)
    }

    private fun updatePoller(pollingAction: (suspend () -> Unit)?) {
        if (pollingAction != null) {
            scheduleBackgroundPolling()
        } else {
            cancelBackgroundPolling()
        }
    }

    override fun cancel() {
        setPollingAction(null)
    }

    private fun scheduleBackgroundPolling() {
        // The job keeps the action only weakly; if it is collected, a later run gets null and does
        // nothing.
        val pollingAction = WeakReference(getPollingAction())
        // The job waits for a connected network, and KEEP is passed as the policy for a job
        // already under JOB_ID.
        mobileKitJobScheduler.scheduleRecurrent(
            identifier = JOB_ID,
            interval = backgroundPollingTimeMillis,
            constraints = JobConstraints(
                networkType = NetworkType.CONNECTED,
            ),
            existingJobPolicy = ExistingJobPolicy.KEEP,
        ) {
            Sawyer.safe.i(TAG, "Triggering the background Polling for Configs")
            // The job body is a plain block, so runBlocking holds its thread until the suspend
            // action finishes.
            runBlocking {
                pollingAction.get()?.invoke()
            }
        }
    }

    private fun cancelBackgroundPolling() {
        mobileKitJobScheduler.cancel(JOB_ID)
    }

    fun getPollingAction() = pollingAction

    private companion object {
        const val JOB_ID = "com.atlassian.mobilekit.module.configs.backgroundPolling.job"
        const val TAG = "ConfigsBackGroundPoller"
    }
}
