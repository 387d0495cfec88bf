/*
 * For throwables that count as logout errors, starts an authentication-error logout and then
 * reports the error as handled with its code. The logout uses the unauthorized message and a
 * source derived from the throwable. Every other throwable gives null.
 */
package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.toAuthenticationErrorSource
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

class LogoutErrorHandler(private val maybeLogoutUseCase: LogoutUseCase) : ComponentErrorHandler {
    override fun processError(throwable: Throwable, tag: String): ErrorDetails? = when {
        throwable.isLogoutError() -> {
            // The logout runs as a side effect inside processError, before Handled is returned.
            logout(throwable)
            ErrorDetails.Handled(throwable.getErrorCode())
        }
        else -> null
    }

    /**
     * The throwable is converted into the logout's error source, so the logout knows which kind of
     * failure triggered it.
     */
    private fun logout(throwable: Throwable) {
        maybeLogoutUseCase.execute(
            UserLogoutType.AuthenticationError(
                message = R.string.error_unauthorized,
                source = throwable.toAuthenticationErrorSource()
            )
        )
    }
}
