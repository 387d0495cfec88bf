/*
 * Pairs an AuthSite with an account id and a settable badge count that starts at 0.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

class AuthSiteLinkedData(val accountLocalId: String, val authSite: AuthSite) {
    var badgeCount: Int = 0
}
