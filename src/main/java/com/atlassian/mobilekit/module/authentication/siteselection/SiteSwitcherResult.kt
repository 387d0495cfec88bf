package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * The result of the site switcher: [SiteSelected], [AddSites] or [Cancelled].
 */
sealed class SiteSwitcherResult
