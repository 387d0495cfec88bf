/*
 * Maps concrete implementations and provider objects to the interfaces the rest of the app asks
 * for. Methods come in two shapes: some take an implementation and return that same object typed
 * as its interface, and others take a provider and return the value in its provided property. No
 * state is kept and no call order is needed, since each method depends only on its own argument.
 * Methods marked open can be overridden by a subclass to substitute a different result, while the
 * rest are fixed.
 */
package com.atlassian.android.confluence.scopes

import androidx.lifecycle.Lifecycle

import com.atlassian.android.confluence.AppLaunchAnalytics
import com.atlassian.android.confluence.DefaultAppLaunchAnalytics
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherAPIProvider
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherConfigurer
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.AppchromeAccountMigrationConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthApiProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAppChromeConfig
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthConfigsResolverProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCaseImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultApplicationIntentFactoryProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultLogoutUseCaseAnalyticsTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.MaybeLogoutUseCaseProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.NotificationServiceProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AppLockProviderConfigurer
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultAppLockProviderProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthApiProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthEnabledProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthEnabledProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.UnsafeProcessLifecycleRegistry
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferenceProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginUserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinderImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DebouncingDeeplinkAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DialogNoPermissionPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManagerProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStoreProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.NoPermissionPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProviderImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.login.UserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParserImpl
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyNewUserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.DefaultSiteReadyAnalyticsTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyAnalyticsTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailNewUserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailPrompt
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultSignUpFeatureFlagProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultVerifyEmailFlowAnalyticsTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.SignUpFeatureFlagProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailFlowAnalyticsTracker
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailPrompt
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfigImpl
import com.atlassian.mobilekit.appchrome.plugin.network.ApplicationScopedNetworkingClientProvider
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesConfigurer
import com.atlassian.mobilekit.appchrome.plugin.workmanager.DefaultTimedWorkerAnalytics
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalytics
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalyticsConfigurer
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider

import okhttp3.OkHttpClient

/**
 * Open so a subclass can replace any open method; non-open ones such as siteResolver,
 * productIdProvider and the verify-email and site-ready bindings cannot be overridden.
 */
open class MobilekitApplicationModule {
	/**
	 * Reads the auth settings out of the app-wide MobilekitConfiguration instead of building them,
	 * so every consumer of AuthAppChromeConfig sees whatever that configuration holds.
	 */
	open fun authAuthConfiguration(configuration: MobilekitConfiguration): AuthAppChromeConfig {
		return configuration.authConfiguration
	}

	/**
	 * Not open, so a subclass cannot swap the site finder bound here.
	 */
	fun siteResolver(impl: AuthSiteFinderImpl): AuthSiteFinder {
		return impl
	}

	open fun timeWorkerAnalytics(impl: DefaultTimedWorkerAnalytics): TimedWorkerAnalytics {
		return impl
	}

	/**
	 * Returned as the general Configurer type, as appSwitcherConfigurer, fx3Configurer,
	 * appLockProviderConfigurer and appchromeAccountMigration also are, so each can be gathered
	 * with other Configurer values rather than by its own class.
	 */
	open fun timedWorkerAnalyticsConfigurer(configurer: TimedWorkerAnalyticsConfigurer): Configurer {
		return configurer
	}

	open fun appLaunchTracker(impl: DefaultAppLaunchAnalytics): AppLaunchAnalytics {
		return impl
	}

	open fun appSwitcherConfigurer(configurer: AppSwitcherConfigurer): Configurer {
		return configurer
	}

	fun sentryTracesSamplerConfigurer(configurer: SentryTracesConfigurer): Configurer {
		return configurer
	}

	open fun globalConfigs(impl: AppChromeGlobalConfigImpl): AppChromeGlobalConfig {
		return impl
	}

	open fun fx3Configurer(configurer: Fx3ConfigsConfigurer): Configurer {
		return configurer
	}

	/**
	 * The parameter is named watcher, but it is the AuthLoginUserResolver instance, exposed as
	 * UserResolver.
	 */
	fun userResolver(watcher: AuthLoginUserResolver): UserResolver {
		return watcher
	}

	open fun loginPrompt(impl: AuthLoginPrompt): LoginPrompt {
		return impl
	}

	fun productIdProvider(impl: ProductIdProviderImpl): ProductIdProvider {
		return impl
	}

	open fun noPermissionPrompt(impl: DialogNoPermissionPrompt): NoPermissionPrompt {
		return impl
	}

	/**
	 * AppSwitcherAPIProvider itself is returned as the Provider<AppSwitcher>; unlike the
	 * provider-based methods below, it is not unwrapped through provided.
	 */
	open fun appSwitcherProvider(provider: AppSwitcherAPIProvider): Provider<AppSwitcher> {
		return provider
	}

	open fun provideLocalAuthEnabledProvider(impl: DefaultLocalAuthEnabledProvider): LocalAuthEnabledProvider {
		return impl
	}

	fun siteSelectRequestParser(impl: SiteSelectRequestParserImpl): SiteSelectRequestParser {
		return impl
	}

	fun deeplinkAnalytics(impl: DebouncingDeeplinkAnalytics): DeeplinkAnalytics {
		return impl
	}

	open fun applicationIntentFactoryProvider(impl: DefaultApplicationIntentFactoryProvider): ApplicationIntentFactoryProvider {
		return impl
	}

	/**
	 * Unwraps provider.provided, so the caller gets the LocalAuthModuleApi the provider holds, not
	 * the provider; the same pattern is used for preferences, app lock, networking client, logout,
	 * notifications, auth, login state and resolved auth configuration.
	 */
	open fun localAuthModuleApi(provider: DefaultLocalAuthApiProvider): LocalAuthModuleApi {
		return provider.provided
	}

	open fun localAuthPreferences(provider: LocalAuthPreferenceProvider): LocalAuthPreferences {
		return provider.provided
	}

	// Process-wide lifecycle registry exposed by the local auth plugin
	open fun provideProcessLifecycle(): Lifecycle {
		// Nothing is created here: the value of the top-level unsafeProcessLifecycleRegistry is
		// returned typed as Lifecycle.
		return UnsafeProcessLifecycleRegistry
	}

	open fun appLockProvider(provider: DefaultAppLockProviderProvider): AppLockProvider {
		return provider.provided
	}

	open fun appLockProviderConfigurer(configurer: AppLockProviderConfigurer): Configurer {
		return configurer
	}

	/**
	 * Exposes the OkHttpClient held by ApplicationScopedNetworkingClientProvider as a plain
	 * OkHttpClient, so any consumer requesting that type through this method receives the
	 * provider's client.
	 */
	open fun unauthenticatedNetworkingClient(provider: ApplicationScopedNetworkingClientProvider): OkHttpClient {
		return provider.provided
	}

	/**
	 * Callers see only the LogoutUseCase interface, not that MaybeLogoutUseCaseProvider built it.
	 */
	open fun maybeLogoutUseCase(provider: MaybeLogoutUseCaseProvider): LogoutUseCase {
		return provider.provided
	}

	/**
	 * Not open, so this binding and the analytics one below cannot be replaced by a subclass.
	 */
	fun logoutOtherAccountsUseCase(impl: CloseOtherSiteAndroidUsersUseCaseImpl): CloseOtherSiteAndroidUsersUseCase {
		return impl
	}

	fun logoutUseCaseAnalytics(impl: DefaultLogoutUseCaseAnalyticsTracker): LogoutUseCaseAnalytics {
		return impl
	}

	/**
	 * Also unwrapped from its provider; the result is typed as the base contract
	 * AtlassianNotificationService.
	 */
	open fun notificationService(provider: NotificationServiceProvider): AtlassianNotificationService {
		return provider.provided
	}

	open fun auth(provider: AuthApiProvider): AuthApi {
		return provider.provided
	}

	fun verifyEmailFlowAnalyticsTracker(impl: DefaultVerifyEmailFlowAnalyticsTracker): VerifyEmailFlowAnalyticsTracker {
		return impl
	}

	open fun signUpFeatureFlagProvider(impl: DefaultSignUpFeatureFlagProvider): SignUpFeatureFlagProvider {
		return impl
	}

	fun verifyEmailPrompt(impl: AuthVerifyEmailPrompt): VerifyEmailPrompt {
		return impl
	}

	@VerifyEmailAuthFlow
	fun verifyEmailUserResolver(impl: AuthVerifyEmailNewUserResolver): NewUserResolver {
		return impl
	}

	fun siteReadyAnalyticsTracker(impl: DefaultSiteReadyAnalyticsTracker): SiteReadyAnalyticsTracker {
		return impl
	}

	fun siteReadyPrompt(impl: AuthSiteReadyPrompt): SiteReadyPrompt {
		return impl
	}

	@SiteReadyAuthFlow
	fun siteReadyUserResolver(impl: AuthSiteReadyNewUserResolver): NewUserResolver {
		return impl
	}

	open fun loginStateStore(provider: LoginStateStoreProvider): LoginStateStore {
		return provider.provided
	}

	open fun loginStateManager(provider: LoginStateManagerProvider): LoginStateManager {
		return provider.provided
	}

	/**
	 * The resolved auth configuration comes from AuthConfigsResolverProvider, not directly from
	 * the AuthAppChromeConfig returned by authAuthConfiguration.
	 */
	open fun authConfigsResolver(provider: AuthConfigsResolverProvider): ResolvedAuthConfiguration {
		return provider.provided
	}

	open fun appchromeAccountMigration(configurer: AppchromeAccountMigrationConfigurer): Configurer {
		return configurer
	}
}
