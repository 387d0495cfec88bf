/*
 * Defines the Dagger application component: abstract accessor methods expose objects bound through
 * MobilekitApplicationModule, covering auth, login, analytics, configuration, networking, updates
 * and device policy. Dagger generates the subclass, and its Builder takes the module and a scope
 * handle before build(). Per-user components come from makeInternalUserComponent, which wraps the
 * library's scope handle, the user identifiers and the lazily built application services into a
 * UserModule. Reading mobilekitApplicationServices the first time builds it from this component
 * and mobilekitCoreServices().
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.AppLaunchAnalytics
import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.ScopeHandle
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivity
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appchrome.plugin.auth.login.UserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AppInfoInUserAgentHeaderProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.configs.api.Configs
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import dagger.Component
import okhttp3.OkHttpClient

@Component(modules = [ MobilekitApplicationModule::class ])
abstract class MobilekitApplicationComponent : BaseInternalApplicationComponent {

    abstract fun configuration(): MobilekitConfiguration

    abstract override
    fun configurers(): Set<@JvmSuppressWildcards Configurer>

    abstract fun mobilekitCoreServices(): MobilekitCoreServices

    abstract fun inject(fallbackActivity: FallbackActivity)

    /**
     * Dagger implements this subcomponent factory; the UserModule argument supplies the per-user
     * bindings and the rest of the graph comes from this component.
     */
    abstract fun makeUserComponent(module: UserModule): UserComponent

    /**
     * Open so subclasses can change how user components are made; the UserComponent is returned as
     * InternalUserComponent, so it must be a subtype. Passing mobilekitApplicationServices forces
     * its lazy creation on the first call.
     */
    open fun makeInternalUserComponent(
        scopeHandle: ScopeHandle<InternalUserComponent, UserLogoutType>,
        userScopeIdentifiers: UserScopeIdentifiers
    ): InternalUserComponent = makeUserComponent(UserModule(scopeHandle, mobilekitApplicationServices, userScopeIdentifiers))

    abstract fun unauthenticatedNetworkingClient(): OkHttpClient

    abstract fun userResolver(): UserResolver

    abstract fun authActivityStartedNotifier(): AuthFlowStartedNotifier

    abstract fun maybeLogoutUseCase(): LogoutUseCase

    abstract fun logoutOtherAccountsUseCase(): CloseOtherSiteAndroidUsersUseCase

    abstract fun loginStateManager(): LoginStateManager

    abstract fun deeplinkAnalytics(): DeeplinkAnalytics

    abstract fun authSiteFinder(): AuthSiteFinder

    /**
     * Returns the Provider wrapper, not an AppSwitcher instance.
     */
    abstract fun appSwitcherProvider(): Provider<AppSwitcher>

    abstract fun auth(): AuthApi

    abstract fun configs(): Configs

    abstract fun appLockProvider(): AppLockProvider

    // local auth
    abstract fun localAuthApi(): LocalAuthModuleApi

    /**
     * The two qualifiers make this and verifyEmailNewUserResolver request separate NewUserResolver
     * bindings; each needs a binding with the matching qualifier, or the generated component fails
     * to build.
     */
    @SiteReadyAuthFlow
    abstract fun siteReadyNewUserResolver(): NewUserResolver

    abstract fun sessionApdexTracker(): SessionApdexTracker

    @VerifyEmailAuthFlow
    abstract fun verifyEmailNewUserResolver(): NewUserResolver

    abstract fun fx3Configs(): FeatureFlagClient

    abstract fun localAuthPrefs(): LocalAuthPreferences

    abstract fun appLaunchAnalytics(): AppLaunchAnalytics

    abstract fun experienceTracker(): ExperienceTracker

    /**
     * The Atlassian Android Tracking analytics client that can be used in **SPECIFIC** scenarios - where the user account hasn't been created yet.
     * Use [analytics] instead.
     */
    abstract fun anonymousAnalytics(): AtlassianAnonymousTracking

    abstract fun analytics(): AtlassianAnalyticsTracking

    abstract fun appInfoInUserAgentHeaderProvider(): AppInfoInUserAgentHeaderProvider

    abstract fun appUpdatePrompt(): AppUpdatePromptPresenter

    abstract fun devicePolicyApi(): DevicePolicyApi

    /**
     * Lazy, so MobilekitApplicationServices is created once on first read and
     * mobilekitCoreServices() is called only then; later reads share that instance.
     */
    val mobilekitApplicationServices by lazy {
        MobilekitApplicationServices(this, mobilekitCoreServices())
    }

    /**
     * Dagger generates the implementation; the module and scope handle are set through the chained
     * setters, then build() returns the component.
     */
    @Component.Builder
    interface Builder {

        fun applicationModule(module: MobilekitApplicationModule): Builder

        fun build(): MobilekitApplicationComponent

        fun scopeHandle(scopeHandle: ScopeHandle<BaseInternalApplicationComponent, Any>): Builder
    }

    /**
     * Only delegates to the inherited default from BaseInternalApplicationComponent, so the
     * identifier is unchanged.
     */
    override fun identifier(): String {
        return super.identifier()
    }
}
