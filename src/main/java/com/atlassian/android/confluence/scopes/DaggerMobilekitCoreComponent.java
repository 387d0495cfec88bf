/*
 * Wires the app's shared services as a chain of nested dependency containers. The root is built
 * from an Application, a MobilekitConfiguration and a ScopeContainer; below it come a provisioning
 * container, an application container, per-user and per-site containers, and a local-auth
 * container at the bottom. Each child is made by a builder or factory method on its parent and
 * keeps references to every ancestor. Children read their ancestors' Provider fields directly, so
 * an object memoized with DoubleCheck in an ancestor is shared by every descendant. Each container
 * creates its providers once, in dependency order, inside initialize, then exposes configurer and
 * cleaner sets and accessor methods built on them.
 */
package com.atlassian.android.confluence.scopes;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.atlassian.android.confluence.AppLaunchAnalytics;
import com.atlassian.android.confluence.DefaultAppLaunchAnalytics;
import com.atlassian.android.confluence.DefaultAppLaunchAnalytics_Factory;
import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.android.confluence.MobilekitCoreServices;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore;
import com.atlassian.android.confluence.core.experience.LifecycleExperienceTracker;
import com.atlassian.mobilekit.appchrome.BaseConfiguration;
import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent;
import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.Provisioner;
import com.atlassian.mobilekit.appchrome.ScopeContainer;
import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivity;
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityRegistrationService;
import com.atlassian.mobilekit.appchrome.fallback.FallbackService;
import com.atlassian.mobilekit.appchrome.fallback.FallbackServiceImpl;
import com.atlassian.mobilekit.appchrome.fallback.FallbackServiceImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.AppRestartRecord;
import com.atlassian.mobilekit.appchrome.plugin.AppRestartRecordProvider;
import com.atlassian.mobilekit.appchrome.plugin.AppRestartRecordProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherAPIProvider;
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherAPIProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.AppSwitcherConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvider;
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvisioner;
import com.atlassian.mobilekit.appchrome.plugin.AppUpdatePromptProvisioner_Factory;
import com.atlassian.mobilekit.appchrome.plugin.ConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.ConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.Fx3ConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnonymousAnalyticsProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnonymousAnalyticsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTracker;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.ApdexAppLaunchTrackerProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianSiteAnalyticsProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianSiteAnalyticsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianUserAnalyticsProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.AtlassianUserAnalyticsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTrackerProvider;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTrackerProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AppchromeAccountMigrationConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.AppchromeAccountMigrationConfigurer_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.ApplicationIntentFactoryProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountApiPrivateUrlProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountApiPrivateUrlProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountSiteUrlsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAccountSiteUrlsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthApiProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthApiProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAppChromeConfig;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthConfigsResolverProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthConfigsResolverProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthCookieProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierData;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierDataProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierDataProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthModule;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthModule_ProvideDeviceComplianceFactory;
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCaseImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseStaleScopesScopeConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultApplicationIntentFactoryProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultAuthCookieProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultLogoutUseCaseAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.DefaultLogoutUseCaseAnalyticsTracker_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.DeferredAuthIdentifierDataProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.MaybeLogoutUseCaseProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.MaybeLogoutUseCaseProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.NotificationServiceProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.NotificationServiceProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProviderImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProviderImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserFx3ConfigsProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AppLockProviderConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.AuthLocalAuthResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultAppLockProviderProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultAppLockProviderProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthApiProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthApiProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthEnabledProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultLocalAuthEnabledProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthEnabledProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferenceProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferenceProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinderImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinderImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProviderImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProviderImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteSelectPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DebouncingDeeplinkAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DebouncingDeeplinkAnalytics_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultCurrentUserLogoutCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultSiteResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultUserLogoutCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DialogNoPermissionPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManagerProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManagerProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateSiteCloseCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStoreProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStoreProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.NoPermissionPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProviderImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProviderImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteSelectPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.UserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AppInfo;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AppInfoInUserAgentHeaderProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AppInfo_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.RequestAwareHeadersProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.StrictAuthInterceptor;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.StrictAuthInterceptor_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserAgentEnrichmentInterceptor;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserAgentEnrichmentInterceptor_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedNetworkingClientProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedNetworkingClientProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedStrictNetworkingClientProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.UserScopedStrictNetworkingClientProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.policy.DevicePolicyApiConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.policy.DevicePolicyCoreModuleApiProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.policy.DevicePolicyCoreModuleApiProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParserImpl;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParserImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyNewUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.DefaultSiteReadyAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailNewUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.AuthVerifyEmailPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultSignUpFeatureFlagProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultVerifyEmailFlowAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.NewUserUxAlertPromptHelper;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.SignUpFeatureFlagProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailFlowAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.VerifyEmailPrompt;
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig;
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfigImpl;
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfigImpl_Factory;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingProvider;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingStoreProvider;
import com.atlassian.mobilekit.appchrome.plugin.experience.ExperienceTrackingStoreProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerProvider;
import com.atlassian.mobilekit.appchrome.plugin.experience.LifecycleExperienceTrackerProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.network.ApplicationScopedNetworkingClientProvider;
import com.atlassian.mobilekit.appchrome.plugin.network.ApplicationScopedNetworkingClientProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator;
import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.CrashReportingConfig;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryConfigurer_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryPlugin;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SawyerWithSentryPlugin_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryConfigurer_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryPlugin;
import com.atlassian.mobilekit.appchrome.plugin.sawyer.SentryPlugin_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sentry.BeforeBreadcrumbCallback;
import com.atlassian.mobilekit.appchrome.plugin.sentry.BeforeBreadcrumbCallback_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryApolloInterceptorConfigProvider;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryApolloInterceptorConfigProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryBeforeSendCallback;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentrySentryBeforeSendCallbackConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesConfigurer;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesSampler;
import com.atlassian.mobilekit.appchrome.plugin.workmanager.DefaultTimedWorkerAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalytics;
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerAnalyticsConfigurer;
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.configs.api.Configs;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.net.URL;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Root of the chain. A binding wrapped in DoubleCheck yields one object for the life of this
 * instance. An unwrapped factory builds a new object on every get(). Calling builder() twice
 * therefore gives two roots with no shared singletons between them.
 */
public final class DaggerMobilekitCoreComponent extends MobilekitCoreComponent {
  /**
   * Self-reference handed to the provisioning builder. Nested classes of this file may read this
   * root's private provider fields through it, under the same name used at every level.
   */
  private final DaggerMobilekitCoreComponent mobilekitCoreComponent = this;

  /**
   * Wraps the exact configuration object given to the builder, so every get() returns that one
   * instance. It feeds many module factories here and in all descendant containers, including the
   * user and site levels.
   */
  private Provider<MobilekitConfiguration> configurationProvider;

  /**
   * Same-instance wrapper for the Application. Descendants pass this one provider object to their
   * factories instead of making their own wrappers.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped. Each get() re-runs the module's sentryConfiguration method on the configuration, so
   * nothing is cached at this level.
   */
  private Provider<CrashReportingConfig> sentryConfigurationProvider;

  /**
   * Memoized sampler with two readers: the root's SentryConfigurer receives it, and the
   * application container's SentryTracesConfigurer receives the same instance, so both work on one
   * object.
   */
  private Provider<SentryTracesSampler> sentryTracesProvider;

  /**
   * Memoized callback. The provisioning container's SentrySentryBeforeSendCallbackConfigurer reads
   * this same field, so that configurer and the root's SentryConfigurer hold one callback between
   * them.
   */
  private Provider<SentryBeforeSendCallback> sentryBeforeSendCallbackProvider;

  /**
   * Unscoped. Each get() builds a new BeforeBreadcrumbCallback from the configuration provider.
   */
  private Provider<BeforeBreadcrumbCallback> beforeBreadcrumbCallbackProvider;

  /**
   * Unscoped configurer factory. Its only reader in this file is the memoized sentryPluginProvider
   * below.
   */
  private Provider<SentryConfigurer> sentryConfigurerProvider;

  /**
   * Memoized plugin. sentryPluginSentryConfigurer() wraps this single instance each time
   * configurers() runs.
   */
  private Provider<SentryPlugin> sentryPluginProvider;

  /**
   * Unscoped BaseConfiguration derived from the configuration. Besides the SawyerWithSentry
   * configurer, the provisioning container's AnonymousAnalyticsProvider reads it.
   */
  private Provider<BaseConfiguration> baseConfigurationProvider;

  private Provider<SawyerWithSentryConfigurer> sawyerWithSentryConfigurerProvider;

  /**
   * Memoized plugin, built from the unscoped SawyerWithSentry configurer provider the first time
   * it is requested.
   */
  private Provider<SawyerWithSentryPlugin> sawyerWithSentryPluginProvider;

  /**
   * Memoized single FallbackServiceImpl. fallbackService() and
   * fallbackActivityRegistrationService() both pass this one object to their module methods, so
   * both sides are backed by the same implementation.
   */
  private Provider<FallbackServiceImpl> fallbackServiceImplProvider;

  /**
   * Memoized, one per root. ApdexAppLaunchTrackerProvider and LifecycleExperienceTrackerProvider
   * in the provisioning container are built with it.
   */
  private Provider<CoroutineScope> mainCoroutineScopeProvider;

  /**
   * Memoized, one per root. ExperienceTrackingStoreProvider and ExperienceTrackingConfigurer in
   * the provisioning container read it.
   */
  private Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * Unscoped. LocalAuthPromptInfo is rebuilt from the configuration on each get(). The application
   * container's DefaultAppLockProviderProvider reads it through this provider.
   */
  private Provider<LocalAuthPromptInfo> localAuthPromptInfoProvider;

  /**
   * Same-instance wrapper for the ScopeContainer, read by MaybeLogoutUseCaseProvider.
   * CloseOtherSiteAndroidUsersUseCaseImpl reads the plain scopeContainer field instead.
   */
  private Provider<ScopeContainer> scopeContainerProvider;

  /**
   * Raw builder inputs are kept as final fields, so accessors and child containers can return or
   * pass them without going through a provider.
   */
  private final MobilekitConfiguration configuration;

  private final ScopeContainer scopeContainer;

  private final Application application;

  private final MobilekitCoreModule mobilekitCoreModule;

  /**
   * The fields are assigned before initialize runs because initialize wraps the configuration and
   * application fields, not the parameters. InstanceFactory.create rejects null, so reversing
   * these steps would throw a NullPointerException.
   */
  private DaggerMobilekitCoreComponent(MobilekitCoreModule mobilekitCoreModuleParam,
      Application applicationParam, MobilekitConfiguration configurationParam,
      ScopeContainer scopeContainerParam) {
    this.mobilekitCoreModule = mobilekitCoreModuleParam;
    this.application = applicationParam;
    this.configuration = configurationParam;
    this.scopeContainer = scopeContainerParam;
    initialize(mobilekitCoreModuleParam, applicationParam, configurationParam, scopeContainerParam);

  }

  /**
   * The returned builder requires an application, a configuration and a scopeContainer, and
   * supplies a new MobilekitCoreModule when none is set.
   */
  public static MobilekitCoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Configurer on each call from the module and the one memoized SentryPlugin.
   * Calling configurers() twice gives two configurer results around the same plugin.
   */
  private Configurer sentryPluginSentryConfigurer() {
    return MobilekitCoreModule_SentryPluginSentryConfigurerFactory.sentryPluginSentryConfigurer(mobilekitCoreModule, sentryPluginProvider.get());
  }

  /**
   * Same pattern as the Sentry configurer: a module call per invocation around the single memoized
   * SawyerWithSentryPlugin.
   */
  private Configurer sawyerWithSentryPluginSawyerWithSentryConfigurer() {
    return MobilekitCoreModule_SawyerWithSentryPluginSawyerWithSentryConfigurerFactory.sawyerWithSentryPluginSawyerWithSentryConfigurer(mobilekitCoreModule, sawyerWithSentryPluginProvider.get());
  }

  /**
   * Calls the module method directly on the stored configuration and bypasses
   * localAuthPromptInfoProvider. Each call yields whatever the module returns for that
   * configuration.
   */
  private LocalAuthPromptInfo localAuthPromptInfo() {
    return MobilekitCoreModule_LocalAuthPromptInfoFactory.localAuthPromptInfo(mobilekitCoreModule, configuration);
  }

  /**
   * Creates every provider in dependency order. Each create call captures the provider fields it
   * names at that moment, so a field read before it is assigned would be captured as null and fail
   * on first use. For example, sentryConfigurerProvider needs the four providers above it, and
   * sentryPluginProvider needs sentryConfigurerProvider. Only provider objects are made here; the
   * bound objects are built lazily on the first get().
   */
  private void initialize(final MobilekitCoreModule mobilekitCoreModuleParam,
      final Application applicationParam, final MobilekitConfiguration configurationParam,
      final ScopeContainer scopeContainerParam) {
    this.configurationProvider = InstanceFactory.create(configuration);
    this.sentryConfigurationProvider = MobilekitCoreModule_SentryConfigurationFactory.create(mobilekitCoreModuleParam, configurationProvider);
    this.applicationProvider = InstanceFactory.create(application);
    // DoubleCheck.provider memoizes with double-checked locking, so concurrent first calls still
    // produce one sampler for this root.
    this.sentryTracesProvider = DoubleCheck.provider((Provider) MobilekitCoreModule_SentryTracesProviderFactory.create(mobilekitCoreModuleParam));
    this.sentryBeforeSendCallbackProvider = DoubleCheck.provider((Provider) MobilekitCoreModule_SentryBeforeSendCallbackFactory.create(mobilekitCoreModuleParam));
    this.beforeBreadcrumbCallbackProvider = BeforeBreadcrumbCallback_Factory.create(configurationProvider);
    this.sentryConfigurerProvider = SentryConfigurer_Factory.create(sentryConfigurationProvider, applicationProvider, sentryTracesProvider, sentryBeforeSendCallbackProvider, beforeBreadcrumbCallbackProvider);
    this.sentryPluginProvider = DoubleCheck.provider((Provider) SentryPlugin_Factory.create(sentryConfigurerProvider));
    this.baseConfigurationProvider = MobilekitCoreModule_BaseConfigurationFactory.create(mobilekitCoreModuleParam, configurationProvider);
    this.sawyerWithSentryConfigurerProvider = SawyerWithSentryConfigurer_Factory.create(baseConfigurationProvider);
    this.sawyerWithSentryPluginProvider = DoubleCheck.provider((Provider) SawyerWithSentryPlugin_Factory.create(sawyerWithSentryConfigurerProvider));
    this.fallbackServiceImplProvider = DoubleCheck.provider((Provider) FallbackServiceImpl_Factory.create());
    this.mainCoroutineScopeProvider = DoubleCheck.provider((Provider) MobilekitCoreModule_MainCoroutineScopeFactory.create(mobilekitCoreModuleParam));
    this.ioCoroutineScopeProvider = DoubleCheck.provider((Provider) MobilekitCoreModule_IoCoroutineScopeFactory.create(mobilekitCoreModuleParam));
    this.localAuthPromptInfoProvider = MobilekitCoreModule_LocalAuthPromptInfoFactory.create(mobilekitCoreModuleParam, configurationProvider);
    // Uses the parameter rather than the field. Both hold the same object, since the constructor
    // has already assigned the field.
    this.scopeContainerProvider = InstanceFactory.create(scopeContainerParam);
  }

  @Override
  public Set<Configurer> configurers() {
    // Returns a new two-element set on every call, each element freshly returned by a module
    // method. If both module results were equal, the set would keep only one of them.
    return SetBuilder.<Configurer>newSetBuilder(2).add(sentryPluginSentryConfigurer()).add(sawyerWithSentryPluginSawyerWithSentryConfigurer()).build();
  }

  @Override
  public FallbackService fallbackService() {
    // Each call goes through the module with the shared FallbackServiceImpl. Whatever wrapper the
    // module returns, the implementation behind it is the one memoized instance.
    return MobilekitCoreModule_FallbackServiceFactory.fallbackService(mobilekitCoreModule, fallbackServiceImplProvider.get());
  }

  @Override
  public FallbackActivityRegistrationService fallbackActivityRegistrationService() {
    // Uses the same memoized FallbackServiceImpl as fallbackService(), so activities registered
    // here reach the service the rest of the graph uses.
    return MobilekitCoreModule_FallbackActivityRegistrationServiceFactory.fallbackActivityRegistrationService(mobilekitCoreModule, fallbackServiceImplProvider.get());
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public MobilekitConfiguration configuration() {
    return configuration;
  }

  @Override
  public ScopeContainer scopeContainer() {
    return scopeContainer;
  }

  @Override
  public MobilekitProvisioningComponent.Builder provisioningBuilder() {
    // Each call returns a new builder bound to this root. Every provisioning container it builds
    // shares the root's singletons but has its own memoized providers.
    return new MobilekitProvisioningComponentBuilder(mobilekitCoreComponent);
  }

  /**
   * Collects the provisioning inputs. coreServices is required, and the module falls back to a new
   * MobilekitProvisioningModule when not set.
   */
  private static final class MobilekitProvisioningComponentBuilder implements MobilekitProvisioningComponent.Builder {
    private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

    private MobilekitCoreServices coreServices;

    private MobilekitProvisioningModule mobilekitProvisioningModule;

    private MobilekitProvisioningComponentBuilder(DaggerMobilekitCoreComponent mobilekitCoreComponentParam) {
      this.mobilekitCoreComponent = mobilekitCoreComponentParam;
    }

    @Override
    public MobilekitProvisioningComponentBuilder coreServices(MobilekitCoreServices coreServices) {
      // Rejects null at once with a NullPointerException, so build() only has to check whether the
      // setter was called.
      this.coreServices = Preconditions.checkNotNull(coreServices);
      return this;
    }

    @Override
    public MobilekitProvisioningComponentBuilder provisioningModule(
        MobilekitProvisioningModule mobilekitProvisioningModule) {
      this.mobilekitProvisioningModule = Preconditions.checkNotNull(mobilekitProvisioningModule);
      return this;
    }

    @Override
    public MobilekitProvisioningComponent build() {
      // Throws IllegalStateException when coreServices was never set. The module default after it
      // cannot fail.
      Preconditions.checkBuilderRequirement(coreServices, MobilekitCoreServices.class);
      if (mobilekitProvisioningModule == null) {
        this.mobilekitProvisioningModule = new MobilekitProvisioningModule();
      }
      return new MobilekitProvisioningComponentImpl(mobilekitCoreComponent, mobilekitProvisioningModule, coreServices);
    }
  }

  /**
   * Second level: analytics, feature flags, configs, device policy, experience tracking and the
   * app update prompt. Its memoized providers are shared with the application container and every
   * user and site container below it, because they read these fields directly.
   */
  private static final class MobilekitProvisioningComponentImpl extends MobilekitProvisioningComponent {
    private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl = this;

    private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

    /**
     * Two layers for one binding: a memoized AppRestartRecordProvider and a memoized
     * AppRestartRecord derived from it by the module. The record goes to both
     * AppUpdatePromptProvider and AppUpdatePromptProvisioner, so they see one record.
     */
    private Provider<AppRestartRecordProvider> appRestartRecordProvider;

    private Provider<AppRestartRecord> appRestartRecordProvider2;

    /**
     * Unscoped Product derived from the configuration. It is read only when the memoized
     * AnonymousAnalyticsProvider is first built.
     */
    private Provider<Product> anonymousAnalyticsAnalyticsProductProvider;

    private Provider<AnalyticsProvider> analyticsProvider;

    private Provider<AnonymousAnalyticsProvider> anonymousAnalyticsProvider;

    /**
     * Unscoped module wrapper over the memoized AnonymousAnalyticsProvider; each get() re-runs the
     * module method on that one object. Readers include AnalyticsProvider, session apdex, device
     * policy, device compliance, AuthApiProvider, local auth, logout analytics, the app switcher,
     * and user and site analytics.
     */
    private Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider2;

    /**
     * Unscoped module wrapper over the memoized AnalyticsProvider, which is itself built on
     * anonymous tracking. Fx3, the app update prompt, experience tracking, deep-link and launch
     * analytics, and the strict auth interceptor read it.
     */
    private Provider<AtlassianAnalyticsTracking> analyticsProvider2;

    private Provider<AppUpdatePromptProvider> appUpdatePromptProvider;

    /**
     * Unscoped prompt configuration derived from the MobilekitConfiguration on each get().
     */
    private Provider<AppUpdatePromptPresenter.Configuration> appUpdatePromptAppUpdatePromptConfigurationProvider;

    /**
     * Unscoped Fx3Configuration. The user and site feature-flag providers reuse this provider, so
     * all three levels derive their flag setup from one configuration.
     */
    private Provider<Fx3Configuration> fx3ConfigurationProvider;

    /**
     * Unscoped, but its only reader is the memoized fx3ConfigsProvider2. One Fx3ConfigsProvider is
     * therefore built, when the FeatureFlagClient is first requested.
     */
    private Provider<Fx3ConfigsProvider> fx3ConfigsProvider;

    /**
     * Memoized FeatureFlagClient shared by the app update prompt, device policy,
     * AppChromeGlobalConfigImpl, Fx3ConfigsConfigurer and the fx3Configs() accessor.
     */
    private Provider<FeatureFlagClient> fx3ConfigsProvider2;

    /**
     * Memoized presenter. The application container's appUpdatePrompt() returns this same
     * instance, and AppUpdatePromptProvisioner is built with it.
     */
    private Provider<AppUpdatePromptPresenter> appUpdatePromptProvider2;

    private Provider<AppUpdatePromptProvisioner> appUpdatePromptProvisionerProvider;

    private Provider<SessionApdexTrackerProvider> sessionApdexTrackerProvider;

    /**
     * Memoized tracker. It is exposed as sessionApdexTracker() and feeds
     * ApdexAppLaunchTrackerProvider, so launch tracking reports into the same session tracker.
     */
    private Provider<SessionApdexTracker> sessionApdexTrackerProvider2;

    private Provider<ApdexAppLaunchTrackerProvider> apdexAppLaunchTrackerProvider;

    private Provider<ApdexAppLaunchTracker> apdexAppLaunchTrackerProvider2;

    /**
     * Memoized store built with the root's io scope. Both ExperienceTrackingProvider and
     * ExperienceTrackingConfigurer receive the same store through
     * experienceTrackingStoreProvider2.
     */
    private Provider<ExperienceTrackingStoreProvider> experienceTrackingStoreProvider;

    private Provider<ExperienceTrackerStore> experienceTrackingStoreProvider2;

    private Provider<ExperienceTrackingProvider> experienceTrackingProvider;

    /**
     * Memoized ExperienceTracker. LifecycleExperienceTrackerProvider, the before-send callback
     * configurer and the experienceTracker() accessor all share this one tracker.
     */
    private Provider<ExperienceTracker> experienceTrackingProvider2;

    private Provider<LifecycleExperienceTrackerProvider> lifecycleExperienceTrackerProvider;

    private Provider<LifecycleExperienceTracker> lifecycleExperienceTrackerProvider2;

    /**
     * The core device-policy API is memoized here, while its module wrapper
     * devicePolicyCoreModuleApiProvider2 is not. Each get() of the wrapper re-runs the module
     * method on the one memoized provider.
     */
    private Provider<DevicePolicyCoreModuleApiProvider> devicePolicyCoreModuleApiProvider;

    private Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider2;

    /**
     * Memoized DevicePolicyApi, combining feature flags with the core API. It is read by device
     * compliance, AuthApiProvider, local auth and the local-auth-enabled check.
     */
    private Provider<DevicePolicyApi> devicePolicyProvider;

    /**
     * Unscoped String key from the configuration. It is passed to the app-level ConfigsProvider
     * and to the user and site configs providers below.
     */
    private Provider<String> configsConfigsKeyProvider;

    /**
     * Unscoped, but its only reader is the memoized configsProvider2. The app-level Configs is
     * therefore built once, on first request.
     */
    private Provider<ConfigsProvider> configsProvider;

    private Provider<Configs> configsProvider2;

    /**
     * Same-instance wrapper for the core services. AuthConfigsResolverProvider in the application
     * container is its only reader.
     */
    private Provider<MobilekitCoreServices> coreServicesProvider;

    private final MobilekitProvisioningModule mobilekitProvisioningModule;

    private final MobilekitCoreServices coreServices;

    /**
     * The module and coreServices fields are assigned before initialize. Helper methods such as
     * appUpdatePromptProvisioner read the field, while initialize itself uses the parameters.
     */
    private MobilekitProvisioningComponentImpl(DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
        MobilekitProvisioningModule mobilekitProvisioningModuleParam,
        MobilekitCoreServices coreServicesParam) {
      this.mobilekitCoreComponent = mobilekitCoreComponentParam;
      this.mobilekitProvisioningModule = mobilekitProvisioningModuleParam;
      this.coreServices = coreServicesParam;
      initialize(mobilekitProvisioningModuleParam, coreServicesParam);

    }

    /**
     * Passes the one memoized AppUpdatePromptProvisioner through the module on each call to
     * provisioners().
     */
    private Provisioner appUpdatePromptProvisioner() {
      return MobilekitProvisioningModule_AppUpdatePromptProvisionerFactory.appUpdatePromptProvisioner(mobilekitProvisioningModule, appUpdatePromptProvisionerProvider.get());
    }

    /**
     * Constructs a new configurer around the single memoized ApdexAppLaunchTracker on each call.
     */
    private ApdexAppLaunchTrackerConfigurer apdexAppLaunchTrackerConfigurer() {
      return new ApdexAppLaunchTrackerConfigurer(apdexAppLaunchTrackerProvider2.get());
    }

    private Configurer appApdexLaunchTrackerConfigurer() {
      return MobilekitProvisioningModule_AppApdexLaunchTrackerConfigurerFactory.appApdexLaunchTrackerConfigurer(mobilekitProvisioningModule, apdexAppLaunchTrackerConfigurer());
    }

    /**
     * Constructs a new configurer around the single memoized LifecycleExperienceTracker on each
     * call.
     */
    private LifecycleExperienceTrackerConfigurer lifecycleExperienceTrackerConfigurer2() {
      return new LifecycleExperienceTrackerConfigurer(lifecycleExperienceTrackerProvider2.get());
    }

    private Configurer lifecycleExperienceTrackerConfigurer() {
      return MobilekitProvisioningModule_LifecycleExperienceTrackerConfigurerFactory.lifecycleExperienceTrackerConfigurer(mobilekitProvisioningModule, lifecycleExperienceTrackerConfigurer2());
    }

    /**
     * Pairs the memoized ExperienceTracker with the root's memoized before-send callback. Reading
     * the root's private field works because every container class is nested in this one top-level
     * class.
     */
    private SentrySentryBeforeSendCallbackConfigurer sentrySentryBeforeSendCallbackConfigurer2() {
      return new SentrySentryBeforeSendCallbackConfigurer(experienceTrackingProvider2.get(), mobilekitCoreComponent.sentryBeforeSendCallbackProvider.get());
    }

    private Configurer sentrySentryBeforeSendCallbackConfigurer() {
      return MobilekitProvisioningModule_SentrySentryBeforeSendCallbackConfigurerFactory.sentrySentryBeforeSendCallbackConfigurer(mobilekitProvisioningModule, sentrySentryBeforeSendCallbackConfigurer2());
    }

    /**
     * Makes the same module call that analyticsProvider2 makes, directly on the memoized
     * AnalyticsProvider.
     */
    private AtlassianAnalyticsTracking atlassianAnalyticsTracking() {
      return MobilekitProvisioningModule_AnalyticsFactory.analytics(mobilekitProvisioningModule, analyticsProvider.get());
    }

    /**
     * Needs analytics, the memoized store and the root's io scope. The store is the one
     * ExperienceTrackingProvider was built with, so the configurer and the tracker share storage.
     */
    private ExperienceTrackingConfigurer experienceTrackingConfigurer2() {
      return new ExperienceTrackingConfigurer(atlassianAnalyticsTracking(), experienceTrackingStoreProvider2.get(), mobilekitCoreComponent.ioCoroutineScopeProvider.get());
    }

    private Configurer experienceTrackingConfigurer() {
      return MobilekitProvisioningModule_ExperienceTrackingConfigurerFactory.experienceTrackingConfigurer(mobilekitProvisioningModule, experienceTrackingConfigurer2());
    }

    /**
     * Makes a direct module call on the memoized DevicePolicyCoreModuleApiProvider, matching
     * devicePolicyCoreModuleApiProvider2.get().
     */
    private DevicePolicyCoreModuleApi devicePolicyCoreModuleApi() {
      return MobilekitProvisioningModule_DevicePolicyCoreModuleApiProviderFactory.devicePolicyCoreModuleApiProvider(mobilekitProvisioningModule, devicePolicyCoreModuleApiProvider.get());
    }

    private DevicePolicyApiConfigurer devicePolicyApiConfigurer2() {
      return new DevicePolicyApiConfigurer(devicePolicyCoreModuleApi());
    }

    private Configurer devicePolicyApiConfigurer() {
      return MobilekitProvisioningModule_DevicePolicyApiConfigurerFactory.devicePolicyApiConfigurer(mobilekitProvisioningModule, devicePolicyApiConfigurer2());
    }

    private AtlassianAnonymousTracking atlassianAnonymousTracking() {
      return MobilekitProvisioningModule_AnonymousAnalyticsFactory.anonymousAnalytics(mobilekitProvisioningModule, anonymousAnalyticsProvider.get());
    }

    /**
     * Built from the root's Application on every call, with nothing cached. The application
     * container's authActivityStartedNotifier() forwards here.
     */
    private AuthFlowStartedNotifier authFlowStartedNotifier() {
      return MobilekitProvisioningModule_AuthActivityStartedNotifierFactory.authActivityStartedNotifier(mobilekitProvisioningModule, mobilekitCoreComponent.application);
    }

    /**
     * Order is load-bearing because each create captures current field values. Anonymous analytics
     * comes before analytics, analytics before Fx3, Fx3 before the update prompt and device
     * policy, the experience store before its tracker, and the tracker before the lifecycle
     * tracker.
     */
    private void initialize(final MobilekitProvisioningModule mobilekitProvisioningModuleParam,
        final MobilekitCoreServices coreServicesParam) {
      // Root providers are referenced rather than copied, so a root singleton stays a single
      // object across all provisioning containers.
      this.appRestartRecordProvider = DoubleCheck.provider((Provider) AppRestartRecordProvider_Factory.create(mobilekitCoreComponent.applicationProvider));
      this.appRestartRecordProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_AppRestartRecordFactory.create(mobilekitProvisioningModuleParam, appRestartRecordProvider));
      this.anonymousAnalyticsAnalyticsProductProvider = MobilekitProvisioningModule_AnonymousAnalyticsAnalyticsProductFactory.create(mobilekitProvisioningModuleParam, mobilekitCoreComponent.configurationProvider);
      this.anonymousAnalyticsProvider = DoubleCheck.provider((Provider) AnonymousAnalyticsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, anonymousAnalyticsAnalyticsProductProvider, mobilekitCoreComponent.baseConfigurationProvider));
      this.anonymousAnalyticsProvider2 = MobilekitProvisioningModule_AnonymousAnalyticsFactory.create(mobilekitProvisioningModuleParam, anonymousAnalyticsProvider);
      this.analyticsProvider = DoubleCheck.provider((Provider) AnalyticsProvider_Factory.create(anonymousAnalyticsProvider2));
      this.analyticsProvider2 = MobilekitProvisioningModule_AnalyticsFactory.create(mobilekitProvisioningModuleParam, analyticsProvider);
      this.appUpdatePromptAppUpdatePromptConfigurationProvider = MobilekitProvisioningModule_AppUpdatePromptAppUpdatePromptConfigurationFactory.create(mobilekitProvisioningModuleParam, mobilekitCoreComponent.configurationProvider);
      this.fx3ConfigurationProvider = MobilekitProvisioningModule_Fx3ConfigurationFactory.create(mobilekitProvisioningModuleParam, mobilekitCoreComponent.configurationProvider);
      this.fx3ConfigsProvider = Fx3ConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, fx3ConfigurationProvider, analyticsProvider2);
      this.fx3ConfigsProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_Fx3ConfigsFactory.create(mobilekitProvisioningModuleParam, fx3ConfigsProvider));
      this.appUpdatePromptProvider = DoubleCheck.provider((Provider) AppUpdatePromptProvider_Factory.create(appRestartRecordProvider2, mobilekitCoreComponent.applicationProvider, analyticsProvider2, appUpdatePromptAppUpdatePromptConfigurationProvider, fx3ConfigsProvider2));
      this.appUpdatePromptProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_AppUpdatePromptFactory.create(mobilekitProvisioningModuleParam, appUpdatePromptProvider));
      this.appUpdatePromptProvisionerProvider = DoubleCheck.provider((Provider) AppUpdatePromptProvisioner_Factory.create(appUpdatePromptProvider2, appRestartRecordProvider2));
      this.sessionApdexTrackerProvider = DoubleCheck.provider((Provider) SessionApdexTrackerProvider_Factory.create(anonymousAnalyticsProvider2));
      this.sessionApdexTrackerProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_SessionApdexTrackerFactory.create(mobilekitProvisioningModuleParam, sessionApdexTrackerProvider));
      this.apdexAppLaunchTrackerProvider = DoubleCheck.provider((Provider) ApdexAppLaunchTrackerProvider_Factory.create(mobilekitCoreComponent.mainCoroutineScopeProvider, sessionApdexTrackerProvider2));
      this.apdexAppLaunchTrackerProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_ApdexAppLaunchTrackerFactory.create(mobilekitProvisioningModuleParam, apdexAppLaunchTrackerProvider));
      this.experienceTrackingStoreProvider = DoubleCheck.provider((Provider) ExperienceTrackingStoreProvider_Factory.create(mobilekitCoreComponent.applicationProvider, mobilekitCoreComponent.ioCoroutineScopeProvider));
      this.experienceTrackingStoreProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_ExperienceTrackingStoreProviderFactory.create(mobilekitProvisioningModuleParam, experienceTrackingStoreProvider));
      this.experienceTrackingProvider = DoubleCheck.provider((Provider) ExperienceTrackingProvider_Factory.create(analyticsProvider2, experienceTrackingStoreProvider2));
      this.experienceTrackingProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_ExperienceTrackingProviderFactory.create(mobilekitProvisioningModuleParam, experienceTrackingProvider));
      this.lifecycleExperienceTrackerProvider = DoubleCheck.provider((Provider) LifecycleExperienceTrackerProvider_Factory.create(mobilekitCoreComponent.mainCoroutineScopeProvider, experienceTrackingProvider2));
      this.lifecycleExperienceTrackerProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_LifecycleExperienceTrackerProviderFactory.create(mobilekitProvisioningModuleParam, lifecycleExperienceTrackerProvider));
      this.devicePolicyCoreModuleApiProvider = DoubleCheck.provider((Provider) DevicePolicyCoreModuleApiProvider_Factory.create(mobilekitCoreComponent.applicationProvider, anonymousAnalyticsProvider2, mobilekitCoreComponent.configurationProvider));
      this.devicePolicyCoreModuleApiProvider2 = MobilekitProvisioningModule_DevicePolicyCoreModuleApiProviderFactory.create(mobilekitProvisioningModuleParam, devicePolicyCoreModuleApiProvider);
      // Uses the shared feature-flag client and the core device-policy wrapper. The memoized
      // result is what every descendant reads as devicePolicyProvider.
      this.devicePolicyProvider = DoubleCheck.provider((Provider) MobilekitProvisioningModule_DevicePolicyFactory.create(mobilekitProvisioningModuleParam, fx3ConfigsProvider2, devicePolicyCoreModuleApiProvider2));
      this.configsConfigsKeyProvider = MobilekitProvisioningModule_ConfigsConfigsKeyFactory.create(mobilekitProvisioningModuleParam, mobilekitCoreComponent.configurationProvider);
      this.configsProvider = ConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, configsConfigsKeyProvider);
      this.configsProvider2 = DoubleCheck.provider((Provider) MobilekitProvisioningModule_ConfigsFactory.create(mobilekitProvisioningModuleParam, configsProvider));
      this.coreServicesProvider = InstanceFactory.create(coreServicesParam);
    }

    @Override
    public Set<Provisioner> provisioners() {
      // Returns a singleton set holding the one app update prompt provisioner, rebuilt on each
      // call.
      return Collections.singleton(appUpdatePromptProvisioner());
    }

    @Override
    public Set<Configurer> configurers() {
      // Five configurers, rebuilt on each call: apdex launch, lifecycle experience, before-send
      // callback, experience tracking and device policy. Each wraps memoized objects, so repeated
      // calls configure the same trackers and APIs.
      return SetBuilder.<Configurer>newSetBuilder(5).add(appApdexLaunchTrackerConfigurer()).add(lifecycleExperienceTrackerConfigurer()).add(sentrySentryBeforeSendCallbackConfigurer()).add(experienceTrackingConfigurer()).add(devicePolicyApiConfigurer()).build();
    }

    @Override
    public MobilekitApplicationComponent.Builder getApplicationComponentBuilder() {
      // Each call returns a new builder tied to this provisioning container and its root.
      return new MobilekitApplicationComponentBuilder(mobilekitCoreComponent, mobilekitProvisioningComponentImpl);
    }

    /**
     * Collects the application inputs. scopeHandle is required, the module is defaulted, and an
     * AuthModule is always created inside build().
     */
    private static final class MobilekitApplicationComponentBuilder implements MobilekitApplicationComponent.Builder {
      private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

      private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl;

      private MobilekitApplicationModule mobilekitApplicationModule;

      private ScopeHandle<BaseInternalApplicationComponent, Object> scopeHandle;

      private MobilekitApplicationComponentBuilder(
          DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
          MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImplParam) {
        this.mobilekitCoreComponent = mobilekitCoreComponentParam;
        this.mobilekitProvisioningComponentImpl = mobilekitProvisioningComponentImplParam;
      }

      @Override
      public MobilekitApplicationComponentBuilder applicationModule(
          MobilekitApplicationModule mobilekitApplicationModule) {
        this.mobilekitApplicationModule = Preconditions.checkNotNull(mobilekitApplicationModule);
        return this;
      }

      @Override
      public MobilekitApplicationComponentBuilder scopeHandle(
          ScopeHandle<BaseInternalApplicationComponent, Object> scopeHandle) {
        this.scopeHandle = Preconditions.checkNotNull(scopeHandle);
        return this;
      }

      @Override
      public MobilekitApplicationComponent build() {
        // The module default is applied before the scopeHandle check. build() still throws
        // IllegalStateException if scopeHandle was never set.
        if (mobilekitApplicationModule == null) {
          this.mobilekitApplicationModule = new MobilekitApplicationModule();
        }
        Preconditions.checkBuilderRequirement(scopeHandle, ScopeHandle.class);
        // A new AuthModule is made for each application container. The builder has no setter for
        // it.
        return new MobilekitApplicationComponentImpl(mobilekitCoreComponent, mobilekitProvisioningComponentImpl, mobilekitApplicationModule, new AuthModule(), scopeHandle);
      }
    }

    /**
     * Third level: authentication, login state, local auth and app lock, deep-link and launch
     * analytics, networking and the app switcher. Provisioning-level services are forwarded from
     * the provisioning container. makeUserComponent builds user containers that read this
     * container's provider fields.
     */
    private static final class MobilekitApplicationComponentImpl extends MobilekitApplicationComponent {
      private final MobilekitApplicationComponentImpl mobilekitApplicationComponentImpl = this;

      private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

      private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl;

      /**
       * Memoized LoginStateStoreProvider. loginStateStoreProvider2 is its unscoped module wrapper,
       * read by account migration, local-auth-enabled and LoginStateManagerProvider.
       */
      private Provider<LoginStateStoreProvider> loginStateStoreProvider;

      private Provider<LoginStateStore> loginStateStoreProvider2;

      /**
       * Same-instance wrapper for the ScopeHandle given to the builder. Only AuthApiProvider reads
       * it.
       */
      private Provider<ScopeHandle<BaseInternalApplicationComponent, Object>> scopeHandleProvider;

      private Provider<ProductIdProviderImpl> productIdProviderImplProvider;

      private Provider<AuthSiteFinderImpl> authSiteFinderImplProvider;

      /**
       * Typed as AuthSiteFinder. It is an unscoped module wrapper over the unscoped
       * AuthSiteFinderImpl factory, so each get() builds a new finder. Account migration,
       * LoginStateManagerProvider and each site's AuthSiteProviderImpl read it.
       */
      private Provider<AuthSiteFinder> siteResolverProvider;

      /**
       * Unscoped, and each get() yields a new SiteSelectRequestParserImpl. Only the debouncing
       * deep-link analytics factory reads it.
       */
      private Provider<SiteSelectRequestParser> siteSelectRequestParserProvider;

      private Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

      private Provider<AppchromeAccountMigrationConfigurer> appchromeAccountMigrationConfigurerProvider;

      private Provider<LocalAuthModuleApi> localAuthModuleApiProvider;

      private Provider<LocalAuthEnabledProvider> provideLocalAuthEnabledProvider;

      private Provider<LocalAuthPreferences> localAuthPreferencesProvider;

      private Provider<Lifecycle> provideProcessLifecycleProvider;

      private Provider<AppLockProvider> appLockProvider;

      /**
       * Memoized global config built on the feature-flag client. Networking, the traces configurer
       * and the user-level Apollo interceptor config read it.
       */
      private Provider<AppChromeGlobalConfig> globalConfigsProvider;

      private Provider<AppLaunchAnalytics> appLaunchTrackerProvider;

      private Provider<ApplicationScopedNetworkingClientProvider> applicationScopedNetworkingClientProvider;

      private Provider<AppSwitcherAPIProvider> appSwitcherAPIProvider;

      private Provider<AppInfo> appInfoProvider;

      private Provider<AuthAppChromeConfig> authAuthConfigurationProvider;

      private Provider<AuthConfigsResolverProvider> authConfigsResolverProvider;

      /**
       * Unscoped module wrapper over the memoized AuthConfigsResolverProvider. It is the resolved
       * auth configuration used by device compliance, AuthApiProvider, product ids and account
       * migration.
       */
      private Provider<ResolvedAuthConfiguration> authConfigsResolverProvider2;

      private Provider<NotificationServiceProvider> notificationServiceProvider;

      private Provider<AtlassianNotificationService> notificationServiceProvider2;

      /**
       * Memoized device-compliance API built from the per-container AuthModule. AuthApiProvider
       * receives this one instance.
       */
      private Provider<DeviceComplianceModuleApi> provideDeviceComplianceProvider;

      private Provider<AuthApiProvider> authApiProvider;

      /**
       * Unscoped module wrapper over the memoized AuthApiProvider. auth() makes the same module
       * call directly.
       */
      private Provider<AuthApi> authProvider;

      private Provider<LocalAuthPreferenceProvider> localAuthPreferenceProvider;

      private Provider<DefaultLocalAuthEnabledProvider> defaultLocalAuthEnabledProvider;

      private Provider<DefaultAppLockProviderProvider> defaultAppLockProviderProvider;

      private Provider<DebouncingDeeplinkAnalytics> debouncingDeeplinkAnalyticsProvider;

      private Provider<AppChromeGlobalConfigImpl> appChromeGlobalConfigImplProvider;

      private Provider<DefaultAppLaunchAnalytics> defaultAppLaunchAnalyticsProvider;

      private Provider<DefaultLocalAuthApiProvider> defaultLocalAuthApiProvider;

      private Provider<DefaultLogoutUseCaseAnalyticsTracker> defaultLogoutUseCaseAnalyticsTrackerProvider;

      /**
       * Unscoped module wrapper over the memoized MaybeLogoutUseCaseProvider.
       * LoginStateManagerProvider is built with it.
       */
      private Provider<LogoutUseCase> maybeLogoutUseCaseProvider2;

      private final MobilekitApplicationModule mobilekitApplicationModule;

      /**
       * Stores the ancestors and the module before initialize, because helper methods read these
       * fields and initialize reads ancestor providers through them.
       */
      private MobilekitApplicationComponentImpl(
          DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
          MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImplParam,
          MobilekitApplicationModule mobilekitApplicationModuleParam, AuthModule authModuleParam,
          ScopeHandle<BaseInternalApplicationComponent, Object> scopeHandleParam) {
        this.mobilekitCoreComponent = mobilekitCoreComponentParam;
        this.mobilekitProvisioningComponentImpl = mobilekitProvisioningComponentImplParam;
        this.mobilekitApplicationModule = mobilekitApplicationModuleParam;
        initialize(mobilekitApplicationModuleParam, authModuleParam, scopeHandleParam);

      }

      /**
       * Wraps the single memoized account-migration configurer through the module on each call.
       */
      private Configurer appchromeAccountMigration() {
        return MobilekitApplicationModule_AppchromeAccountMigrationFactory.appchromeAccountMigration(mobilekitApplicationModule, appchromeAccountMigrationConfigurerProvider.get());
      }

      /**
       * A new DefaultTimedWorkerAnalytics over anonymous tracking is built on each call. The two
       * helpers below wrap it in the module's TimedWorkerAnalytics and then in a configurer.
       */
      private DefaultTimedWorkerAnalytics defaultTimedWorkerAnalytics() {
        return new DefaultTimedWorkerAnalytics(mobilekitProvisioningComponentImpl.atlassianAnonymousTracking());
      }

      private TimedWorkerAnalytics timedWorkerAnalytics() {
        return MobilekitApplicationModule_TimeWorkerAnalyticsFactory.timeWorkerAnalytics(mobilekitApplicationModule, defaultTimedWorkerAnalytics());
      }

      private TimedWorkerAnalyticsConfigurer timedWorkerAnalyticsConfigurer2() {
        return new TimedWorkerAnalyticsConfigurer(timedWorkerAnalytics());
      }

      private Configurer timedWorkerAnalyticsConfigurer() {
        return MobilekitApplicationModule_TimedWorkerAnalyticsConfigurerFactory.timedWorkerAnalyticsConfigurer(mobilekitApplicationModule, timedWorkerAnalyticsConfigurer2());
      }

      private AppLockProviderConfigurer appLockProviderConfigurer2() {
        return new AppLockProviderConfigurer(appLockProvider.get());
      }

      private Configurer appLockProviderConfigurer() {
        return MobilekitApplicationModule_AppLockProviderConfigurerFactory.appLockProviderConfigurer(mobilekitApplicationModule, appLockProviderConfigurer2());
      }

      /**
       * Uses the provisioning container's memoized feature-flag client, so this configurer acts on
       * the same client that device policy and the update prompt use.
       */
      private Fx3ConfigsConfigurer fx3ConfigsConfigurer() {
        return new Fx3ConfigsConfigurer(mobilekitProvisioningComponentImpl.fx3ConfigsProvider2.get());
      }

      private Configurer fx3Configurer() {
        return MobilekitApplicationModule_Fx3ConfigurerFactory.fx3Configurer(mobilekitApplicationModule, fx3ConfigsConfigurer());
      }

      /**
       * Goes through the public appSwitcherProvider() accessor, so the configurer gets the same
       * module result callers of that accessor get.
       */
      private AppSwitcherConfigurer appSwitcherConfigurer2() {
        return new AppSwitcherConfigurer(appSwitcherProvider());
      }

      private Configurer appSwitcherConfigurer() {
        return MobilekitApplicationModule_AppSwitcherConfigurerFactory.appSwitcherConfigurer(mobilekitApplicationModule, appSwitcherConfigurer2());
      }

      /**
       * Pairs the memoized global configs with the root's memoized sampler, the same sampler the
       * root's SentryConfigurer was built with.
       */
      private SentryTracesConfigurer sentryTracesConfigurer() {
        return new SentryTracesConfigurer(globalConfigsProvider.get(), mobilekitCoreComponent.sentryTracesProvider.get());
      }

      private Configurer sentryTracesSamplerConfigurer() {
        return MobilekitApplicationModule_SentryTracesSamplerConfigurerFactory.sentryTracesSamplerConfigurer(mobilekitApplicationModule, sentryTracesConfigurer());
      }

      /**
       * Makes a direct module call on the memoized resolver, which matches
       * authConfigsResolverProvider2.get().
       */
      private ResolvedAuthConfiguration resolvedAuthConfiguration() {
        return MobilekitApplicationModule_AuthConfigsResolverFactory.authConfigsResolver(mobilekitApplicationModule, authConfigsResolverProvider.get());
      }

      /**
       * Builds a new ProductIdProviderImpl on each call, deriving the product id from the resolved
       * auth configuration.
       */
      private ProductIdProviderImpl productIdProviderImpl() {
        return new ProductIdProviderImpl(resolvedAuthConfiguration());
      }

      private ProductIdProvider productIdProvider() {
        return MobilekitApplicationModule_ProductIdProviderFactory.productIdProvider(mobilekitApplicationModule, productIdProviderImpl());
      }

      /**
       * Rebuilt on every call from auth() and a fresh ProductIdProvider. This path and
       * siteResolverProvider produce separate finder objects over the same memoized
       * AuthApiProvider.
       */
      private AuthSiteFinderImpl authSiteFinderImpl() {
        return new AuthSiteFinderImpl(auth(), productIdProvider());
      }

      /**
       * Pairs the memoized login state manager with a newly built site finder.
       */
      private DialogNoPermissionPrompt dialogNoPermissionPrompt() {
        return new DialogNoPermissionPrompt(loginStateManager(), authSiteFinder());
      }

      private NoPermissionPrompt noPermissionPrompt() {
        return MobilekitApplicationModule_NoPermissionPromptFactory.noPermissionPrompt(mobilekitApplicationModule, dialogNoPermissionPrompt());
      }

      /**
       * Built per call from the resolved auth configuration and the AuthApi.
       */
      private AuthLoginPrompt authLoginPrompt() {
        return new AuthLoginPrompt(resolvedAuthConfiguration(), auth());
      }

      private LoginPrompt loginPrompt() {
        return MobilekitApplicationModule_LoginPromptFactory.loginPrompt(mobilekitApplicationModule, authLoginPrompt());
      }

      /**
       * Makes a new SiteSelectRequestParserImpl per call. Each user container's
       * DefaultSiteResolver also calls this method.
       */
      private SiteSelectRequestParser siteSelectRequestParser() {
        return MobilekitApplicationModule_SiteSelectRequestParserFactory.siteSelectRequestParser(mobilekitApplicationModule, new SiteSelectRequestParserImpl());
      }

      /**
       * Built on the root's Application on each call.
       */
      private DefaultApplicationIntentFactoryProvider defaultApplicationIntentFactoryProvider() {
        return new DefaultApplicationIntentFactoryProvider(mobilekitCoreComponent.application);
      }

      private ApplicationIntentFactoryProvider applicationIntentFactoryProvider() {
        return MobilekitApplicationModule_ApplicationIntentFactoryProviderFactory.applicationIntentFactoryProvider(mobilekitApplicationModule, defaultApplicationIntentFactoryProvider());
      }

      /**
       * Assembles nine collaborators on each call. The login state manager and deep-link analytics
       * are memoized. The fallback wrapper, prompts, parser, finder and intent factory provider
       * are produced anew, though the fallback wrapper wraps the shared implementation.
       */
      private AuthLoginUserResolver authLoginUserResolver() {
        return new AuthLoginUserResolver(loginStateManager(), auth(), mobilekitCoreComponent.fallbackService(), noPermissionPrompt(), loginPrompt(), siteSelectRequestParser(), authSiteFinder(), deeplinkAnalyticsProvider.get(), applicationIntentFactoryProvider());
      }

      /**
       * Reads the root's ScopeContainer field and the memoized logout analytics. Each site
       * container's CloseStaleScopesScopeConfigurer obtains a new instance through
       * logoutOtherAccountsUseCase().
       */
      private CloseOtherSiteAndroidUsersUseCaseImpl closeOtherSiteAndroidUsersUseCaseImpl() {
        return new CloseOtherSiteAndroidUsersUseCaseImpl(mobilekitCoreComponent.scopeContainer, auth(), authSiteFinder(), logoutUseCaseAnalyticsProvider.get());
      }

      /**
       * Built per call from the resolved auth configuration and anonymous tracking. Both new-user
       * resolvers below receive their own instance.
       */
      private DefaultSignUpFeatureFlagProvider defaultSignUpFeatureFlagProvider() {
        return new DefaultSignUpFeatureFlagProvider(resolvedAuthConfiguration(), mobilekitProvisioningComponentImpl.atlassianAnonymousTracking());
      }

      private SignUpFeatureFlagProvider signUpFeatureFlagProvider() {
        return MobilekitApplicationModule_SignUpFeatureFlagProviderFactory.signUpFeatureFlagProvider(mobilekitApplicationModule, defaultSignUpFeatureFlagProvider());
      }

      private AuthVerifyEmailPrompt authVerifyEmailPrompt() {
        return new AuthVerifyEmailPrompt(auth());
      }

      private VerifyEmailPrompt verifyEmailPrompt() {
        return MobilekitApplicationModule_VerifyEmailPromptFactory.verifyEmailPrompt(mobilekitApplicationModule, authVerifyEmailPrompt());
      }

      private DefaultVerifyEmailFlowAnalyticsTracker defaultVerifyEmailFlowAnalyticsTracker() {
        return new DefaultVerifyEmailFlowAnalyticsTracker(mobilekitProvisioningComponentImpl.atlassianAnonymousTracking());
      }

      private VerifyEmailFlowAnalyticsTracker verifyEmailFlowAnalyticsTracker() {
        return MobilekitApplicationModule_VerifyEmailFlowAnalyticsTrackerFactory.verifyEmailFlowAnalyticsTracker(mobilekitApplicationModule, defaultVerifyEmailFlowAnalyticsTracker());
      }

      /**
       * Nine collaborators per call, including the maybe-logout use case, the sign-up flag
       * provider, the verify-email prompt and its analytics tracker.
       */
      private AuthVerifyEmailNewUserResolver authVerifyEmailNewUserResolver() {
        return new AuthVerifyEmailNewUserResolver(new NewUserUxAlertPromptHelper(), maybeLogoutUseCase(), signUpFeatureFlagProvider(), verifyEmailPrompt(), mobilekitCoreComponent.fallbackService(), loginStateManager(), applicationIntentFactoryProvider(), auth(), verifyEmailFlowAnalyticsTracker());
      }

      private AuthSiteReadyPrompt authSiteReadyPrompt() {
        return new AuthSiteReadyPrompt(auth());
      }

      private SiteReadyPrompt siteReadyPrompt() {
        return MobilekitApplicationModule_SiteReadyPromptFactory.siteReadyPrompt(mobilekitApplicationModule, authSiteReadyPrompt());
      }

      private DefaultSiteReadyAnalyticsTracker defaultSiteReadyAnalyticsTracker() {
        return new DefaultSiteReadyAnalyticsTracker(mobilekitProvisioningComponentImpl.atlassianAnonymousTracking());
      }

      private SiteReadyAnalyticsTracker siteReadyAnalyticsTracker() {
        return MobilekitApplicationModule_SiteReadyAnalyticsTrackerFactory.siteReadyAnalyticsTracker(mobilekitApplicationModule, defaultSiteReadyAnalyticsTracker());
      }

      /**
       * Uses the same kinds of collaborators as the verify-email resolver, but with the site-ready
       * prompt and tracker. The analytics tracker comes before the intent factory provider in this
       * constructor.
       */
      private AuthSiteReadyNewUserResolver authSiteReadyNewUserResolver() {
        return new AuthSiteReadyNewUserResolver(new NewUserUxAlertPromptHelper(), maybeLogoutUseCase(), signUpFeatureFlagProvider(), siteReadyPrompt(), mobilekitCoreComponent.fallbackService(), loginStateManager(), auth(), siteReadyAnalyticsTracker(), applicationIntentFactoryProvider());
      }

      /**
       * Built from the root's Application on each call. appInfoInUserAgentHeaderProvider() uses
       * this, while user containers go through appInfoProvider.
       */
      private AppInfo appInfo() {
        return new AppInfo(mobilekitCoreComponent.application);
      }

      /**
       * Order is load-bearing. The AuthApi chain (config resolver, notification service, device
       * compliance, AuthApiProvider, authProvider) precedes the site finder, which precedes
       * account migration and login state. Logout analytics precedes maybe-logout, which precedes
       * LoginStateManagerProvider. Fields declared lower in the class are assigned here too; where
       * a field is declared has no effect.
       */
      private void initialize(final MobilekitApplicationModule mobilekitApplicationModuleParam,
          final AuthModule authModuleParam,
          final ScopeHandle<BaseInternalApplicationComponent, Object> scopeHandleParam) {
        this.loginStateStoreProvider = DoubleCheck.provider((Provider) LoginStateStoreProvider_Factory.create(mobilekitCoreComponent.applicationProvider));
        this.loginStateStoreProvider2 = MobilekitApplicationModule_LoginStateStoreFactory.create(mobilekitApplicationModuleParam, loginStateStoreProvider);
        this.scopeHandleProvider = InstanceFactory.create(scopeHandleParam);
        this.authAuthConfigurationProvider = MobilekitApplicationModule_AuthAuthConfigurationFactory.create(mobilekitApplicationModuleParam, mobilekitCoreComponent.configurationProvider);
        // Memoized. Combines the root configuration, the module-derived auth configuration,
        // app-level Configs, the core services and the Application into the one resolver this
        // container uses.
        this.authConfigsResolverProvider = DoubleCheck.provider((Provider) AuthConfigsResolverProvider_Factory.create(mobilekitCoreComponent.configurationProvider, authAuthConfigurationProvider, mobilekitProvisioningComponentImpl.configsProvider2, mobilekitProvisioningComponentImpl.coreServicesProvider, mobilekitCoreComponent.applicationProvider));
        this.authConfigsResolverProvider2 = MobilekitApplicationModule_AuthConfigsResolverFactory.create(mobilekitApplicationModuleParam, authConfigsResolverProvider);
        this.notificationServiceProvider = DoubleCheck.provider((Provider) NotificationServiceProvider_Factory.create(mobilekitCoreComponent.applicationProvider, mobilekitCoreComponent.configurationProvider));
        this.notificationServiceProvider2 = MobilekitApplicationModule_NotificationServiceFactory.create(mobilekitApplicationModuleParam, notificationServiceProvider);
        // Takes the application, anonymous analytics, both device-policy providers, the resolved
        // auth configuration and the configuration. Memoized, so AuthApiProvider shares one
        // instance.
        this.provideDeviceComplianceProvider = DoubleCheck.provider((Provider) AuthModule_ProvideDeviceComplianceFactory.create(authModuleParam, mobilekitCoreComponent.applicationProvider, mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2, mobilekitProvisioningComponentImpl.devicePolicyProvider, mobilekitProvisioningComponentImpl.devicePolicyCoreModuleApiProvider2, authConfigsResolverProvider2, mobilekitCoreComponent.configurationProvider));
        // Eight inputs: application, scope handle, resolved auth configuration, notification
        // service, anonymous analytics, device policy, core device policy and device compliance.
        // All must be assigned above this line.
        this.authApiProvider = DoubleCheck.provider((Provider) AuthApiProvider_Factory.create(mobilekitCoreComponent.applicationProvider, scopeHandleProvider, authConfigsResolverProvider2, notificationServiceProvider2, mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2, mobilekitProvisioningComponentImpl.devicePolicyProvider, mobilekitProvisioningComponentImpl.devicePolicyCoreModuleApiProvider2, provideDeviceComplianceProvider));
        this.authProvider = MobilekitApplicationModule_AuthFactory.create(mobilekitApplicationModuleParam, authApiProvider);
        this.productIdProviderImplProvider = ProductIdProviderImpl_Factory.create(authConfigsResolverProvider2);
        // Kept local because only the site finder factory needs it. Being unscoped, it gives each
        // finder built through siteResolverProvider a new ProductIdProviderImpl.
        Provider<ProductIdProvider> productIdProviderProvider = MobilekitApplicationModule_ProductIdProviderFactory.create(mobilekitApplicationModuleParam, productIdProviderImplProvider);
        this.authSiteFinderImplProvider = AuthSiteFinderImpl_Factory.create(authProvider, productIdProviderProvider);
        this.siteResolverProvider = MobilekitApplicationModule_SiteResolverFactory.create(mobilekitApplicationModuleParam, authSiteFinderImplProvider);
        // Memoized. Needs the login state store, the site finder and the resolved auth
        // configuration, so those three are assigned first.
        this.appchromeAccountMigrationConfigurerProvider = DoubleCheck.provider((Provider) AppchromeAccountMigrationConfigurer_Factory.create(loginStateStoreProvider2, siteResolverProvider, authConfigsResolverProvider2));
        this.defaultLocalAuthApiProvider = DefaultLocalAuthApiProvider_Factory.create(mobilekitCoreComponent.applicationProvider, mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2, mobilekitCoreComponent.configurationProvider, mobilekitProvisioningComponentImpl.devicePolicyProvider);
        this.localAuthModuleApiProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_LocalAuthModuleApiFactory.create(mobilekitApplicationModuleParam, defaultLocalAuthApiProvider));
        this.localAuthPreferenceProvider = LocalAuthPreferenceProvider_Factory.create(mobilekitCoreComponent.applicationProvider);
        this.localAuthPreferencesProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_LocalAuthPreferencesFactory.create(mobilekitApplicationModuleParam, localAuthPreferenceProvider));
        // Unscoped. It combines local-auth preferences, the login state store and device policy;
        // the memoized provideLocalAuthEnabledProvider is its only reader.
        this.defaultLocalAuthEnabledProvider = DefaultLocalAuthEnabledProvider_Factory.create(localAuthPreferencesProvider, loginStateStoreProvider2, mobilekitProvisioningComponentImpl.devicePolicyProvider);
        this.provideLocalAuthEnabledProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_ProvideLocalAuthEnabledProviderFactory.create(mobilekitApplicationModuleParam, defaultLocalAuthEnabledProvider));
        this.provideProcessLifecycleProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_ProvideProcessLifecycleFactory.create(mobilekitApplicationModuleParam));
        // Takes five inputs, including the root's unscoped LocalAuthPromptInfo provider and the
        // memoized process Lifecycle. The memoized appLockProvider is its only reader.
        this.defaultAppLockProviderProvider = DefaultAppLockProviderProvider_Factory.create(mobilekitCoreComponent.applicationProvider, localAuthModuleApiProvider, mobilekitCoreComponent.localAuthPromptInfoProvider, provideLocalAuthEnabledProvider, provideProcessLifecycleProvider);
        this.appLockProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_AppLockProviderFactory.create(mobilekitApplicationModuleParam, defaultAppLockProviderProvider));
        this.appChromeGlobalConfigImplProvider = AppChromeGlobalConfigImpl_Factory.create(mobilekitProvisioningComponentImpl.fx3ConfigsProvider2);
        this.globalConfigsProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_GlobalConfigsFactory.create(mobilekitApplicationModuleParam, appChromeGlobalConfigImplProvider));
        this.defaultLogoutUseCaseAnalyticsTrackerProvider = DefaultLogoutUseCaseAnalyticsTracker_Factory.create(mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2);
        // Memoized logout analytics, shared by MaybeLogoutUseCaseProvider,
        // CloseOtherSiteAndroidUsersUseCaseImpl and each user container's LogoutUseCaseProvider.
        // It must exist before the next line reads it.
        this.logoutUseCaseAnalyticsProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_LogoutUseCaseAnalyticsFactory.create(mobilekitApplicationModuleParam, defaultLogoutUseCaseAnalyticsTrackerProvider));
        this.maybeLogoutUseCaseProvider = DoubleCheck.provider((Provider) MaybeLogoutUseCaseProvider_Factory.create(mobilekitCoreComponent.scopeContainerProvider, mobilekitCoreComponent.applicationProvider, logoutUseCaseAnalyticsProvider));
        this.maybeLogoutUseCaseProvider2 = MobilekitApplicationModule_MaybeLogoutUseCaseFactory.create(mobilekitApplicationModuleParam, maybeLogoutUseCaseProvider);
        // Memoized login state manager, built on the store, the AuthApi, maybe-logout and the site
        // finder. Cleaners, prompts and resolvers in this container and below share it.
        this.loginStateManagerProvider = DoubleCheck.provider((Provider) LoginStateManagerProvider_Factory.create(loginStateStoreProvider2, authProvider, maybeLogoutUseCaseProvider2, siteResolverProvider));
        this.siteSelectRequestParserProvider = MobilekitApplicationModule_SiteSelectRequestParserFactory.create(mobilekitApplicationModuleParam, SiteSelectRequestParserImpl_Factory.create());
        // Unscoped factory, but its only reader is the memoized deeplinkAnalyticsProvider. One
        // DebouncingDeeplinkAnalytics therefore backs deeplinkAnalytics() here and in every site
        // container.
        this.debouncingDeeplinkAnalyticsProvider = DebouncingDeeplinkAnalytics_Factory.create(mobilekitProvisioningComponentImpl.analyticsProvider2, siteSelectRequestParserProvider);
        this.deeplinkAnalyticsProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_DeeplinkAnalyticsFactory.create(mobilekitApplicationModuleParam, debouncingDeeplinkAnalyticsProvider));
        this.defaultAppLaunchAnalyticsProvider = DefaultAppLaunchAnalytics_Factory.create(mobilekitProvisioningComponentImpl.analyticsProvider2);
        this.appLaunchTrackerProvider = DoubleCheck.provider((Provider) MobilekitApplicationModule_AppLaunchTrackerFactory.create(mobilekitApplicationModuleParam, defaultAppLaunchAnalyticsProvider));
        // Memoized base networking provider, built from the configuration and global configs.
        this.applicationScopedNetworkingClientProvider = DoubleCheck.provider((Provider) ApplicationScopedNetworkingClientProvider_Factory.create(mobilekitCoreComponent.configurationProvider, globalConfigsProvider));
        this.appSwitcherAPIProvider = DoubleCheck.provider((Provider) AppSwitcherAPIProvider_Factory.create(mobilekitCoreComponent.applicationProvider, mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2));
        // Unscoped module wrapper over the memoized networking provider. Each user container
        // builds both of its HTTP clients from this provider.
        this.unauthenticatedNetworkingClientProvider = MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory.create(mobilekitApplicationModuleParam, applicationScopedNetworkingClientProvider);
        this.appInfoProvider = AppInfo_Factory.create(mobilekitCoreComponent.applicationProvider);
      }

      @Override
      public Set<Configurer> configurers() {
        // Six configurers, rebuilt on each call: account migration, timed worker analytics, app
        // lock, Fx3, app switcher and traces sampler.
        return SetBuilder.<Configurer>newSetBuilder(6).add(appchromeAccountMigration()).add(timedWorkerAnalyticsConfigurer()).add(appLockProviderConfigurer()).add(fx3Configurer()).add(appSwitcherConfigurer()).add(sentryTracesSamplerConfigurer()).build();
      }

      @Override
      public MobilekitConfiguration configuration() {
        return mobilekitCoreComponent.configuration;
      }

      @Override
      public AtlassianAnonymousTracking anonymousAnalytics() {
        // Forwards to the provisioning container, which makes a module call on its memoized
        // anonymous analytics provider.
        return mobilekitProvisioningComponentImpl.atlassianAnonymousTracking();
      }

      @Override
      public AtlassianAnalyticsTracking analytics() {
        return mobilekitProvisioningComponentImpl.atlassianAnalyticsTracking();
      }

      @Override
      public Configs configs() {
        return mobilekitProvisioningComponentImpl.configsProvider2.get();
      }

      @Override
      public FeatureFlagClient fx3Configs() {
        return mobilekitProvisioningComponentImpl.fx3ConfigsProvider2.get();
      }

      @Override
      public AppUpdatePromptPresenter appUpdatePrompt() {
        return mobilekitProvisioningComponentImpl.appUpdatePromptProvider2.get();
      }

      /**
       * Forwards to the provisioning helper, which builds a notifier from the root's Application
       * on each call.
       */
      @Override
      public AuthFlowStartedNotifier authActivityStartedNotifier() {
        return mobilekitProvisioningComponentImpl.authFlowStartedNotifier();
      }

      @Override
      public SessionApdexTracker sessionApdexTracker() {
        return mobilekitProvisioningComponentImpl.sessionApdexTrackerProvider2.get();
      }

      @Override
      public ExperienceTracker experienceTracker() {
        return mobilekitProvisioningComponentImpl.experienceTrackingProvider2.get();
      }

      @Override
      public AuthApi auth() {
        // Runs the module's auth method on the memoized AuthApiProvider on every call.
        // authProvider makes the same call for factories.
        return MobilekitApplicationModule_AuthFactory.auth(mobilekitApplicationModule, authApiProvider.get());
      }

      @Override
      public LoginStateManager loginStateManager() {
        // Runs the module method on the memoized LoginStateManagerProvider, so all callers get
        // what the module returns for that one provider.
        return MobilekitApplicationModule_LoginStateManagerFactory.loginStateManager(mobilekitApplicationModule, loginStateManagerProvider.get());
      }

      @Override
      public AuthSiteFinder authSiteFinder() {
        // Builds a new finder per call, so two callers hold distinct finder objects over the same
        // AuthApi.
        return MobilekitApplicationModule_SiteResolverFactory.siteResolver(mobilekitApplicationModule, authSiteFinderImpl());
      }

      @Override
      public AppLaunchAnalytics appLaunchAnalytics() {
        return appLaunchTrackerProvider.get();
      }

      @Override
      public DeeplinkAnalytics deeplinkAnalytics() {
        return deeplinkAnalyticsProvider.get();
      }

      @Override
      public UserResolver userResolver() {
        // Wraps a newly assembled AuthLoginUserResolver on each call.
        return MobilekitApplicationModule_UserResolverFactory.userResolver(mobilekitApplicationModule, authLoginUserResolver());
      }

      @Override
      public CloseOtherSiteAndroidUsersUseCase logoutOtherAccountsUseCase() {
        // Wraps a new CloseOtherSiteAndroidUsersUseCaseImpl on each call, built on the root's
        // ScopeContainer.
        return MobilekitApplicationModule_LogoutOtherAccountsUseCaseFactory.logoutOtherAccountsUseCase(mobilekitApplicationModule, closeOtherSiteAndroidUsersUseCaseImpl());
      }

      @Override
      public NewUserResolver verifyEmailNewUserResolver() {
        return MobilekitApplicationModule_VerifyEmailUserResolverFactory.verifyEmailUserResolver(mobilekitApplicationModule, authVerifyEmailNewUserResolver());
      }

      @Override
      public NewUserResolver siteReadyNewUserResolver() {
        return MobilekitApplicationModule_SiteReadyUserResolverFactory.siteReadyUserResolver(mobilekitApplicationModule, authSiteReadyNewUserResolver());
      }

      /**
       * Declared after the methods but assigned in initialize, which runs from the constructor
       * before any accessor can be called.
       */
      private Provider<LoginStateManagerProvider> loginStateManagerProvider;

      private Provider<LogoutUseCaseAnalytics> logoutUseCaseAnalyticsProvider;

      private Provider<MaybeLogoutUseCaseProvider> maybeLogoutUseCaseProvider;

      @Override
      public LogoutUseCase maybeLogoutUseCase() {
        // Makes a direct module call on the memoized MaybeLogoutUseCaseProvider, matching what
        // maybeLogoutUseCaseProvider2 yields.
        return MobilekitApplicationModule_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(mobilekitApplicationModule, maybeLogoutUseCaseProvider.get());
      }

      private Provider<OkHttpClient> unauthenticatedNetworkingClientProvider;

      @Override
      public OkHttpClient unauthenticatedNetworkingClient() {
        // Makes the same module call the unauthenticatedNetworkingClientProvider field makes, on
        // the one memoized networking provider.
        return MobilekitApplicationModule_UnauthenticatedNetworkingClientFactory.unauthenticatedNetworkingClient(mobilekitApplicationModule, applicationScopedNetworkingClientProvider.get());
      }

      @Override
      public MobilekitCoreServices mobilekitCoreServices() {
        // Returns the provisioning container's stored core services, the object passed to that
        // container's builder.
        return mobilekitProvisioningComponentImpl.coreServices;
      }

      @Override
      public com.atlassian.mobilekit.appchrome.Provider<AppSwitcher> appSwitcherProvider() {
        // The return type is the library's own Provider type, not javax.inject.Provider. The
        // module builds it from the memoized AppSwitcherAPIProvider.
        return MobilekitApplicationModule_AppSwitcherProviderFactory.appSwitcherProvider(mobilekitApplicationModule, appSwitcherAPIProvider.get());
      }

      @Override
      public LocalAuthModuleApi localAuthApi() {
        return localAuthModuleApiProvider.get();
      }

      @Override
      public AppLockProvider appLockProvider() {
        return appLockProvider.get();
      }

      @Override
      public LocalAuthPreferences localAuthPrefs() {
        return localAuthPreferencesProvider.get();
      }

      @Override
      public AppInfoInUserAgentHeaderProvider appInfoInUserAgentHeaderProvider() {
        // Creates a new header provider with a fresh AppInfo on each call.
        return new AppInfoInUserAgentHeaderProvider(appInfo());
      }

      @Override
      public DevicePolicyApi devicePolicyApi() {
        return mobilekitProvisioningComponentImpl.devicePolicyProvider.get();
      }

      @Override
      public UserComponent makeUserComponent(UserModule module) {
        Preconditions.checkNotNull(module);
        return new UserComponentI(mobilekitCoreComponent, mobilekitProvisioningComponentImpl, mobilekitApplicationComponentImpl, module);
      }

      @Override
      public void inject(FallbackActivity activity) {
      }

      /**
       * Fourth level: per-account auth, analytics, configs, feature flags, HTTP clients and
       * logout, keyed by the module's local account id. Site containers it makes read its provider
       * fields and its userModule.
       */
      private static final class UserComponentI extends UserComponent {
        private final UserComponentI userComponentI = this;

        private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

        private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl;

        private final MobilekitApplicationComponentImpl mobilekitApplicationComponentImpl;

        /**
         * Unscoped. Each get() calls the module's localAccountId. Site containers pass this
         * provider to AuthSiteProviderImpl.
         */
        private Provider<String> localAccountIdProvider;

        private Provider<SignedInAuthAccountProviderImpl> signedInAuthAccountProviderImplProvider;

        /**
         * Memoized signed-in account provider. Cookies, user analytics, configs, Fx3, logout and
         * every site's configs, Fx3 and analytics are built on this one instance.
         */
        private Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

        /**
         * Memoized. The allSiteUrls set contribution reads it through the module.
         */
        private Provider<AuthAccountSiteUrlsProvider> authAccountSiteUrlsProvider;

        private Provider<AtlassianUserAnalyticsProvider> atlassianUserAnalyticsProvider;

        /**
         * Memoized user tracking. Site containers pass it to SiteFx3ConfigsProvider.
         */
        private Provider<AtlassianUserTracking> userAnalyticsProvider;

        private Provider<AuthHeadersProvider> authHeadersProvider;

        /**
         * Unscoped module wrapper over the unscoped AuthHeadersProvider factory. The strict
         * interceptor reads it, so headers come from a provider separate from
         * authHeadersProvider2().
         */
        private Provider<RequestAwareHeadersProvider> requestAwareAuthHeadersProvider;

        /**
         * Memoized validator over the combined URL set. Both the strict and the user-agent
         * interceptors receive this one validator.
         */
        private Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider;

        private Provider<Set<URL>> urlsToBeAuthorizedSetOfURLProvider;

        private Provider<UserScopedNetworkingClientProvider> userScopedNetworkingClientProvider;

        /**
         * Unscoped module wrapper over the memoized client provider. User and site configs
         * providers read it.
         */
        private Provider<OkHttpClient> userScopedNetworkingClientProvider2;

        private Provider<UserScopedStrictNetworkingClientProvider> userScopedStrictNetworkingClientProvider;

        private Provider<DeferredAuthIdentifierDataProvider> configsAuthIdentifierDataProvider;

        private Provider<AuthIdentifierDataProvider> authIdentifierDataProvider;

        /**
         * Unscoped. Each get() calls the module's mobilekitServiceLocator.
         */
        private Provider<MobilekitApplicationServices> mobilekitServiceLocatorProvider;

        private Provider<AuthIdentifierData> authIdentifierDataProvider2;

        /**
         * Unscoped scope handle from the module. UserConfigsProvider and LogoutUseCaseProvider
         * read it.
         */
        private Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeProvider;

        private Provider<UserConfigsProvider> userConfigsProvider;

        private Provider<Configs> userConfigsProvider2;

        private Provider<UserFx3ConfigsProvider> userFx3ConfigsProvider;

        private Provider<FeatureFlagClient> userFx3ConfigsProvider2;

        private Provider<LogoutUseCaseProvider> logoutUseCaseProvider;

        private Provider<SentryApolloInterceptorConfigProvider> sentryApolloInterceptorConfigProvider;

        private Provider<SentryPerformanceApolloInterceptor> sentryPerformanceMonitoringProvider;

        /**
         * Site containers read this field directly to get the account id for
         * CloseStaleScopesScopeConfigurer.
         */
        private final UserModule userModule;

        /**
         * Stores the ancestors and the module, then runs initialize, which reads ancestor provider
         * fields through them.
         */
        private UserComponentI(DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
            MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImplParam,
            MobilekitApplicationComponentImpl mobilekitApplicationComponentImplParam,
            UserModule userModuleParam) {
        this.mobilekitCoreComponent = mobilekitCoreComponentParam;
        this.mobilekitProvisioningComponentImpl = mobilekitProvisioningComponentImplParam;
        this.mobilekitApplicationComponentImpl = mobilekitApplicationComponentImplParam;
          this.userModule = userModuleParam;
          initialize(userModuleParam);

      }

      /**
       * Wraps the memoized user Configs, the same object userConfigsCleaner2 wraps, so the
       * configurer and the cleaner act on one Configs.
       */
      private UserConfigsConfigurer userConfigsConfigurer2() {
        return new UserConfigsConfigurer(userConfigsProvider2.get());
      }

      private Configurer userConfigsConfigurer() {
        return UserModule_UserConfigsConfigurerFactory.userConfigsConfigurer(userModule, userConfigsConfigurer2());
      }

      /**
       * Pairs the memoized user FeatureFlagClient with the coroutine scope that coroutineScope()
       * derives from the module's scope.
       */
      private UserFx3ConfigsConfigurer userFx3ConfigsConfigurer2() {
        return new UserFx3ConfigsConfigurer(userFx3ConfigsProvider2.get(), coroutineScope());
      }

      private Configurer userFx3ConfigsConfigurer() {
        return UserModule_UserFx3ConfigsConfigurerFactory.userFx3ConfigsConfigurer(userModule, userFx3ConfigsConfigurer2());
      }

      /**
       * Uses the shared login state manager and the module's account id.
       */
      private DefaultCurrentUserLogoutCleaner defaultCurrentUserLogoutCleaner() {
        return new DefaultCurrentUserLogoutCleaner(mobilekitApplicationComponentImpl.loginStateManager(), UserModule_LocalAccountIdFactory.localAccountId(userModule));
      }

      private Cleaner<CloseReason<UserLogoutType>> currentUserLogoutCleaner() {
        return UserModule_CurrentUserLogoutCleanerFactory.currentUserLogoutCleaner(userModule, defaultCurrentUserLogoutCleaner());
      }

      /**
       * Uses the module's account id and the AuthApi.
       */
      private DefaultUserLogoutCleaner defaultUserLogoutCleaner() {
        return new DefaultUserLogoutCleaner(UserModule_LocalAccountIdFactory.localAccountId(userModule), mobilekitApplicationComponentImpl.auth());
      }

      private Cleaner<CloseReason<UserLogoutType>> userLogoutCleaner() {
        return UserModule_UserLogoutCleanerFactory.userLogoutCleaner(userModule, defaultUserLogoutCleaner());
      }

      private UserConfigsCleaner userConfigsCleaner2() {
        return new UserConfigsCleaner(userConfigsProvider2.get());
      }

      private Cleaner<CloseReason<UserLogoutType>> userConfigsCleaner() {
        return UserModule_UserConfigsCleanerFactory.userConfigsCleaner(userModule, userConfigsCleaner2());
      }

      /**
       * Built from the AuthApi and the account id. siteSelectPrompt() wraps it for
       * DefaultSiteResolver.
       */
      private AuthSiteSelectPrompt authSiteSelectPrompt() {
        return new AuthSiteSelectPrompt(mobilekitApplicationComponentImpl.auth(), UserModule_LocalAccountIdFactory.localAccountId(userModule));
      }

      private SiteSelectPrompt siteSelectPrompt() {
        return UserModule_SiteSelectPromptFactory.siteSelectPrompt(userModule, authSiteSelectPrompt());
      }

      /**
       * Seven collaborators per call: login state, account id, site finder, fallback service, the
       * memoized logout use case, the parser and the site-select prompt.
       */
      private DefaultSiteResolver defaultSiteResolver() {
        return new DefaultSiteResolver(mobilekitApplicationComponentImpl.loginStateManager(), UserModule_LocalAccountIdFactory.localAccountId(userModule), mobilekitApplicationComponentImpl.authSiteFinder(), mobilekitCoreComponent.fallbackService(), logoutCase(), mobilekitApplicationComponentImpl.siteSelectRequestParser(), siteSelectPrompt());
      }

      private DefaultAuthCookieProvider defaultAuthCookieProvider() {
        return new DefaultAuthCookieProvider(signedInAuthAccountProvider.get());
      }

      /**
       * Builds a new AuthHeadersProvider on each call from the account id and auth(). The two
       * public header accessors use it, while the strict interceptor goes through the
       * authHeadersProvider field.
       */
      private AuthHeadersProvider authHeadersProvider2() {
        return new AuthHeadersProvider(UserModule_LocalAccountIdFactory.localAccountId(userModule), mobilekitApplicationComponentImpl.auth());
      }

      /**
       * Order matters. Account id comes before the signed-in account and analytics; headers, then
       * the URL set, validator, interceptors and clients; identifier data before configs; and the
       * scope before configs and logout.
       */
      private void initialize(final UserModule userModuleParam) {
        this.localAccountIdProvider = UserModule_LocalAccountIdFactory.create(userModuleParam);
        this.signedInAuthAccountProviderImplProvider = SignedInAuthAccountProviderImpl_Factory.create(mobilekitApplicationComponentImpl.authProvider, localAccountIdProvider);
        this.signedInAuthAccountProvider = DoubleCheck.provider((Provider) UserModule_SignedInAuthAccountProviderFactory.create(userModuleParam, signedInAuthAccountProviderImplProvider));
        this.authAccountSiteUrlsProvider = DoubleCheck.provider((Provider) AuthAccountSiteUrlsProvider_Factory.create(localAccountIdProvider, mobilekitApplicationComponentImpl.authProvider));
        this.atlassianUserAnalyticsProvider = AtlassianUserAnalyticsProvider_Factory.create(mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2, signedInAuthAccountProvider);
        this.userAnalyticsProvider = DoubleCheck.provider((Provider) UserModule_UserAnalyticsFactory.create(userModuleParam, atlassianUserAnalyticsProvider));
        this.authHeadersProvider = AuthHeadersProvider_Factory.create(localAccountIdProvider, mobilekitApplicationComponentImpl.authProvider);
        this.requestAwareAuthHeadersProvider = UserModule_RequestAwareAuthHeadersProviderFactory.create(userModuleParam, authHeadersProvider);
        // Kept local because only the URL set needs it. The memoized
        // AuthAccountApiPrivateUrlProvider supplies the single private API URL.
        Provider<AuthAccountApiPrivateUrlProvider> authAccountApiPrivateUrlProviderProvider = DoubleCheck.provider((Provider) AuthAccountApiPrivateUrlProvider_Factory.create(localAccountIdProvider, mobilekitApplicationComponentImpl.authProvider));
        Provider<URL> apiPrivateUrlProvider = UserModule_ApiPrivateUrlFactory.create(userModuleParam, authAccountApiPrivateUrlProviderProvider);
        Provider<Set<URL>> productUrlsToAuthorizeProvider = UserModule_ProductUrlsToAuthorizeFactory.create(userModuleParam);
        Provider<Set<URL>> allSiteUrlsProvider = UserModule_AllSiteUrlsFactory.create(userModuleParam, authAccountSiteUrlsProvider);
        // SetFactory.builder(1, 2) declares one single-URL provider and two collection providers,
        // and each get() builds a new set. With product URLs {a, b} and site URLs {b, c}, the
        // result is {api, a, b, c}: four elements, because b is kept once.
        this.urlsToBeAuthorizedSetOfURLProvider = SetFactory.<URL>builder(1, 2).addProvider(apiPrivateUrlProvider).addCollectionProvider(productUrlsToAuthorizeProvider).addCollectionProvider(allSiteUrlsProvider).build();
        this.atlassianEndpointValidatorProvider = DoubleCheck.provider((Provider) AtlassianEndpointValidator_Factory.create(urlsToBeAuthorizedSetOfURLProvider));
        // Kept local and unscoped. It takes request-aware headers, the validator and analytics,
        // and both client factories below receive this same provider.
        Provider<StrictAuthInterceptor> strictAuthInterceptorProvider = StrictAuthInterceptor_Factory.create(requestAwareAuthHeadersProvider, atlassianEndpointValidatorProvider, mobilekitProvisioningComponentImpl.analyticsProvider2);
        // Uses the application container's AppInfo provider and the same validator as the strict
        // interceptor.
        Provider<UserAgentEnrichmentInterceptor> userAgentEnrichmentInterceptorProvider = UserAgentEnrichmentInterceptor_Factory.create(mobilekitApplicationComponentImpl.appInfoProvider, atlassianEndpointValidatorProvider);
        // Built on the base client with both interceptors. The strict client below gets only the
        // strict interceptor.
        this.userScopedNetworkingClientProvider = DoubleCheck.provider((Provider) UserScopedNetworkingClientProvider_Factory.create(mobilekitApplicationComponentImpl.unauthenticatedNetworkingClientProvider, strictAuthInterceptorProvider, userAgentEnrichmentInterceptorProvider));
        this.userScopedNetworkingClientProvider2 = UserModule_UserScopedNetworkingClientFactory.create(userModuleParam, userScopedNetworkingClientProvider);
        this.userScopedStrictNetworkingClientProvider = DoubleCheck.provider((Provider) UserScopedStrictNetworkingClientProvider_Factory.create(mobilekitApplicationComponentImpl.unauthenticatedNetworkingClientProvider, strictAuthInterceptorProvider));
        this.configsAuthIdentifierDataProvider = UserModule_ConfigsAuthIdentifierDataProviderFactory.create(userModuleParam, mobilekitCoreComponent.configurationProvider);
        this.mobilekitServiceLocatorProvider = UserModule_MobilekitServiceLocatorFactory.create(userModuleParam);
        // Combines the configuration-derived deferred data with the module's service locator. The
        // memoized authIdentifierDataProvider2 is its only reader, and the user and site configs
        // providers read that.
        this.authIdentifierDataProvider = AuthIdentifierDataProvider_Factory.create(configsAuthIdentifierDataProvider, mobilekitServiceLocatorProvider);
        this.authIdentifierDataProvider2 = DoubleCheck.provider((Provider) UserModule_AuthIdentifierDataFactory.create(userModuleParam, authIdentifierDataProvider));
        this.scopeProvider = UserModule_ScopeFactory.create(userModuleParam);
        // Six inputs: application, signed-in account, user HTTP client, identifier data, the
        // provisioning configs key and the user scope.
        this.userConfigsProvider = UserConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, signedInAuthAccountProvider, userScopedNetworkingClientProvider2, authIdentifierDataProvider2, mobilekitProvisioningComponentImpl.configsConfigsKeyProvider, scopeProvider);
        this.userConfigsProvider2 = DoubleCheck.provider((Provider) UserModule_UserConfigsFactory.create(userModuleParam, userConfigsProvider));
        this.userFx3ConfigsProvider = UserFx3ConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, signedInAuthAccountProvider, mobilekitProvisioningComponentImpl.fx3ConfigurationProvider, userAnalyticsProvider);
        this.userFx3ConfigsProvider2 = DoubleCheck.provider((Provider) UserModule_UserFx3ConfigsFactory.create(userModuleParam, userFx3ConfigsProvider));
        // Memoized. It uses the user scope, the signed-in account and the application container's
        // shared logout analytics.
        this.logoutUseCaseProvider = DoubleCheck.provider((Provider) LogoutUseCaseProvider_Factory.create(scopeProvider, mobilekitCoreComponent.applicationProvider, signedInAuthAccountProvider, mobilekitApplicationComponentImpl.logoutUseCaseAnalyticsProvider));
        this.sentryApolloInterceptorConfigProvider = DoubleCheck.provider((Provider) SentryApolloInterceptorConfigProvider_Factory.create(mobilekitApplicationComponentImpl.globalConfigsProvider));
        this.sentryPerformanceMonitoringProvider = DoubleCheck.provider((Provider) UserModule_SentryPerformanceMonitoringFactory.create(userModuleParam, sentryApolloInterceptorConfigProvider));
      }

      @Override
      public String localAccountId() {
        // Makes the same module call that localAccountIdProvider makes.
        return UserModule_LocalAccountIdFactory.localAccountId(userModule);
      }

      @Override
      public Uri verifyEmailDeepLink() {
        return userModule.verifyEmailDeepLink();
      }

      @Override
      public Uri siteReadyDeepLink() {
        return userModule.siteReadyDeepLink();
      }

      @Override
      public Set<Configurer> configurers() {
        // Two configurers, rebuilt on each call: user configs and user Fx3.
        return SetBuilder.<Configurer>newSetBuilder(2).add(userConfigsConfigurer()).add(userFx3ConfigsConfigurer()).build();
      }

      @Override
      public Set<Cleaner<CloseReason<UserLogoutType>>> cleaners() {
        // Three cleaners, rebuilt on each call: the current-user cleaner on login state, the user
        // logout cleaner on the AuthApi, and the configs cleaner on the memoized user Configs.
        return SetBuilder.<Cleaner<CloseReason<UserLogoutType>>>newSetBuilder(3).add(currentUserLogoutCleaner()).add(userLogoutCleaner()).add(userConfigsCleaner()).build();
      }

      @Override
      public LogoutUseCase logoutCase() {
        // Runs the module method on the memoized LogoutUseCaseProvider. logoutUseCase() delegates
        // here.
        return UserModule_LogoutHandleProviderFactory.logoutHandleProvider(userModule, logoutUseCaseProvider.get());
      }

      @Override
      public SignedInAuthAccountProvider signedInAuthAccountProvider() {
        // Returns the same memoized instance as signedInAccountProvider().
        return signedInAuthAccountProvider.get();
      }

      @Override
      public CoroutineScope coroutineScope() {
        // Passes the module's scope handle into the module's coroutineScope method on each call.
        return UserModule_CoroutineScopeFactory.coroutineScope(userModule, UserModule_ScopeFactory.scope(userModule));
      }

      @Override
      public MobilekitApplicationServices mobilekitApplicationServices() {
        // Makes the same module call as mobilekitServiceLocatorProvider.
        return UserModule_MobilekitServiceLocatorFactory.mobilekitServiceLocator(userModule);
      }

      @Override
      public SiteResolver siteResolver() {
        // Wraps a newly built DefaultSiteResolver on each call.
        return UserModule_SiteResolverFactory.siteResolver(userModule, defaultSiteResolver());
      }

      @Override
      public LogoutUseCase logoutUseCase() {
        return logoutCase();
      }

      @Override
      public AuthCookieProvider authCookieProvider() {
        return UserModule_AuthCookieProviderFactory.authCookieProvider(userModule, defaultAuthCookieProvider());
      }

      @Override
      public SignedInAuthAccountProvider signedInAccountProvider() {
        return signedInAuthAccountProvider.get();
      }

      @Override
      public Configs userConfigs() {
        return userConfigsProvider2.get();
      }

      @Override
      public FeatureFlagClient userFx3Configs() {
        return userFx3ConfigsProvider2.get();
      }

      @Override
      public AtlassianUserTracking userAnalytics() {
        return userAnalyticsProvider.get();
      }

      @Override
      public OkHttpClient userScopedNetworkingClient() {
        // Makes the same module call that userScopedNetworkingClientProvider2 makes, on the one
        // memoized client provider.
        return UserModule_UserScopedNetworkingClientFactory.userScopedNetworkingClient(userModule, userScopedNetworkingClientProvider.get());
      }

      @Override
      public OkHttpClient userScopedStrictNetworkingClient() {
        return UserModule_UserScopedStrictNetworkingClientFactory.userScopedStrictNetworkingClient(userModule, userScopedStrictNetworkingClientProvider.get());
      }

      @Override
      public HeadersProvider authHeadersProvider() {
        // Each call wraps a new AuthHeadersProvider, separate from the one the strict interceptor
        // uses.
        return UserModule_AuthHeadersProviderFactory.authHeadersProvider(userModule, authHeadersProvider2());
      }

      @Override
      public RequestAwareHeadersProvider requestAwareAuthHeadersProvider() {
        // Builds its own AuthHeadersProvider rather than reading the
        // requestAwareAuthHeadersProvider field, so each call gives a separate instance.
        return UserModule_RequestAwareAuthHeadersProviderFactory.requestAwareAuthHeadersProvider(userModule, authHeadersProvider2());
      }

      @Override
      public SentryPerformanceApolloInterceptor sentryPerformanceApolloInterceptor() {
        return sentryPerformanceMonitoringProvider.get();
      }

      @Override
      public SiteComponent makeSiteComponent(SiteModule module) {
        Preconditions.checkNotNull(module);
        return new SiteComponentI(mobilekitCoreComponent, mobilekitProvisioningComponentImpl, mobilekitApplicationComponentImpl, userComponentI, module);
      }

      /**
       * Fifth level: per-site configs, feature flags, analytics, site identity and local-auth
       * resolution, keyed by the module's cloud id and layered on the enclosing user container.
       */
      private static final class SiteComponentI extends SiteComponent {
        private final SiteComponentI siteComponentI = this;

        private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

        private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl;

        private final MobilekitApplicationComponentImpl mobilekitApplicationComponentImpl;

        private final UserComponentI userComponentI;

        /**
         * Unscoped. Each get() calls the module's cloudId.
         */
        private Provider<String> cloudIdProvider;

        private Provider<AuthSiteProviderImpl> authSiteProviderImplProvider;

        /**
         * Memoized. It is built from the application-level site finder, the user's account id
         * provider and this site's cloud id, and site configs, Fx3 and analytics all read it.
         */
        private Provider<AuthSiteProvider> authSiteProvider;

        private Provider<ScopeHandle<InternalSiteComponent, SiteCloseType>> scopeHandleProvider;

        /**
         * Unscoped, but its only reader is the memoized siteConfigsProvider2. Site Configs is
         * therefore built once per site container.
         */
        private Provider<SiteConfigsProvider> siteConfigsProvider;

        private Provider<Configs> siteConfigsProvider2;

        /**
         * Unscoped, but read only by the memoized siteFx3ConfigsProvider2.
         */
        private Provider<SiteFx3ConfigsProvider> siteFx3ConfigsProvider;

        private Provider<FeatureFlagClient> siteFx3ConfigsProvider2;

        /**
         * Unscoped, but read only by the memoized siteAnalyticsProvider.
         */
        private Provider<AtlassianSiteAnalyticsProvider> atlassianSiteAnalyticsProvider;

        private Provider<AtlassianUserTracking> siteAnalyticsProvider;

        private final SiteModule siteModule;

        private SiteComponentI(DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
            MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImplParam,
            MobilekitApplicationComponentImpl mobilekitApplicationComponentImplParam,
            UserComponentI userComponentIParam, SiteModule siteModuleParam) {
        this.mobilekitCoreComponent = mobilekitCoreComponentParam;
        this.mobilekitProvisioningComponentImpl = mobilekitProvisioningComponentImplParam;
        this.mobilekitApplicationComponentImpl = mobilekitApplicationComponentImplParam;
        this.userComponentI = userComponentIParam;
          this.siteModule = siteModuleParam;
          initialize(siteModuleParam);

      }

      /**
       * Wraps the memoized site Configs, the same object the site configs cleaner wraps.
       */
      private SiteConfigsConfigurer siteConfigsConfigurer2() {
        return new SiteConfigsConfigurer(siteConfigsProvider2.get());
      }

      private Configurer siteConfigsConfigurer() {
        return SiteModule_SiteConfigsConfigurerFactory.siteConfigsConfigurer(siteModule, siteConfigsConfigurer2());
      }

      /**
       * Uses the module's coroutine scope directly. The user level, by contrast, derives its scope
       * from a scope handle.
       */
      private SiteFx3ConfigsConfigurer siteFx3ConfigsConfigurer2() {
        return new SiteFx3ConfigsConfigurer(siteFx3ConfigsProvider2.get(), SiteModule_CoroutineScopeFactory.coroutineScope(siteModule));
      }

      private Configurer siteFx3ConfigsConfigurer() {
        return SiteModule_SiteFx3ConfigsConfigurerFactory.siteFx3ConfigsConfigurer(siteModule, siteFx3ConfigsConfigurer2());
      }

      /**
       * Reads the user module through the enclosing user container for the account id and takes
       * the cloud id from this module. A new CloseOtherSiteAndroidUsersUseCaseImpl is obtained on
       * each call.
       */
      private CloseStaleScopesScopeConfigurer closeStaleScopesScopeConfigurer() {
        return new CloseStaleScopesScopeConfigurer(UserModule_LocalAccountIdFactory.localAccountId(userComponentI.userModule), SiteModule_CloudIdFactory.cloudId(siteModule), mobilekitApplicationComponentImpl.logoutOtherAccountsUseCase());
      }

      private Configurer closeStaleScopesConfigurer() {
        return SiteModule_CloseStaleScopesConfigurerFactory.closeStaleScopesConfigurer(siteModule, closeStaleScopesScopeConfigurer());
      }

      /**
       * Pairs the shared login state manager with this site's cloud id.
       */
      private LoginStateSiteCloseCleaner loginStateSiteCloseCleaner() {
        return new LoginStateSiteCloseCleaner(mobilekitApplicationComponentImpl.loginStateManager(), SiteModule_CloudIdFactory.cloudId(siteModule));
      }

      private Cleaner<CloseReason<SiteCloseType>> currentSiteCloseCleaner() {
        return SiteModule_CurrentSiteCloseCleanerFactory.currentSiteCloseCleaner(siteModule, loginStateSiteCloseCleaner());
      }

      private SiteConfigsCleaner siteConfigsCleaner2() {
        return new SiteConfigsCleaner(siteConfigsProvider2.get());
      }

      private Cleaner<CloseReason<SiteCloseType>> siteConfigsCleaner() {
        return SiteModule_SiteConfigsCleanerFactory.siteConfigsCleaner(siteModule, siteConfigsCleaner2());
      }

      /**
       * Combines a fallback service wrapper, the memoized app lock, the root's prompt info from a
       * direct module call, and the memoized local-auth-enabled provider.
       */
      private AuthLocalAuthResolver authLocalAuthResolver() {
        return new AuthLocalAuthResolver(mobilekitCoreComponent.fallbackService(), mobilekitApplicationComponentImpl.appLockProvider.get(), mobilekitCoreComponent.localAuthPromptInfo(), mobilekitApplicationComponentImpl.provideLocalAuthEnabledProvider.get());
      }

      /**
       * The cloud id and AuthSiteProvider must come first, because configs, Fx3 and analytics are
       * all built on authSiteProvider.
       */
      private void initialize(final SiteModule siteModuleParam) {
        this.cloudIdProvider = SiteModule_CloudIdFactory.create(siteModuleParam);
        this.authSiteProviderImplProvider = AuthSiteProviderImpl_Factory.create(mobilekitApplicationComponentImpl.siteResolverProvider, userComponentI.localAccountIdProvider, cloudIdProvider);
        this.authSiteProvider = DoubleCheck.provider((Provider) SiteModule_AuthSiteProviderFactory.create(siteModuleParam, authSiteProviderImplProvider));
        this.scopeHandleProvider = SiteModule_ScopeHandleFactory.create(siteModuleParam);
        // Seven inputs: application, signed-in account, site provider, user HTTP client, user
        // identifier data, the provisioning configs key and this site's scope handle.
        this.siteConfigsProvider = SiteConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, userComponentI.signedInAuthAccountProvider, authSiteProvider, userComponentI.userScopedNetworkingClientProvider2, userComponentI.authIdentifierDataProvider2, mobilekitProvisioningComponentImpl.configsConfigsKeyProvider, scopeHandleProvider);
        this.siteConfigsProvider2 = DoubleCheck.provider((Provider) SiteModule_SiteConfigsFactory.create(siteModuleParam, siteConfigsProvider));
        this.siteFx3ConfigsProvider = SiteFx3ConfigsProvider_Factory.create(mobilekitCoreComponent.applicationProvider, userComponentI.signedInAuthAccountProvider, authSiteProvider, mobilekitProvisioningComponentImpl.fx3ConfigurationProvider, userComponentI.userAnalyticsProvider);
        this.siteFx3ConfigsProvider2 = DoubleCheck.provider((Provider) SiteModule_SiteFx3ConfigsFactory.create(siteModuleParam, siteFx3ConfigsProvider));
        this.atlassianSiteAnalyticsProvider = AtlassianSiteAnalyticsProvider_Factory.create(mobilekitProvisioningComponentImpl.anonymousAnalyticsProvider2, userComponentI.signedInAuthAccountProvider, authSiteProvider);
        this.siteAnalyticsProvider = DoubleCheck.provider((Provider) SiteModule_SiteAnalyticsFactory.create(siteModuleParam, atlassianSiteAnalyticsProvider));
      }

      @Override
      public DeeplinkAnalytics deeplinkAnalytics() {
        // Returns the application container's memoized deep-link analytics, the same instance
        // every level sees.
        return mobilekitApplicationComponentImpl.deeplinkAnalyticsProvider.get();
      }

      @Override
      public String cloudId() {
        return SiteModule_CloudIdFactory.cloudId(siteModule);
      }

      @Override
      public Set<Configurer> configurers() {
        // Three configurers, rebuilt on each call: site configs, site Fx3 and stale-scope closing.
        return SetBuilder.<Configurer>newSetBuilder(3).add(siteConfigsConfigurer()).add(siteFx3ConfigsConfigurer()).add(closeStaleScopesConfigurer()).build();
      }

      @Override
      public Set<Cleaner<CloseReason<SiteCloseType>>> cleaners() {
        // Two cleaners, rebuilt on each call: the login-state site cleaner and the site configs
        // cleaner.
        return SetBuilder.<Cleaner<CloseReason<SiteCloseType>>>newSetBuilder(2).add(currentSiteCloseCleaner()).add(siteConfigsCleaner()).build();
      }

      @Override
      public MobilekitUserServices mobilekitUserServiceLocator() {
        return SiteModule_MobilekitUserServiceLocatorFactory.mobilekitUserServiceLocator(siteModule);
      }

      @Override
      public Configs siteConfigs() {
        return siteConfigsProvider2.get();
      }

      @Override
      public FeatureFlagClient siteFx3Configs() {
        return siteFx3ConfigsProvider2.get();
      }

      @Override
      public AtlassianUserTracking siteAnalytics() {
        return siteAnalyticsProvider.get();
      }

      @Override
      public CoroutineScope coroutineScope() {
        return SiteModule_CoroutineScopeFactory.coroutineScope(siteModule);
      }

      @Override
      public AuthSiteProvider authSiteProvider() {
        return authSiteProvider.get();
      }

      @Override
      public LocalAuthResolver localAuthResolver() {
        // Wraps a newly built AuthLocalAuthResolver on each call.
        return SiteModule_LocalAuthResolverFactory.localAuthResolver(siteModule, authLocalAuthResolver());
      }

      @Override
      public LocalAuthComponent makeLocalAuthComponent(LocalAuthModule module) {
        // Throws NullPointerException on a null module and hands every ancestor to the new
        // local-auth container.
        Preconditions.checkNotNull(module);
        return new LocalAuthComponentI(mobilekitCoreComponent, mobilekitProvisioningComponentImpl, mobilekitApplicationComponentImpl, userComponentI, siteComponentI, module);
      }

      /**
       * Bottom level. It has no providers and no initialize step, and its one shown accessor reads
       * only the local-auth module. The ancestor references are stored alongside it.
       */
      private static final class LocalAuthComponentI extends LocalAuthComponent {
        private final LocalAuthComponentI localAuthComponentI = this;

        private final DaggerMobilekitCoreComponent mobilekitCoreComponent;

        private final MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImpl;

        private final MobilekitApplicationComponentImpl mobilekitApplicationComponentImpl;

        private final UserComponentI userComponentI;

        private final SiteComponentI siteComponentI;

        private final LocalAuthModule localAuthModule;

        private LocalAuthComponentI(DaggerMobilekitCoreComponent mobilekitCoreComponentParam,
            MobilekitProvisioningComponentImpl mobilekitProvisioningComponentImplParam,
            MobilekitApplicationComponentImpl mobilekitApplicationComponentImplParam,
            UserComponentI userComponentIParam, SiteComponentI siteComponentIParam,
            LocalAuthModule localAuthModuleParam) {
          this.mobilekitCoreComponent = mobilekitCoreComponentParam;
          this.mobilekitProvisioningComponentImpl = mobilekitProvisioningComponentImplParam;
          this.mobilekitApplicationComponentImpl = mobilekitApplicationComponentImplParam;
          this.userComponentI = userComponentIParam;
          this.siteComponentI = siteComponentIParam;
          this.localAuthModule = localAuthModuleParam;

        }

        @Override
        public MobilekitSiteServices mobilekitSiteServices() {
          return LocalAuthModule_SiteServicesFactory.siteServices(localAuthModule);
        }
      }
    }
  }
  }
  }

  /**
   * Root builder. Application, configuration and scopeContainer are required; the core module is
   * optional.
   */
  private static final class Builder implements MobilekitCoreComponent.Builder {
    private Application application;

    private MobilekitConfiguration configuration;

    private ScopeContainer scopeContainer;

    private MobilekitCoreModule mobilekitCoreModule;

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so build() only needs to check that each required setter was called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder configuration(MobilekitConfiguration configuration) {
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public Builder scopeContainer(ScopeContainer scopeContainer) {
      this.scopeContainer = Preconditions.checkNotNull(scopeContainer);
      return this;
    }

    @Override
    public Builder mobilekitCoreModule(MobilekitCoreModule mobilekitCoreModule) {
      this.mobilekitCoreModule = Preconditions.checkNotNull(mobilekitCoreModule);
      return this;
    }

    @Override
    public MobilekitCoreComponent build() {
      // Each missing required input throws IllegalStateException, checked in this order:
      // application, configuration, scopeContainer.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(configuration, MobilekitConfiguration.class);
      Preconditions.checkBuilderRequirement(scopeContainer, ScopeContainer.class);
      // A missing module is replaced with a new MobilekitCoreModule rather than treated as an
      // error.
      if (mobilekitCoreModule == null) {
        this.mobilekitCoreModule = new MobilekitCoreModule();
      }
      return new DaggerMobilekitCoreComponent(mobilekitCoreModule, application, configuration, scopeContainer);
    }
  }
}
