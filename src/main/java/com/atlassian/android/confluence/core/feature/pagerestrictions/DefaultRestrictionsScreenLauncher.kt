/*
 * Opens the restrictions screen through the full-page editor's navigation graph and passes the
 * draft key as an argument. It navigates only when the current destination defines the launch
 * action.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultRestrictionsScreenLauncher : RestrictionsScreenLauncher {

    override fun showRestrictionsScreen(activity: Activity, draftKey: String) {
        val args = bundleOf(
            RestrictionsArgs.DRAFT_PAGE_KEY to draftKey
        )

        val controller = Navigation.findNavController(activity, R.id.full_page_editor_nav_host_fragment)

        // Navigating with an action that the current destination lacks would throw, so in that
        // case a warning is logged and nothing happens.
        if (controller.currentDestination?.getAction(R.id.action_launch_restrictions_fragment) != null) {
            controller.navigate(R.id.action_launch_restrictions_fragment, args)
        } else {
            Sawyer.safe.w("NavigationExt", "Attempted to invoke an action that is not valid for the current destination")
        }
    }
}
