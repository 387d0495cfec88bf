package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.functions.Func1

/**
 * Maps a partial account whose sites were just refreshed: with an available site it can complete
 * the signup, without one it still needs a site.
 */
internal class ReturnValueMapper(
    private val presenter: ProcessVerifyEmailPresenter,
    private val verifyEmail: AuthVerifyEmail
) : Func1<AuthAccount, Pair<MatchedAccount, AuthVerifyEmail>> {

    override fun call(account: AuthAccount): Pair<MatchedAccount, AuthVerifyEmail> {
        presenter.updateAnalytics(eventPropertiesForAnalytics(account.accountType))
        val matchedAccount = if (account.hasAvailableSites()) {
            MatchedAccount.PartialWithSitesAndToken(account)
        } else {
            MatchedAccount.Partial(account)
        }
        return Pair(matchedAccount, verifyEmail)
    }
}
