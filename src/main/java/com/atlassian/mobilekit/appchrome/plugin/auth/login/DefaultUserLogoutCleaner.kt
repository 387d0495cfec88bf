/*
 * Logs the scoped user out of the auth service when the scope closes with a Result; any other
 * close reason does nothing. The injected local account id ties each cleaner to exactly one
 * account.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.AuthApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DefaultUserLogoutCleaner(
    @LocalAccountId
    private val localAccountId: String,
    private val authApi: AuthApi
) : Cleaner<CloseReason<UserLogoutType>> {

    override fun clean(result: CloseReason<UserLogoutType>) {
        if (result is CloseReason.Result) {
            // Launched on GlobalScope so clean returns at once, while the coroutine blocks until
            // the logout value arrives.
            GlobalScope.launch {
                authApi.logout(localAccountId)
                    .toBlocking()
                    .value()
            }
        }
    }
}
