/*
 * Builds the LoginStateManager eagerly when the provider is constructed, from the store, auth API,
 * logout use case and site finder.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.module.authentication.AuthApi

class LoginStateManagerProvider(
    loginStateStore: LoginStateStore,
    authApi: AuthApi,
    maybeLogoutUseCase: LogoutUseCase,
    authSiteFinder: AuthSiteFinder
) : Provider<LoginStateManager> {

    /**
     * Every read of provided returns this same instance.
     */
    override val provided: LoginStateManager =
        DefaultLoginStateManager(loginStateStore, authApi, maybeLogoutUseCase, authSiteFinder)
}
