/*
 * Lets the presenter push either a site list or an empty state to the switcher UI.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

interface SiteSwitcherView : Presenter.MvpView {

    fun noSitesAvailable()
    fun setSiteDisplayData(list: List<AuthSiteViewModel>)
}
