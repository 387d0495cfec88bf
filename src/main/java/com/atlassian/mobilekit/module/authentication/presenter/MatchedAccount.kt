/*
 * Outcome of matching an account: no match, two kinds of partial match, or a complete match, each
 * match carrying the matched AuthAccount.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

sealed class MatchedAccount {
    object None : MatchedAccount()

    data class Partial(val account: AuthAccount) : MatchedAccount()

    data class PartialWithSitesAndToken(val account: AuthAccount) : MatchedAccount()

    data class Complete(val account: AuthAccount) : MatchedAccount()
}
