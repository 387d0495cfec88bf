/*
 * Extends SiteSwitcher with attaching a SiteSwitcherDelegate, plus an internal tag constant.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

interface SiteSwitcherExtended : SiteSwitcher {
    fun attachDelegate(refDelegate: SiteSwitcherDelegate)

    companion object {
        internal const val TAG = "MobileKitAuthSiteSwitcherImpl"
    }
}
