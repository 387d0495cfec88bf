/*
 * Holds the shared logout steps: close the user scope with the logout type as its result, record
 * the logout, then start the given activity if there is one. It also reads the signed-in account's
 * type.
 */
@file:JvmName("LogoutUseCaseKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import android.content.Intent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType

internal fun doLogout(
    handle: ScopeHandle<InternalUserComponent, UserLogoutType>,
    application: Application,
    analytics: LogoutUseCaseAnalytics,
    type: UserLogoutType,
    authAccountType: AuthAccountType,
    intent: Intent?
) {

    // The scope closes first, so its listeners receive the logout type before analytics and any
    // restart. The account type must already have been read by the caller.
    handle.close(CloseReason.Result(type))

    analytics.trackLogout(type, authAccountType)

    // A null intent skips starting an activity. Otherwise the activity is started from the
    // Application context.
    intent?.let { application.startActivity(it) }
}

internal fun SignedInAuthAccountProvider.authAccountType(): AuthAccountType =
    get().authAccount.accountType
