/*
 * Closes scopes of other sites in a blocking call; when callers omit logoutType, it defaults to
 * UserSwitch.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

/**
 * Closes other sites android scopes.
 */
interface CloseOtherSiteAndroidUsersUseCase {
    fun executeBlocking(
        currentAccountId: String,
        currentCloudId: String,
        logoutType: UserLogoutType = UserLogoutType.UserSwitch
    )
}
