/*
 * Records, for the injected account, the UserLogoutType carried by a CloseReason.Result; any other
 * CloseReason variant changes nothing.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

class DefaultCurrentUserLogoutCleaner(
    private val loginStateManager: LoginStateManager,
    @LocalAccountId private val localAccountId: String
) : Cleaner<CloseReason<out UserLogoutType>> {
    override fun clean(result: CloseReason<out UserLogoutType>) {
        // Only Result carries a value, and the smart cast makes result.value available here.
        if (result is CloseReason.Result) {
            loginStateManager.setUserLogoutType(localAccountId, result.value)
        }
    }
}
