/*
 * Supplies the values and plugin objects of one site's scope. It holds the scope handle, the user
 * service locator and the cloud id passed in at construction and returns them unchanged; the
 * remaining methods unwrap site providers or expose concrete configurers, cleaners and resolvers
 * under their interface types, matching what SiteComponent declares.
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitUserServices
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianSiteAnalyticsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseStaleScopesScopeConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsCleaner
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AuthLocalAuthResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProviderImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateSiteCloseCleaner
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

import kotlinx.coroutines.CoroutineScope

/**
 * The three constructor values are kept as given and never reassigned, so cloudId(), scopeHandle()
 * and mobilekitUserServiceLocator() return the same objects on every call.
 */
open class SiteModule(
    private val scopeHandle: ScopeHandle<InternalSiteComponent, SiteCloseType>,
    private val mobilekitUserServiceLocator: MobilekitUserServices,
    private val cloudId: String
) {

    @CloudId
    fun cloudId() = cloudId

    fun scopeHandle() = scopeHandle

    /**
     * The scope handle is itself a CoroutineScope, so it is returned as the site's coroutine scope
     * rather than a separate scope being created.
     */
    @SiteCoroutineScope
    fun coroutineScope() : CoroutineScope = scopeHandle

    fun mobilekitUserServiceLocator() = mobilekitUserServiceLocator

    /**
     * Site configs come from SiteConfigsProvider rather than the app-level ConfigsProvider; like
     * the next two methods, this just returns the provider's provided instance.
     */
    open fun siteConfigs(provider: SiteConfigsProvider) : Configs {
        return provider.provided
    }

    open fun siteFx3Configs(provider: SiteFx3ConfigsProvider) : FeatureFlagClient {
        return provider.provided
    }

    open fun siteAnalytics(provider: AtlassianSiteAnalyticsProvider) : AtlassianUserTracking {
        return provider.provided
    }

    fun authSiteProvider(impl: AuthSiteProviderImpl) : AuthSiteProvider {
        return impl
    }

    fun closeStaleScopesConfigurer(closeScopeConfigurer: CloseStaleScopesScopeConfigurer) : Configurer {
        return closeScopeConfigurer
    }

    /**
     * Both cleaners in this module are typed Cleaner<CloseReason<SiteCloseType>>, the same element
     * type as SiteComponent.cleaners(), so each can be handed the reason a site scope closes.
     */
    fun currentSiteCloseCleaner(cleaner: LoginStateSiteCloseCleaner) : Cleaner<CloseReason<SiteCloseType>> {
        return cleaner
    }

    fun localAuthResolver(resolver: AuthLocalAuthResolver) : LocalAuthResolver {
        return resolver
    }

    fun siteConfigsCleaner(cleaner: SiteConfigsCleaner) : Cleaner<CloseReason<SiteCloseType>> {
        return cleaner
    }

    fun siteConfigsConfigurer(siteConfigsConfigurer: SiteConfigsConfigurer): Configurer {
        return siteConfigsConfigurer
    }

    fun siteFx3ConfigsConfigurer(siteConfigsConfigurer: SiteFx3ConfigsConfigurer): Configurer {
        return siteConfigsConfigurer
    }

}
