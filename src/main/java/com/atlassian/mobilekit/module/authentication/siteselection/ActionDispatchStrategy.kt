/*
 * Parcelable strategy that builds a site-switcher delegate bound to a given fragment.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable
import androidx.fragment.app.Fragment

interface ActionDispatchStrategy : Parcelable {
    fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate
}
