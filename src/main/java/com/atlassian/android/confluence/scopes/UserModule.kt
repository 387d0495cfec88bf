/*
 * Supplies the per-user bindings. Constructor values (the scope handle, the application services
 * and the user's identifiers) are handed back directly. Most other objects come either from a
 * provider class whose provided property is unwrapped, or from a concrete implementation returned
 * under its interface type. Methods marked @UserScope keep one instance per user scope, so
 * whatever they return lives as long as that user's graph. Qualifier annotations separate bindings
 * of the same type, such as the deep-link Uris and the URLs that need authorization.
 */
package com.atlassian.android.confluence.scopes

import android.net.Uri
import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianUserAnalyticsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountApiPrivateUrlProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountSiteUrlsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierData
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierDataProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultAuthCookieProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.DeferredAuthIdentifierDataProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProviderImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsCleaner
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteSelectPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultCurrentUserLogoutCleaner
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultSiteResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultUserLogoutCleaner
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteSelectPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.network.RequestAwareHeadersProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedNetworkingClientProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedStrictNetworkingClientProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryApolloInterceptorConfigProvider
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.restkit.HeadersProvider
import dagger.Module
import dagger.Provides
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Open, with several open provider methods, so a subclass can swap single bindings (logout,
 * configs, feature flags, analytics) and keep the rest.
 */
@Module
@Suppress("LongParameterList")
open class UserModule(
    private val scopeHandle: ScopeHandle<InternalUserComponent, UserLogoutType>,
    private val mobilekitApplicationServices: MobilekitApplicationServices,
    private val userScopeIdentifiers: UserScopeIdentifiers
) {
    /**
     * The three identifier providers read fields of userScopeIdentifiers on every request. They
     * need no scope, since all three come from the one constructor argument.
     */
    @Provides
    @LocalAccountId
    fun localAccountId(): String = userScopeIdentifiers.localAccountId

    @Provides
    @VerifyEmailAuthFlow
    fun verifyEmailDeepLink(): Uri? = userScopeIdentifiers.verifyEmailDeepLink

    @Provides
    @SiteReadyAuthFlow
    fun siteReadyDeepLink(): Uri? = userScopeIdentifiers.siteReadyDeepLink

    /**
     * Exposes the constructor's handle so other providers, such as coroutineScope below, can take
     * it as a parameter.
     */
    @Provides
    fun scope(): ScopeHandle<InternalUserComponent, UserLogoutType> = scopeHandle

    @Provides
    @UserScope
    fun userScopedNetworkingClient(provider: UserScopedNetworkingClientProvider): OkHttpClient {
        return provider.provided
    }

    /**
     * Same unwrapping as above, but the client comes from the strict client provider.
     */
    @Provides
    @UserScope
    fun userScopedStrictNetworkingClient(provider: UserScopedStrictNetworkingClientProvider): OkHttpClient {
        return provider.provided
    }

    /**
     * Unscoped, but it always returns the constructor value, so every request gets the same
     * object.
     */
    @Provides
    fun mobilekitServiceLocator(): MobilekitApplicationServices = mobilekitApplicationServices

    /**
     * Open so a subclass can supply its own LogoutUseCase; the result is cached for the user
     * scope.
     */
    @Provides
    @UserScope
    open fun logoutHandleProvider(provider: LogoutUseCaseProvider): LogoutUseCase = provider.provided

    @Provides
    @UserScope
    fun sentryPerformanceMonitoring(provider: SentryApolloInterceptorConfigProvider): SentryPerformanceApolloInterceptor {
        return provider.provided
    }

    @Provides
    @UserScope
    fun authIdentifierData(provider: AuthIdentifierDataProvider): AuthIdentifierData = provider.provided

    @Provides
    @UserScope
    open fun userConfigs(provider: UserConfigsProvider): Configs = provider.provided

    @Provides
    @UserScope
    open fun userFx3Configs(provider: UserFx3ConfigsProvider): FeatureFlagClient = provider.provided

    @Provides
    @UserScope
    open fun userAnalytics(provider: AtlassianUserAnalyticsProvider): AtlassianUserTracking = provider.provided

    /**
     * The deferred provider isn't taken from the constructor. It is read from
     * MobilekitConfiguration, which must be injectable in the graph.
     */
    @Provides
    fun configsAuthIdentifierDataProvider(configuration: MobilekitConfiguration): DeferredAuthIdentifierDataProvider {
        return configuration.configsAuthIdentifierDataProvider
    }

    @Provides
    @UrlsToBeAuthorized
    fun productUrlsToAuthorize(): Set<@JvmSuppressWildcards URL> {
        return mobilekitApplicationServices.productUrlsToAuthorize()
    }

    /**
     * The signed-in account's site URLs, taken once per user scope from the provider and then
     * reused.
     */
    @Provides
    @UserScope
    @UrlsToBeAuthorized
    fun allSiteUrls(provider: AuthAccountSiteUrlsProvider): Set<@JvmSuppressWildcards URL> {
        return provider.provided
    }

    /**
     * A single URL under the same qualifier as the URL sets. Its type is URL rather than Set<URL>,
     * so Dagger keys it separately.
     */
    @Provides
    @UserScope
    @UrlsToBeAuthorized
    fun apiPrivateUrl(provider: AuthAccountApiPrivateUrlProvider): URL {
        return provider.provided
    }

    /**
     * Hands back the injected DefaultAuthCookieProvider under the AuthCookieProvider interface, so
     * users depend only on the interface.
     */
    @Provides
    @UserScope
    fun authCookieProvider(provider: DefaultAuthCookieProvider): AuthCookieProvider {
        return provider
    }

    /**
     * AuthHeadersProvider is exposed here as HeadersProvider and again below as
     * RequestAwareHeadersProvider. Each binding is scoped on its own, but both take the same
     * injected implementation type.
     */
    @Provides
    @UserScope
    fun authHeadersProvider(impl: AuthHeadersProvider): HeadersProvider {
        return impl
    }

    @Provides
    @UserScope
    @User
    fun coroutineScope(scopeHandle: ScopeHandle<InternalUserComponent, UserLogoutType>): CoroutineScope {
        return scopeHandle
    }

    /**
     * Each cleaner provider returns a concrete cleaner typed as
     * Cleaner<CloseReason<UserLogoutType>>, the element type of the component's cleaners() set.
     */
    @Provides
    @UserScope
    fun currentUserLogoutCleaner(cleaner: DefaultCurrentUserLogoutCleaner): Cleaner<CloseReason<UserLogoutType>> {
        return cleaner
    }

    @Provides
    @UserScope
    fun requestAwareAuthHeadersProvider(impl: AuthHeadersProvider): RequestAwareHeadersProvider {
        return impl
    }

    @Provides
    @UserScope
    fun signedInAuthAccountProvider(impl: SignedInAuthAccountProviderImpl): SignedInAuthAccountProvider = impl

    /**
     * Binds DefaultSiteResolver as the SiteResolver, cached per user scope.
     */
    @Provides
    @UserScope
    fun siteResolver(siteSelectWatcher: DefaultSiteResolver): SiteResolver {
        return siteSelectWatcher
    }

    /**
     * Binds AuthSiteSelectPrompt as the SiteSelectPrompt interface, cached per user scope.
     */
    @Provides
    @UserScope
    fun siteSelectPrompt(impl: AuthSiteSelectPrompt): SiteSelectPrompt = impl

    @Provides
    @UserScope
    fun userConfigsCleaner(cleaner: UserConfigsCleaner): Cleaner<CloseReason<UserLogoutType>> {
        return cleaner
    }

    /**
     * This configurer and the one below are both returned as plain Configurer, the element type of
     * the component's configurers() set.
     */
    @Provides
    @UserScope
    fun userConfigsConfigurer(userConfigsConfigurer: UserConfigsConfigurer): Configurer {
        return userConfigsConfigurer
    }

    @Provides
    @UserScope
    fun userFx3ConfigsConfigurer(userConfigsConfigurer: UserFx3ConfigsConfigurer): Configurer {
        return userConfigsConfigurer
    }

    @Provides
    @UserScope
    fun userLogoutCleaner(cleaner: DefaultUserLogoutCleaner): Cleaner<CloseReason<UserLogoutType>> {
        return cleaner
    }

}
