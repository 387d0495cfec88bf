package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

/**
 * Events in the site ready flow. Each call logs one event and returns nothing.
 */
interface SiteReadyAnalyticsTracker {
    /**
     * User clicked the siteReadyDeepLink
     */
    fun logSiteReadyDeepLinkClicked()
    /**
     *User sees a modal alert [SiteReadyPrompt] informing them
     * the current platform does not support the site ready flow
     */
    fun logSiteReadyNotSupportedAlertViewed()
    /**
     * User acknowledged [SiteReadyPrompt] modal alert
     */
    fun logSiteReadyNotSupportedAlertAcknowledged()
    /**
     *User sees a modal alert that there is already a logged in account
     */
    fun logLoggedInAccountExistAlertViewed()
    /**
     *user chose to ignore the [SiteReadyPrompt] flow if most cases they are already logged in
     */
    fun logIgnoreSiteReadyFlowAlertButtonClicked()
    /**
     *user chose to logout from the current account
     */
    fun logLogoutCurrentAccountButtonClicked()
}
