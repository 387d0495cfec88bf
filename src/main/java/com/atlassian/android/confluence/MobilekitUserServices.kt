package com.atlassian.android.confluence

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.android.confluence.scopes.User
import com.atlassian.android.confluence.scopes.UserComponent
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.restkit.HeadersProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Service Locator used within the application to provide access to services
 * that are scoped to a user.
 */
open class MobilekitUserServices(
    private val userComponent: UserComponent,
    open val mobilekitApplicationServices: MobilekitApplicationServices
) : Identifiable {
    /**
     * Provides an OkHttpClient that is scoped to the currently signed in user.
     */
    open fun userScopedNetworkingClient(): OkHttpClient {
        // The client is fetched from the user component on each call. This locator holds no client
        // of its own, so sharing and shutting down the client is the component's concern.
        return userComponent.userScopedNetworkingClient()
    }

    /** Provides the headers for authenticated requests of the user */
    open fun authHeadersProvider(): HeadersProvider {
        return userComponent.authHeadersProvider()
    }

    /**
     * This client is separate from userScopedNetworkingClient, although both come from the user
     * component. Callers pick one explicitly.
     */
    open fun userScopedStrictNetworkingClient(): OkHttpClient {
        return userComponent.userScopedStrictNetworkingClient()
    }

    /**
     * This returns the instance held in the user component's property, not necessarily this
     * object.
     */
    open fun mobilekitUserServiceLocator(): MobilekitUserServices {
        return userComponent.mobilekitUserServiceLocator
    }

    open fun logoutUseCase(): LogoutUseCase {
        return userComponent.logoutUseCase()
    }

    open fun authCookieProvider(): AuthCookieProvider {
        return userComponent.authCookieProvider()
    }

    open fun signedInAccountProvider(): SignedInAuthAccountProvider {
        return userComponent.signedInAccountProvider()
    }

    /**
     * The name differs from the component's sentryPerformanceApolloInterceptor, but the same
     * interceptor is returned.
     */
    open fun sentryPerformanceMonitoring(): SentryPerformanceApolloInterceptor {
        return userComponent.sentryPerformanceApolloInterceptor()
    }

    /**
     * These are the user-level configs, FX3 and analytics. The site-level versions are on
     * MobilekitSiteServices.
     */
    open fun userConfigs(): Configs = userComponent.userConfigs()

    open fun userFx3Configs(): FeatureFlagClient = userComponent.userFx3Configs()

    open fun userAnalytics(): AtlassianUserTracking = userComponent.userAnalytics()

    /**
     * Provides a unique identifier of the currently active user account
     */
    @LocalAccountId
    open fun localAccountId(): String {
        return userComponent.localAccountId()
    }

    /** Provides access to the CoroutineScope associated with the active user */
    @User
    open fun coroutineScope(): CoroutineScope {
        return userComponent.coroutineScope()
    }

    /**
     * The identifier is taken from the user component.
     */
    override fun identifier(): String {
        // The identifier matches the user component's, not mobilekitApplicationServices'.
        return userComponent.identifier()
    }
}
