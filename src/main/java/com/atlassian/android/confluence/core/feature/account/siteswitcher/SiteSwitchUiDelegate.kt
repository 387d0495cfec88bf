/*
 * Contract for reacting to a launching intent about a site switch, using the root view for UI and
 * the owner's saved-state registry.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher

import android.content.Intent
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

interface SiteSwitchUiDelegate {
    fun handleIntent(intent: Intent, rootView: View, owner: SavedStateRegistryOwner)
}
