/*
 * Builds a single `MaybeLogoutUseCase` when the provider is created and exposes that same instance
 * as the `LogoutUseCase`, using the default user scope resolver.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeContainer

class MaybeLogoutUseCaseProvider(
    scopeContainer: ScopeContainer,
    application: Application,
    logoutUseCaseAnalytics: LogoutUseCaseAnalytics
) : Provider<LogoutUseCase> {

    override val provided: LogoutUseCase =
        MaybeLogoutUseCase(scopeContainer, application, logoutUseCaseAnalytics)
}
