/*
 * Registers TAP identifier data as a deferred auth dependency. Once the mobilekit services exist,
 * it builds TapIdentifierData from their application with no injected Apollo client, so each site
 * lookup constructs its own.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.configs

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierData
import com.atlassian.mobilekit.appchrome.plugin.auth.DeferredAuthIdentifierDataProvider

class TapIdentifierDataProvider : DeferredAuthIdentifierDataProvider() {
    override suspend fun provideDependency(environment: MobilekitApplicationServices): AuthIdentifierData =
        TapIdentifierData(environment.coreServices.application())
}
