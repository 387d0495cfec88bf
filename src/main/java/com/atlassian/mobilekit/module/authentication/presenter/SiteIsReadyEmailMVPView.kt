/*
 * Callbacks the site-is-ready presenter gives its screen: an existing account, a successful
 * verification with its remote id, or termination.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface SiteIsReadyEmailMVPView : AuthMvpView {

    fun accountAlreadyExists(authAccount: AuthAccount)

    fun siteCreationEmailVerificationSuccessful(remoteId: String)

    fun siteCreationEmailVerificationTerminated()
}
