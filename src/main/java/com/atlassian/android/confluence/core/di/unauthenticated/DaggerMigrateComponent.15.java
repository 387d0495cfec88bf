/*
 * Builds an object graph with Dagger in three nested levels. The outer component holds app-wide
 * schedulers and the database. ConfluenceComponentImpl holds auth, error, analytics and lifecycle
 * providers. AccountComponentImpl holds providers built for one ConnieAccount. Each level keeps
 * Provider fields and links them by passing already assigned providers into factory create calls,
 * and inner levels reach outer fields through explicit back references. The account method shown
 * fills one batch of fields in a fixed order, because each create call captures the Provider
 * reference it is handed at that moment.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSavedClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient;
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager;
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiFactoryProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiGetterProviderFactory;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideCollabEditEnabledFactory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteCookieManagerFactory;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitWithTimeoutFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditorActivityLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideViewPageActivityLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbSavedStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreDelegateFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreMetadataCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreMetadataProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideRestFileStoreClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRecentlyViewedBodyCacheFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.editors.DefaultEditorActivityLauncher_Factory;
import com.atlassian.android.confluence.core.feature.home.CreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver_Factory;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor_Factory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_CreatePagePermissionObserverFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideHomeDisplayStateFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule_ProvideSavedProviderFactory;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore;
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageActivityLauncher_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider;
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider_Factory;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.DoubleCheck;
import io.reactivex.Scheduler;
import java.util.List;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Outer level of the graph; its scheduler and database providers are shared by every nested
 * component, which reads them through a migrateComponent reference rather than holding copies.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
    /**
     * Computation scheduler handed down to account-level objects such as the notification list
     * host presenter, next to the IO and main schedulers.
     */
    private Provider<Scheduler> provideComputationSchedulerProvider;
    /**
     * Database handle read by account-level store factories (the file store metadata client and
     * the saved store), always paired with the account provider.
     */
    private Provider<BriteDatabase> provideDbProvider;
    private Provider<Scheduler> provideIoSchedulerProvider;
    private Provider<Scheduler> provideMainSchedulerProvider;
    /**
     * Self reference so code and builders inside this class pass the same outer instance along,
     * matching the migrateComponent fields of the nested levels.
     */
    private final DaggerMigrateComponent migrateComponent = this;

    /**
     * Middle level for providers that need no account; AccountComponentImpl reads them through its
     * confluenceComponentImpl field, so these must be assigned before any account component is
     * initialized.
     */
    private static final class ConfluenceComponentImpl extends ConfluenceComponent {

        /**
         * Combined with the account's local id to build auth headers, which in turn feed the site
         * cookie manager.
         */
        private Provider<AuthApi> authApiProvider;
        private Provider<CompositeDisposableDisposer> provideCompositeDisposableDisposerProvider;
        /**
         * Session apdex tracker that the account-level home tab apdex tracker is built on.
         */
        private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;
        private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;
        /**
         * Error dispatcher, subscription lifecycle handler and composite disposer are all passed
         * into the notification list host presenter factory.
         */
        private Provider<ErrorDispatcher> provideErrorDispatcherProvider;
        private Provider<LifecycleEventSubscriptionDisposer>
                provideSubscriptionLifecycleHandlerProvider;

        /**
         * Self reference passed into the subcomponent builders so they reach this level's
         * providers.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl = this;

        /**
         * Back reference to the outer component, used to read the schedulers and the database
         * provider.
         */
        private final DaggerMigrateComponent migrateComponent;

        /**
         * Account level. Every Provider field starts null and is filled by initialize methods; a
         * field read by a create call must already be set or the resulting factory holds null.
         */
        private static final class AccountComponentImpl extends AccountComponent {

            /**
             * Unscoped auth headers built from the local account id and the middle level's
             * AuthApi, consumed only by the default site cookie manager factory here.
             */
            private Provider<AuthHeadersProvider> authHeadersProvider2;
            /**
             * Account provider paired with the outer database when building the file store
             * metadata client and the saved store.
             */
            private Provider<ConnieAccount> connieAccountProvider;
            private Provider<CoroutineScope> coroutineScopeProvider2;
            private Provider<CreatePagePermissionObserver> createPagePermissionObserverProvider;
            private Provider<DefaultCreatePagePermissionObserver> defaultCreatePagePermissionObserverProvider;
            private Provider<DefaultHomeScreenTabApdexTracker> defaultHomeScreenTabApdexTrackerProvider;
            private Provider<DefaultRecentlyViewedBodyCache> defaultRecentlyViewedBodyCacheProvider;
            private Provider<DefaultSiteCookieManager> defaultSiteCookieManagerProvider;
            private Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;
            /**
             * Local account id string fed into the auth headers factory.
             */
            private Provider<String> localAccountIdProvider;
            private Provider<LogoutUseCase> logoutUseCaseProvider;
            private Provider<NotificationComponent.Builder> notificationBuilderProvider;
            private Provider<NotificationListHostPresenter> notificationListHostPresenterProvider;
            private Provider<ApolloClient> provideApolloClientProvider;
            private Provider<ApolloSavesClient> provideApolloSavedClientProvider;
            private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;
            /**
             * Flag read from the site config through SiteModule; unscoped, so the module is asked
             * again on each get().
             */
            private Provider<Boolean> provideCollabEditEnabledProvider;
            private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;
            private Provider<DbFileStoreMetadataDbClient> provideDbFileStoreMetadataDbClientProvider;
            private Provider<DbListMetadataStore> provideDbListMetadataStoreProvider;
            private Provider<DbSavedStore> provideDbSavedStoreProvider;
            private Provider<TreeSpaceStore> provideDbTreeSpaceStoreProvider;
            private Provider<DraftMetadataProvider> provideDraftMetadataProvider;
            private Provider<EditorActivityLauncher> provideEditorActivityLauncherProvider;
            /**
             * Yields a function rather than a finished object: callers apply it to a
             * FragmentActivity to obtain an EmojiFactory for that activity; the getter and
             * view-model fields follow the same shape.
             */
            private Provider<Function1<FragmentActivity, EmojiFactory>> provideEmojiFactoryProvider;
            private Provider<List<EmojiFetcher>> provideEmojiFetchersProvider;
            private Provider<Function1<FragmentActivity, EmojiGetter>> provideEmojiGetterProvider;
            private Provider<EmojiLoadingBridge> provideEmojiLoaderProvider;
            private Provider<EmojiRepository> provideEmojiRepositoryProvider;
            private Provider<Function1<FragmentActivity, EmojiViewModel>> provideEmojiViewModelProvider;
            private Provider<FileProvider> provideFileProvider;
            private Provider<FileStoreDelegate> provideFileStoreDelegateProvider;
            private Provider<FileStoreMetadataCache> provideFileStoreMetadataCacheProvider;
            private Provider<FileStoreInfoProvider> provideFileStoreMetadataProvider;
            /**
             * Home display state store; wrapped as a single instance below so the tab monitor and
             * anything else reading it see the same state.
             */
            private Provider<BaseStore<HomeScreenDisplayState>> provideHomeDisplayStateProvider;
            private Provider<HomeScreenTabApdexTracker> provideHomeScreenTabApdexTrackerProvider;
            private Provider<NotificationAnalyticsDelegate> provideNotificationAnalyticsDelegateProvider;
            private Provider<NotificationExperienceLogger> provideNotificationExperienceLoggerProvider;
            private Provider<NotificationFilterStateAccessor> provideNotificationFilterStateAccessorProvider;
            private Provider<NotificationFilterStateFlowProvider> provideNotificationFilterStateFlowProvider;
            private Provider<NotificationFilterState> provideNotificationFilterStateProvider;
            private Provider<NotificationProvider> provideNotificationProvider;
            private Provider<PageBodyProvider> providePageBodyProvider;
            private Provider<RecentlyViewedBodyCache> provideRecentlyViewedBodyCacheProvider;
            private Provider<RenderingPageBodyFormatCapabilitySwitch> provideRenderingPageBodyFormatCapabilitySwitchProvider;
            private Provider<RestFileStoreClient> provideRestFileStoreClientProvider;

            // Wires one batch of the account-scoped providers; later providers depend on earlier ones.
            private void initialize5(final AccountModule accountModuleParam, final SiteModule siteModuleParam,
                    final RestModule restModuleParam, final DbClientsModule dbClientsModuleParam,
                    final BaseAuthenticatedModule baseAuthenticatedModuleParam,
                    final MediaModule mediaModuleParam, final SearchModule searchModuleParam,
                    final SpacesModule spacesModuleParam, final SpaceCreateModule spaceCreateModuleParam,
                    final NotificationsModule notificationsModuleParam,
                    final NotificationCommentsModule notificationCommentsModuleParam,
                    final NotificationSettingsModule notificationSettingsModuleParam,
                    final DraftsModule draftsModuleParam, final LegacySavesModule legacySavesModuleParam,
                    final PageTreeModule pageTreeModuleParam, final DeletePageModule deletePageModuleParam,
                    final MobilekitUserServices mobilekitUserServicesParam,
                    final MobilekitSiteServices mobilekitSiteServicesParam,
                    final AuthenticatedRoomModule authenticatedRoomModuleParam,
                    final AuthenticatedRoomInternalModule authenticatedRoomInternalModuleParam,
                    final PageMetadataModule pageMetadataModuleParam,
                    final ApolloModule apolloModuleParam, final ApolloClientModule apolloClientModuleParam,
                    final UserContextModule userContextModuleParam,
                    final HomeAccountModule homeAccountModuleParam,
                    final HomeNavigationModule homeNavigationModuleParam,
                    final OnboardingInternalModule onboardingInternalModuleParam,
                    final ValuePropInternalModule valuePropInternalModuleParam,
                    final OnboardingModule onboardingModuleParam,
                    final AuthenticatedPushNotificationModule authenticatedPushNotificationModuleParam,
                    final AtlassianShareModule atlassianShareModuleParam,
                    final SettingsModule settingsModuleParam, final ThemeModule themeModuleParam,
                    final RestrictionsModule restrictionsModuleParam,
                    final LanguageModule languageModuleParam,
                    final PageAccountModule pageAccountModuleParam,
                    final AuthenticatedDeeplinkModule authenticatedDeeplinkModuleParam,
                    final InAppReviewModule inAppReviewModuleParam,
                    final AuthenticatedDataModule authenticatedDataModuleParam,
                    final SubscriptionClientModule subscriptionClientModuleParam,
                    final SiteEmojiModule siteEmojiModuleParam,
                    final ReactionsAccountModule reactionsAccountModuleParam,
                    final ConnieAccount connieAccountParam) {
                // Unscoped binding: the account module is asked for a launcher on every get(),
                // with the default launcher factory as its input.
                this.provideViewPageActivityLauncherProvider = AccountModule_ProvideViewPageActivityLauncherFactory.create(accountModuleParam, DefaultViewPageActivityLauncher_Factory.create());
                // The emoji factory and getter bindings capture the fetchers, loader, view-model
                // and repository fields as they stand now, so those must be assigned earlier.
                this.provideEmojiFactoryProvider = SiteEmojiModule_ProvideEmojiFactoryProviderFactory.create(siteEmojiModuleParam, provideEmojiFetchersProvider, provideEmojiLoaderProvider, provideEmojiViewModelProvider);
                this.provideEmojiGetterProvider = SiteEmojiModule_ProvideEmojiGetterProviderFactory.create(siteEmojiModuleParam, provideEmojiViewModelProvider, provideEmojiRepositoryProvider);
                // DoubleCheck makes this Retrofit instance lazy and built once, from the Retrofit
                // builder and the authenticated OkHttp client; the file store chain below depends
                // on it, so it comes first.
                this.provideRetrofitWithTimeoutProvider = DoubleCheck.provider(RestModule_ProvideRetrofitWithTimeoutFactory.create(restModuleParam, provideRetrofitBuilderProvider, provideAuthenticatedOkHttpClientProvider));
                // Start of the media chain: REST client, then file provider, metadata provider,
                // delegate and cache. The first get() on the cache builds the delegate, which
                // pulls the file provider and metadata provider, both of which pull this one REST
                // client; a second get() returns the cached cache without touching the chain.
                this.provideRestFileStoreClientProvider = DoubleCheck.provider(MediaModule_ProvideRestFileStoreClientFactory.create(mediaModuleParam, provideRetrofitWithTimeoutProvider));
                this.provideFileProvider = DoubleCheck.provider(MediaModule_ProvideFileProviderFactory.create(mediaModuleParam, provideRestFileStoreClientProvider));
                // Metadata DB client built from the outer database provider and the account
                // provider, and cached for this component.
                this.provideDbFileStoreMetadataDbClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider));
                // Metadata provider joins the network client with the local DB client, so both
                // must be assigned above it.
                this.provideFileStoreMetadataProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreMetadataProviderFactory.create(mediaModuleParam, provideRestFileStoreClientProvider, provideDbFileStoreMetadataDbClientProvider));
                // Delegate combines file, metadata and upload info providers; the upload info
                // field must already be set when this line runs.
                this.provideFileStoreDelegateProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreDelegateFactory.create(mediaModuleParam, provideFileProvider, provideFileStoreMetadataProvider, provideUploadInfoProvider));
                // Cache wraps the single delegate, so every cache user shares one delegate
                // instance.
                this.provideFileStoreMetadataCacheProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreMetadataCacheFactory.create(mediaModuleParam, provideFileStoreDelegateProvider));
                // Same unscoped pattern as the view page launcher: the module is asked again on
                // every get().
                this.provideEditorActivityLauncherProvider = AccountModule_ProvideEditorActivityLauncherFactory.create(accountModuleParam, DefaultEditorActivityLauncher_Factory.create());
                // Display state is created once; the monitor below is built on this single
                // instance.
                this.provideHomeDisplayStateProvider = DoubleCheck.provider(HomeAccountModule_ProvideHomeDisplayStateFactory.create(homeAccountModuleParam));
                // Monitor is also held once, so every apdex tracker built later shares the same
                // monitor and display state.
                this.homeScreenTabMonitorProvider = DoubleCheck.provider(HomeScreenTabMonitor_Factory.create(provideHomeDisplayStateProvider));
                // None of the auth headers, cookie manager or site module wrapper is wrapped in
                // DoubleCheck, so each get() on the site cookie manager builds this chain afresh.
                this.authHeadersProvider2 = AuthHeadersProvider_Factory.create(localAccountIdProvider, confluenceComponentImpl.authApiProvider);
                this.defaultSiteCookieManagerProvider = DefaultSiteCookieManager_Factory.create(authHeadersProvider2, provideSiteProvider);
                this.provideSiteCookieManagerProvider = SiteModule_ProvideSiteCookieManagerFactory.create(siteModuleParam, defaultSiteCookieManagerProvider);
                // Tracker joins the middle level's session tracker with the shared monitor;
                // unscoped, so each get() yields a tracker from the module while the monitor stays
                // the same.
                this.defaultHomeScreenTabApdexTrackerProvider = DefaultHomeScreenTabApdexTracker_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, homeScreenTabMonitorProvider);
                this.provideHomeScreenTabApdexTrackerProvider = HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory.create(homeAccountModuleParam, defaultHomeScreenTabApdexTrackerProvider);
                // Each get() returns a new builder carrying all three levels, letting the
                // saved-list subcomponent reach every parent provider.
                this.temporarySavedListComponentBuilderProvider = new Provider<TemporarySavedListComponent.Builder>() {
                    @Override
                    public TemporarySavedListComponent.Builder get() {
                        return new TemporarySavedListComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
                    }
                };
                // Collab edit flag depends on the site config field, which must be assigned before
                // this line.
                this.provideCollabEditEnabledProvider = SiteModule_ProvideCollabEditEnabledFactory.create(siteModuleParam, provideSiteConfigProvider);
                // Recently viewed cache built from the page body provider and the rendering format
                // switch; both fields must be set earlier.
                this.defaultRecentlyViewedBodyCacheProvider = DefaultRecentlyViewedBodyCache_Factory.create(providePageBodyProvider, provideRenderingPageBodyFormatCapabilitySwitchProvider);
                this.provideRecentlyViewedBodyCacheProvider = PageAccountModule_ProvideRecentlyViewedBodyCacheFactory.create(pageAccountModuleParam, defaultRecentlyViewedBodyCacheProvider);
                // Presenter factory receives notification data, analytics, tracking, filter
                // accessor and experience logger providers, then schedulers from the outer level
                // and error and disposal providers from the middle level; arguments bind by
                // position, so their order must follow the factory's create signature.
                this.notificationListHostPresenterProvider = NotificationListHostPresenter_Factory.create(provideNotificationProvider,
                        provideNotificationAnalyticsDelegateProvider, provideConnieUserTrackerProvider,
                        provideNotificationFilterStateAccessorProvider, provideNotificationExperienceLoggerProvider,
                        migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider,
                        migrateComponent.provideComputationSchedulerProvider,
                        confluenceComponentImpl.provideErrorDispatcherProvider,
                        confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider,
                        confluenceComponentImpl.provideCompositeDisposableDisposerProvider,
                        migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider,
                        migrateComponent.provideComputationSchedulerProvider,
                        confluenceComponentImpl.provideErrorDispatcherProvider,
                        confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider,
                        confluenceComponentImpl.provideCompositeDisposableDisposerProvider);
                // Same builder pattern as the saved list: a fresh NotificationComponent builder
                // per get(), sharing the three parent levels.
                this.notificationBuilderProvider = new Provider<NotificationComponent.Builder>() {
                    @Override
                    public NotificationComponent.Builder get() {
                        return new NotificationComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
                    }
                };
                // Filter state flow provider is built from the filter state field, which must be
                // assigned before this runs.
                this.provideNotificationFilterStateFlowProvider = NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory.create(notificationsModuleParam, provideNotificationFilterStateProvider);
                // Default observer takes draft metadata, the tree space store, a coroutine scope
                // and the logout use case as unscoped inputs.
                this.defaultCreatePagePermissionObserverProvider = DefaultCreatePagePermissionObserver_Factory.create(provideDraftMetadataProvider, provideDbTreeSpaceStoreProvider, coroutineScopeProvider2, logoutUseCaseProvider);
                // DoubleCheck means the module binding is resolved once, so the default observer
                // factory above is asked only on the first get().
                this.createPagePermissionObserverProvider = DoubleCheck.provider(HomeAccountModule_CreatePagePermissionObserverFactory.create(homeAccountModuleParam, defaultCreatePagePermissionObserverProvider));
                // Saved store joins the outer database, the list metadata store and the account,
                // and is built once for this component.
                this.provideDbSavedStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbSavedStoreFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider, connieAccountProvider));
                // Saves client is derived from the account's Apollo client and cached, so all
                // saves calls share it.
                this.provideApolloSavedClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSavedClientFactory.create(apolloClientModuleParam, provideApolloClientProvider));
                // Placed last because it reads the saved store and Apollo saves client assigned
                // just above; it also needs the site provider.
                this.provideSavedProvider = DoubleCheck.provider(LegacySavesModule_ProvideSavedProviderFactory.create(legacySavesModuleParam, provideDbSavedStoreProvider, provideApolloSavedClientProvider, provideSiteProvider));
            }
        }
    }
}
