/*
 * View callbacks for invitation processing: one starts the OAuth step for an invitation URI, and
 * the others report whether processing finished, was canceled, failed, or hit an existing account.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface ProcessInvitationMVPView : AuthMvpView {

    fun startInvitationProcessingForOAuth(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment, invitationUri: Uri)

    fun invitationFailedWithAccountExists(accountLocalId: String, accountRemoteId: String)

    fun invitationProcessingFailed()

    fun invitationProcessCanceled()

    fun finishInvitationProcess(accountRemoteId: String)
}
