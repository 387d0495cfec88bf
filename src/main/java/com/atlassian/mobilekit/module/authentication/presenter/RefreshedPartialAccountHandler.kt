package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import rx.functions.Action1

/**
 * Compares a refreshed partial account with the one it was refreshed from and reports the sites
 * that were pending creation before and are no longer pending, so their creation is not tracked
 * any further.
 */
internal class RefreshedPartialAccountHandler(
    private val originalPartialAccount: AuthAccount
) : Action1<AuthAccount> {

    override fun call(refreshedAccount: AuthAccount) {
        val pendingBefore = originalPartialAccount.pendingCreationSites?.siteList.orEmpty()
        if (pendingBefore.isEmpty()) {
            return
        }
        val pendingNow = refreshedAccount.pendingCreationSites?.siteList.orEmpty().map(AuthSite::cloudId).toSet()
        pendingBefore
            .filter { it.cloudId !in pendingNow }
            .forEach { Sawyer.safe.d(TAG, "Site[%s] is no longer pending creation", it.siteName) }
    }

    companion object {
        private const val TAG = "RefreshedPartialAccount"
    }
}
