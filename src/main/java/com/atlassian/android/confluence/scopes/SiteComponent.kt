/*
 * Declares what a site scope must supply: site-level analytics, configs, feature flags, local
 * auth, the cloud id and a coroutine scope, plus the configurers and cleaners run for the site.
 * Subclasses implement the abstract methods; the class itself only builds the site service locator
 * and the local auth component from them.
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.MobilekitUserServices
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

import kotlinx.coroutines.CoroutineScope

/**
 * SiteComponent holds the site specific dependencies of a site's scope.
 *
 * @see InternalSiteComponent
 * @see ScopeHandle
 */
abstract class SiteComponent : InternalSiteComponent {

    abstract fun mobilekitUserServiceLocator(): MobilekitUserServices

    /**
     * Built once, on first access, from this component and the user service locator; the lazy
     * delegate keeps the abstract mobilekitUserServiceLocator() from being called during
     * construction, before a subclass is ready.
     */
    val mobilekitSiteServiceLocator: MobilekitSiteServices by lazy {
        MobilekitSiteServices(
            this,
            mobilekitUserServiceLocator()
        )
    }

    abstract fun authSiteProvider(): AuthSiteProvider

    @CloudId
    abstract override fun cloudId() : String

    abstract fun siteFx3Configs() : FeatureFlagClient

    abstract fun siteConfigs() : Configs

    abstract fun siteAnalytics() : AtlassianUserTracking

    abstract fun localAuthResolver() : LocalAuthResolver

    @SiteCoroutineScope
    abstract fun coroutineScope() : CoroutineScope

    abstract override fun deeplinkAnalytics(): DeeplinkAnalytics

    /**
     * Wraps the handle and the site service locator in a LocalAuthModule and passes it to the
     * abstract overload, whose LocalAuthComponent is returned as the internal type; reading
     * mobilekitSiteServiceLocator here builds it if it has not been built yet.
     */
    open fun makeLocalAuthComponent(
        scopeHandle: ScopeHandle<InternalLocalAuthComponent, Unit>
    ) : InternalLocalAuthComponent {
        return makeLocalAuthComponent(LocalAuthModule(scopeHandle, mobilekitSiteServiceLocator))
    }

    abstract fun makeLocalAuthComponent(localAuthModule: LocalAuthModule): LocalAuthComponent

    abstract override fun configurers(): Set<Configurer>

    abstract override fun cleaners(): Set<Cleaner<CloseReason<SiteCloseType>>>
}
