/*
 * Hands a delegate to the fragment tagged "MobileKitAuthSiteSwitcherImpl" when it is present and
 * is a SiteSwitcherExtended; otherwise the call silently does nothing.
 */
package com.atlassian.mobilekit.module.authentication

import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

class SiteSwitcherDelegateConnector {
    companion object {

        @JvmStatic
        fun connectIfRequired(activity: AppCompatActivity, delegate: SiteSwitcherDelegate) {
            (activity.supportFragmentManager.findFragmentByTag("MobileKitAuthSiteSwitcherImpl") as? SiteSwitcherExtended)?.attachDelegate(delegate)
        }
    }
}
