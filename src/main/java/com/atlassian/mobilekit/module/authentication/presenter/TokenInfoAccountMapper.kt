package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import rx.functions.Func1

/**
 * Maps the token info of a verify-email link to the stored account of the same user. The third
 * value is true when the token info names no user.
 */
internal class TokenInfoAccountMapper(
    private val presenter: ProcessVerifyEmailPresenter,
    private val verifyEmail: AuthVerifyEmail
) : Func1<TokenInfoResponse, Triple<AuthAccount?, AuthVerifyEmail, Boolean>> {

    override fun call(tokenInfo: TokenInfoResponse): Triple<AuthAccount?, AuthVerifyEmail, Boolean> {
        val userId = tokenInfo.userId
        if (userId.isNullOrEmpty()) {
            return Triple(null, verifyEmail, true)
        }
        return Triple(presenter.authInternal.getAccountWithRemoteId(userId), verifyEmail, false)
    }
}
