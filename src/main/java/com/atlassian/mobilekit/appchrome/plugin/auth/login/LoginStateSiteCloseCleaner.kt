/*
 * Forwards a site scope's close type to the LoginStateManager, keyed by the injected cloud id.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.android.confluence.scopes.CloudId
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType

class LoginStateSiteCloseCleaner(
    private val loginStateManager: LoginStateManager,
    @CloudId
    private val cloudId: String
) : Cleaner<CloseReason<SiteCloseType>> {

    override fun clean(result: CloseReason<SiteCloseType>) {
        // Only a Result close carries a SiteCloseType value; any other close reason leaves login
        // state untouched.
        if (result is CloseReason.Result) {
            loginStateManager.setSiteCloseType(cloudId, result.value)
        }
    }
}
