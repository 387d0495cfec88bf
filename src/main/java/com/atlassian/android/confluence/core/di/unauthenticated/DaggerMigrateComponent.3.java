/*
 * Wires the object graph for a Confluence-level component using Dagger providers. The outer
 * component holds application-level providers (application, main and IO schedulers, database
 * client). The nested implementation reaches them through a back-reference. Its initialize method
 * takes the module instances and the Mobilekit services object and fills in the provider fields,
 * chaining each factory onto the providers it depends on. Bindings wrapped in DoubleCheck.provider
 * are built on the first get() and reused after that; the others go back to their factory on every
 * get().
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.core.app.NotificationManagerCompat;
import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnalyticsProductFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnonymousAnalyticsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppLockProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppSwitcherProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_ConfigurationFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_DevicePolicyApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_ExperienceTrackerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_Fx3ConfigsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_LocalAuthApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_LocalAuthPrefsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_LoginStateManagerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_SessionApdexTrackerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory;
import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig_Factory;
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher_Factory;
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider_Factory;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideAtlassianUrlShortenerFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideContentActionProviderFactory;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs_Factory;
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer_Factory;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate_Factory;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider_Factory;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate;
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate_Factory;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvidePushExperienceDelegateFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvidePushNotificationCleanerFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvideTokenProviderFactory;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;
import com.atlassian.android.confluence.core.push.provider.TokenProvider;
import com.atlassian.android.confluence.mobius.di.MobiusModule;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.urlshortener.AtlassianURLShortener;
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl;
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl_Factory;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.atlassian.mobilekit.module.datakit.DatabasePurger;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.restkit.HeadersProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Top-level component that owns the application-wide providers read by ConfluenceComponentImpl,
 * such as applicationProvider, provideMainSchedulerProvider, provideIoSchedulerProvider and
 * provideConnieDbClientProvider.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference under the name the nested implementation also uses, so code in either class
   * reaches the outer providers through the same field name.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Static nested class, so it has no implicit outer instance; every use of an outer provider must
   * go through the migrateComponent field passed to the constructor.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Back-reference used inside initialize to pull application, scheduler and database-client
     * providers from the outer component into this component's factories.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Only stores the back-reference; every provider field stays null until initialize assigns it,
     * so nothing can be resolved before that call.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Feature-flag client from the Mobilekit services; its only consumer here is the remote global
     * config factory.
     */
    private Provider<FeatureFlagClient> fx3ConfigsProvider;

    /**
     * Scoped store shared by the config user overrides and by DefaultAppPrefs, so both read and
     * write through one PreferenceStore instance.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

    /**
     * Global config exposed to consumers; it wraps the unscoped RemoteGlobalConfig factory, so the
     * remote config is built once, when this provider is first read.
     */
    private Provider<GlobalConfig> provideGlobalConfigProvider;

    private Provider<ApplicationScopedDisposable> provideApplicationScopedDisposableProvider;

    private Provider<ChannelHelper> provideChannelHelperProvider;

    private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;

    private Provider<DefaultAppPrefs> defaultAppPrefsProvider;

    /**
     * Scoped AppPrefs that the theme provider, feedback delegate and dark-mode themer all depend
     * on, so they share one preferences object.
     */
    private Provider<AppPrefs> provideAppPrefsProvider;

    /**
     * Single OkHttpClient built from the unauthenticated Mobilekit networking client; the URL
     * shortener and the push-unregister client factory both use it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<AtlassianURLShortener> provideAtlassianUrlShortenerProvider;

    private Provider<ContentActionProvider> provideContentActionProvider;

    private Provider<RestPushUnregisterClientFactory> provideRestPushUnregisterClientFactoryProvider;

    private Provider<RegistrationCleaner> providePushNotificationCleanerProvider;

    private Provider<DefaultActiveThemeProvider> defaultActiveThemeProvider;

    private Provider<ActiveThemeProvider> provideActiveThemeProvider;

    private Provider<DefaultFeedbackModuleDelegate> defaultFeedbackModuleDelegateProvider;

    private Provider<FeedbackModuleDelegate> provideFeedbackModuleDelegateProvider;

    private Provider<DatabasePurger> provideDatabasePurgerProvider;

    private Provider<ExpirableAppPrefs> provideExpirableAppPrefsProvider;

    private Provider<SiteUrlBuilder> provideSiteUrlBuilderProvider;

    private Provider<ExperienceTracker> experienceTrackerProvider;

    private Provider<DefaultPushExperienceDelegate> defaultPushExperienceDelegateProvider;

    private Provider<PushExperienceDelegate> providePushExperienceDelegateProvider;

    private Provider<Product> analyticsProductProvider;

    /**
     * One of two HeadersProvider bindings. This one comes from the Mobilekit services;
     * provideLocalizationHeaderProvider is the other and is built from the supported-language
     * provider.
     */
    private Provider<HeadersProvider> appInfoInUserAgentHeaderProvider;

    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

    private Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider;

    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    private Provider<DefaultErrorDispatcher> defaultErrorDispatcherProvider;

    /**
     * Scoped error dispatcher; it is built from the message delegate, the maybe-logout use case
     * and the user tracker.
     */
    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    private Provider<ActiveSupportedLanguageProvider> provideActiveSupportedLangProvider;

    private Provider<ApplicationScopedNetworkingClientHeadersProvider> applicationScopedNetworkingClientHeadersProvider;

    private Provider<HeadersProvider> provideLocalizationHeaderProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<SentryExtras> provideSentryExtrasProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<DefaultFlightControl> defaultFlightControlProvider;

    /**
     * FlightControl is scoped, while the DefaultFlightControl factory behind it is not, so every
     * consumer gets the one instance created on first access.
     */
    private Provider<FlightControl> flightControlProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

    private Provider<DefaultNoConnectivityErrorHandler> defaultNoConnectivityErrorHandlerProvider;

    private Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

    private Provider<DefaultMobiusErrorHandler> defaultMobiusErrorHandlerProvider;

    /**
     * Error handler for the default Mobius path; compare customErrorMobiusErrorHandlerProvider2,
     * which uses a different no-connectivity handler.
     */
    private Provider<ErrorHandler> mobiusErrorHandlerProvider;

    /**
     * Second NoConnectivityErrorHandler binding, built from the module alone with no message
     * delegate; only the custom Mobius error handler uses it.
     */
    private Provider<NoConnectivityErrorHandler> dontDisplayErrorNoConnectivityErrorHandlerProvider;

    private Provider<CustomErrorMobiusErrorHandler> customErrorMobiusErrorHandlerProvider;

    /**
     * ErrorHandler form of the custom Mobius handler; the suffix keeps it apart from the concrete
     * CustomErrorMobiusErrorHandler provider above.
     */
    private Provider<ErrorHandler> customErrorMobiusErrorHandlerProvider2;

    private Provider<CompositeDisposableDisposer> provideCompositeDisposableDisposerProvider;

    /**
     * Outer type is javax.inject.Provider, inner is the appchrome Provider, so a get() here yields
     * another provider that in turn supplies the AppSwitcher.
     */
    private Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherProvider;

    private Provider<LocalAuthModuleApi> localAuthApiProvider;

    private Provider<LocalAuthPreferences> localAuthPrefsProvider;

    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    private Provider<MobilekitConfiguration> configurationProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<LoginStateManager> loginStateManagerProvider;

    private Provider<AppLockProvider> appLockProvider;

    private Provider<DefaultWebViewDarkModeThemer> defaultWebViewDarkModeThemerProvider;

    // Providers are assigned in dependency order: each one is set before it is passed on.
    private void initialize(final ConfluenceModule confluenceModuleParam,
        final BaseModule baseModuleParam, final UnauthenticatedSiteModule unauthenticatedSiteModuleParam,
        final MobilekitApplicationServices mobilekitApplicationServicesParam,
        final DeeplinkModule deeplinkModuleParam, final PushNotificationModule pushNotificationModuleParam,
        final MobiusModule mobiusModuleParam) {
      // Factories capture the provider objects handed to create(), not later field values, so a
      // field passed on before it is assigned would be captured as null. For example, the
      // preference store must be set before config overrides, and both before the remote global
      // config.
      this.fx3ConfigsProvider = MobilekitApplicationServices_Fx3ConfigsFactory.create(mobilekitApplicationServicesParam);
      // Scoped so the store is opened once per component, even though it reaches several consumers
      // through the overrides and the app prefs.
      this.providePreferenceStoreProvider =
          DoubleCheck.provider(BaseModule_ProvidePreferenceStoreFactory.create(baseModuleParam, migrateComponent.applicationProvider));
      // Depends on the preference store assigned just above; swapping these two lines would hand
      // the factory a null provider.
      this.provideConfigUserOverrideProvider =
          DoubleCheck.provider(BaseModule_ProvideConfigUserOverrideFactory.create(baseModuleParam, providePreferenceStoreProvider));
      // Unscoped factory combining feature flags and user overrides; it is read only through
      // provideGlobalConfigProvider, whose DoubleCheck limits it to one instance.
      this.remoteGlobalConfigProvider = RemoteGlobalConfig_Factory.create(fx3ConfigsProvider, provideConfigUserOverrideProvider);
      // Scoping here is what makes the global config a single instance; without DoubleCheck each
      // get() would build a new remote config from the two providers.
      this.provideGlobalConfigProvider =
          DoubleCheck.provider(BaseModule_ProvideGlobalConfigFactory.create(baseModuleParam, remoteGlobalConfigProvider));
      // Built from the outer main-scheduler provider, so it must run after the outer component has
      // set that field.
      this.provideApplicationScopedDisposableProvider = DoubleCheck
          .provider(BaseModule_ProvideApplicationScopedDisposableFactory.create(baseModuleParam, migrateComponent.provideMainSchedulerProvider));
      // Takes the scheduler and the application-scoped disposable assigned on the previous line,
      // so the channel helper uses the same disposable holder as any other consumer of that
      // binding.
      this.provideChannelHelperProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideChannelHelperFactory.create(confluenceModuleParam, migrateComponent.applicationProvider, migrateComponent.provideMainSchedulerProvider, provideApplicationScopedDisposableProvider));
      this.sessionApdexTrackerProvider = MobilekitApplicationServices_SessionApdexTrackerFactory.create(mobilekitApplicationServicesParam);
      // Wraps the Mobilekit session apdex tracker from the previous line; DoubleCheck keeps one
      // Confluence tracker even if the inner factory returns fresh objects.
      this.provideConfluenceApdexSessionTrackerProvider =
          DoubleCheck.provider(BaseModule_ProvideConfluenceApdexSessionTrackerFactory.create(baseModuleParam, sessionApdexTrackerProvider));
      // Unscoped, but it is read only through provideAppPrefsProvider below, so in practice one
      // DefaultAppPrefs exists per component.
      this.defaultAppPrefsProvider = DefaultAppPrefs_Factory.create(providePreferenceStoreProvider);
      this.provideAppPrefsProvider = DoubleCheck.provider(BaseModule_ProvideAppPrefsFactory.create(baseModuleParam, defaultAppPrefsProvider));
      this.unauthenticatedNetworkingClientProvider =
          MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory.create(mobilekitApplicationServicesParam);
      // Scoped wrapper around the unauthenticated networking client; the first get() fixes the
      // client, and later reads reuse it even if the Mobilekit factory would return another.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(BaseModule_ProvideOkHttpClientFactory.create(baseModuleParam, unauthenticatedNetworkingClientProvider));
      // Not scoped, so each get() builds a new shortener; the content action provider below is
      // scoped, so a single get() there takes one shortener and keeps it.
      this.provideAtlassianUrlShortenerProvider =
          DeeplinkModule_ProvideAtlassianUrlShortenerFactory.create(deeplinkModuleParam, provideOkHttpClientProvider);
      // The content action provider relies on the shortener, which in turn relies on the shared
      // OkHttpClient, so all three must be assigned in this order.
      this.provideContentActionProvider =
          DoubleCheck.provider(DeeplinkModule_ProvideContentActionProviderFactory.create(deeplinkModuleParam, provideAtlassianUrlShortenerProvider));
      // Scoped so the unauthenticated database is opened once; the DAO factory below is unscoped
      // and asks this provider each time, always getting the same database.
      this.provideUnauthenticatedDatabaseProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideUnauthenticatedDatabaseFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      this.providesPushRegistrationEntityDaoProvider =
          ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory.create(confluenceModuleParam, provideUnauthenticatedDatabaseProvider);
      // Combines the shared OkHttpClient with the outer IO scheduler provider, so unregister
      // requests run through the same HTTP client as the URL shortener.
      this.provideRestPushUnregisterClientFactoryProvider = DoubleCheck
          .provider(PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory.create(pushNotificationModuleParam, provideOkHttpClientProvider, migrateComponent.provideIoSchedulerProvider));
      // The cleaner needs both the push registration DAO and the unregister client factory; both
      // are assigned on the lines above, and this line must stay after them.
      this.providePushNotificationCleanerProvider = DoubleCheck
          .provider(PushNotificationModule_ProvidePushNotificationCleanerFactory.create(pushNotificationModuleParam, providesPushRegistrationEntityDaoProvider, provideRestPushUnregisterClientFactoryProvider));
      // Theme provider reads the application and the scoped app prefs; it is unscoped, so each
      // get() through provideActiveThemeProvider yields a new DefaultActiveThemeProvider.
      this.defaultActiveThemeProvider =
          DefaultActiveThemeProvider_Factory.create(migrateComponent.applicationProvider, provideAppPrefsProvider);
      this.provideActiveThemeProvider =
          ConfluenceModule_ProvideActiveThemeProviderFactory.create(confluenceModuleParam, defaultActiveThemeProvider);
      // Feedback delegate depends on app prefs and the active theme provider; it is wrapped in
      // DoubleCheck on the next line, so one delegate serves the whole component.
      this.defaultFeedbackModuleDelegateProvider = DefaultFeedbackModuleDelegate_Factory.create(provideAppPrefsProvider, provideActiveThemeProvider);
      this.provideFeedbackModuleDelegateProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideFeedbackModuleDelegateFactory.create(confluenceModuleParam, defaultFeedbackModuleDelegateProvider));
      // Uses the outer database-client provider rather than the local unauthenticated database,
      // and is unscoped, so each get() asks the module for a purger again.
      this.provideDatabasePurgerProvider =
          BaseModule_ProvideDatabasePurgerFactory.create(baseModuleParam, migrateComponent.provideConnieDbClientProvider);
      // Expirable prefs are built from the application alone and scoped, so they are independent
      // of the PreferenceStore shared by the other preference bindings.
      this.provideExpirableAppPrefsProvider =
          DoubleCheck.provider(BaseModule_ProvideExpirableAppPrefsFactory.create(baseModuleParam, migrateComponent.applicationProvider));
      // Takes only the site module instance; scoping keeps one SiteUrlBuilder for the component.
      this.provideSiteUrlBuilderProvider =
          DoubleCheck.provider(UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory.create(unauthenticatedSiteModuleParam));
      this.experienceTrackerProvider = MobilekitApplicationServices_ExperienceTrackerFactory.create(mobilekitApplicationServicesParam);
      // Default push delegate is built around the Mobilekit experience tracker assigned just above
      // and is then scoped as the PushExperienceDelegate on the next line.
      this.defaultPushExperienceDelegateProvider = DefaultPushExperienceDelegate_Factory.create(experienceTrackerProvider);
      this.providePushExperienceDelegateProvider =
          DoubleCheck.provider(PushNotificationModule_ProvidePushExperienceDelegateFactory.create(pushNotificationModuleParam, defaultPushExperienceDelegateProvider));
      this.analyticsProductProvider = MobilekitApplicationServices_AnalyticsProductFactory.create(mobilekitApplicationServicesParam);
      this.appInfoInUserAgentHeaderProvider = MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory.create(mobilekitApplicationServicesParam);
      // Scoped message delegate shared by the error dispatcher and the default no-connectivity
      // handler, so both report through one instance.
      this.provideMessageDelegateProvider = DoubleCheck.provider(BaseModule_ProvideMessageDelegateFactory.create(baseModuleParam));
      // The maybe-logout use case feeds three consumers below: the error dispatcher, the flight
      // control and the logout error handler; it must be assigned before all of them.
      this.maybeLogoutUseCaseProvider = MobilekitApplicationServices_MaybeLogoutUseCaseFactory.create(mobilekitApplicationServicesParam);
      this.anonymousAnalyticsProvider = MobilekitApplicationServices_AnonymousAnalyticsFactory.create(mobilekitApplicationServicesParam);
      // User tracker wraps the anonymous analytics provider from the previous line and is
      // unscoped, so the error dispatcher factory receives a provider that builds it on demand.
      this.provideConnieUserTrackerProvider =
          BaseModule_ProvideConnieUserTrackerFactory.create(baseModuleParam, anonymousAnalyticsProvider);
      // Needs the message delegate, the logout use case and the user tracker; any of these
      // assigned later would reach the dispatcher as null.
      this.defaultErrorDispatcherProvider = DefaultErrorDispatcher_Factory.create(provideMessageDelegateProvider, maybeLogoutUseCaseProvider, provideConnieUserTrackerProvider);
      this.provideErrorDispatcherProvider =
          DoubleCheck.provider(BaseModule_ProvideErrorDispatcherFactory.create(baseModuleParam, defaultErrorDispatcherProvider));
      // Supported-language provider is the root of a three-step chain: language provider, then
      // application-scoped headers provider, then the localization HeadersProvider.
      this.provideActiveSupportedLangProvider = ConfluenceModule_ProvideActiveSupportedLangProviderFactory.create(confluenceModuleParam);
      this.applicationScopedNetworkingClientHeadersProvider = ApplicationScopedNetworkingClientHeadersProvider_Factory.create(provideActiveSupportedLangProvider);
      this.provideLocalizationHeaderProvider = ConfluenceModule_ProvideLocalizationHeaderProviderFactory.create(confluenceModuleParam, applicationScopedNetworkingClientHeadersProvider);
      // Push token provider is built from the application only and scoped, so repeated reads share
      // one token source.
      this.provideTokenProvider =
          DoubleCheck.provider(PushNotificationModule_ProvideTokenProviderFactory.create(pushNotificationModuleParam, migrateComponent.applicationProvider));
      this.provideSentryExtrasProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideSentryExtrasFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      this.provideNotificationManagerCompatProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideNotificationManagerCompatFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      // IO dispatcher comes from the base module with no inputs and is unscoped, so each get()
      // calls the module method again.
      this.ioDispatcherProvider = BaseModule_IoDispatcherFactory.create(baseModuleParam);
      this.defaultFlightControlProvider = DefaultFlightControl_Factory.create(maybeLogoutUseCaseProvider);
      // Scoped FlightControl over DefaultFlightControl, which takes the maybe-logout use case
      // assigned earlier.
      this.flightControlProvider = DoubleCheck.provider(BaseModule_FlightControlFactory.create(baseModuleParam, defaultFlightControlProvider));
      this.authApiProvider = MobilekitApplicationServices_AuthApiFactory.create(mobilekitApplicationServicesParam);
      // Logout handler is shared by both Mobius error handlers below; it is unscoped, so each
      // handler may hold its own instance built from the same use case provider.
      this.logoutErrorHandlerProvider = LogoutErrorHandler_Factory.create(maybeLogoutUseCaseProvider);
      // Default no-connectivity handler takes the scoped message delegate; it is exposed through
      // the base module on the next line as the NoConnectivityErrorHandler binding.
      this.defaultNoConnectivityErrorHandlerProvider = DefaultNoConnectivityErrorHandler_Factory.create(provideMessageDelegateProvider);
      this.noConnectivityErrorHandlerProvider =
          BaseModule_NoConnectivityErrorHandlerFactory.create(baseModuleParam, defaultNoConnectivityErrorHandlerProvider);
      // Default Mobius handler is composed from three handlers: logout, no-connectivity with a
      // message, and a fresh HTTP error handler factory.
      this.defaultMobiusErrorHandlerProvider = DefaultMobiusErrorHandler_Factory.create(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider, HttpErrorHandler_Factory.create());
      this.mobiusErrorHandlerProvider =
          BaseModule_MobiusErrorHandlerFactory.create(baseModuleParam, defaultMobiusErrorHandlerProvider);
      // Module-only binding with no message delegate, used so the custom Mobius path can handle
      // lost connectivity differently from the default one.
      this.dontDisplayErrorNoConnectivityErrorHandlerProvider =
          BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory.create(baseModuleParam);
      // Same composition as the default Mobius handler except that the no-connectivity part is the
      // do-not-display variant; the logout and HTTP parts are built the same way.
      this.customErrorMobiusErrorHandlerProvider = CustomErrorMobiusErrorHandler_Factory.create(logoutErrorHandlerProvider, dontDisplayErrorNoConnectivityErrorHandlerProvider, HttpErrorHandler_Factory.create());
      this.customErrorMobiusErrorHandlerProvider2 =
          BaseModule_CustomErrorMobiusErrorHandlerFactory.create(baseModuleParam, customErrorMobiusErrorHandlerProvider);
      // Unscoped disposer from the base module; it is the only input to the subscription lifecycle
      // handler assigned next.
      this.provideCompositeDisposableDisposerProvider =
          BaseModule_ProvideCompositeDisposableDisposerFactory.create(baseModuleParam);
      this.provideSubscriptionLifecycleHandlerProvider =
          BaseModule_ProvideSubscriptionLifecycleHandlerFactory.create(baseModuleParam, provideCompositeDisposableDisposerProvider);
      // These Mobilekit bindings (app switcher, local auth API and prefs, device policy,
      // configuration) are taken straight from the services object without scoping or extra
      // inputs.
      this.appSwitcherProvider = MobilekitApplicationServices_AppSwitcherProviderFactory.create(mobilekitApplicationServicesParam);
      this.localAuthApiProvider = MobilekitApplicationServices_LocalAuthApiFactory.create(mobilekitApplicationServicesParam);
      this.localAuthPrefsProvider = MobilekitApplicationServices_LocalAuthPrefsFactory.create(mobilekitApplicationServicesParam);
      this.devicePolicyApiProvider = MobilekitApplicationServices_DevicePolicyApiFactory.create(mobilekitApplicationServicesParam);
      this.configurationProvider = MobilekitApplicationServices_ConfigurationFactory.create(mobilekitApplicationServicesParam);
      // Image loader comes from the Confluence module alone and is not scoped, so each get() asks
      // the module again.
      this.imageLoaderProvider = ConfluenceModule_ImageLoaderFactory.create(confluenceModuleParam);
      this.loginStateManagerProvider = MobilekitApplicationServices_LoginStateManagerFactory.create(mobilekitApplicationServicesParam);
      this.appLockProvider = MobilekitApplicationServices_AppLockProviderFactory.create(mobilekitApplicationServicesParam);
      // Dark-mode themer reads the scoped app prefs, so it observes the same preferences object as
      // the theme and feedback bindings.
      this.defaultWebViewDarkModeThemerProvider = DefaultWebViewDarkModeThemer_Factory.create(provideAppPrefsProvider);
      // Last assignment; nothing in initialize depends on it, so new providers that need the
      // themer must be added after this line.
      this.provideWebViewDarkModeThemerProvider =
          ConfluenceModule_ProvideWebViewDarkModeThemerFactory.create(confluenceModuleParam, defaultWebViewDarkModeThemerProvider);
    }
  }
}
