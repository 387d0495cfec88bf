/*
 * Wraps one DefaultLogoutUseCase, built when the provider is constructed. Every read of provided
 * returns that same instance, so all callers share its logged-out flag.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

/**
 * A [Provider] that supplies a [DefaultLogoutUseCase]
 */
class LogoutUseCaseProvider(
    scope: ScopeHandle<InternalUserComponent, UserLogoutType>,
    application: Application,
    userProvider: SignedInAuthAccountProvider,
    logoutUseCaseAnalytics: LogoutUseCaseAnalytics
) : Provider<LogoutUseCase> {

    /**
     * The argument order differs from this class's constructor: analytics comes before the account
     * provider, which is passed by name.
     */
    override val provided: LogoutUseCase = DefaultLogoutUseCase(
        scope,
        application,
        logoutUseCaseAnalytics,
        signedInAuthAccountProvider = userProvider
    )
}
