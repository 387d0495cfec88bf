/*
 * Declares a way to open the site switcher from either a fragment or an activity.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface ConnieSiteSwitcher {
    fun showSiteSwitcher(fragment: Fragment)
    fun showSiteSwitcher(activity: AppCompatActivity)
}
