/*
 * Builds the account-scoped part of the app's dependency-injection graph. DaggerMigrateComponent
 * is the root; ConfluenceComponentImpl hangs off it and supplies application-wide services;
 * AccountComponentImpl hangs off that and is built for one ConnieAccount. The private methods of
 * AccountComponentImpl assemble objects on demand. They fetch shared instances through Provider
 * fields and create fresh wrapper objects on every call. Those objects cover drafts, page bodies,
 * share logging, error handling, site switching and home refresh. The constructor must store all
 * module references and run the initialize steps before any of those methods are used, because
 * they read the stored modules and the Provider fields.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloDraftClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.arch.lce.LceErrorHandler;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageBodyEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageBodyProviderFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideConnieSiteSwitcherFactory;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftReaderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestDraftClientFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestPublishPageFactoryFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideUpdatePageInputFactoryFactory;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareEventLoggerFactory;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the graph. Nested implementations get a reference to it explicitly, and
 * intentHomeRefresher reads its provideContextProvider to obtain the context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMigrateComponent extends MigrateComponent {
  // Self reference, so code at this level refers to the root the same way nested classes do
  // through their own migrateComponent field.
  private final DaggerMigrateComponent migrateComponent = this;

  // Middle scope of the graph. It is a static nested class with no implicit outer instance, so the
  // root is handed in through the constructor and kept in a field.
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Self reference, mirroring the root's own.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * The root this scope belongs to; it is the only state the constructor sets.
     */
    private final DaggerMigrateComponent migrateComponent;

    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Per-account scope: each instance is tied to the single ConnieAccount passed to its
     * constructor. Every factory method here returns a newly built object per call, except where
     * it pulls a shared instance from a Provider field.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Provider fields in this block are read with get() by the factory methods below. They must
       * be assigned before any such method runs, or the get() call dereferences null.
       */
      private Provider<DefaultDraftProvider> defaultDraftProvider;

      private Provider<DefaultPageBodyProvider> defaultPageBodyProvider;

      /**
       * Source of the Apollo client that defaultApolloDraftClient wraps.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<ApolloPageClient> provideApolloPageClientProvider;

      /**
       * Shared Room database. draftReader, pageDraftAndRestrictionsDao and pageBodyEntityDao each
       * call get() on it separately.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      /**
       * Retrofit instance that restDraftClient hands to the drafts module to build the REST draft
       * client.
       */
      private Provider<Retrofit> provideRetrofitProvider;

      /**
       * Site configuration read by both feature-flag methods. Each flag method calls get() at the
       * moment it runs, so every factory sees the config current at its own construction.
       */
      private Provider<SiteConfig> provideSiteConfigProvider;

      /**
       * Current site, passed into the site switcher.
       */
      private Provider<Site> provideSiteProvider;

      /**
       * Root reference; intentHomeRefresher needs it for the context provider.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Parent scope; its mobilekitApplicationServices and displayErrorNoConnectivityErrorHandler
       * feed the error handlers and the site switcher.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * The account this scope is built for, stored before the initialize steps run.
       */
      private final ConnieAccount connieAccount;

      /**
       * The constructor stores only these modules as fields. Others, such as MediaModule,
       * SpacesModule, ThemeModule and LanguageModule, are passed only to the initialize calls and
       * are not kept.
       */
      private final SearchModule searchModule;

      private final AtlassianShareModule atlassianShareModule;

      /**
       * Used by every draft-related method below to turn a default implementation or a raw
       * dependency into the bound type.
       */
      private final DraftsModule draftsModule;

      private final ApolloClientModule apolloClientModule;

      /**
       * Decides the collab-edit immediate-restrictions flag from the site config.
       */
      private final RestrictionsModule restrictionsModule;

      /**
       * Turns DefaultPageBodyProvider into the bound PageBodyProvider.
       */
      private final PageAccountModule pageAccountModule;

      /**
       * Supplies the page-body DAO from the shared Room database.
       */
      private final AuthenticatedRoomModule authenticatedRoomModule;

      /**
       * Turns DefaultConnieSiteSwitcher into the bound ConnieSiteSwitcher.
       */
      private final SettingsModule settingsModule;

      /**
       * Supplies the signed-in account provider used by the site switcher.
       */
      private final MobilekitUserServices mobilekitUserServices;

      private final HomeAccountModule homeAccountModule;

      private final AccountModule accountModule;

      private final NotificationsModule notificationsModule;

      private final BaseAuthenticatedModule baseAuthenticatedModule;

      private final SiteModule siteModule;

      private final ReactionsAccountModule reactionsAccountModule;

      private final PageMetadataModule pageMetadataModule;

      private final DbClientsModule dbClientsModule;

      private final AuthenticatedDataModule authenticatedDataModule;

      private final DeletePageModule deletePageModule;

      private final UserContextModule userContextModule;

      private final AuthenticatedPushNotificationModule authenticatedPushNotificationModule;

      private final PageTreeModule pageTreeModule;

      private final AuthenticatedDeeplinkModule authenticatedDeeplinkModule;

      private final SiteEmojiModule siteEmojiModule;

      private final RestModule restModule;

      private final SpaceCreateModule spaceCreateModule;

      private final MobilekitSiteServices mobilekitSiteServices;

      /**
       * Takes every module this account scope may need, plus the parent scopes and the account.
       * Only the subset listed above is retained.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl,
          AccountModule accountModule, SiteModule siteModule, RestModule restModule,
          DbClientsModule dbClientsModule, BaseAuthenticatedModule baseAuthenticatedModule,
          MediaModule mediaModule, SearchModule searchModule, SpacesModule spacesModule,
          SpaceCreateModule spaceCreateModule, NotificationsModule notificationsModule,
          NotificationCommentsModule notificationCommentsModule,
          NotificationSettingsModule notificationSettingsModule, DraftsModule draftsModule,
          LegacySavesModule legacySavesModule, PageTreeModule pageTreeModule,
          DeletePageModule deletePageModule, MobilekitUserServices mobilekitUserServices,
          MobilekitSiteServices mobilekitSiteServices,
          AuthenticatedRoomModule authenticatedRoomModule,
          AuthenticatedRoomInternalModule authenticatedRoomInternalModule,
          PageMetadataModule pageMetadataModule, ApolloModule apolloModule,
          ApolloClientModule apolloClientModule, UserContextModule userContextModule,
          HomeAccountModule homeAccountModule, HomeNavigationModule homeNavigationModule,
          OnboardingInternalModule onboardingInternalModule,
          ValuePropInternalModule valuePropInternalModule, OnboardingModule onboardingModule,
          AuthenticatedPushNotificationModule authenticatedPushNotificationModule,
          AtlassianShareModule atlassianShareModule, SettingsModule settingsModule,
          ThemeModule themeModule, RestrictionsModule restrictionsModule,
          LanguageModule languageModule, PageAccountModule pageAccountModule,
          AuthenticatedDeeplinkModule authenticatedDeeplinkModule,
          InAppReviewModule inAppReviewModule, AuthenticatedDataModule authenticatedDataModule,
          SubscriptionClientModule subscriptionClientModule, SiteEmojiModule siteEmojiModule,
          ReactionsAccountModule reactionsAccountModule, ConnieAccount connieAccount) {
        // All fields are assigned first so that the initialize steps that follow can already read
        // them through this instance.
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
        this.connieAccount = connieAccount;
        this.searchModule = searchModule;
        this.atlassianShareModule = atlassianShareModule;
        this.draftsModule = draftsModule;
        this.apolloClientModule = apolloClientModule;
        this.restrictionsModule = restrictionsModule;
        this.pageAccountModule = pageAccountModule;
        this.authenticatedRoomModule = authenticatedRoomModule;
        this.settingsModule = settingsModule;
        this.mobilekitUserServices = mobilekitUserServices;
        this.homeAccountModule = homeAccountModule;
        this.accountModule = accountModule;
        this.notificationsModule = notificationsModule;
        this.baseAuthenticatedModule = baseAuthenticatedModule;
        this.siteModule = siteModule;
        this.reactionsAccountModule = reactionsAccountModule;
        this.pageMetadataModule = pageMetadataModule;
        this.dbClientsModule = dbClientsModule;
        this.authenticatedDataModule = authenticatedDataModule;
        this.deletePageModule = deletePageModule;
        this.userContextModule = userContextModule;
        this.authenticatedPushNotificationModule = authenticatedPushNotificationModule;
        this.pageTreeModule = pageTreeModule;
        this.authenticatedDeeplinkModule = authenticatedDeeplinkModule;
        this.siteEmojiModule = siteEmojiModule;
        this.restModule = restModule;
        this.spaceCreateModule = spaceCreateModule;
        this.mobilekitSiteServices = mobilekitSiteServices;
        // Setup is split into five consecutive steps that run in this fixed order. Each receives
        // the identical full list of modules and the account, and each runs exactly once per
        // instance.
        initialize(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize2(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize3(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize4(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize5(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
      }

      /**
       * Each call creates a new handler around the maybe-logout use case, which comes from the
       * application services held by the parent scope.
       */
      private LogoutErrorHandler logoutErrorHandler() {
        return new LogoutErrorHandler(MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Pairs a freshly built logout handler with the parent's no-connectivity handler. Two calls
       * therefore yield two distinct LceErrorHandler objects with distinct logout handlers.
       */
      private LceErrorHandler lceErrorHandler() {
        return new LceErrorHandler(logoutErrorHandler(), confluenceComponentImpl.displayErrorNoConnectivityErrorHandler());
      }

      /**
       * The user tracker is fetched from its provider at call time, not captured at construction.
       */
      private DefaultShareEventLogger defaultShareEventLogger() {
        return new DefaultShareEventLogger(provideConnieUserTrackerProvider.get());
      }

      /**
       * The share module receives the default logger and returns whatever ShareEventLogger it
       * binds.
       */
      private ShareEventLogger shareEventLogger() {
        return AtlassianShareModule_ProvideShareEventLoggerFactory.provideShareEventLogger(atlassianShareModule, defaultShareEventLogger());
      }

      /**
       * The drafts module builds the reader from the shared Room database obtained at call time.
       */
      private DraftReader draftReader() {
        return DraftsModule_ProvideDraftReaderFactory.provideDraftReader(draftsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * The drafts module builds the REST draft client from the Retrofit instance.
       */
      private RestDraftClient restDraftClient() {
        return DraftsModule_ProvideRestDraftClientFactory.provideRestDraftClient(draftsModule, provideRetrofitProvider.get());
      }

      /**
       * Wraps the current Apollo client; a new wrapper is created per call.
       */
      private DefaultApolloDraftClient defaultApolloDraftClient() {
        return new DefaultApolloDraftClient(provideApolloClientProvider.get());
      }

      /**
       * The Apollo client module decides which ApolloDraftClient is bound, given the default one.
       */
      private ApolloDraftClient apolloDraftClient() {
        return ApolloClientModule_ProvideApolloDraftClientFactory.provideApolloDraftClient(apolloClientModule, defaultApolloDraftClient());
      }

      /**
       * DAO for drafts with their restrictions, taken from the same Room database provider as
       * draftReader.
       */
      private PageDraftAndRestrictionsDao pageDraftAndRestrictionsDao() {
        return DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory.providePageDraftAndRestrictionsDao(draftsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * The value is recomputed on every call from the site config. restPublishPageFactory and
       * updatePageInputFactory each call this once, so the flag is evaluated twice per draft
       * provider.
       */
      private boolean collabEditImmediateRestrictionsBoolean() {
        return restrictionsModule.provideCollabEditImmediateRestrictions(provideSiteConfigProvider.get());
      }

      /**
       * The flag is fixed into the factory when it is constructed; a later config change does not
       * affect an already built factory.
       */
      private DefaultRestPublishPageFactory defaultRestPublishPageFactory() {
        return new DefaultRestPublishPageFactory(collabEditImmediateRestrictionsBoolean());
      }

      /**
       * The drafts module chooses the bound RestPublishPageFactory, given the default.
       */
      private RestPublishPageFactory restPublishPageFactory() {
        return DraftsModule_ProvideRestPublishPageFactoryFactory.provideRestPublishPageFactory(draftsModule, defaultRestPublishPageFactory());
      }

      /**
       * Receives the same restrictions flag as the REST publish factory, evaluated in a separate
       * call.
       */
      private DefaultUpdatePageInputFactory defaultUpdatePageInputFactory() {
        return new DefaultUpdatePageInputFactory(collabEditImmediateRestrictionsBoolean());
      }

      /**
       * The drafts module chooses the bound UpdatePageInputFactory, given the default.
       */
      private UpdatePageInputFactory updatePageInputFactory() {
        return DraftsModule_ProvideUpdatePageInputFactoryFactory.provideUpdatePageInputFactory(draftsModule, defaultUpdatePageInputFactory());
      }

      /**
       * Flag from the drafts module, derived from the site config at call time, that is handed to
       * DefaultDraftProvider.
       */
      private boolean graphQLEditPublishBoolean() {
        return draftsModule.provideGraphQLEditPublish(provideSiteConfigProvider.get());
      }

      /**
       * Assembles the whole draft stack afresh. Arguments are evaluated left to right, so one call
       * does the following: it reads the database provider twice, once for the reader and once for
       * the DAO; the Retrofit and Apollo providers once each; the site config three times, twice
       * for the restrictions flag and once for the GraphQL flag. It also creates nine new objects
       * along the way.
       */
      private DefaultDraftProvider defaultDraftProvider() {
        return new DefaultDraftProvider(draftReader(), restDraftClient(), apolloDraftClient(), pageDraftAndRestrictionsDao(), restPublishPageFactory(), updatePageInputFactory(), graphQLEditPublishBoolean());
      }

      /**
       * The drafts module returns the bound DraftProvider around the freshly built default. A new
       * provider stack is produced per call.
       */
      private DraftProvider draftProvider() {
        return DraftsModule_ProvideDraftProviderFactory.provideDraftProvider(draftsModule, defaultDraftProvider());
      }

      /**
       * Page-body DAO built by the Room module from the database fetched at call time.
       */
      private PageBodyEntityDao pageBodyEntityDao() {
        return AuthenticatedRoomModule_PageBodyEntityDaoFactory.pageBodyEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Combines the Apollo page client, which supplies remote page content, with the local
       * page-body DAO.
       */
      private DefaultPageBodyProvider defaultPageBodyProvider() {
        return new DefaultPageBodyProvider(provideApolloPageClientProvider.get(), pageBodyEntityDao());
      }

      /**
       * The page account module decides the bound PageBodyProvider, given the default.
       */
      private PageBodyProvider pageBodyProvider() {
        return PageAccountModule_ProvidePageBodyProviderFactory.providePageBodyProvider(pageAccountModule, defaultPageBodyProvider());
      }

      /**
       * Needs three inputs: the auth API from the application services, the signed-in account
       * provider from the user services held here, and the current site from its provider. All
       * three are obtained at call time.
       */
      private DefaultConnieSiteSwitcher defaultConnieSiteSwitcher() {
        return new DefaultConnieSiteSwitcher(MobilekitApplicationServices_AuthApiFactory.authApi(confluenceComponentImpl.mobilekitApplicationServices), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), provideSiteProvider.get());
      }

      /**
       * The settings module returns the bound ConnieSiteSwitcher around a newly built default.
       */
      private ConnieSiteSwitcher connieSiteSwitcher() {
        return SettingsModule_ProvideConnieSiteSwitcherFactory.provideConnieSiteSwitcher(settingsModule, defaultConnieSiteSwitcher());
      }

      /**
       * The context comes from the root component's provider, not from this account scope, so the
       * refresher does not depend on any account module.
       */
      private IntentHomeRefresher intentHomeRefresher() {
        return new IntentHomeRefresher(migrateComponent.provideContextProvider.get());
      }
    }
  }
}
