/*
 * Turns biometric prompt outcomes for one local-auth request into LocalAuthResult values offered
 * to the messenger. Analytics is injected by the dependency container during construction, so it
 * is set before any callback runs. Lockouts and other errors are also tracked as analytics events,
 * but cancellations are not. After destroy, restarts are ignored and the request id stays fixed.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthResult
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import javax.inject.Inject

class LocalAuthCallback(
    requestId: String,
    private val messenger: LocalAuthMessenger
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Replaced only by restartIfPossible; it prefixes every log line so each message can be tied
     * to the request currently being served.
     */
    internal var requestId: String = requestId
        private set

    private var isDestroyed: Boolean = false

    @Inject
    internal lateinit var analytics: LocalAuthAnalytics

    init {
        LocalAuthDependencyContainer.component.inject(this)
    }

    override fun onAuthenticationError(errorCode: Int, errorInfo: CharSequence) {
        super.onAuthenticationError(errorCode, errorInfo)
        Sawyer.unsafe.d(TAG, "$requestId AuthenticationError $errorCode , $errorInfo")

        when (errorCode) {
            // System cancels, user cancels and the negative button all map to the single canceled
            // result.
            BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                // cancelled
                messenger.offerResult(LocalAuthResult.RESULT_AUTHENTICATION_CANCELED)
            }

            BiometricPrompt.ERROR_LOCKOUT -> {
                // locked out
                messenger.offerResult(LocalAuthResult.RESULT_AUTHENTICATION_ERROR_LOCKOUT)
                sendLocalAuthFailedEvent(errorCode, errorInfo)
            }
            else -> {
                // failed
                messenger.offerResult(LocalAuthResult.RESULT_AUTHENTICATION_FAILED)
                sendLocalAuthFailedEvent(errorCode, errorInfo)
            }
        }
    }

    /**
     * Called for one unrecognised attempt while the prompt stays open, so it only logs; the final
     * outcome arrives later through the error or success callback.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        Sawyer.unsafe.d(TAG, "$requestId onAuthenticationFailed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        Sawyer.safe.d(TAG, "$requestId onAuthenticationSucceeded")
        // succeeded
        messenger.offerResult(LocalAuthResult.RESULT_AUTHENTICATION_SUCCESS)
    }

    /**
     * The flag keeps the messenger from being destroyed twice; later calls only set the flag
     * again.
     */
    fun destroy() {
        if (!isDestroyed) {
            messenger.destroy()
        }
        isDestroyed = true
    }

    fun restartIfPossible(newRequestId: String) {
        if (!isDestroyed) {
            requestId = newRequestId
            messenger.restartIfPossible(newRequestId)
        }
    }

    private fun sendLocalAuthFailedEvent(errorCode: Int, errorInfo: CharSequence) {
        val eventAttrs = mapOf("error_code" to errorCode) + ("error_str" to errorInfo)
        analytics.trackEvent(GASLocalAuthEvent.localAuthError, eventAttrs)
    }

    companion object {
        const val TAG = "LocalAuthCallback"
    }
}
