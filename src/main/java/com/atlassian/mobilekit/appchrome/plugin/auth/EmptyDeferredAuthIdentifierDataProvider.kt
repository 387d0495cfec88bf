/*
 * Provides an anonymous AuthIdentifierData that overrides nothing. A new one is created on each
 * call, and the application services are ignored.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.MobilekitApplicationServices

internal class EmptyDeferredAuthIdentifierDataProvider :
    DeferredAuthIdentifierDataProvider() {

    override suspend fun provideDependency(services: MobilekitApplicationServices): AuthIdentifierData =
        object : AuthIdentifierData {}
}
