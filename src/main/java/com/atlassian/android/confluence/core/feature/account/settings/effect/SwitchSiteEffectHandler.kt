/*
 * Handles a site switch by comparing the selected site's cloudId with the site this handler was
 * built with. When they differ, it makes the new site the login state's current site and refreshes
 * the home view.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager

class SwitchSiteEffectHandler(
    private val loginStateManager: LoginStateManager,
    private val currentSite: Site,
    private val homeRefresher: HomeRefresher
) : EffectHandler<SettingsEffect.SwitchSite, SettingsEvent> {

    override suspend fun handle(effect: SettingsEffect.SwitchSite): SettingsEvent {
        val newSite = effect.siteSelection.authSite

        // A matching cloudId changes nothing and returns SwitchSiteIgnored.
        return if (newSite.cloudId == currentSite.cloudId) {
            SettingsEvent.SwitchSiteIgnored
        } else {
            loginStateManager.currentSite = newSite
            // A null site name is passed on as an empty string.
            homeRefresher.refreshHomeView(newSite.siteName.orEmpty())
            SettingsEvent.SiteSwitched
        }
    }
}
