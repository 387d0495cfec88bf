package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * A site has been selected.
 */
data class SiteSelected(val authSiteSelection: AuthSiteSelection) : SiteSwitcherResult()
