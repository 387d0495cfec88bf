/*
 * Opens the authentication library's site switcher for the signed-in account and the current site,
 * hosted from a fragment or an activity.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher

class DefaultConnieSiteSwitcher(
    private val authApi: AuthApi,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val site: Site
) : ConnieSiteSwitcher {

    override fun showSiteSwitcher(fragment: Fragment) {
        // The account's local id is read from the provider on each call. The site URL has all
        // trailing slashes stripped, so a URL ending in "/wiki//" is passed ending in "/wiki". The
        // switcher is shown through the fragment's parent fragment manager.
        authApi.getSiteSwitcher(
            SiteSwitcherLauncher.fromFragment(fragment),
            signedInAuthAccountProvider.get().localId,
            site.siteUrl.toString().trimEnd('/'),
            false
        ).show(fragment.parentFragmentManager)
    }

    override fun showSiteSwitcher(activity: AppCompatActivity) {
        // Takes the same arguments as the fragment variant, but the switcher is launched from and
        // shown in the activity itself.
        authApi.getSiteSwitcher(
            SiteSwitcherLauncher.fromActivity(activity),
            signedInAuthAccountProvider.get().localId,
            site.siteUrl.toString().trimEnd('/'),
            false
        ).show(activity)
    }
}
