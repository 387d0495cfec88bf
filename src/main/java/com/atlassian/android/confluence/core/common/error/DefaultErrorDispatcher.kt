/*
 * Carries out an ErrorAction by choosing between a forced logout and the ordinary snackbar, report
 * and log steps. The logout flag wins outright: when it is set, the other three flags are ignored,
 * so an action with every flag set only logs the user out. Otherwise each enabled step runs on its
 * own, in the order snackbar, report, log. The logout path first records a forced-logout
 * operational event through the unauthenticated tracker, then runs the logout use case with an
 * authentication-error type built from the throwable.
 */
package com.atlassian.android.confluence.core.common.error

import android.view.View
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.extension.toAuthenticationErrorSource
import com.atlassian.android.confluence.core.common.internal.account.analytics.LogoutAction
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultErrorDispatcher(
    private val messageDelegate: MessageDelegate,
    private val maybeLogoutUseCase: LogoutUseCase,
    @Unauthenticated private val anonymousConnieUserTracker: ConnieUserTracker
) : ErrorDispatcher {

    override var targetV by Weak<View?>(null)

    // region Error Handling

    override fun dispatchError(errorAction: ErrorAction) {
        when {
            errorAction.logout -> logout(errorAction.t)
            else -> {
                if (errorAction.snackbar) snackbar(errorAction.t)
                if (errorAction.report) report(errorAction.t)
                if (errorAction.log) log(errorAction)
            }
        }
    }

    private fun logout(throwable: Throwable) {
        trackForcedLogout()
        maybeLogoutUseCase.execute(
            UserLogoutType.AuthenticationError(
                message = R.string.error_unauthorized,
                source = throwable.toAuthenticationErrorSource()
            )
        )
    }

    private fun snackbar(throwable: Throwable) {
        showSnackbarMessage(messageDelegate, throwable)
    }

    private fun report(t: Throwable) {
        reportNonFatalError(t)
    }

    private fun log(errorAction: ErrorAction) {
        // Uses the tag and priority carried by the action. These stay at the ErrorAction companion
        // defaults unless a log builder replaced them; the message text is fixed.
        Sawyer.unsafe.log(errorAction.logTag,
            errorAction.logPriority,
            errorAction.t,
            "Error! :o")
    }

    private fun trackForcedLogout() {
        anonymousConnieUserTracker.logOperational(screenEvent = Screen.Unknown,
            operationalEvent = LogoutAction.ForceLogoutAction)
    }

    // endregion
}
