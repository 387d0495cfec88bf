/*
 * Reports one analytics event counting the signed-in accounts by type. report takes the first
 * emitted account map from the auth observable on the IO scheduler, splits its accounts into OAuth
 * and session groups, and sends both counts and both ID lists as event attributes; failures in the
 * stream are only logged.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import rx.Observable
import rx.schedulers.Schedulers

internal open class AccountStatsReporter(
    private val authInternalObservable: Observable<AuthInternal>,
    private val authAnalytics: AuthAnalytics
) {

    open fun report() {
        trackEvent()
    }

    private fun trackEvent() {
        // Counters and lists are local to each call, so every report starts from zero while the
        // subscriber closure mutates them.
        var numberOfAuthAccounts = 0
        var numberOfSessionAccounts = 0
        val listOfSessionAccountIds: ArrayList<String> = ArrayList()
        val listOfOAuthAccountIds: ArrayList<String> = ArrayList()
        authInternalObservable
            .flatMap { authInternal -> authInternal.signedInAuthAccounts }
            .take(1)
            .map { accounts -> accounts.values }
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleSubscriber<Collection<AuthAccount>>() {
                override fun onNext(t: Collection<AuthAccount>) {
                    // With no signed-in accounts, no event is sent at all.
                    if (t.isEmpty()) return
                    t.forEach { acc ->
                        if (acc.accountType == AuthAccountType.OAUTH) {
                            // Any account type other than OAUTH is counted as a session account;
                            // for example, two OAUTH accounts and one other give
                            // oauth_accounts_count 2 and session_accounts_count 1.
                            numberOfAuthAccounts++
                            listOfOAuthAccountIds.add(acc.remoteId!!)
                        } else {
                            numberOfSessionAccounts++
                            listOfSessionAccountIds.add(acc.remoteId!!)
                        }
                    }
                    // linkedMapOf keeps the attributes in insertion order.
                    val eventAttributes =
                        linkedMapOf<String, Any>(
                            SESSION_ACCOUNTS_COUNT to numberOfSessionAccounts,
                            OAUTH_ACCOUNTS_COUNT to numberOfAuthAccounts,
                            SESSION_ACCOUNTS_IDS to listOfSessionAccountIds,
                            OAUTH_ACCOUNTS_IDS to listOfOAuthAccountIds
                        )
                    authAnalytics.trackPlatformEvent(GASAuthEvents.accountStatsEvent, eventAttributes)
                }

                override fun onError(e: Throwable) {
                    Sawyer.safe.e(TAG, e, "Error in tracking AccountStats event")
                }
            })
    }

    /**
     * Attribute keys sent with the account stats event, plus the log tag.
     */
    companion object {
        const val TAG = "AccountStatsReporter"
        const val SESSION_ACCOUNTS_COUNT = "session_accounts_count"
        const val OAUTH_ACCOUNTS_COUNT = "oauth_accounts_count"
        const val SESSION_ACCOUNTS_IDS = "session_accounts_ids"
        const val OAUTH_ACCOUNTS_IDS = "oauth_accounts_ids"
    }
}
