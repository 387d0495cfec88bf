/*
 * Tracks one local-auth request for the UI, using a repo, analytics and a status holder injected
 * when the model is built. getLocalAuthData stores the request id, marks local auth as in
 * progress, and maps the repo's status stream into screen steps. Each step that matters is logged
 * to analytics as it passes through. localAuthStarted and localAuthExited pass the stored id back
 * to the repo, so they do nothing until getLocalAuthData has run once. The remaining methods only
 * log analytics events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRequest
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthStatus
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo
import javax.inject.Inject

open class LocalAuthViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var repo: LocalAuthRepo

    @Inject
    lateinit var analytics: LocalAuthAnalytics

    @Inject
    lateinit var currentStatus: LocalAuthCurrentStatus

    /**
     * Holds the id from the latest getLocalAuthData call. It stays null until then, and the repo
     * calls below are skipped while it is null.
     */
    private var requestId: String? = null

    init {
        // Runs during construction so the lateinit fields are set before any method reads them.
        // Reading one earlier would throw UninitializedPropertyAccessException.
        LocalAuthDependencyContainer.component.inject(this)
    }

    internal open fun getLocalAuthData(
        requestId: String,
        localAuthPromptInfo: LocalAuthPromptInfo,
        prevRequestId: String? = null
    ): LiveData<LocalAuthStep> {
        this.requestId = requestId

        val authRequest = LocalAuthRequest(requestId, localAuthPromptInfo, prevRequestId)
        // The in-progress flag is cleared only by localAuthExited.
        currentStatus.setInProgress(true)

        // The mapping lambda runs on every value the repo emits while the result is observed, so a
        // repeated status logs its analytics event again.
        return Transformations.map(repo.getRequestData(authRequest)) {
            when (it.status) {
                LocalAuthStatus.INITIAL,
                LocalAuthStatus.RECONNECT -> {
                    // The callback is bound to this request id, and its messenger reports results
                    // back through the same repo.
                    val callback = LocalAuthCallback(requestId, LocalAuthMessenger(requestId, repo))
                    val builder = LocalBiometricPromptInfo(getApplication(), it.request.localAuthPromptInfo)
                    // INITIAL always connects, and RECONNECT connects only on API 29 (Q) or later.
                    // For example, RECONNECT on API 28 gives false.
                    val shouldConnect = if (it.status == LocalAuthStatus.INITIAL || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        true
                    } else false
                    analytics.trackEvent(GASLocalAuthEvent.localAuthScreenEvent)
                    LocalAuthStart(callback, builder.build(), shouldConnect)
                }
                // No analytics event is logged for this status.
                LocalAuthStatus.IN_PROGRESS -> LocalAuthInProgress
                LocalAuthStatus.SUCCESS -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthSuccess)
                    LocalAuthSuccess
                }
                LocalAuthStatus.FAILED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthFailed
                }
                LocalAuthStatus.ERROR_LOCKOUT -> {
                    // A lockout is logged with the same failed event as an ordinary failure.
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthErrorLockout
                }
                LocalAuthStatus.CANCELED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthCanceled)
                    LocalAuthCanceled
                }
            }
        }
    }

    internal fun localAuthStarted(callback: LocalAuthCallback) {
        requestId?.let { repo.localAuthStarted(it, callback) }
    }

    internal open fun localAuthExited() {
        // The flag is cleared even when no request id was ever stored.
        currentStatus.setInProgress(false)
        requestId?.let { repo.localAuthExited(it) }
    }

    internal open fun localAuthRetryClicked() {
        analytics.trackEvent(GASLocalAuthEvent.retryClicked)
    }

    internal open fun localAuthBackPressed(isLockedDown: Boolean) {
        analytics.trackEvent(
            GASLocalAuthEvent.backButtonClicked, mapOf("isLockDown" to isLockedDown)
        )
    }

    internal open fun reportCancelOnBiometricDialogMissing() {
        // Uses the same canceled event as the CANCELED status, with a dialog_missing attribute
        // that tells the two cases apart.
        analytics.trackEvent(
            GASLocalAuthEvent.localAuthCanceled, mapOf("dialog_missing" to true)
        )
    }
}
