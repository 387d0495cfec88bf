/*
 * Builds the object graph that a migration component hands out, arranged in three levels: the
 * outer component, a nested application-level component, and a per-account component inside that.
 * The account level reaches the other two through their stored self-references (migrateComponent,
 * confluenceComponentImpl) to reuse providers for the application, context, schedulers,
 * preferences and the older shared database. All wiring happens in one initialize pass. That pass
 * only creates Provider objects; no service is constructed until something calls get() on one.
 * Providers wrapped with Dagger's DoubleCheck cache their first result for the life of the
 * component that owns them, while unwrapped factories build a fresh object on every get().
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.app.NotificationManager;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitSiteServices_AuthSiteProviderFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteAnalyticsFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteConfigsFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteFx3ConfigsFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_AuthHeadersProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SentryPerformanceMonitoringFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_UserScopedNetworkingClientFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloDraftClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloPageClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSearchClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSearchUserClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideApolloClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideApolloHttpCacheFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideCacheDirFactory;
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig_Factory;
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient;
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule_ProvidePreferenceStoreFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule_ProvideDbMigraterFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ReactionDaoFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteFactory;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideConnieUserTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEmauTrackingFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEngageKitConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEngageKitFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUserProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUserTrackingFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideAuthenticatedOkHttpClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitBuilderFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideConfigUserOverrideFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideDraftDeletionHelperFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFabricPrefsFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideHomeEventsLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNotificationManagerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvidePushTrackEventLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideSiteConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbListMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbUploadInfoClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideMediaSessionStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideUploadInfoProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideSettingDAOFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftReaderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideGraphQLEditPublishFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestDraftClientFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestPublishPageFactoryFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideUpdatePageInputFactoryFactory;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient_Factory;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideOnBoardingProgressObserverFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver_Factory;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate_Factory;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.data.model.DefaultNotificationMatchProvider_Factory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudConfigFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudNotificationClientFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationAnalyticsDelegateFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationBaseUrlFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateAccessorFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationManagerFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationMatchProviderFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationProviderFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationsStateStoreFactory;
import com.atlassian.android.confluence.core.feature.notifications.provider.DefaultNotificationsStateStore_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideStoreFactory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideCollabEditImmediateRestrictionsFactory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore_Factory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionStoreFactory;
import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger_Factory;
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchProviderFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchSessionDisposerFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchSessionFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchUserTrackerFactory;
import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider;
import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareConfigFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareUserProviderFactory;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider_Factory;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;
import com.atlassian.android.confluence.core.notification.DefaultNotificationManager;
import com.atlassian.android.confluence.core.notification.DefaultNotificationManager_Factory;
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics_Factory;
import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate_Factory;
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger_Factory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.engagekit.EngageKit;
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig;
import com.atlassian.mobilekit.restkit.HeadersProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Outermost component. Its providers (application, context, database, IO and main schedulers) are
 * the roots that the nested components read through a stored migrateComponent reference rather
 * than receiving each one as an argument.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
   /**
    * Holds this instance under the same name the nested classes use, so code at every level can
    * write migrateComponent.someProvider the same way.
    */
   private final DaggerMigrateComponent migrateComponent = this;

   /**
    * Application-level component. It is a static nested class and has no implicit link to the
    * outer instance, so it keeps that link explicitly in the migrateComponent field.
    */
   private static final class ConfluenceComponentImpl extends ConfluenceComponent {
      /**
       * Application-scope user config overrides. The account component declares a field with the
       * same name, and inside its initialize, this.provideConfigUserOverrideProvider means the
       * account-level one.
       */
      private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      /**
       * Application-wide preference store. The account level builds its own store under the same
       * field name. It still reads this one explicitly as
       * confluenceComponentImpl.providePreferenceStoreProvider for the onboarding store and the
       * push registration error logger.
       */
      private Provider<PreferenceStore> providePreferenceStoreProvider;

      /**
       * Self-reference, kept so code can pass this component around as a value and reach its
       * providers by a fixed name.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl = this;

      /**
       * Link back to the outer component, used to reach its root providers such as the application
       * and context.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Per-account component. The ConnieAccount given to initialize is fixed for its lifetime.
       * Every cached (DoubleCheck) provider here therefore yields one instance per account
       * component: one database, one Apollo client, one Retrofit.
       */
      private static final class AccountComponentImpl extends AccountComponent {
         /**
          * Auth headers from the user services. It is fed to EngageKit and also to the
          * authenticated app-info headers that the cloud notification client uses, so both send
          * the same credentials.
          */
         private Provider<HeadersProvider> authHeadersProvider;

         private Provider<AuthSiteProvider> authSiteProvider;

         /**
          * Concrete name provider for the per-site Room database. It is built from the signed-in
          * account, the auth site and the fixed ConnieAccount, then exposed through
          * provideAuthenticatedRoomDbNameProvider as the RoomDbNameProvider interface.
          */
         private Provider<AuthenticatedRoomDbNameProvider> authenticatedRoomDbNameProvider;

         /**
          * Holds the account passed to initialize. Every get() returns that same object, so the
          * database, upload, list and page metadata stores all key off one account.
          */
         private Provider<ConnieAccount> connieAccountProvider;

         /**
          * Not cached, so each get() builds a new DefaultApolloDraftClient. Each one is handed the
          * single cached ApolloClient, so they all share one client.
          */
         private Provider<DefaultApolloDraftClient> defaultApolloDraftClientProvider;

         /**
          * Draft provider that combines the Room reader, REST client, Apollo client, DAO, two
          * input factories and the GraphQL-publish flag. It is not cached, so two get() calls
          * yield two providers over the same cached database.
          */
         private Provider<DefaultDraftProvider> defaultDraftProvider;

         private Provider<DefaultNotificationAnalyticsDelegate> defaultNotificationAnalyticsDelegateProvider;

         private Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

         private Provider<DefaultOnBoardingOnDeviceStatusProvider> defaultOnBoardingOnDeviceStatusProvider;

         private Provider<DefaultOnBoardingProgressObserver> defaultOnBoardingProgressObserverProvider;

         private Provider<DefaultPushRegistrationAnalytics> defaultPushRegistrationAnalyticsProvider;

         private Provider<DefaultRegistrationServiceDelegate> defaultRegistrationServiceDelegateProvider;

         private Provider<DefaultRestPublishPageFactory> defaultRestPublishPageFactoryProvider;

         private Provider<DefaultSearchEventsLogger> defaultSearchEventsLoggerProvider;

         private Provider<DefaultSearchProvider> defaultSearchProvider;

         private Provider<DefaultUpdatePageInputFactory> defaultUpdatePageInputFactoryProvider;

         /**
          * Migration step toward the per-site database. It needs the database name provider and
          * the application context. provideDbMigraterProvider wraps it before the database
          * provider consumes it.
          */
         private Provider<MigrateToPerSiteDb> migrateToPerSiteDbProvider;

         private Provider<PrefsOnboardingStore> prefsOnboardingStoreProvider;

         /**
          * Single Apollo client per account component. The search-user, draft, page and search
          * clients all derive from it, so they share its OkHttp client and HTTP cache.
          */
         private Provider<ApolloClient> provideApolloClientProvider;

         private Provider<ApolloDraftClient> provideApolloDraftClientProvider;

         /**
          * Cached so that only one ApolloHttpCache is opened over the cache directory. The
          * directory provider beneath it is not cached, but this wrapper asks it for a value at
          * most once.
          */
         private Provider<ApolloHttpCache> provideApolloHttpCacheProvider;

         private Provider<ApolloPageClient> provideApolloPageClientProvider;

         private Provider<ApolloSearchClient> provideApolloSearchClientProvider;

         private Provider<ApolloSearchUserClient> provideApolloSearchUserClientProvider;

         /**
          * Not cached. Each get() asks the module again, using the user-scoped networking client
          * from the user services. Consumers that are cached (the Apollo client, the Retrofit
          * builder, the share config) each receive it once.
          */
         private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

         /**
          * The one Room database per account component. The draft reader, draft/restrictions DAO,
          * notification setting DAO and reaction DAO all read from this same cached instance.
          */
         private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

         /**
          * Interface view of the concrete name provider. Both the migration step and the database
          * factory take this one, so the migration and the database use the same naming rule.
          */
         private Provider<RoomDbNameProvider> provideAuthenticatedRoomDbNameProvider;

         private Provider<File> provideCacheDirProvider;

         private Provider<CloudConfig> provideCloudConfigProvider;

         private Provider<NotificationsClient> provideCloudNotificationClientProvider;

         /**
          * Boolean read from the cached site config, with no cache of its own. Each get() re-runs
          * the module method, so the two page-input factories that consume it can see a changed
          * config value.
          */
         private Provider<Boolean> provideCollabEditImmediateRestrictionsProvider;

         /**
          * Account-scoped overrides, built from the account-level preference store.
          * RemoteSiteConfig applies them on top of the site and FX3 configs.
          */
         private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

         /**
          * Product analytics tracker built on the EMAU tracker. It is cached, so home, search,
          * notification and push analytics all log through one instance.
          */
         private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

         private Provider<DbListMetadataStore> provideDbListMetadataStoreProvider;

         /**
          * Not cached, so every get() wraps the migration step anew. The database that consumes it
          * is cached, so it is only needed when that database is first built.
          */
         private Provider<DbMigrater> provideDbMigraterProvider;

         private Provider<DbPageMetadataStore> provideDbPageMetadataStoreProvider;

         private Provider<DbUploadInfoClient> provideDbUploadInfoClientProvider;

         /**
          * Cached helper that holds the draft provider and upload info provider it was built with.
          * Its one DraftProvider instance lasts for the whole account component.
          */
         private Provider<DraftDeletionHelper> provideDraftDeletionHelperProvider;

         private Provider<DraftProvider> provideDraftProvider;

         private Provider<DraftReader> provideDraftReaderProvider;

         /**
          * EMAU tracking built on the cached user tracking. The session-based tracker and the
          * product tracker both wrap this one object.
          */
         private Provider<AtlassianUserTracking> provideEmauTrackingProvider;

         private Provider<EngageKitConfig> provideEngageKitConfigProvider;

         /**
          * EngageKit needs the application, its cached config (site plus analytics product), the
          * auth headers and the user-agent header. User tracking is built on top of it.
          */
         private Provider<EngageKit> provideEngageKitProvider;

         private Provider<FabricPrefs> provideFabricPrefsProvider;

         private Provider<FeatureExposedEventsTracker> provideFeatureExposedEventsAnalyticsProvider;

         /**
          * Flag read from the site config that DefaultDraftProvider receives. It has no cache, so
          * each draft provider built reads the current config.
          */
         private Provider<Boolean> provideGraphQLEditPublishProvider;

         private Provider<HomeEventsLogger> provideHomeEventsLoggerProvider;

         /**
          * Typed as PreferenceStore but built from the application context by the media module. It
          * is distinct from both the application-level and the account-level preference stores.
          */
         private Provider<PreferenceStore> provideMediaSessionStoreProvider;

         private Provider<NotificationAnalyticsDelegate> provideNotificationAnalyticsDelegateProvider;

         /**
          * Notification base URL derived from the site and computed once. The cloud config reads
          * it, so later site changes are not seen here within one account component.
          */
         private Provider<String> provideNotificationBaseUrlProvider;

         /**
          * Not cached, but it reads the cached filter state. Every accessor handed to a
          * notification analytics delegate therefore sees the same filter state object.
          */
         private Provider<NotificationFilterStateAccessor> provideNotificationFilterStateAccessorProvider;

         private Provider<NotificationFilterState> provideNotificationFilterStateProvider;

         /**
          * Android system NotificationManager obtained through the application context.
          * DefaultNotificationManager receives it to post system notifications.
          */
         private Provider<NotificationManager> provideNotificationManagerProvider;

         /**
          * App-level notification manager type with the same simple name as the Android class,
          * hence the suffix 2. It wraps DefaultNotificationManager and is cached, so the
          * notification provider holds exactly one.
          */
         private Provider<com.atlassian.android.confluence.core.notification.NotificationManager> provideNotificationManagerProvider2;

         /**
          * Top of the notification chain. It combines the cloud client, match provider, app
          * notification manager, state store, analytics delegate and site config into one cached
          * provider.
          */
         private Provider<NotificationProvider> provideNotificationProvider;

         /**
          * Assigns every account provider in one pass. Each factory create call receives the
          * current field values, so each field must be assigned before a later line passes it. If
          * a dependency line were moved below its consumer, the consumer would capture a null
          * provider and fail on its first get(). Callers must run this once before any provider
          * here is used.
          */
         private void initialize(AccountModule accountModule, SiteModule siteModule, RestModule restModule,
               DbClientsModule dbClientsModule, BaseAuthenticatedModule baseAuthenticatedModule,
               MediaModule mediaModule, SearchModule searchModule, SpacesModule spacesModule,
               SpaceCreateModule spaceCreateModule, NotificationsModule notificationsModule,
               NotificationCommentsModule notificationCommentsModule,
               NotificationSettingsModule notificationSettingsModule, DraftsModule draftsModule,
               LegacySavesModule legacySavesModule, PageTreeModule pageTreeModule,
               DeletePageModule deletePageModule, MobilekitUserServices userServices,
               MobilekitSiteServices siteServices, AuthenticatedRoomModule authenticatedRoomModule,
               AuthenticatedRoomInternalModule authenticatedRoomInternalModule,
               PageMetadataModule pageMetadataModule, ApolloModule apolloModule,
               ApolloClientModule apolloClientModule, UserContextModule userContextModule,
               HomeAccountModule homeAccountModule, HomeNavigationModule homeNavigationModule,
               OnboardingInternalModule onboardingInternalModule,
               ValuePropInternalModule valuePropInternalModule, OnboardingModule onboardingModule,
               AuthenticatedPushNotificationModule authenticatedPushNotificationModule,
               AtlassianShareModule atlassianShareModule, SettingsModule settingsModule,
               ThemeModule themeModule, RestrictionsModule restrictionsModule, LanguageModule languageModule,
               PageAccountModule pageAccountModule, AuthenticatedDeeplinkModule authenticatedDeeplinkModule,
               InAppReviewModule inAppReviewModule, AuthenticatedDataModule authenticatedDataModule,
               SubscriptionClientModule subscriptionClientModule, SiteEmojiModule siteEmojiModule,
               ReactionsAccountModule reactionsAccountModule, ConnieAccount account) {
            // Site-level analytics source from the site services. It feeds user tracking together
            // with EngageKit.
            this.siteAnalyticsProvider = MobilekitSiteServices_SiteAnalyticsFactory.create(siteServices);

            this.signedInAccountProvider = MobilekitUserServices_SignedInAccountProviderFactory.create(userServices);

            this.authSiteProvider = MobilekitSiteServices_AuthSiteProviderFactory.create(siteServices);

            // The current site is resolved from the signed-in account, the auth site and the
            // application-level URL builder. It is cached here, and almost every network, config
            // and push provider below depends on it.
            this.provideSiteProvider = DoubleCheck.provider(SiteModule_ProvideSiteFactory.create(siteModule, this.signedInAccountProvider, this.authSiteProvider, confluenceComponentImpl.provideSiteUrlBuilderProvider));

            // EngageKit config combines the cached site with the application-level analytics
            // product. The site must be assigned first because this call reads that field.
            this.provideEngageKitConfigProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEngageKitConfigFactory.create(baseAuthenticatedModule, this.provideSiteProvider, confluenceComponentImpl.analyticsProductProvider));

            this.authHeadersProvider = MobilekitUserServices_AuthHeadersProviderFactory.create(userServices);

            // EngageKit requires its config, the auth headers and the app-info user-agent header,
            // which is why those three are assigned on the preceding lines.
            this.provideEngageKitProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEngageKitFactory.create(baseAuthenticatedModule, migrateComponent.applicationProvider, this.provideEngageKitConfigProvider, this.authHeadersProvider, confluenceComponentImpl.appInfoInUserAgentHeaderProvider));

            // User tracking layers site analytics over EngageKit. The EMAU tracker, session
            // tracker, app-info headers and share config all build on this cached instance.
            this.provideUserTrackingProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUserTrackingFactory.create(baseAuthenticatedModule, this.siteAnalyticsProvider, this.provideEngageKitProvider));

            this.provideEmauTrackingProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEmauTrackingFactory.create(baseAuthenticatedModule, this.provideUserTrackingProvider));

            this.provideSessionBasedAnalyticsTrackerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory.create(baseAuthenticatedModule, this.provideEmauTrackingProvider));

            // Turns the plain account argument into a Provider, so factories that expect providers
            // can take it. Every get() hands back this same object.
            this.connieAccountProvider = InstanceFactory.create(account);

            // The database name comes from signed-in account, auth site and ConnieAccount
            // together. Two account components with different accounts therefore resolve names
            // independently.
            this.authenticatedRoomDbNameProvider = AuthenticatedRoomDbNameProvider_Factory.create(this.signedInAccountProvider, this.authSiteProvider, this.connieAccountProvider);

            this.provideAuthenticatedRoomDbNameProvider = AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory.create(authenticatedRoomInternalModule, this.authenticatedRoomDbNameProvider);

            // The migration step needs the name provider and the outer component's context, so the
            // name provider must already be in place.
            this.migrateToPerSiteDbProvider = MigrateToPerSiteDb_Factory.create(this.provideAuthenticatedRoomDbNameProvider, migrateComponent.provideContextProvider);

            this.provideDbMigraterProvider = AuthenticatedRoomInternalModule_ProvideDbMigraterFactory.create(authenticatedRoomInternalModule, this.migrateToPerSiteDbProvider);

            // Database construction receives the name provider, the migrater, the account and the
            // context. The migrater is created before this line so the database can run it when it
            // is first built.
            this.provideAuthenticatedRoomDatabaseProvider = DoubleCheck.provider(AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory.create(authenticatedRoomModule, this.provideAuthenticatedRoomDbNameProvider, this.provideDbMigraterProvider, this.connieAccountProvider, migrateComponent.provideContextProvider));

            // One search session per account component. The disposer on the next line and the
            // search events logger further down both receive this cached session, so disposing it
            // affects what the logger sees.
            this.provideSearchSessionProvider = DoubleCheck.provider(SearchModule_ProvideSearchSessionFactory.create(searchModule));

            this.provideSearchSessionDisposerProvider = DoubleCheck.provider(SearchModule_ProvideSearchSessionDisposerFactory.create(searchModule, this.provideSearchSessionProvider));

            // User-scoped networking client from the user services. The authenticated OkHttp
            // client is derived from it on the next line.
            this.userScopedNetworkingClientProvider = MobilekitUserServices_UserScopedNetworkingClientFactory.create(userServices);

            this.provideAuthenticatedOkHttpClientProvider = RestModule_ProvideAuthenticatedOkHttpClientFactory.create(restModule, this.userScopedNetworkingClientProvider);

            // Cache directory derived from the application. The cached HTTP cache consumes it
            // next.
            this.provideCacheDirProvider = ApolloModule_ProvideCacheDirFactory.create(apolloModule, migrateComponent.applicationProvider);

            this.provideApolloHttpCacheProvider = DoubleCheck.provider(ApolloModule_ProvideApolloHttpCacheFactory.create(apolloModule, this.provideCacheDirProvider));

            this.sentryPerformanceMonitoringProvider = MobilekitUserServices_SentryPerformanceMonitoringFactory.create(userServices);

            // Apollo client built from the site, the authenticated OkHttp client, the HTTP cache
            // and the Sentry performance monitor. All four must be assigned before this line.
            this.provideApolloClientProvider = DoubleCheck.provider(ApolloModule_ProvideApolloClientFactory.create(apolloModule, this.provideSiteProvider, this.provideAuthenticatedOkHttpClientProvider, this.provideApolloHttpCacheProvider, this.sentryPerformanceMonitoringProvider));

            // Search-user client over the shared Apollo client. The user provider consumes it
            // next, and the share user provider uses that in turn.
            this.provideApolloSearchUserClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSearchUserClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            // Cached user provider. Share features reach user lookups through it.
            this.provideUserProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUserProviderFactory.create(baseAuthenticatedModule, this.provideApolloSearchUserClientProvider));

            // Site configs and FX3 configs both come from the site services. RemoteSiteConfig
            // combines them below.
            this.siteConfigsProvider = MobilekitSiteServices_SiteConfigsFactory.create(siteServices);

            this.siteFx3ConfigsProvider = MobilekitSiteServices_SiteFx3ConfigsFactory.create(siteServices);

            // Product tracker built on EMAU tracking. It must precede the feature-exposure tracker
            // and every analytics delegate or logger below that takes it.
            this.provideConnieUserTrackerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideConnieUserTrackerFactory.create(baseAuthenticatedModule, this.provideEmauTrackingProvider));

            // Feature-exposure events go through the product tracker. RemoteSiteConfig receives
            // this provider, so config reads can be linked to exposure tracking.
            this.provideFeatureExposedEventsAnalyticsProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory.create(baseAuthenticatedModule, this.provideConnieUserTrackerProvider));

            // Account-level preference store keyed by signed-in account, auth site and
            // application. The config user overrides are built from this store, not from the
            // application-wide one.
            this.providePreferenceStoreProvider = DoubleCheck.provider(AuthenticatedDataModule_ProvidePreferenceStoreFactory.create(authenticatedDataModule, this.signedInAccountProvider, this.authSiteProvider, migrateComponent.applicationProvider));

            this.provideConfigUserOverrideProvider = DoubleCheck.provider(AccountModule_ProvideConfigUserOverrideFactory.create(accountModule, this.providePreferenceStoreProvider));

            // RemoteSiteConfig factory over site configs, FX3 configs, exposure tracking and user
            // overrides. It is not cached itself, but the cached site config on the next line
            // takes one instance from it.
            this.remoteSiteConfigProvider = RemoteSiteConfig_Factory.create(this.siteConfigsProvider, this.siteFx3ConfigsProvider, this.provideFeatureExposedEventsAnalyticsProvider, this.provideConfigUserOverrideProvider);

            // Single site config per account component. Restrictions, GraphQL publish,
            // notifications, push, share and Fabric preferences all read this one instance.
            this.provideSiteConfigProvider = DoubleCheck.provider(AccountModule_ProvideSiteConfigFactory.create(accountModule, this.remoteSiteConfigProvider));

            // Share user provider needs the user provider, the site and the site config. The share
            // config below takes it together with OkHttp and user tracking.
            this.provideShareUserProvider = DoubleCheck.provider(AtlassianShareModule_ProvideShareUserProviderFactory.create(atlassianShareModule, this.provideUserProvider, this.provideSiteProvider, this.provideSiteConfigProvider));

            this.provideShareConfigProvider = DoubleCheck.provider(AtlassianShareModule_ProvideShareConfigFactory.create(atlassianShareModule, this.provideAuthenticatedOkHttpClientProvider, this.provideSiteProvider, this.provideShareUserProvider, this.provideUserTrackingProvider));

            // Retrofit builder bound to the site and the authenticated OkHttp client. Both the
            // Retrofit instance and the push notification client start from this cached builder,
            // so they share base settings.
            this.provideRetrofitBuilderProvider = DoubleCheck.provider(RestModule_ProvideRetrofitBuilderFactory.create(restModule, this.provideSiteProvider, this.provideAuthenticatedOkHttpClientProvider));

            this.provideRetrofitProvider = DoubleCheck.provider(RestModule_ProvideRetrofitFactory.create(restModule, this.provideRetrofitBuilderProvider));

            // Draft reader over the cached Room database. It is not cached, so each draft provider
            // receives a fresh reader over the same database.
            this.provideDraftReaderProvider = DraftsModule_ProvideDraftReaderFactory.create(draftsModule, this.provideAuthenticatedRoomDatabaseProvider);

            // REST draft client made from the cached Retrofit instance.
            this.provideRestDraftClientProvider = DraftsModule_ProvideRestDraftClientFactory.create(draftsModule, this.provideRetrofitProvider);

            this.defaultApolloDraftClientProvider = DefaultApolloDraftClient_Factory.create(this.provideApolloClientProvider);

            // Exposes the concrete Apollo draft client under the ApolloDraftClient type that the
            // draft provider expects.
            this.provideApolloDraftClientProvider = ApolloClientModule_ProvideApolloDraftClientFactory.create(apolloClientModule, this.defaultApolloDraftClientProvider);

            this.providePageDraftAndRestrictionsDaoProvider = DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory.create(draftsModule, this.provideAuthenticatedRoomDatabaseProvider);

            // Collab-edit immediate restrictions flag read from the cached site config. Both the
            // REST publish factory and the update-input factory below are built from this flag.
            this.provideCollabEditImmediateRestrictionsProvider = RestrictionsModule_ProvideCollabEditImmediateRestrictionsFactory.create(restrictionsModule, this.provideSiteConfigProvider);

            this.defaultRestPublishPageFactoryProvider = DefaultRestPublishPageFactory_Factory.create(this.provideCollabEditImmediateRestrictionsProvider);

            // Exposes the concrete REST publish factory under its interface type for the draft
            // provider.
            this.provideRestPublishPageFactoryProvider = DraftsModule_ProvideRestPublishPageFactoryFactory.create(draftsModule, this.defaultRestPublishPageFactoryProvider);

            this.defaultUpdatePageInputFactoryProvider = DefaultUpdatePageInputFactory_Factory.create(this.provideCollabEditImmediateRestrictionsProvider);

            this.provideUpdatePageInputFactoryProvider = DraftsModule_ProvideUpdatePageInputFactoryFactory.create(draftsModule, this.defaultUpdatePageInputFactoryProvider);

            // GraphQL edit-publish flag from the site config. It is the last of the seven inputs
            // DefaultDraftProvider needs, so the draft provider is created right after it.
            this.provideGraphQLEditPublishProvider = DraftsModule_ProvideGraphQLEditPublishFactory.create(draftsModule, this.provideSiteConfigProvider);

            // Seven inputs, in order: Room reader, REST draft client, Apollo draft client,
            // draft/restrictions DAO, REST publish factory, update-input factory, GraphQL publish
            // flag. All of them are assigned on the lines above.
            this.defaultDraftProvider = DefaultDraftProvider_Factory.create(this.provideDraftReaderProvider, this.provideRestDraftClientProvider, this.provideApolloDraftClientProvider, this.providePageDraftAndRestrictionsDaoProvider, this.provideRestPublishPageFactoryProvider, this.provideUpdatePageInputFactoryProvider, this.provideGraphQLEditPublishProvider);

            // Not cached. Each get() wraps a new DefaultDraftProvider, and the draft deletion
            // helper keeps the one it received when it was first built.
            this.provideDraftProvider = DraftsModule_ProvideDraftProviderFactory.create(draftsModule, this.defaultDraftProvider);

            // Upload info client over the outer component's database and the account. It is
            // separate from the per-site Room database built above.
            this.provideDbUploadInfoClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbUploadInfoClientFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.connieAccountProvider));

            // Cached upload info provider over that client. The draft deletion helper takes it on
            // the next line.
            this.provideUploadInfoProvider = DoubleCheck.provider(MediaModule_ProvideUploadInfoProviderFactory.create(mediaModule, this.provideDbUploadInfoClientProvider));

            // Draft deletion helper combines drafts and uploads, so both the draft provider and
            // the upload info provider must already be assigned.
            this.provideDraftDeletionHelperProvider = DoubleCheck.provider(AccountModule_ProvideDraftDeletionHelperFactory.create(accountModule, this.provideDraftProvider, this.provideUploadInfoProvider));

            // Home events logger combines the product tracker with the application-level
            // experience tracker.
            this.provideHomeEventsLoggerProvider = DoubleCheck.provider(AccountModule_ProvideHomeEventsLoggerFactory.create(accountModule, this.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider));

            // Page client over the shared Apollo client, cached so one instance serves the
            // account.
            this.provideApolloPageClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloPageClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            // Onboarding store uses the application-wide preference store
            this.prefsOnboardingStoreProvider = PrefsOnboardingStore_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider, this.connieAccountProvider, this.provideSiteProvider);

            // Cached onboarding store over the prefs store. Later onboarding status providers
            // share this one store.
            this.provideStoreProvider = DoubleCheck.provider(OnboardingModule_ProvideStoreFactory.create(onboardingModule, this.prefsOnboardingStoreProvider));

            // On-device onboarding status comes from the cached store. It is then exposed under
            // its interface on the next line.
            this.defaultOnBoardingOnDeviceStatusProvider = DoubleCheck.provider(DefaultOnBoardingOnDeviceStatusProvider_Factory.create(this.provideStoreProvider));

            this.provideOnboardingOnDeviceStatusProvider = DoubleCheck.provider(OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory.create(onboardingModule, this.defaultOnBoardingOnDeviceStatusProvider));

            // Progress observer reads the on-device status provider. The home module exposes it
            // below and caches it.
            this.defaultOnBoardingProgressObserverProvider = DefaultOnBoardingProgressObserver_Factory.create(this.provideOnboardingOnDeviceStatusProvider);

            this.provideOnBoardingProgressObserverProvider = DoubleCheck.provider(HomeAccountModule_ProvideOnBoardingProgressObserverFactory.create(homeAccountModule, this.defaultOnBoardingProgressObserverProvider));

            // Search events logger gets the same cached search session as the disposer, plus the
            // product and experience trackers.
            this.defaultSearchEventsLoggerProvider = DefaultSearchEventsLogger_Factory.create(this.provideSearchSessionProvider, this.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider);

            // Search user tracker is the cached form of the search events logger.
            this.provideSearchUserTrackerProvider = DoubleCheck.provider(SearchModule_ProvideSearchUserTrackerFactory.create(searchModule, this.defaultSearchEventsLoggerProvider));

            this.provideApolloSearchClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSearchClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            // Search provider over the cached Apollo search client. It is not cached itself, but
            // the next line caches its exposed form.
            this.defaultSearchProvider = DefaultSearchProvider_Factory.create(this.provideApolloSearchClientProvider);

            this.provideSearchProvider = DoubleCheck.provider(SearchModule_ProvideSearchProviderFactory.create(searchModule, this.defaultSearchProvider));

            this.provideNotificationBaseUrlProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationBaseUrlFactory.create(notificationsModule, this.provideSiteProvider));

            // Cloud config uses the site, the base URL and the application-level unauthenticated
            // networking client. Authentication for the cloud notification client is added
            // separately through headers.
            this.provideCloudConfigProvider = NotificationsModule_ProvideCloudConfigFactory.create(notificationsModule, this.provideSiteProvider, this.provideNotificationBaseUrlProvider, confluenceComponentImpl.unauthenticatedNetworkingClientProvider);

            // App-info headers are built from the application and user tracking. The authenticated
            // headers provider on the next line wraps them.
            this.providesAppInfoHeadersProvider = BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory.create(baseAuthenticatedModule, migrateComponent.applicationProvider, this.provideUserTrackingProvider);

            // Authenticated headers combine app info, the application-level localization header
            // and auth headers. The cloud notification client is built from them.
            this.providesAuthenticatedAppInfoHeadersProvider = BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory.create(baseAuthenticatedModule, this.providesAppInfoHeadersProvider, confluenceComponentImpl.provideLocalizationHeaderProvider, this.authHeadersProvider);

            // Cloud notifications client made from the signed-in account, application, cloud
            // config and authenticated headers. The notification provider consumes it further
            // down.
            this.provideCloudNotificationClientProvider = NotificationsModule_ProvideCloudNotificationClientFactory.create(notificationsModule, this.signedInAccountProvider, migrateComponent.applicationProvider, this.provideCloudConfigProvider, this.providesAuthenticatedAppInfoHeadersProvider);

            // Creates the default match provider factory inline and caches its result.
            // DefaultNotificationManager and the notification provider therefore share one match
            // provider.
            this.provideNotificationMatchProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationMatchProviderFactory.create(notificationsModule, DefaultNotificationMatchProvider_Factory.create()));

            // Notification setting DAO over the per-site Room database. The settings provider and
            // then DefaultNotificationManager consume it.
            this.provideSettingDAOProvider = NotificationSettingsModule_ProvideSettingDAOFactory.create(notificationSettingsModule, this.provideAuthenticatedRoomDatabaseProvider);

            this.provideSettingsProvider = NotificationSettingsModule_ProvideSettingsProviderFactory.create(notificationSettingsModule, this.provideSettingDAOProvider);

            // Android system notification service from the outer context. It is not cached, so
            // each get() fetches it again.
            this.provideNotificationManagerProvider = NotificationsModule_ProvideNotificationManagerFactory.create(notificationsModule, migrateComponent.provideContextProvider);

            // Push track event logger built on the product tracker. DefaultNotificationManager
            // receives it.
            this.providePushTrackEventLoggerProvider = DoubleCheck.provider(AccountModule_ProvidePushTrackEventLoggerFactory.create(accountModule, this.provideConnieUserTrackerProvider));

            // Ten inputs, in order: signed-in account, push experience delegate, context, app
            // prefs, settings, match provider, system notification manager, push track logger, IO
            // scheduler, main scheduler. The two schedulers come from the outer component.
            this.defaultNotificationManagerProvider = DefaultNotificationManager_Factory.create(this.signedInAccountProvider, confluenceComponentImpl.providePushExperienceDelegateProvider, migrateComponent.provideContextProvider, confluenceComponentImpl.provideAppPrefsProvider, this.provideSettingsProvider, this.provideNotificationMatchProvider, this.provideNotificationManagerProvider, this.providePushTrackEventLoggerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider);

            // Caches the app notification manager so that only one DefaultNotificationManager is
            // created per account component.
            this.provideNotificationManagerProvider2 = DoubleCheck.provider(AccountModule_ProvideNotificationManagerFactory.create(accountModule, this.defaultNotificationManagerProvider));

            // Cached notification state store built from a fresh default factory. Only the
            // notification provider consumes it here.
            this.provideNotificationsStateStoreProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsStateStoreFactory.create(notificationsModule, DefaultNotificationsStateStore_Factory.create()));

            // Cached filter state. The accessor and analytics delegate on the next lines read this
            // single instance.
            this.provideNotificationFilterStateProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationFilterStateFactory.create(notificationsModule));

            this.provideNotificationFilterStateAccessorProvider = NotificationsModule_ProvideNotificationFilterStateAccessorFactory.create(notificationsModule, this.provideNotificationFilterStateProvider);

            // Notification analytics delegate combines the product tracker, the filter state
            // accessor and the experience tracker.
            this.defaultNotificationAnalyticsDelegateProvider = DefaultNotificationAnalyticsDelegate_Factory.create(this.provideConnieUserTrackerProvider, this.provideNotificationFilterStateAccessorProvider, confluenceComponentImpl.experienceTrackerProvider);

            this.provideNotificationAnalyticsDelegateProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationAnalyticsDelegateFactory.create(notificationsModule, this.defaultNotificationAnalyticsDelegateProvider));

            // Needs the cloud client, match provider, app notification manager, state store,
            // analytics delegate and site config. Every one of them is assigned on an earlier
            // line.
            this.provideNotificationProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationProviderFactory.create(notificationsModule, this.provideCloudNotificationClientProvider, this.provideNotificationMatchProvider, this.provideNotificationManagerProvider2, this.provideNotificationsStateStoreProvider, this.provideNotificationAnalyticsDelegateProvider, this.provideSiteConfigProvider));

            // Push registration scheduler tied to the application, cached per account component.
            this.providePushRegistrationSchedulerProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory.create(authenticatedPushNotificationModule, migrateComponent.applicationProvider));

            // Push notification client built from the shared Retrofit builder, not from the built
            // Retrofit instance.
            this.providePushNotificationClientProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory.create(authenticatedPushNotificationModule, this.provideRetrofitBuilderProvider));

            // Push registration analytics combine the product tracker and application-level app
            // prefs.
            this.defaultPushRegistrationAnalyticsProvider = DefaultPushRegistrationAnalytics_Factory.create(this.provideConnieUserTrackerProvider, confluenceComponentImpl.provideAppPrefsProvider);

            this.providePushRegistrationAnalyticsProvider = AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory.create(authenticatedPushNotificationModule, this.defaultPushRegistrationAnalyticsProvider);

            // Push notification provider draws on application-level pieces (registration DAO,
            // token provider, unregister client factory, app prefs) and account-level pieces
            // (signed-in account, client, analytics, site, site config).
            this.providePushNotificationProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory.create(authenticatedPushNotificationModule, confluenceComponentImpl.providesPushRegistrationEntityDaoProvider, this.signedInAccountProvider, confluenceComponentImpl.provideTokenProvider, this.providePushNotificationClientProvider, confluenceComponentImpl.provideRestPushUnregisterClientFactoryProvider, this.providePushRegistrationAnalyticsProvider, this.provideSiteProvider, confluenceComponentImpl.provideAppPrefsProvider, this.provideSiteConfigProvider));

            // Push error logger reads the application-wide preference store, like the onboarding
            // store, not the account-level one.
            this.pushRegistrationErrorLoggerProvider = PushRegistrationErrorLogger_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider);

            // Registration service delegate combines the scheduler, the IO scheduler, the push
            // notification provider, an application-scoped disposable and the error logger.
            this.defaultRegistrationServiceDelegateProvider = DefaultRegistrationServiceDelegate_Factory.create(this.providePushRegistrationSchedulerProvider, migrateComponent.provideIoSchedulerProvider, this.providePushNotificationProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, this.pushRegistrationErrorLoggerProvider);

            this.provideRegistrationServiceDelegateProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory.create(authenticatedPushNotificationModule, this.defaultRegistrationServiceDelegateProvider));

            // Fabric preferences are built from the application and the cached site config.
            this.provideFabricPrefsProvider = DoubleCheck.provider(AccountModule_ProvideFabricPrefsFactory.create(accountModule, migrateComponent.applicationProvider, this.provideSiteConfigProvider));

            this.provideMediaSessionStoreProvider = DoubleCheck.provider(MediaModule_ProvideMediaSessionStoreFactory.create(mediaModule, migrateComponent.provideContextProvider));

            // List metadata store over the outer database, keyed by account. The page metadata
            // store below takes this cached instance, so both work on the same list metadata.
            this.provideDbListMetadataStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbListMetadataStoreFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.connieAccountProvider));

            // Page metadata store needs the outer database, the list metadata store, the account
            // and the application-level IO dispatcher.
            this.provideDbPageMetadataStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbPageMetadataStoreFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.provideDbListMetadataStoreProvider, this.connieAccountProvider, confluenceComponentImpl.ioDispatcherProvider));

            // Reaction DAO over the per-site Room database. It is not cached, but the reaction
            // store built from it is cached two lines later.
            this.reactionDaoProvider = AuthenticatedRoomModule_ReactionDaoFactory.create(authenticatedRoomModule, this.provideAuthenticatedRoomDatabaseProvider);

            // Room reaction store runs its DAO work with the application-level IO dispatcher.
            this.roomReactionStoreProvider = RoomReactionStore_Factory.create(this.reactionDaoProvider, confluenceComponentImpl.ioDispatcherProvider);

            // Last assignment. No other provider in this pass reads the reaction store, so nothing
            // above depends on its position.
            this.provideReactionStoreProvider = DoubleCheck.provider(ReactionsAccountModule_ProvideReactionStoreFactory.create(reactionsAccountModule, this.roomReactionStoreProvider));
         }
      }
   }
}
