package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

/**
 * This represents a selection produced by the site switcher UX.
 */
data class AuthSiteSelection(val authSite: AuthSite, val selectedAccountId: String)
