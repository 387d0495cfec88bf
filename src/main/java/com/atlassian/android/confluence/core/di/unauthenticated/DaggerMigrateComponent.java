package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnalyticsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnonymousAnalyticsFactory;
import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.android.confluence.core.app.ApplicationInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializer;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig;
import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.db.ConnieDbClient;
import com.atlassian.android.confluence.core.common.db.DefaultUserClient;
import com.atlassian.android.confluence.core.common.db.DefaultUserClient_Factory;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.db.di.DbModule;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideAccountClientFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideConnieDbClientFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideDbFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideUserDbFactoryFactory;
import com.atlassian.android.confluence.core.common.db.expiration.DefaultUserDatabasePurger;
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;
import com.atlassian.android.confluence.core.common.external.android.activity.DefaultActivityLauncher;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializer;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializer;
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient;
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideAtlassianUrlShortenerFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer;
import com.atlassian.android.confluence.core.common.ui.darkmode.DefaultApplicationNightModeThemer;
import com.atlassian.android.confluence.core.common.ui.intent.share.DefaultShareExtensionAnalyticsTracker;
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.di.rx.RxModule;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideComputationSchedulerFactory;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideIoSchedulerFactory;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideMainSchedulerFactory;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.WebViewVersionTracker;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;
import com.atlassian.android.confluence.core.push.provider.TokenProvider;
import com.atlassian.android.confluence.mobius.di.MobiusModule;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.urlshortener.AtlassianURLShortener;
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;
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
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Root object graph for the unauthenticated stage. Every binding marked with DoubleCheck here is
 * created once per instance of this class. A ConfluenceComponentImpl built from it reads these
 * same provider fields, so both graphs share one scheduler, database and context instance.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Held as a field so nested builders and ConfluenceComponentImpl can reach the parent's
   * providers without reaching back through an outer-class reference.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<BriteDatabase> provideDbProvider;

  private Provider<UserClient> provideUserDbFactoryProvider;

  private Provider<AccountClient> provideAccountClientProvider;

  /**
   * Kept beside applicationProvider so child helpers can read the application directly. Both refer
   * to the same object passed to the builder.
   */
  private final Application application;

  private Provider<ConnieDbClient> provideConnieDbClientProvider;

  private Provider<DefaultUserClient> defaultUserClientProvider;

  private DaggerMigrateComponent(
      ContextModule contextModuleParam,
      RxModule rxModuleParam,
      DbModule dbModuleParam,
      Application applicationParam) {

    // Must be assigned before initialize runs, and before any child component can call
    // defaultActiveThemeProvider, which reads this field.
    this.application = applicationParam;
    // The provider fields stay null until this call returns. A provider read before then would
    // fail with a NullPointerException.
    initialize(contextModuleParam, rxModuleParam, dbModuleParam, applicationParam);
  }

  public static MigrateComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory stores the provider reference it is given at create
   * time, so a provider must already be assigned before it is passed to a factory. Passing a field
   * that is still null would store null, and the failure would only appear on the first get().
   * Move a block only together with everything that depends on it.
   */
  private void initialize(
      final ContextModule contextModuleParam,
      final RxModule rxModuleParam,
      final DbModule dbModuleParam,
      final Application applicationParam) {
    // DoubleCheck memoizes the first result and is thread-safe, so every caller of get() receives
    // the same Scheduler.
    this.provideMainSchedulerProvider =
        DoubleCheck.provider(RxModule_ProvideMainSchedulerFactory.create(rxModuleParam));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(RxModule_ProvideIoSchedulerFactory.create(rxModuleParam));
    // Wraps the instance supplied to the builder; it is returned unchanged on every get().
    // Dagger's InstanceFactory rejects a null instance, so the builder must be given a non-null
    // Application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideContextProvider =
        DoubleCheck.provider(
            ContextModule_ProvideContextFactory.create(
                contextModuleParam, this.applicationProvider));
    // Created once and shared by provideDbProvider and defaultUserClientProvider below, so both
    // work through one ConnieDbClient.
    this.provideConnieDbClientProvider =
        DoubleCheck.provider(
            DbModule_ProvideConnieDbClientFactory.create(dbModuleParam, this.applicationProvider));
    this.provideComputationSchedulerProvider =
        DoubleCheck.provider(
            RxModule_ProvideComputationSchedulerFactory.create(rxModuleParam));
    // Needs both provideConnieDbClientProvider and provideIoSchedulerProvider to be assigned
    // first; the earlier lines ensure that.
    this.provideDbProvider =
        DoubleCheck.provider(
            DbModule_ProvideDbFactory.create(
                dbModuleParam,
                this.provideConnieDbClientProvider,
                this.provideIoSchedulerProvider));
    // Unscoped: each get() here would build a new DefaultUserClient. Only the scoped provider on
    // the next line calls it, so in practice a single instance is built.
    this.defaultUserClientProvider =
        DefaultUserClient_Factory.create(this.provideConnieDbClientProvider);
    // The UserClient binding is scoped, so the first DefaultUserClient built becomes the only one
    // handed out.
    this.provideUserDbFactoryProvider =
        DoubleCheck.provider(
            DbModule_ProvideUserDbFactoryFactory.create(
                dbModuleParam, this.defaultUserClientProvider));
    // AccountClient is built on the shared BriteDatabase from provideDbProvider, so account data
    // goes through the same database handle as other users of provideDbProvider.
    this.provideAccountClientProvider =
        DoubleCheck.provider(
            DbModule_ProvideAccountClientFactory.create(dbModuleParam, this.provideDbProvider));
  }

  @Override
  public ConfluenceComponent.Builder confluenceBuilder() {
    // Each call returns a new builder. Components built from it share this component's scoped
    // instances but not each other's.
    return new ConfluenceComponentBuilder(migrateComponent);
  }

  /**
   * Child graph that adds Confluence, mobilekit, deeplink, push and Mobius bindings on top of the
   * parent. The private helper methods below are not memoized. Each call builds new objects,
   * except for values taken from a provider field, which follow that field's scoping.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Module references are kept because the helper methods call module methods on every
     * invocation, not only during setup.
     */
    private final ConfluenceModule confluenceModule;

    private final BaseModule baseModule;

    private final DaggerMigrateComponent migrateComponent;

    private final MobilekitApplicationServices mobilekitApplicationServices;

    private final DeeplinkModule deeplinkModule;

    private final MobiusModule mobiusModule;

    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

    private Provider<GlobalConfig> provideGlobalConfigProvider;

    private Provider<FeatureFlagClient> fx3ConfigsProvider;

    private Provider<Product> analyticsProductProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<LocalAuthModuleApi> localAuthApiProvider;

    private Provider<DefaultAppPrefs> defaultAppPrefsProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    private Provider<ChannelHelper> provideChannelHelperProvider;

    private Provider<PushExperienceDelegate> providePushExperienceDelegateProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider;

    private Provider<OkHttpClient> unauthenticatedNetworkingClientProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<RestPushUnregisterClientFactory> provideRestPushUnregisterClientFactoryProvider;

    private Provider<PushRegistrationEntityDao> providesPushRegistrationEntityDaoProvider;

    private Provider<RegistrationCleaner> providePushNotificationCleanerProvider;

    private Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherProvider;

    private Provider<SessionApdexTracker> sessionApdexTrackerProvider;

    private Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

    private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

    private Provider<SiteUrlBuilder> provideSiteUrlBuilderProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<FeedbackModuleDelegate> provideFeedbackModuleDelegateProvider;

    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<RemoteGlobalConfig> remoteGlobalConfigProvider;

    private Provider<LoginStateManager> loginStateManagerProvider;

    private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;

    private Provider<LifecycleEventSubscriptionDisposer> provideSubscriptionLifecycleHandlerProvider;

    private Provider<SentryExtras> provideSentryExtrasProvider;

    private Provider<ContentActionProvider> provideContentActionProvider;

    private Provider<MobilekitConfiguration> configurationProvider;

    private Provider<UnauthenticatedRoomDatabase> provideUnauthenticatedDatabaseProvider;

    private Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

    private Provider<ErrorHandler> mobiusErrorHandlerProvider;

    private Provider<LocalAuthPreferences> localAuthPrefsProvider;

    private Provider<DefaultFlightControl> defaultFlightControlProvider;

    private Provider<FlightControl> flightControlProvider;

    private Provider<ApplicationScopedNetworkingClientHeadersProvider> applicationScopedNetworkingClientHeadersProvider;

    private Provider<DefaultMobiusErrorHandler> defaultMobiusErrorHandlerProvider;

    private Provider<CustomErrorMobiusErrorHandler> customErrorMobiusErrorHandlerProvider;

    private Provider<ErrorHandler> customErrorMobiusErrorHandlerProvider2;

    private Provider<DefaultNoConnectivityErrorHandler> defaultNoConnectivityErrorHandlerProvider;

    private Provider<HeadersProvider> appInfoInUserAgentHeaderProvider;

    private Provider<PreferenceStore> providePreferenceStoreProvider;

    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    private Provider<HeadersProvider> provideLocalizationHeaderProvider;

    private Provider<ExpirableAppPrefs> provideExpirableAppPrefsProvider;

    private Provider<DatabasePurger> provideDatabasePurgerProvider;

    private Provider<ApplicationScopedDisposable> provideApplicationScopedDisposableProvider;

    private Provider<DefaultActiveThemeProvider> defaultActiveThemeProvider;

    private Provider<ActiveThemeProvider> provideActiveThemeProvider;

    private Provider<CompositeDisposableDisposer> provideCompositeDisposableDisposerProvider;

    private Provider<DefaultWebViewDarkModeThemer> defaultWebViewDarkModeThemerProvider;

    private Provider<WebViewDarkModeThemer> provideWebViewDarkModeThemerProvider;

    private Provider<ActiveSupportedLanguageProvider> provideActiveSupportedLangProvider;

    private Provider<ExperienceTracker> experienceTrackerProvider;

    private Provider<AtlassianURLShortener> provideAtlassianUrlShortenerProvider;

    private Provider<DefaultErrorDispatcher> defaultErrorDispatcherProvider;

    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    private Provider<DefaultFeedbackModuleDelegate> defaultFeedbackModuleDelegateProvider;

    private Provider<NoConnectivityErrorHandler> dontDisplayErrorNoConnectivityErrorHandlerProvider;

    private Provider<AppLockProvider> appLockProvider;

    private Provider<DefaultPushExperienceDelegate> defaultPushExperienceDelegateProvider;

    private ConfluenceComponentImpl(
        DaggerMigrateComponent migrateComponentParam,
        ConfluenceModule confluenceModuleParam,
        BaseModule baseModuleParam,
        UnauthenticatedSiteModule unauthenticatedSiteModuleParam,
        MobilekitApplicationServices mobilekitApplicationServicesParam,
        DeeplinkModule deeplinkModuleParam,
        PushNotificationModule pushNotificationModuleParam,
        MobiusModule mobiusModuleParam) {

      // The module fields must be set before initialize and before any helper method runs, because
      // the helpers read them directly.
      this.migrateComponent = migrateComponentParam;
      this.baseModule = baseModuleParam;
      this.mobilekitApplicationServices = mobilekitApplicationServicesParam;
      this.confluenceModule = confluenceModuleParam;
      this.deeplinkModule = deeplinkModuleParam;
      this.mobiusModule = mobiusModuleParam;
      initialize(
          confluenceModuleParam,
          baseModuleParam,
          unauthenticatedSiteModuleParam,
          mobilekitApplicationServicesParam,
          deeplinkModuleParam,
          pushNotificationModuleParam,
          mobiusModuleParam);
    }

    /**
     * Built with the anonymous analytics client, not the signed-in one. Each call creates a new
     * tracker instead of reusing provideConnieUserTrackerProvider.
     */
    private ConnieUserTracker unauthenticatedConnieUserTracker() {
      return BaseModule_ProvideConnieUserTrackerFactory.provideConnieUserTracker(baseModule, MobilekitApplicationServices_AnonymousAnalyticsFactory.anonymousAnalytics(mobilekitApplicationServices));
    }

    private WebViewVersionTracker webViewVersionTracker() {
      // Context comes from the parent graph, so every tracker made here shares the parent's single
      // Context instance.
      return new WebViewVersionTracker(migrateComponent.provideContextProvider.get(), unauthenticatedConnieUserTracker());
    }

    private DefaultApplicationNightModeThemer defaultApplicationNightModeThemer() {
      return new DefaultApplicationNightModeThemer(provideAppPrefsProvider.get());
    }

    private ApplicationNightModeThemer applicationNightModeThemer() {
      return ConfluenceModule_ProvideApplicationNightModeThemerFactory.provideApplicationNightModeThemer(confluenceModule, defaultApplicationNightModeThemer());
    }

    private ActivityLauncher activityLauncher() {
      // A new DefaultActivityLauncher is wrapped on each call, so callers never share launcher
      // state.
      return BaseModule_ActivityLauncherFactory.activityLauncher(baseModule, new DefaultActivityLauncher());
    }

    private AtlassianURLShortener atlassianURLShortener() {
      // Each call creates a new shortener, but all of them use the single client held by
      // provideOkHttpClientProvider.
      return DeeplinkModule_ProvideAtlassianUrlShortenerFactory.provideAtlassianUrlShortener(deeplinkModule, provideOkHttpClientProvider.get());
    }

    private DeepLinkDispatchDelegate deepLinkDispatchDelegate() {
      // Mixes shared instances (content actions, apdex tracker, context) with per-call ones (user
      // tracker, URL shortener). Two delegates obtained separately therefore share the former but
      // not the latter.
      return DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory.provideDeepLinkDispatchDelegate(deeplinkModule, provideContentActionProvider.get(), provideConfluenceApdexSessionTrackerProvider.get(), unauthenticatedConnieUserTracker(), migrateComponent.provideContextProvider.get(), atlassianURLShortener());
    }

    private DefaultShareExtensionAnalyticsTracker defaultShareExtensionAnalyticsTracker() {
      // Uses the identified analytics client, unlike unauthenticatedConnieUserTracker, which uses
      // the anonymous one.
      return new DefaultShareExtensionAnalyticsTracker(MobilekitApplicationServices_AnalyticsFactory.analytics(mobilekitApplicationServices));
    }

    private ShareExtensionAnalyticsTracker shareExtensionAnalyticsTracker() {
      return ConfluenceModule_ShareExtensionAnalyticsTrackerFactory.shareExtensionAnalyticsTracker(confluenceModule, defaultShareExtensionAnalyticsTracker());
    }

    private AccountInitializer accountInitializer() {
      // A new DefaultAccountInitializer is passed through the module method on each call.
      return ConfluenceModule_ProvideAccountComponentInitializerFactory.provideAccountComponentInitializer(confluenceModule, new DefaultAccountInitializer());
    }

    private DefaultActiveThemeProvider defaultActiveThemeProvider() {
      // Reads migrateComponent.application, so it depends on the parent constructor having set
      // that field.
      return new DefaultActiveThemeProvider(migrateComponent.application, provideAppPrefsProvider.get());
    }

    private ActiveThemeProvider activeThemeProvider() {
      return ConfluenceModule_ProvideActiveThemeProviderFactory.provideActiveThemeProvider(confluenceModule, defaultActiveThemeProvider());
    }

    private DefaultApplicationInitializedAnalyticsTracker defaultApplicationInitializedAnalyticsTracker() {
      // Each call builds a fresh theme provider chain, so the theme is resolved from the shared
      // app prefs at that moment and not cached here.
      return new DefaultApplicationInitializedAnalyticsTracker(MobilekitApplicationServices_AnalyticsFactory.analytics(mobilekitApplicationServices), activeThemeProvider());
    }

    private ApplicationInitializedAnalyticsTracker applicationInitializedAnalyticsTracker() {
      return ConfluenceModule_ApplicationInitializedTrackerFactory.applicationInitializedTracker(confluenceModule, defaultApplicationInitializedAnalyticsTracker());
    }

    private DefaultApplicationInitializer defaultApplicationInitializer() {
      // The scoped disposable and feedback delegate are shared instances. The analytics tracker is
      // built new for each initializer.
      return new DefaultApplicationInitializer(provideApplicationScopedDisposableProvider.get(), provideFeedbackModuleDelegateProvider.get(), applicationInitializedAnalyticsTracker());
    }

    private DefaultUserDatabasePurger defaultUserDatabasePurger() {
      // The purger is passed as a Provider, not resolved here, so DefaultUserDatabasePurger
      // decides when and whether to create it. The expirable prefs, by contrast, are resolved
      // immediately.
      return new DefaultUserDatabasePurger(provideDatabasePurgerProvider, provideExpirableAppPrefsProvider.get());
    }

    private DefaultNoConnectivityErrorHandler defaultNoConnectivityErrorHandler() {
      // Messages go through the shared delegate from provideMessageDelegateProvider, so every
      // handler built here reports through the same channel.
      return new DefaultNoConnectivityErrorHandler(provideMessageDelegateProvider.get());
    }

    private NoConnectivityErrorHandler displayErrorNoConnectivityErrorHandler() {
      // Variant that shows an error to the user. A separate field,
      // dontDisplayErrorNoConnectivityErrorHandlerProvider, holds the silent one; pick the one
      // that matches the caller's need.
      return BaseModule_NoConnectivityErrorHandlerFactory.noConnectivityErrorHandler(baseModule, defaultNoConnectivityErrorHandler());
    }

  }
}
