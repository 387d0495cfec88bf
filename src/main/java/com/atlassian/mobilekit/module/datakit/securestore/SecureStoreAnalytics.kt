/*
 * Turns secure store Events into operational analytics events. Each event is logged as the action
 * "encrypted" or "decrypted" on "secureStore", with a result attribute of success or failure.
 * Failures also carry the error's class name and the string form of its cause.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.security.CipherWrongStateError
import com.atlassian.mobilekit.module.datakit.security.IOError
import com.atlassian.mobilekit.module.datakit.security.SecurityExceptionError

internal class SecureStoreAnalytics(private var context: AnalyticsContextProvider) {
    /**
     * The when covers all four Event subtypes, so a new subtype needs its own branch here before
     * it can be logged.
     */
    fun log(event: Event) {
        when (event) {
            is Event.DecryptError -> logErrorEvent("decrypted", event.result)
            is Event.EncryptError -> logErrorEvent("encrypted", event.result)
            is Event.EncryptSuccess -> logSuccessEvent("encrypted")
            is Event.DecryptSuccess -> logSuccessEvent("decrypted")
        }
    }

    private fun logSuccessEvent(status: String) {
        context.operationalContext()
            .action(status, "secureStore")
            .setAttributes(
                mapOf(
                    "result" to "success"
                )
            ).log()
    }

    private fun logErrorEvent(status: String, error: Result.Error) {
        // Known error subclasses map to fixed names, and any other Result.Error is reported as
        // plain "Error".
        val errorText: String = when(error) {
            is SecurityExceptionError -> "SecurityExceptionError"
            is CipherWrongStateError -> "CipherWrongStateError"
            is IOError -> "IOError"
            else -> "Error"
        }
        // Do not log other info like clear text, secret key, iv, etc
        context.operationalContext()
            .action(status, "secureStore")
            .setAttributes(
                mapOf(
                    "result" to "failure",
                    "error"  to errorText,
                    "cause"  to error.cause.toString(),
                )
            ).log()
    }
}
