/*
 * Builds a site-switcher delegate bound to a given activity.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import android.app.Activity

interface SiteSwitcherDelegateFactory {
    fun getSiteSwitcherDelegate(activity: Activity): SiteSwitcherDelegate
}
