package com.atlassian.mobilekit.devicepolicycore.tracker

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.currentTimeInMillis
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.PolicyFilter
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DevicePolicyScheduler(
    context: Context,
    private val repository: DevicePolicyCoreRepository,
    private val scheduler: MobileKitScheduler = MobileKitScheduler(context),
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val clock: Clock,
    dispatcherProvider: DispatcherProvider,
) : DevicePolicyDataChangeListener {

    companion object {
        private const val TAG = "DevicePolicyScheduler"
        private const val JOB_KEY = "com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler.job"
        private const val KEY_ATLASSIAN_MAM_POLICIES = "atlassianMAMPolicies"
        private val ITERATION_LENGTH = TimeUnit.DAYS.toMillis(7)
        private val RETRY_DELAY = TimeUnit.MINUTES.toMillis(15)
        internal val SCHEDULE = TimeUnit.HOURS.toMillis(8)

        private val dateTimeFormatter = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.US)
    }

    private var retryCount = 0
    private val ioDispatcher = dispatcherProvider.IO
    private var job: Job? = null
    private var succeededOnce = false

    internal fun setSucceededOnce(isSucceed: Boolean) {
        succeededOnce = isSucceed
    }

    init {
        devicePolicyDataApi.addAtlassianPolicyChangeListener(this)
    }

    override fun onDataChanged(key: String) {
        when (key) {
            KEY_ATLASSIAN_MAM_POLICIES -> {
                val accountIds = devicePolicyDataApi.getAtlassianPolicyAccountIds()
                // With no policy accounts there is nothing to poll, so any pending job and retry
                // state are dropped.
                if (accountIds.isNullOrEmpty()) {
                    cancelUpdatePolicyJob()
                } else {
                    scheduleUpdatePolicyJob()
                }
            }
        }
    }

    fun scheduleUpdatePolicyJob() {
        // Each call cancels the previous pending launch, so calls within one second collapse into
        // a single schedule.
        job?.cancel()
        job = Job()
        getScope(job = job!!).launch {
            delay(1000)
            // MAM state is read after the delay, not when the call was made.
            if (devicePolicyDataApi.isMAMEnabled) {
                scheduleUpdatePolicyJobAsync(getNextDelay())
            } else {
                cancelUpdatePolicyJob()
            }
        }
    }

    private fun scheduleUpdatePolicyJobAsync(delayInMillis: Long) {
        scheduler.schedule(
            JOB_KEY,
            delayInMillis,
            JobConstraints(networkType = NetworkType.CONNECTED),
            ExistingJobPolicy.REPLACE,
            {
                repository.fetchAtlassianPolicies {
                    if (it == DevicePolicyUpdateResult.Success) {
                        Sawyer.safe.d(TAG, "Device Policies Poll: Success")
                        setSucceededOnce(true)
                        resetRetry()
                    } else {
                        Sawyer.safe.d(TAG, "Device Policies Poll: Failed")
                        // Incremented before rescheduling so that getNextDelay takes the backoff
                        // branch.
                        updateRetry()
                        scheduleUpdatePolicyJob()
                    }
                }
            },
        )
        // Stores the absolute due time that getNextDelay reads on the next reschedule.
        setScheduledPollTime(clock.currentTimeInMillis + delayInMillis)
    }

    internal fun cancelUpdatePolicyJob() {
        scheduler.cancel(JOB_KEY)
        Sawyer.safe.d(TAG, "Fetch policies job is canceled")
        resetRetry()
        // A value of -1 means no poll is scheduled, and getNextDelay then returns a full schedule.
        setScheduledPollTime(-1)
    }

    private fun getScope(job: Job): CoroutineScope =
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = ioDispatcher + job
        }

    /**
     * Returns milliseconds until the next poll, never more than the current poll schedule.
     */
    private fun getNextDelay(now: Long = clock.currentTimeInMillis): Long {
        val schedule = getPollSchedule()
        if (retryCount > 0) {
            // If there were some failures then we will wait some time before the next retry. The more
            // failures we get - the more we wait before next retry
            return min(RETRY_DELAY * retryCount, schedule)
        }

        // No failure until now, which means it is the first time loading information in a new iteration.
        // So the next delay will be calculated.

        val scheduledPollTime = devicePolicyDataApi.scheduledPollTime
        val oldestPolicyTimestamp = devicePolicyDataApi.getOldestPolicyTimestamp()
        if (scheduledPollTime <= 0) {
            return schedule // No previous time, therefore there should be a new iteration.
        }

        if (oldestPolicyTimestamp <= 0) {
            // If there is no oldest policy timestamp and the scheduled poll time has already passed,
            // poll right now unless a poll has succeeded once; in that case wait a full schedule.
            return when {
                // A missed poll time runs now, unless a poll has already succeeded in this
                // instance.
                scheduledPollTime <= now -> if (succeededOnce) schedule else 0
                // Keeps an already stored poll time instead of pushing it a full schedule later on
                // every reschedule.
                scheduledPollTime <= now + schedule -> scheduledPollTime - now
                else -> schedule
            }
        }

        // If there were no failures in last iteration, then the next timestamp will depend on the
        // oldest configuration we have.
        val oldestAge = now - oldestPolicyTimestamp
        // Delay is the remainder of the schedule since the oldest policy was stored. For example,
        // a policy fetched 3 hours ago with an 8 hour schedule gives 5 hours. An age exactly equal
        // to the schedule gives a full schedule.
        return if (oldestAge <= schedule) {
            // So, delay = schedule - oldest age % schedule (or just: schedule - oldest age)
            schedule - (oldestAge % schedule)
        } else {
            // The oldest age is more than schedule, so load right now.
            0
        }
    }

    /**
     * Poll interval: eight hours when any default or app specific policy is present, one week otherwise.
     */
    private fun getPollSchedule(): Long {
        val defaultPoliciesAnyApp = devicePolicyDataApi.hasPolicy(PolicyFilter.NULL_POLICY)
        val appSpecificPolicies = devicePolicyDataApi.hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)

        return if (defaultPoliciesAnyApp || appSpecificPolicies) {
            SCHEDULE // If we already have default policies, then we shouldn't wait 1 week
        } else {
            ITERATION_LENGTH // Once per week for simplicity.
        }
    }

    internal fun resetRetry() {
        retryCount = 0
    }

    internal fun updateRetry() {
        retryCount++
    }

    private fun setScheduledPollTime(time: Long) {
        // Only positive times are logged, so the -1 reset is not formatted.
        if (time > 0) Sawyer.safe.d(TAG, "Next poll -> ${dateTimeFormatter.format(Date(time))} ")

        devicePolicyDataApi.scheduledPollTime = time
    }
}
