/*
 * Callbacks through which SiteCreationActivityPresenter drives the site creation screen: showing
 * the form, reflecting site-name validation, showing progress tracking, then ending with a created
 * site, a failure, a cancellation or abandoned tracking.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

interface SiteCreationActivityMVPView : AuthMvpView {

    fun showSiteCreationScreen(provisioningDomain: String, productName: String, softwareName: String?)

    fun showSiteValidationInProgressState()

    fun showSiteValidationIdleState()

    fun showSiteNameAvailableState(siteName: String)

    fun showSiteNameValidationError(validationError: SiteNameValidationError)

    fun showSiteCreationTrackingUI(progressUrl: String)

    fun completeSiteCreation(authSite: AuthSite)

    fun siteCreationFailed()

    fun siteCreationProcessCanceled()

    fun siteCreationTrackingAbandoned()
}
