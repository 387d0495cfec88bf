package com.atlassian.mobilekit.module.authentication.siteselection

import java.util.ArrayList

/**
 * Implementing this interface allows you to be notified of the result returned from the site switcher.
 */
interface SiteSwitcherDelegate {
    /**
     * The callback that is delivered once the site switcher result is available.
     */
    fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult)

    /**
     * Receives a list of [AuthSiteLinkedData] whose badgeCount can be set by the delegate.
     */
    fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>)
}
