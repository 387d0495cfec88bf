/*
 * Wires an account-level object graph inside a migrate component through three nested component
 * classes. Each inner class keeps references to its enclosing components so it can read their
 * Provider fields and shared values such as the application. Inside the account component,
 * Provider fields supply dependencies through get(), and private builder methods compose larger
 * objects each time they are called. Many builders work in two steps: one method constructs a
 * concrete Default class, and a sibling passes it with its module instance to a static module
 * factory that returns the interface type. Call order matters only through nesting; for example,
 * the logout use case pulls in the logout cleaner, which in turn builds the notification, cookie
 * and login-enforcement helpers.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_DevicePolicyApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_AuthHeadersProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LocalAccountIdFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloContentLikesClientFactory;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager;
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutCleaner;
import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutUseCase;
import com.atlassian.android.confluence.core.common.internal.account.AccountScopedWork;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountLogoutCleaner;
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule_ProvideTransactionHelperFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.TransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.SiteCleanupUseCase;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteCookieManagerFactory;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_EnforceLoginAccountHelperFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAccountScopedWorkFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAriBuilderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideLogoutCleanerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvidePageActionsClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageBodyFormatUpdaterFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageActionsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideIntentHomeRefresherFactory;
import com.atlassian.android.confluence.core.feature.mdm.DefaultEnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideClearCloudNotificationUseCaseFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudConfigFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudNotificationClientFactory;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionMutationClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.engagekit.EngageKit;
import com.atlassian.mobilekit.restkit.HeadersProvider;
import com.squareup.sqlbrite2.BriteDatabase;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Outermost component. The account component reads this component's application, IO scheduler,
 * user database and BriteDatabase providers directly through its migrateComponent reference.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Points at this instance under the same name that the nested components use for their parent
   * reference.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle level of the nesting. The account component reads its app-wide providers (preferences,
   * channel helper, feedback delegate, scoped disposable, Sentry extras, flight control, global
   * config, headers) and mobilekitApplicationServices through confluenceComponentImpl.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Enclosing migrate component, held explicitly because a static nested class has no implicit
     * outer instance.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-level component. Each builder method below that uses new returns a fresh instance on
     * every call. Values taken from Provider fields are whatever those providers return.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Shares its name with the authHeadersProvider() builder, which Java allows because fields
       * and methods live in separate namespaces. This field is a Provider of HeadersProvider,
       * while the method constructs a new AuthHeadersProvider.
       */
      private Provider<HeadersProvider> authHeadersProvider;

      /**
       * Same name as the defaultPageActionsProvider() builder method; the field and the method are
       * distinct members.
       */
      private Provider<DefaultPageActionsProvider> defaultPageActionsProvider;

      private Provider<DefaultPageLikesProvider> defaultPageLikesProvider;

      private Provider<DefaultPageMetadataProvider> defaultPageMetadataProvider;

      /**
       * Supplies the ApolloClient handed to every Apollo-backed client built below: page actions,
       * content likes, reaction mutations, page metadata and page analytics.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      /**
       * The HTTP cache from this provider is passed to both the logout cleaner and the site
       * cleanup use case.
       */
      private Provider<ApolloHttpCache> provideApolloHttpCacheProvider;

      /**
       * Room database read by the page body format updater, the transaction helper and the page
       * entity DAO.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      /**
       * The database-backed metadata store goes to the page actions provider, the page metadata
       * provider and pageMetadataStore().
       */
      private Provider<DbPageMetadataStore> provideDbPageMetadataStoreProvider;

      private Provider<EngageKit> provideEngageKitProvider;

      private Provider<FabricPrefs> provideFabricPrefsProvider;

      private Provider<PreferenceStore> provideMediaSessionStoreProvider;

      /**
       * Base URL combined with the site in cloudConfig().
       */
      private Provider<String> provideNotificationBaseUrlProvider;

      /**
       * Written fully qualified; the resulting notification manager is handed to both the logout
       * cleaner and the site cleanup use case.
       */
      private Provider<com.atlassian.android.confluence.core.notification.NotificationManager> provideNotificationManagerProvider2;

      private Provider<ReactionStore> provideReactionStoreProvider;

      private Provider<RegistrationServiceDelegate> provideRegistrationServiceDelegateProvider;

      private Provider<SessionBasedAnalyticsTracker> provideSessionBasedAnalyticsTrackerProvider;

      private Provider<SiteConfig> provideSiteConfigProvider;

      /**
       * The current Site feeds the cookie manager, the cloud config and the ARI builder.
       */
      private Provider<Site> provideSiteProvider;

      private Provider<TreeProvider> provideTreeProvider;

      /**
       * User tracking feeds the app-info headers in namedHeadersProvider2().
       */
      private Provider<AtlassianUserTracking> provideUserTrackingProvider;

      /**
       * Parent references. A static nested class reaches the outer components' private providers
       * only through references like these.
       */
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Module instances passed as the first argument to their static factory methods, which turn
       * a concrete object or dependency into the type the graph exposes.
       */
      private final AccountModule accountModule;

      private final SiteModule siteModule;

      private final PageAccountModule pageAccountModule;

      private final ApolloClientModule apolloClientModule;

      private final ReactionsAccountModule reactionsAccountModule;

      private final HomeAccountModule homeAccountModule;

      private final NotificationsModule notificationsModule;

      private final DbClientsModule dbClientsModule;

      private final PageMetadataModule pageMetadataModule;

      private final AuthenticatedRoomModule authenticatedRoomModule;

      private final AuthenticatedDataModule authenticatedDataModule;

      private final BaseAuthenticatedModule baseAuthenticatedModule;

      /**
       * Account this component serves, passed directly into both the logout cleaner and the site
       * cleanup use case.
       */
      private final ConnieAccount connieAccount;

      /**
       * Source of per-user pieces: local account id, signed-in account provider, logout use case
       * and auth headers provider.
       */
      private final MobilekitUserServices mobilekitUserServices;

      /**
       * Wraps a newly built DefaultAccountLogoutCleaner through the account module, so each call
       * rebuilds the cleaner's whole dependency tree.
       */
      private AccountLogoutCleaner accountLogoutCleaner() {
        return AccountModule_ProvideLogoutCleanerFactory.provideLogoutCleaner(accountModule, defaultAccountLogoutCleaner());
      }

      /**
       * Combines the signed-in account provider, the application, cloudConfig() and the layered
       * headers from namedHeadersProvider(). Each call rebuilds the cloud config and the headers
       * chain.
       */
      private NotificationsClient notificationsClient() {
        return NotificationsModule_ProvideCloudNotificationClientFactory.provideCloudNotificationClient(notificationsModule, MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), migrateComponent.application, cloudConfig(), namedHeadersProvider());
      }

      /**
       * Passes the intent-based refresher through the home module so it is exposed as
       * HomeRefresher.
       */
      private HomeRefresher homeRefresher() {
        return HomeAccountModule_ProvideIntentHomeRefresherFactory.provideIntentHomeRefresher(homeAccountModule, intentHomeRefresher());
      }

      /**
       * Gets its scheduler from the outer migrate component's IO provider and its disposable from
       * the app component. The casts narrow those provider results to the parameter types and
       * throw ClassCastException if a provider yields another type.
       */
      private ClearCloudNotificationUseCase clearCloudNotificationUseCase() {
        return NotificationsModule_ProvideClearCloudNotificationUseCaseFactory.provideClearCloudNotificationUseCase(notificationsModule, notificationsClient(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get());
      }

      /**
       * Built from the user's local account id and the auth API of the application services. It is
       * created fresh on each call and feeds the cookie manager.
       */
      private AuthHeadersProvider authHeadersProvider() {
        return new AuthHeadersProvider(MobilekitUserServices_LocalAccountIdFactory.localAccountId(mobilekitUserServices), MobilekitApplicationServices_AuthApiFactory.authApi(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Binds the auth headers to the current site obtained from provideSiteProvider.
       */
      private DefaultSiteCookieManager defaultSiteCookieManager() {
        return new DefaultSiteCookieManager(authHeadersProvider(), provideSiteProvider.get());
      }

      /**
       * Called separately by both the logout cleaner and site cleanup, so each cleaner gets its
       * own cookie manager instance.
       */
      private SiteCookieManager siteCookieManager() {
        return SiteModule_ProvideSiteCookieManagerFactory.provideSiteCookieManager(siteModule,
            defaultSiteCookieManager());
      }

      /**
       * Gathers what logout resets: push registration, preferences, notifications, analytics,
       * engagement, channels, feedback, user and Room databases, HTTP cache, account-scoped work,
       * fabric prefs, cloud notifications, Sentry extras, media session store, cookies and login
       * enforcement. Arguments are positional, so their order must follow the constructor's
       * parameter list.
       */
      private DefaultAccountLogoutCleaner defaultAccountLogoutCleaner() {
        return new DefaultAccountLogoutCleaner(provideRegistrationServiceDelegateProvider.get(), (AppPrefs) confluenceComponentImpl.provideAppPrefsProvider.get(), provideNotificationManagerProvider2.get(), provideSessionBasedAnalyticsTrackerProvider.get(), provideEngageKitProvider.get(), (ChannelHelper) confluenceComponentImpl.provideChannelHelperProvider.get(), connieAccount, (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get(), (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), getAuthenticatedRoomCleaner(), provideApolloHttpCacheProvider.get(), accountScopedWork(), provideFabricPrefsProvider.get(), clearCloudNotificationUseCase(), (SentryExtras) confluenceComponentImpl.provideSentryExtrasProvider.get(), provideMediaSessionStoreProvider.get(), siteCookieManager(), enforceLoginAccountHelper());
      }

      /**
       * Uses the unauthenticated networking client from application services. Authenticated
       * headers reach the notifications client separately through namedHeadersProvider().
       */
      private CloudConfig cloudConfig() {
        return NotificationsModule_ProvideCloudConfigFactory.provideCloudConfig(notificationsModule, provideSiteProvider.get(), provideNotificationBaseUrlProvider.get(), MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory.unauthenticatedNetworkingClient(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Built from the application, then handed to the logout cleaner.
       */
      private AccountScopedWork accountScopedWork() {
        return AccountModule_ProvideAccountScopedWorkFactory.provideAccountScopedWork(accountModule, migrateComponent.application);
      }

      /**
       * Inner header layer built from the application and user tracking; namedHeadersProvider()
       * wraps it.
       */
      private HeadersProvider namedHeadersProvider2() {
        return BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory.providesAppInfoHeadersProvider(baseAuthenticatedModule, migrateComponent.application, provideUserTrackingProvider.get());
      }

      /**
       * Stacks three header sources: the app-info headers above, the app component's headers
       * provider and the user's auth headers provider. The result authenticates the notifications
       * client.
       */
      private HeadersProvider namedHeadersProvider() {
        return BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory.providesAuthenticatedAppInfoHeadersProvider(baseAuthenticatedModule, namedHeadersProvider2(), confluenceComponentImpl.namedHeadersProvider(), MobilekitUserServices_AuthHeadersProviderFactory.authHeadersProvider(mobilekitUserServices));
      }

      /**
       * Entry point for account logout; each call creates a complete new cleaner graph through
       * accountLogoutCleaner().
       */
      private AccountLogoutUseCase accountLogoutUseCase() {
        return new AccountLogoutUseCase(accountLogoutCleaner());
      }

      /**
       * Built from the signed-in account provider, the mobilekit logout use case, global config
       * and the device policy API.
       */
      private DefaultEnforceLoginAccountHelper defaultEnforceLoginAccountHelper() {
        return new DefaultEnforceLoginAccountHelper(MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), MobilekitUserServices_LogoutUseCaseFactory.logoutUseCase(mobilekitUserServices), (GlobalConfig) confluenceComponentImpl.provideGlobalConfigProvider.get(), MobilekitApplicationServices_DevicePolicyApiFactory.devicePolicyApi(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Exposed through the account module and passed into the logout cleaner as its last
       * argument.
       */
      private EnforceLoginAccountHelper enforceLoginAccountHelper() {
        return AccountModule_EnforceLoginAccountHelperFactory.enforceLoginAccountHelper(accountModule, defaultEnforceLoginAccountHelper());
      }

      /**
       * Takes a smaller set than the logout cleaner: cache, fabric prefs, cloud notifications,
       * push registration, notification manager, cookies, user database, account and feedback
       * delegate. The cloud notification use case and cookie manager are rebuilt here rather than
       * shared with the cleaner.
       */
      private SiteCleanupUseCase siteCleanupUseCase() {
        return new SiteCleanupUseCase(provideApolloHttpCacheProvider.get(), provideFabricPrefsProvider.get(), clearCloudNotificationUseCase(), provideRegistrationServiceDelegateProvider.get(), provideNotificationManagerProvider2.get(), siteCookieManager(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), connieAccount, (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get());
      }

      /**
       * First step of the page actions chain. This Apollo client is wrapped by
       * pageActionsClient(), then combined with the metadata store in
       * defaultPageActionsProvider().
       */
      private DefaultPageActionApolloClient defaultPageActionApolloClient() {
        return new DefaultPageActionApolloClient(provideApolloClientProvider.get());
      }

      private PageActionsClient pageActionsClient() {
        return AccountModule_ProvidePageActionsClientFactory.providePageActionsClient(accountModule, defaultPageActionApolloClient());
      }

      /**
       * Pairs local page metadata with the remote page actions client.
       */
      private DefaultPageActionsProvider defaultPageActionsProvider() {
        return new DefaultPageActionsProvider(provideDbPageMetadataStoreProvider.get(), pageActionsClient());
      }

      /**
       * Exposes the combined provider through the page account module.
       */
      private PageActionsProvider pageActionsProvider() {
        return PageAccountModule_ProvidePageActionsProviderFactory.providePageActionsProvider(pageAccountModule, defaultPageActionsProvider());
      }

      /**
       * First step of the likes chain, which runs through apolloContentLikesClient() into
       * defaultPageLikesProvider().
       */
      private DefaultApolloContentLikesClient defaultApolloContentLikesClient() {
        return new DefaultApolloContentLikesClient(provideApolloClientProvider.get());
      }

      private ApolloContentLikesClient apolloContentLikesClient() {
        return ApolloClientModule_ProvideApolloContentLikesClientFactory.provideApolloContentLikesClient(apolloClientModule, defaultApolloContentLikesClient());
      }

      /**
       * Depends only on the likes client; it takes no database store.
       */
      private DefaultPageLikesProvider defaultPageLikesProvider() {
        return new DefaultPageLikesProvider(apolloContentLikesClient());
      }

      /**
       * Combines flight control from the app component with the Apollo client and the reaction
       * store.
       */
      private FlightReactionMutationClient flightReactionMutationClient() {
        return new FlightReactionMutationClient((FlightControl) confluenceComponentImpl.flightControlProvider.get(), provideApolloClientProvider.get(), provideReactionStoreProvider.get());
      }

      /**
       * Exposes the flight-control client as ReactionMutationClient through the reactions module.
       */
      private ReactionMutationClient reactionMutationClient() {
        return ReactionsAccountModule_ProvideReactionMutationClientFactory.provideReactionMutationClient(reactionsAccountModule, flightReactionMutationClient());
      }

      /**
       * Builds ARIs for the current site only, so a site change requires a fresh builder.
       */
      private DefaultAriBuilder defaultAriBuilder() {
        return new DefaultAriBuilder(provideSiteProvider.get());
      }

      private AriBuilder ariBuilder() {
        return AccountModule_ProvideAriBuilderFactory.provideAriBuilder(accountModule, defaultAriBuilder());
      }

      /**
       * Reads from the database-backed store and the tree provider, unlike the page actions
       * provider, which reads from the network client.
       */
      private DefaultPageMetadataProvider defaultPageMetadataProvider() {
        return new DefaultPageMetadataProvider(provideDbPageMetadataStoreProvider.get(), provideTreeProvider.get());
      }

      private PageMetadataProvider pageMetadataProvider() {
        return PageMetadataModule_ProvidePageMetadataProviderFactory.providePageMetadataProvider(pageMetadataModule, defaultPageMetadataProvider());
      }

      /**
       * Network side of page metadata, backed by the shared Apollo client.
       */
      private DefaultPageMetadataClient defaultPageMetadataClient() {
        return new DefaultPageMetadataClient(provideApolloClientProvider.get());
      }

      private PageMetadataClient pageMetadataClient() {
        return PageMetadataModule_ProvidePageMetadataClientFactory.providePageMetadataClient(pageMetadataModule, defaultPageMetadataClient());
      }

      /**
       * Exposes the same database-backed store provider under the PageMetadataStore type.
       */
      private PageMetadataStore pageMetadataStore() {
        return DbClientsModule_ProvidePageMetadataStoreFactory.providePageMetadataStore(dbClientsModule, provideDbPageMetadataStoreProvider.get());
      }

      /**
       * Reads the account Room database through the DB clients module.
       */
      private PageBodyFormatUpdater pageBodyFormatUpdater() {
        return DbClientsModule_ProvidePageBodyFormatUpdaterFactory.providePageBodyFormatUpdater(dbClientsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Receives both the outer component's BriteDatabase, cast to its type, and the account Room
       * database.
       */
      private DefaultTransactionHelper defaultTransactionHelper() {
        return new DefaultTransactionHelper((BriteDatabase) migrateComponent.provideDbProvider.get(), provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Exposes the two-database helper as TransactionHelper.
       */
      private TransactionHelper transactionHelper() {
        return AuthenticatedDataModule_ProvideTransactionHelperFactory.provideTransactionHelper(authenticatedDataModule, defaultTransactionHelper());
      }

      /**
       * DAO taken from the account Room database through its module.
       */
      private PageEntityDao pageEntityDao() {
        return AuthenticatedRoomModule_PageEntityDaoFactory.pageEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Pairs the Apollo client with site config for page analytics requests.
       */
      private DefaultPageAnalyticsClient defaultPageAnalyticsClient() {
        return new DefaultPageAnalyticsClient(provideApolloClientProvider.get(), provideSiteConfigProvider.get());
      }
    }
  }
}
