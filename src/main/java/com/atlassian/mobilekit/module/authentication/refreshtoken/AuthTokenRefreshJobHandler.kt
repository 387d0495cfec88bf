package com.atlassian.mobilekit.module.authentication.refreshtoken

import android.annotation.SuppressLint

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler

import rx.Scheduler

/**
 * The job handler is responsible for cancelling jobs related to the auth token refresh events.
 */
internal class AuthTokenRefreshJobHandler(
    private val jobScheduler: MobileKitScheduler,
    private val singleThreadedScheduler: Scheduler,
    private val authInternalSettings: AuthInternalSettings
) {

    /**
     * Cancel the previously scheduled job, using the RX scheduler.
     */
    @SuppressLint("RxLeakedSubscription")
    fun cancelJobAsync() {
        // Runs cancelJob on singleThreadedScheduler instead of the caller's thread. The worker is
        // never unsubscribed once the task has run.
        singleThreadedScheduler.createWorker().schedule { cancelJob() }
    }

    /**
     * Cancels the previously scheduled refresh job if any and reset the [AuthInternalSettings.refreshTokenJobScheduledFlag] flag.
     */
    fun cancelJob() {
        // The flag gates the cancel. If it is false, jobScheduler.cancel is not called at all, so
        // a job scheduled without setting the flag stays scheduled.
        if (isJobScheduled()) {
            cancelRefreshTokenJob()
            Sawyer.safe.d(TAG, "RefreshToken job canceled")
        }
    }

    private fun isJobScheduled() = authInternalSettings.refreshTokenJobScheduledFlag

    private fun cancelRefreshTokenJob() {
        // Cancel first, then clear the flag. If cancel throws, the flag stays true and a later
        // call tries again.
        jobScheduler.cancel(JOB_IDENTIFIER)
        authInternalSettings.refreshTokenJobScheduledFlag = false
    }

    companion object {
        const val TAG = "AuthTokenRefreshJobHandler"
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.refreshtoken.job"
    }
}
