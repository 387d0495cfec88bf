/*
 * Dagger module constructed with a scope handle and site services, which it returns unchanged as
 * bindings; the same handle is also bound as the @LocalAuth coroutine scope.
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
class LocalAuthModule(
    private val scopeHandle: ScopeHandle<InternalLocalAuthComponent, Unit>,
    private val mobilekitSiteServices: MobilekitSiteServices
) {
    @Provides fun scope() = scopeHandle

    @Provides fun siteServices() = mobilekitSiteServices

    @Provides
    @LocalAuth
    fun coroutineScope(scopeHandle: ScopeHandle<InternalLocalAuthComponent, Unit>): CoroutineScope {
        // Returned as-is, which compiles only because ScopeHandle is a CoroutineScope subtype.
        return scopeHandle
    }
}
