/*
 * View contract on top of AuthMvpView covering the site list, join progress, the reverify consent
 * and reverify steps, and the ends of the flow. showJoinableSitesScreen needs a non-null
 * ArrayList, while launchSiteCreationScreen accepts null and updateJoinableSites takes any List.
 * showReverifyUI is handed the API, user id and environment it needs.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface JoinableSitesMVPView : AuthMvpView {

    fun showJoinableSitesScreen(joinableSites: ArrayList<JoinableSiteParcelable>)

    fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?)

    fun updateJoinableSites(joinableSites: List<JoinableSiteParcelable>)

    fun showSiteJoininingProgressUI()

    fun showReverifyConsent()

    fun showReverifyUI(authTokenModuleApi: AuthTokenModuleApi, userId: String, authEnvironment: AuthEnvironment)

    fun cancelJoinableSites()

    fun joinableSitesFailed()

    fun completeSiteJoining(authSite: AuthSite)

    fun siteJoiningFailed()

    fun siteJoiningCanceled()

    fun siteJoiningTrackingAbandoned()

    fun siteJoiningFailedWithPersistenceFailed()
}
