/*
 * Debounces device policy refreshes. Each scheduleUpdate cancels any pending request and starts a
 * new coroutine on the IO dispatcher. That coroutine calls updatePolicies after a one-second
 * delay.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class DevicePolicyUpdater(val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi) {

    private val dispatcher = Dispatchers.IO
    private var job: Job? = null

    companion object {
        const val TAG = "DevicePolicyUpdater"
        private const val defaultDelay: Long = 1000
    }

    private suspend fun update() {
        devicePolicyCoreModuleApi.updatePolicies(DevicePolicyCoreUseCaseContext(TAG))
    }

    fun scheduleUpdate() {
        Sawyer.safe.d(TAG, "scheduleMAMUpdate")
        // Cancelling before replacing collapses a burst of calls less than a second apart into one
        // update, one second after the last call.
        job?.cancel()
        job = Job()
        getScope(job!!).async {
            delay(defaultDelay)
            update()
        }
    }

    /**
     * Each scope pairs the IO dispatcher with its own Job, so cancelling that job stops only its
     * own update.
     */
    private fun getScope(forJob: Job): CoroutineScope {
        return object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = dispatcher + forJob
        }
    }
}
