/*
 * Resolves the identifier data once, during construction, by blocking the constructing thread
 * until the deferred provider returns it for the given application services.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.mobilekit.appchrome.Provider
import kotlinx.coroutines.runBlocking

class AuthIdentifierDataProvider(
    private val configsAuthIdentifierDataProvider: DeferredAuthIdentifierDataProvider,
    applicationServices: MobilekitApplicationServices
) : Provider<AuthIdentifierData> {

    override val provided: AuthIdentifierData = runBlocking {
        configsAuthIdentifierDataProvider.provideDependency(applicationServices)
    }
}
