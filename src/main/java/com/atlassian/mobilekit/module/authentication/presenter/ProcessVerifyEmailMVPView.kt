/*
 * Callbacks through which a presenter drives email verification: start OAuth processing of the
 * verification link, then report failure, cancellation or the finished account's remote id.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface ProcessVerifyEmailMVPView : AbsSignupMvpView {

    fun startVerifyEmailProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, verifyEmailUri: Uri)

    fun signupFailed()

    fun signupCanceled()

    fun finishSignup(accountRemoteId: String)
}
