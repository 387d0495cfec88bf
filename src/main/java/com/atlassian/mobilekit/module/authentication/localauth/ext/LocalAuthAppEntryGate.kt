/*
 * Decides at app entry whether local authentication must run before the entry flow continues.
 * checkLocalAuth pauses lock monitoring, asks the lock provider on the io dispatcher, then starts
 * local auth or proceeds. The auth result comes back through processLocalAuthResult. Finishing and
 * proceeding both restart monitoring after a delay.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gates the app entry flow behind local auth when it is required.
 */
class LocalAuthAppEntryGate(
    private val appEntry: LocalAuthExtAppEntry,
    private val appLockProvider: AppLockProvider,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val checkLocalAuthDispatcher: CoroutineContext = dispatcherProvider.main
) {
    /**
     * Milliseconds restartMonitoring waits before calling startMonitor.
     */
    private val restartDelay = 1000L

    /**
     * Starts local auth if it is required now, otherwise proceeds the entry flow.
     */
    fun checkLocalAuth() {
        // If local auth is already in progress, this flow is finished instead of starting another
        // check.
        if (appLockProvider.isLocalAuthInProgress()) {
            terminate()
        } else {
            /**
             * Lifecycle monitoring is paused while the entry check runs.
             */
            appLockProvider.stopMonitor()
            CoroutineScope(checkLocalAuthDispatcher).launch {
                var shouldLocalAuth = false
                // The branch below resumes on checkLocalAuthDispatcher, which is main by default.
                withContext(dispatcherProvider.io) {
                    shouldLocalAuth = appLockProvider.shouldLocalAuthNow()
                }

                if (shouldLocalAuth) {
                    appEntry.startLocalAuth(appLockProvider.localAuthApi)
                } else {
                    localAuthSucceeded()
                }
            }
        }
    }

    /**
     * Only RESULT_OK proceeds; any other code finishes the flow.
     */
    fun processLocalAuthResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            localAuthSucceeded()
        } else {
            terminate()
        }
    }

    private fun terminate() {
        appEntry.finishFlow()
        restartMonitoring()
    }

    /**
     * Because the restart is delayed, proceedFlow runs before startMonitor is called.
     */
    internal fun localAuthSucceeded() {
        restartMonitoring()

        appEntry.proceedFlow()
    }

    /**
     * Restart monitoring for timed local auth
     */
    private fun restartMonitoring() {
        CoroutineScope(dispatcherProvider.main).launch {
            delay(restartDelay)
            appLockProvider.startMonitor()
        }
    }
}
