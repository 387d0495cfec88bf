package com.atlassian.android.confluence

import com.atlassian.android.confluence.scopes.CloudId
import com.atlassian.android.confluence.scopes.SiteComponent
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import kotlinx.coroutines.CoroutineScope

/**
 * Service Locator used within the application to provide access to services
 * that are scoped to a site.
 */
open class MobilekitSiteServices(
    private val siteComponent: SiteComponent,
    open val userServices: MobilekitUserServices
) : Identifiable {

    /** Provides access to the currently active cloudId for the selected site. */
    @CloudId
    open fun cloudId(): String {
        // The value is read from the site component on every call and never stored in this
        // locator.
        return siteComponent.cloudId()
    }

    /** Provides access to the CoroutineScope associated with the active site */
    @SiteCoroutineScope
    open fun coroutineScope(): CoroutineScope {
        return siteComponent.coroutineScope()
    }

    /**
     * Returns Configs for the current site.
     */
    open fun siteConfigs(): Configs = siteComponent.siteConfigs()

    /**
     * Returns FX3 configs for the current site.
     */
    open fun siteFx3Configs(): FeatureFlagClient = siteComponent.siteFx3Configs()

    /**
     * Returns an [AtlassianUserTracking] instance for the current site.
     */
    open fun siteAnalytics(): AtlassianUserTracking = siteComponent.siteAnalytics()

    /**
     * This provider and the configs, FX3 and analytics accessors above all come from the site
     * component. The user-level versions of configs, FX3 and analytics are on userServices.
     */
    open fun authSiteProvider(): AuthSiteProvider = siteComponent.authSiteProvider()

    /**
     * The identifier is taken from the site component.
     */
    override fun identifier(): String {
        // The identifier comes from the site component, not from the wrapped userServices.
        return siteComponent.identifier()
    }
}
