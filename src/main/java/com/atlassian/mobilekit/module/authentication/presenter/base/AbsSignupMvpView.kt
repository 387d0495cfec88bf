/*
 * Extends the auth view contract with the outcomes a signup screen must handle: an account that
 * already exists, or a hand-off to site creation or joinable sites.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

interface AbsSignupMvpView : AuthMvpView {

    fun signupFailedWithAccountExists(accountLocalId: String, accountRemoteId: String)

    fun startSiteCreation(targetAccountLocalId: String, profile: AuthAccountProfile, authDomain: DomainEntry)

    fun startJoinableSites(accountLocalId: String, profile: AuthAccountProfile, authDomain: DomainEntry)
}
