/*
 * Callbacks through which SignupActivityPresenter drives the signup screen: opening the OAuth
 * signup view, then ending in failure, cancellation or success. Failure and cancellation each have
 * a separate outcome for use after a partial account exists.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface SignupActivityMvpView : AbsSignupMvpView {

    fun signupFailed()

    fun signupFailedPostPartialAccountCreation()

    fun signupCanceled()

    fun signupCanceledPostPartialAccountCreation()

    fun finishSignup(accountRemoteId: String)

    fun showSignupWithOAuthView(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment)
}
