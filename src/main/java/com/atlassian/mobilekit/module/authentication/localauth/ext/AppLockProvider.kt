/*
 * Watches the process lifecycle and locks the app behind local authentication when it returns from
 * the background. startMonitor registers this observer. Each ON_STOP marks the app as backgrounded
 * and restarts the auth timeout from the foreground start time. Each ON_RESUME checks on an IO
 * coroutine whether to prompt. A volatile background flag and a stop counter coordinate the
 * main-thread callbacks with that coroutine.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppLockProvider(
    application: Application, val localAuthApi: LocalAuthModuleApi,
    private val extProvider: LocalAuthExtProvider,
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
    ) : LifecycleObserver {

    companion object {
        private const val TAG = "AppLockProvider"
    }

    /**
     * Wall-clock start of the current foreground stretch; it is 0 after a stop until the next
     * resume from the background.
     */
    private var inForegroundSince: Long = 0L
    @Volatile
    private var wasInBackground: Boolean = true
    /**
     * Counts stops, so a resume's coroutine can tell whether the app went back to the background
     * while it ran.
     */
    @Volatile
    private var stopCount: Int = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Sawyer.safe.d(TAG, "onResume")
        if (wasInBackground) {
            inForegroundSince = System.currentTimeMillis()
        }
        val stopsAtResume = stopCount
        GlobalScope.launch(Dispatchers.IO) {
            startLocalAuthIfRequired()
            // Example: resume captures 3, and a stop during the check makes it 4. The flag that
            // startLocalAuthIfRequired cleared is then set back, so the next resume checks again.
            if (stopCount != stopsAtResume) {
                wasInBackground = true
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopped() {
        Sawyer.safe.d(TAG, "onStopped")
        stopCount++
        wasInBackground = true
        // While a prompt is in progress, the timeout is left untouched.
        if (!isLocalAuthInProgress()) {
            Sawyer.safe.d(TAG, "Restart the timeout $inForegroundSince")
            restartTimeout(localAuthApi, inForegroundSince)
        }
        inForegroundSince = 0
    }

    fun startMonitor() {
        Sawyer.safe.d(TAG, "startMonitor")
        lifecycle.addObserver(this)
    }

    fun stopMonitor() {
        Sawyer.safe.d(TAG, "stopMonitor")
        lifecycle.removeObserver(this)
    }

    /**
     * A null in-progress value counts as not in progress.
     */
    fun isLocalAuthInProgress(): Boolean = localAuthApi.getInProgressStatus().value ?: false

    fun isLocalAuthRequired(): Boolean {
        return extProvider.localAuthEnabled() &&
                !isLocalAuthInProgress() &&
                localAuthApi.isAvailable() &&
                !localAuthApi.isAuthenticated()
    }

    private fun startLocalAuthIfRequired() {
        if (shouldLocalAuthNow()) {
            Sawyer.safe.d(TAG, "authenticateAndLockDown")
            localAuthApi.authenticateAndLockDown(extProvider.localAuthPromptInfo())
        }
        wasInBackground = false
    }

    fun shouldLocalAuthNow() = wasInBackground && isLocalAuthRequired()

    private fun restartTimeout(localAuthApi: LocalAuthModuleApi, inForegroundSince: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            localAuthApi.restartTimeout(inForegroundSince)
        }
    }
}
