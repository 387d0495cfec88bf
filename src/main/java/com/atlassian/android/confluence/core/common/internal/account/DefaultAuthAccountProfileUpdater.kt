/*
 * Refreshes the signed-in account's profile through AuthApi in the background and handles any
 * failure. The public updateProfile launches a coroutine in the user scope, which calls the
 * private suspending updateProfile. That method turns the subscription returned by
 * authApi.updateProfile into a suspension that resumes with the AuthAccount or with the error. A
 * wrong-credentials TokenError logs the user out with an unauthorized message, network errors are
 * ignored, and any other failure is reported through Sawyer.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.core.common.R
import com.atlassian.android.confluence.core.common.error.auth.AuthenticationErrorSource
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Updates the [AuthAccount] profile with latest data
 */
class DefaultAuthAccountProfileUpdater(
    private val authApi: AuthApi,
    @LocalAccountId private val localAccountId: String,
    private val logoutUseCase: LogoutUseCase,
    @User private val userScope: CoroutineScope
) : AuthAccountProfileUpdater {
    override fun updateProfile() {
        userScope.launch {
            // The returned AuthAccount is discarded; only a failure leads to further action.
            kotlin.runCatching { updateProfile(localAccountId) }
                .onFailure {
                    // Cancellation has to reach the coroutine instead of being handled here
                    if (it is CancellationException) throw it
                    // Only WRONG_CREDENTIALS ends the session; other TokenError types go to the
                    // logging branch unless isNetworkError is true for them.
                    if (it is TokenError && it.errorType == TokenError.Type.WRONG_CREDENTIALS) {
                        logoutUseCase.execute(
                            UserLogoutType.AuthenticationError(
                                R.string.error_unauthorized,
                                AuthenticationErrorSource.UnknownAuthenticationError
                            )
                        )
                    } else if (!it.isNetworkError()) {
                        Sawyer.unsafe.wtf(
                            "AuthAccountProfileUpdater",
                            it,
                            "error while updating profile"
                        )
                    }
                }
        }
    }

    private suspend fun updateProfile(localId: String): AuthAccount = suspendCancellableCoroutine { cont ->
        val subscription = authApi.updateProfile(localId).subscribe(
            { values -> cont.resume(values) },
            { error -> cont.resumeWithException(error) }
        )

        // When the waiting coroutine is cancelled, the subscription is released so it does not
        // outlive its caller.
        cont.invokeOnCancellation {
            subscription.unsubscribe()
        }
    }
}
