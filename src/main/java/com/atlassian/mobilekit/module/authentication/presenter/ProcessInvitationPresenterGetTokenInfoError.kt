/*
 * Used as onErrorResumeNext in getTokenInfo to remap token-info request errors.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import rx.Single
import rx.functions.Func1

internal object ProcessInvitationPresenterGetTokenInfoError : Func1<Throwable, Single<out TokenInfoResponse>> {
    override fun call(effectError: Throwable?): Single<out TokenInfoResponse> =
        if (effectError is ValidationError && effectError.errorType == ValidationError.Type.BAD_REQUEST) {
            Single.error(AuthInviteException("Bad TokenInfo Request"))
        } else {
            Single.error(effectError)
        }
}
