package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import rx.Scheduler

/**
 * Log tag; private, so visible only within this file.
 */
private const val TAG = "AuthSitesRefresherImpl"

/**
 * Refreshes the sites of every signed-in account on the io scheduler. Results land in the auth
 * store, so nothing is reported back to the caller; failures are only logged.
 */
class AuthSitesRefresherImpl(
    private val auth: MobileKitAuth,
    private val authInternal: AuthInternalApi,
    private val ioScheduler: Scheduler
) : AuthSiteRefresher {

    override fun refreshSites() {
        auth.signedInAuthAccounts
            .take(1)
            .subscribeOn(ioScheduler)
            .subscribe(
                { accounts -> accounts.keys.forEach { refreshSitesForAccount(it) } },
                { error -> Sawyer.safe.e(TAG, error, "Could not read the signed in accounts") }
            )
    }

    private fun refreshSitesForAccount(localAccountId: String) {
        authInternal.refreshSitesForLoggedInAccount(localAccountId)
            .subscribeOn(ioScheduler)
            .subscribe(
                { },
                { error -> Sawyer.safe.e(TAG, error, "Could not refresh the sites of account %s", localAccountId) }
            )
    }
}
