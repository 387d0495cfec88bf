package com.atlassian.android.confluence.core.common.internal.account.provider

/**
 * The default implementation of [AccountMatcher], satisfied when the given account id
 * equals the desired [accountId].
 *
 * @param accountId The account id value that should be used to match the account
 */
class DefaultAccountMatcher(private val accountId: String?) : AccountMatcher {

    /**
     * A null accountId never matches, since t cannot be null.
     */
    override fun apply(t: String): Boolean {
        return t == accountId
    }
}
