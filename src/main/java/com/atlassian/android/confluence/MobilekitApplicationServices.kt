/*
 * Exposes application-scope services to the rest of the app. Each accessor delegates to a
 * MobilekitApplicationComponent, except the container and Application, which come from the core
 * services. The class holds no state beyond these two references, so every call returns whatever
 * the component yields at that moment. All accessors are open so subclasses can override them one
 * by one. identifier() passes the component's identifier through for the Identifiable contract.
 */
package com.atlassian.android.confluence

import android.app.Application

import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.scopes.MobilekitApplicationComponent
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.restkit.HeadersProvider

import java.net.URL

import okhttp3.OkHttpClient

/**
 * appComponent stays private so callers reach it only through these accessors; coreServices is
 * public so core-scope services can be reached directly.
 */
open class MobilekitApplicationServices(
    private val appComponent: MobilekitApplicationComponent,
    val coreServices: MobilekitCoreServices
) : Identifiable {

    /**
     * Delegates to the core services rather than the component, so this and application() match
     * the core scope's values.
     */
    open fun scopeContainer(): ScopeContainer {
        return coreServices.scopeContainer()
    }

    open fun application(): Application {
        return coreServices.application()
    }

    /**
     * Two tracking interfaces are exposed, this anonymous one and analytics() below, each fetched
     * separately from the component.
     */
    open fun anonymousAnalytics(): AtlassianAnonymousTracking {
        return appComponent.anonymousAnalytics()
    }

    open fun analytics(): AtlassianAnalyticsTracking {
        return appComponent.analytics()
    }

    open fun experienceTracker(): ExperienceTracker {
        return appComponent.experienceTracker()
    }

    open fun configs(): Configs {
        return appComponent.configs()
    }

    /**
     * Unlike configs() above, this returns a FeatureFlagClient from the component's fx3Configs.
     */
    open fun fx3Configs(): FeatureFlagClient {
        return appComponent.fx3Configs()
    }

    open fun appUpdatePrompt(): AppUpdatePromptPresenter {
        return appComponent.appUpdatePrompt()
    }

    open fun authApi(): AuthApi {
        return appComponent.auth()
    }

    open fun loginStateManager(): LoginStateManager {
        return appComponent.loginStateManager()
    }

    open fun authSiteFinder(): AuthSiteFinder {
        return appComponent.authSiteFinder()
    }

    open fun deeplinkAnalytics(): DeeplinkAnalytics {
        return appComponent.deeplinkAnalytics()
    }

    open fun logoutOtherAccountsUserCase(): CloseOtherSiteAndroidUsersUseCase {
        return appComponent.logoutOtherAccountsUseCase()
    }

    open fun maybeLogoutUseCase(): LogoutUseCase {
        return appComponent.maybeLogoutUseCase()
    }

    open fun unauthenticatedNetworkingClient(): OkHttpClient {
        return appComponent.unauthenticatedNetworkingClient()
    }

    open fun configuration(): MobilekitConfiguration {
        return appComponent.configuration()
    }

    /**
     * Reads analyticsProduct from the configuration on every call rather than caching it.
     */
    open fun analyticsProduct(): Product {
        return appComponent.configuration().analyticsProduct
    }

    /**
     * The set comes straight from the configuration's allowAuthorizationForUrls, so an empty set
     * there yields an empty set here.
     */
    open fun productUrlsToAuthorize(): Set<URL> {
        return appComponent.configuration().allowAuthorizationForUrls
    }

    open fun authActivityStartedNotifier(): AuthFlowStartedNotifier {
        return appComponent.authActivityStartedNotifier()
    }

    open fun sessionApdexTracker(): SessionApdexTracker {
        return appComponent.sessionApdexTracker()
    }


    /**
     * Returns a Provider rather than an AppSwitcher, so the caller obtains the switcher itself
     * from the provider.
     */
    open fun appSwitcherProvider(): Provider<AppSwitcher> {
        return appComponent.appSwitcherProvider()
    }

    open fun localAuthApi(): LocalAuthModuleApi {
        return appComponent.localAuthApi()
    }

    open fun appLockProvider(): AppLockProvider {
        return appComponent.appLockProvider()
    }

    open fun localAuthPrefs(): LocalAuthPreferences {
        return appComponent.localAuthPrefs()
    }

    /**
     * The component decides which AppLaunchAnalytics implementation is returned; callers only see
     * the interface.
     */
    open fun appLaunchAnalytics(): AppLaunchAnalytics {
        return appComponent.appLaunchAnalytics()
    }

    open fun appInfoInUserAgentHeaderProvider(): HeadersProvider {
        return appComponent.appInfoInUserAgentHeaderProvider()
    }

    open fun devicePolicyApi(): DevicePolicyApi {
        return appComponent.devicePolicyApi()
    }

    /**
     * Identifies this services object by the component's identifier, so two instances over the
     * same component report the same id.
     */
    override fun identifier(): String {
        return appComponent.identifier()
    }
}
