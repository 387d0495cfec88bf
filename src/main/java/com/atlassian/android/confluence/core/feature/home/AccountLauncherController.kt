/*
 * Puts the account entry on the home toolbar: a default avatar shows at once, a tap navigates
 * through the account action, and a coroutine in the given scope then swaps in the loaded avatar.
 */
package com.atlassian.android.confluence.core.feature.home

import android.content.Context

import androidx.navigation.NavController

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.arch.navigation.navigateIfActionValid
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountLauncherController(
    private val context: Context,
    private val userAvatarProvider: UserAvatarProvider
) {

    /**
     * Resolved to whole pixels once at construction and passed as the requested avatar size.
     */
    private val heightWidthAsInt =
        context.resources.getDimensionPixelSize(R.dimen.toolbar_avatar_navigation_icon_height_width)

    fun init(
        homeToolbarView: HomeContract.IHomeView.IHomeToolbarView,
        scope: CoroutineScope,
        navController: NavController
    ) {
        homeToolbarView.addNavigationIcon(
            userAvatarProvider.getDefaultAvatar(),
            context.getString(R.string.account)
        ) {
            navController.navigateIfActionValid(R.id.action_launch_account)
        }

        scope.launch {
            val avatar = userAvatarProvider.getAvatar(heightWidthAsInt)
            // If no avatar comes back, the default icon set earlier stays in place.
            avatar?.let { homeToolbarView.updateNavigationIcon(it) }
        }
    }
}
