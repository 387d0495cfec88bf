/*
 * Shows a one-time snackbar confirming a site switch when the launching intent names the new site,
 * and keeps a flag in the saved-state registry so the message is not shown again after the owner
 * is recreated. handleIntent first consumes the restored flag, then registers it again so the next
 * save still carries it. Only an intent that is not yet processed and has the site-name extra
 * triggers the snackbar.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher

import android.content.Intent
import android.view.View
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.atlassian.android.confluence.core.feature.account.R
import com.google.android.material.snackbar.Snackbar

class DefaultSiteSwitchUiDelegate : SiteSwitchUiDelegate {
    /**
     * Set to true once the snackbar has been shown or a restored flag says so.
     */
    private var isSiteSwitcherIntentProcessed = false

    override fun handleIntent(intent: Intent, rootView: View, owner: SavedStateRegistryOwner) {
        val savedState: SavedStateRegistry = owner.savedStateRegistry

        // Null on a first launch counts as not processed; a restored value can be consumed only
        // once, which is why both branches register the flag again.
        isSiteSwitcherIntentProcessed =
            savedState.consumeBoolean(IS_SITE_SWITCHER_INTENT_PROCESSED_KEY) ?: false

        if (isSiteSwitcherIntentProcessed) {
            savedState.registerBoolean(IS_SITE_SWITCHER_INTENT_PROCESSED_KEY, true)
        } else {
            val switchedSiteName = intent.getStringExtra(SITE_SWITCHER_SITE_NAME_EXTRA)

            // An intent without the extra leaves the flag false and registers nothing.
            if (switchedSiteName != null) {
                processSiteSwitcherIntent(rootView, switchedSiteName)
                isSiteSwitcherIntentProcessed = true
                savedState.registerBoolean(IS_SITE_SWITCHER_INTENT_PROCESSED_KEY, true)
            }
        }
    }

    private fun processSiteSwitcherIntent(rootView: View, switchedSiteName: String) {
        // The resource is used as a format pattern whose placeholder receives the site name.
        val appendedSuccessMessage = rootView.context.getString(R.string.site_switcher_success)
        val successMessage = String.format(appendedSuccessMessage, switchedSiteName)
        rootView
            .makeSiteSwitchSnackbar(successMessage, Snackbar.LENGTH_LONG)
            .show()
    }

    companion object {
        const val SITE_SWITCHER_SITE_NAME_EXTRA = "SiteSwitcherSiteNameExtra"
        /**
         * Serves as both the registry key and the key inside the saved bundle.
         */
        const val IS_SITE_SWITCHER_INTENT_PROCESSED_KEY = "HomeActivity.isSiteSwitcherIntentProcessed"
    }
}
