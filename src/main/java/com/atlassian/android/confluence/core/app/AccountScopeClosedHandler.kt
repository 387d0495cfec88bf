/*
 * Handles the account scope closing by clearing state: a user-requested site switch clears site
 * state, and any other reason except a conflict logs the user out.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutUseCase
import com.atlassian.android.confluence.core.common.internal.site.SiteCleanupUseCase
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

class AccountScopeClosedHandler @Inject constructor(
    private val accountLogoutUseCase: AccountLogoutUseCase,
    private val siteCleanupUseCase: SiteCleanupUseCase,
) {
    fun <R> onClose(reason: CloseReason<out R>) {
        if (reason == CloseReason.Conflict) return

        // Every non-conflict reason that is not a site switch takes the logout branch, including
        // reasons this class never names.
        if (reason.isSiteSwitch()) {
            Sawyer.safe.recordBreadcrumb("Cleaning up site state after switch")
            siteCleanupUseCase.execute()
        } else {
            Sawyer.safe.recordBreadcrumb("Cleaning up account state after logout")
            accountLogoutUseCase.execute()
        }
    }
}
