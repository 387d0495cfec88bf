/*
 * Variant of LocalAuthActivity with a transparent layout that turns every terminal step into a
 * finished result instead of offering retry. While resumed on API 28 or lower, it schedules a 500
 * ms check. Unless onPause cancels the check or a LocalAuthStart reaches startLocalAuth first, it
 * reports that the biometric dialog is missing and finishes with RESULT_CANCELED.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.app.Activity
import android.os.Build
import android.os.Handler
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthResult
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess

/**
 * Activity used to display local auth screen
 *
 */
class LocalAuthTransparentActivity : LocalAuthActivity() {

    /**
     * A no-argument Handler is bound to the creating thread's looper, so the runnable runs on the
     * main thread.
     */
    private val handler = Handler()
    private val runnable: Runnable =
        object : Runnable {
            override fun run() {
                // Skips cleanup if the activity already started finishing by another path,
                // avoiding a second result.
                if (!isFinishing && !isDestroyed) {
                    cleanup()
                }
            }
        }

    override fun setupView() {
        setContentView(R.layout.authlocal_transparent_screen)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-arms the check and each pause cancels it, so it fires only after 500 ms
        // of uninterrupted resumed time without a prompt.
        startExitTask()
    }

    override fun onPause() {
        super.onPause()
        cleanExitTask()
    }

    override fun startLocalAuth(localAuthStart: LocalAuthStart) {
        // Cancelled before the prompt is shown so the check cannot finish the activity while the
        // prompt is up.
        cleanExitTask()
        super.startLocalAuth(localAuthStart)
    }

    override fun processChange(step: LocalAuthStep) {
        // Cancel, failure, lockout and success each finish with their own result code; InProgress
        // does nothing.
        when (step) {
            is LocalAuthCanceled -> {
                finishWithResult(Activity.RESULT_CANCELED)
            }
            is LocalAuthFailed -> {
                finishWithResult(LocalAuthResult.RESULT_AUTHENTICATION_FAILED)
            }
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                finishWithResult(LocalAuthResult.RESULT_AUTHENTICATION_ERROR_LOCKOUT)
            }
            is LocalAuthSuccess -> {
                finishWithResult(Activity.RESULT_OK)
            }
            is LocalAuthStart -> {
                startLocalAuth(step)
            }
            is LocalAuthInProgress -> {
            }
        }
    }

    private fun cleanup() {
        localAuthViewModel.reportCancelOnBiometricDialogMissing()
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun cleanExitTask() {
        handler.removeCallbacks(runnable)
    }

    private fun startExitTask() {
        // Example: on API 28 the check is posted; on API 29 and above it never is, and the
        // activity waits for steps from the view model.
        if (Build.VERSION.SDK_INT <= 28) {
            handler.postDelayed(runnable, DELAY)
        }
    }

    companion object {
        private const val DELAY = 500L
    }
}
