/*
 * Value pairing an account remote id with a site; data-class equality compares both fields.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

data class SiteTrackingSubscription(val accountRemoteId: String, val authSite: AuthSite)
