/*
 * Contract for logging out. execute restarts with defaultRestartIntent unless the caller passes
 * another intent, or null to start nothing.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.content.Intent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

interface LogoutUseCase {

    fun execute(logoutType: UserLogoutType, intent: Intent? = defaultRestartIntent())

    fun defaultRestartIntent(): Intent

    fun isLoggedOut(): Boolean
}
