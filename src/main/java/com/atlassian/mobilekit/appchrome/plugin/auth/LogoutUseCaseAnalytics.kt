/*
 * Contract for reporting a logout, given its reason and the kind of account that was signed in.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType

interface LogoutUseCaseAnalytics {

    fun trackLogout(logoutType: UserLogoutType, authAccountType: AuthAccountType): Unit
}
