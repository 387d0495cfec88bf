/*
 * Declares the user-level dependency scope: abstract accessors expose the objects bound for one
 * signed-in user, some of them fulfilling the InternalUserComponent contract, while qualifier
 * annotations pick between bindings that share a type such as String, Uri or CoroutineScope. Site
 * components are built from here: makeInternalSiteComponent packs the scope handle, a lazily
 * created MobilekitUserServices and the cloud id into a SiteModule and passes it to
 * makeSiteComponent. Every site built from one user component therefore shares that same locator.
 */
package com.atlassian.android.confluence.scopes

import android.net.Uri
import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.MobilekitUserServices
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.network.RequestAwareHeadersProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.restkit.HeadersProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

@UserScope
abstract class UserComponent : InternalUserComponent {

    @LocalAccountId
    abstract override fun localAccountId(): String

    @User
    abstract fun coroutineScope(): CoroutineScope

    @SiteReadyAuthFlow
    abstract override fun siteReadyDeepLink(): Uri?

    @VerifyEmailAuthFlow
    abstract override fun verifyEmailDeepLink(): Uri?

    abstract override fun signedInAuthAccountProvider(): SignedInAuthAccountProvider

    /**
     * Each cleaner is typed to receive a CloseReason that carries a UserLogoutType.
     */
    abstract override fun cleaners(): Set<Cleaner<CloseReason<UserLogoutType>>>

    abstract override fun configurers(): Set<Configurer>

    abstract fun signedInAccountProvider(): SignedInAuthAccountProvider

    abstract fun userScopedNetworkingClient(): OkHttpClient

    abstract fun userScopedStrictNetworkingClient(): OkHttpClient

    abstract fun sentryPerformanceApolloInterceptor(): SentryPerformanceApolloInterceptor

    abstract fun userAnalytics(): AtlassianUserTracking

    abstract fun userConfigs(): Configs

    abstract fun userFx3Configs(): FeatureFlagClient

    abstract fun authCookieProvider(): AuthCookieProvider

    abstract fun siteResolver(): SiteResolver

    abstract fun authHeadersProvider(): HeadersProvider

    abstract fun requestAwareAuthHeadersProvider(): RequestAwareHeadersProvider

    abstract fun logoutUseCase(): LogoutUseCase

    abstract fun logoutCase(): LogoutUseCase

    /**
     * The caller supplies the per-site values, such as the scope handle and cloud id, through the
     * SiteModule argument rather than this component holding them.
     */
    abstract fun makeSiteComponent(siteModule: SiteModule): SiteComponent

    abstract fun mobilekitApplicationServices(): MobilekitApplicationServices

    /**
     * Open so a subclass can build site components another way. A site is told apart only by
     * cloudId, and the same mobilekitUserServiceLocator instance goes into every SiteModule.
     */
    open fun makeInternalSiteComponent(
        scopeHandle: ScopeHandle<InternalSiteComponent, SiteCloseType>,
        cloudId: String
    ): InternalSiteComponent =
        makeSiteComponent(
            SiteModule(
                scopeHandle,
                mobilekitUserServiceLocator,
                cloudId
            )
        )

    /**
     * Built on first read and then kept for the life of this object; Kotlin's default lazy is
     * synchronized, so concurrent first reads still create just one. It gets this component plus
     * the application services, giving the locator reach to the user-level accessors. The first
     * read calls mobilekitApplicationServices(), so that accessor must be usable before the first
     * site component is made.
     */
    val mobilekitUserServiceLocator: MobilekitUserServices by lazy {
        MobilekitUserServices(this, mobilekitApplicationServices())
    }

}
