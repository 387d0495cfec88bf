/*
 * Opens the space-create screen from home by switching to the tree tab first. It then queues a
 * block on the home nav controller that follows the space-create action only if the current
 * destination defines it, and logs a warning otherwise.
 */
package com.atlassian.android.confluence.core.feature.spaces

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultSpaceCreateNavigator(
    private val homeScreenDisplayStateUpdater: HomeScreenDisplayStateUpdater,
    private val navControllerHandler: HomeNavControllerHandler
) : SpaceCreateNavigator {
    override fun navigateToSpaceCreate() {
        homeScreenDisplayStateUpdater.switchTabTo(HomeTabs.TREE)
        // The action check runs inside the submitted block, so it sees whatever destination is
        // current when the block runs.
        navControllerHandler.submit { navController ->
            when {
                // Navigating by an action the current destination lacks makes the navigation
                // library throw, so the action is checked first.
                navController.currentDestination?.getAction(R.id.action_start_space_create) != null -> {
                    navController.navigate(R.id.action_start_space_create, null)
                }
                else -> Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }
    }
}
