/*
 * Logs an operational analytics event when the site config turns on the new page viewing
 * experience while FabricPrefs says the user has not toggled the fabric renderer switch. Both
 * flags are read on every call, and nothing stops repeat calls from logging the event again.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs

class EngageKitFabricRendererTrigger(
    private val siteConfig: SiteConfig,
    private val fabricPrefs: FabricPrefs,
    private val tracker: ConnieUserTracker
) {
    fun maybeTriggerEngageKit() {
        val toggleNewPageViewingExperience = siteConfig.toggleNewPageViewingExperience
        val fabricRendererNotToggled: Boolean = !fabricPrefs.hasUserToggledFabricRendererSwitch

        if (toggleNewPageViewingExperience && fabricRendererNotToggled) {
            tracker.logOperational(Screen.Unknown, FabricRendererEnabledWithoutUserInput)
        }
    }
}
