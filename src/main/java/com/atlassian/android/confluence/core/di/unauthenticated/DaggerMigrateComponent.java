package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.ui.AppBarConfiguration;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.MobilekitApplicationServices;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnalyticsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnalyticsProductFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AnonymousAnalyticsFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppLockProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AppSwitcherProviderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthApiFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthSiteFinderFactory;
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
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitSiteServices_AuthSiteProviderFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteAnalyticsFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteConfigsFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_SiteFx3ConfigsFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_AuthHeadersProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LocalAccountIdFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SentryPerformanceMonitoringFactory;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_UserScopedNetworkingClientFactory;
import com.atlassian.android.confluence.core.app.AccountScopeClosedHandler;
import com.atlassian.android.confluence.core.app.ApplicationInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializer;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.FeatureExposedEventsTracker;
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloContentLikesClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloDraftClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloMediaSessionClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloPageClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSavedClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSearchClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSearchUserClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSpaceClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloTreeClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideApolloClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideApolloHttpCacheFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule_ProvideCacheDirFactory;
import com.atlassian.android.confluence.core.common.arch.lce.LceErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.CustomErrorMobiusErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler;
import com.atlassian.android.confluence.core.common.arch.mobius.DefaultMobiusErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig;
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig_Factory;
import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig;
import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig_Factory;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.db.ConnieDbClient;
import com.atlassian.android.confluence.core.common.db.DefaultUserClient;
import com.atlassian.android.confluence.core.common.db.DefaultUserClient_Factory;
import com.atlassian.android.confluence.core.common.db.UserClient;
import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient;
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient;
import com.atlassian.android.confluence.core.common.db.di.DbModule;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideAccountClientFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideConnieDbClientFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideDbFactory;
import com.atlassian.android.confluence.core.common.db.di.DbModule_ProvideUserDbFactoryFactory;
import com.atlassian.android.confluence.core.common.db.expiration.DefaultUserDatabasePurger;
import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger;
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao;
import com.atlassian.android.confluence.core.common.db.user.DbUserStore;
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.DefaultErrorDispatcher_Factory;
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.error.DefaultNoConnectivityErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler;
import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;
import com.atlassian.android.confluence.core.common.external.android.activity.DefaultActivityLauncher;
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager;
import com.atlassian.android.confluence.core.common.external.android.webview.DefaultSiteCookieManager_Factory;
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.ApplicationScopedNetworkingClientHeadersProvider_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMentionProviderDelegate_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultHandler;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultHandler_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener_Factory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MentionProviderDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererDelegate;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiFactoryProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiFetchersFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiGetterProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiLoaderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiRepositoryFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiViewModelProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideFabricCloudConfigFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras;
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializer;
import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutCleaner;
import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutUseCase;
import com.atlassian.android.confluence.core.common.internal.account.AccountPostInitializer;
import com.atlassian.android.confluence.core.common.internal.account.AccountScopedWork;
import com.atlassian.android.confluence.core.common.internal.account.AuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker_Factory;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializer;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountLogoutCleaner;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater_Factory;
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger_Factory;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider;
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule_ProvidePreferenceStoreFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule_ProvideTransactionHelperFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.TransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule_ProvideDbMigraterFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentLikeUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentStatusUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_EditCommentUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageBodyEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageTitleUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PagingMetaDataDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PersonDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PersonMinimalDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ReactedUserDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ReactionDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceNameUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_UpserterFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.AuthenticatedDeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideAtlassianUrlShortenerFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideContentActionProviderFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest_Factory;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache_Factory;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher_Factory;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient_Factory;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideContentMediaCollectionRequestFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule_ProvideMediaCollectionProviderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule_ProvideUploadMediaServicesConfigFactory;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider_Factory;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory_Factory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs_Factory;
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder_Factory;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.SiteCleanupUseCase;
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideCollabEditEnabledFactory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteConfigurationProviderFactory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteCookieManagerFactory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteFactory;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.internal.store.Store;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideApolloUserContextClientFactory;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideUserContextProviderFactory;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideUserContextStoreFactory;
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer;
import com.atlassian.android.confluence.core.common.ui.darkmode.DefaultApplicationNightModeThemer;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListAdapter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationPageIdProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.RendererFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.DefaultNotificationEventProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationEventProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ContentIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNativeRendererProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationCommentFetcherFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationCommentProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationEventProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideNotificationPageIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationModule_ProvideRendererFactoryFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter;
import com.atlassian.android.confluence.core.common.ui.intent.share.DefaultShareExtensionAnalyticsTracker;
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker;
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.location.DraftInitialLocationProviderFactory;
import com.atlassian.android.confluence.core.common.ui.location.DraftLocationSelectionHandlerFactory;
import com.atlassian.android.confluence.core.common.ui.location.LocationActivity;
import com.atlassian.android.confluence.core.common.ui.location.LocationActivityLauncher_Factory;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPagePresenter;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPagePresenter_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_DraftIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_PageIdProviderFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideDraftPageStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageDelegateFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageRequestExecutorFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditPageStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditorEventsLoggerFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideEditorFormatStoreFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMediaServicesUploadHelperFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMenuViewCallbackFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidePageEditorFormatterFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidePublishErrorHandlerFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule_ProvidesLegacyEditorFragmentFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.DeleteDraftMenuItemVisibilityChecker;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.DeleteDraftMenuItemVisibilityChecker_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory_Factory;
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer_Factory;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory_Factory;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideConnieUserTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEmauTrackingFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEngageKitConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideEngageKitFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUiEventLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUserProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvideUserTrackingFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideAuthenticatedOkHttpClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitBuilderFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitFactory;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideRetrofitWithTimeoutFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ApplicationInitializedTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_EnforceLoginAccountHelperFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProfileProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAccountScopedWorkFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideApolloEditPageClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAriBuilderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAuthAccountUpdaterFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideCloudConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideConfigUserOverrideFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideDeleteRemoteDraftUseCaseFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideDraftDeletionHelperFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditPageProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditRequestFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideEditorActivityLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFabricPrefsFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFetchUserContextWorkSchedulerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFullPageEditorComponentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideHomeEventsLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideLogoutCleanerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNotificationActionHandlerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNotificationManagerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvidePageActionsClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideProfileLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvidePushTrackEventLoggerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideRestrictionsScreenLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideScopeIconLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideSiteConfigFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideSiteEmojiLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideTableProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideUserAvatarProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideUserProfileClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideViewPageActivityLauncherFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideViewTableComponentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideWebResourceLoaderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbContentClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbListMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageBodyTableClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageContributorStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageLikedUserStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbSavedStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbUploadInfoClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbUserStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDraftMetadataClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageBodyFormatUpdaterFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideAccountPredicateFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideDownloadContentMediaSessionCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreDelegateFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreMetadataCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideFileStoreMetadataProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideMediaSessionStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideMiniEditorCapabilitiesFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideRestFileStoreClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideUploadInfoProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule_ProvideUploadTokenMediaSessionCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideEnableReactionsFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageActionsProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageBodyProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageLikesProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRecentlyViewedBodyCacheFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRemotePageIdProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideViewPageComponentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideViewPageRequestFactoryFactory;
import com.atlassian.android.confluence.core.di.rx.RxModule;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideComputationSchedulerFactory;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideIoSchedulerFactory;
import com.atlassian.android.confluence.core.di.rx.RxModule_ProvideMainSchedulerFactory;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate_Factory;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider;
import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider;
import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageFlowProviderFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLanguageUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule_ProvideLoadLanguageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.language.model.DefaultLanguageUpdater_Factory;
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsClientFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideSettingDAOFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsPresenter;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.account.provider.DefaultUserAvatarProvider;
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_AboutFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_AttributionsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_DevToolFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_LoadInitialStateEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_PerformLogoutEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideAppVersionFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideConnieSiteSwitcherFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideEnableDevToolsFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideSettingsLoopFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SettingsFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_ShowFeedbackScreenEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SiteSwitchUiDelegateFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SwitchSiteEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LocalAuthHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LocalAuthHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.state.DefaultSettingsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher_Factory;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultSiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider;
import com.atlassian.android.confluence.core.feature.account.theme.DefaultActiveThemeProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule_ProvideThemeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.account.theme.model.DefaultThemeUpdater_Factory;
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule_ProvideCommentNetworkProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.di.CommentsModule_ProvideCommentScrollResolverFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideApolloCommentClientFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCommentsDataProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCommentsLikeProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCreateCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsCacheObserverFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsCacheObserverFactory_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsConverter_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequester;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver_Factory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideClearCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDeleteLocalPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDeletePageProviderFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvidePageDeleterFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvidePageDeleterMessagePresenterFactory;
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;
import com.atlassian.android.confluence.core.feature.delete.service.DefaultPageDeleter;
import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterMessagePresenter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterSnackbarPresenter;
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment;
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment_MembersInjector;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePagePresenter;
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase;
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao;
import com.atlassian.android.confluence.core.feature.drafts.data.network.DraftMetadataApiInterface;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftMetadataApiInterfaceFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftPublishProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideDraftReaderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideGraphQLEditPublishFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideLocationPickerLauncherFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideMediaSessionProviderFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideMovePageClientFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestDraftClientFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestDraftMetadataClientFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideRestPublishPageFactoryFactory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideUpdatePageInputFactoryFactory;
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.editors.DefaultEditorActivityLauncher_Factory;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger;
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient_Factory;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient_Factory;
import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider;
import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider_Factory;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.DefaultFullPageEditorComponentFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponentFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_PageIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideCompactEditorConfigFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideContentIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideEditorFactoryFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMediaUploaderListenerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMentionProviderDelegateFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideRefreshDraftUseCaseFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvideSpaceIdProviderFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_ProvidesFullPageEditorFragmentFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.DefaultFullPageEditorUpdater_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.PublishButtonStatusChecker_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideEditorLoopFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideEditorUpdaterFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvidePublishPageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.FullPageEditorModelFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.FullPageEditorModelFactory_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.HandleLinkClickedEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingPageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase_Factory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase;
import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics;
import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.home.CreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver_Factory;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker_Factory;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeTabHostRenderer;
import com.atlassian.android.confluence.core.feature.home.DefaultNavigationSoftInputModeBinder;
import com.atlassian.android.confluence.core.feature.home.HomeActivity;
import com.atlassian.android.confluence.core.feature.home.HomeActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler_Factory;
import com.atlassian.android.confluence.core.feature.home.HomePresenter;
import com.atlassian.android.confluence.core.feature.home.HomePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeTabHostRenderer;
import com.atlassian.android.confluence.core.feature.home.HomeToolbarController;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher_Factory;
import com.atlassian.android.confluence.core.feature.home.NavigationSoftInputModeBinder;
import com.atlassian.android.confluence.core.feature.home.TabHostAnalytics;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_CreatePagePermissionObserverFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideHomeDisplayStateFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideIntentHomeRefresherFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideOnBoardingProgressObserverFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_HomeTabHostViewFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_NavInputBinderFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideHomeDisplayStateUpdaterFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideNotificationListHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideRecentlyViewedPagesFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideSavedHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideSpaceCreateNavigatorFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_TabAnalyticsFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule_AppBarConfigurationFactory;
import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.home.onboarding.DefaultOnBoardingProgressObserver_Factory;
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideAnnotationsPresenterFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideApolloInlineCommentClientFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentContainerFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentThreadLoopFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentUpdaterFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.di.InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultHybridRendererAnnotationsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.DefaultInlineCommentsController_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment_Factory;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentsBottomSheetController;
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListPresenter;
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule_ProvideSavedProviderFactory;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostPresenter;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostPresenter_Factory;
import com.atlassian.android.confluence.core.feature.mdm.DefaultEnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase;
import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger_Factory;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate_Factory;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.notifications.data.model.DefaultNotificationMatchProvider_Factory;
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideClearCloudNotificationUseCaseFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudConfigFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideCloudNotificationClientFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideFilterDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationAnalyticsDelegateFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationBaseUrlFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationExperienceLoggerFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateAccessorFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateSetterFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationManagerFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationMatchProviderFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationProviderFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationsStateStoreFactory;
import com.atlassian.android.confluence.core.feature.notifications.provider.DefaultNotificationsStateStore_Factory;
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightStore;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_DescriptionMakersFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideFavAndWatchProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule_ProvideWelcomeFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideSpacesCountClientFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideStoreFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule_RandomMakerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient;
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesMixedFlavorsProvider;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesMixedFlavorsProvider_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider;
import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore;
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.DefaultSuggestedSpacesUpdater_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_EffectHandlersFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ProvideValuePropLoopFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule_ValuePropFragmentFactory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.DefaultValuePropUpdater_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.adapter.PageCommentsAdapterFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.DefaultCommentDeepLinkProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideApdexEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentDeepLinkProviderFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentsCommunicatorFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCommentsDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikeCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikePageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideLoadCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentLoopDelegateFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentUpdaterFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidePageCommentsMobiusLoopFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSharePagePageEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.di.PageCommentsModule_ProvidesPageCommentEventsDelegateFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentConverter_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentOrderResolver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentOrderResolver_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentEditor;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentEditor_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentMiniEditor;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentMiniEditor_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.DefaultRestrictionsScreenLauncher_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsComponent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideCollabEditImmediateRestrictionsFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvidePageRestrictionsClientFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvidePageRestrictionsProviderFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsFragmentFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsLoopFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideRestrictionsUpdaterFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsInputFactory_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater_Factory;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideDbTreePageStoreFactory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideMovePageProviderFactory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideTreeProviderFactory;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieQuickReactionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionEmojiDrawableProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService_Factory;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultPageReactionAriProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.RoomReactionStore_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideExceptionHandlerFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionStoreFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule_ProvideReactionAriFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule_ProvideReactionDetailsServiceFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment_Factory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideQuickReactionProviderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionMutationClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionStoreFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideConnieReactionDetailsFragmentFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvidePageReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionContentClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsEmojiLoaderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsServiceFactory;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ApolloReactionContentClient_Factory;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient_Factory;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionContentClient;
import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule_ProvidePageBodyUsecaseFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedCacheUpdaterFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedCacheUpdaterFactory_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.PageOverviewUserFieldsResolver_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNetworkRequester;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNormalizer;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase;
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore;
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient;
import com.atlassian.android.confluence.core.feature.saves.provider.SavedProvider;
import com.atlassian.android.confluence.core.feature.search.SearchActivity;
import com.atlassian.android.confluence.core.feature.search.SearchActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.SearchPresenter;
import com.atlassian.android.confluence.core.feature.search.SearchPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger_Factory;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession;
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchDebounceTimeFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchProviderFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchSessionDisposerFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchSessionFactory;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchUserTrackerFactory;
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider;
import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider_Factory;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider_Factory;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteLikeStatusApolloClient;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteLikeStatusApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.DefaultSpaceKeyGenerator_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_CreateSpaceEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideKeyGeneratorFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceApiFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateClientFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateLoopFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateProviderFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceEntityInserterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideTreeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideValidatorFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_SpaceCreateFragmentFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.state.DefaultSpaceCreateUpdater_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.DefaultSpaceRequestValidator_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.SpaceRequestValidator;
import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator_Factory;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideDbTreeSpaceStoreFactory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideRestSpaceClientFactory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideSpaceProviderFactory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideSpaceWatchUnwatchProviderFactory;
import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider_Factory;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_BackNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideCreatePageOpenerFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvidePageOpenerFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideQueuedAndroidNavControllerFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideSpaceWatchDelegateFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideTreeAnalyticsFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideTreeErrorFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_ProvideTreeLoadingFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_SpaceNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_TreeNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule_ProvideTreeFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule_TreeStateObserverFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerConfigModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerConfigModule_ProvideClearCacheOnRefreshFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerConfigModule_ProvideScrollToNewContentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule_ProviderTreeSpinnerDataFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule_TreeSpinnerViewFactoryFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerTrackerModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator_Factory;
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.network.DefaultMovePageClient;
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient;
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener;
import com.atlassian.android.confluence.core.feature.tree.page.DbTreePageFactory;
import com.atlassian.android.confluence.core.feature.tree.page.DefaultMovePageProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeInteractionCoordinator;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeInteractionCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_PageTreeNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideTreeAppBarHandleFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.draganddrop.DragDestinationsInducer_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.EventSchedulingEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadExternalCollaboratorsBannerEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadMultilevelPageTreeEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.SetNewLocationEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DefaultMultilevelPageTreeUpdater;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.ScrollToNewContentBehavior_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.DefaultExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainObserver;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageActivityLauncher_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageBodyCacheProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageBodyCacheProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageInlineCommentDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPagePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPagePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.DefaultViewPageApdexTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexInfoMetaProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexInfoMetaProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.WebViewVersionTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.DefaultHybridRendererHeadingsPresenter_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererActionStateChangePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererLinkClickPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererMediaClickPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideApolloMacroClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageViewersAdapterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.PageAnalyticsModule_ProvidePageViewersListFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideAnalyticsContextProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideAnchorScrollHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideApolloTaskClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideBodyTrackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCompactEditorConfigFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCompositeDisposablesFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideContentIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideCreatePageMenuPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDbPageLikerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeleteLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeletePagePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideDeletePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEditFabPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEditorFactoryFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideEmojiPickerFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideErrorableMetadataObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHeadingsPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridActionStateChangePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridMediaClickPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideHybridScrollRequestDispatcherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideInAppReviewLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideInlineCommentThreadLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLastUpdatedDateProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLastVisitedLocalUpdaterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLikeHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoadingStateObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoadingStateStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMacroFallbackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMacroLoadExperienceTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaLinkOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaPickerLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaUploaderListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMediaViewerLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMentionProviderDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMenuViewCallbackFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMenuViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataEventLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideMetadataStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideNavigationLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageBodyStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageBodyStreamerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageLoadExperienceTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageLoadPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageUrlProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageWatchManagerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvidePageWatchViewFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideQueuedAndroidNavControllerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideReactionsDetailOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideRootViewProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSaveHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideScrollPositionManagerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideScrollPositionRestorerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpaceIdProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpotlightCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideSpotlightStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideStarToggleCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTableBodyStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTableLaunchPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapMacroEventsListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTaskPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideTaskProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewCreationNotifierFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewDestructionNotifierFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewMacroFragmentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageAnalyticsFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageApdexTrackerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageCacheProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageErrorEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageInteractionsPresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageNavigationHandlersFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageNetworkProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageObservableFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageTrackEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideViewPageUiEventsLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageModule_ProvideWebRequestInterceptorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler;
import com.atlassian.android.confluence.core.feature.viewpage.intent.DefaultViewPageIntentParser;
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser;
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.DefaultStarToggleCoordinator_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideApolloPageAnalyticsClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.DefaultViewPageFooterAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.ViewPageFooterAdapterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.InitialPageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.InitialPageLoadPresenter_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenterStrategyLoader_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.performance.PageRenderPerformanceMonitor;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsDetailOpener_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver;
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareConfigFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareEventLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule_ProvideShareUserProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule_ProvideShareLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.ShareModule_ProvideSharePresenterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianSharePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponentFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideMediaLinkOpenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideNavigationHelperFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideNavigationLauncherFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideTableLinkStoreFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideViewPageNavigationHandlersFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideViewTabDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableModule_ProvideWebRequestInterceptorFactory;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLinkStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTablePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTablePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.DefaultTaskProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroViewJSFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroViewLoaderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroWebChromeClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideMacroWebViewClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvideNativeMacroHandlerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvidesViewMacroListenerDelegateFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule_ProvidesViewMacroListenerFactory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebChromeClient;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebViewClient;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.NativeMacroHandler;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroPresenter_MembersInjector;
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider;
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider_Factory;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider_Factory;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;
import com.atlassian.android.confluence.core.notification.DefaultNotificationActionHandler;
import com.atlassian.android.confluence.core.notification.DefaultNotificationManager;
import com.atlassian.android.confluence.core.notification.DefaultNotificationManager_Factory;
import com.atlassian.android.confluence.core.notification.NotificationActionHandler;
import com.atlassian.android.confluence.core.notification.NotificationCommentHelper;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;
import com.atlassian.android.confluence.core.push.AccountScopedPushReceiverService;
import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase;
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate;
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate_Factory;
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics_Factory;
import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate_Factory;
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver;
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver_MembersInjector;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;
import com.atlassian.android.confluence.core.push.PushReceiverService;
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics;
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger;
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger_Factory;
import com.atlassian.android.confluence.core.push.PushRegistrationWorkScheduler;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvidePushExperienceDelegateFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvidePushNotificationCleanerFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory;
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule_ProvideTokenProviderFactory;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;
import com.atlassian.android.confluence.core.push.provider.TokenProvider;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideInAppReviewPrefsFactory;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideInAppReviewProviderFactory;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule_ProvideReviewManagerFactory;
import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs;
import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs_Factory;
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs;
import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider;
import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider_Factory;
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider;
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate;
import com.atlassian.android.confluence.mobius.di.MobiusModule;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEffectRunnerFactory;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEventRunnerFactory;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater_Factory;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.DefaultViewPageInteractionsPresenter_Factory;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.DefaultErrorableMetadataObservable_Factory;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;
import com.atlassian.android.urlshortener.AtlassianURLShortener;
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvideCloudConfigFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvidePubSubClientFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvidePubSubServiceFactory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule_ProvideSubscriptionJoinerFactory;
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl;
import com.atlassian.confluence.core.flightcontrol.DefaultFlightControl_Factory;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.network.AuthHeadersProvider_Factory;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;
import com.atlassian.mobilekit.elements.share.ShareConfig;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;
import com.atlassian.mobilekit.module.configs.api.Configs;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.atlassian.mobilekit.module.datakit.DatabasePurger;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.engagekit.EngageKit;
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;
import com.atlassian.mobilekit.module.reactions.ReactionAri;
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider;
import com.atlassian.mobilekit.module.reactions.ReactionService;
import com.atlassian.mobilekit.pubsub.PubSubClient;
import com.atlassian.mobilekit.pubsub.PubSubService;
import com.atlassian.mobilekit.restkit.HeadersProvider;
import com.google.android.play.core.review.ReviewManager;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Root component that owns the schedulers shared by every nested component below it. Each nested
 * component keeps a reference to its enclosing instances, so objects built inside it can use
 * bindings from the root, the Confluence level and the account level. A nested instance lives at
 * most as long as the outer instances it points to.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMigrateComponent extends MigrateComponent {

  /**
   * This self-reference and the matching ones in the nested classes let the builders pass the
   * current component down explicitly, because the nested classes are static and have no implicit
   * outer instance.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Main, IO and computation schedulers are kept as separate providers. The editor upload helper
   * and presenter take them by name, so swapping two fields would move work onto the wrong thread
   * pool.
   */
  private Provider<Scheduler> provideMainSchedulerProvider;

  /**
   * IO scheduler used by the notification settings event source in the account component.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Application> applicationProvider;

  /**
   * Shared downward: the account-level handlers, refreshers and icon providers below all read the
   * context from this one provider.
   */
  private Provider<Context> provideContextProvider;

    /**
     * The three Scheduler providers share one type and differ only by field. Code that wires them
     * must pick the field by name, not by type.
     */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * Database provider shared with the account level, where both DB clients are built on it
   * together with the signed-in account.
   */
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

    /**
     * This is the parent component. The database and application providers that account-level
     * stores need come from it, not from the account component.
     */
    private final DaggerMigrateComponent migrateComponent;

    private final MobilekitApplicationServices mobilekitApplicationServices;

    private final DeeplinkModule deeplinkModule;

    private final MobiusModule mobiusModule;

    /**
     * The same self-reference pattern as the root, so a nested account component can be handed its
     * parent explicitly.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

    private Provider<GlobalConfig> provideGlobalConfigProvider;

    /**
     * Feature flag client at app level. The dev-tools screen reads it next to the site-level flag
     * client.
     */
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

    /**
     * Two layers of provider. The outer get() yields the mobilekit Provider, and a second get() on
     * that yields the AppSwitcher.
     */
    private Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherProvider;

    private Provider<SessionApdexTracker> sessionApdexTrackerProvider;

    /**
     * Feeds the logout error handler at account level. This is not the same provider the logout
     * effect handler receives.
     */
    private Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

    /**
     * None of these fields is final or initialised, so each stays null until assigned. A get() on
     * one before assignment throws NullPointerException rather than building the dependency.
     */
    private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

    private Provider<SiteUrlBuilder> provideSiteUrlBuilderProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    /**
     * One feedback delegate backs four consumers: initial-state loading, the show-feedback
     * handler, the shake-to-feedback handler and the feedback event source.
     */
    private Provider<FeedbackModuleDelegate> provideFeedbackModuleDelegateProvider;

    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<RemoteGlobalConfig> remoteGlobalConfigProvider;

    private Provider<LoginStateManager> loginStateManagerProvider;

    /**
     * Apdex session tracker. The logout effect handler takes it so session tracking sees the
     * logout.
     */
    private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;

    private Provider<LifecycleEventSubscriptionDisposer> provideSubscriptionLifecycleHandlerProvider;

    private Provider<SentryExtras> provideSentryExtrasProvider;

    private Provider<ContentActionProvider> provideContentActionProvider;

    private Provider<MobilekitConfiguration> configurationProvider;

    private Provider<UnauthenticatedRoomDatabase> provideUnauthenticatedDatabaseProvider;

    private Provider<NoConnectivityErrorHandler> noConnectivityErrorHandlerProvider;

    /**
     * Error handler shared by the settings initial-state handler and the save-restrictions
     * handler.
     */
    private Provider<ErrorHandler> mobiusErrorHandlerProvider;

    /**
     * Local-auth prefs feed both the handler that reads the current state and the handler that
     * writes a new one. Both must use this same provider.
     */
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

    /**
     * The same error dispatcher provider feeds the reaction service, the upload helper and the
     * legacy presenter.
     */
    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    private Provider<DefaultFeedbackModuleDelegate> defaultFeedbackModuleDelegateProvider;

    private Provider<NoConnectivityErrorHandler> dontDisplayErrorNoConnectivityErrorHandlerProvider;

    /**
     * The app lock is used when the local-auth preference is updated. Reading the current state
     * goes through the local auth API and prefs instead.
     */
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

    /**
     * The composite disposable disposer is created fresh per call, so each subscription handler
     * gets its own disposer rather than a shared one.
     */
    private LifecycleEventSubscriptionDisposer lifecycleEventSubscriptionDisposer() {
      return BaseModule_ProvideSubscriptionLifecycleHandlerFactory.provideSubscriptionLifecycleHandler(baseModule, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(baseModule));
    }

    private ApplicationScopedNetworkingClientHeadersProvider applicationScopedNetworkingClientHeadersProvider(
        ) {
      return new ApplicationScopedNetworkingClientHeadersProvider(ConfluenceModule_ProvideActiveSupportedLangProviderFactory.provideActiveSupportedLangProvider(confluenceModule));
    }

    /**
     * The localization headers wrap a new ApplicationScopedNetworkingClientHeadersProvider built
     * here, not the instance held by the provider field.
     */
    private HeadersProvider namedHeadersProvider() {
      return ConfluenceModule_ProvideLocalizationHeaderProviderFactory.provideLocalizationHeaderProvider(confluenceModule, applicationScopedNetworkingClientHeadersProvider());
    }

    private ViewPageIntentParser viewPageIntentParser() {
      return ConfluenceModule_ViewPageIntentParserFactory.viewPageIntentParser(confluenceModule, new DefaultViewPageIntentParser());
    }

    private DefaultWebViewDarkModeThemer defaultWebViewDarkModeThemer() {
      // AppPrefs comes through its provider, so that provider must be set before a themer is
      // requested.
      return new DefaultWebViewDarkModeThemer(provideAppPrefsProvider.get());
    }

    private WebViewDarkModeThemer webViewDarkModeThemer() {
      return ConfluenceModule_ProvideWebViewDarkModeThemerFactory.provideWebViewDarkModeThemer(confluenceModule, defaultWebViewDarkModeThemer());
    }

    private LogoutErrorHandler logoutErrorHandler() {
      return new LogoutErrorHandler(MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(mobilekitApplicationServices));
    }

    /**
     * Each call builds a new chain of logout, no-connectivity and HTTP handlers, passed in that
     * order.
     */
    private DefaultMobiusErrorHandler defaultMobiusErrorHandler() {
      return new DefaultMobiusErrorHandler(logoutErrorHandler(), displayErrorNoConnectivityErrorHandler(), new HttpErrorHandler());
    }

    /**
     * The base module receives the default handler, so changing what it returns changes how Mobius
     * errors are handled.
     */
    private ErrorHandler mobiusErrorsErrorHandler() {
      return BaseModule_MobiusErrorHandlerFactory.mobiusErrorHandler(baseModule, defaultMobiusErrorHandler());
    }

    // Providers are assigned in dependency order: each one is set before it is passed on.
    private void initialize(final ConfluenceModule confluenceModuleParam,
        final BaseModule baseModuleParam, final UnauthenticatedSiteModule unauthenticatedSiteModuleParam,
        final MobilekitApplicationServices mobilekitApplicationServicesParam,
        final DeeplinkModule deeplinkModuleParam, final PushNotificationModule pushNotificationModuleParam,
        final MobiusModule mobiusModuleParam) {
      // Not wrapped in DoubleCheck, so every get() goes back to MobilekitApplicationServices.
      // Whether the same client comes back is decided there, and the same holds for every other
      // MobilekitApplicationServices factory below.
      this.fx3ConfigsProvider = MobilekitApplicationServices_Fx3ConfigsFactory.create(mobilekitApplicationServicesParam);
      // Scoped: the first get() creates the single PreferenceStore and every later get() returns
      // it, even when called from several threads. Config overrides and DefaultAppPrefs both read
      // this one store.
      this.providePreferenceStoreProvider =
          DoubleCheck.provider(BaseModule_ProvidePreferenceStoreFactory.create(baseModuleParam, migrateComponent.applicationProvider));
      this.provideConfigUserOverrideProvider =
          DoubleCheck.provider(BaseModule_ProvideConfigUserOverrideFactory.create(baseModuleParam, providePreferenceStoreProvider));
      // Unscoped. In this method it feeds only the scoped GlobalConfig provider below, so that
      // path builds it once.
      this.remoteGlobalConfigProvider = RemoteGlobalConfig_Factory.create(fx3ConfigsProvider, provideConfigUserOverrideProvider);
      // Everything that depends on GlobalConfig sees one instance, built from the remote flags and
      // the user overrides in the shared preference store.
      this.provideGlobalConfigProvider =
          DoubleCheck.provider(BaseModule_ProvideGlobalConfigFactory.create(baseModuleParam, remoteGlobalConfigProvider));
      // One disposable container for the component, built against the outer main scheduler. The
      // channel helper on the next step receives this same instance, so it must be assigned first.
      this.provideApplicationScopedDisposableProvider = DoubleCheck
          .provider(BaseModule_ProvideApplicationScopedDisposableFactory.create(baseModuleParam, migrateComponent.provideMainSchedulerProvider));
      // The channel helper takes the application, the main scheduler and the shared disposable.
      // The outer providers must already be set when this method runs, because their values are
      // read here.
      this.provideChannelHelperProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideChannelHelperFactory.create(confluenceModuleParam, migrateComponent.applicationProvider, migrateComponent.provideMainSchedulerProvider, provideApplicationScopedDisposableProvider));
      this.sessionApdexTrackerProvider = MobilekitApplicationServices_SessionApdexTrackerFactory.create(mobilekitApplicationServicesParam);
      // The scoped wrapper caches the tracker. The mobilekit provider underneath is asked only
      // once, on the first get().
      this.provideConfluenceApdexSessionTrackerProvider =
          DoubleCheck.provider(BaseModule_ProvideConfluenceApdexSessionTrackerFactory.create(baseModuleParam, sessionApdexTrackerProvider));
      // DefaultAppPrefs is unscoped. Code that injects DefaultAppPrefs directly gets a new object
      // each time, while AppPrefs on the next step is cached.
      this.defaultAppPrefsProvider = DefaultAppPrefs_Factory.create(providePreferenceStoreProvider);
      // The theme provider, feedback delegate and web view themer all receive this scoped
      // AppPrefs, so they share one prefs object.
      this.provideAppPrefsProvider = DoubleCheck.provider(BaseModule_ProvideAppPrefsFactory.create(baseModuleParam, defaultAppPrefsProvider));
      this.unauthenticatedNetworkingClientProvider =
          MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory.create(mobilekitApplicationServicesParam);
      // A single OkHttpClient, built from the unauthenticated mobilekit networking client. The URL
      // shortener and the push unregister client factory both use it, so they share its connection
      // pool.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(BaseModule_ProvideOkHttpClientFactory.create(baseModuleParam, unauthenticatedNetworkingClientProvider));
      // Unscoped. Each get() builds a new shortener, but the scoped content action provider below
      // asks for one only once.
      this.provideAtlassianUrlShortenerProvider =
          DeeplinkModule_ProvideAtlassianUrlShortenerFactory.create(deeplinkModuleParam, provideOkHttpClientProvider);
      this.provideContentActionProvider =
          DoubleCheck.provider(DeeplinkModule_ProvideContentActionProviderFactory.create(deeplinkModuleParam, provideAtlassianUrlShortenerProvider));
      // One unauthenticated database per component. The DAO factory below is unscoped, but every
      // DAO it returns comes from this same database.
      this.provideUnauthenticatedDatabaseProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideUnauthenticatedDatabaseFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      this.providesPushRegistrationEntityDaoProvider =
          ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory.create(confluenceModuleParam, provideUnauthenticatedDatabaseProvider);
      // Built from the shared OkHttpClient and the outer IO scheduler. It is scoped, so the
      // cleaner and any other user share one instance.
      this.provideRestPushUnregisterClientFactoryProvider = DoubleCheck
          .provider(PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory.create(pushNotificationModuleParam, provideOkHttpClientProvider, migrateComponent.provideIoSchedulerProvider));
      // The registration cleaner needs the push registration DAO and the unregister client
      // factory. Both must be assigned before this line.
      this.providePushNotificationCleanerProvider = DoubleCheck
          .provider(PushNotificationModule_ProvidePushNotificationCleanerFactory.create(pushNotificationModuleParam, providesPushRegistrationEntityDaoProvider, provideRestPushUnregisterClientFactoryProvider));
      this.defaultActiveThemeProvider =
          DefaultActiveThemeProvider_Factory.create(migrateComponent.applicationProvider, provideAppPrefsProvider);
      // Unscoped. Each injection creates a new DefaultActiveThemeProvider, so theme state is not
      // shared between holders. The feedback delegate keeps whichever one it received at creation.
      this.provideActiveThemeProvider =
          ConfluenceModule_ProvideActiveThemeProviderFactory.create(confluenceModuleParam, defaultActiveThemeProvider);
      this.defaultFeedbackModuleDelegateProvider = DefaultFeedbackModuleDelegate_Factory.create(provideAppPrefsProvider, provideActiveThemeProvider);
      this.provideFeedbackModuleDelegateProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideFeedbackModuleDelegateFactory.create(confluenceModuleParam, defaultFeedbackModuleDelegateProvider));
      // Unscoped. It wraps the outer component's database client, which must already be set, and a
      // new purger is created on each get().
      this.provideDatabasePurgerProvider =
          BaseModule_ProvideDatabasePurgerFactory.create(baseModuleParam, migrateComponent.provideConnieDbClientProvider);
      // Built from the application alone. It is cached, so one expirable prefs object serves the
      // component.
      this.provideExpirableAppPrefsProvider =
          DoubleCheck.provider(BaseModule_ProvideExpirableAppPrefsFactory.create(baseModuleParam, migrateComponent.applicationProvider));
      // Takes no dependencies besides its module. It is scoped, so one SiteUrlBuilder is shared.
      this.provideSiteUrlBuilderProvider =
          DoubleCheck.provider(UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory.create(unauthenticatedSiteModuleParam));
      this.experienceTrackerProvider = MobilekitApplicationServices_ExperienceTrackerFactory.create(mobilekitApplicationServicesParam);
      this.defaultPushExperienceDelegateProvider = DefaultPushExperienceDelegate_Factory.create(experienceTrackerProvider);
      // Scoped wrapper over the unscoped default delegate. Holders of PushExperienceDelegate share
      // one, which reports through the mobilekit experience tracker.
      this.providePushExperienceDelegateProvider =
          DoubleCheck.provider(PushNotificationModule_ProvidePushExperienceDelegateFactory.create(pushNotificationModuleParam, defaultPushExperienceDelegateProvider));
      this.analyticsProductProvider = MobilekitApplicationServices_AnalyticsProductFactory.create(mobilekitApplicationServicesParam);
      this.appInfoInUserAgentHeaderProvider = MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory.create(mobilekitApplicationServicesParam);
      // One message delegate for the component. The error dispatcher and the no-connectivity
      // handler receive the same instance, so messages from both go through one object.
      this.provideMessageDelegateProvider = DoubleCheck.provider(BaseModule_ProvideMessageDelegateFactory.create(baseModuleParam));
      this.maybeLogoutUseCaseProvider = MobilekitApplicationServices_MaybeLogoutUseCaseFactory.create(mobilekitApplicationServicesParam);
      this.anonymousAnalyticsProvider = MobilekitApplicationServices_AnonymousAnalyticsFactory.create(mobilekitApplicationServicesParam);
      this.provideConnieUserTrackerProvider =
          BaseModule_ProvideConnieUserTrackerFactory.create(baseModuleParam, anonymousAnalyticsProvider);
      // The dispatcher needs the message delegate, the logout use case and the user tracker. All
      // three are assigned above this line.
      this.defaultErrorDispatcherProvider = DefaultErrorDispatcher_Factory.create(provideMessageDelegateProvider, maybeLogoutUseCaseProvider, provideConnieUserTrackerProvider);
      this.provideErrorDispatcherProvider =
          DoubleCheck.provider(BaseModule_ProvideErrorDispatcherFactory.create(baseModuleParam, defaultErrorDispatcherProvider));
      this.provideActiveSupportedLangProvider = ConfluenceModule_ProvideActiveSupportedLangProviderFactory.create(confluenceModuleParam);
      // Header provider chain: supported language, then application-scoped headers, then the
      // localization HeadersProvider. The providers are built in that order because each wraps the
      // one before it.
      this.applicationScopedNetworkingClientHeadersProvider = ApplicationScopedNetworkingClientHeadersProvider_Factory.create(provideActiveSupportedLangProvider);
      this.provideLocalizationHeaderProvider = ConfluenceModule_ProvideLocalizationHeaderProviderFactory.create(confluenceModuleParam, applicationScopedNetworkingClientHeadersProvider);
      this.provideTokenProvider =
          DoubleCheck.provider(PushNotificationModule_ProvideTokenProviderFactory.create(pushNotificationModuleParam, migrateComponent.applicationProvider));
      this.provideSentryExtrasProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideSentryExtrasFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      this.provideNotificationManagerCompatProvider =
          DoubleCheck.provider(ConfluenceModule_ProvideNotificationManagerCompatFactory.create(confluenceModuleParam, migrateComponent.applicationProvider));
      // The IO dispatcher is unscoped, so BaseModule is asked again on every get().
      this.ioDispatcherProvider = BaseModule_IoDispatcherFactory.create(baseModuleParam);
      this.defaultFlightControlProvider = DefaultFlightControl_Factory.create(maybeLogoutUseCaseProvider);
      // FlightControl is cached. Its default implementation depends only on the logout use case.
      this.flightControlProvider = DoubleCheck.provider(BaseModule_FlightControlFactory.create(baseModuleParam, defaultFlightControlProvider));
      this.authApiProvider = MobilekitApplicationServices_AuthApiFactory.create(mobilekitApplicationServicesParam);
      this.logoutErrorHandlerProvider = LogoutErrorHandler_Factory.create(maybeLogoutUseCaseProvider);
      this.defaultNoConnectivityErrorHandlerProvider = DefaultNoConnectivityErrorHandler_Factory.create(provideMessageDelegateProvider);
      this.noConnectivityErrorHandlerProvider =
          BaseModule_NoConnectivityErrorHandlerFactory.create(baseModuleParam, defaultNoConnectivityErrorHandlerProvider);
      // Default Mobius error handling combines three handlers in argument order: logout,
      // no-connectivity and HTTP. The HTTP handler factory takes no dependencies.
      this.defaultMobiusErrorHandlerProvider = DefaultMobiusErrorHandler_Factory.create(logoutErrorHandlerProvider, noConnectivityErrorHandlerProvider, HttpErrorHandler_Factory.create());
      // Unscoped. Each ErrorHandler request builds a new DefaultMobiusErrorHandler around the
      // providers captured here.
      this.mobiusErrorHandlerProvider =
          BaseModule_MobiusErrorHandlerFactory.create(baseModuleParam, defaultMobiusErrorHandlerProvider);
      // This BaseModule provider takes no dependencies. It feeds the custom error variant below in
      // place of the message-showing handler.
      this.dontDisplayErrorNoConnectivityErrorHandlerProvider =
          BaseModule_DontDisplayErrorNoConnectivityErrorHandlerFactory.create(baseModuleParam);
      // Same shape as the default Mobius handler, except the no-connectivity slot gets the
      // non-displaying handler instead of the one built on the message delegate.
      this.customErrorMobiusErrorHandlerProvider = CustomErrorMobiusErrorHandler_Factory.create(logoutErrorHandlerProvider, dontDisplayErrorNoConnectivityErrorHandlerProvider, HttpErrorHandler_Factory.create());
      this.customErrorMobiusErrorHandlerProvider2 =
          BaseModule_CustomErrorMobiusErrorHandlerFactory.create(baseModuleParam, customErrorMobiusErrorHandlerProvider);
      this.provideCompositeDisposableDisposerProvider =
          BaseModule_ProvideCompositeDisposableDisposerFactory.create(baseModuleParam);
      // The disposer provider is unscoped, so it is asked anew for each lifecycle handler. Whether
      // the disposers are shared is up to BaseModule.
      this.provideSubscriptionLifecycleHandlerProvider =
          BaseModule_ProvideSubscriptionLifecycleHandlerFactory.create(baseModuleParam, provideCompositeDisposableDisposerProvider);
      // This Provider type is the mobilekit appchrome one, not javax.inject. A get() on the outer
      // javax provider returns the wrapper, not an AppSwitcher.
      this.appSwitcherProvider = MobilekitApplicationServices_AppSwitcherProviderFactory.create(mobilekitApplicationServicesParam);
      this.localAuthApiProvider = MobilekitApplicationServices_LocalAuthApiFactory.create(mobilekitApplicationServicesParam);
      this.localAuthPrefsProvider = MobilekitApplicationServices_LocalAuthPrefsFactory.create(mobilekitApplicationServicesParam);
      this.devicePolicyApiProvider = MobilekitApplicationServices_DevicePolicyApiFactory.create(mobilekitApplicationServicesParam);
      this.configurationProvider = MobilekitApplicationServices_ConfigurationFactory.create(mobilekitApplicationServicesParam);
      // Unscoped image loader from ConfluenceModule, with no dependencies. A new one is requested
      // on each get().
      this.imageLoaderProvider = ConfluenceModule_ImageLoaderFactory.create(confluenceModuleParam);
      this.loginStateManagerProvider = MobilekitApplicationServices_LoginStateManagerFactory.create(mobilekitApplicationServicesParam);
      this.appLockProvider = MobilekitApplicationServices_AppLockProviderFactory.create(mobilekitApplicationServicesParam);
      // Themes web views from the shared AppPrefs. Because of this dependency, it must come after
      // provideAppPrefsProvider is assigned.
      this.defaultWebViewDarkModeThemerProvider = DefaultWebViewDarkModeThemer_Factory.create(provideAppPrefsProvider);
      this.provideWebViewDarkModeThemerProvider =
          ConfluenceModule_ProvideWebViewDarkModeThemerFactory.create(confluenceModuleParam, defaultWebViewDarkModeThemerProvider);
    }

    @Override
    public SiteUrlBuilder getSiteUrlBuilder() {
      return provideSiteUrlBuilderProvider.get();
    }

    @Override
    public AccountComponent.Builder accountBuilder() {
      return new AccountComponentBuilder(migrateComponent, confluenceComponentImpl);
    }

    @Override
    public com.atlassian.android.confluence.core.common.internal.account.AccountLoginUseCase getAccountLoginUseCase(
        ) {
      return new com.atlassian.android.confluence.core.common.internal.account.AccountLoginUseCase(accountInitializer());
    }

    @Override
    public PushExperienceDelegate getPushExperienceDelegate() {
      return providePushExperienceDelegateProvider.get();
    }

    @Override
    public com.atlassian.android.confluence.core.common.db.expiration.UserDatabasePurger getUserDatabasePurger(
        ) {
      return BaseModule_ProvideUserDatabasePurgerFactory.provideUserDatabasePurger(baseModule, defaultUserDatabasePurger());
    }

    @Override
    public RegistrationCleaner getRegistrationCleaner() {
      return providePushNotificationCleanerProvider.get();
    }

    @Override
    public com.atlassian.android.confluence.core.app.ApplicationInitializer getApplicationInitializer(
        ) {
      return ConfluenceModule_ProvideApplicationInitializerFactory.provideApplicationInitializer(confluenceModule, defaultApplicationInitializer());
    }

    @Override
    public com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao getPushRegistrationEntityDao(
        ) {
      return ConfluenceModule_ProvideCoroutinePushRegistrationEntityDaoFactory.provideCoroutinePushRegistrationEntityDao(confluenceModule, provideUnauthenticatedDatabaseProvider.get());
    }

    @Override
    public RestPushUnregisterClientFactory getPushUnregistrationClientFactory() {
      return provideRestPushUnregisterClientFactoryProvider.get();
    }

    @Override
    public com.atlassian.android.confluence.core.push.usecase.AppScopedPNActionProcessorDeps getAppScopedPNActionProcessorDeps(
        ) {
      return new com.atlassian.android.confluence.core.push.usecase.AppScopedPNActionProcessorDeps(migrateComponent.provideContextProvider.get(), experienceTrackerProvider.get(), provideErrorDispatcherProvider.get());
    }

    @Override
    public com.atlassian.android.confluence.core.push.usecase.AppScopedPNDismissEventProcessorDeps getAppScopedPNDismissProcessorDeps(
        ) {
      return new com.atlassian.android.confluence.core.push.usecase.AppScopedPNDismissEventProcessorDeps(migrateComponent.provideContextProvider.get(), experienceTrackerProvider.get(), provideErrorDispatcherProvider.get());
    }

    @Override
    public void inject(
        com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity activity) {
      injectDeepLinkDispatchActivity(activity);
    }

    @Override
    public void inject(com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity activity) {
      injectIntentResolverActivity(activity);
    }

    @Override
    public void inject(com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate appDelegate) {
      injectDefaultConfluenceAppDelegate(appDelegate);
    }

    @Override
    public void inject(com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    @Override
    public void inject(
        com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity activity) {
      injectShortlinkDispatchActivity(activity);
    }

    private com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity injectDeepLinkDispatchActivity(
        com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity instance) {
      com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity_MembersInjector.injectDeeplinkDispatchDelegate(instance, deepLinkDispatchDelegate());
      return instance;
    }

    private com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity injectIntentResolverActivity(
        com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity instance) {
      com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity_MembersInjector.injectShareExtensionAnalyticsTracker(instance, shareExtensionAnalyticsTracker());
      return instance;
    }

    private com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate injectDefaultConfluenceAppDelegate(
        com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate instance) {
      com.atlassian.android.confluence.core.base.app.DefaultBaseAppDelegate_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
      com.atlassian.android.confluence.core.base.app.DefaultBaseAppDelegate_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectConfig(instance, provideGlobalConfigProvider.get());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectAuthActivityStartedNotifier(instance, com.atlassian.android.confluence.MobilekitApplicationServices_AuthActivityStartedNotifierFactory.authActivityStartedNotifier(mobilekitApplicationServices));
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectConfluenceApdexTracker(instance, provideConfluenceApdexSessionTrackerProvider.get());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectChannelHelper(instance, provideChannelHelperProvider.get());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectAppPrefs(instance, provideAppPrefsProvider.get());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectApplicationNightModeThemer(instance, applicationNightModeThemer());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectWebviewVersionTracker(instance, webViewVersionTracker());
      com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate_MembersInjector.injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
      return instance;
    }

    private com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity injectFeedbackActivity(
        com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity instance) {
      com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity_MembersInjector.injectExperienceTracker(instance, experienceTrackerProvider.get());
      return instance;
    }

    private com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity injectShortlinkDispatchActivity(
        com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity instance) {
      com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity_MembersInjector.injectViewModelFactory(instance, appViewModelsViewModelProviderFactory());
      return instance;
    }

    private com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkIntentResolver shortlinkIntentResolver(
        ) {
      return com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule_ShortlinkIntentResolverFactory.shortlinkIntentResolver(deeplinkModule, new com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkIntentResolver(migrateComponent.application, atlassianURLShortener(), unauthenticatedConnieUserTracker()));
    }

    /**
     * The app-wide view models, each built anew on every get() of its provider.
     */
    private androidx.lifecycle.ViewModelProvider.Factory appViewModelsViewModelProviderFactory() {
      java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelMap = java.util.Collections.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>singletonMap(
          com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchViewModel.class,
          () -> com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchViewModel_Factory.newInstance(shortlinkIntentResolver()));
      return ConfluenceModule_ViewModelFactoryFactory.viewModelFactory(confluenceModule, new com.atlassian.android.confluence.core.di.ViewModelFactory(viewModelMap));
    }

    /**
     * Holds the account-scoped providers. A provider wrapped in DoubleCheck.provider builds its
     * value at most once for this component instance and returns that same value on every later
     * get(). A provider taken straight from a Factory.create call builds a new value on each
     * get(). Moving a line between these two forms changes whether its consumers share one
     * instance.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * These three fields share the value type of the settings handler map declared further down.
       * Any of them fits that map without a cast, while the concrete-typed
       * loadProfileAndSiteImageEffectHandlerProvider and loadInitialStateEffectHandlerProvider
       * fields would not.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadProfileAndSiteImageEffectHandlerProvider2;

      /**
       * Handler provider as SettingsModule exposes it, wildcarded on effect type. This is the form
       * stored in the settings effect map.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> loadInitialStateEffectHandlerProvider2;

      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> performLogoutEffectHandlerProvider;

      private Provider<NotificationSettingsFragment> notificationSettingsFragmentProvider;

      private Provider<FavAndWatchSpaceEffectHandler> favAndWatchSpaceEffectHandlerProvider;

      private Provider<LoadSuggestedSpacesEffectHandler> loadSuggestedSpacesEffectHandlerProvider;

      private Provider<DefaultSpaceCreateUpdater> defaultSpaceCreateUpdaterProvider;

      private Provider<DefaultUserTypeProvider> defaultUserTypeProvider;

      private Provider<LogoutUseCase> logoutUseCaseProvider;

      private Provider<PrefsOnboardingStore> prefsOnboardingStoreProvider;

      /**
       * A Map holds one maker per Description subclass. A second entry under the same class key
       * replaces the first instead of adding to it.
       */
      private Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider;

      private Provider<DefaultSuggestedSpacesProvider> defaultSuggestedSpacesProvider;

      private Provider<LoadRestrictionsEffectHandler> loadRestrictionsEffectHandlerProvider;

      private Provider<LoadThemeFromPrefsEffectHandler> loadThemeFromPrefsEffectHandlerProvider;

      private Provider<EffectHandler<? extends ThemeEffect, ThemeEvent>> provideChangeThemePrefsEffectHandlerProvider;

      /**
       * Keyed by effect class, so each ValuePropEffect subtype resolves to at most one handler.
       * The same one-handler-per-key rule holds for every effect handler map in this class.
       */
      private Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider;

      private Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider;

      private Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider;

      private Provider<Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>>> mapOfClassOfAndEffectHandlerOfAndThemeEventProvider;

      private Provider<PersonMinimalDao> personMinimalDaoProvider;

      private Provider<DefaultSpaceCreateApolloClient> defaultSpaceCreateApolloClientProvider;

      private Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider;

      private Provider<OnBoardingLoadingFragment> onBoardingLoadingFragmentProvider;

      /**
       * Two different types share the simple name LanguageChangedEventSource. This one is written
       * fully qualified because the settings.eventsource type is the one imported. Swapping the
       * import would silently change which type every unqualified use refers to.
       */
      private Provider<com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource> languageChangedEventSourceProvider2;

      /**
       * Unlike the field above, this is the settings.eventsource type. The suffix 2 on the other
       * field is only there to keep the names apart.
       */
      private Provider<LanguageChangedEventSource> languageChangedEventSourceProvider;

      private Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider;

      private Provider<LanguageFragment> languageFragmentProvider;

      private Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider;

      private Provider<Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>>> mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider;

      private Provider<DefaultSiteSettingsProvider> defaultSiteSettingsProvider;

      private Provider<DefaultSpaceBreadcrumbIconProvider> defaultSpaceBreadcrumbIconProvider;

      private Provider<DevToolFragment> devToolFragmentProvider;

      private Provider<DefaultSpaceLocalUpdater> defaultSpaceLocalUpdaterProvider;

      private Provider<DefaultTransactionHelper> defaultTransactionHelperProvider;

      private Provider<DefaultUpdatePageInputFactory> defaultUpdatePageInputFactoryProvider;

      private Provider<DefaultViewPageRequestFactory> defaultViewPageRequestFactoryProvider;

      /**
       * Typed as the plain androidx Fragment, while devToolFragmentProvider returns
       * DevToolFragment. Code that takes this field gets no DevToolFragment members without a
       * cast.
       */
      private Provider<Fragment> devToolFragmentProvider2;

      private Provider<DownloadContentMediaSessionCache> downloadContentMediaSessionCacheProvider;

      private Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider;

      private Provider<EmojiPickerResultHandler> emojiPickerResultHandlerProvider;

      private Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider;

      private Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider;

      private Provider<FlightCommentProvider> flightCommentProvider;

      private Provider<FlightReactionMutationClient> flightReactionMutationClientProvider;

      private Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;

      private Provider<IntentHomeRefresher> intentHomeRefresherProvider;

      private Provider<LoadInitialStateEffectHandler> loadInitialStateEffectHandlerProvider;

      private Provider<LoadProfileAndSiteImageEffectHandler> loadProfileAndSiteImageEffectHandlerProvider;

      /**
       * localAccountIdProvider and provideAppVersionProvider are both Provider<String>. The
       * compiler cannot catch one being wired in place of the other, so their names are the only
       * guard.
       */
      private Provider<String> localAccountIdProvider;

      private Provider<LocalAuthHandler> localAuthHandlerProvider;

      private Provider<LogoutEffectHandler> logoutEffectHandlerProvider;

      private Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

      /**
       * Settings effects are dispatched through this map by effect class. A SettingsEffect subtype
       * with no key here has no handler to look up.
       */
      private Provider<Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>>> mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider;

      private Provider<MigrateToPerSiteDb> migrateToPerSiteDbProvider;

      private Provider<NotificationComponent.Builder> notificationBuilderProvider;

      private Provider<NotificationFilterDialogFragment> notificationFilterDialogFragmentProvider;

      private Provider<NotificationGroupChangeTracker> notificationGroupChangeTrackerProvider;

      private Provider<NotificationListHostPresenter> notificationListHostPresenterProvider;

      private Provider<NotificationSettingsEventSource> notificationSettingsEventSourceProvider;

      private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

      private Provider<PageBodyEntityDao> pageBodyEntityDaoProvider;

      private Provider<PageEntityDao> pageEntityDaoProvider;

      private Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider;

      private Provider<PagingMetadataDao> pagingMetaDataDaoProvider;

      private Provider<PersonDao> personDaoProvider;

      private Provider<ProfileProvider> profileProvider;

      private Provider<AccountMatcher> provideAccountPredicateProvider;

      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<ApolloCommentClient> provideApolloCommentClientProvider;

      private Provider<ApolloContentLikesClient> provideApolloContentLikesClientProvider;

      private Provider<ApolloDraftClient> provideApolloDraftClientProvider;

      private Provider<ApolloEditPageClient> provideApolloEditPageClientProvider;

      private Provider<ApolloHttpCache> provideApolloHttpCacheProvider;

      private Provider<MediaSessionClient> provideApolloMediaSessionClientProvider;

      private Provider<ApolloMultiLevelPageTreeClient> provideApolloMultiLevelTreeClientProvider;

      private Provider<PageAnalyticsClient> provideApolloPageAnalyticsClientProvider;

      private Provider<ApolloPageClient> provideApolloPageClientProvider;

      private Provider<ApolloSavesClient> provideApolloSavedClientProvider;

      private Provider<ApolloSearchClient> provideApolloSearchClientProvider;

      private Provider<ApolloSearchUserClient> provideApolloSearchUserClientProvider;

      private Provider<ApolloSpaceClient> provideApolloSpaceClientProvider;

      private Provider<ApolloTreeClient> provideApolloTreeClientProvider;

      private Provider<ApolloUserContextClient> provideApolloUserContextClientProvider;

      private Provider<String> provideAppVersionProvider;

      private Provider<AriBuilder> provideAriBuilderProvider;

      private Provider<AuthAccountProfileUpdater> provideAuthAccountUpdaterProvider;

      private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

      /**
       * These Provider fields are not final and are read with get() without null checks, so any
       * method below that runs before they are assigned throws NullPointerException.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      private Provider<RoomDbNameProvider> provideAuthenticatedRoomDbNameProvider;

      private Provider<File> provideCacheDirProvider;

      private Provider<ClearCommentProvider> provideClearCommentProvider;

      /**
       * Three fields of the same Provider<CloudConfig> type. A consumer picks one by field name,
       * not by type, so renaming or reordering them can swap which CloudConfig it receives without
       * any compile error.
       */
      private Provider<CloudConfig> provideCloudConfigProvider;

      private Provider<CloudConfig> provideCloudConfigProvider2;

      private Provider<CloudConfig> provideCloudConfigProvider3;

      private Provider<NotificationsClient> provideCloudNotificationClientProvider;

      /**
       * Both Boolean flags share one type, so transposing them still compiles. Calling get()
       * unboxes to a null Boolean if the underlying binding yields null, which throws when used as
       * a primitive.
       */
      private Provider<Boolean> provideCollabEditEnabledProvider;

      private Provider<Boolean> provideCollabEditImmediateRestrictionsProvider;

      private Provider<CommentsDataProvider> provideCommentsDataProvider;

      private Provider<CommentsLikeProvider> provideCommentsLikeProvider;

      /**
       * Shadows nothing in the outer class at runtime. It is an independent field that must be
       * assigned on this instance even if the outer class already holds a value of the same name.
       */
      private Provider<ConfigUserOverrides> provideConfigUserOverrideProvider;

      private Provider<ConnieSiteSwitcher> provideConnieSiteSwitcherProvider;

      /**
       * This is the account component's own tracker provider, separate from the field with the
       * same name in the parent. defaultShareEventLogger() reads this one.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<CreateCommentProvider> provideCreateCommentProvider;

      /**
       * The field name mentions content while its type is DbSpaceClient. Go by the type when
       * tracing which store it supplies.
       */
      private Provider<DbSpaceClient> provideDbContentClientProvider;

      private Provider<DbFileStoreMetadataDbClient> provideDbFileStoreMetadataDbClientProvider;

      private Provider<DbListMetadataStore> provideDbListMetadataStoreProvider;

      private Provider<DbMigrater> provideDbMigraterProvider;

      /**
       * Named for a page body table, but typed DbPageTableClient. The type is what callers
       * receive.
       */
      private Provider<DbPageTableClient> provideDbPageBodyTableClientProvider;

      private Provider<DbPageContributorStore> provideDbPageContributorStoreProvider;

      private Provider<DbPageLikedUserStore> provideDbPageLikedUserStoreProvider;

      private Provider<DbPageMetadataStore> provideDbPageMetadataStoreProvider;

      private Provider<DbSavedStore> provideDbSavedStoreProvider;

      private Provider<DbTreePageStore> provideDbTreePageStoreProvider;

      /**
       * Unlike the Db-prefixed stores around it, this one is typed TreeSpaceStore. The db in the
       * field name does not imply a Db-prefixed type.
       */
      private Provider<TreeSpaceStore> provideDbTreeSpaceStoreProvider;

      private Provider<DbUploadInfoClient> provideDbUploadInfoClientProvider;

      private Provider<DbUserStore> provideDbUserStoreProvider;

      private Provider<DeletePageWorkerFactory> provideDefaultDeletePageWorkerFactoryProvider;

      private Provider<DeletePageUseCase> provideDeleteLocalPageUseCaseProvider;

      private Provider<DeletePageProvider> provideDeletePageProvider;

      private Provider<DeleteRemoteDraftUseCase> provideDeleteRemoteDraftUseCaseProvider;

      /**
       * The cache is typed to DownloadOnlyContentMediaSession only. Other ContentMediaSession
       * kinds do not fit this provider.
       */
      private Provider<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> provideDownloadContentMediaSessionCacheProvider;

      private Provider<DraftDeletionHelper> provideDraftDeletionHelperProvider;

      private Provider<DraftMetadataApiInterface> provideDraftMetadataApiInterfaceProvider;

      private Provider<DbDraftMetadataClient> provideDraftMetadataClientProvider;

      private Provider<DraftMetadataProvider> provideDraftMetadataProvider;

      private Provider<DraftProvider> provideDraftProvider;

      private Provider<DraftPublishProvider> provideDraftPublishProvider;

      private Provider<DraftReader> provideDraftReaderProvider;

      private Provider<EditPageProvider> provideEditPageProvider;

      private Provider<EditPageRequestFactory> provideEditRequestFactoryProvider;

      private Provider<EditorActivityLauncher> provideEditorActivityLauncherProvider;

      /**
       * get() yields an AtlassianUserTracking.
       */
      private Provider<AtlassianUserTracking> provideEmauTrackingProvider;

      /**
       * A FragmentActivity is needed to get an EmojiFactory. Every call of the returned Function1
       * takes an activity, so this cannot be used where no activity exists.
       */
      private Provider<Function1<FragmentActivity, EmojiFactory>> provideEmojiFactoryProvider;

      /**
       * The fetchers come as one List. An empty list is still a valid value for this type.
       */
      private Provider<List<EmojiFetcher>> provideEmojiFetchersProvider;

      /**
       * Like the emoji factory above, this needs a FragmentActivity argument before an EmojiGetter
       * is available.
       */
      private Provider<Function1<FragmentActivity, EmojiGetter>> provideEmojiGetterProvider;

      private Provider<EmojiLoadingBridge> provideEmojiLoaderProvider;

      private Provider<EmojiPickerResultStreamProvider> provideEmojiPickerResultStreamProvider;

      private Provider<EmojiRepository> provideEmojiRepositoryProvider;

      /**
       * The EmojiViewModel is obtained through a FragmentActivity argument, the same way as the
       * other emoji Function1 providers.
       */
      private Provider<Function1<FragmentActivity, EmojiViewModel>> provideEmojiViewModelProvider;

      /**
       * This field and the other Provider<Boolean> fields hand back a boxed Boolean. If get() ever
       * returns null, unboxing it into a boolean throws NullPointerException.
       */
      private Provider<Boolean> provideEnableDevToolsProvider;

      private Provider<Boolean> provideEnableReactionsProvider;

      private Provider<EngageKitConfig> provideEngageKitConfigProvider;

      private Provider<EngageKit> provideEngageKitProvider;

      private Provider<CloudConfig> provideFabricCloudConfigProvider;

      private Provider<FabricPrefs> provideFabricPrefsProvider;

      private Provider<FavAndWatchSpaceProvider> provideFavAndWatchProvider;

      private Provider<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> provideFavAndWatchSpacesEffectHandlerProvider;

      private Provider<FeatureExposedEventsTracker> provideFeatureExposedEventsAnalyticsProvider;

      private Provider<FileProvider> provideFileProvider;

      private Provider<FileStoreDelegate> provideFileStoreDelegateProvider;

      private Provider<FileStoreMetadataCache> provideFileStoreMetadataCacheProvider;

      /**
       * get() yields a FileStoreInfoProvider, which is a different type from
       * FileStoreMetadataCache and FileStoreDelegate.
       */
      private Provider<FileStoreInfoProvider> provideFileStoreMetadataProvider;

      /**
       * One of five Provider<Fragment> fields, along with language, notification settings,
       * onboarding and restrictions. Each screen is told apart only by its field name.
       */
      private Provider<Fragment> provideFilterDialogFragmentProvider;

      private Provider<Boolean> provideGraphQLEditPublishProvider;

      /**
       * The home display state is held in a BaseStore typed to HomeScreenDisplayState.
       */
      private Provider<BaseStore<HomeScreenDisplayState>> provideHomeDisplayStateProvider;

      private Provider<HomeEventsLogger> provideHomeEventsLoggerProvider;

      private Provider<HomeScreenTabApdexTracker> provideHomeScreenTabApdexTrackerProvider;

      private Provider<InAppReviewPrefs> provideInAppReviewPrefsProvider;

      private Provider<InAppReviewProvider> provideInAppReviewProvider;

      private Provider<HomeRefresher> provideIntentHomeRefresherProvider;

      private Provider<SpaceKeyGenerator> provideKeyGeneratorProvider;

      private Provider<DeviceLanguageFlowProvider> provideLanguageFlowProvider;

      private Provider<Fragment> provideLanguageFragmentProvider;

      /**
       * The provider yields a function, not a loop factory. A Consumer of LanguageViewEffect must
       * be supplied first, and only then is a MobiusLoop.Factory for LanguageState, LanguageEvent
       * and LanguageEffect produced. One factory comes out per consumer passed in.
       */
      private Provider<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> provideLanguageLoopBuilderProvider;

      private Provider<Update<LanguageState, LanguageEvent, LanguageEffect>> provideLanguageUpdaterProvider;

      private Provider<LegacySpaceCacheUpdater> provideLegacySpaceCacheUpdaterProvider;

      private Provider<EffectHandler<? extends LanguageEffect, LanguageEvent>> provideLoadLanguageEffectHandlerProvider;

      private Provider<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> provideLoadRestrictionsEffectHandlerProvider;

      /**
       * This field has the same type as provideFavAndWatchSpacesEffectHandlerProvider. The
       * compiler cannot tell the suggested-spaces load handler from the fav-and-watch handler, so
       * only the names keep them apart.
       */
      private Provider<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> provideLoadSuggestedSpacesEffectHandlerProvider;

      private Provider<EffectHandler<? extends ThemeEffect, ThemeEvent>> provideLoadThemeFromPrefsEffectHandlerProvider;

      private Provider<LocationPickerLauncher> provideLocationPickerLauncherProvider;

      private Provider<MediaSessionProvider> provideMediaSessionProvider;

      /**
       * A third PreferenceStore provider. Only the field name separates it from the general store,
       * so wiring the wrong one compiles without complaint.
       */
      private Provider<PreferenceStore> provideMediaSessionStoreProvider;

      private Provider<MetadataProvider> provideMetadataProvider;

      private Provider<MiniEditorConfigurationCapabilities> provideMiniEditorCapabilitiesProvider;

      private Provider<NotificationAnalyticsDelegate> provideNotificationAnalyticsDelegateProvider;

      /**
       * A plain String provider. Nothing in the type says it is the notification base URL, so any
       * String binding would fit here.
       */
      private Provider<String> provideNotificationBaseUrlProvider;

      private Provider<NotificationExperienceLogger> provideNotificationExperienceLoggerProvider;

      private Provider<NotificationFilterStateAccessor> provideNotificationFilterStateAccessorProvider;

      private Provider<NotificationFilterStateFlowProvider> provideNotificationFilterStateFlowProvider;

      private Provider<NotificationFilterState> provideNotificationFilterStateProvider;

      private Provider<NotificationFilterStateSetter> provideNotificationFilterStateSetterProvider;

      private Provider<NotificationManager> provideNotificationManagerProvider;

      /**
       * Two different NotificationManager types meet here. The one above is android.app's,
       * imported by simple name. This one is the app's own class, so it needs the fully qualified
       * name and the "2" suffix. Since their types differ, the compiler catches a mix-up between
       * the two.
       */
      private Provider<com.atlassian.android.confluence.core.notification.NotificationManager> provideNotificationManagerProvider2;

      private Provider<NotificationMatchProvider> provideNotificationMatchProvider;

      private Provider<NotificationProvider> provideNotificationProvider;

      /**
       * get() yields a NotificationSettingsUseCase. The field name does not match the type it
       * carries.
       */
      private Provider<NotificationSettingsUseCase> provideNotificationSettingsChangeTrackerProvider;

      private Provider<RestNotificationSettingsClient> provideNotificationSettingsClientProvider;

      private Provider<Fragment> provideNotificationSettingsFragmentProvider;

      private Provider<NotificationSettingsProvider> provideNotificationSettingsProvider;

      private Provider<NotificationsStateStore> provideNotificationsStateStoreProvider;

      private Provider<OnBoardingCompletionStatusUpdater> provideOnBoardingCompletionStatusUpdaterProvider;

      private Provider<Fragment> provideOnBoardingFragmentProvider;

      private Provider<OnBoardingProgressObserver> provideOnBoardingProgressObserverProvider;

      private Provider<OnBoardingUserTypeProvider> provideOnBoardingUserTypeProvider;

      private Provider<OnBoardingOnDeviceStatusProvider> provideOnboardingOnDeviceStatusProvider;

      private Provider<PageActionsClient> providePageActionsClientProvider;

      private Provider<PageActionsProvider> providePageActionsProvider;

      private Provider<PageBodyFormatUpdater> providePageBodyFormatUpdaterProvider;

      private Provider<PageBodyProvider> providePageBodyProvider;

      private Provider<PageDraftAndRestrictionsDao> providePageDraftAndRestrictionsDaoProvider;

      /**
       * PageLikesProvider is nested inside LikeContract, so it is named through its outer type.
       */
      private Provider<LikeContract.PageLikesProvider> providePageLikesProvider;

      private Provider<PageMetadataClient> providePageMetadataClientProvider;

      private Provider<PageMetadataProvider> providePageMetadataProvider;

      private Provider<PageMetadataStore> providePageMetadataStoreProvider;

      private Provider<PageRestrictionsClient> providePageRestrictionsClientProvider;

      private Provider<PageRestrictionsProvider> providePageRestrictionsProvider;

      /**
       * This field has the same name and type as the PreferenceStore provider in
       * ConfluenceComponentImpl. Inside this class an unqualified reference resolves to this
       * field, not the outer one. Because the nested class is static, reaching the outer store
       * needs an explicit ConfluenceComponentImpl instance.
       */
      private Provider<PreferenceStore> providePreferenceStoreProvider;

      private Provider<ProfileCardLoader> provideProfileLoaderProvider;

      private Provider<PubSubClient> providePubSubClientProvider;

      private Provider<PubSubService> providePubSubServiceProvider;

      private Provider<RestPushNotificationClient> providePushNotificationClientProvider;

      private Provider<RegistrationProvider> providePushNotificationProvider;

      private Provider<NotificationSettingsEventLogger> providePushNotificationSettingsEventLoggerProvider;

      private Provider<PushRegistrationAnalytics> providePushRegistrationAnalyticsProvider;

      private Provider<PushRegistrationWorkScheduler> providePushRegistrationSchedulerProvider;

      private Provider<PushTrackEventLogger> providePushTrackEventLoggerProvider;

      private Provider<QuickReactionsProvider> provideQuickReactionProvider;

      /**
       * The type is DescriptionChooser itself. get() hands back a chooser, whatever the field name
       * suggests.
       */
      private Provider<DescriptionChooser> provideRandomDescriptionChooserFactoryProvider;

      private Provider<ReactionAriProvider> provideReactionAriProvider;

      private Provider<ReactionMutationClient> provideReactionMutationClientProvider;

      /**
       * Account-level ReactionStore provider. The detail store at 203 reads the one from
       * accountComponentImpl.
       */
      private Provider<ReactionStore> provideReactionStoreProvider;

      private Provider<RecentlyViewedBodyCache> provideRecentlyViewedBodyCacheProvider;

      private Provider<RegistrationServiceDelegate> provideRegistrationServiceDelegateProvider;

      private Provider<RemotePageIdProvider> provideRemotePageIdProvider;

      private Provider<RenderingPageBodyFormatCapabilitySwitch> provideRenderingPageBodyFormatCapabilitySwitchProvider;

      private Provider<RestDraftClient> provideRestDraftClientProvider;

      private Provider<RestDraftMetadataClient> provideRestDraftMetadataClientProvider;

      private Provider<RestFileStoreClient> provideRestFileStoreClientProvider;

      private Provider<RestPublishPageFactory> provideRestPublishPageFactoryProvider;

      private Provider<RestSpaceClient> provideRestSpaceClientProvider;

      private Provider<Fragment> provideRestrictionsFragmentProvider;

      /**
       * Restrictions follow the same shape as the language loop. The view-effect consumer goes in,
       * and the loop factory comes out.
       */
      private Provider<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> provideRestrictionsLoopProvider;

      private Provider<RestrictionsScreenLauncher> provideRestrictionsScreenLauncherProvider;

      private Provider<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> provideRestrictionsUpdaterProvider;

      /**
       * Retrofit.Builder is mutable. If get() hands the same builder to more than one caller,
       * settings one caller adds show up in every later build() on that builder.
       */
      private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

      private Provider<Retrofit> provideRetrofitProvider;

      /**
       * Both Retrofit providers have the same type. The timeout variant differs from the plain one
       * only by field name, so the type checker cannot catch a swap.
       */
      private Provider<Retrofit> provideRetrofitWithTimeoutProvider;

      private Provider<ReviewManager> provideReviewManagerProvider;

      /**
       * This field shares its type with provideLoadRestrictionsEffectHandlerProvider. Passing the
       * save handler where the load handler is expected would still compile.
       */
      private Provider<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> provideSaveRestrictionsEffectHandlerProvider;

      private Provider<SavedProvider> provideSavedProvider;

      /**
       * get() yields a SpaceBreadcrumbIconProvider.
       */
      private Provider<SpaceBreadcrumbIconProvider> provideScopeIconLoaderProvider;

      private Provider<SearchProvider> provideSearchProvider;

      /**
       * get() yields a SearchSessionLifeCycleObserver, and SearchSession itself comes from
       * provideSearchSessionProvider.
       */
      private Provider<SearchSessionLifeCycleObserver> provideSearchSessionDisposerProvider;

      private Provider<SearchSession> provideSearchSessionProvider;

      /**
       * get() yields a SearchEventsLogger.
       */
      private Provider<SearchEventsLogger> provideSearchUserTrackerProvider;

      private Provider<SessionBasedAnalyticsTracker> provideSessionBasedAnalyticsTrackerProvider;

      /**
       * get() yields a SettingsEntityDao.
       */
      private Provider<SettingsEntityDao> provideSettingDAOProvider;

      /**
       * None of these Provider fields is assigned where it is declared. Each stays null until it
       * is set, and calling get() on an unset one throws NullPointerException. A provider must
       * therefore be assigned before anything that depends on it is requested.
       */
      private Provider<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> provideSettingsLoopProvider;
      private Provider<SettingsProvider> provideSettingsProvider;
      private Provider<ShareConfig> provideShareConfigProvider;
      private Provider<ShareEventLogger> provideShareEventLoggerProvider;
      private Provider<ShareUserProvider> provideShareUserProvider;
      private Provider<SiteConfig> provideSiteConfigProvider;
      private Provider<SiteSettingsProvider> provideSiteConfigurationProvider;
      private Provider<SiteCookieManager> provideSiteCookieManagerProvider;
      private Provider<SiteEmojiLoader> provideSiteEmojiLoaderProvider;
      private Provider<Site> provideSiteProvider;
      private Provider<SpaceCreateApiInterface> provideSpaceApiProvider;
      private Provider<SpaceCreateApolloClient> provideSpaceCreateClientProvider;
      private Provider<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> provideSpaceCreateLoopProvider;
      private Provider<SpaceCreateProvider> provideSpaceCreateProvider;
      private Provider<SpaceEntityInserter> provideSpaceEntityInserterProvider;
      private Provider<SpaceProvider> provideSpaceProvider;
      private Provider<SpaceWatchUnwatchProvider> provideSpaceWatchUnwatchProvider;
      private Provider<SpacesCountClient> provideSpacesCountClientProvider;
      private Provider<OnboardingStore> provideStoreProvider;
      private Provider<SubscriptionJoiner> provideSubscriptionJoinerProvider;
      /**
       * This sits beside suggestedSpacesFragmentProvider, which is typed as
       * SuggestedSpacesFragment. Here the same screen is exposed as a plain Fragment, so callers
       * that hold screens by their base type can ask for it. The same pairing appears for theme,
       * welcome, settings, space create and value prop.
       */
      private Provider<Fragment> provideSuggestedSpacesFragmentProvider;
      private Provider<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> provideSuggestedSpacesLoopBuilderProvider;
      private Provider<SuggestedSpacesMixedFlavorsClient> provideSuggestedSpacesMultipleFlavorsClientProvider;
      private Provider<SuggestedSpacesProvider> provideSuggestedSpacesProvider;
      /**
       * An Update is the pure state transition for one Mobius loop. It takes the current state and
       * an event, and returns the next state together with any effects to run.
       */
      private Provider<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> provideSuggestedSpacesUpdaterProvider;
      private Provider<TableProvider> provideTableProvider;
      private Provider<Fragment> provideThemeFragmentProvider;
      private Provider<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> provideThemeLoopBuilderProvider;
      private Provider<Update<ThemeState, ThemeEvent, ThemeEffect>> provideThemeUpdaterProvider;
      private Provider<TransactionHelper> provideTransactionHelperProvider;
      private Provider<TreeProvider> provideTreeProvider;
      private Provider<SpaceLocalUpdater> provideTreeUpdaterProvider;
      private Provider<UiEventLogger> provideUiEventLoggerProvider;
      private Provider<UpdatePageInputFactory> provideUpdatePageInputFactoryProvider;
      /**
       * The numeric suffixes on provideUpdaterProvider only keep otherwise identical names apart;
       * they carry no meaning of their own. The type arguments tell them apart: the unsuffixed one
       * is for space create, 2 is for value prop, and 3 is for settings.
       */
      private Provider<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> provideUpdaterProvider;
      private Provider<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> provideUpdaterProvider2;
      private Provider<Update<SettingsState, SettingsEvent, SettingsEffect>> provideUpdaterProvider3;
      private Provider<UploadInfoProvider> provideUploadInfoProvider;
      /**
       * The cache is typed to the UploadContentMediaSession variant only. Another
       * ContentMediaSession subtype cannot be stored in or read from it.
       */
      private Provider<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> provideUploadTokenMediaSessionCacheProvider;
      private Provider<UserContextEntityDao> provideUserContextEntityDaoProvider;
      private Provider<UserContextProvider> provideUserContextProvider;
      private Provider<Store<UserContext>> provideUserContextStoreProvider;
      private Provider<ApolloUserProfileClient> provideUserProfileClientProvider;
      private Provider<UserProvider> provideUserProvider;
      private Provider<AtlassianUserTracking> provideUserTrackingProvider;
      private Provider<SpaceRequestValidator> provideValidatorProvider;
      private Provider<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> provideValuePropLoopProvider;
      private Provider<ViewPageActivityLauncher> provideViewPageActivityLauncherProvider;
      private Provider<ViewPageRequestFactory> provideViewPageRequestFactoryProvider;
      private Provider<Fragment> provideWelcomeFragmentProvider;
      /**
       * Both HeadersProvider fields have the same type, so they differ only by name. Swapping one
       * for the other still compiles, so check the name whenever a dependency is rewired.
       */
      private Provider<HeadersProvider> providesAppInfoHeadersProvider;
      private Provider<HeadersProvider> providesAuthenticatedAppInfoHeadersProvider;
      private Provider<DeviceSettingLifeCycleObserver> providesDeviceNotificationLifeCycleObserverProvider;
      private Provider<DeviceNotificationSettingProvider> providesDeviceNotificationSettingsProvider;
      private Provider<PushRegistrationErrorLogger> pushRegistrationErrorLoggerProvider;
      private Provider<RandomDescriptionChooser> randomDescriptionChooserProvider;
      /**
       * This holds a Kotlin Function0 that produces a Random. Consumers call it each time they
       * need a Random instead of being given one fixed instance.
       */
      private Provider<Function0<Random>> randomMakerProvider;
      private Provider<ReactedUserDao> reactedUserDaoProvider;
      private Provider<ReactionDao> reactionDaoProvider;
      private Provider<ReactionPageLikeProvider> reactionPageLikeProvider;
      private Provider<RecentlyViewedPageUpdateDao> recentlyViewedPageUpdateDaoProvider;
      private Provider<RemoteSiteConfig> remoteSiteConfigProvider;
      private Provider<RestSpaceCreateProvider> restSpaceCreateProvider;
      private Provider<RestrictionsFragment> restrictionsFragmentProvider;
      private Provider<RoomReactionStore> roomReactionStoreProvider;
      private Provider<RoomSpaceEntityInserter> roomSpaceEntityInserterProvider;
      private Provider<RoomWatchUnwatchProvider> roomWatchUnwatchProvider;
      private Provider<SaveRestrictionsEffectHandler> saveRestrictionsEffectHandlerProvider;
      private Provider<SentryPerformanceApolloInterceptor> sentryPerformanceMonitoringProvider;
      private Provider<SettingsFragment> settingsFragmentProvider;
      /**
       * The suffix 2 marks the Fragment-typed view of the same settings screen that
       * settingsFragmentProvider exposes as SettingsFragment.
       */
      private Provider<Fragment> settingsFragmentProvider2;
      private Provider<ShowFeedbackScreenEffectHandler> showFeedbackScreenEffectHandlerProvider;
      /**
       * The wildcard lets a handler declared for a narrower SettingsEffect subtype be held at one
       * common type. Every such handler still emits SettingsEvent, so they all feed the same
       * settings loop. Each suffixed field is paired with a concretely typed one above it, and the
       * same pattern applies to the switch-site, fabric-renderer, local-auth and shake-to-feedback
       * handlers.
       */
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> showFeedbackScreenEffectHandlerProvider2;
      private Provider<SignedInAuthAccountProvider> signedInAccountProvider;
      /**
       * siteAnalyticsProvider and provideUserTrackingProvider share the AtlassianUserTracking
       * type. As with the header providers, only the name shows which one a consumer is wired to.
       */
      private Provider<AtlassianUserTracking> siteAnalyticsProvider;
      private Provider<Configs> siteConfigsProvider;
      private Provider<FeatureFlagClient> siteFx3ConfigsProvider;
      private Provider<SiteLikeStatusApolloClient> siteLikeStatusApolloClientProvider;
      private Provider<SpaceCreateFragment> spaceCreateFragmentProvider;
      private Provider<Fragment> spaceCreateFragmentProvider2;
      private Provider<SpaceEntityDao> spaceEntityDaoProvider;
      private Provider<SpaceNameUpdateDao> spaceNameUpdateDaoProvider;
      private Provider<SpaceUpdateForTreeDao> spaceUpdateForTreeDaoProvider;
      private Provider<SuggestedSpacesFragment> suggestedSpacesFragmentProvider;
      private Provider<SuggestedSpacesMixedFlavorsProvider> suggestedSpacesMixedFlavorsProvider;
      private Provider<SwitchSiteEffectHandler> switchSiteEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> switchSiteEffectHandlerProvider2;
      /**
       * Holding a Builder rather than a built component means each request can assemble a fresh
       * child graph under this account scope. The same applies to viewMacroBuilderProvider.
       */
      private Provider<TemporarySavedListComponent.Builder> temporarySavedListComponentBuilderProvider;
      private Provider<ThemeFragment> themeFragmentProvider;
      private Provider<ThemeSettingsEventSource> themeSettingsEventSourceProvider;
      private Provider<UpdateFabricRendererPreferenceEffectHandler> updateFabricRendererPreferenceEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateFabricRendererPreferenceEffectHandlerProvider2;
      private Provider<UpdateLocalAuthEffectHandler> updateLocalAuthEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateLocalAuthPrefEffectHandlerProvider;
      private Provider<UpdateShakeToFeedbackPreferenceEffectHandler> updateShakeToFeedbackPreferenceEffectHandlerProvider;
      private Provider<EffectHandler<? extends SettingsEffect, SettingsEvent>> updateShakeToFeedbackPreferenceEffectHandlerProvider2;
      private Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;
      private Provider<CompositeUpserter> upserterProvider;
      /**
       * This OkHttpClient is held per account instance. Requests made through it belong to this
       * component's account, not to any other signed-in account.
       */
      private Provider<OkHttpClient> userScopedNetworkingClientProvider;
      private Provider<ValuePropFragment> valuePropFragmentProvider;

      /**
       * These Fragment providers have no consumer in this class other than the class-keyed
       * fragment map built in the editor component.
       */
      private Provider<Fragment> valuePropFragmentProvider2;
      private Provider<ViewMacroComponent.Builder> viewMacroBuilderProvider;
      private Provider<WelcomeFragment> welcomeFragmentProvider;
      /**
       * Field initializers run before the constructor body, so this self reference is already
       * usable when construction starts. It always points at this same object, so calls made
       * through it and calls made through this are interchangeable.
       */
      private final AccountComponentImpl accountComponentImpl = this;
      /**
       * This is the only route from the account scope back to the outermost graph, because the
       * static nesting gives no implicit outer reference. It is final, so it always points at the
       * graph that created this instance.
       */
      private final DaggerMigrateComponent migrateComponent;
      /**
       * This is the explicit link to the Confluence-level graph that owns this account component.
       * Being final, it is fixed for this instance's lifetime, so bindings resolved through it
       * always come from the same parent.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;
      /**
       * The account this whole graph is built for. It is final, so every binding in this instance
       * resolves against the same account for the instance's whole life.
       */
      private final ConnieAccount connieAccount;
      /**
       * The module references that follow are all final. The same module objects back every
       * binding this instance provides, and none can be swapped after construction; a different
       * module means building a new AccountComponentImpl.
       */
      private final SearchModule searchModule;
      private final AtlassianShareModule atlassianShareModule;
      private final DraftsModule draftsModule;
      private final ApolloClientModule apolloClientModule;
      private final RestrictionsModule restrictionsModule;
      private final PageAccountModule pageAccountModule;
      private final AuthenticatedRoomModule authenticatedRoomModule;
      private final SettingsModule settingsModule;
      /**
       * This is a plain final service object, not a module. It is fixed for the life of the
       * instance, like the modules around it.
       */
      private final MobilekitUserServices mobilekitUserServices;
      private final HomeAccountModule homeAccountModule;

            /**
             * Kept so that tree components can obtain the account nav host fragment binding
             * through it.
             */
      private final AccountModule accountModule;
      private final NotificationsModule notificationsModule;

            /**
             * Kept so that tree components can build their account-scope FragmentFactory through
             * it.
             */
      private final BaseAuthenticatedModule baseAuthenticatedModule;
      private final SiteModule siteModule;
      private final ReactionsAccountModule reactionsAccountModule;
      private final PageMetadataModule pageMetadataModule;
      private final DbClientsModule dbClientsModule;
      private final AuthenticatedDataModule authenticatedDataModule;
      private final DeletePageModule deletePageModule;
      private final UserContextModule userContextModule;
      private final AuthenticatedPushNotificationModule authenticatedPushNotificationModule;

      /**
       * These provider fields are not final and are not assigned in the constructor body. Any
       * method that calls get() on one must not run before all initialize steps have finished.
       */
      private Provider<DefaultDraftProvider> defaultDraftProvider;

      private Provider<DefaultPageBodyProvider> defaultPageBodyProvider;

      private final PageTreeModule pageTreeModule;

      private final AuthenticatedDeeplinkModule authenticatedDeeplinkModule;

      private final SiteEmojiModule siteEmojiModule;

      private final RestModule restModule;

      private final SpaceCreateModule spaceCreateModule;

      private final MobilekitSiteServices mobilekitSiteServices;

      /**
       * Only modules read by the private methods below are kept as fields. The rest, such as the
       * media, spaces, theme, language and notification comments modules, go straight to the
       * initialize steps and are not retained.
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
        // Every field is assigned before the first initialize step runs, so providers built there
        // can read any stored module or the account.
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
        // All five initialize steps take the identical argument list in the same order. A module
        // added to the constructor has to be added to each call and each step's parameters at the
        // same position.
        initialize(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize2(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize3(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize4(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
        initialize5(accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, spaceCreateModule, notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, apolloClientModule, userContextModule, homeAccountModule, homeNavigationModule, onboardingInternalModule, valuePropInternalModule, onboardingModule, authenticatedPushNotificationModule, atlassianShareModule, settingsModule, themeModule, restrictionsModule, languageModule, pageAccountModule, authenticatedDeeplinkModule, inAppReviewModule, authenticatedDataModule, subscriptionClientModule, siteEmojiModule, reactionsAccountModule, connieAccount);
      }

      /**
       * Builds a new handler on each call. The logout use case comes from the parent's
       * application-wide services, not from this account's modules.
       */
      private LogoutErrorHandler logoutErrorHandler() {
        return new LogoutErrorHandler(MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Combines the logout handler with the parent's no-connectivity handler. Both are built
       * afresh, so two calls give two independent handler chains.
       */
      private LceErrorHandler lceErrorHandler() {
        return new LceErrorHandler(logoutErrorHandler(), confluenceComponentImpl.displayErrorNoConnectivityErrorHandler());
      }

      /**
       * The tracker comes from a provider and may be shared, but the logger wrapping it is new on
       * every call.
       */
      private DefaultShareEventLogger defaultShareEventLogger() {
        return new DefaultShareEventLogger(provideConnieUserTrackerProvider.get());
      }

      /**
       * The module decides which ShareEventLogger is exposed. Java evaluates arguments first, so
       * the default logger is always built, even when the module returns something else.
       */
      private ShareEventLogger shareEventLogger() {
        return AtlassianShareModule_ProvideShareEventLoggerFactory.provideShareEventLogger(atlassianShareModule, defaultShareEventLogger());
      }

      /**
       * Each call runs get() on the account database provider again.
       */
      private DraftReader draftReader() {
        return DraftsModule_ProvideDraftReaderFactory.provideDraftReader(draftsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private RestDraftClient restDraftClient() {
        return DraftsModule_ProvideRestDraftClientFactory.provideRestDraftClient(draftsModule, provideRetrofitProvider.get());
      }

      private DefaultApolloDraftClient defaultApolloDraftClient() {
        return new DefaultApolloDraftClient(provideApolloClientProvider.get());
      }

      private ApolloDraftClient apolloDraftClient() {
        // As with the other module-provided types, the default GraphQL draft client is always
        // built first, along with its ApolloClient lookup.
        return ApolloClientModule_ProvideApolloDraftClientFactory.provideApolloDraftClient(apolloClientModule, defaultApolloDraftClient());
      }

      private PageDraftAndRestrictionsDao pageDraftAndRestrictionsDao() {
        return DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory.providePageDraftAndRestrictionsDao(draftsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Read from SiteConfig at call time and passed as a primitive. A factory built from it keeps
       * the value it saw and does not follow later config changes.
       */
      private boolean collabEditImmediateRestrictionsBoolean() {
        return restrictionsModule.provideCollabEditImmediateRestrictions(provideSiteConfigProvider.get());
      }

      /**
       * This factory and the update-input factory each trigger their own SiteConfig read. If the
       * config changes between the two reads inside one defaultDraftProvider() call, the REST
       * publish path and the update-input path can hold different flags.
       */
      private DefaultRestPublishPageFactory defaultRestPublishPageFactory() {
        return new DefaultRestPublishPageFactory(collabEditImmediateRestrictionsBoolean());
      }

      private RestPublishPageFactory restPublishPageFactory() {
        return DraftsModule_ProvideRestPublishPageFactoryFactory.provideRestPublishPageFactory(draftsModule, defaultRestPublishPageFactory());
      }

      private DefaultUpdatePageInputFactory defaultUpdatePageInputFactory() {
        return new DefaultUpdatePageInputFactory(collabEditImmediateRestrictionsBoolean());
      }

      private UpdatePageInputFactory updatePageInputFactory() {
        return DraftsModule_ProvideUpdatePageInputFactoryFactory.provideUpdatePageInputFactory(draftsModule, defaultUpdatePageInputFactory());
      }

      /**
       * Like the restrictions flag, this is a snapshot of SiteConfig taken when the draft provider
       * is built.
       */
      private boolean graphQLEditPublishBoolean() {
        return draftsModule.provideGraphQLEditPublish(provideSiteConfigProvider.get());
      }

      /**
       * The constructor arguments are positional and must stay in this order. Worked count for one
       * call: three SiteConfig reads (the restrictions flag twice, the GraphQL flag once), two
       * database reads, one Retrofit read and one ApolloClient read.
       */
      private DefaultDraftProvider defaultDraftProvider() {
        return new DefaultDraftProvider(draftReader(), restDraftClient(), apolloDraftClient(), pageDraftAndRestrictionsDao(), restPublishPageFactory(), updatePageInputFactory(), graphQLEditPublishBoolean());
      }

      /**
       * The whole default provider is assembled first, with all the reads counted above, before
       * the module chooses what to return.
       */
      private DraftProvider draftProvider() {
        return DraftsModule_ProvideDraftProviderFactory.provideDraftProvider(draftsModule, defaultDraftProvider());
      }

      /**
       * Taken from the same account database as the draft reader and draft DAO, so page bodies and
       * drafts share one database per account.
       */
      private PageBodyEntityDao pageBodyEntityDao() {
        return AuthenticatedRoomModule_PageBodyEntityDaoFactory.pageBodyEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Pairs the network page client with the local body DAO. A new instance is built on every
       * call.
       */
      private DefaultPageBodyProvider defaultPageBodyProvider() {
        return new DefaultPageBodyProvider(provideApolloPageClientProvider.get(), pageBodyEntityDao());
      }

      private PageBodyProvider pageBodyProvider() {
        return PageAccountModule_ProvidePageBodyProviderFactory.providePageBodyProvider(pageAccountModule, defaultPageBodyProvider());
      }

      /**
       * Mixes three levels: the auth API from the parent's application-wide services, the
       * signed-in account provider from this account's user services, and the current site from
       * this component.
       */
      private DefaultConnieSiteSwitcher defaultConnieSiteSwitcher() {
        return new DefaultConnieSiteSwitcher(MobilekitApplicationServices_AuthApiFactory.authApi(confluenceComponentImpl.mobilekitApplicationServices), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), provideSiteProvider.get());
      }

      private ConnieSiteSwitcher connieSiteSwitcher() {
        return SettingsModule_ProvideConnieSiteSwitcherFactory.provideConnieSiteSwitcher(settingsModule, defaultConnieSiteSwitcher());
      }

      /**
       * The context is reached through the root component, skipping the parent, so it is not tied
       * to this account.
       */
      private IntentHomeRefresher intentHomeRefresher() {
        return new IntentHomeRefresher(migrateComponent.provideContextProvider.get());
      }

      /**
       * This field shares its name with the authHeadersProvider() method but differs in type. The
       * cookie manager uses the method, which returns an AuthHeadersProvider bound to the local
       * account id.
       */
      private Provider<HeadersProvider> authHeadersProvider;

      private Provider<DefaultPageActionsProvider> defaultPageActionsProvider;

      private Provider<DefaultPageLikesProvider> defaultPageLikesProvider;

      private Provider<DefaultPageMetadataProvider> defaultPageMetadataProvider;

      /**
       * The module's provide method receives the concrete cleaner and decides what is exposed as
       * AccountLogoutCleaner. Change the implementation in defaultAccountLogoutCleaner(), not
       * here.
       */
      private AccountLogoutCleaner accountLogoutCleaner() {
        return AccountModule_ProvideLogoutCleanerFactory.provideLogoutCleaner(accountModule, defaultAccountLogoutCleaner());
      }

      /**
       * Builds a new notifications client on each call. The signed-in account, the cloud config
       * and the authenticated headers are all read at call time.
       */
      private NotificationsClient notificationsClient() {
        return NotificationsModule_ProvideCloudNotificationClientFactory.provideCloudNotificationClient(notificationsModule, MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), migrateComponent.application, cloudConfig(), namedHeadersProvider());
      }

      private HomeRefresher homeRefresher() {
        return HomeAccountModule_ProvideIntentHomeRefresherFactory.provideIntentHomeRefresher(homeAccountModule, intentHomeRefresher());
      }

      private ClearCloudNotificationUseCase clearCloudNotificationUseCase() {
        // Work is scheduled on the outer component's IO scheduler and tied to the
        // application-scoped disposable, so it is not bound to any screen's lifetime.
        return NotificationsModule_ProvideClearCloudNotificationUseCaseFactory.provideClearCloudNotificationUseCase(notificationsModule, notificationsClient(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get());
      }

      /**
       * The local account id and the auth API together decide which account's credentials this
       * provider uses.
       */
      private AuthHeadersProvider authHeadersProvider() {
        return new AuthHeadersProvider(MobilekitUserServices_LocalAccountIdFactory.localAccountId(mobilekitUserServices), MobilekitApplicationServices_AuthApiFactory.authApi(confluenceComponentImpl.mobilekitApplicationServices));
      }

      /**
       * Cookies are scoped to the current Site, read from provideSiteProvider when this is built.
       */
      private DefaultSiteCookieManager defaultSiteCookieManager() {
        return new DefaultSiteCookieManager(authHeadersProvider(), provideSiteProvider.get());
      }

      private SiteCookieManager siteCookieManager() {
        return SiteModule_ProvideSiteCookieManagerFactory.provideSiteCookieManager(siteModule,
            defaultSiteCookieManager());
      }

      /**
       * Arguments are positional and must follow the constructor's parameter order. Several
       * arguments are of similar kind (preference stores, providers), so a swap may still compile.
       * Each call also builds a new clearCloudNotificationUseCase(), siteCookieManager() and
       * enforceLoginAccountHelper().
       */
      private DefaultAccountLogoutCleaner defaultAccountLogoutCleaner() {
        return new DefaultAccountLogoutCleaner(provideRegistrationServiceDelegateProvider.get(), (AppPrefs) confluenceComponentImpl.provideAppPrefsProvider.get(), provideNotificationManagerProvider2.get(), provideSessionBasedAnalyticsTrackerProvider.get(), provideEngageKitProvider.get(), (ChannelHelper) confluenceComponentImpl.provideChannelHelperProvider.get(), connieAccount, (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get(), (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), getAuthenticatedRoomCleaner(), provideApolloHttpCacheProvider.get(), accountScopedWork(), provideFabricPrefsProvider.get(), clearCloudNotificationUseCase(), (SentryExtras) confluenceComponentImpl.provideSentryExtrasProvider.get(), provideMediaSessionStoreProvider.get(), siteCookieManager(), enforceLoginAccountHelper());
      }

      /**
       * The cloud config uses the unauthenticated networking client, while notificationsClient()
       * adds the authenticated headers separately.
       */
      private CloudConfig cloudConfig() {
        return NotificationsModule_ProvideCloudConfigFactory.provideCloudConfig(notificationsModule, provideSiteProvider.get(), provideNotificationBaseUrlProvider.get(), MobilekitApplicationServices_UnauthenticatedNetworkingClientFactory.unauthenticatedNetworkingClient(confluenceComponentImpl.mobilekitApplicationServices));
      }

      private AccountScopedWork accountScopedWork() {
        return AccountModule_ProvideAccountScopedWorkFactory.provideAccountScopedWork(accountModule, migrateComponent.application);
      }

      /**
       * App-info headers only, using the application and user tracking. namedHeadersProvider()
       * layers further headers on top of these.
       */
      private HeadersProvider namedHeadersProvider2() {
        return BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory.providesAppInfoHeadersProvider(baseAuthenticatedModule, migrateComponent.application, provideUserTrackingProvider.get());
      }

      /**
       * Combines three header sources: app info from namedHeadersProvider2(), the parent
       * component's headers, and the user's auth headers. Changing the order or removing one
       * changes what every notifications request sends.
       */
      private HeadersProvider namedHeadersProvider() {
        return BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory.providesAuthenticatedAppInfoHeadersProvider(baseAuthenticatedModule, namedHeadersProvider2(), confluenceComponentImpl.namedHeadersProvider(), MobilekitUserServices_AuthHeadersProviderFactory.authHeadersProvider(mobilekitUserServices));
      }

      /**
       * Wraps a newly built cleaner, so each use case instance carries its own cleaner graph.
       */
      private AccountLogoutUseCase accountLogoutUseCase() {
        return new AccountLogoutUseCase(accountLogoutCleaner());
      }

      /**
       * Logout is taken from the user services here, not from accountLogoutUseCase(). Enforcement
       * therefore goes through the account services' logout path, using the global config and the
       * device policy API.
       */
      private DefaultEnforceLoginAccountHelper defaultEnforceLoginAccountHelper() {
        return new DefaultEnforceLoginAccountHelper(MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), MobilekitUserServices_LogoutUseCaseFactory.logoutUseCase(mobilekitUserServices), (GlobalConfig) confluenceComponentImpl.provideGlobalConfigProvider.get(), MobilekitApplicationServices_DevicePolicyApiFactory.devicePolicyApi(confluenceComponentImpl.mobilekitApplicationServices));
      }

      private EnforceLoginAccountHelper enforceLoginAccountHelper() {
        return AccountModule_EnforceLoginAccountHelperFactory.enforceLoginAccountHelper(accountModule, defaultEnforceLoginAccountHelper());
      }

      /**
       * Uses the same HTTP cache, Fabric prefs, notification and cookie dependencies as the logout
       * cleaner. It builds its own instances of clearCloudNotificationUseCase() and
       * siteCookieManager().
       */
      private SiteCleanupUseCase siteCleanupUseCase() {
        return new SiteCleanupUseCase(provideApolloHttpCacheProvider.get(), provideFabricPrefsProvider.get(), clearCloudNotificationUseCase(), provideRegistrationServiceDelegateProvider.get(), provideNotificationManagerProvider2.get(), siteCookieManager(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), connieAccount, (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get());
      }

      /**
       * Every Apollo-backed client in this graph shares provideApolloClientProvider. Its scoping
       * decides whether they share one client.
       */
      private DefaultPageActionApolloClient defaultPageActionApolloClient() {
        return new DefaultPageActionApolloClient(provideApolloClientProvider.get());
      }

      private PageActionsClient pageActionsClient() {
        return AccountModule_ProvidePageActionsClientFactory.providePageActionsClient(accountModule, defaultPageActionApolloClient());
      }

      /**
       * Page actions read local metadata from the DB store and call the network through
       * pageActionsClient().
       */
      private DefaultPageActionsProvider defaultPageActionsProvider() {
        return new DefaultPageActionsProvider(provideDbPageMetadataStoreProvider.get(), pageActionsClient());
      }

      private PageActionsProvider pageActionsProvider() {
        return PageAccountModule_ProvidePageActionsProviderFactory.providePageActionsProvider(pageAccountModule, defaultPageActionsProvider());
      }

      private DefaultApolloContentLikesClient defaultApolloContentLikesClient() {
        return new DefaultApolloContentLikesClient(provideApolloClientProvider.get());
      }

      private ApolloContentLikesClient apolloContentLikesClient() {
        return ApolloClientModule_ProvideApolloContentLikesClientFactory.provideApolloContentLikesClient(apolloClientModule, defaultApolloContentLikesClient());
      }

      private DefaultPageLikesProvider defaultPageLikesProvider() {
        return new DefaultPageLikesProvider(apolloContentLikesClient());
      }

      /**
       * Reaction mutations combine the flight control, the Apollo client and the reaction store.
       */
      private FlightReactionMutationClient flightReactionMutationClient() {
        return new FlightReactionMutationClient((FlightControl) confluenceComponentImpl.flightControlProvider.get(), provideApolloClientProvider.get(), provideReactionStoreProvider.get());
      }

      private ReactionMutationClient reactionMutationClient() {
        return ReactionsAccountModule_ProvideReactionMutationClientFactory.provideReactionMutationClient(reactionsAccountModule, flightReactionMutationClient());
      }

      /**
       * ARIs are built for the Site held by provideSiteProvider when this method runs.
       */
      private DefaultAriBuilder defaultAriBuilder() {
        return new DefaultAriBuilder(provideSiteProvider.get());
      }

      private AriBuilder ariBuilder() {
        return AccountModule_ProvideAriBuilderFactory.provideAriBuilder(accountModule, defaultAriBuilder());
      }

      /**
       * Combines stored page metadata with the tree provider.
       */
      private DefaultPageMetadataProvider defaultPageMetadataProvider() {
        return new DefaultPageMetadataProvider(provideDbPageMetadataStoreProvider.get(), provideTreeProvider.get());
      }

      private PageMetadataProvider pageMetadataProvider() {
        return PageMetadataModule_ProvidePageMetadataProviderFactory.providePageMetadataProvider(pageMetadataModule, defaultPageMetadataProvider());
      }

      private DefaultPageMetadataClient defaultPageMetadataClient() {
        return new DefaultPageMetadataClient(provideApolloClientProvider.get());
      }

      private PageMetadataClient pageMetadataClient() {
        return PageMetadataModule_ProvidePageMetadataClientFactory.providePageMetadataClient(pageMetadataModule, defaultPageMetadataClient());
      }

      /**
       * Exposes the same DB store as the page actions and metadata providers. Whether it is one
       * instance depends on that provider's scoping.
       */
      private PageMetadataStore pageMetadataStore() {
        return DbClientsModule_ProvidePageMetadataStoreFactory.providePageMetadataStore(dbClientsModule, provideDbPageMetadataStoreProvider.get());
      }

      /**
       * Works directly on the authenticated Room database, not on the BriteDatabase.
       */
      private PageBodyFormatUpdater pageBodyFormatUpdater() {
        return DbClientsModule_ProvidePageBodyFormatUpdaterFactory.providePageBodyFormatUpdater(dbClientsModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Spans both the outer component's BriteDatabase and the account's Room database. Work run
       * through it touches both.
       */
      private DefaultTransactionHelper defaultTransactionHelper() {
        return new DefaultTransactionHelper((BriteDatabase) migrateComponent.provideDbProvider.get(), provideAuthenticatedRoomDatabaseProvider.get());
      }

      private TransactionHelper transactionHelper() {
        return AuthenticatedDataModule_ProvideTransactionHelperFactory.provideTransactionHelper(authenticatedDataModule, defaultTransactionHelper());
      }

      /**
       * The DAO comes from the account's Room database, so its data is scoped to this account's
       * database.
       */
      private PageEntityDao pageEntityDao() {
        return AuthenticatedRoomModule_PageEntityDaoFactory.pageEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Page analytics requests go through the shared Apollo client, with SiteConfig supplied
       * alongside it.
       */
      private DefaultPageAnalyticsClient defaultPageAnalyticsClient() {
        return new DefaultPageAnalyticsClient(provideApolloClientProvider.get(), provideSiteConfigProvider.get());
      }

      private Provider<DefaultMetadataProvider> defaultMetadataProvider;

      private Provider<DefaultReactionAriProvider> defaultReactionAriProvider;

      private PageAnalyticsClient pageAnalyticsClient() {
        return PageMetadataModule_ProvideApolloPageAnalyticsClientFactory.provideApolloPageAnalyticsClient(pageMetadataModule, defaultPageAnalyticsClient());
      }

      private DefaultMetadataProvider defaultMetadataProvider() {
        // A new DefaultMetadataProvider is built on each call. Only the Provider-backed arguments
        // can be shared between instances. The order of the thirteen arguments must match the
        // constructor, and the IO dispatcher is taken from the Confluence-level BaseModule.
        return new DefaultMetadataProvider(pageMetadataClient(), pageMetadataStore(), provideDbUserStoreProvider.get(), provideDbPageLikedUserStoreProvider.get(), provideDbPageContributorStoreProvider.get(), pageBodyFormatUpdater(), getUserContextProvider(), provideSiteProvider.get(), provideDbTreePageStoreProvider.get(), transactionHelper(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), pageEntityDao(), pageAnalyticsClient());
      }

      private MetadataProvider metadataProvider() {
        // metadataProvider() is called from both defaultReactionAriProvider() and
        // defaultPageDeleter(), and each call wraps its own DefaultMetadataProvider.
        return PageMetadataModule_ProvideMetadataProviderFactory.provideMetadataProvider(pageMetadataModule, defaultMetadataProvider());
      }

      private DefaultReactionAriProvider defaultReactionAriProvider() {
        return new DefaultReactionAriProvider(ariBuilder(), pageMetadataProvider(), metadataProvider());
      }

      private ReactionAriProvider reactionAriProvider() {
        return ReactionsAccountModule_ProvideReactionAriProviderFactory.provideReactionAriProvider(reactionsAccountModule, defaultReactionAriProvider());
      }

      private ReactionPageLikeProvider reactionPageLikeProvider() {
        return new ReactionPageLikeProvider(reactionMutationClient(), reactionAriProvider());
      }

      private boolean enableReactionsBoolean() {
        // The flag is taken from provideSiteConfigProvider.get() on each call and is not cached
        // here, so every new PageLikesProvider reflects the SiteConfig that Provider returns at
        // that moment.
        return pageAccountModule.provideEnableReactions(provideSiteConfigProvider.get());
      }

      private LikeContract.PageLikesProvider pageLikesProvider() {
        // Both the default and the reaction-based likes providers are built on every call,
        // whichever one the module ends up returning. Building the reaction one also builds a new
        // DefaultMetadataProvider through reactionAriProvider().
        return PageAccountModule_ProvidePageLikesProviderFactory.providePageLikesProvider(pageAccountModule, defaultPageLikesProvider(), reactionPageLikeProvider(), enableReactionsBoolean());
      }

      private NotificationCommentHelper notificationCommentHelper() {
        // The Context cast happens at this call, so a provider that returns some other type fails
        // here with ClassCastException rather than at compile time. The same holds for the
        // Scheduler and NotificationManagerCompat casts below.
        return new NotificationCommentHelper((Context) migrateComponent.provideContextProvider.get(), pageActionsProvider(), pageLikesProvider(), provideCreateCommentProvider.get(), provideCommentsLikeProvider.get());
      }

      private DefaultNotificationActionHandler defaultNotificationActionHandler() {
        // The IO scheduler and the main scheduler are different bindings on the outer component,
        // and the constructor expects them in this order. Swapping them would still compile, since
        // both are Scheduler.
        return new DefaultNotificationActionHandler((Context) migrateComponent.provideContextProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), (NotificationManagerCompat) confluenceComponentImpl.provideNotificationManagerCompatProvider.get(), notificationCommentHelper());
      }

      private DefaultFullPageEditorComponentFactory defaultFullPageEditorComponentFactory() {
        // The builder is given all three component levels so that the editor component it creates
        // can reach bindings from each of them. A new factory and builder are made on every call.
        return new DefaultFullPageEditorComponentFactory(new FullPageEditorComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl));
      }

      private PageDeleterSnackbarPresenter pageDeleterSnackbarPresenter() {
        return new PageDeleterSnackbarPresenter(migrateComponent.application, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
      }

      private PageDeleterMessagePresenter pageDeleterMessagePresenter() {
        return DeletePageModule_ProvidePageDeleterMessagePresenterFactory.providePageDeleterMessagePresenter(deletePageModule, pageDeleterSnackbarPresenter());
      }

      private DefaultPageDeleter defaultPageDeleter() {
        // As in the notification handler, the IO scheduler comes before the main scheduler. A
        // fresh message presenter and a fresh metadata provider are built for every
        // DefaultPageDeleter.
        return new DefaultPageDeleter((Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), pageDeleterMessagePresenter(), provideDeleteLocalPageUseCaseProvider.get(), metadataProvider(), provideDeletePageProvider.get(), provideClearCommentProvider.get(), pageBodyProvider(), provideTreeProvider.get());
      }

      private ApolloUserContextClient apolloUserContextClient() {
        return UserContextModule_ProvideApolloUserContextClientFactory.provideApolloUserContextClient(userContextModule, provideApolloClientProvider.get());
      }

      private UserContextEntityDao userContextEntityDao() {
        // The DAO is taken from the same provideAuthenticatedRoomDatabaseProvider that
        // userExpiredDatabasePurger() uses, so both work against whatever database instance that
        // Provider returns.
        return AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory.provideUserContextEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private FetchUserContextWorkScheduler fetchUserContextWorkScheduler() {
        // The scheduler is built from the outer component's application and not from an
        // account-scoped Context.
        return AccountModule_ProvideFetchUserContextWorkSchedulerFactory.provideFetchUserContextWorkScheduler(accountModule, migrateComponent.application);
      }

      private UserExpiredDatabasePurger userExpiredDatabasePurger() {
        // The purger receives the Confluence-level ApplicationScopedDisposable together with the
        // IO scheduler, so any work it subscribes is tied to the lifetime of that disposable and
        // not to this account component.
        return AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory.provideUserExpiredDatabasePurger(authenticatedRoomModule, (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), provideAuthenticatedRoomDatabaseProvider.get());
      }

      private SiteSettingsProvider siteSettingsProvider() {
        return SiteModule_ProvideSiteConfigurationProviderFactory.provideSiteConfigurationProvider(siteModule, defaultSiteSettingsProvider.get());
      }

      private AuthenticatedDeepLinkDispatchDelegate authenticatedDeepLinkDispatchDelegate2() {
        // The signed-in account provider and the site finder come from two different sources: the
        // account component's MobilekitUserServices and the Confluence-level application services.
        // The deep-link delegate also comes from the Confluence level.
        return new AuthenticatedDeepLinkDispatchDelegate(provideSiteProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), MobilekitApplicationServices_AuthSiteFinderFactory.authSiteFinder(confluenceComponentImpl.mobilekitApplicationServices), confluenceComponentImpl.deepLinkDispatchDelegate(), draftProvider());
      }

      private DefaultMovePageClient defaultMovePageClient() {
        return new DefaultMovePageClient(provideApolloClientProvider.get());
      }

      private MovePageClient movePageClient() {
        return DraftsModule_ProvideMovePageClientFactory.provideMovePageClient(draftsModule, defaultMovePageClient());
      }

      private DefaultMovePageProvider defaultMovePageProvider() {
        // Each call creates a new DbTreePageFactory and a new DefaultMovePageClient. Only the tree
        // page store is taken from a Provider.
        return new DefaultMovePageProvider(movePageClient(), provideDbTreePageStoreProvider.get(), new DbTreePageFactory(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      private MovePageProvider movePageProvider() {
        return PageTreeModule_ProvideMovePageProviderFactory.provideMovePageProvider(pageTreeModule, defaultMovePageProvider());
      }

      private NotificationFilterStateAccessor notificationFilterStateAccessor() {
        // The accessor and the flow provider further down both get their NotificationFilterState
        // from provideNotificationFilterStateProvider. Keep them on that one source, so they act
        // on the same state whenever that Provider returns a single instance.
        return NotificationsModule_ProvideNotificationFilterStateAccessorFactory.provideNotificationFilterStateAccessor(notificationsModule, provideNotificationFilterStateProvider.get());
      }

      private SiteSwitchUiDelegate siteSwitchUiDelegate() {
        // Each call creates a new DefaultSiteSwitchUiDelegate before the module wraps it.
        return SettingsModule_SiteSwitchUiDelegateFactory.siteSwitchUiDelegate(settingsModule, new DefaultSiteSwitchUiDelegate());
      }

      private Function1<FragmentActivity, EmojiViewModel> function1OfFragmentActivityAndEmojiViewModel() {
        return SiteEmojiModule_ProvideEmojiViewModelProviderFactory.provideEmojiViewModelProvider(siteEmojiModule, provideEmojiFetchersProvider.get(), provideEmojiRepositoryProvider.get());
      }

      private Function1<FragmentActivity, EmojiFactory> function1OfFragmentActivityAndEmojiFactory() {
        // The EmojiFactory function and the EmojiGetter function each call
        // function1OfFragmentActivityAndEmojiViewModel() on their own, so they receive two
        // separate view model functions rather than one shared function.
        return SiteEmojiModule_ProvideEmojiFactoryProviderFactory.provideEmojiFactoryProvider(siteEmojiModule, provideEmojiFetchersProvider.get(), provideEmojiLoaderProvider.get(), function1OfFragmentActivityAndEmojiViewModel());
      }

      private Function1<FragmentActivity, EmojiGetter> function1OfFragmentActivityAndEmojiGetter() {
        return SiteEmojiModule_ProvideEmojiGetterProviderFactory.provideEmojiGetterProvider(siteEmojiModule, function1OfFragmentActivityAndEmojiViewModel(), provideEmojiRepositoryProvider.get());
      }

      private OkHttpClient authenticatedOkHttpClient() {
        // The OkHttpClient is built on top of the user-scoped networking client from this
        // component's MobilekitUserServices, so requests go through the services of the account
        // this component was built for.
        return RestModule_ProvideAuthenticatedOkHttpClientFactory.provideAuthenticatedOkHttpClient(restModule, MobilekitUserServices_UserScopedNetworkingClientFactory.userScopedNetworkingClient(mobilekitUserServices));
      }

      private NotificationFilterStateFlowProvider notificationFilterStateFlowProvider() {
        // This method shares its state source with notificationFilterStateAccessor() above.
        return NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory.provideNotificationFilterStateFlowProvider(notificationsModule, provideNotificationFilterStateProvider.get());
      }

      private DefaultHomeScreenTabApdexTracker defaultHomeScreenTabApdexTracker() {
        // Each call builds a new tracker, while the session apdex tracker comes from the
        // Confluence level and the tab monitor comes from a Provider.
        return new DefaultHomeScreenTabApdexTracker((ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get(), homeScreenTabMonitorProvider.get());
      }

      private HomeScreenTabApdexTracker homeScreenTabApdexTracker() {
        return HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory.provideHomeScreenTabApdexTracker(homeAccountModule, defaultHomeScreenTabApdexTracker());
      }

      private TableProvider tableProvider() {
        // Reads the table client provider on every call, so a new TableProvider is returned each
        // time.
        return AccountModule_ProvideTableProviderFactory.provideTableProvider(accountModule, provideDbPageBodyTableClientProvider.get());
      }

      private SpaceEntityDao spaceEntityDao() {
        return AuthenticatedRoomModule_SpaceEntityDaoFactory.spaceEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private PageTitleUpdateDao pageTitleUpdateDao() {
        return AuthenticatedRoomModule_PageTitleUpdateDaoFactory.pageTitleUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Receives the database handle together with two DAOs that are each obtained from that
       * provider separately.
       */
      private RoomSpaceEntityInserter roomSpaceEntityInserter() {
        return new RoomSpaceEntityInserter(provideAuthenticatedRoomDatabaseProvider.get(), spaceEntityDao(), pageTitleUpdateDao());
      }

      private SpaceEntityInserter spaceEntityInserter() {
        // The module gets the concrete inserter and returns the SpaceEntityInserter interface.
        // Whether it returns the same object or a wrapper is decided by the module.
        return SpaceCreateModule_ProvideSpaceEntityInserterFactory.provideSpaceEntityInserter(spaceCreateModule, roomSpaceEntityInserter());
      }

      private DefaultSpaceCreateApolloClient defaultSpaceCreateApolloClient() {
        return new DefaultSpaceCreateApolloClient(provideApolloClientProvider.get());
      }

      private SpaceCreateApolloClient spaceCreateApolloClient() {
        return SpaceCreateModule_ProvideSpaceCreateClientFactory.provideSpaceCreateClient(spaceCreateModule, defaultSpaceCreateApolloClient());
      }

      private DefaultSpaceLocalUpdater defaultSpaceLocalUpdater() {
        // The space entity DAO passed here is a separate instance from the one built inside
        // spaceEntityInserter(), since spaceEntityDao() runs once for each call. The coroutine
        // scope also comes straight from the site services factory on every call.
        return new DefaultSpaceLocalUpdater(provideDbTreeSpaceStoreProvider.get(), spaceEntityInserter(), spaceCreateApolloClient(), spaceEntityDao(), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(mobilekitSiteServices));
      }

      private SpaceLocalUpdater spaceLocalUpdater() {
        // Each call builds a whole new chain: the local updater, the inserter, the Apollo client
        // wrapper and the DAOs.
        return SpaceCreateModule_ProvideTreeUpdaterFactory.provideTreeUpdater(spaceCreateModule, defaultSpaceLocalUpdater());
      }

      private PagingMetadataDao pagingMetadataDao() {
        return AuthenticatedRoomModule_PagingMetaDataDaoFactory.pagingMetaDataDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private PersonDao personDao() {
        return AuthenticatedRoomModule_PersonDaoFactory.personDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private RecentlyViewedPageUpdateDao recentlyViewedPageUpdateDao() {
        return AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory.recentlyViewedPageUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private SpaceNameUpdateDao spaceNameUpdateDao() {
        return AuthenticatedRoomModule_SpaceNameUpdateDaoFactory.spaceNameUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private SpaceUpdateForTreeDao spaceUpdateForTreeDao() {
        return AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory.spaceUpdateForTreeDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CommentEntityDao commentEntityDao() {
        return AuthenticatedRoomModule_CommentEntityDaoFactory.commentEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CommentLikeUpdateDao commentLikeUpdateDao() {
        return AuthenticatedRoomModule_CommentLikeUpdateDaoFactory.commentLikeUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CommentStatusUpdateDao commentStatusUpdateDao() {
        return AuthenticatedRoomModule_CommentStatusUpdateDaoFactory.commentStatusUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private EditCommentUpdateDao editCommentUpdateDao() {
        return AuthenticatedRoomModule_EditCommentUpdateDaoFactory.editCommentUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private ReactedUserDao reactedUserDao() {
        return AuthenticatedRoomModule_ReactedUserDaoFactory.reactedUserDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private PersonMinimalDao personMinimalDao() {
        return AuthenticatedRoomModule_PersonMinimalDaoFactory.personMinimalDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CompositeUpserter compositeUpserter() {
        // Builds every DAO afresh on each call, because none of these helpers caches its result.
        // Java evaluates the arguments left to right, so the database provider is queried first
        // and then once more inside each DAO helper, for 14 database lookups in all. The argument
        // order must match the upserter factory's parameter list, and several DAO types here are
        // distinct, so a reordering among them would not compile.
        return AuthenticatedRoomModule_UpserterFactory.upserter(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get(), pageTitleUpdateDao(), pagingMetadataDao(), personDao(), recentlyViewedPageUpdateDao(), spaceEntityDao(), spaceNameUpdateDao(), spaceUpdateForTreeDao(), commentEntityDao(), commentLikeUpdateDao(), commentStatusUpdateDao(), editCommentUpdateDao(), reactedUserDao(), personMinimalDao());
      }

      private UpserterCacheUpdater upserterCacheUpdater() {
        // The IO dispatcher comes from the enclosing component's base module. Every call wraps a
        // newly built CompositeUpserter.
        return new UpserterCacheUpdater(compositeUpserter(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      private DefaultLegacySpaceCacheUpdater defaultLegacySpaceCacheUpdater() {
        // Shares the IO dispatcher source with upserterCacheUpdater(). The page store comes from
        // the provider, so whether it is shared depends on that provider's scoping.
        return new DefaultLegacySpaceCacheUpdater(provideDbTreePageStoreProvider.get(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      private LegacySpaceCacheUpdater legacySpaceCacheUpdater() {
        // Same pattern as the other module calls. The Default implementation is built first and
        // then handed to the module, which returns the interface type.
        return PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory.provideLegacySpaceCacheUpdater(pageTreeModule, defaultLegacySpaceCacheUpdater());
      }

      private DefaultUserAvatarProvider defaultUserAvatarProvider() {
        // The cast fixes the provider's value to Context. A provider yielding another type fails
        // here with ClassCastException. The image loader is read from the enclosing
        // ConfluenceComponentImpl's module, not from this account component.
        return new DefaultUserAvatarProvider((Context) migrateComponent.provideContextProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), ConfluenceModule_ImageLoaderFactory.imageLoader(confluenceComponentImpl.confluenceModule));
      }

      private UserAvatarProvider userAvatarProvider() {
        // A new DefaultUserAvatarProvider, with a new signed-in account provider, is created for
        // each call.
        return AccountModule_ProvideUserAvatarProviderFactory.provideUserAvatarProvider(accountModule, defaultUserAvatarProvider());
      }

         private Provider<AuthSiteProvider> authSiteProvider;

         private Provider<AuthenticatedRoomDbNameProvider> authenticatedRoomDbNameProvider;

      /**
       * Source of the account for every account-bound binding, such as the table client, account
       * predicate and tree space store.
       */
         private Provider<ConnieAccount> connieAccountProvider;

         private Provider<DefaultApolloDraftClient> defaultApolloDraftClientProvider;

         private Provider<DefaultNotificationAnalyticsDelegate> defaultNotificationAnalyticsDelegateProvider;

         private Provider<DefaultNotificationManager> defaultNotificationManagerProvider;

         private Provider<DefaultOnBoardingOnDeviceStatusProvider> defaultOnBoardingOnDeviceStatusProvider;

         private Provider<DefaultOnBoardingProgressObserver> defaultOnBoardingProgressObserverProvider;

         private Provider<DefaultPushRegistrationAnalytics> defaultPushRegistrationAnalyticsProvider;

         private Provider<DefaultRegistrationServiceDelegate> defaultRegistrationServiceDelegateProvider;

         private Provider<DefaultRestPublishPageFactory> defaultRestPublishPageFactoryProvider;

         private Provider<DefaultSearchEventsLogger> defaultSearchEventsLoggerProvider;

         private Provider<DefaultSearchProvider> defaultSearchProvider;

         /**
          * Each field must be assigned before any later create call that takes it, because create
          * keeps the Provider reference it is given at that moment. Moving a line below one of its
          * users would hand that user a null provider. Nothing is constructed here; instances are
          * built lazily on the first get().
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
            this.siteAnalyticsProvider = MobilekitSiteServices_SiteAnalyticsFactory.create(siteServices);

            this.signedInAccountProvider = MobilekitUserServices_SignedInAccountProviderFactory.create(userServices);

            this.authSiteProvider = MobilekitSiteServices_AuthSiteProviderFactory.create(siteServices);

            // The site is memoized and depends on the signed-in account, the auth site and the
            // parent's site URL builder. Most later bindings take provideSiteProvider, so it must
            // stay near the top.
            this.provideSiteProvider = DoubleCheck.provider(SiteModule_ProvideSiteFactory.create(siteModule, this.signedInAccountProvider, this.authSiteProvider, confluenceComponentImpl.provideSiteUrlBuilderProvider));

            this.provideEngageKitConfigProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEngageKitConfigFactory.create(baseAuthenticatedModule, this.provideSiteProvider, confluenceComponentImpl.analyticsProductProvider));

            this.authHeadersProvider = MobilekitUserServices_AuthHeadersProviderFactory.create(userServices);

            // EngageKit needs its config from the line above plus the auth headers. User tracking,
            // EMAU tracking and the session tracker that follow all depend on it, in that order.
            this.provideEngageKitProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEngageKitFactory.create(baseAuthenticatedModule, migrateComponent.applicationProvider, this.provideEngageKitConfigProvider, this.authHeadersProvider, confluenceComponentImpl.appInfoInUserAgentHeaderProvider));

            this.provideUserTrackingProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUserTrackingFactory.create(baseAuthenticatedModule, this.siteAnalyticsProvider, this.provideEngageKitProvider));

            // The EMAU tracker feeds the session tracker, the Connie user tracker and, through
            // that, feature exposure analytics and several loggers.
            this.provideEmauTrackingProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideEmauTrackingFactory.create(baseAuthenticatedModule, this.provideUserTrackingProvider));

            this.provideSessionBasedAnalyticsTrackerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideSessionBasedAnalyticsTrackerFactory.create(baseAuthenticatedModule, this.provideEmauTrackingProvider));

            // InstanceFactory wraps the account passed into this component, so every get() returns
            // that same object. Dagger's InstanceFactory rejects a null instance, so a null
            // account fails here rather than on first use.
            this.connieAccountProvider = InstanceFactory.create(account);

            this.authenticatedRoomDbNameProvider = AuthenticatedRoomDbNameProvider_Factory.create(this.signedInAccountProvider, this.authSiteProvider, this.connieAccountProvider);

            // The DB name provider is unscoped, so each get() builds a new
            // AuthenticatedRoomDbNameProvider from the account, site and Connie account.
            this.provideAuthenticatedRoomDbNameProvider = AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory.create(authenticatedRoomInternalModule, this.authenticatedRoomDbNameProvider);

            this.migrateToPerSiteDbProvider = MigrateToPerSiteDb_Factory.create(this.provideAuthenticatedRoomDbNameProvider, migrateComponent.provideContextProvider);

            this.provideDbMigraterProvider = AuthenticatedRoomInternalModule_ProvideDbMigraterFactory.create(authenticatedRoomInternalModule, this.migrateToPerSiteDbProvider);

            // The database is memoized, so its factory, with the name provider, migrater, account
            // and context, runs at most once per AccountComponentImpl. The name provider and
            // migrater above are unscoped, but only that first build asks them for instances.
            this.provideAuthenticatedRoomDatabaseProvider = DoubleCheck.provider(AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory.create(authenticatedRoomModule, this.provideAuthenticatedRoomDbNameProvider, this.provideDbMigraterProvider, this.connieAccountProvider, migrateComponent.provideContextProvider));

            this.provideSearchSessionProvider = DoubleCheck.provider(SearchModule_ProvideSearchSessionFactory.create(searchModule));

            this.provideSearchSessionDisposerProvider = DoubleCheck.provider(SearchModule_ProvideSearchSessionDisposerFactory.create(searchModule, this.provideSearchSessionProvider));

            this.userScopedNetworkingClientProvider = MobilekitUserServices_UserScopedNetworkingClientFactory.create(userServices);

            // The authenticated OkHttp client is not memoized here. Each get() goes back to the
            // module, and the Apollo client, the Retrofit builder and the share config all take
            // this provider.
            this.provideAuthenticatedOkHttpClientProvider = RestModule_ProvideAuthenticatedOkHttpClientFactory.create(restModule, this.userScopedNetworkingClientProvider);

            this.provideCacheDirProvider = ApolloModule_ProvideCacheDirFactory.create(apolloModule, migrateComponent.applicationProvider);

            // The HTTP cache is memoized, but the cache directory provider is not. The directory
            // is resolved when the cache is first built.
            this.provideApolloHttpCacheProvider = DoubleCheck.provider(ApolloModule_ProvideApolloHttpCacheFactory.create(apolloModule, this.provideCacheDirProvider));

            this.sentryPerformanceMonitoringProvider = MobilekitUserServices_SentryPerformanceMonitoringFactory.create(userServices);

            // There is one Apollo client per account component. The search-user, draft, page and
            // search clients below are all built on it.
            this.provideApolloClientProvider = DoubleCheck.provider(ApolloModule_ProvideApolloClientFactory.create(apolloModule, this.provideSiteProvider, this.provideAuthenticatedOkHttpClientProvider, this.provideApolloHttpCacheProvider, this.sentryPerformanceMonitoringProvider));

            this.provideApolloSearchUserClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSearchUserClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            this.provideUserProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUserProviderFactory.create(baseAuthenticatedModule, this.provideApolloSearchUserClientProvider));

            this.siteConfigsProvider = MobilekitSiteServices_SiteConfigsFactory.create(siteServices);

            this.siteFx3ConfigsProvider = MobilekitSiteServices_SiteFx3ConfigsFactory.create(siteServices);

            this.provideConnieUserTrackerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideConnieUserTrackerFactory.create(baseAuthenticatedModule, this.provideEmauTrackingProvider));

            this.provideFeatureExposedEventsAnalyticsProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideFeatureExposedEventsAnalyticsFactory.create(baseAuthenticatedModule, this.provideConnieUserTrackerProvider));

            // This is the account-level preference store, built from the signed-in account, the
            // auth site and the application. The onboarding store and the push registration error
            // logger below use the component-wide providePreferenceStoreProvider instead. Do not
            // swap one for the other.
            this.providePreferenceStoreProvider = DoubleCheck.provider(AuthenticatedDataModule_ProvidePreferenceStoreFactory.create(authenticatedDataModule, this.signedInAccountProvider, this.authSiteProvider, migrateComponent.applicationProvider));

            this.provideConfigUserOverrideProvider = DoubleCheck.provider(AccountModule_ProvideConfigUserOverrideFactory.create(accountModule, this.providePreferenceStoreProvider));

            // The site config combines site configs, Fx3 configs, feature exposure analytics and
            // the user overrides built from the account-level preference store.
            this.remoteSiteConfigProvider = RemoteSiteConfig_Factory.create(this.siteConfigsProvider, this.siteFx3ConfigsProvider, this.provideFeatureExposedEventsAnalyticsProvider, this.provideConfigUserOverrideProvider);

            // RemoteSiteConfig is unscoped, but this wrapper memoizes it, so there is one site
            // config per account component. The share, restriction, draft, notification, push and
            // fabric prefs bindings all read it.
            this.provideSiteConfigProvider = DoubleCheck.provider(AccountModule_ProvideSiteConfigFactory.create(accountModule, this.remoteSiteConfigProvider));

            this.provideShareUserProvider = DoubleCheck.provider(AtlassianShareModule_ProvideShareUserProviderFactory.create(atlassianShareModule, this.provideUserProvider, this.provideSiteProvider, this.provideSiteConfigProvider));

            // The share config uses the authenticated OkHttp client directly, not Retrofit.
            this.provideShareConfigProvider = DoubleCheck.provider(AtlassianShareModule_ProvideShareConfigFactory.create(atlassianShareModule, this.provideAuthenticatedOkHttpClientProvider, this.provideSiteProvider, this.provideShareUserProvider, this.provideUserTrackingProvider));

            this.provideRetrofitBuilderProvider = DoubleCheck.provider(RestModule_ProvideRetrofitBuilderFactory.create(restModule, this.provideSiteProvider, this.provideAuthenticatedOkHttpClientProvider));

            this.provideRetrofitProvider = DoubleCheck.provider(RestModule_ProvideRetrofitFactory.create(restModule, this.provideRetrofitBuilderProvider));

            this.provideDraftReaderProvider = DraftsModule_ProvideDraftReaderFactory.create(draftsModule, this.provideAuthenticatedRoomDatabaseProvider);

            this.provideRestDraftClientProvider = DraftsModule_ProvideRestDraftClientFactory.create(draftsModule, this.provideRetrofitProvider);

            this.defaultApolloDraftClientProvider = DefaultApolloDraftClient_Factory.create(this.provideApolloClientProvider);

            this.provideApolloDraftClientProvider = ApolloClientModule_ProvideApolloDraftClientFactory.create(apolloClientModule, this.defaultApolloDraftClientProvider);

            this.providePageDraftAndRestrictionsDaoProvider = DraftsModule_ProvidePageDraftAndRestrictionsDaoFactory.create(draftsModule, this.provideAuthenticatedRoomDatabaseProvider);

            // This Boolean is derived from the site config and is not memoized, so each get()
            // re-reads it from the memoized site config. The REST publish factory and the
            // update-input factory below both take it.
            this.provideCollabEditImmediateRestrictionsProvider = RestrictionsModule_ProvideCollabEditImmediateRestrictionsFactory.create(restrictionsModule, this.provideSiteConfigProvider);

            this.defaultRestPublishPageFactoryProvider = DefaultRestPublishPageFactory_Factory.create(this.provideCollabEditImmediateRestrictionsProvider);

            this.provideRestPublishPageFactoryProvider = DraftsModule_ProvideRestPublishPageFactoryFactory.create(draftsModule, this.defaultRestPublishPageFactoryProvider);

            this.defaultUpdatePageInputFactoryProvider = DefaultUpdatePageInputFactory_Factory.create(this.provideCollabEditImmediateRestrictionsProvider);

            this.provideUpdatePageInputFactoryProvider = DraftsModule_ProvideUpdatePageInputFactoryFactory.create(draftsModule, this.defaultUpdatePageInputFactoryProvider);

            // This Boolean is also unscoped and comes from the same site config. It decides
            // between the GraphQL and REST paths that DefaultDraftProvider is given.
            this.provideGraphQLEditPublishProvider = DraftsModule_ProvideGraphQLEditPublishFactory.create(draftsModule, this.provideSiteConfigProvider);

            // DefaultDraftProvider is unscoped, so every injection builds a new one. All of them
            // still share the memoized database, Retrofit and Apollo client underneath.
            this.defaultDraftProvider = DefaultDraftProvider_Factory.create(this.provideDraftReaderProvider, this.provideRestDraftClientProvider, this.provideApolloDraftClientProvider, this.providePageDraftAndRestrictionsDaoProvider, this.provideRestPublishPageFactoryProvider, this.provideUpdatePageInputFactoryProvider, this.provideGraphQLEditPublishProvider);

            this.provideDraftProvider = DraftsModule_ProvideDraftProviderFactory.create(draftsModule, this.defaultDraftProvider);

            this.provideDbUploadInfoClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbUploadInfoClientFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.connieAccountProvider));

            this.provideUploadInfoProvider = DoubleCheck.provider(MediaModule_ProvideUploadInfoProviderFactory.create(mediaModule, this.provideDbUploadInfoClientProvider));

            // The deletion helper is memoized, but the draft provider it takes is unscoped. The
            // helper therefore keeps whichever DefaultDraftProvider it received on its first
            // build, while other injection sites get new ones.
            this.provideDraftDeletionHelperProvider = DoubleCheck.provider(AccountModule_ProvideDraftDeletionHelperFactory.create(accountModule, this.provideDraftProvider, this.provideUploadInfoProvider));

            // The home events logger combines the account-level tracker with the Confluence-level
            // experience tracker.
            this.provideHomeEventsLoggerProvider = DoubleCheck.provider(AccountModule_ProvideHomeEventsLoggerFactory.create(accountModule, this.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider));

            this.provideApolloPageClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloPageClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            // Onboarding store uses the application-wide preference store
            this.prefsOnboardingStoreProvider = PrefsOnboardingStore_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider, this.connieAccountProvider, this.provideSiteProvider);

            // The store is memoized although PrefsOnboardingStore itself is unscoped, so the
            // on-device status provider and the progress observer share one store.
            this.provideStoreProvider = DoubleCheck.provider(OnboardingModule_ProvideStoreFactory.create(onboardingModule, this.prefsOnboardingStoreProvider));

            this.defaultOnBoardingOnDeviceStatusProvider = DoubleCheck.provider(DefaultOnBoardingOnDeviceStatusProvider_Factory.create(this.provideStoreProvider));

            this.provideOnboardingOnDeviceStatusProvider = DoubleCheck.provider(OnboardingModule_ProvideOnboardingOnDeviceStatusProviderFactory.create(onboardingModule, this.defaultOnBoardingOnDeviceStatusProvider));

            this.defaultOnBoardingProgressObserverProvider = DefaultOnBoardingProgressObserver_Factory.create(this.provideOnboardingOnDeviceStatusProvider);

            this.provideOnBoardingProgressObserverProvider = DoubleCheck.provider(HomeAccountModule_ProvideOnBoardingProgressObserverFactory.create(homeAccountModule, this.defaultOnBoardingProgressObserverProvider));

            this.defaultSearchEventsLoggerProvider = DefaultSearchEventsLogger_Factory.create(this.provideSearchSessionProvider, this.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider);

            this.provideSearchUserTrackerProvider = DoubleCheck.provider(SearchModule_ProvideSearchUserTrackerFactory.create(searchModule, this.defaultSearchEventsLoggerProvider));

            this.provideApolloSearchClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSearchClientFactory.create(apolloClientModule, this.provideApolloClientProvider));

            this.defaultSearchProvider = DefaultSearchProvider_Factory.create(this.provideApolloSearchClientProvider);

            // Search providers share the memoized Apollo search client, and only this wrapper is
            // memoized.
            this.provideSearchProvider = DoubleCheck.provider(SearchModule_ProvideSearchProviderFactory.create(searchModule, this.defaultSearchProvider));

            this.provideNotificationBaseUrlProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationBaseUrlFactory.create(notificationsModule, this.provideSiteProvider));

            // The cloud config is unscoped and uses the parent's unauthenticated networking
            // client, while the base URL it receives is memoized.
            this.provideCloudConfigProvider = NotificationsModule_ProvideCloudConfigFactory.create(notificationsModule, this.provideSiteProvider, this.provideNotificationBaseUrlProvider, confluenceComponentImpl.unauthenticatedNetworkingClientProvider);

            this.providesAppInfoHeadersProvider = BaseAuthenticatedModule_ProvidesAppInfoHeadersProviderFactory.create(baseAuthenticatedModule, migrateComponent.applicationProvider, this.provideUserTrackingProvider);

            // The authenticated headers combine the app-info headers, the parent's localization
            // header and the user's auth headers. The cloud notification client below takes these.
            this.providesAuthenticatedAppInfoHeadersProvider = BaseAuthenticatedModule_ProvidesAuthenticatedAppInfoHeadersProviderFactory.create(baseAuthenticatedModule, this.providesAppInfoHeadersProvider, confluenceComponentImpl.provideLocalizationHeaderProvider, this.authHeadersProvider);

            this.provideCloudNotificationClientProvider = NotificationsModule_ProvideCloudNotificationClientFactory.create(notificationsModule, this.signedInAccountProvider, migrateComponent.applicationProvider, this.provideCloudConfigProvider, this.providesAuthenticatedAppInfoHeadersProvider);

            this.provideNotificationMatchProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationMatchProviderFactory.create(notificationsModule, DefaultNotificationMatchProvider_Factory.create()));

            this.provideSettingDAOProvider = NotificationSettingsModule_ProvideSettingDAOFactory.create(notificationSettingsModule, this.provideAuthenticatedRoomDatabaseProvider);

            this.provideSettingsProvider = NotificationSettingsModule_ProvideSettingsProviderFactory.create(notificationSettingsModule, this.provideSettingDAOProvider);

            // This is the platform NotificationManager obtained through the context. It is
            // unscoped, so each get() asks the module again.
            this.provideNotificationManagerProvider = NotificationsModule_ProvideNotificationManagerFactory.create(notificationsModule, migrateComponent.provideContextProvider);

            // The push track logger is memoized and shared by DefaultNotificationManager.
            this.providePushTrackEventLoggerProvider = DoubleCheck.provider(AccountModule_ProvidePushTrackEventLoggerFactory.create(accountModule, this.provideConnieUserTrackerProvider));

            this.defaultNotificationManagerProvider = DefaultNotificationManager_Factory.create(this.signedInAccountProvider, confluenceComponentImpl.providePushExperienceDelegateProvider, migrateComponent.provideContextProvider, confluenceComponentImpl.provideAppPrefsProvider, this.provideSettingsProvider, this.provideNotificationMatchProvider, this.provideNotificationManagerProvider, this.providePushTrackEventLoggerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider);

            this.provideNotificationManagerProvider2 = DoubleCheck.provider(AccountModule_ProvideNotificationManagerFactory.create(accountModule, this.defaultNotificationManagerProvider));

            this.provideNotificationsStateStoreProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationsStateStoreFactory.create(notificationsModule, DefaultNotificationsStateStore_Factory.create()));

            // The filter state is memoized. The accessor below is unscoped, but every accessor
            // reads this one state, and the analytics delegate reads the filter through that
            // accessor.
            this.provideNotificationFilterStateProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationFilterStateFactory.create(notificationsModule));

            this.provideNotificationFilterStateAccessorProvider = NotificationsModule_ProvideNotificationFilterStateAccessorFactory.create(notificationsModule, this.provideNotificationFilterStateProvider);

            this.defaultNotificationAnalyticsDelegateProvider = DefaultNotificationAnalyticsDelegate_Factory.create(this.provideConnieUserTrackerProvider, this.provideNotificationFilterStateAccessorProvider, confluenceComponentImpl.experienceTrackerProvider);

            this.provideNotificationAnalyticsDelegateProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationAnalyticsDelegateFactory.create(notificationsModule, this.defaultNotificationAnalyticsDelegateProvider));

            // The notification provider takes the app-level NotificationManager
            // (provideNotificationManagerProvider2), not the platform one.
            this.provideNotificationProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationProviderFactory.create(notificationsModule, this.provideCloudNotificationClientProvider, this.provideNotificationMatchProvider, this.provideNotificationManagerProvider2, this.provideNotificationsStateStoreProvider, this.provideNotificationAnalyticsDelegateProvider, this.provideSiteConfigProvider));

            this.providePushRegistrationSchedulerProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory.create(authenticatedPushNotificationModule, migrateComponent.applicationProvider));

            this.providePushNotificationClientProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory.create(authenticatedPushNotificationModule, this.provideRetrofitBuilderProvider));

            this.defaultPushRegistrationAnalyticsProvider = DefaultPushRegistrationAnalytics_Factory.create(this.provideConnieUserTrackerProvider, confluenceComponentImpl.provideAppPrefsProvider);

            this.providePushRegistrationAnalyticsProvider = AuthenticatedPushNotificationModule_ProvidePushRegistrationAnalyticsFactory.create(authenticatedPushNotificationModule, this.defaultPushRegistrationAnalyticsProvider);

            // The push notification provider is memoized and mixes component-wide bindings
            // (registration DAO, token, unregister client factory, app prefs) with account-level
            // ones (site, site config, registration analytics).
            this.providePushNotificationProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvidePushNotificationProviderFactory.create(authenticatedPushNotificationModule, confluenceComponentImpl.providesPushRegistrationEntityDaoProvider, this.signedInAccountProvider, confluenceComponentImpl.provideTokenProvider, this.providePushNotificationClientProvider, confluenceComponentImpl.provideRestPushUnregisterClientFactoryProvider, this.providePushRegistrationAnalyticsProvider, this.provideSiteProvider, confluenceComponentImpl.provideAppPrefsProvider, this.provideSiteConfigProvider));

            this.pushRegistrationErrorLoggerProvider = PushRegistrationErrorLogger_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider);

            // The delegate receives the memoized push provider and scheduler, the IO scheduler and
            // the application-scoped disposable, but is itself wrapped as a singleton only at the
            // next line.
            this.defaultRegistrationServiceDelegateProvider = DefaultRegistrationServiceDelegate_Factory.create(this.providePushRegistrationSchedulerProvider, migrateComponent.provideIoSchedulerProvider, this.providePushNotificationProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, this.pushRegistrationErrorLoggerProvider);

            this.provideRegistrationServiceDelegateProvider = DoubleCheck.provider(AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory.create(authenticatedPushNotificationModule, this.defaultRegistrationServiceDelegateProvider));

            // Fabric prefs are memoized and read the account-level site config.
            this.provideFabricPrefsProvider = DoubleCheck.provider(AccountModule_ProvideFabricPrefsFactory.create(accountModule, migrateComponent.applicationProvider, this.provideSiteConfigProvider));

            // The media session store is a separate PreferenceStore built from the context, not
            // either of the preference stores above.
            this.provideMediaSessionStoreProvider = DoubleCheck.provider(MediaModule_ProvideMediaSessionStoreFactory.create(mediaModule, migrateComponent.provideContextProvider));

            this.provideDbListMetadataStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbListMetadataStoreFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.connieAccountProvider));

            // The page metadata store takes the memoized list metadata store from the line above,
            // so it must stay after it.
            this.provideDbPageMetadataStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbPageMetadataStoreFactory.create(dbClientsModule, migrateComponent.provideDbProvider, this.provideDbListMetadataStoreProvider, this.connieAccountProvider, confluenceComponentImpl.ioDispatcherProvider));

            this.reactionDaoProvider = AuthenticatedRoomModule_ReactionDaoFactory.create(authenticatedRoomModule, this.provideAuthenticatedRoomDatabaseProvider);

            this.roomReactionStoreProvider = RoomReactionStore_Factory.create(this.reactionDaoProvider, confluenceComponentImpl.ioDispatcherProvider);

            // The reaction store is memoized over an unscoped RoomReactionStore that runs on the
            // component-wide IO dispatcher.
            this.provideReactionStoreProvider = DoubleCheck.provider(ReactionsAccountModule_ProvideReactionStoreFactory.create(reactionsAccountModule, this.roomReactionStoreProvider));
         }

      private Provider<AccountInitializedAnalyticsTracker> applicationInitializedTrackerProvider;

      private Provider<CommentEntityDao> commentEntityDaoProvider;

      private Provider<CommentLikeUpdateDao> commentLikeUpdateDaoProvider;

      private Provider<CommentStatusUpdateDao> commentStatusUpdateDaoProvider;

      private Provider<CommentsCacheObserverFactory> commentsCacheObserverFactoryProvider;

      private Provider<CommentsNetworkRequester> commentsNetworkRequesterProvider;

      private Provider<CommentsNormalizer> commentsNormalizerProvider;

      /**
       * Field names repeat across levels with different types. For example,
       * provideReactionStoreProvider here yields a ReactionStore, while the one in
       * ConnieReactionDetailsComponentI yields a ReactionDetailStore. Inside a nested class an
       * unqualified name means that class's own field, and the parent's field needs the
       * accountComponentImpl prefix.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      /**
       * This scope comes from MobilekitUserServices. It is the scope given to the delete-page use
       * case and the auth account profile updater. The two scope providers are distinct, so mixing
       * them up changes which services' scope a consumer runs in.
       */
      private Provider<CoroutineScope> coroutineScopeProvider2;

      private Provider<DefaultAccountInitializedAnalyticsTracker>
          defaultAccountInitializedAnalyticsTrackerProvider;

      private Provider<DefaultApolloContentLikesClient> defaultApolloContentLikesClientProvider;

      private Provider<DefaultAriBuilder> defaultAriBuilderProvider;

      private Provider<DefaultAuthAccountProfileUpdater> defaultAuthAccountProfileUpdaterProvider;

      private Provider<DefaultDeletePageUseCase> defaultDeletePageUseCaseProvider;

      private Provider<DefaultNotificationExperienceLogger>
          defaultNotificationExperienceLoggerProvider;

      private Provider<DefaultNotificationSettingsProvider> defaultNotificationSettingsProvider;

      private Provider<DefaultNotificationSettingsUseCase> defaultNotificationSettingsUseCaseProvider;

      private Provider<DefaultPageActionApolloClient> defaultPageActionApolloClientProvider;

      private Provider<DefaultPageAnalyticsClient> defaultPageAnalyticsClientProvider;

      private Provider<DefaultPageMetadataClient> defaultPageMetadataClientProvider;

      private Provider<DefaultRemotePageIdProvider> defaultRemotePageIdProvider;

      private Provider<DefaultRestNotificationSettingsClient>
          defaultRestNotificationSettingsClientProvider;

      // Second batch of the account-scoped provider wiring.
      private void initialize2(AccountModule accountModule, SiteModule siteModule,
          RestModule restModule, DbClientsModule dbClientsModule,
          BaseAuthenticatedModule baseAuthenticatedModule, MediaModule mediaModule,
          SearchModule searchModule, SpacesModule spacesModule,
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
          ReactionsAccountModule reactionsAccountModule, ConnieAccount account) {
        // Each create call captures the provider object held in a field at that moment. Any field
        // passed as an argument must therefore already be assigned, either earlier in this method
        // or before this method is called. A field that is still null gets captured as null and
        // fails only later, at get(). This means provideApolloClientProvider must already be set
        // when this method runs, because nearly every client below is built from it. For the same
        // reason, the two tree client fields are assigned before provideTreeProvider reads them.
        provideApolloTreeClientProvider = DoubleCheck.provider(
            ApolloClientModule_ProvideApolloTreeClientFactory.create(apolloClientModule,
                provideApolloClientProvider));
        provideApolloMultiLevelTreeClientProvider = DoubleCheck.provider(
            ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory.create(apolloClientModule,
                provideApolloClientProvider));
        // The database-backed stores take the parent's provideDbProvider, the list metadata store
        // and the account provider. Their data is therefore tied to this account, yet it lives in
        // the parent's database. All of them are memoized, so the metadata, delete and tree wiring
        // below share one store of each kind.
        provideDbTreePageStoreProvider = DoubleCheck.provider(
            PageTreeModule_ProvideDbTreePageStoreFactory.create(pageTreeModule,
                migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider,
                connieAccountProvider));
        // The tree provider combines the single-level tree client, the multi-level tree client and
        // the tree page store. It is memoized, and the same instance is later passed to both the
        // delete-page use case and the page metadata provider.
        provideTreeProvider = DoubleCheck.provider(
            PageTreeModule_ProvideTreeProviderFactory.create(pageTreeModule,
                provideApolloTreeClientProvider, provideApolloMultiLevelTreeClientProvider,
                provideDbTreePageStoreProvider));
        provideDbUserStoreProvider = DoubleCheck.provider(
            DbClientsModule_ProvideDbUserStoreFactory.create(dbClientsModule,
                migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider,
                connieAccountProvider));
        provideDbPageLikedUserStoreProvider = DoubleCheck.provider(
            DbClientsModule_ProvideDbPageLikedUserStoreFactory.create(dbClientsModule,
                migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider,
                connieAccountProvider));
        provideDbPageContributorStoreProvider = DoubleCheck.provider(
            DbClientsModule_ProvideDbPageContributorStoreFactory.create(dbClientsModule,
                migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider,
                connieAccountProvider));
        // commentEntityDaoProvider is assigned inside this argument list. The upserter and
        // FlightCommentProvider below reuse that same field, so this line has to stay ahead of
        // both. The DAO provider is not memoized, so each get() asks the module for the DAO again.
        commentsCacheObserverFactoryProvider = CommentsCacheObserverFactory_Factory.create(
            commentEntityDaoProvider = AuthenticatedRoomModule_CommentEntityDaoFactory.create(
                authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider));
        // The requester, the likes client, the comment client and the normalizer are all unscoped.
        // Every FlightCommentProvider instance built below gets its own copies of them.
        commentsNetworkRequesterProvider =
            CommentsNetworkRequester_Factory.create(provideApolloClientProvider);
        // defaultApolloContentLikesClientProvider is assigned inside this expression, and the
        // module's provide method receives it. The content likes provider built here is used
        // twice: by FlightCommentProvider for comment likes, and by DefaultPageLikesProvider for
        // page likes.
        provideApolloContentLikesClientProvider =
            ApolloClientModule_ProvideApolloContentLikesClientFactory.create(apolloClientModule,
                defaultApolloContentLikesClientProvider =
                    DefaultApolloContentLikesClient_Factory.create(provideApolloClientProvider));
        provideApolloCommentClientProvider =
            NotificationCommentsModule_ProvideApolloCommentClientFactory.create(
                notificationCommentsModule, provideApolloClientProvider);
        commentsNormalizerProvider = CommentsNormalizer_Factory.create(provideSiteProvider);
        // Each update DAO is drawn from the same authenticated Room database provider. They are
        // all unscoped. They must all be assigned before the upserter line, which captures every
        // one of them.
        pageTitleUpdateDaoProvider = AuthenticatedRoomModule_PageTitleUpdateDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        pagingMetaDataDaoProvider = AuthenticatedRoomModule_PagingMetaDataDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        personDaoProvider = AuthenticatedRoomModule_PersonDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        recentlyViewedPageUpdateDaoProvider =
            AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory.create(
                authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        spaceEntityDaoProvider = AuthenticatedRoomModule_SpaceEntityDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        spaceNameUpdateDaoProvider = AuthenticatedRoomModule_SpaceNameUpdateDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        spaceUpdateForTreeDaoProvider = AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        commentLikeUpdateDaoProvider = AuthenticatedRoomModule_CommentLikeUpdateDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        commentStatusUpdateDaoProvider = AuthenticatedRoomModule_CommentStatusUpdateDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        editCommentUpdateDaoProvider = AuthenticatedRoomModule_EditCommentUpdateDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        reactedUserDaoProvider = AuthenticatedRoomModule_ReactedUserDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        personMinimalDaoProvider = AuthenticatedRoomModule_PersonMinimalDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        // The upserter takes the Room database plus thirteen DAO providers, and upserterProvider
        // is assigned inline as the first argument of the cache updater. If a DAO is added to the
        // upserter, its field assignment has to go above this statement. The cache updater also
        // runs on the parent's io dispatcher.
        upserterCacheUpdaterProvider = UpserterCacheUpdater_Factory.create(
            upserterProvider = AuthenticatedRoomModule_UpserterFactory.create(authenticatedRoomModule,
                provideAuthenticatedRoomDatabaseProvider, pageTitleUpdateDaoProvider,
                pagingMetaDataDaoProvider, personDaoProvider, recentlyViewedPageUpdateDaoProvider,
                spaceEntityDaoProvider, spaceNameUpdateDaoProvider, spaceUpdateForTreeDaoProvider,
                commentEntityDaoProvider, commentLikeUpdateDaoProvider,
                commentStatusUpdateDaoProvider, editCommentUpdateDaoProvider,
                reactedUserDaoProvider, personMinimalDaoProvider),
            confluenceComponentImpl.ioDispatcherProvider);
        // This site-services scope is created here because FlightCommentProvider is the first
        // consumer below that needs it. The account-initialized tracker and the site settings
        // provider reuse it later.
        coroutineScopeProvider = MobilekitSiteServices_CoroutineScopeFactory.create(mobilekitSiteServices);
        // flightCommentProvider is assigned inline and is not memoized. The create-comment,
        // comments-like and clear-comment providers are each memoized separately. Each of them
        // therefore calls flightCommentProvider.get() on its own and ends up holding a different
        // FlightCommentProvider. Those instances do not share state unless they share it through
        // the memoized flight control or the DAOs. All three lines must come after this
        // assignment.
        provideCreateCommentProvider = DoubleCheck.provider(
            NotificationCommentsModule_ProvideCreateCommentProviderFactory.create(
                notificationCommentsModule,
                flightCommentProvider = FlightCommentProvider_Factory.create(
                    confluenceComponentImpl.flightControlProvider,
                    commentsCacheObserverFactoryProvider, CommentsConverter_Factory.create(),
                    commentsNetworkRequesterProvider, provideApolloContentLikesClientProvider,
                    provideApolloCommentClientProvider, commentsNormalizerProvider,
                    commentEntityDaoProvider, upserterCacheUpdaterProvider,
                    confluenceComponentImpl.ioDispatcherProvider, coroutineScopeProvider)));
        // This line reads the flightCommentProvider field assigned in the previous statement.
        // Moving it above that statement would capture null.
        provideCommentsLikeProvider = DoubleCheck.provider(
            NotificationCommentsModule_ProvideCommentsLikeProviderFactory.create(
                notificationCommentsModule, flightCommentProvider));
        // The page metadata client is unscoped. DefaultMetadataProvider gets a new client on each
        // get().
        providePageMetadataClientProvider =
            PageMetadataModule_ProvidePageMetadataClientFactory.create(pageMetadataModule,
                defaultPageMetadataClientProvider =
                    DefaultPageMetadataClient_Factory.create(provideApolloClientProvider));
        // This line adapts the memoized provideDbPageMetadataStoreProvider into the store type the
        // module exposes. That source field must already be set before this method runs.
        providePageMetadataStoreProvider = DbClientsModule_ProvidePageMetadataStoreFactory.create(
            dbClientsModule, provideDbPageMetadataStoreProvider);
        // The body-format updater writes through the authenticated Room database, not through the
        // parent's database.
        providePageBodyFormatUpdaterProvider =
            DbClientsModule_ProvidePageBodyFormatUpdaterFactory.create(dbClientsModule,
                provideAuthenticatedRoomDatabaseProvider);
        // The user context provider reads from both the Apollo user context client and the Room
        // user context DAO. Both must be assigned before it.
        provideApolloUserContextClientProvider =
            UserContextModule_ProvideApolloUserContextClientFactory.create(userContextModule,
                provideApolloClientProvider);
        provideUserContextEntityDaoProvider =
            AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory.create(
                authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        provideUserContextProvider = UserContextModule_ProvideUserContextProviderFactory.create(
            userContextModule, provideApolloUserContextClientProvider,
            provideUserContextEntityDaoProvider);
        // The transaction helper receives both the parent's database provider and the
        // authenticated Room database. That lets a single helper cover writes that reach both
        // stores. defaultTransactionHelperProvider is assigned inline.
        provideTransactionHelperProvider =
            AuthenticatedDataModule_ProvideTransactionHelperFactory.create(authenticatedDataModule,
                defaultTransactionHelperProvider = DefaultTransactionHelper_Factory.create(
                    migrateComponent.provideDbProvider, provideAuthenticatedRoomDatabaseProvider));
        pageEntityDaoProvider = AuthenticatedRoomModule_PageEntityDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        // The page analytics client needs the site config as well as the Apollo client. It is
        // unscoped.
        provideApolloPageAnalyticsClientProvider =
            PageMetadataModule_ProvideApolloPageAnalyticsClientFactory.create(pageMetadataModule,
                defaultPageAnalyticsClientProvider = DefaultPageAnalyticsClient_Factory.create(provideApolloClientProvider));
        // DefaultMetadataProvider depends on thirteen providers, and every one of them must
        // already be assigned at this point. Those are the metadata client and store, the three
        // user stores, the body-format updater, user context, site, the tree page store, the
        // transaction helper, the io dispatcher, the page DAO and the analytics client.
        // provideMetadataProvider itself is unscoped, so every consumer's get() builds a new
        // DefaultMetadataProvider on top of the shared memoized stores.
        provideMetadataProvider = PageMetadataModule_ProvideMetadataProviderFactory.create(
            pageMetadataModule,
            defaultMetadataProvider = DefaultMetadataProvider_Factory.create(
                providePageMetadataClientProvider, providePageMetadataStoreProvider,
                provideDbUserStoreProvider, provideDbPageLikedUserStoreProvider,
                provideDbPageContributorStoreProvider, providePageBodyFormatUpdaterProvider,
                provideUserContextProvider, provideSiteProvider, provideDbTreePageStoreProvider,
                provideTransactionHelperProvider, confluenceComponentImpl.ioDispatcherProvider,
                pageEntityDaoProvider, provideApolloPageAnalyticsClientProvider));
        // The delete worker factory is built from the parent's application provider, not from any
        // account-scoped value.
        provideDefaultDeletePageWorkerFactoryProvider =
            DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory.create(deletePageModule,
                migrateComponent.applicationProvider);
        // The page body DAO must be assigned before DefaultPageBodyProvider, which pairs it with
        // the Apollo page client.
        pageBodyEntityDaoProvider = AuthenticatedRoomModule_PageBodyEntityDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        providePageBodyProvider = PageAccountModule_ProvidePageBodyProviderFactory.create(
            pageAccountModule,
            defaultPageBodyProvider = DefaultPageBodyProvider_Factory.create(
                provideApolloPageClientProvider, pageBodyEntityDaoProvider));
        // The user-services scope is created here because the delete-page use case is its first
        // consumer. The auth account profile updater reuses it later.
        coroutineScopeProvider2 = MobilekitUserServices_CoroutineScopeFactory.create(mobilekitUserServices);
        // The delete-local-page use case is memoized. Its own inputs, namely metadata, body
        // provider and the page DAO, are unscoped, so they are fetched only once, when that single
        // use case is first built. The tree provider and the worker factory must also be assigned
        // above.
        provideDeleteLocalPageUseCaseProvider = DoubleCheck.provider(
            DeletePageModule_ProvideDeleteLocalPageUseCaseFactory.create(deletePageModule,
                defaultDeletePageUseCaseProvider = DefaultDeletePageUseCase_Factory.create(
                    provideMetadataProvider, provideTreeProvider,
                    provideDefaultDeletePageWorkerFactoryProvider, providePageBodyProvider,
                    pageEntityDaoProvider, coroutineScopeProvider2)));
        // The remote delete provider goes through Retrofit rather than Apollo.
        // provideRetrofitProvider must be set before this method runs.
        provideDeletePageProvider = DoubleCheck.provider(
            DeletePageModule_ProvideDeletePageProviderFactory.create(deletePageModule,
                provideRetrofitProvider));
        // This is the third separately memoized consumer of flightCommentProvider, and it gets its
        // own FlightCommentProvider instance.
        provideClearCommentProvider = DoubleCheck.provider(
            DeletePageModule_ProvideClearCommentProviderFactory.create(deletePageModule,
                flightCommentProvider));
        // The local account id and the logout use case come from MobilekitUserServices. Both are
        // captured by the auth account profile updater in the next statement.
        localAccountIdProvider = MobilekitUserServices_LocalAccountIdFactory.create(mobilekitUserServices);
        logoutUseCaseProvider = MobilekitUserServices_LogoutUseCaseFactory.create(mobilekitUserServices);
        // The profile updater combines the parent's auth API with the account id, logout and the
        // user-services scope. It is memoized, so there is at most one per account component.
        provideAuthAccountUpdaterProvider = DoubleCheck.provider(
            AccountModule_ProvideAuthAccountUpdaterFactory.create(accountModule,
                defaultAuthAccountProfileUpdaterProvider = DefaultAuthAccountProfileUpdater_Factory.create(
                    confluenceComponentImpl.authApiProvider, localAccountIdProvider,
                    logoutUseCaseProvider, coroutineScopeProvider2)));
        // The user profile client is memoized inside the memoized profile provider.
        // provideUserProfileClientProvider is assigned inline, and any other reader of that field
        // gets the same client instance.
        profileProvider = DoubleCheck.provider(
            AccountModule_ProfileProviderFactory.create(accountModule,
                provideUserProfileClientProvider = DoubleCheck.provider(
                    AccountModule_ProvideUserProfileClientFactory.create(accountModule,
                        provideApolloClientProvider))));
        // The EngageKit trigger is unscoped. The account-initialized tracker is memoized, so it
        // receives a single trigger when it is first built.
        engageKitFabricRendererTriggerProvider = EngageKitFabricRendererTrigger_Factory.create(
            provideSiteConfigProvider, provideFabricPrefsProvider, provideConnieUserTrackerProvider);
        // The group change tracker is memoized. That is the only way the notification settings
        // provider and anything else that reads this field can observe the same tracker.
        notificationGroupChangeTrackerProvider =
            DoubleCheck.provider(NotificationGroupChangeTracker_Factory.create());
        // The notification settings client is memoized and uses Retrofit. It must be assigned
        // before the settings provider that captures it.
        provideNotificationSettingsClientProvider = DoubleCheck.provider(
            NotificationSettingsModule_ProvideNotificationSettingsClientFactory.create(
                notificationSettingsModule,
                defaultRestNotificationSettingsClientProvider =
                    DefaultRestNotificationSettingsClient_Factory.create(provideRetrofitProvider)));
        // This nests four levels, innermost first. First the settings provider is built from the
        // group tracker, the settings client, the signed-in account, the preference store and the
        // site. It is then memoized, wrapped in the use case, and exposed as the change tracker.
        // The change tracker and the use case are unscoped. Each new use case still shares the
        // single memoized settings provider.
        provideNotificationSettingsChangeTrackerProvider =
            NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory.create(
                notificationSettingsModule,
                defaultNotificationSettingsUseCaseProvider =
                    DefaultNotificationSettingsUseCase_Factory.create(
                        provideNotificationSettingsProvider = DoubleCheck.provider(
                            NotificationSettingsModule_ProvideNotificationSettingsProviderFactory.create(
                                notificationSettingsModule,
                                defaultNotificationSettingsProvider =
                                    DefaultNotificationSettingsProvider_Factory.create(
                                        notificationGroupChangeTrackerProvider,
                                        provideNotificationSettingsClientProvider,
                                        signedInAccountProvider,
                                        confluenceComponentImpl.providePreferenceStoreProvider,
                                        provideSiteProvider)))));
        // The account-initialized tracker is memoized. It pulls in the profile provider, the
        // EngageKit trigger, the notification settings change tracker and the site-services scope,
        // and all of these must be assigned above this statement.
        applicationInitializedTrackerProvider = DoubleCheck.provider(
            AccountModule_ApplicationInitializedTrackerFactory.create(accountModule,
                defaultAccountInitializedAnalyticsTrackerProvider =
                    DefaultAccountInitializedAnalyticsTracker_Factory.create(
                        provideConnieUserTrackerProvider,
                        confluenceComponentImpl.provideActiveSupportedLangProvider, profileProvider,
                        connieAccountProvider, engageKitFabricRendererTriggerProvider,
                        confluenceComponentImpl.provideNotificationManagerCompatProvider,
                        provideNotificationSettingsChangeTrackerProvider,
                        confluenceComponentImpl.ioDispatcherProvider, coroutineScopeProvider)));
        // The site settings provider is memoized. Its like-status client is assigned inline as the
        // first argument, and the provider runs in the site-services scope.
        defaultSiteSettingsProvider = DoubleCheck.provider(
            DefaultSiteSettingsProvider_Factory.create(
                siteLikeStatusApolloClientProvider =
                    SiteLikeStatusApolloClient_Factory.create(provideApolloClientProvider),
                providePreferenceStoreProvider, coroutineScopeProvider));
        // This logger is memoized and built from the parent's experience tracker. Notification
        // consumers share one logger per account.
        provideNotificationExperienceLoggerProvider = DoubleCheck.provider(
            NotificationsModule_ProvideNotificationExperienceLoggerFactory.create(notificationsModule,
                defaultNotificationExperienceLoggerProvider =
                    DefaultNotificationExperienceLogger_Factory.create(
                        confluenceComponentImpl.experienceTrackerProvider)));
        // This page metadata provider is separate from provideMetadataProvider. It reads the
        // metadata store and the tree provider, and the reaction ARI provider below receives both.
        providePageMetadataProvider = PageMetadataModule_ProvidePageMetadataProviderFactory.create(
            pageMetadataModule,
            defaultPageMetadataProvider = DefaultPageMetadataProvider_Factory.create(
                provideDbPageMetadataStoreProvider, provideTreeProvider));
        // The page actions client is unscoped and sits on top of the Apollo client. The page
        // actions provider captures it in the next statement.
        providePageActionsClientProvider = AccountModule_ProvidePageActionsClientFactory.create(
            accountModule,
            defaultPageActionApolloClientProvider =
                DefaultPageActionApolloClient_Factory.create(provideApolloClientProvider));
        // The page actions provider pairs the database metadata store with the page actions
        // client. Both must be assigned first.
        providePageActionsProvider = PageAccountModule_ProvidePageActionsProviderFactory.create(
            pageAccountModule,
            defaultPageActionsProvider = DefaultPageActionsProvider_Factory.create(
                provideDbPageMetadataStoreProvider, providePageActionsClientProvider));
        // Apollo-likes page liking is kept as its own unscoped provider. That way the module can
        // choose between it and reaction-based liking below.
        defaultPageLikesProvider =
            DefaultPageLikesProvider_Factory.create(provideApolloContentLikesClientProvider);
        // The reaction mutation client combines the parent's flight control with Apollo and the
        // reaction store. provideReactionStoreProvider must be set before this method runs.
        provideReactionMutationClientProvider =
            ReactionsAccountModule_ProvideReactionMutationClientFactory.create(reactionsAccountModule,
                flightReactionMutationClientProvider = FlightReactionMutationClient_Factory.create(
                    confluenceComponentImpl.flightControlProvider, provideApolloClientProvider,
                    provideReactionStoreProvider));
        // The reaction ARI provider needs an ARI builder derived from the site. It also needs both
        // metadata providers, so all three must already be assigned. The ARI builder field is
        // assigned inline here and is unscoped.
        provideReactionAriProvider = ReactionsAccountModule_ProvideReactionAriProviderFactory.create(
            reactionsAccountModule,
            defaultReactionAriProvider = DefaultReactionAriProvider_Factory.create(
                provideAriBuilderProvider = AccountModule_ProvideAriBuilderFactory.create(accountModule,
                    defaultAriBuilderProvider = DefaultAriBuilder_Factory.create(provideSiteProvider)),
                providePageMetadataProvider, provideMetadataProvider));
        // Reaction-based page liking is built from the mutation client and the ARI provider
        // assigned just above.
        reactionPageLikeProvider = ReactionPageLikeProvider_Factory.create(
            provideReactionMutationClientProvider, provideReactionAriProvider);
        // The reactions flag is derived from the site config each time it is requested, because
        // this provider is not memoized.
        provideEnableReactionsProvider = PageAccountModule_ProvideEnableReactionsFactory.create(
            pageAccountModule, provideSiteConfigProvider);
        // The module receives both page-likes implementations and the reactions flag provider.
        // Which implementation is used is decided there, not in this wiring. All three fields must
        // be assigned above.
        providePageLikesProvider = PageAccountModule_ProvidePageLikesProviderFactory.create(
            pageAccountModule, defaultPageLikesProvider, reactionPageLikeProvider,
            provideEnableReactionsProvider);
        // The REST space client is memoized and assigned inline inside the watch/unwatch wiring.
        // It is combined with the space entity DAO assigned earlier in this method.
        provideSpaceWatchUnwatchProvider = DoubleCheck.provider(
            SpacesModule_ProvideSpaceWatchUnwatchProviderFactory.create(spacesModule,
                roomWatchUnwatchProvider = RoomWatchUnwatchProvider_Factory.create(
                    provideRestSpaceClientProvider = DoubleCheck.provider(
                        SpacesModule_ProvideRestSpaceClientFactory.create(spacesModule,
                            provideRetrofitProvider)),
                    spaceEntityDaoProvider)));
        // The remote page id provider uses the Apollo search client.
        // provideApolloSearchClientProvider must be set before this method runs.
        provideRemotePageIdProvider = PageAccountModule_ProvideRemotePageIdProviderFactory.create(
            pageAccountModule,
            defaultRemotePageIdProvider =
                DefaultRemotePageIdProvider_Factory.create(provideApolloSearchClientProvider));
        // The space provider and its Apollo space client are both memoized. The view page request
        // factory below therefore sees the same space provider that other readers of this field
        // see.
        provideSpaceProvider = DoubleCheck.provider(
            SpacesModule_ProvideSpaceProviderFactory.create(spacesModule,
                provideApolloSpaceClientProvider = DoubleCheck.provider(
                    ApolloClientModule_ProvideApolloSpaceClientFactory.create(apolloClientModule,
                        provideApolloClientProvider))));
        // This is the last assignment and is memoized. It needs both the remote page id provider
        // and the space provider, so it has to come after both of them.
        provideViewPageRequestFactoryProvider = DoubleCheck.provider(
            PageAccountModule_ProvideViewPageRequestFactoryFactory.create(pageAccountModule,
                defaultViewPageRequestFactoryProvider = DefaultViewPageRequestFactory_Factory.create(
                    provideRemotePageIdProvider, provideSpaceProvider)));
      }

      private Provider<DefaultMediaSessionClient> defaultMediaSessionClientProvider;

      private Provider<DefaultShareEventLogger> defaultShareEventLoggerProvider;

      private Provider<DefaultSiteEmojiLoader> defaultSiteEmojiLoaderProvider;

      private Provider<DefaultInAppReviewPrefs> defaultInAppReviewPrefsProvider;

      private Provider<DefaultInAppReviewProvider> defaultInAppReviewProvider;

      private Provider<DefaultLegacySpaceCacheUpdater> defaultLegacySpaceCacheUpdaterProvider;

      private Provider<CreateSpaceEffectHandler> createSpaceEffectHandlerProvider;

      private Provider<ApolloSpacesCountClient> apolloSpacesCountClientProvider;

      private Provider<ApolloSuggestedSpacesMixedFlavorsClient> apolloSuggestedSpacesMixedFlavorsClientProvider;

      private Provider<AppBarConfiguration> appBarConfigurationProvider;

      private Provider<EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>> createSpaceEffectHandlerProvider2;

      private Provider<DefaultContentMediaSessionCache> defaultContentMediaSessionCacheProvider;

      private Provider<DefaultDeviceNotificationSettingProvider> defaultDeviceNotificationSettingProvider;

      private Provider<DefaultDeviceSettingLifeCycleObserver> defaultDeviceSettingLifeCycleObserverProvider;

      private Provider<DefaultFavAndWatchSpaceProvider> defaultFavAndWatchSpaceProvider;

      private Provider<DefaultMediaSessionProvider> defaultMediaSessionProvider;

      private Provider<DefaultNotificationSettingsEventLogger> defaultNotificationSettingsEventLoggerProvider;

      /**
       * Assigns provider fields only and creates no injected object; instances appear later, on
       * the first get of each provider. Every provider passed to a factory here must already be
       * assigned when this runs, because the factory captures the reference. The ordering inside
       * the method follows the same rule: a consumer comes after its dependencies.
       */
      private void initialize3(final AccountModule accountModuleParam, final SiteModule siteModuleParam,
          final RestModule restModuleParam, final DbClientsModule dbClientsModuleParam,
          final BaseAuthenticatedModule baseAuthenticatedModuleParam, final MediaModule mediaModuleParam,
          final SearchModule searchModuleParam, final SpacesModule spacesModuleParam,
          final SpaceCreateModule spaceCreateModuleParam, final NotificationsModule notificationsModuleParam,
          final NotificationCommentsModule notificationCommentsModuleParam,
          final NotificationSettingsModule notificationSettingsModuleParam, final DraftsModule draftsModuleParam,
          final LegacySavesModule legacySavesModuleParam, final PageTreeModule pageTreeModuleParam,
          final DeletePageModule deletePageModuleParam, final MobilekitUserServices mobilekitUserServicesParam,
          final MobilekitSiteServices mobilekitSiteServicesParam,
          final AuthenticatedRoomModule authenticatedRoomModuleParam,
          final AuthenticatedRoomInternalModule authenticatedRoomInternalModuleParam,
          final PageMetadataModule pageMetadataModuleParam, final ApolloModule apolloModuleParam,
          final ApolloClientModule apolloClientModuleParam, final UserContextModule userContextModuleParam,
          final HomeAccountModule homeAccountModuleParam, final HomeNavigationModule homeNavigationModuleParam,
          final OnboardingInternalModule onboardingInternalModuleParam,
          final ValuePropInternalModule valuePropInternalModuleParam,
          final OnboardingModule onboardingModuleParam,
          final AuthenticatedPushNotificationModule authenticatedPushNotificationModuleParam,
          final AtlassianShareModule atlassianShareModuleParam, final SettingsModule settingsModuleParam,
          final ThemeModule themeModuleParam, final RestrictionsModule restrictionsModuleParam,
          final LanguageModule languageModuleParam, final PageAccountModule pageAccountModuleParam,
          final AuthenticatedDeeplinkModule authenticatedDeeplinkModuleParam,
          final InAppReviewModule inAppReviewModuleParam,
          final AuthenticatedDataModule authenticatedDataModuleParam,
          final SubscriptionClientModule subscriptionClientModuleParam,
          final SiteEmojiModule siteEmojiModuleParam, final ReactionsAccountModule reactionsAccountModuleParam,
          final ConnieAccount account) {
        this.provideRenderingPageBodyFormatCapabilitySwitchProvider = PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory.create(pageAccountModuleParam, provideFabricPrefsProvider);
        // The share event logger is unscoped, so each get of the share binding creates a new
        // logger over the parent's user tracker.
        this.provideShareEventLoggerProvider = AtlassianShareModule_ProvideShareEventLoggerFactory.create(atlassianShareModuleParam, defaultShareEventLoggerProvider = DefaultShareEventLogger_Factory.create(provideConnieUserTrackerProvider));
        // The inline assignment keeps the EmojiPickerResultHandler provider in a field while
        // passing it on. It is wrapped in DoubleCheck, so the result stream binding and any other
        // user of the field share one handler per account, even though the stream binding itself
        // is not wrapped.
        this.provideEmojiPickerResultStreamProvider = SiteEmojiModule_ProvideEmojiPickerResultStreamProviderFactory.create(siteEmojiModuleParam, emojiPickerResultHandlerProvider = DoubleCheck.provider(EmojiPickerResultHandler_Factory.create()));
        // Wrapped in DoubleCheck, so one UI event logger per account is built on the parent's user
        // tracker.
        this.provideUiEventLoggerProvider = DoubleCheck.provider(BaseAuthenticatedModule_ProvideUiEventLoggerFactory.create(baseAuthenticatedModuleParam, provideConnieUserTrackerProvider));
        // The page body table client is wrapped in DoubleCheck and built from the
        // application-level database plus this account. Each account component therefore holds
        // exactly one client.
        this.provideTableProvider = AccountModule_ProvideTableProviderFactory.create(accountModuleParam, provideDbPageBodyTableClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbPageBodyTableClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider)));
        // The account predicate depends only on this component's account and is wrapped in
        // DoubleCheck, so it is created once per account.
        this.provideAccountPredicateProvider = DoubleCheck.provider(MediaModule_ProvideAccountPredicateFactory.create(mediaModuleParam, connieAccountProvider));
        // The inline assignment stores the unscoped DefaultMediaSessionClient provider and passes
        // it to the module binding. That binding is what the media session provider below
        // consumes.
        this.provideApolloMediaSessionClientProvider = ApolloClientModule_ProvideApolloMediaSessionClientFactory.create(apolloClientModuleParam, defaultMediaSessionClientProvider = DefaultMediaSessionClient_Factory.create(provideApolloClientProvider));
        // The upload token cache and the download content cache (next line) are built over the
        // same media session store provider.
        this.provideUploadTokenMediaSessionCacheProvider = MediaModule_ProvideUploadTokenMediaSessionCacheFactory.create(mediaModuleParam, defaultContentMediaSessionCacheProvider = DefaultContentMediaSessionCache_Factory.create(provideMediaSessionStoreProvider));
        this.provideDownloadContentMediaSessionCacheProvider = MediaModule_ProvideDownloadContentMediaSessionCacheFactory.create(mediaModuleParam, downloadContentMediaSessionCacheProvider = DownloadContentMediaSessionCache_Factory.create(provideMediaSessionStoreProvider));
        // Must stay after the three lines above. The factory keeps the provider references it is
        // handed at this moment, so a field that is still null here would stay null inside it. The
        // result is wrapped in DoubleCheck, so every caller in this account shares one media
        // session provider, built on the first get.
        this.provideMediaSessionProvider = DoubleCheck.provider(DraftsModule_ProvideMediaSessionProviderFactory.create(draftsModuleParam, defaultMediaSessionProvider = DefaultMediaSessionProvider_Factory.create(provideApolloMediaSessionClientProvider, provideUploadTokenMediaSessionCacheProvider, provideDownloadContentMediaSessionCacheProvider)));
        // Wrapped in DoubleCheck. The profile loader reads the profile provider and the message
        // delegate from the parent component.
        this.provideProfileLoaderProvider = DoubleCheck.provider(AccountModule_ProvideProfileLoaderFactory.create(accountModuleParam, profileProvider, confluenceComponentImpl.provideMessageDelegateProvider));
        // The quick reaction provider has no dependencies and is wrapped in DoubleCheck, so it is
        // created once per account.
        this.provideQuickReactionProvider = DoubleCheck.provider(ReactionsAccountModule_ProvideQuickReactionProviderFactory.create(reactionsAccountModuleParam, ConnieQuickReactionsProvider_Factory.create()));
        this.provideMiniEditorCapabilitiesProvider = DoubleCheck.provider(MediaModule_ProvideMiniEditorCapabilitiesFactory.create(mediaModuleParam));
        // Wrapped in DoubleCheck. It is built from the site and the authenticated OkHttp client,
        // so it is created once per account.
        this.provideCloudConfigProvider2 = DoubleCheck.provider(AccountModule_ProvideCloudConfigFactory.create(accountModuleParam, provideSiteProvider, provideAuthenticatedOkHttpClientProvider));
        this.provideSiteEmojiLoaderProvider = DoubleCheck.provider(AccountModule_ProvideSiteEmojiLoaderFactory.create(accountModuleParam, defaultSiteEmojiLoaderProvider = DefaultSiteEmojiLoader_Factory.create(provideEmojiRepositoryProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiRepositoryFactory.create(siteEmojiModuleParam, provideFabricCloudConfigProvider = DoubleCheck.provider(SiteEmojiModule_ProvideFabricCloudConfigFactory.create(siteEmojiModuleParam, provideAuthenticatedOkHttpClientProvider, provideSiteProvider)))), coroutineScopeProvider, confluenceComponentImpl.ioDispatcherProvider, migrateComponent.provideContextProvider)));
        // The review prefs binding is not scoped; each get builds new prefs over the shared
        // preference store and the application.
        this.provideInAppReviewPrefsProvider = InAppReviewModule_ProvideInAppReviewPrefsFactory.create(inAppReviewModuleParam, defaultInAppReviewPrefsProvider = DefaultInAppReviewPrefs_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider, migrateComponent.applicationProvider));
        // Not scoped: each get asks the module for a review manager built from the application.
        this.provideReviewManagerProvider = InAppReviewModule_ProvideReviewManagerFactory.create(inAppReviewModuleParam, migrateComponent.applicationProvider);
        // Wrapped in DoubleCheck, so one review provider per account is shared. It uses
        // coroutineScopeProvider2, a separate CoroutineScope binding from the one the emoji loader
        // and the space updaters receive.
        this.provideInAppReviewProvider = DoubleCheck.provider(InAppReviewModule_ProvideInAppReviewProviderFactory.create(inAppReviewModuleParam, defaultInAppReviewProvider = DefaultInAppReviewProvider_Factory.create(provideInAppReviewPrefsProvider, coroutineScopeProvider2, provideConnieUserTrackerProvider, provideReviewManagerProvider)));
        // The key generator feeds the space create updater. Both are unscoped, so every updater
        // gets a new generator.
        this.provideUpdaterProvider = SpaceCreateModule_ProvideUpdaterFactory.create(spaceCreateModuleParam, defaultSpaceCreateUpdaterProvider = DefaultSpaceCreateUpdater_Factory.create(provideKeyGeneratorProvider = SpaceCreateModule_ProvideKeyGeneratorFactory.create(spaceCreateModuleParam, DefaultSpaceKeyGenerator_Factory.create())));
        // The space API is wrapped in DoubleCheck over the Retrofit binding and created once. The
        // REST space create provider around it is rebuilt on each get.
        this.provideSpaceCreateProvider = SpaceCreateModule_ProvideSpaceCreateProviderFactory.create(spaceCreateModuleParam, restSpaceCreateProvider = RestSpaceCreateProvider_Factory.create(provideSpaceApiProvider = DoubleCheck.provider(SpaceCreateModule_ProvideSpaceApiFactory.create(spaceCreateModuleParam, provideRetrofitProvider))));
        this.provideValidatorProvider = SpaceCreateModule_ProvideValidatorFactory.create(spaceCreateModuleParam, DefaultSpaceRequestValidator_Factory.create());
        // Wrapped in DoubleCheck and tied to this account and the application database. The local
        // space updater below reads it.
        this.provideDbTreeSpaceStoreProvider = DoubleCheck.provider(SpacesModule_ProvideDbTreeSpaceStoreFactory.create(spacesModuleParam, migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider, connieAccountProvider));
        // The entity inserter works against the authenticated Room database with the space entity
        // and page title update DAOs.
        this.provideSpaceEntityInserterProvider = SpaceCreateModule_ProvideSpaceEntityInserterFactory.create(spaceCreateModuleParam, roomSpaceEntityInserterProvider = RoomSpaceEntityInserter_Factory.create(upserterCacheUpdaterProvider));
        this.defaultSpaceCreateApolloClientProvider = DefaultSpaceCreateApolloClient_Factory.create(provideApolloClientProvider);
        this.provideSpaceCreateClientProvider = SpaceCreateModule_ProvideSpaceCreateClientFactory.create(spaceCreateModuleParam, defaultSpaceCreateApolloClientProvider);
        // Needs the tree space store, the entity inserter and the create client assigned above. It
        // runs on coroutineScopeProvider.
        this.defaultSpaceLocalUpdaterProvider = DefaultSpaceLocalUpdater_Factory.create(provideDbTreeSpaceStoreProvider, provideSpaceEntityInserterProvider, provideSpaceCreateClientProvider, spaceEntityDaoProvider, coroutineScopeProvider);
        this.provideTreeUpdaterProvider = SpaceCreateModule_ProvideTreeUpdaterFactory.create(spaceCreateModuleParam, defaultSpaceLocalUpdaterProvider);
        // The legacy space cache updater uses the parent's IO dispatcher.
        this.defaultLegacySpaceCacheUpdaterProvider = DefaultLegacySpaceCacheUpdater_Factory.create(provideDbTreePageStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
        this.provideLegacySpaceCacheUpdaterProvider = PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory.create(pageTreeModuleParam, defaultLegacySpaceCacheUpdaterProvider);
        // Needs the create provider, validator, tree updater and legacy cache updater, so it must
        // follow all of them. Errors go to the parent's Mobius error handler.
        this.createSpaceEffectHandlerProvider = CreateSpaceEffectHandler_Factory.create(provideSpaceCreateProvider, provideValidatorProvider, provideTreeUpdaterProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, provideLegacySpaceCacheUpdaterProvider);
        this.createSpaceEffectHandlerProvider2 = SpaceCreateModule_CreateSpaceEffectHandlerFactory.create(spaceCreateModuleParam, createSpaceEffectHandlerProvider);
        // Maps an exact effect class to its handler. Only SpaceCreateEffect.CreateSpace has an
        // entry, so the space create loop has no handler for any other effect type. The builder
        // argument is the entry count, and adding a handler means raising it. MapFactory obtains
        // each value from its provider when the map is requested.
        this.mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider = MapFactory.<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>builder(1).put(SpaceCreateEffect.CreateSpace.class, createSpaceEffectHandlerProvider2).build();
        // The loop receives the updater, the effect handler map and the user tracker. A new loop
        // is built per get because the binding is not scoped.
        this.provideSpaceCreateLoopProvider = SpaceCreateModule_ProvideSpaceCreateLoopFactory.create(spaceCreateModuleParam, provideUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndSpaceCreateEventProvider, provideConnieUserTrackerProvider);
        // Not scoped, so the space create fragment and the notification settings fragment each
        // receive their own AppBarConfiguration instance.
        this.appBarConfigurationProvider = HomeNavigationModule_AppBarConfigurationFactory.create(homeNavigationModuleParam);
        this.spaceCreateFragmentProvider = SpaceCreateFragment_Factory.create(provideSpaceCreateLoopProvider, appBarConfigurationProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.spaceCreateFragmentProvider2 = SpaceCreateModule_SpaceCreateFragmentFactory.create(spaceCreateModuleParam, spaceCreateFragmentProvider);
        this.provideNotificationFilterStateSetterProvider = NotificationsModule_ProvideNotificationFilterStateSetterFactory.create(notificationsModuleParam, provideNotificationFilterStateProvider);
        // The dialog fragment reads filter state through the accessor and writes it through the
        // setter built on the previous line.
        this.notificationFilterDialogFragmentProvider = NotificationFilterDialogFragment_Factory.create(provideNotificationFilterStateAccessorProvider, provideNotificationFilterStateSetterProvider, provideNotificationAnalyticsDelegateProvider);
        this.provideFilterDialogFragmentProvider = NotificationsModule_ProvideFilterDialogFragmentFactory.create(notificationsModuleParam, notificationFilterDialogFragmentProvider);
        this.defaultNotificationSettingsEventLoggerProvider = DefaultNotificationSettingsEventLogger_Factory.create(provideConnieUserTrackerProvider);
        this.providePushNotificationSettingsEventLoggerProvider = NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory.create(notificationSettingsModuleParam, defaultNotificationSettingsEventLoggerProvider);
        this.defaultDeviceNotificationSettingProvider = DefaultDeviceNotificationSettingProvider_Factory.create(coroutineScopeProvider);
        // Wrapped in DoubleCheck so the presenter and the device setting lifecycle observer below
        // receive the same device notification settings provider. Without the wrapper, each of
        // them would get its own instance.
        this.providesDeviceNotificationSettingsProvider = DoubleCheck.provider(NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory.create(notificationSettingsModuleParam, defaultDeviceNotificationSettingProvider));
        // Combines account-level bindings with the application's IO, main and computation
        // schedulers and with the parent's error and subscription handling.
        this.notificationSettingsPresenterProvider = NotificationSettingsPresenter_Factory.create(provideConnieUserTrackerProvider, provideNotificationSettingsProvider, provideSettingsProvider, providePushNotificationSettingsEventLoggerProvider, providesDeviceNotificationSettingsProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider);
        this.defaultDeviceSettingLifeCycleObserverProvider = DefaultDeviceSettingLifeCycleObserver_Factory.create(migrateComponent.applicationProvider, providesDeviceNotificationSettingsProvider);
        this.providesDeviceNotificationLifeCycleObserverProvider = NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory.create(notificationSettingsModuleParam, defaultDeviceSettingLifeCycleObserverProvider);
        // The parent's message delegate binding fills both the second and the fifth constructor
        // argument. Argument positions must follow the fragment constructor.
        this.notificationSettingsFragmentProvider = NotificationSettingsFragment_Factory.create(notificationSettingsPresenterProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider, providesDeviceNotificationLifeCycleObserverProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.provideNotificationSettingsFragmentProvider = NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory.create(notificationSettingsModuleParam, notificationSettingsFragmentProvider);
        // Wrapped in DoubleCheck. Every OnBoardingNavigationController created below is unscoped,
        // yet they all share this one completion status updater.
        this.provideOnBoardingCompletionStatusUpdaterProvider = DoubleCheck.provider(OnboardingInternalModule_ProvideOnBoardingCompletionStatusUpdaterFactory.create(onboardingInternalModuleParam, defaultOnBoardingOnDeviceStatusProvider));
        // Not scoped, so the suggested spaces, loading and value prop fragments each get their own
        // controller over the shared completion status updater.
        this.onBoardingNavigationControllerProvider = OnBoardingNavigationController_Factory.create(provideOnBoardingCompletionStatusUpdaterProvider);
        this.provideSuggestedSpacesUpdaterProvider = OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory.create(onboardingInternalModuleParam, DefaultSuggestedSpacesUpdater_Factory.create());
        this.apolloSuggestedSpacesMixedFlavorsClientProvider = ApolloSuggestedSpacesMixedFlavorsClient_Factory.create(provideApolloClientProvider);
        this.provideSuggestedSpacesMultipleFlavorsClientProvider = OnboardingModule_ProvideSuggestedSpacesMultipleFlavorsClientFactory.create(onboardingModuleParam, apolloSuggestedSpacesMixedFlavorsClientProvider);
        // The description maker map and the random maker (next line) are wrapped in DoubleCheck,
        // so every description chooser built from them reuses the same map and random source.
        this.descriptionMakersProvider = DoubleCheck.provider(OnboardingInternalModule_DescriptionMakersFactory.create(onboardingInternalModuleParam));
        this.randomMakerProvider = DoubleCheck.provider(OnboardingModule_RandomMakerFactory.create(onboardingModuleParam));
        // The chooser itself is unscoped; each get combines the shared description makers and
        // random maker.
        this.randomDescriptionChooserProvider = RandomDescriptionChooser_Factory.create(descriptionMakersProvider, randomMakerProvider);
        this.provideRandomDescriptionChooserFactoryProvider = OnboardingInternalModule_ProvideRandomDescriptionChooserFactoryFactory.create(onboardingInternalModuleParam, randomDescriptionChooserProvider);
        // Mixes client results with the current site and the chooser factory.
        this.suggestedSpacesMixedFlavorsProvider = SuggestedSpacesMixedFlavorsProvider_Factory.create(provideSuggestedSpacesMultipleFlavorsClientProvider, provideSiteProvider, provideRandomDescriptionChooserFactoryProvider);
        this.defaultSuggestedSpacesProvider = DefaultSuggestedSpacesProvider_Factory.create(suggestedSpacesMixedFlavorsProvider);
        this.provideSuggestedSpacesProvider = OnboardingInternalModule_ProvideSuggestedSpacesProviderFactory.create(onboardingInternalModuleParam, defaultSuggestedSpacesProvider);
        // Errors from loading suggested spaces go to the parent's Mobius error handler.
        this.loadSuggestedSpacesEffectHandlerProvider = LoadSuggestedSpacesEffectHandler_Factory.create(provideSuggestedSpacesProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
        this.provideLoadSuggestedSpacesEffectHandlerProvider = OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory.create(onboardingInternalModuleParam, loadSuggestedSpacesEffectHandlerProvider);
        this.defaultFavAndWatchSpaceProvider = DefaultFavAndWatchSpaceProvider_Factory.create(provideRestSpaceClientProvider);
        this.provideFavAndWatchProvider = OnboardingInternalModule_ProvideFavAndWatchProviderFactory.create(onboardingInternalModuleParam, defaultFavAndWatchSpaceProvider);
        // Errors from favouriting and watching spaces go to the same Mobius error handler.
        this.favAndWatchSpaceEffectHandlerProvider = FavAndWatchSpaceEffectHandler_Factory.create(provideFavAndWatchProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
        this.provideFavAndWatchSpacesEffectHandlerProvider = OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory.create(onboardingInternalModuleParam, favAndWatchSpaceEffectHandlerProvider);
        // Two entries, one per suggested spaces effect, so the builder size is 2. Lookups are by
        // exact class, so a new effect subtype needs its own put here or it has no handler.
        this.mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider = MapFactory.<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>builder(2).put(SuggestedSpacesEffect.LoadSuggestedSpaces.class, provideLoadSuggestedSpacesEffectHandlerProvider).put(SuggestedSpacesEffect.FavAndWatchSpace.class, provideFavAndWatchSpacesEffectHandlerProvider).build();
        this.provideSuggestedSpacesLoopBuilderProvider = OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory.create(onboardingInternalModuleParam, provideSuggestedSpacesUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndSuggestedSpacesEventProvider, provideConnieUserTrackerProvider);
        this.suggestedSpacesFragmentProvider = SuggestedSpacesFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, onBoardingNavigationControllerProvider, provideSuggestedSpacesLoopBuilderProvider);
        this.provideSuggestedSpacesFragmentProvider = OnboardingInternalModule_ProvideSuggestedSpacesFragmentFactory.create(onboardingInternalModuleParam, suggestedSpacesFragmentProvider);
        this.apolloSpacesCountClientProvider = ApolloSpacesCountClient_Factory.create(provideApolloClientProvider);
        this.provideSpacesCountClientProvider = OnboardingModule_ProvideSpacesCountClientFactory.create(onboardingModuleParam, apolloSpacesCountClientProvider);
        // The user type is derived from the spaces count client built just above.
        this.defaultUserTypeProvider = DefaultUserTypeProvider_Factory.create(provideSpacesCountClientProvider);
        this.provideOnBoardingUserTypeProvider = OnboardingInternalModule_ProvideOnBoardingUserTypeProviderFactory.create(onboardingInternalModuleParam, defaultUserTypeProvider);
        // The loading fragment needs the user type provider, the navigation controller, the error
        // handler and the user tracker.
        this.onBoardingLoadingFragmentProvider = OnBoardingLoadingFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, provideOnBoardingUserTypeProvider, onBoardingNavigationControllerProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, provideConnieUserTrackerProvider);
        this.provideOnBoardingFragmentProvider = OnboardingInternalModule_ProvideOnBoardingFragmentFactory.create(onboardingInternalModuleParam, onBoardingLoadingFragmentProvider);
        this.welcomeFragmentProvider = WelcomeFragment_Factory.create(provideConnieUserTrackerProvider);
        this.provideWelcomeFragmentProvider = OnboardingInternalModule_ProvideWelcomeFragmentFactory.create(onboardingInternalModuleParam, welcomeFragmentProvider);
        this.provideUpdaterProvider2 = ValuePropInternalModule_ProvideUpdaterFactory.create(valuePropInternalModuleParam, DefaultValuePropUpdater_Factory.create());
        // The value prop handler map comes straight from the module rather than from a MapFactory,
        // so its entries are defined there.
        this.effectHandlersProvider = ValuePropInternalModule_EffectHandlersFactory.create(valuePropInternalModuleParam);
        // Built like the space create loop: updater, handler map and user tracker.
        this.provideValuePropLoopProvider = ValuePropInternalModule_ProvideValuePropLoopFactory.create(valuePropInternalModuleParam, provideUpdaterProvider2, effectHandlersProvider, provideConnieUserTrackerProvider);
        this.valuePropFragmentProvider = ValuePropFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, onBoardingNavigationControllerProvider, provideValuePropLoopProvider);
        this.valuePropFragmentProvider2 = ValuePropInternalModule_ValuePropFragmentFactory.create(valuePropInternalModuleParam, valuePropFragmentProvider);
      }

      private Provider<AttributionsFragment> attributionsFragmentProvider;

      /**
       * Fragment-typed form of the provider above, produced by SettingsModule from the concrete
       * one. The other "2" fields pair up with their concrete provider the same way.
       */
      private Provider<Fragment> attributionsFragmentProvider2;

      private Provider<ChangeThemePrefsEffectHandler> changeThemePrefsEffectHandlerProvider;

      /**
       * The Fragment providers declared in this layer become the account-level entries of the
       * fragment map built in the home layer.
       */
      private Provider<Fragment> aboutFragmentProvider2;

      private Provider<DefaultConnieSiteSwitcher> defaultConnieSiteSwitcherProvider;

      private Provider<DefaultEditPageProvider> defaultEditPageProvider;

      private Provider<DefaultDeviceLanguageFlowProvider> defaultDeviceLanguageFlowProvider;

      private Provider<DefaultRestrictionsUpdater> defaultRestrictionsUpdaterProvider;

      private Provider<DefaultApolloEditPageClient> defaultApolloEditPageClientProvider;

      private Provider<DefaultPageRestrictionsClient> defaultPageRestrictionsClientProvider;

      private Provider<AboutFragment> aboutFragmentProvider;

      private Provider<DefaultDraftPublishProvider> defaultDraftPublishProvider;

      private Provider<DefaultPageRestrictionsProvider> defaultPageRestrictionsProvider;

      /**
       * Wires the account-level providers. Each create only records the providers it is given, and
       * instances are built later on get(). Every field passed in must already be assigned,
       * because create keeps the reference it receives. Moving a line above the assignment it
       * reads would hand that factory null.
       */
      private void initialize4(AccountModule accountModuleParam,
          SiteModule siteModuleParam, RestModule restModuleParam,
          DbClientsModule dbClientsModuleParam, BaseAuthenticatedModule baseAuthenticatedModuleParam,
          MediaModule mediaModuleParam, SearchModule searchModuleParam, SpacesModule spacesModuleParam,
          SpaceCreateModule spaceCreateModuleParam,
          NotificationsModule notificationsModuleParam,
          NotificationCommentsModule notificationCommentsModuleParam,
          NotificationSettingsModule notificationSettingsModuleParam,
          DraftsModule draftsModuleParam, LegacySavesModule legacySavesModuleParam,
          PageTreeModule pageTreeModuleParam, DeletePageModule deletePageModuleParam,
          MobilekitUserServices mobilekitUserServices, MobilekitSiteServices mobilekitSiteServices,
          AuthenticatedRoomModule authenticatedRoomModuleParam,
          AuthenticatedRoomInternalModule authenticatedRoomInternalModuleParam,
          PageMetadataModule pageMetadataModuleParam, ApolloModule apolloModuleParam,
          ApolloClientModule apolloClientModuleParam, UserContextModule userContextModuleParam,
          HomeAccountModule homeAccountModuleParam, HomeNavigationModule homeNavigationModuleParam,
          OnboardingInternalModule onboardingInternalModuleParam,
          ValuePropInternalModule valuePropInternalModuleParam,
          OnboardingModule onboardingModuleParam,
          AuthenticatedPushNotificationModule authenticatedPushNotificationModuleParam,
          AtlassianShareModule atlassianShareModuleParam, SettingsModule settingsModuleParam,
          ThemeModule themeModuleParam, RestrictionsModule restrictionsModuleParam,
          LanguageModule languageModuleParam, PageAccountModule pageAccountModuleParam,
          AuthenticatedDeeplinkModule authenticatedDeeplinkModuleParam,
          InAppReviewModule inAppReviewModuleParam,
          AuthenticatedDataModule authenticatedDataModuleParam,
          SubscriptionClientModule subscriptionClientModuleParam, SiteEmojiModule siteEmojiModuleParam,
          ReactionsAccountModule reactionsAccountModuleParam,
          ConnieAccount connieAccountParam) {
        // The site switcher combines the app-wide auth API with this account's signed-in account
        // and site.
        this.defaultConnieSiteSwitcherProvider = DefaultConnieSiteSwitcher_Factory.create(confluenceComponentImpl.authApiProvider, signedInAccountProvider, provideSiteProvider);
        this.provideConnieSiteSwitcherProvider = SettingsModule_ProvideConnieSiteSwitcherFactory.create(settingsModuleParam, defaultConnieSiteSwitcherProvider);
        // The updater has no dependencies, so the module wraps a fresh dependency-free factory.
        this.provideUpdaterProvider3 = SettingsModule_ProvideUpdaterFactory.create(settingsModuleParam, DefaultSettingsUpdater_Factory.create());
        // Must come before the initial-state handler, which takes this provider as an argument.
        this.localAuthHandlerProvider = LocalAuthHandler_Factory.create(confluenceComponentImpl.localAuthApiProvider, confluenceComponentImpl.localAuthPrefsProvider, confluenceComponentImpl.devicePolicyApiProvider);
        this.provideAppVersionProvider = SettingsModule_ProvideAppVersionFactory.create(settingsModuleParam, confluenceComponentImpl.configurationProvider);
        // Whether dev tools are enabled is derived from the site configuration, not from a global
        // flag.
        this.provideEnableDevToolsProvider = SettingsModule_ProvideEnableDevToolsFactory.create(settingsModuleParam, provideSiteConfigProvider);
        // Initial state gathers account, site, feedback, fabric, app prefs, notifications, local
        // auth, language, app version and dev-tools values. Each of those providers must be
        // assigned before this line.
        this.loadInitialStateEffectHandlerProvider = LoadInitialStateEffectHandler_Factory.create(confluenceComponentImpl.mobiusErrorHandlerProvider, signedInAccountProvider, authSiteProvider, confluenceComponentImpl.provideFeedbackModuleDelegateProvider, provideFabricPrefsProvider, confluenceComponentImpl.provideAppPrefsProvider, provideNotificationSettingsProvider, localAuthHandlerProvider, confluenceComponentImpl.provideActiveSupportedLangProvider, providesDeviceNotificationSettingsProvider, provideAppVersionProvider, provideEnableDevToolsProvider);
        // Rebinds the concrete handler under the effect-handler type that the settings effect map
        // is keyed against.
        this.loadInitialStateEffectHandlerProvider2 = SettingsModule_LoadInitialStateEffectHandlerFactory.create(settingsModuleParam, loadInitialStateEffectHandlerProvider);
        this.loadProfileAndSiteImageEffectHandlerProvider = LoadProfileAndSiteImageEffectHandler_Factory.create(migrateComponent.provideContextProvider, confluenceComponentImpl.imageLoaderProvider);
        this.loadProfileAndSiteImageEffectHandlerProvider2 = SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory.create(settingsModuleParam, loadProfileAndSiteImageEffectHandlerProvider);
        // Logout pairs the logout use case with the apdex tracker.
        this.logoutEffectHandlerProvider = LogoutEffectHandler_Factory.create(logoutUseCaseProvider, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider);
        this.performLogoutEffectHandlerProvider = SettingsModule_PerformLogoutEffectHandlerFactory.create(settingsModuleParam, logoutEffectHandlerProvider);
        this.showFeedbackScreenEffectHandlerProvider = ShowFeedbackScreenEffectHandler_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        this.showFeedbackScreenEffectHandlerProvider2 = SettingsModule_ShowFeedbackScreenEffectHandlerFactory.create(settingsModuleParam, showFeedbackScreenEffectHandlerProvider);
        this.updateFabricRendererPreferenceEffectHandlerProvider = UpdateFabricRendererPreferenceEffectHandler_Factory.create(provideFabricPrefsProvider);
        this.updateFabricRendererPreferenceEffectHandlerProvider2 = SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory.create(settingsModuleParam, updateFabricRendererPreferenceEffectHandlerProvider);
        this.updateShakeToFeedbackPreferenceEffectHandlerProvider = UpdateShakeToFeedbackPreferenceEffectHandler_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        this.updateShakeToFeedbackPreferenceEffectHandlerProvider2 = SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory.create(settingsModuleParam, updateShakeToFeedbackPreferenceEffectHandlerProvider);
        this.intentHomeRefresherProvider = IntentHomeRefresher_Factory.create(migrateComponent.provideContextProvider);
        this.provideIntentHomeRefresherProvider = HomeAccountModule_ProvideIntentHomeRefresherFactory.create(homeAccountModuleParam, intentHomeRefresherProvider);
        // Switching site needs the home refresher, so the refresher wiring above must stay before
        // this line.
        this.switchSiteEffectHandlerProvider = SwitchSiteEffectHandler_Factory.create(confluenceComponentImpl.loginStateManagerProvider, provideSiteProvider, provideIntentHomeRefresherProvider);
        this.switchSiteEffectHandlerProvider2 = SettingsModule_SwitchSiteEffectHandlerFactory.create(settingsModuleParam, switchSiteEffectHandlerProvider);
        this.updateLocalAuthEffectHandlerProvider = UpdateLocalAuthEffectHandler_Factory.create(confluenceComponentImpl.appLockProvider, confluenceComponentImpl.localAuthPrefsProvider);
        this.updateLocalAuthPrefEffectHandlerProvider = SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory.create(settingsModuleParam, updateLocalAuthEffectHandlerProvider);
        // Routes each settings effect class to its handler, one entry per effect type. The count
        // given to the builder matches the eight puts that follow, so keep them in step when
        // adding or removing a handler. An effect class with no entry has no handler in this map.
        MapFactory.Builder builder = MapFactory.builder(8);
        builder.put(SettingsEffect.LoadInitialState.class, loadInitialStateEffectHandlerProvider2);
        builder.put(SettingsEffect.LoadProfileAndSiteImage.class, loadProfileAndSiteImageEffectHandlerProvider2);
        // The logout provider goes straight in, since the module already exposes it as a handler.
        builder.put(SettingsEffect.PerformLogout.class, performLogoutEffectHandlerProvider);
        builder.put(SettingsEffect.ShowFeedbackScreen.class, showFeedbackScreenEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateFabricRendererPreference.class, updateFabricRendererPreferenceEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateShakeToFeedbackPreference.class, updateShakeToFeedbackPreferenceEffectHandlerProvider2);
        builder.put(SettingsEffect.SwitchSite.class, switchSiteEffectHandlerProvider2);
        builder.put(SettingsEffect.UpdateLocalAuthPreference.class, updateLocalAuthPrefEffectHandlerProvider);
        // Assign the map before building the settings loop, which takes it as an argument.
        this.mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider = builder.build();
        this.feedbackSettingsEventSourceProvider = FeedbackSettingsEventSource_Factory.create(confluenceComponentImpl.provideFeedbackModuleDelegateProvider);
        // Notification settings events run on the IO scheduler from the outermost component.
        this.notificationSettingsEventSourceProvider = NotificationSettingsEventSource_Factory.create(notificationGroupChangeTrackerProvider, migrateComponent.provideIoSchedulerProvider);
        this.themeSettingsEventSourceProvider = ThemeSettingsEventSource_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        this.defaultDeviceLanguageFlowProvider = DefaultDeviceLanguageFlowProvider_Factory.create(migrateComponent.provideContextProvider);
        // Language flow provider shared by both language event sources. Settings and the language
        // screen observe the same device language source.
        this.provideLanguageFlowProvider = LanguageModule_ProvideLanguageFlowProviderFactory.create(languageModuleParam, defaultDeviceLanguageFlowProvider);
        this.languageChangedEventSourceProvider = LanguageChangedEventSource_Factory.create(provideLanguageFlowProvider, confluenceComponentImpl.provideActiveSupportedLangProvider);
        // The settings loop joins the updater, the effect map and four event sources (feedback,
        // notification, theme, language) with trackers. Every one must be assigned above this
        // line.
        this.provideSettingsLoopProvider = SettingsModule_ProvideSettingsLoopFactory.create(settingsModuleParam, provideUpdaterProvider3, mapOfClassOfAndEffectHandlerOfAndSettingsEventProvider, provideConnieUserTrackerProvider, feedbackSettingsEventSourceProvider, notificationSettingsEventSourceProvider, themeSettingsEventSourceProvider, languageChangedEventSourceProvider, providesDeviceNotificationSettingsProvider, confluenceComponentImpl.experienceTrackerProvider);
        // The settings fragment depends on the loop provider, so it comes after the loop.
        this.settingsFragmentProvider = SettingsFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider, confluenceComponentImpl.appSwitcherProvider, provideConnieSiteSwitcherProvider, confluenceComponentImpl.localAuthApiProvider, providesDeviceNotificationLifeCycleObserverProvider, provideSettingsLoopProvider);
        this.settingsFragmentProvider2 = SettingsModule_SettingsFragmentFactory.create(settingsModuleParam, settingsFragmentProvider);
        // About, attributions, language and theme screens all share the same app bar configuration
        // provider.
        this.aboutFragmentProvider = AboutFragment_Factory.create(appBarConfigurationProvider);
        this.aboutFragmentProvider2 = SettingsModule_AboutFragmentFactory.create(settingsModuleParam, aboutFragmentProvider);
        this.attributionsFragmentProvider = AttributionsFragment_Factory.create(appBarConfigurationProvider);
        this.attributionsFragmentProvider2 = SettingsModule_AttributionsFragmentFactory.create(settingsModuleParam, attributionsFragmentProvider);
        // The dev-tools screen reads both app-level and site-level feature flag clients, along
        // with global and site config.
        this.devToolFragmentProvider = DevToolFragment_Factory.create(appBarConfigurationProvider, confluenceComponentImpl.devicePolicyApiProvider, confluenceComponentImpl.provideGlobalConfigProvider, confluenceComponentImpl.fx3ConfigsProvider, provideSiteConfigProvider, siteFx3ConfigsProvider, provideSiteProvider);
        this.devToolFragmentProvider2 = SettingsModule_DevToolFragmentFactory.create(settingsModuleParam, devToolFragmentProvider);
        // Theme updater built with no dependencies, like the settings updater.
        this.provideThemeUpdaterProvider = ThemeModule_ProvideThemeUpdaterFactory.create(themeModuleParam, DefaultThemeUpdater_Factory.create());
        this.loadThemeFromPrefsEffectHandlerProvider = LoadThemeFromPrefsEffectHandler_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        this.provideLoadThemeFromPrefsEffectHandlerProvider = ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory.create(themeModuleParam, loadThemeFromPrefsEffectHandlerProvider);
        this.changeThemePrefsEffectHandlerProvider = ChangeThemePrefsEffectHandler_Factory.create(confluenceComponentImpl.provideAppPrefsProvider);
        this.provideChangeThemePrefsEffectHandlerProvider = ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory.create(themeModuleParam, changeThemePrefsEffectHandlerProvider);
        // Theme effect routing. Size 2 matches the two puts below.
        MapFactory.Builder builder2 = MapFactory.builder(2);
        builder2.put(ThemeEffect.LoadThemeFromPrefs.class, provideLoadThemeFromPrefsEffectHandlerProvider);
        builder2.put(ThemeEffect.ChangeThemePrefs.class, provideChangeThemePrefsEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndThemeEventProvider = builder2.build();
        // The theme loop takes the updater, the theme effect map and the user tracker. All three
        // must be assigned first.
        this.provideThemeLoopBuilderProvider = ThemeModule_ProvideThemeLoopBuilderFactory.create(themeModuleParam, provideThemeUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndThemeEventProvider, provideConnieUserTrackerProvider);
        this.themeFragmentProvider = ThemeFragment_Factory.create(provideThemeLoopBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider);
        this.provideThemeFragmentProvider = ThemeModule_ProvideThemeFragmentFactory.create(themeModuleParam, themeFragmentProvider);
        // The restrictions updater and the save handler both read the same collab-edit
        // immediate-restrictions provider, so the two stay consistent.
        this.defaultRestrictionsUpdaterProvider = DefaultRestrictionsUpdater_Factory.create(signedInAccountProvider);
        this.provideRestrictionsUpdaterProvider = RestrictionsModule_ProvideRestrictionsUpdaterFactory.create(restrictionsModuleParam, defaultRestrictionsUpdaterProvider);
        // The user context store is tied to the application-scoped disposable, and the
        // load-restrictions handler reads it.
        this.provideUserContextStoreProvider = UserContextModule_ProvideUserContextStoreFactory.create(userContextModuleParam, provideUserContextProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider);
        // Loading and saving restrictions both use the same draft provider.
        this.loadRestrictionsEffectHandlerProvider = LoadRestrictionsEffectHandler_Factory.create(provideDraftProvider, provideUserContextStoreProvider);
        this.provideLoadRestrictionsEffectHandlerProvider = RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory.create(restrictionsModuleParam, loadRestrictionsEffectHandlerProvider);
        // The restrictions client runs on the Apollo client, with a dependency-free input factory.
        this.defaultPageRestrictionsClientProvider = DefaultPageRestrictionsClient_Factory.create(provideApolloClientProvider, PageRestrictionsInputFactory_Factory.create());
        this.providePageRestrictionsClientProvider = RestrictionsModule_ProvidePageRestrictionsClientFactory.create(restrictionsModuleParam, defaultPageRestrictionsClientProvider);
        // The restrictions provider combines the network client with page metadata.
        this.defaultPageRestrictionsProvider = DefaultPageRestrictionsProvider_Factory.create(providePageRestrictionsClientProvider, providePageMetadataProvider, upserterCacheUpdaterProvider);
        this.providePageRestrictionsProvider = RestrictionsModule_ProvidePageRestrictionsProviderFactory.create(restrictionsModuleParam, defaultPageRestrictionsProvider);
        // Saving restrictions needs the page restrictions provider, so that chain must be wired
        // first.
        this.saveRestrictionsEffectHandlerProvider = SaveRestrictionsEffectHandler_Factory.create(provideDraftProvider, providePageRestrictionsProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
        this.provideSaveRestrictionsEffectHandlerProvider = RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory.create(restrictionsModuleParam, saveRestrictionsEffectHandlerProvider);
        // Restrictions effect routing. Size 2 matches the load and save entries.
        MapFactory.Builder builder3 = MapFactory.builder(2);
        builder3.put(RestrictionsEffect.LoadRestriction.class, provideLoadRestrictionsEffectHandlerProvider);
        builder3.put(RestrictionsEffect.SaveRestriction.class, provideSaveRestrictionsEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider = builder3.build();
        this.provideRestrictionsLoopProvider = RestrictionsModule_ProvideRestrictionsLoopFactory.create(restrictionsModuleParam, provideRestrictionsUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndRestrictionsEventProvider, provideConnieUserTrackerProvider);
        this.restrictionsFragmentProvider = RestrictionsFragment_Factory.create(provideRestrictionsLoopProvider, confluenceComponentImpl.provideMessageDelegateProvider);
        this.provideRestrictionsFragmentProvider = RestrictionsModule_ProvideRestrictionsFragmentFactory.create(restrictionsModuleParam, restrictionsFragmentProvider);
        // Language updater has no dependencies.
        this.provideLanguageUpdaterProvider = LanguageModule_ProvideLanguageUpdaterFactory.create(languageModuleParam, DefaultLanguageUpdater_Factory.create());
        this.loadLanguageEffectHandlerProvider = LoadLanguageEffectHandler_Factory.create(confluenceComponentImpl.provideActiveSupportedLangProvider);
        this.provideLoadLanguageEffectHandlerProvider = LanguageModule_ProvideLoadLanguageEffectHandlerFactory.create(languageModuleParam, loadLanguageEffectHandlerProvider);
        // Only one language effect is routed, so the size is 1.
        MapFactory.Builder builder4 = MapFactory.builder(1);
        builder4.put(LanguageEffect.LoadLanguage.class, provideLoadLanguageEffectHandlerProvider);
        this.mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider = builder4.build();
        // Same inputs as the settings-side source at the language flow line, but this is the
        // language screen's own event source class.
        this.languageChangedEventSourceProvider2 = com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource_Factory.create(provideLanguageFlowProvider, confluenceComponentImpl.provideActiveSupportedLangProvider);
        // The language loop takes the updater, the one-entry effect map, the tracker and the event
        // source. All must be assigned above.
        this.provideLanguageLoopBuilderProvider = LanguageModule_ProvideLanguageLoopBuilderFactory.create(languageModuleParam, provideLanguageUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndLanguageEventProvider, provideConnieUserTrackerProvider, languageChangedEventSourceProvider2);
        this.languageFragmentProvider = LanguageFragment_Factory.create(provideLanguageLoopBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, appBarConfigurationProvider);
        this.provideLanguageFragmentProvider = LanguageModule_ProvideLanguageFragmentFactory.create(languageModuleParam, languageFragmentProvider);
        // Builds a fresh view-macro subcomponent builder on each request.
        this.viewMacroBuilderProvider = new Provider<ViewMacroComponent.Builder>() {
          @Override
          public ViewMacroComponent.Builder get() {
            // Passes all three enclosing components so the view-macro subcomponent can read
            // providers at every level.
            return new ViewMacroComponentBuilder(AccountComponentImpl.this.migrateComponent,
                AccountComponentImpl.this.confluenceComponentImpl,
                AccountComponentImpl.this.accountComponentImpl);
          }
        };
        // Cached, so every get() returns the first fetchers instance built for this account
        // component. The view model provider below is not cached and gets that same instance on
        // each creation.
        this.provideEmojiFetchersProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiFetchersFactory.create(siteEmojiModuleParam, provideEmojiRepositoryProvider));
        // Not cached, so each get() builds a new view model provider that shares the cached
        // fetchers and the emoji repository.
        this.provideEmojiViewModelProvider = SiteEmojiModule_ProvideEmojiViewModelProviderFactory.create(siteEmojiModuleParam, provideEmojiFetchersProvider, provideEmojiRepositoryProvider);
        // The logout error handler uses the possibly-absent logout use case from the app-level
        // component.
        this.logoutErrorHandlerProvider = LogoutErrorHandler_Factory.create(confluenceComponentImpl.maybeLogoutUseCaseProvider);
        // Comments data provider is cached, so the first instance is kept for this account
        // component.
        this.provideCommentsDataProvider = DoubleCheck.provider(NotificationCommentsModule_ProvideCommentsDataProviderFactory.create(notificationCommentsModuleParam, flightCommentProvider));
        this.provideSiteConfigurationProvider = SiteModule_ProvideSiteConfigurationProviderFactory.create(siteModuleParam, defaultSiteSettingsProvider);
        // The emoji loader is also cached and reads the same emoji repository as the fetchers.
        this.provideEmojiLoaderProvider = DoubleCheck.provider(SiteEmojiModule_ProvideEmojiLoaderFactory.create(siteEmojiModuleParam, provideEmojiRepositoryProvider));
        // Space breadcrumb icons load on the IO dispatcher through the app-level image loader.
        this.defaultSpaceBreadcrumbIconProvider = DefaultSpaceBreadcrumbIconProvider_Factory.create(confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.imageLoaderProvider, migrateComponent.provideContextProvider);
        // The scope icon loader is cached, so all consumers share one icon provider instance.
        this.provideScopeIconLoaderProvider = DoubleCheck.provider(AccountModule_ProvideScopeIconLoaderFactory.create(accountModuleParam, defaultSpaceBreadcrumbIconProvider));
        // Draft metadata REST chain: Retrofit gives the API interface, which gives the REST
        // client.
        this.provideDraftMetadataApiInterfaceProvider = DraftsModule_ProvideDraftMetadataApiInterfaceFactory.create(draftsModuleParam, provideRetrofitProvider);
        this.provideRestDraftMetadataClientProvider = DraftsModule_ProvideRestDraftMetadataClientFactory.create(draftsModuleParam, provideDraftMetadataApiInterfaceProvider);
        // The content DB client is cached per account component and keyed to the signed-in
        // account.
        this.provideDbContentClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbContentClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider));
        // The draft metadata client needs the cached content client, so this line must follow it.
        // Both share the same database and account.
        this.provideDraftMetadataClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDraftMetadataClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, provideDbContentClientProvider, connieAccountProvider));
        // Draft metadata combines REST, DB and page tree sources. It is not cached itself.
        this.provideDraftMetadataProvider = DraftsModule_ProvideDraftMetadataProviderFactory.create(draftsModuleParam, provideRestDraftMetadataClientProvider, provideDraftMetadataClientProvider, provideDbTreePageStoreProvider);
        // The edit request factory is cached, so it keeps the draft metadata provider instance it
        // received on its first get().
        this.provideEditRequestFactoryProvider = DoubleCheck.provider(AccountModule_ProvideEditRequestFactoryFactory.create(accountModuleParam, provideDraftMetadataProvider));
        this.defaultApolloEditPageClientProvider = DefaultApolloEditPageClient_Factory.create(provideApolloClientProvider);
        this.provideApolloEditPageClientProvider = AccountModule_ProvideApolloEditPageClientFactory.create(accountModuleParam, defaultApolloEditPageClientProvider);
        // The edit page provider uses the Apollo edit client, the page tree store, the site and
        // the site config.
        this.defaultEditPageProvider = DefaultEditPageProvider_Factory.create(provideApolloEditPageClientProvider, provideDbTreePageStoreProvider, provideSiteProvider, provideSiteConfigProvider);
        this.provideEditPageProvider = AccountModule_ProvideEditPageProviderFactory.create(accountModuleParam, defaultEditPageProvider);
        this.defaultDraftPublishProvider = DefaultDraftPublishProvider_Factory.create(provideRestDraftClientProvider, provideRestPublishPageFactoryProvider);
        this.provideDraftPublishProvider = DraftsModule_ProvideDraftPublishProviderFactory.create(draftsModuleParam, defaultDraftPublishProvider);
        // The delete-remote-draft use case is cached together with its coroutine scope and IO
        // dispatcher, so the first instance and its scope are reused.
        this.provideDeleteRemoteDraftUseCaseProvider = DoubleCheck.provider(AccountModule_ProvideDeleteRemoteDraftUseCaseFactory.create(accountModuleParam, provideDraftProvider, coroutineScopeProvider2, confluenceComponentImpl.ioDispatcherProvider));
        // Cloud config is not cached. The pub-sub service it feeds is, so the config is built only
        // when the service is first built.
        this.provideCloudConfigProvider3 = SubscriptionClientModule_ProvideCloudConfigFactory.create(subscriptionClientModuleParam, provideSiteProvider, provideAuthenticatedOkHttpClientProvider);
        // Cached chain of config, service, client and joiner. The first get() on the joiner builds
        // the client, which builds the service, which builds one config. Later gets return that
        // same joiner and never reach the config provider again.
        this.providePubSubServiceProvider = DoubleCheck.provider(SubscriptionClientModule_ProvidePubSubServiceFactory.create(subscriptionClientModuleParam, provideCloudConfigProvider3));
        this.providePubSubClientProvider = DoubleCheck.provider(SubscriptionClientModule_ProvidePubSubClientFactory.create(subscriptionClientModuleParam, providePubSubServiceProvider));
        // The subscription joiner combines the cached pub-sub client with the current site.
        this.provideSubscriptionJoinerProvider = DoubleCheck.provider(SubscriptionClientModule_ProvideSubscriptionJoinerFactory.create(subscriptionClientModuleParam, providePubSubClientProvider, provideSiteProvider));
        // The location picker launcher has no dependencies and is not cached.
        this.provideLocationPickerLauncherProvider = DraftsModule_ProvideLocationPickerLauncherFactory.create(draftsModuleParam, LocationActivityLauncher_Factory.create());
        // The restrictions screen launcher has no dependencies and is not cached, so each get()
        // yields a new launcher.
        this.provideRestrictionsScreenLauncherProvider = AccountModule_ProvideRestrictionsScreenLauncherFactory.create(accountModuleParam, DefaultRestrictionsScreenLauncher_Factory.create());
      }


            private Provider<AuthHeadersProvider> authHeadersProvider2;
            private Provider<CreatePagePermissionObserver> createPagePermissionObserverProvider;
            private Provider<DefaultCreatePagePermissionObserver> defaultCreatePagePermissionObserverProvider;
            private Provider<DefaultHomeScreenTabApdexTracker> defaultHomeScreenTabApdexTrackerProvider;
            private Provider<DefaultRecentlyViewedBodyCache> defaultRecentlyViewedBodyCacheProvider;
            private Provider<DefaultSiteCookieManager> defaultSiteCookieManagerProvider;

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
                // The default launcher factory takes no arguments, so the module receives a
                // launcher with no further dependencies. This binding is unscoped, so each get()
                // goes through the module again.
                this.provideViewPageActivityLauncherProvider = AccountModule_ProvideViewPageActivityLauncherFactory.create(accountModuleParam, DefaultViewPageActivityLauncher_Factory.create());
                // The emoji fetchers, loader, view model and repository providers read here and on
                // the next line are not assigned in this method, so they must be set before
                // initialize5 runs. This binding is a Function1 keyed by FragmentActivity: each
                // activity supplies itself when asking for its emoji factory.
                this.provideEmojiFactoryProvider = SiteEmojiModule_ProvideEmojiFactoryProviderFactory.create(siteEmojiModuleParam, provideEmojiFetchersProvider, provideEmojiLoaderProvider, provideEmojiViewModelProvider);
                this.provideEmojiGetterProvider = SiteEmojiModule_ProvideEmojiGetterProviderFactory.create(siteEmojiModuleParam, provideEmojiViewModelProvider, provideEmojiRepositoryProvider);
                // Each factory stores the Provider objects it is given when create() runs; it does
                // not read the fields again later. So every provider passed here must already be
                // assigned by this point. This line must come before 248, which reads
                // provideRetrofitWithTimeoutProvider. Moving a line above the assignment it
                // depends on compiles, but the factory then holds null and fails on its first
                // get().
                this.provideRetrofitWithTimeoutProvider = DoubleCheck.provider(RestModule_ProvideRetrofitWithTimeoutFactory.create(restModuleParam, provideRetrofitBuilderProvider, provideAuthenticatedOkHttpClientProvider));
                this.provideRestFileStoreClientProvider = DoubleCheck.provider(MediaModule_ProvideRestFileStoreClientFactory.create(mediaModuleParam, provideRetrofitWithTimeoutProvider));
                this.provideFileProvider = DoubleCheck.provider(MediaModule_ProvideFileProviderFactory.create(mediaModuleParam, provideRestFileStoreClientProvider));
                // DoubleCheck makes this a single instance for the lifetime of this account
                // component. The first get() builds it and later calls return the same object,
                // even across threads. It shares the root component's BriteDatabase provider with
                // the saved store on 293, and both also receive the account.
                this.provideDbFileStoreMetadataDbClientProvider = DoubleCheck.provider(DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, connieAccountProvider));
                this.provideFileStoreMetadataProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreMetadataProviderFactory.create(mediaModuleParam, provideRestFileStoreClientProvider, provideDbFileStoreMetadataDbClientProvider));
                // The delegate combines the download provider, the metadata provider and the
                // upload-info provider. All of these are memoized within this account component,
                // so the cache on the next line always wraps that one delegate.
                this.provideFileStoreDelegateProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreDelegateFactory.create(mediaModuleParam, provideFileProvider, provideFileStoreMetadataProvider, provideUploadInfoProvider));
                this.provideFileStoreMetadataCacheProvider = DoubleCheck.provider(MediaModule_ProvideFileStoreMetadataCacheFactory.create(mediaModuleParam, provideFileStoreDelegateProvider));
                // Same pattern as the view-page launcher: unscoped, with a dependency-free default
                // implementation.
                this.provideEditorActivityLauncherProvider = AccountModule_ProvideEditorActivityLauncherFactory.create(accountModuleParam, DefaultEditorActivityLauncher_Factory.create());
                // The display-state store is memoized. The tab monitor on the next line therefore
                // observes the same store instance that other users of this binding see in this
                // account component.
                this.provideHomeDisplayStateProvider = DoubleCheck.provider(HomeAccountModule_ProvideHomeDisplayStateFactory.create(homeAccountModuleParam));
                this.homeScreenTabMonitorProvider = DoubleCheck.provider(HomeScreenTabMonitor_Factory.create(provideHomeDisplayStateProvider));
                // No scoping here: each get() creates a new AuthHeadersProvider from the current
                // local account id provider and the Confluence component's AuthApi provider.
                this.authHeadersProvider2 = AuthHeadersProvider_Factory.create(localAccountIdProvider, confluenceComponentImpl.authApiProvider);
                // The cookie manager is unscoped too, so each get() of the site cookie manager
                // binding on the next line yields a new DefaultSiteCookieManager built from a new
                // headers provider.
                this.defaultSiteCookieManagerProvider = DefaultSiteCookieManager_Factory.create(authHeadersProvider2, provideSiteProvider);
                this.provideSiteCookieManagerProvider = SiteModule_ProvideSiteCookieManagerFactory.create(siteModuleParam, defaultSiteCookieManagerProvider);
                // The tracker factory is not wrapped in DoubleCheck, so each get() builds a new
                // tracker. Every tracker still shares the single session apdex tracker from the
                // Confluence component and the single tab monitor.
                this.defaultHomeScreenTabApdexTrackerProvider = DefaultHomeScreenTabApdexTracker_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, homeScreenTabMonitorProvider);
                this.provideHomeScreenTabApdexTrackerProvider = HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory.create(homeAccountModuleParam, defaultHomeScreenTabApdexTrackerProvider);
                // This anonymous Provider is not memoized, so every get() returns a new builder
                // and each temporary saved-list subcomponent starts with its own state. The three
                // component references are read when get() is called, not when this runs. That
                // lets the subcomponent reach bindings that are assigned later during
                // initialization.
                this.temporarySavedListComponentBuilderProvider = new Provider<TemporarySavedListComponent.Builder>() {
                    @Override
                    public TemporarySavedListComponent.Builder get() {
                        return new TemporarySavedListComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
                    }
                };
                // Unscoped, so the module method runs on every get(). Callers receive a value
                // computed from the site config at that moment rather than one fixed when this
                // component was built.
                this.provideCollabEditEnabledProvider = SiteModule_ProvideCollabEditEnabledFactory.create(siteModuleParam, provideSiteConfigProvider);
                // Unscoped: each get() of the recently viewed body cache binding builds a new
                // default cache over the page body provider and the rendering format switch.
                this.defaultRecentlyViewedBodyCacheProvider = DefaultRecentlyViewedBodyCache_Factory.create(providePageBodyProvider, provideRenderingPageBodyFormatCapabilitySwitchProvider);
                this.provideRecentlyViewedBodyCacheProvider = PageAccountModule_ProvideRecentlyViewedBodyCacheFactory.create(pageAccountModuleParam, defaultRecentlyViewedBodyCacheProvider);
                // Arguments bind by position to NotificationListHostPresenter_Factory.create. The
                // io, main and computation providers are all Provider<Scheduler>, so swapping two
                // of them still compiles but hands the presenter the wrong thread. Keep this list
                // in the same order and count as the create signature.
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
                // As with the saved-list builder above, each get() creates a new
                // NotificationComponent builder tied to the root, Confluence and account
                // components. Nothing here caches the builder or the component it builds.
                this.notificationBuilderProvider = new Provider<NotificationComponent.Builder>() {
                    @Override
                    public NotificationComponent.Builder get() {
                        return new NotificationComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
                    }
                };
                // The flow provider wraps the filter state binding, which must already be assigned
                // here because create() captures it immediately.
                this.provideNotificationFilterStateFlowProvider = NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory.create(notificationsModuleParam, provideNotificationFilterStateProvider);
                // The default observer factory is unscoped. It is only reached through the
                // DoubleCheck wrapper on the next line, which makes a single observer per account
                // component.
                this.defaultCreatePagePermissionObserverProvider = DefaultCreatePagePermissionObserver_Factory.create(provideDraftMetadataProvider, provideDbTreeSpaceStoreProvider, coroutineScopeProvider2, logoutUseCaseProvider);
                this.createPagePermissionObserverProvider = DoubleCheck.provider(HomeAccountModule_CreatePagePermissionObserverFactory.create(homeAccountModuleParam, defaultCreatePagePermissionObserverProvider));
                // Single instance per account component, built on the same root database provider
                // as the file-store metadata client on 250 and given the list-metadata store and
                // account as well.
                this.provideDbSavedStoreProvider = DoubleCheck.provider(DbClientsModule_ProvideDbSavedStoreFactory.create(dbClientsModuleParam, migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider, connieAccountProvider));
                // Memoized, so all saved-content calls in this account component share one Apollo
                // saves client over the account's ApolloClient provider.
                this.provideApolloSavedClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideApolloSavedClientFactory.create(apolloClientModuleParam, provideApolloClientProvider));
                // The saved provider combines the local saved store, the Apollo saves client and
                // the site. All three inputs are assigned above or earlier, and the result is
                // memoized.
                this.provideSavedProvider = DoubleCheck.provider(LegacySavesModule_ProvideSavedProviderFactory.create(legacySavesModuleParam, provideDbSavedStoreProvider, provideApolloSavedClientProvider, provideSiteProvider));
            }

      /**
       * Every child builder gets all three levels: root, application and account. That lets the
       * child reach bindings from any ancestor, and each call returns a fresh builder.
       */
      @Override
      public ViewPageComponent.Builder viewPageBuilder() {
        return new ViewPageComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public FullPageEditorComponent.Builder fullPageEditorBuilder() {
        return new FullPageEditorComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public NotificationComponent.Builder notificationBuilder() {
        return new NotificationComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public ViewTableComponent.Builder viewTableBuilder() {
        return new ViewTableComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public ViewMacroComponent.Builder viewMacroBuilder() {
        return new ViewMacroComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public TreeComponent.Builder treeBuilder() {
        return new TreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public HomeComponent.Builder homeBuilder() {
        return new HomeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public RestrictionsComponent.Builder restrictionsBuilder() {
        return new RestrictionsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public TemporarySavedListComponent.Builder temporarySavedListComponentBuilder() {
        return new TemporarySavedListComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl);
      }

      @Override
      public void inject(EditorActivity activity) {
        injectEditorActivity(activity);
      }

      @Override
      public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
      }

      @Override
      public void inject(AtlassianShareActivity activity) {
        injectAtlassianShareActivity(activity);
      }

      @Override
      public void inject(HomePresenter presenter) {
        injectHomePresenter(presenter);
      }

      @Override
      public void inject(SearchPresenter presenter) {
        injectSearchPresenter(presenter);
      }

      @Override
      public void inject(AtlassianSharePresenter presenter) {
        injectAtlassianSharePresenter(presenter);
      }

      @Override
      public void inject(ShareBroadcastReceiver receiver) {
        injectShareBroadcastReceiver(receiver);
      }

      @Override
      public void inject(NotificationDismissedReceiver receiver) {
        injectNotificationDismissedReceiver(receiver);
      }

      /**
       * Sets fields on an activity that already exists and returns the same instance. The apdex
       * tracker and message delegate come from the application level. lceErrorHandler() is called
       * anew each time.
       */
      private EditorActivity injectEditorActivity(EditorActivity instance) {
        EditorActivity_MembersInjector.injectConfluenceApdexTracker(instance, (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
        EditorActivity_MembersInjector.injectErrorHandler(instance, lceErrorHandler());
        EditorActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
        return instance;
      }

      @Override
      public ConnieAccount account() {
        return connieAccount;
      }

      @Override
      public SessionBasedAnalyticsTracker sessionTracker() {
        return provideSessionBasedAnalyticsTrackerProvider.get();
      }

      @Override
      public EngageKit engageKit() {
        return provideEngageKitProvider.get();
      }

      @Override
      public AuthenticatedRoomDatabase getAuthenticatedRoomDatabase() {
        return provideAuthenticatedRoomDatabaseProvider.get();
      }

      @Override
      public AccountScopeClosedHandler getAccountScopeClosedHandler() {
        return new AccountScopeClosedHandler(accountLogoutUseCase(), siteCleanupUseCase());
      }

      @Override
      public NotificationActionHandler getNotificationActonHandler() {
        return AccountModule_ProvideNotificationActionHandlerFactory.provideNotificationActionHandler(accountModule, defaultNotificationActionHandler());
      }

      @Override
      public ViewPageComponentFactory getViewPageComponentFactory() {
        return PageAccountModule_ProvideViewPageComponentFactoryFactory.provideViewPageComponentFactory(pageAccountModule);
      }

      @Override
      public ViewTableComponentFactory getViewTableComponentFactory() {
        return AccountModule_ProvideViewTableComponentFactoryFactory.provideViewTableComponentFactory(accountModule);
      }

      @Override
      public FullPageEditorComponentFactory getFullPageEditorComponentFactory() {
        return AccountModule_ProvideFullPageEditorComponentFactoryFactory.provideFullPageEditorComponentFactory(accountModule, defaultFullPageEditorComponentFactory());
      }

      @Override
      public PageDeleter getPageDeleter() {
        return DeletePageModule_ProvidePageDeleterFactory.providePageDeleter(deletePageModule, defaultPageDeleter());
      }

      @Override
      public SignedInAuthAccountProvider getSignedInAuthAccountProvider() {
        return MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices);
      }

      @Override
      public UserContextProvider getUserContextProvider() {
        return UserContextModule_ProvideUserContextProviderFactory.provideUserContextProvider(userContextModule, apolloUserContextClient(), userContextEntityDao());
      }

      @Override
      public Site getSite() {
        return provideSiteProvider.get();
      }

      @Override
      public ViewPageIntentParser getViewPageIntentParser() {
        return confluenceComponentImpl.viewPageIntentParser();
      }

      @Override
      public AccountScopedPushReceiverService getPushReceiverService() {
        return new AccountScopedPushReceiverService(provideSiteProvider.get(), (PushExperienceDelegate) confluenceComponentImpl.providePushExperienceDelegateProvider.get(), providePushTrackEventLoggerProvider.get(), provideNotificationManagerProvider2.get(), providePushNotificationProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
      }

      @Override
      public CurrentUserPushNotificationsRegisterUseCase getPushNotificationsRegisterUseCase() {
        return AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory.provideCurrentUserPushNotificationsRegisterUseCase(authenticatedPushNotificationModule, providePushNotificationProvider.get(), (RegistrationCleaner) confluenceComponentImpl.providePushNotificationCleanerProvider.get());
      }

      @Override
      public PushRegistrationErrorLogger getPushRegistrationErrorLogger() {
        return new PushRegistrationErrorLogger((PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
      }

      @Override
      public com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences getPushRegistrationPreferences(
          ) {
        return com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences_Factory.newInstance(confluenceComponentImpl.provideAppPrefsProvider.get(), (PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
      }

      @Override
      public com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator getPushRegistrationCoordinator(
          ) {
        return com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationCoordinator_Factory.newInstance(getPushRegistrationPreferences(), defaultPushRegistrationProvider());
      }

      /**
       * Registers with the site's push endpoint; the registrations are kept in the unauthenticated
       * database, so they outlive the account scope.
       */
      private com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationProvider defaultPushRegistrationProvider(
          ) {
        return com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationProvider_Factory.newInstance(com.atlassian.android.confluence.core.push.provider.PushRegistrationDbUniqueKeyProvider_Factory.newInstance(signedInAccountProvider.get(), provideSiteProvider.get()), confluenceComponentImpl.getPushRegistrationEntityDao(), providePushNotificationClientProvider.get(), com.atlassian.android.confluence.core.push.provider.DefaultFirebaseTokenProvider_Factory.newInstance(migrateComponent.application, BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule)));
      }

      @Override
      public com.atlassian.android.confluence.core.push.usecase.SiteScopedPNActionProcessorDeps getSiteScopedPNActionProcessorDeps(
          ) {
        return com.atlassian.android.confluence.core.push.usecase.SiteScopedPNActionProcessorDeps_Factory.newInstance(confluenceComponentImpl.getAppScopedPNActionProcessorDeps(), provideSiteProvider.get(), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(mobilekitSiteServices), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), confluenceComponentImpl.provideNotificationManagerCompatProvider.get(), new com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider(), com.atlassian.android.confluence.core.push.provider.PNActionExecutingServicePendingIntentProvider_Factory.newInstance(com.atlassian.android.confluence.core.push.PNActionProcessingService.class, (Context) migrateComponent.provideContextProvider.get()), com.atlassian.android.confluence.core.push.DefaultPNActionExecutor_Factory.newInstance(pageActionsProvider(), pageLikesProvider(), provideCreateCommentProvider.get(), provideCommentsLikeProvider.get(), (Context) migrateComponent.provideContextProvider.get()));
      }

      @Override
      public com.atlassian.android.confluence.core.push.usecase.SiteScopedPNDismissEventProcessorDeps getSiteScopedPNDismissProcessorDeps(
          ) {
        return com.atlassian.android.confluence.core.push.usecase.SiteScopedPNDismissEventProcessorDeps_Factory.newInstance(confluenceComponentImpl.getAppScopedPNDismissProcessorDeps(), provideSiteProvider.get(), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(mobilekitSiteServices), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), com.atlassian.android.confluence.core.push.provider.PNDismissEventHandlingReceiverPendingIntentProvider_Factory.newInstance(com.atlassian.android.confluence.core.push.PNDismissedEventProcessingReceiver.class), com.atlassian.android.confluence.core.push.DefaultPNDismissEventHandler_Factory.newInstance(provideNotificationProvider.get()));
      }

      @Override
      public RegistrationServiceDelegate getRegistrationServiceDelegate() {
        return provideRegistrationServiceDelegateProvider.get();
      }

      @Override
      public AccountPostInitializer getAccountPostInitializer() {
        return new AccountPostInitializer(provideSessionBasedAnalyticsTrackerProvider.get(), provideRegistrationServiceDelegateProvider.get(), fetchUserContextWorkScheduler(), userExpiredDatabasePurger(), (FeedbackModuleDelegate) confluenceComponentImpl.provideFeedbackModuleDelegateProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), provideSiteProvider.get(), (ChannelHelper) confluenceComponentImpl.provideChannelHelperProvider.get(), provideAuthAccountUpdaterProvider.get(), applicationInitializedTrackerProvider.get(), connieAccount, (SentryExtras) confluenceComponentImpl.provideSentryExtrasProvider.get(), MobilekitUserServices_LogoutUseCaseFactory.logoutUseCase(mobilekitUserServices), enforceLoginAccountHelper(), (AccountClient) migrateComponent.provideAccountClientProvider.get(), (UserClient) migrateComponent.provideUserDbFactoryProvider.get(), siteSettingsProvider());
      }

      @Override
      public AuthenticatedRoomDatabase getAuthenticatedRoomDb() {
        return provideAuthenticatedRoomDatabaseProvider.get();
      }

      @Override
      public boolean allowPageTreeDragAndDrop() {
        return pageTreeModule.providePageTreeDragAndDrop(provideSiteConfigProvider.get());
      }

      @Override
      public AuthenticatedRoomCleaner getAuthenticatedRoomCleaner() {
        return AuthenticatedRoomModule_ProvideAuthenticatedRoomCleanerFactory.provideAuthenticatedRoomCleaner(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      @Override
      public DeepLinkDispatchDelegate authenticatedDeepLinkDispatchDelegate() {
        return AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory.provideAuthenticatedDeepLinkDispatchDelegate(authenticatedDeeplinkModule, authenticatedDeepLinkDispatchDelegate2());
      }

      @Override
      public DraftInitialLocationProviderFactory getDraftInitialLocationProviderFactory(
          ) {
        return new DraftInitialLocationProviderFactory(draftProvider(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      @Override
      public DraftLocationSelectionHandlerFactory getDraftLocationSelectionHandlerFactory(
          ) {
        return new DraftLocationSelectionHandlerFactory(draftProvider(), provideTreeProvider.get(), movePageProvider(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), metadataProvider());
      }

      @Override
      public NotificationListHostPresenter getNotificationListHostPresenter() {
        return injectNotificationListHostPresenter(NotificationListHostPresenter_Factory.newInstance(provideNotificationProvider.get(), provideNotificationAnalyticsDelegateProvider.get(), provideConnieUserTrackerProvider.get(), notificationFilterStateAccessor(), provideNotificationExperienceLoggerProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), (Scheduler) migrateComponent.provideComputationSchedulerProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get(), confluenceComponentImpl.lifecycleEventSubscriptionDisposer(), BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule)));
      }

      /**
       * Static nested class, so the enclosing components are passed in and kept as fields. The
       * Home graph reads parent providers through confluenceComponentImpl and accountComponentImpl
       * rather than copying them.
       */
      private static final class HomeComponentI implements HomeComponent {
        /**
         * Built only at the end of initialize, after the fragment factory delegate is set.
         */
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<AllSpaceNetworkRequester> allSpaceNetworkRequesterProvider;

        private Provider<AllSpaceNormalizer> allSpaceNormalizerProvider;

        private Provider<AllSpacesObserver> allSpacesObserverProvider;

        private Provider<ApolloRecentActivitiesNetworkRequester> apolloRecentActivitiesNetworkRequesterProvider;

        private Provider<ClearOnRefreshUpdaterFactory> clearOnRefreshUpdaterFactoryProvider;

        private Provider<CombinedTabHostAnalytics> combinedTabHostAnalyticsProvider;

        /**
         * Only the modules kept as fields here outlive construction. TreeViewerTrackerModule,
         * TreeViewerFragmentModule, TreeViewerConfigModule and RecentlyViewedModule reach
         * initialize and nothing else, so later code can use them only through providers created
         * there.
         */
        private final HomeModule homeModule;

        /**
         * Passed unchanged into each TreeSpinnerViewDataProvider this component builds.
         */
        private final TreeConfiguration treeConfiguration;

        private final TreeViewerPublicModule treeViewerPublicModule;

        private final TreeModule treeModule;

        private final TreeInternalModule treeInternalModule;

        private final MultilevelTreeModule multilevelTreeModule;

        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        /**
         * Self-reference, passed to child builders as their home parent.
         */
        private final HomeComponentI homeComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * These Provider fields are not final because they are assigned after construction. Each
         * one hands out instances of its bound type, so callers should go through the provider
         * rather than caching a reference the binding may not intend to share.
         */
        private Provider<TabHostAnalytics> tabAnalyticsProvider;

        private Provider<DefaultSpaceCreateNavigator> defaultSpaceCreateNavigatorProvider;

        private Provider<DefaultRecentlyViewedPagesCombinedTracker> defaultRecentlyViewedPagesCombinedTrackerProvider;

        private Provider<DefaultTreeAnalytics> defaultTreeAnalyticsProvider;

        /**
         * treeStateObserver(), treeNavigator() and treeBackNavigator() are all built from this one
         * provider. The toolbar and the spinner act on the same navigator only if the provider
         * returns a shared instance.
         */
        private Provider<DefaultNavigator> defaultNavigatorProvider;

        private Provider<PageTreeNavigator> pageTreeNavigatorProvider;

        private Provider<TreeStateObserver> treeStateObserverProvider;

        /**
         * This provider is distinct from the treeConfiguration field, which holds the instance
         * passed to the constructor.
         */
        private Provider<TreeConfiguration> treeConfigurationProvider;

        private Provider<HomeScreenDisplayStateUpdaterImpl> homeScreenDisplayStateUpdaterImplProvider;

        private Provider<HomeNavControllerHandler> homeNavControllerHandlerProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        /**
         * Fragment classes are the keys and providers are the values, so each class has at most
         * one entry. A fragment factory can then build a fragment from its class alone, and
         * classes without an entry are not covered by this map.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * There are two separate FragmentFactory bindings here; the trailing digit marks a second
         * provider, not a copy of the first.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider2;

        private Provider<NotificationListHostFragment> notificationListHostFragmentProvider;

        private Provider<SavedHostPresenter> savedHostPresenterProvider;

        private Provider<SavedHostFragment> savedHostFragmentProvider;

        private Provider<RecentActivitiesNormalizer> recentActivitiesNormalizerProvider;

        private Provider<RecentlyViewedPagesListLoader> recentlyViewedPagesListLoaderProvider;

        private Provider<RecentlyViewedPagesNormalizer> recentlyViewedPagesNormalizerProvider;

        private Provider<RecentlyViewedPagesNetworkRequester> recentlyViewedPagesNetworkRequesterProvider;

        private Provider<RecentlyViewedPagesObserver> recentlyViewedPagesObserverProvider;

        private Provider<RecentlyViewedPageConverter> recentlyViewedPageConverterProvider;

        private Provider<DefaultPageBodyCacheUseCase> defaultPageBodyCacheUseCaseProvider;

        private Provider<RecentlyViewedCacheUpdaterFactory> recentlyViewedCacheUpdaterFactoryProvider;

        private Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentProvider;

        private Provider<RecentSpacesObserver> recentSpacesObserverProvider;

        private Provider<StarredSpacesObserver> starredSpacesObserverProvider;

        private Provider<DefaultSpaceWatchDelegate> defaultSpaceWatchDelegateProvider;

        private Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

        private Provider<SpaceListRecentLoader> spaceListRecentLoaderProvider;

        private Provider<SpaceLoader> spaceLoaderProvider;

        /**
         * Home-level coroutine scope, separate from the one held by AccountComponentImpl.
         */
        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<SpaceListMainLoader> spaceListMainLoaderProvider;

        private Provider<SpaceListMainObserver> spaceListMainObserverProvider;

        private Provider<SpaceListMainNetworkRequester> spaceListMainNetworkRequesterProvider;

        private Provider<SpaceListMainNormalizer> spaceListMainNormalizerProvider;

        private Provider<SpaceListAllLoader> spaceListAllLoaderProvider;

        private Provider<SpaceListStarredLoader> spaceListStarredLoaderProvider;

        private Provider<RecentSpaceNormalizer> recentSpaceNormalizerProvider;

        private Provider<RecentSpaceNetworkRequester> recentSpaceNetworkRequesterProvider;

        private Provider<StarredSpaceNetworkRequester> starredSpaceNetworkRequesterProvider;

        private Provider<StarredSpaceNormalizer> starredSpaceNormalizerProvider;

        private Provider<DefaultSpaceListCombinedTrackerFactory> defaultSpaceListCombinedTrackerFactoryProvider;

        /**
         * Hands out builders rather than components, so each caller assembles its own
         * MultilevelPageTreeComponent.
         */
        private Provider<MultilevelPageTreeComponent.Builder> multilevelPageTreeComponentBuilderProvider;

        private Provider<DefaultTreeSpinnerViewFactory> defaultTreeSpinnerViewFactoryProvider;

        private Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider;

        /**
         * This field is a different member from the treeSpinnerViewDataProvider() method below.
         * The method never reads the field and builds a new instance on every call.
         */
        private Provider<TreeSpinnerViewDataProvider> treeSpinnerViewDataProvider;

        /**
         * This provider yields a Flow, so each caller gets a stream of spinner image lists rather
         * than a single snapshot.
         */
        private Provider<Flow<List<SpinnerImageModel>>> providerTreeSpinnerDataProvider;

        private Provider<LocationChangeConfirmationCallback> provideLocationChangeConfirmationCallbackProvider;

        private Provider<SpaceNavigator> spaceNavigatorProvider;

        private Provider<TreeNavigator> treeNavigatorProvider;

        private Provider<TreeFragment> treeFragmentProvider;

        private Provider<TreeLoadingFragment> treeLoadingFragmentProvider;

        private Provider<SpaceListAllFragment> spaceListAllFragmentProvider;

        private Provider<SpaceListMainFragment> spaceListMainFragmentProvider;

        private Provider<SpaceListRecentFragment> spaceListRecentFragmentProvider;

        private Provider<SpaceListStarredFragment> spaceListStarredFragmentProvider;

        private Provider<LocationChangeConfirmationDialogFragment> locationChangeConfirmationDialogFragmentProvider;

        private Provider<TreeScopeNavHostFragment> treeScopeNavHostFragmentProvider;

        private Provider<MultilevelPageTreeFragment> multilevelPageTreeFragmentProvider;

        private Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider;

        private Provider<PageOpener> providePageOpenerProvider;

        private Provider<CreatePageOpener> provideCreatePageOpenerProvider;

        private Provider<PageBodyCacheUseCase> providePageBodyUsecaseProvider;

        private Provider<SpaceWatchDelegate> provideSpaceWatchDelegateProvider;

        private Provider<SpaceCreateNavigator> provideSpaceCreateNavigatorProvider;

        private Provider<RecentlyViewedPagesCombinedTracker> provideRecentlyViewedPagesCombinedTrackerProvider;

        private Provider<TreeAnalytics> provideTreeAnalyticsProvider;

        /**
         * Several providers below are typed only as Fragment, so the field name is the only thing
         * telling them apart; keep each name matched to the binding it wraps.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<TreeAppBarHandle> provideTreeAppBarHandleProvider;

        private Provider<Fragment> provideTreeFragmentProvider;

        private Provider<Fragment> provideTreeErrorFragmentProvider;

        private Provider<Fragment> provideTreeLoadingFragmentProvider;

        private Provider<Fragment> provideSpaceListAllFragmentProvider;

        private Provider<Fragment> provideSpaceListMainFragmentProvider;

        private Provider<Fragment> provideSpaceRecentFragmentProvider;

        private Provider<Fragment> provideSpaceListStarredFragmentProvider;

        private Provider<Fragment> provideLocationChangeConfirmationDialogFragmentProvider;

        private Provider<Fragment> provideTreeScopeNavHostFragmentProvider;

        /**
         * These Boolean providers give flag values on demand instead of fixed fields, so a caller
         * reads the value when it calls get.
         */
        private Provider<Boolean> provideClearCacheOnRefreshProvider;

        private Provider<Boolean> provideUseMyActivitiesForRecentlyViewedProvider;

        private Provider<Boolean> provideScrollToNewContentProvider;

        private Provider<HomeScreenDisplayStateUpdater> provideHomeDisplayStateUpdaterProvider;

        private Provider<Fragment> provideNotificationListHostFragmentProvider;

        private Provider<Fragment> provideSavedHostFragmentProvider;

        private Provider<Fragment> provideRecentlyViewedPagesFragmentProvider;

        private Provider<Fragment> provideMultilevelPageTreeFragmentProvider;

        private Provider<SpaceListCombinedTrackerFactory> provideDefaultSpaceListCombinedTrackerFactoryProvider;

        /**
         * The two ancestor components arrive as explicit arguments because the nested classes are
         * static. scopeParam and treeConfigurationParam are instances handed in at build time, not
         * objects built from modules.
         */
        private HomeComponentI(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl, HomeModule homeModuleParam,
            TreeModule treeModuleParam, TreeViewerPublicModule treeViewerPublicModuleParam,
            TreeViewerTrackerModule treeViewerTrackerModuleParam,
            TreeViewerFragmentModule treeViewerFragmentModuleParam,
            TreeViewerConfigModule treeViewerConfigModuleParam,
            TreeInternalModule treeInternalModuleParam,
            RecentlyViewedModule recentlyViewedModuleParam,
            MultilevelTreeModule multilevelTreeModuleParam,
            ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModuleParam,
            CoroutineScope scopeParam, TreeConfiguration treeConfigurationParam) {
          // Parents and modules are stored before initialize runs. Anything initialize builds that
          // reads these fields therefore sees them already set; moving these assignments below the
          // call would leave those reads null.
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModuleParam;
          // The tree configuration is both kept here and passed to initialize, so code reading it
          // directly and code reading it through a provider start from the same constructor
          // argument.
          this.treeConfiguration = treeConfigurationParam;
          this.homeModule = homeModuleParam;
          this.treeViewerPublicModule = treeViewerPublicModuleParam;
          this.treeModule = treeModuleParam;
          this.treeInternalModule = treeInternalModuleParam;
          this.multilevelTreeModule = multilevelTreeModuleParam;
          // Every module and bound instance is passed here, including the four that are never
          // stored as fields. Provider fields are filled in by this call rather than at
          // declaration, so no provider on this instance may be read until it returns.
          initialize(homeModuleParam, treeModuleParam, treeViewerPublicModuleParam, treeViewerTrackerModuleParam, treeViewerFragmentModuleParam, treeViewerConfigModuleParam, treeInternalModuleParam, recentlyViewedModuleParam, multilevelTreeModuleParam, viewModelScopedFragmentFactoryModuleParam, scopeParam, treeConfigurationParam);

        }

        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
          // Built fresh on every call, so each provider field is read at that moment and must
          // already be assigned; an unassigned field would be stored as a null value. The capacity
          // 28 matches the 28 entries: 15 come from the account component and 13 from this
          // component. Each fragment class must appear once. A second put for the same class would
          // replace the first entry or be rejected, depending on MapBuilder.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(28).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(SavedHostFragment.class, provideSavedHostFragmentProvider).put(RecentlyViewedPagesFragment.class, provideRecentlyViewedPagesFragmentProvider).put(NotificationListHostFragment.class, provideNotificationListHostFragmentProvider).put(TreeFragment.class, provideTreeFragmentProvider).put(TreeScopeNavHostFragment.class, provideTreeScopeNavHostFragmentProvider).put(SpaceListMainFragment.class, provideSpaceListMainFragmentProvider).put(SpaceListRecentFragment.class, provideSpaceRecentFragmentProvider).put(SpaceListStarredFragment.class, provideSpaceListStarredFragmentProvider).put(SpaceListAllFragment.class, provideSpaceListAllFragmentProvider).put(TreeLoadingFragment.class, provideTreeLoadingFragmentProvider).put(TreeErrorFragment.class, provideTreeErrorFragmentProvider).put(MultilevelPageTreeFragment.class, provideMultilevelPageTreeFragmentProvider).put(LocationChangeConfirmationDialogFragment.class, provideLocationChangeConfirmationDialogFragmentProvider).build();
        }

        private DIFragmentFactory dIFragmentFactory() {
          // A new factory wraps a new map on each call, so factories handed out earlier keep their
          // own snapshot of the providers.
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        private DefaultHomeTabHostRenderer defaultHomeTabHostRenderer() {
          // The display-state updater is resolved once, when the renderer is built. The four tab
          // fragments are passed as providers, so the renderer decides when each tab is created
          // and how many times.
          return new DefaultHomeTabHostRenderer(provideHomeDisplayStateUpdaterProvider.get(), treeFragmentProvider, savedHostFragmentProvider, recentlyViewedPagesFragmentProvider, notificationListHostFragmentProvider);
        }

        private HomeTabHostRenderer homeTabHostRenderer() {
          return HomeModule_HomeTabHostViewFactory.homeTabHostView(homeModule, defaultHomeTabHostRenderer());
        }

        private NavigationSoftInputModeBinder navigationSoftInputModeBinder() {
          // The default binder has no dependencies. The module may return it as is or substitute
          // its own.
          return HomeModule_NavInputBinderFactory.navInputBinder(homeModule, new DefaultNavigationSoftInputModeBinder());
        }

        private TreeStateObserver treeStateObserver() {
          // Every call goes back through the module with a fresh defaultNavigatorProvider.get().
          // homeToolbarController() reaches this method three times: once directly and twice
          // through treeSpinnerViewFactory(). Whether those observers are one object depends on
          // the module and the provider.
          return TreeModule_TreeStateObserverFactory.treeStateObserver(treeModule, defaultNavigatorProvider.get());
        }

        private TreeSpinnerViewDataProvider treeSpinnerViewDataProvider() {
          // The cast assumes the root context provider yields a Context. Any other type fails here
          // with a ClassCastException, not when the provider is wired.
          return new TreeSpinnerViewDataProvider((Context) migrateComponent.provideContextProvider.get(), treeStateObserver(), treeConfiguration);
        }

        private Flow<List<SpinnerImageModel>> flowOfListOfSpinnerImageModel() {
          // The flow comes from a data provider and observer created for this call alone. Two
          // calls give two independent flows.
          return TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.providerTreeSpinnerData(treeViewerPublicModule, treeSpinnerViewDataProvider());
        }

        private TreeNavigator treeNavigator() {
          return TreeInternalModule_TreeNavigatorFactory.treeNavigator(treeInternalModule, defaultNavigatorProvider.get());
        }

        private DefaultTreeSpinnerViewFactory defaultTreeSpinnerViewFactory() {
          return new DefaultTreeSpinnerViewFactory(flowOfListOfSpinnerImageModel(), treeStateObserver(), treeNavigator());
        }

        private TreeSpinnerViewFactory treeSpinnerViewFactory() {
          return TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.treeSpinnerViewFactory(treeViewerPublicModule, defaultTreeSpinnerViewFactory());
        }

        private TreeBackNavigator treeBackNavigator() {
          return TreeInternalModule_BackNavigatorFactory.backNavigator(treeInternalModule, defaultNavigatorProvider.get());
        }

        private HomeToolbarController homeToolbarController() {
          // Arguments are evaluated left to right, so the spinner factory's graph is built before
          // the direct observer, the avatar provider and the back navigator. Nothing here is
          // cached between calls.
          return new HomeToolbarController(treeSpinnerViewFactory(), treeStateObserver(), accountComponentImpl.userAvatarProvider(), homeNavControllerHandlerProvider.get(), treeBackNavigator());
        }

        private SpaceLoader spaceLoader() {
          // This mixes bindings from both enclosing components: flight control comes from the
          // Confluence component, and the Apollo client, DAO, cache updaters and site come from
          // the account component. A new loader is created on each call.
          return new SpaceLoader((FlightControl) confluenceComponentImpl.flightControlProvider.get(), (ApolloClient) accountComponentImpl.provideApolloClientProvider.get(), accountComponentImpl.spaceEntityDao(), accountComponentImpl.upserterCacheUpdater(), accountComponentImpl.legacySpaceCacheUpdater(), (Site) accountComponentImpl.provideSiteProvider.get());
        }

        private DefaultExternalCollaboratorsBannerCoordinator defaultExternalCollaboratorsBannerCoordinator(
            ) {
          // The site config comes from the account component and the preference store from the
          // Confluence component. The banner state is therefore read per site but stored in the
          // wider store.
          return new DefaultExternalCollaboratorsBannerCoordinator((SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), (PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
        }

        private ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator(
            ) {
          // The module receives the default coordinator and returns the binding actually exposed.
          // Callers depend only on the ExternalCollaboratorsBannerCoordinator type.
          return MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.provideExternalCollaboratorsBannerCoordinator(multilevelTreeModule, defaultExternalCollaboratorsBannerCoordinator());
        }

        /**
         * Order matters throughout. Each create call captures the provider objects as they are at
         * that moment. A field read before it is assigned, here or in an enclosing component, is
         * captured as null. Later reassignments are not seen either. The two DelegateFactory
         * placeholders are the only forward references allowed.
         */
        private void initialize(HomeModule homeModule, TreeModule treeModule,
            TreeViewerPublicModule treeViewerPublicModule, TreeViewerTrackerModule treeViewerTrackerModule,
            TreeViewerFragmentModule treeViewerFragmentModule, TreeViewerConfigModule treeViewerConfigModule,
            TreeInternalModule treeInternalModule, RecentlyViewedModule recentlyViewedModule,
            MultilevelTreeModule multilevelTreeModule, ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule,
            CoroutineScope coroutineScope, TreeConfiguration treeConfiguration) {
          // Placeholder with no target yet. The fragment map below needs this provider for its
          // AccountScopeNavHostFragment entry. The real nav host binding needs the finished DI
          // fragment factory, which in turn needs that map. The delegate is attached only at the
          // end of this method, and a get() before then throws IllegalStateException, so nothing
          // during this wiring may resolve it.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          // Unscoped, so each get() builds a new SavedHostFragment together with a new
          // SavedHostPresenter. Arguments are positional and must match the factory's parameter
          // order.
          this.provideSavedHostFragmentProvider = HomeModule_ProvideSavedHostFragmentFactory.create(homeModule, this.savedHostFragmentProvider = SavedHostFragment_Factory.create(savedHostPresenterProvider = SavedHostPresenter_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider), accountComponentImpl.provideHomeScreenTabApdexTrackerProvider, accountComponentImpl.temporarySavedListComponentBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, confluenceComponentImpl.provideMessageDelegateProvider));
          this.recentlyViewedPagesObserverProvider = RecentlyViewedPagesObserver_Factory.create(accountComponentImpl.pageEntityDaoProvider, accountComponentImpl.pagingMetaDataDaoProvider);
          this.recentlyViewedPageConverterProvider = RecentlyViewedPageConverter_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          this.recentlyViewedPagesNetworkRequesterProvider = RecentlyViewedPagesNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.recentlyViewedPagesNormalizerProvider = RecentlyViewedPagesNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // Unscoped and read from global config. The same binding feeds both the cache updater
          // factory and the list loader below.
          this.provideUseMyActivitiesForRecentlyViewedProvider = RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory.create(recentlyViewedModule, confluenceComponentImpl.provideGlobalConfigProvider);
          this.recentlyViewedCacheUpdaterFactoryProvider = RecentlyViewedCacheUpdaterFactory_Factory.create(accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.pageEntityDaoProvider, accountComponentImpl.provideCollabEditEnabledProvider);
          // InstanceFactory rejects null, so coroutineScope must be non-null when this component
          // is built. Every consumer gets that exact instance: the page body cache use case and
          // the queued nav controller.
          this.coroutineScopeProvider = InstanceFactory.create(coroutineScope);
          // The page body cache use case gets this component's coroutineScope, the same one given
          // to the queued nav controller.
          this.providePageBodyUsecaseProvider = RecentlyViewedModule_ProvidePageBodyUsecaseFactory.create(recentlyViewedModule, this.defaultPageBodyCacheUseCaseProvider = DefaultPageBodyCacheUseCase_Factory.create(accountComponentImpl.provideRecentlyViewedBodyCacheProvider, this.coroutineScopeProvider));
          this.apolloRecentActivitiesNetworkRequesterProvider = ApolloRecentActivitiesNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideSiteProvider);
          this.recentActivitiesNormalizerProvider = RecentActivitiesNormalizer_Factory.create(PageOverviewUserFieldsResolver_Factory.create(), accountComponentImpl.provideSiteProvider);
          // The loader receives both request paths: the recently-viewed pages requester and
          // normalizer, and the recent activities requester and normalizer. It also receives the
          // use-my-activities flag.
          this.recentlyViewedPagesListLoaderProvider = RecentlyViewedPagesListLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentlyViewedPagesObserverProvider, recentlyViewedPageConverterProvider, recentlyViewedCacheUpdaterFactoryProvider, providePageBodyUsecaseProvider, apolloRecentActivitiesNetworkRequesterProvider, recentActivitiesNormalizerProvider);
          this.provideRecentlyViewedPagesCombinedTrackerProvider = HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory.create(homeModule, this.defaultRecentlyViewedPagesCombinedTrackerProvider = DefaultRecentlyViewedPagesCombinedTracker_Factory.create(accountComponentImpl.provideHomeScreenTabApdexTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider));
          this.provideRecentlyViewedPagesFragmentProvider = HomeModule_ProvideRecentlyViewedPagesFragmentFactory.create(homeModule, this.recentlyViewedPagesFragmentProvider = RecentlyViewedPagesFragment_Factory.create(recentlyViewedPagesListLoaderProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideRecentlyViewedPagesCombinedTrackerProvider));
          // The fragment receives the notification component builder provider rather than a built
          // component.
          this.provideNotificationListHostFragmentProvider = HomeModule_ProvideNotificationListHostFragmentFactory.create(homeModule, this.notificationListHostFragmentProvider = NotificationListHostFragment_Factory.create(accountComponentImpl.notificationListHostPresenterProvider, accountComponentImpl.notificationBuilderProvider, accountComponentImpl.provideSiteConfigProvider, confluenceComponentImpl.provideMessageDelegateProvider, accountComponentImpl.provideNotificationFilterStateAccessorProvider, accountComponentImpl.provideNotificationFilterStateFlowProvider, confluenceComponentImpl.provideMessageDelegateProvider));
          // As with coroutineScope, this must be non-null. Each get() returns the same
          // TreeConfiguration instance that was passed in.
          this.treeConfigurationProvider = InstanceFactory.create(treeConfiguration);
          // DoubleCheck gives one queued nav controller per HomeComponentI. DefaultNavigator and
          // TreeFragment share that instance. It is built from the coroutineScope passed to this
          // component.
          this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(TreeInternalModule_ProvideQueuedAndroidNavControllerFactory.create(treeInternalModule, this.coroutineScopeProvider));
          this.spaceLoaderProvider = SpaceLoader_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.provideSiteProvider);
          // DefaultNavigator is memoized per HomeComponentI. It is reused as the tree state
          // observer, tree navigator, space navigator and page tree navigator, so all four roles
          // share one instance and its state. Dropping DoubleCheck would give each role its own
          // navigator.
          this.treeStateObserverProvider = TreeModule_TreeStateObserverFactory.create(treeModule, this.defaultNavigatorProvider = DoubleCheck.provider(DefaultNavigator_Factory.create(this.provideQueuedAndroidNavControllerProvider, this.treeConfigurationProvider, spaceLoaderProvider)));
          this.treeNavigatorProvider = TreeInternalModule_TreeNavigatorFactory.create(treeInternalModule, this.defaultNavigatorProvider);
          this.provideTreeAnalyticsProvider = TreeInternalModule_ProvideTreeAnalyticsFactory.create(treeInternalModule, this.defaultTreeAnalyticsProvider = DefaultTreeAnalytics_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider));
          this.provideSpaceWatchDelegateProvider = TreeInternalModule_ProvideSpaceWatchDelegateFactory.create(treeInternalModule, this.defaultSpaceWatchDelegateProvider = DefaultSpaceWatchDelegate_Factory.create(this.treeStateObserverProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, accountComponentImpl.spaceEntityDaoProvider, this.provideTreeAnalyticsProvider, confluenceComponentImpl.ioDispatcherProvider));
          this.treeSpinnerViewFactoryProvider = TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.create(treeViewerPublicModule, this.defaultTreeSpinnerViewFactoryProvider = DefaultTreeSpinnerViewFactory_Factory.create(this.providerTreeSpinnerDataProvider = TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.create(treeViewerPublicModule, this.treeSpinnerViewDataProvider = TreeSpinnerViewDataProvider_Factory.create(migrateComponent.provideContextProvider, this.treeStateObserverProvider, this.treeConfigurationProvider)), this.treeStateObserverProvider, this.treeNavigatorProvider));
          // Second cycle breaker. fragmentFactoryProvider is handed to TreeFragment and
          // TreeScopeNavHostFragment before the map they draw fragments from exists. Only the
          // empty DelegateFactory is created here; the DI fragment factory is attached right after
          // the map is built.
          this.fragmentFactoryProvider = ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.create(viewModelScopedFragmentFactoryModule, this.dIFragmentFactoryProvider = new DelegateFactory<>());
          // One unscoped tracker factory binding is shared by TreeFragment and all four space list
          // fragments.
          this.provideDefaultSpaceListCombinedTrackerFactoryProvider = TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory.create(treeViewerTrackerModule, this.defaultSpaceListCombinedTrackerFactoryProvider = DefaultSpaceListCombinedTrackerFactory_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideHomeScreenTabApdexTrackerProvider));
          this.provideTreeFragmentProvider = TreeModule_ProvideTreeFragmentFactory.create(treeModule, treeFragmentProvider = TreeFragment_Factory.create(this.treeConfigurationProvider, this.treeStateObserverProvider, this.treeNavigatorProvider, this.provideSpaceWatchDelegateProvider, this.treeSpinnerViewFactoryProvider, accountComponentImpl.provideConnieUserTrackerProvider, this.fragmentFactoryProvider, this.provideQueuedAndroidNavControllerProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.provideTreeScopeNavHostFragmentProvider = TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory.create(treeViewerFragmentModule, this.treeScopeNavHostFragmentProvider = TreeScopeNavHostFragment_Factory.create(this.fragmentFactoryProvider));
          this.spaceListMainObserverProvider = SpaceListMainObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.spaceListMainNetworkRequesterProvider = SpaceListMainNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.spaceListMainNormalizerProvider = SpaceListMainNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          this.spaceListMainLoaderProvider = SpaceListMainLoader_Factory.create(confluenceComponentImpl.flightControlProvider, spaceListMainObserverProvider, spaceListMainNetworkRequesterProvider, spaceListMainNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
          this.starSpaceUseCaseProvider = StarSpaceUseCase_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider);
          this.spaceNavigatorProvider = TreeInternalModule_SpaceNavigatorFactory.create(treeInternalModule, this.defaultNavigatorProvider);
          this.tabAnalyticsProvider = HomeModule_TabAnalyticsFactory.create(homeModule, this.combinedTabHostAnalyticsProvider = CombinedTabHostAnalytics_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider));
          // Memoized, so all home screen display state updates in this component pass through one
          // updater. It combines the account-level display state store with the tab analytics.
          this.provideHomeDisplayStateUpdaterProvider = DoubleCheck.provider(HomeModule_ProvideHomeDisplayStateUpdaterFactory.create(homeModule, this.homeScreenDisplayStateUpdaterImplProvider = HomeScreenDisplayStateUpdaterImpl_Factory.create(accountComponentImpl.provideHomeDisplayStateProvider, this.tabAnalyticsProvider)));
          this.homeNavControllerHandlerProvider = DoubleCheck.provider(HomeNavControllerHandler_Factory.create());
          // Memoized. It reuses the single display state updater and the single
          // HomeNavControllerHandler, so space creation from the main and all-spaces lists drives
          // the same home state.
          this.provideSpaceCreateNavigatorProvider = DoubleCheck.provider(HomeModule_ProvideSpaceCreateNavigatorFactory.create(homeModule, this.defaultSpaceCreateNavigatorProvider = DefaultSpaceCreateNavigator_Factory.create(this.provideHomeDisplayStateUpdaterProvider, this.homeNavControllerHandlerProvider)));
          this.provideSpaceListMainFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory.create(treeViewerFragmentModule, this.spaceListMainFragmentProvider = SpaceListMainFragment_Factory.create(spaceListMainLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, provideSpaceCreateNavigatorProvider, treeConfigurationProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.recentSpacesObserverProvider = RecentSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.recentSpaceNetworkRequesterProvider = RecentSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.recentSpaceNormalizerProvider = RecentSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          this.provideSpaceRecentFragmentProvider = TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory.create(treeViewerFragmentModule, this.spaceListRecentFragmentProvider = SpaceListRecentFragment_Factory.create(this.spaceListRecentLoaderProvider = SpaceListRecentLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentSpacesObserverProvider, recentSpaceNetworkRequesterProvider, recentSpaceNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider), starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.starredSpacesObserverProvider = StarredSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.starredSpaceNetworkRequesterProvider = StarredSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.starredSpaceNormalizerProvider = StarredSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // Both this flag and scroll-to-new-content are derived from site config and are not
          // memoized.
          this.provideClearCacheOnRefreshProvider = TreeViewerConfigModule_ProvideClearCacheOnRefreshFactory.create(treeViewerConfigModule, accountComponentImpl.provideSiteConfigProvider);
          // Only the starred and all-spaces loaders go through this clear-on-refresh updater
          // factory. The main and recent loaders get upserterCacheUpdater directly.
          this.clearOnRefreshUpdaterFactoryProvider = ClearOnRefreshUpdaterFactory_Factory.create(accountComponentImpl.provideAuthenticatedRoomDatabaseProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.upserterCacheUpdaterProvider);
          this.provideSpaceListStarredFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory.create(treeViewerFragmentModule, this.spaceListStarredFragmentProvider = SpaceListStarredFragment_Factory.create(this.spaceListStarredLoaderProvider = SpaceListStarredLoader_Factory.create(confluenceComponentImpl.flightControlProvider, starredSpacesObserverProvider, starredSpaceNetworkRequesterProvider, starredSpaceNormalizerProvider, this.clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider), starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.allSpacesObserverProvider = AllSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.allSpaceNetworkRequesterProvider = AllSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.allSpaceNormalizerProvider = AllSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          this.spaceListAllLoaderProvider = SpaceListAllLoader_Factory.create(confluenceComponentImpl.flightControlProvider, allSpacesObserverProvider, allSpaceNetworkRequesterProvider, allSpaceNormalizerProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, this.clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
          this.provideScrollToNewContentProvider = TreeViewerConfigModule_ProvideScrollToNewContentFactory.create(treeViewerConfigModule, accountComponentImpl.provideSiteConfigProvider);
          // ScrollToNewContentBehavior_Factory is created inline and unscoped, so each
          // SpaceListAllFragment gets its own behavior instance.
          this.provideSpaceListAllFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory.create(treeViewerFragmentModule, this.spaceListAllFragmentProvider = SpaceListAllFragment_Factory.create(spaceListAllLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, provideSpaceCreateNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, treeConfigurationProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider, ScrollToNewContentBehavior_Factory.create()));
          this.provideTreeLoadingFragmentProvider = TreeInternalModule_ProvideTreeLoadingFragmentFactory.create(treeInternalModule, treeLoadingFragmentProvider = TreeLoadingFragment_Factory.create(this.treeConfigurationProvider, this.treeNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
          // TreeErrorFragment takes no dependencies.
          this.provideTreeErrorFragmentProvider = TreeInternalModule_ProvideTreeErrorFragmentFactory.create(treeInternalModule, TreeErrorFragment_Factory.create());
          // Each get() returns a new builder bound to all four enclosing components. Every
          // multilevel page tree therefore gets its own subcomponent, which can still reach this
          // component's memoized bindings such as DefaultNavigator.
          this.multilevelPageTreeComponentBuilderProvider = new Provider<MultilevelPageTreeComponent.Builder>() {
            @Override
            public MultilevelPageTreeComponent.Builder get() {
              return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI);
            }
          };
          this.providePageOpenerProvider = TreeInternalModule_ProvidePageOpenerFactory.create(treeInternalModule, this.treeConfigurationProvider);
          this.pageTreeNavigatorProvider = MultilevelTreeModule_PageTreeNavigatorFactory.create(multilevelTreeModule, this.defaultNavigatorProvider);
          this.provideTreeAppBarHandleProvider = MultilevelTreeModule_ProvideTreeAppBarHandleFactory.create(multilevelTreeModule, this.treeConfigurationProvider);
          this.provideCreatePageOpenerProvider = TreeInternalModule_ProvideCreatePageOpenerFactory.create(treeInternalModule, this.treeConfigurationProvider);
          this.provideMultilevelPageTreeFragmentProvider = MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory.create(multilevelTreeModule, this.multilevelPageTreeFragmentProvider = MultilevelPageTreeFragment_Factory.create(multilevelPageTreeComponentBuilderProvider, providePageOpenerProvider, this.pageTreeNavigatorProvider, this.provideTreeAppBarHandleProvider, confluenceComponentImpl.provideMessageDelegateProvider, this.provideCreatePageOpenerProvider, accountComponentImpl.provideSiteEmojiLoaderProvider));
          // The event source is memoized, so every callback taken from this binding, and every
          // confirmation dialog built with it, talks to the same event source within this
          // component.
          this.locationChangeConfirmationDialogFragmentProvider = LocationChangeConfirmationDialogFragment_Factory.create(provideLocationChangeConfirmationCallbackProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.create(multilevelTreeModule, this.locationChangeConfirmationEventSourceProvider = DoubleCheck.provider(LocationChangeConfirmationEventSource_Factory.create())));
          this.provideLocationChangeConfirmationDialogFragmentProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory.create(multilevelTreeModule, locationChangeConfirmationDialogFragmentProvider);
          // The argument is a size hint for the 28 put calls below; keep it in step when entries
          // change. Keys are fragment classes and values are providers, so no fragment is created
          // while the map is built. Account-level and home-level fragments go into one map so a
          // single fragment factory serves both.
          MapProviderFactory.Builder builder = MapProviderFactory.builder(28);
          builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
          builder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
          builder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
          builder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
          builder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
          builder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
          builder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
          builder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
          builder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
          builder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
          builder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
          builder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
          builder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
          builder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
          builder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
          builder.put(SavedHostFragment.class, this.provideSavedHostFragmentProvider);
          builder.put(RecentlyViewedPagesFragment.class, this.provideRecentlyViewedPagesFragmentProvider);
          builder.put(NotificationListHostFragment.class, this.provideNotificationListHostFragmentProvider);
          builder.put(TreeFragment.class, this.provideTreeFragmentProvider);
          builder.put(TreeScopeNavHostFragment.class, this.provideTreeScopeNavHostFragmentProvider);
          builder.put(SpaceListMainFragment.class, this.provideSpaceListMainFragmentProvider);
          builder.put(SpaceListRecentFragment.class, this.provideSpaceRecentFragmentProvider);
          builder.put(SpaceListStarredFragment.class, this.provideSpaceListStarredFragmentProvider);
          builder.put(SpaceListAllFragment.class, this.provideSpaceListAllFragmentProvider);
          builder.put(TreeLoadingFragment.class, this.provideTreeLoadingFragmentProvider);
          builder.put(TreeErrorFragment.class, this.provideTreeErrorFragmentProvider);
          builder.put(MultilevelPageTreeFragment.class, this.provideMultilevelPageTreeFragmentProvider);
          builder.put(LocationChangeConfirmationDialogFragment.class, this.provideLocationChangeConfirmationDialogFragmentProvider);
          this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
          // Must run after the map is built and before anything resolves either fragment factory.
          // setDelegate may be called only once per DelegateFactory; a second call throws. From
          // here on, fragmentFactoryProvider and fragmentFactoryProvider2 both resolve through
          // this one factory.
          DelegateFactory.setDelegate(this.dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(this.mapOfClassOfAndProviderOfFragmentProvider));
          // The account nav host takes its fragment factory from BaseAuthenticatedModule, not from
          // ViewModelScopedFragmentFactoryModule. Both wrap the same dIFragmentFactoryProvider.
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, this.dIFragmentFactoryProvider));
          // Closes the first cycle and must stay last. Until this runs, resolving the
          // AccountScopeNavHostFragment entry of the map fails.
          DelegateFactory.setDelegate(this.provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, this.accountScopeNavHostFragmentProvider));
        }

        /**
         * Base-class members (error dispatcher, message delegate, logout use case) are set before
         * the HomeActivity members. This follows the usual base-first order for member injection.
         * The same instance is returned so callers can chain.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
          BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance,
              (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpActivity_MembersInjector.injectMessageDelegate(instance,
              (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance,
              MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
          HomeActivity_MembersInjector.injectState(instance,
              (BaseStore) accountComponentImpl.provideHomeDisplayStateProvider.get());
          HomeActivity_MembersInjector.injectTabHostRenderer(instance, homeTabHostRenderer());
          HomeActivity_MembersInjector.injectNavigationSoftInputModeBinder(instance, navigationSoftInputModeBinder());
          HomeActivity_MembersInjector.injectCreatePagePermissionObserver(instance, (CreatePagePermissionObserver) accountComponentImpl.createPagePermissionObserverProvider.get());
          HomeActivity_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
          HomeActivity_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          // provideSpaceCreateNavigatorProvider and homeNavControllerHandlerProvider are non-final
          // and are not set in this class body. They must hold a provider before
          // inject(HomeActivity) runs, or these get() calls throw NullPointerException.
          HomeActivity_MembersInjector.injectSpaceCreateNavigator(instance, provideSpaceCreateNavigatorProvider.get());
          HomeActivity_MembersInjector.injectNavControllerHandler(instance, homeNavControllerHandlerProvider.get());
          HomeActivity_MembersInjector.injectSiteSwitchUiDelegate(instance, accountComponentImpl.siteSwitchUiDelegate());
          HomeActivity_MembersInjector.injectConnieSiteSwitcher(instance, accountComponentImpl.connieSiteSwitcher());
          HomeActivity_MembersInjector.injectLoginStateManager(instance, MobilekitApplicationServices_LoginStateManagerFactory.loginStateManager(confluenceComponentImpl.mobilekitApplicationServices));
          HomeActivity_MembersInjector.injectCurrentSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
          HomeActivity_MembersInjector.injectHomeRefresher(instance, accountComponentImpl.homeRefresher());
          HomeActivity_MembersInjector.injectHomeEventsLogger(instance, (HomeEventsLogger) accountComponentImpl.provideHomeEventsLoggerProvider.get());
          HomeActivity_MembersInjector.injectHomeToolbarController(instance, homeToolbarController());
          HomeActivity_MembersInjector.injectTreeStateObserver(instance, treeStateObserver());
          return instance;
        }

        @Override
        public void inject(HomeActivity activity) {
          injectHomeActivity(activity);
        }

        @Override
        public void inject(LocationActivity activity) {
        }

        @Override
        public TreeConfiguration configuration() {
          return treeConfiguration;
        }

        @Override
        public FragmentFactory treeFragmentFactory() {
          // Each call goes through the module again with a fresh dIFragmentFactory(). Because
          // fragmentFactory() delegates here, the two accessors always build their result the same
          // way.
          return ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.fragmentFactory(viewModelScopedFragmentFactoryModule, dIFragmentFactory());
        }

        @Override
        public FragmentFactory fragmentFactory() {
          return treeFragmentFactory();
        }

        @Override
        public DbTreePageStore pageTreeStore() {
          return (DbTreePageStore) accountComponentImpl.provideDbTreePageStoreProvider.get();
        }

        @Override
        public LocationChangeConfirmationCallback locationChangeConfirmationCallback() {
          // Reads the same locationChangeConfirmationEventSourceProvider field that loopBuilder()
          // passes into the loop. This is what links the confirmation callback to the loop's
          // events.
          return MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.provideLocationChangeConfirmationCallback(multilevelTreeModule, locationChangeConfirmationEventSourceProvider.get());
        }

        @Override
        public MultilevelPageTreeComponent.Builder multilevelPageTreeComponentBuilder() {
          // The builder receives this component and all its parents, so the tree subcomponent it
          // builds can reach bindings at every level.
          return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI);
        }

        /**
         * Child of HomeComponentI. Each instance owns one scoped tree provider, which lives as
         * long as the instance does.
         */
        private static final class MultilevelPageTreeComponentI implements MultilevelPageTreeComponent {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final HomeComponentI homeComponentI;

          private final InternalMultilevelTreeModule internalMultilevelTreeModule;

          private final MultilevelPageTreeComponentI multilevelPageTreeComponentI = this;

          private Provider<DefaultMultilevelPageTreeProvider> defaultMultilevelPageTreeProvider;

          private Provider<MultilevelPageTreeInteractionCoordinator> multilevelPageTreeInteractionCoordinatorProvider;

          private Provider<MultilevelPageTreeErrorHandler> multilevelPageTreeErrorHandlerProvider;

          private Provider<MultilevelPageTreeProvider> provideMultilevelPageTreeProvider;

          private Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(
              ) {
            // A new DefaultMultilevelPageTreeUpdater is made on every call, so the updater holds
            // no state across loops.
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory.provideMultilevelPageTreeUpdater(internalMultilevelTreeModule, new DefaultMultilevelPageTreeUpdater());
          }

          private Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(
              ) {
            // Routes each effect type to its handler by exact class key. The map is sized for
            // these six puts, so adding a handler means adding a put and raising the size to
            // match. Each key may appear only once. PageTreeNodeEffect and DragMoveEffect are
            // keyed by their own types, not by nested MultilevelPageTreeEffect classes. Every call
            // builds all six handlers anew.
            return MapBuilder.<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>newMapBuilder(6).put(MultilevelPageTreeEffect.LoadMultilevelPageTree.class, provideLoadPageTreeEffectHandler()).put(PageTreeNodeEffect.class, provideLoadMoreChildrenEffectHandler()).put(MultilevelPageTreeEffect.ScheduleScrollEventAfter.class, provideEventSchedulingEffectHandler()).put(MultilevelPageTreeEffect.SetNewLocation.class, provideLocationChangeEffectHandler()).put(MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner.class, provideLoadExternalCollaboratorsBannerEffectHandler()).put(DragMoveEffect.class, provideDragMoveEffectHandler()).build();
          }

          /**
           * Builds a new error handler on each call. It is a different instance from the one
           * multilevelPageTreeErrorHandlerProvider gives the tree provider, so the load handler
           * and the tree provider never share error-handler state.
           */
          private MultilevelPageTreeErrorHandler multilevelPageTreeErrorHandler() {
            return new MultilevelPageTreeErrorHandler(accountComponentImpl.logoutErrorHandler(), new HttpErrorHandler());
          }

          /**
           * Takes the scoped tree provider from provideMultilevelPageTreeProvider. Loading, node
           * expansion and drag moves therefore all act on the same tree instance within this
           * component.
           */
          private LoadMultilevelPageTreeEffectHandler loadMultilevelPageTreeEffectHandler() {
            return new LoadMultilevelPageTreeEffectHandler(multilevelPageTreeErrorHandler(), provideMultilevelPageTreeProvider.get(), accountComponentImpl.spaceLocalUpdater(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitSiteServices));
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadPageTreeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory.provideLoadPageTreeEffectHandler(internalMultilevelTreeModule, loadMultilevelPageTreeEffectHandler());
          }

          private PageTreeNodeEffectHandler pageTreeNodeEffectHandler() {
            // Same scoped tree provider as the load and drag handlers, so children loaded here
            // land in the tree those handlers see.
            return new PageTreeNodeEffectHandler(provideMultilevelPageTreeProvider.get());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadMoreChildrenEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory.provideLoadMoreChildrenEffectHandler(internalMultilevelTreeModule, pageTreeNodeEffectHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideEventSchedulingEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory.provideEventSchedulingEffectHandler(internalMultilevelTreeModule, new EventSchedulingEffectHandler());
          }

          private SetNewLocationEffectHandler setNewLocationEffectHandler() {
            // treeConfiguration is read straight from the Home component. Location changes
            // therefore follow the configuration that Home's configuration() returns.
            return new SetNewLocationEffectHandler(homeComponentI.treeConfiguration, homeComponentI.spaceLoader(), confluenceComponentImpl.mobiusErrorsErrorHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLocationChangeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory.provideLocationChangeEffectHandler(internalMultilevelTreeModule, setNewLocationEffectHandler());
          }

          private LoadExternalCollaboratorsBannerEffectHandler loadExternalCollaboratorsBannerEffectHandler(
              ) {
            return new LoadExternalCollaboratorsBannerEffectHandler(homeComponentI.externalCollaboratorsBannerCoordinator());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadExternalCollaboratorsBannerEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory.provideLoadExternalCollaboratorsBannerEffectHandler(internalMultilevelTreeModule, loadExternalCollaboratorsBannerEffectHandler());
          }

          private DragMoveEffectHandler dragMoveEffectHandler() {
            // Uses the scoped tree provider and the Home component's spaceLoader(). A move updates
            // the same tree the loop renders.
            return new DragMoveEffectHandler(accountComponentImpl.movePageProvider(), provideMultilevelPageTreeProvider.get(), confluenceComponentImpl.mobiusErrorsErrorHandler(), homeComponentI.spaceLoader());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideDragMoveEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory.provideDragMoveEffectHandler(internalMultilevelTreeModule, dragMoveEffectHandler());
          }

          /**
           * Runs only after the constructor has stored the parent components. Every provider built
           * here reads accountComponentImpl or confluenceComponentImpl.
           */
          private void initialize(final InternalMultilevelTreeModule internalMultilevelTreeModule) {
            // The coordinator and error-handler providers are assigned first because the factory
            // on the next statement takes them as arguments. Reordering would pass null fields
            // into DefaultMultilevelPageTreeProvider_Factory.
            this.multilevelPageTreeInteractionCoordinatorProvider = MultilevelPageTreeInteractionCoordinator_Factory.create(DragDestinationsInducer_Factory.create());
            this.multilevelPageTreeErrorHandlerProvider = MultilevelPageTreeErrorHandler_Factory.create(accountComponentImpl.logoutErrorHandlerProvider, HttpErrorHandler_Factory.create());
            // This provider is unscoped by itself. It is only reached through the DoubleCheck
            // wrapper below, so it yields one instance per component.
            this.defaultMultilevelPageTreeProvider = DefaultMultilevelPageTreeProvider_Factory.create(accountComponentImpl.provideTreeProvider, confluenceComponentImpl.ioDispatcherProvider, multilevelPageTreeInteractionCoordinatorProvider, multilevelPageTreeErrorHandlerProvider);
            // The tree provider is shared within this component, so it is created once.
            this.provideMultilevelPageTreeProvider = DoubleCheck.provider(InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory.create(internalMultilevelTreeModule, defaultMultilevelPageTreeProvider));
          }

          /**
           * Returns a function from a view-effect consumer to a loop factory, so each view
           * supplies its own consumer. Each call builds a new updater and handler map. The tree
           * provider, tracker and location event source come from providers, and the tree provider
           * is scoped to this component.
           */
          @Override
          public Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> loopBuilder(
              ) {
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory.provideMultilevelPageTreeLoopBuilder(internalMultilevelTreeModule, updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(), mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(), (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get(), provideMultilevelPageTreeProvider.get(), (LocationChangeConfirmationEventSource) homeComponentI.locationChangeConfirmationEventSourceProvider.get(), MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices), MobiusModule_ProvideEventRunnerFactory.provideEventRunner(confluenceComponentImpl.mobiusModule), MobiusModule_ProvideEffectRunnerFactory.provideEffectRunner(confluenceComponentImpl.mobiusModule));
          }

          private MultilevelPageTreeComponentI(
              DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              HomeComponentI homeComponentI,
              InternalMultilevelTreeModule internalMultilevelTreeModule) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.homeComponentI = homeComponentI;
            this.internalMultilevelTreeModule = internalMultilevelTreeModule;
            // Must stay the last statement. Calling initialize before the fields above are
            // assigned would dereference null parent components.
            this.initialize(internalMultilevelTreeModule);
          }
        }

        /**
         * Builds page-tree subcomponents under this HomeComponentI. It takes no modules from the
         * caller; the four parent references are fixed when the builder is created.
         */
        private static final class MultilevelPageTreeComponentBuilder implements MultilevelPageTreeComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final HomeComponentI homeComponentI;

          private MultilevelPageTreeComponentBuilder(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl, HomeComponentI homeComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.homeComponentI = homeComponentI;
          }

          @Override
          public MultilevelPageTreeComponent build() {
            // Each build() returns a new, independent MultilevelPageTreeComponentI with its own
            // InternalMultilevelTreeModule. All of them share the same enclosing component
            // instances. The builder holds no settable state, so it can be reused.
            return new MultilevelPageTreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI, new InternalMultilevelTreeModule());
          }
        }

      }

      /**
       * Holds the three parents so that build() can hand the same references to every child it
       * creates. Each build() call returns a new child instance.
       */
      private static final class TemporarySavedListComponentBuilder implements TemporarySavedListComponent.Builder {

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private TemporarySavedListComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public TemporarySavedListComponent build() {
          return new TemporarySavedListComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl);
        }
      }

      /**
       * Child component for the saved list. It holds no bindings of its own and resolves
       * everything through the three parent references passed in at construction.
       */
      private static final class TemporarySavedListComponentI implements TemporarySavedListComponent {

        /**
         * Self-reference, kept so every level of the graph refers to itself under its own field
         * name.
         */
        private final TemporarySavedListComponentI temporarySavedListComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private TemporarySavedListComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public void inject(SavedListPresenter savedListPresenter) {
          injectSavedListPresenter(savedListPresenter);
        }

        /**
         * Members are set in a fixed order: the BaseMvpPresenter members first, then
         * BaseAuthenticatedPresenter, then SavedListPresenter. This follows the rule that
         * superclass members are injected before subclass members, so subclass code that runs on
         * injection can rely on the base members. The same instance is returned so the call can be
         * chained.
         */
        private SavedListPresenter injectSavedListPresenter(SavedListPresenter instance) {
          BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
          BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
          // The user tracker, saved provider and page actions come from the account component this
          // child was built with. Two children built from different account components therefore
          // see different account bindings.
          BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, accountComponentImpl.provideConnieUserTrackerProvider.get());
          SavedListPresenter_MembersInjector.injectSavedProvider(instance, accountComponentImpl.provideSavedProvider.get());
          SavedListPresenter_MembersInjector.injectPageActionsProvider(instance, accountComponentImpl.pageActionsProvider());
          return instance;
        }
      }

      /**
       * Builder for the restrictions child. Like the saved-list builder, it only captures the
       * parents, and each build() yields a new instance.
       */
      private static final class RestrictionsComponentBuilder implements RestrictionsComponent.Builder {

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private RestrictionsComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * Always throws, because the restrictions module comes from the enclosing component and a
         * second instance cannot be supplied here. Callers must call build() directly without
         * setting a module.
         */
        @Override
        public RestrictionsComponentBuilder module(RestrictionsModule module) {
          throw new UnsupportedOperationException(RestrictionsModule.class.getCanonicalName() + " cannot be set because it is inherited from the enclosing component");
        }

        @Override
        public RestrictionsComponent build() {
          return new RestrictionsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl);
        }
      }

      /**
       * Carries only the parent references, so anything it provides is looked up in those parents.
       */
      private static final class RestrictionsComponentI implements RestrictionsComponent {

        /**
         * Self-reference, as in the other components.
         */
        private final RestrictionsComponentI restrictionsComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private RestrictionsComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }
      }

      /**
       * The activity base members (error dispatcher, message delegate, logout use case) are set
       * before the search-specific ones, following the superclass-first order.
       */
      private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, confluenceComponentImpl.provideMessageDelegateProvider.get());
        // The logout use case is requested from the application services on every injection
        // instead of through a stored provider.
        BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
        // The search config is obtained from the module each time an activity is injected, not
        // read from a stored provider.
        SearchActivity_MembersInjector.injectSearchConfig(instance, SearchModule_ProvideSearchDebounceTimeFactory.provideSearchDebounceTime(searchModule));
        SearchActivity_MembersInjector.injectSearchSessionLifeCycleObserver(instance, provideSearchSessionDisposerProvider.get());
        SearchActivity_MembersInjector.injectApdexTracker(instance, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
        return instance;
      }

      /**
       * The share activity gets the current account's site and share config, so it must be
       * injected by the account component of the signed-in site.
       */
      private AtlassianShareActivity injectAtlassianShareActivity(AtlassianShareActivity instance) {
        BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, confluenceComponentImpl.provideMessageDelegateProvider.get());
        BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
        AtlassianShareActivity_MembersInjector.injectShareConfig(instance, provideShareConfigProvider.get());
        AtlassianShareActivity_MembersInjector.injectSite(instance, provideSiteProvider.get());
        AtlassianShareActivity_MembersInjector.injectShareEventLogger(instance, shareEventLogger());
        return instance;
      }

      /**
       * Includes the authenticated-presenter user tracker, then the home-specific members. The
       * login state manager and auth site finder are requested from the application services at
       * injection time.
       */
      private HomePresenter injectHomePresenter(HomePresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, provideConnieUserTrackerProvider.get());
        HomePresenter_MembersInjector.injectDraftProvider(instance, draftProvider());
        HomePresenter_MembersInjector.injectDraftDeletionHelper(instance, provideDraftDeletionHelperProvider.get());
        HomePresenter_MembersInjector.injectHomeEventsLogger(instance, provideHomeEventsLoggerProvider.get());
        HomePresenter_MembersInjector.injectPageBodyProvider(instance, pageBodyProvider());
        HomePresenter_MembersInjector.injectConnieSiteSwitcher(instance, connieSiteSwitcher());
        // Fetched per injection from the application services, like the logout use case for
        // activities.
        HomePresenter_MembersInjector.injectLoginStateManager(instance, MobilekitApplicationServices_LoginStateManagerFactory.loginStateManager(confluenceComponentImpl.mobilekitApplicationServices));
        HomePresenter_MembersInjector.injectCurrentSite(instance, provideSiteProvider.get());
        HomePresenter_MembersInjector.injectHomeRefresher(instance, homeRefresher());
        HomePresenter_MembersInjector.injectAuthSiteFinder(instance, MobilekitApplicationServices_AuthSiteFinderFactory.authSiteFinder(confluenceComponentImpl.mobilekitApplicationServices));
        HomePresenter_MembersInjector.injectOnBoardingProgressObserver(instance, provideOnBoardingProgressObserverProvider.get());
        HomePresenter_MembersInjector.injectSearchEventsLogger(instance, provideSearchUserTrackerProvider.get());
        // A coroutine dispatcher is injected alongside the RxJava schedulers above, so the
        // presenter can use both.
        HomePresenter_MembersInjector.injectIoDispatcher(instance, BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
        return instance;
      }

      /**
       * Gets the authenticated user tracker, then the search provider and events logger. The
       * events logger comes from the same provider field that HomePresenter uses.
       */
      private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, provideConnieUserTrackerProvider.get());
        SearchPresenter_MembersInjector.injectProvider(instance, provideSearchProvider.get());
        SearchPresenter_MembersInjector.injectSearchEventsLogger(instance, provideSearchUserTrackerProvider.get());
        return instance;
      }

      /**
       * Only the BaseMvpPresenter members are set here. There is no user tracker, so
       * authenticated-presenter members are not filled for this presenter.
       */
      private AtlassianSharePresenter injectAtlassianSharePresenter(AtlassianSharePresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        return instance;
      }

      /**
       * A broadcast receiver, not a presenter. Its only member is the share event logger.
       */
      private ShareBroadcastReceiver injectShareBroadcastReceiver(ShareBroadcastReceiver instance) {
        ShareBroadcastReceiver_MembersInjector.injectShareEventLogger(instance, shareEventLogger());
        return instance;
      }

      /**
       * Not a presenter, so the schedulers and error dispatcher are injected directly into the
       * receiver's own members rather than through the base presenter injector.
       */
      private NotificationDismissedReceiver injectNotificationDismissedReceiver(NotificationDismissedReceiver instance) {
        NotificationDismissedReceiver_MembersInjector.injectCloudNotificationProvider(instance, provideNotificationProvider.get());
        // The main scheduler is set before the IO scheduler here, the reverse of the presenter
        // order. Each is an independent member, so the order does not matter.
        NotificationDismissedReceiver_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectPushTrackEventLogger(instance, providePushTrackEventLoggerProvider.get());
        return instance;
      }

      /**
       * Same limited set as the share presenter: base presenter members only, and no user tracker.
       */
      private NotificationListHostPresenter injectNotificationListHostPresenter(NotificationListHostPresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        return instance;
      }

      /**
       * Intentionally empty. The interceptor gets nothing from this graph, so the call only
       * satisfies the AccountComponent contract and leaves the instance unchanged.
       */
      @Override
      public void inject(AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor) {
      }

      /**
       * Empty for the same reason as the interceptor: no members of the logger are filled from
       * this component.
       */
      @Override
      public void inject(UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger) {
      }

      /**
       * Empty. The service gets nothing from this component, so calling this has no effect.
       */
      @Override
      public void inject(PushReceiverService pushReceiverService) {
      }

      /**
       * Collects the modules and instances for one HomeComponent. treeInternalModule,
       * recentlyViewedModule and multiLevelTreeModule are optional. coroutineScope and
       * treeConfiguration are required.
       */
      private static final class HomeComponentBuilder implements HomeComponent.Builder {
        private RecentlyViewedModule recentlyViewedModule;

        private MultilevelTreeModule multilevelTreeModule;

        private TreeConfiguration treeConfiguration;

        private TreeInternalModule treeInternalModule;

        private CoroutineScope coroutineScope;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * The parent components are fixed here and cannot be changed through the builder, so every
         * HomeComponent it builds hangs off the same account.
         */
        private HomeComponentBuilder(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public HomeComponentBuilder treeInternalModule(TreeInternalModule module) {
          // Null is rejected with NullPointerException, so passing null cannot clear a module back
          // to its default. Calling a setter twice keeps the last value.
          this.treeInternalModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public HomeComponentBuilder recentlyViewedModule(RecentlyViewedModule module) {
          this.recentlyViewedModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public HomeComponentBuilder multiLevelTreeModule(MultilevelTreeModule module) {
          this.multilevelTreeModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public HomeComponentBuilder coroutineScope(CoroutineScope scope) {
          this.coroutineScope = Preconditions.checkNotNull(scope);
          return this;
        }

        @Override
        public HomeComponentBuilder treeConfiguration(TreeConfiguration configuration) {
          this.treeConfiguration = Preconditions.checkNotNull(configuration);
          return this;
        }

        /**
         * Fills in the three optional modules with fresh instances when they were not set, then
         * fails with IllegalStateException if coroutineScope or treeConfiguration is still
         * missing. Those two have no default and must be set before every build.
         */
        @Override
        public HomeComponent build() {
          if (treeInternalModule == null) {
            this.treeInternalModule = new TreeInternalModule();
          }
          if (recentlyViewedModule == null) {
            this.recentlyViewedModule = new RecentlyViewedModule();
          }
          if (multilevelTreeModule == null) {
            this.multilevelTreeModule = new MultilevelTreeModule();
          }
          Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
          Preconditions.checkBuilderRequirement(treeConfiguration, TreeConfiguration.class);
          // The modules without setters (HomeModule, TreeModule, the four TreeViewer modules and
          // ViewModelScopedFragmentFactoryModule) are always new instances, so callers cannot
          // replace them. The argument order must match the HomeComponentI constructor's parameter
          // order.
          return new HomeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, new HomeModule(), new TreeModule(), new TreeViewerPublicModule(), new TreeViewerTrackerModule(), new TreeViewerFragmentModule(), new TreeViewerConfigModule(), treeInternalModule, recentlyViewedModule, multilevelTreeModule, new ViewModelScopedFragmentFactoryModule(), coroutineScope, treeConfiguration);
        }
      }

      /**
       * Tree-scoped component. Every binding is held as a Provider field and wired up in
       * initialize, and it keeps direct references to its ancestors for bindings from the outer
       * scopes.
       */
      private static final class TreeComponentI implements TreeComponent {
        /**
         * Self-reference, used wherever this component is handed to objects that need the tree
         * scope.
         */
        private final TreeComponentI treeComponentI = this;

        /**
         * The provider fields are not final because they are filled in by initialize rather than
         * in the constructor. They stay null until initialize has returned.
         */
        private Provider<TreeConfiguration> treeConfigurationProvider;

        private Provider<SpaceNavigator> spaceNavigatorProvider;

        private Provider<CreatePageOpener> provideCreatePageOpenerProvider;

        private Provider<PageOpener> providePageOpenerProvider;

        private Provider<TreeNavigator> treeNavigatorProvider;

        private Provider<Flow<List<SpinnerImageModel>>> providerTreeSpinnerDataProvider;

        private Provider<TreeSpinnerViewDataProvider> treeSpinnerViewDataProvider;

        private Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider;

        private Provider<SpaceListRecentLoader> spaceListRecentLoaderProvider;

        private Provider<RecentSpaceNetworkRequester> recentSpaceNetworkRequesterProvider;

        private Provider<RecentSpaceNormalizer> recentSpaceNormalizerProvider;

                /**
                 * Read from SiteConfig, not fixed when the component is built.
                 */
        private Provider<Boolean> provideClearCacheOnRefreshProvider;

        private Provider<ClearOnRefreshUpdaterFactory> clearOnRefreshUpdaterFactoryProvider;

        private Provider<RecentSpacesObserver> recentSpacesObserverProvider;

        private Provider<DefaultTreeSpinnerViewFactory> defaultTreeSpinnerViewFactoryProvider;

                /**
                 * FragmentFactory used only for AccountScopeNavHostFragment, obtained through
                 * BaseAuthenticatedModule.
                 */
        private Provider<FragmentFactory> fragmentFactoryProvider2;

        private Provider<Fragment> provideTreeErrorFragmentProvider;

        private Provider<Fragment> provideTreeLoadingFragmentProvider;

        private Provider<LocationChangeConfirmationCallback> provideLocationChangeConfirmationCallbackProvider;

        private Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider;

        private Provider<LocationChangeConfirmationDialogFragment> locationChangeConfirmationDialogFragmentProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<Fragment> provideLocationChangeConfirmationDialogFragmentProvider;

        private Provider<Fragment> provideMultilevelPageTreeFragmentProvider;

        private Provider<Fragment> provideSpaceListAllFragmentProvider;

        private Provider<Fragment> provideSpaceListMainFragmentProvider;

        /**
         * The provider fields below are read when the fragment map is built, so they must be
         * assigned before mapOfClassOfAndProviderOfFragment runs. Otherwise the map would hold
         * whatever they contain at that moment.
         */
        private Provider<Fragment> provideSpaceListStarredFragmentProvider;

        private Provider<SpaceLoader> spaceLoaderProvider;

        private Provider<StarredSpaceNetworkRequester> starredSpaceNetworkRequesterProvider;

        private Provider<StarredSpaceNormalizer> starredSpaceNormalizerProvider;

        private Provider<StarredSpacesObserver> starredSpacesObserverProvider;

        private Provider<SpaceListStarredLoader> spaceListStarredLoaderProvider;

        private Provider<AllSpaceNetworkRequester> allSpaceNetworkRequesterProvider;

        private Provider<AllSpaceNormalizer> allSpaceNormalizerProvider;

        private Provider<AllSpacesObserver> allSpacesObserverProvider;

        private Provider<SpaceListAllLoader> spaceListAllLoaderProvider;

        private Provider<SpaceListMainLoader> spaceListMainLoaderProvider;

        private Provider<SpaceListMainNetworkRequester> spaceListMainNetworkRequesterProvider;

        private Provider<SpaceListMainNormalizer> spaceListMainNormalizerProvider;

        private Provider<SpaceListMainObserver> spaceListMainObserverProvider;

        private Provider<DefaultSpaceWatchDelegate> defaultSpaceWatchDelegateProvider;

        private Provider<SpaceWatchDelegate> provideSpaceWatchDelegateProvider;

        private Provider<SpaceListCombinedTrackerFactory> provideDefaultSpaceListCombinedTrackerFactoryProvider;

        private Provider<DefaultSpaceListCombinedTrackerFactory> defaultSpaceListCombinedTrackerFactoryProvider;

        private Provider<SpaceListAllFragment> spaceListAllFragmentProvider;

        private Provider<SpaceListMainFragment> spaceListMainFragmentProvider;

        private Provider<SpaceListStarredFragment> spaceListStarredFragmentProvider;

        private Provider<Fragment> provideSpaceRecentFragmentProvider;

        private Provider<SpaceListRecentFragment> spaceListRecentFragmentProvider;

        private Provider<TreeFragment> treeFragmentProvider;

        private Provider<TreeLoadingFragment> treeLoadingFragmentProvider;

        private Provider<DefaultNavigator> defaultNavigatorProvider;

        private Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider;

        private Provider<PageTreeNavigator> pageTreeNavigatorProvider;

        private Provider<MultilevelPageTreeFragment> multilevelPageTreeFragmentProvider;

        private Provider<MultilevelPageTreeComponent.Builder> multilevelPageTreeComponentBuilderProvider;

        private Provider<TreeStateObserver> treeStateObserverProvider;

        private Provider<TreeAnalytics> provideTreeAnalyticsProvider;

        private Provider<DefaultTreeAnalytics> defaultTreeAnalyticsProvider;

        private Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

        /**
         * This is separate from the account-level coroutineScopeProvider. The tree component gets
         * the scope passed to its constructor, which need not be the account one.
         */
        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<TreeAppBarHandle> provideTreeAppBarHandleProvider;

        private Provider<Boolean> provideScrollToNewContentProvider;

        /**
         * Keys are Fragment classes and values are providers, so each lookup asks the provider for
         * a Fragment instead of returning a stored one.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

                /**
                 * FragmentFactory for tree fragments, obtained through
                 * ViewModelScopedFragmentFactoryModule.
                 */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<Fragment> provideTreeFragmentProvider;

        private Provider<Fragment> provideTreeScopeNavHostFragmentProvider;

        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<TreeScopeNavHostFragment> treeScopeNavHostFragmentProvider;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        private final TreeConfiguration treeConfiguration;

        /**
         * Module instance passed to its static factory method when the banner coordinator is
         * provided.
         */
        private final MultilevelTreeModule multilevelTreeModule;

        private final DaggerMigrateComponent migrateComponent;

        /**
         * Only the modules and instances kept in fields outlive construction; the rest are handed
         * straight to initialize and are not retained.
         */
        private TreeComponentI(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl, TreeModule treeModule, TreeInternalModule treeInternalModule, TreeViewerPublicModule treeViewerPublicModule, TreeViewerTrackerModule treeViewerTrackerModule, TreeViewerFragmentModule treeViewerFragmentModule, TreeViewerConfigModule treeViewerConfigModule, ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule, MultilevelTreeModule multilevelTreeModule, TreeConfiguration treeConfiguration, SpaceCreateNavigator spaceCreateNavigator, CoroutineScope scope) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModule;
          this.treeConfiguration = treeConfiguration;
          this.multilevelTreeModule = multilevelTreeModule;
          // The fields are assigned before initialize runs, so anything it builds that reads them
          // finds them set. Moving this call above the assignments would expose null fields.
          initialize(treeModule, treeInternalModule, treeViewerPublicModule, treeViewerTrackerModule, treeViewerFragmentModule, treeViewerConfigModule, viewModelScopedFragmentFactoryModule, multilevelTreeModule, treeConfiguration, spaceCreateNavigator, scope);
        }

        // Account-scoped fragment providers followed by the tree-scoped ones.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment(
            ) {
          // The capacity of 25 matches the entries put below: 15 resolved through the account
          // component or as the account nav host, and 10 tree-scoped. Update it when adding or
          // removing an entry. Each key is the concrete fragment class, and the raw Provider casts
          // widen each typed provider to Provider<Fragment>.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(25)
              .put(AccountScopeNavHostFragment.class, (Provider) provideNavHostFragmentProvider)
              .put(
                  SpaceCreateFragment.class,
                  (Provider) accountComponentImpl.spaceCreateFragmentProvider2)
              .put(
                  NotificationFilterDialogFragment.class,
                  (Provider) accountComponentImpl.provideFilterDialogFragmentProvider)
              .put(
                  NotificationSettingsFragment.class,
                  (Provider) accountComponentImpl.provideNotificationSettingsFragmentProvider)
              .put(
                  SuggestedSpacesFragment.class,
                  (Provider) accountComponentImpl.provideSuggestedSpacesFragmentProvider)
              .put(
                  OnBoardingLoadingFragment.class,
                  (Provider) accountComponentImpl.provideOnBoardingFragmentProvider)
              .put(
                  WelcomeFragment.class,
                  (Provider) accountComponentImpl.provideWelcomeFragmentProvider)
              .put(
                  ValuePropFragment.class,
                  (Provider) accountComponentImpl.valuePropFragmentProvider2)
              .put(
                  SettingsFragment.class,
                  (Provider) accountComponentImpl.settingsFragmentProvider2)
              .put(
                  AboutFragment.class,
                  (Provider) accountComponentImpl.aboutFragmentProvider2)
              .put(
                  AttributionsFragment.class,
                  (Provider) accountComponentImpl.attributionsFragmentProvider2)
              .put(
                  DevToolFragment.class,
                  (Provider) accountComponentImpl.devToolFragmentProvider2)
              .put(
                  ThemeFragment.class,
                  (Provider) accountComponentImpl.provideThemeFragmentProvider)
              .put(
                  RestrictionsFragment.class,
                  (Provider) accountComponentImpl.provideRestrictionsFragmentProvider)
              .put(
                  LanguageFragment.class,
                  (Provider) accountComponentImpl.provideLanguageFragmentProvider)
              .put(TreeFragment.class, (Provider) provideTreeFragmentProvider)
              .put(TreeLoadingFragment.class, (Provider) provideTreeLoadingFragmentProvider)
              .put(TreeErrorFragment.class, (Provider) provideTreeErrorFragmentProvider)
              .put(TreeScopeNavHostFragment.class, (Provider) provideTreeScopeNavHostFragmentProvider)
              .put(SpaceListMainFragment.class, (Provider) provideSpaceListMainFragmentProvider)
              .put(SpaceListRecentFragment.class, (Provider) provideSpaceRecentFragmentProvider)
              .put(SpaceListStarredFragment.class, (Provider) provideSpaceListStarredFragmentProvider)
              .put(SpaceListAllFragment.class, (Provider) provideSpaceListAllFragmentProvider)
              .put(MultilevelPageTreeFragment.class, (Provider) provideMultilevelPageTreeFragmentProvider)
              .put(
                  LocationChangeConfirmationDialogFragment.class,
                  (Provider) provideLocationChangeConfirmationDialogFragmentProvider)
              .build();
        }

        /**
         * Returns a new SpaceLoader on every call. FlightControl comes from the application
         * component, while the Apollo client, DAO, cache updaters and site come from the account
         * component.
         */
        private SpaceLoader spaceLoader() {
          return new SpaceLoader(
              (FlightControl) confluenceComponentImpl.flightControlProvider.get(),
              (ApolloClient) accountComponentImpl.provideApolloClientProvider.get(),
              accountComponentImpl.spaceEntityDao(),
              accountComponentImpl.upserterCacheUpdater(),
              accountComponentImpl.legacySpaceCacheUpdater(),
              (Site) accountComponentImpl.provideSiteProvider.get());
        }

        /**
         * Builds a new factory and a new map on every call, so the factory sees the provider
         * fields as they are at that moment.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        /**
         * Combines the account's SiteConfig with the application-wide PreferenceStore.
         */
        private DefaultExternalCollaboratorsBannerCoordinator defaultExternalCollaboratorsBannerCoordinator(
            ) {
          return new DefaultExternalCollaboratorsBannerCoordinator((SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), (PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
        }

        /**
         * The module method receives the default implementation and decides which
         * ExternalCollaboratorsBannerCoordinator is exposed. A new default instance is built on
         * each call before being handed over.
         */
        private ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator() {
          return MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.provideExternalCollaboratorsBannerCoordinator(multilevelTreeModule, defaultExternalCollaboratorsBannerCoordinator());
        }

                /**
                 * Builds every tree-scope provider in dependency order. A provider must be
                 * assigned before any later line passes it to a factory, because the factories
                 * capture the field value, not the field. The two DelegateFactory placeholders are
                 * the only way a provider can be used before its real binding exists.
                 */
                private void initialize(final TreeModule treeModule, final TreeInternalModule internalModule,
                        final TreeViewerPublicModule publicModule, final TreeViewerTrackerModule trackerModule,
                        final TreeViewerFragmentModule fragmentModule, final TreeViewerConfigModule configModule,
                        final ViewModelScopedFragmentFactoryModule factoryModule,
                        final MultilevelTreeModule multilevelModule, final TreeConfiguration config,
                        final SpaceCreateNavigator spaceCreateNavigator, final CoroutineScope coroutineScope) {
                    // Placeholder for the account nav host fragment, which sits in a cycle: the
                    // fragment map below holds this provider, the map feeds DIFragmentFactory,
                    // that feeds fragmentFactoryProvider2, and that feeds
                    // AccountScopeNavHostFragment. The real delegate is set only on the last line
                    // of this method. Calling get() on it earlier throws IllegalStateException.
                    this.provideNavHostFragmentProvider = new DelegateFactory<>();
                    // Wraps the configuration passed to the builder. InstanceFactory rejects null,
                    // so a tree component cannot be initialised without a TreeConfiguration. Every
                    // get() returns this same object.
                    this.treeConfigurationProvider = InstanceFactory.create(config);
                    // Tree-level scope passed in by the caller. It is kept separate from the
                    // account-level coroutineScopeProvider field, and only the nav controller uses
                    // it here.
                    this.coroutineScopeProvider = InstanceFactory.create(coroutineScope);
                    // One queued nav controller per tree component, created lazily on first get().
                    // Both DefaultNavigator and TreeFragment receive this same instance, so
                    // navigation they queue goes through one controller.
                    this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(TreeInternalModule_ProvideQueuedAndroidNavControllerFactory.create(internalModule, coroutineScopeProvider));
                    // Not scoped, so each DefaultNavigator creation gets a new SpaceLoader. This
                    // is safe in practice because the navigator itself is created only once.
                    this.spaceLoaderProvider = SpaceLoader_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.provideSiteProvider);
                    // Scoped with DoubleCheck, so this tree component holds exactly one
                    // DefaultNavigator. The tree state observer, tree navigator, space navigator
                    // and page tree navigator below are all derived from this single instance. If
                    // it were unscoped, each of them would see its own separate navigation state.
                    this.defaultNavigatorProvider = DoubleCheck.provider(DefaultNavigator_Factory.create(provideQueuedAndroidNavControllerProvider, treeConfigurationProvider, spaceLoaderProvider));
                    this.treeStateObserverProvider = TreeModule_TreeStateObserverFactory.create(treeModule, defaultNavigatorProvider);
                    this.treeNavigatorProvider = TreeInternalModule_TreeNavigatorFactory.create(internalModule, defaultNavigatorProvider);
                    this.defaultTreeAnalyticsProvider = DefaultTreeAnalytics_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
                    this.provideTreeAnalyticsProvider = TreeInternalModule_ProvideTreeAnalyticsFactory.create(internalModule, defaultTreeAnalyticsProvider);
                    // Space watch work runs on the app-wide IO dispatcher. It observes tree state
                    // through the scoped navigator rather than holding its own.
                    this.defaultSpaceWatchDelegateProvider = DefaultSpaceWatchDelegate_Factory.create(treeStateObserverProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, accountComponentImpl.spaceEntityDaoProvider, provideTreeAnalyticsProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.provideSpaceWatchDelegateProvider = TreeInternalModule_ProvideSpaceWatchDelegateFactory.create(internalModule, defaultSpaceWatchDelegateProvider);
                    // Context comes from the outermost component. It is the only top-level binding
                    // used directly in this method.
                    this.treeSpinnerViewDataProvider = TreeSpinnerViewDataProvider_Factory.create(migrateComponent.provideContextProvider, treeStateObserverProvider, treeConfigurationProvider);
                    this.providerTreeSpinnerDataProvider = TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.create(publicModule, treeSpinnerViewDataProvider);
                    this.defaultTreeSpinnerViewFactoryProvider = DefaultTreeSpinnerViewFactory_Factory.create(providerTreeSpinnerDataProvider, treeStateObserverProvider, treeNavigatorProvider);
                    this.treeSpinnerViewFactoryProvider = TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.create(publicModule, defaultTreeSpinnerViewFactoryProvider);
                    // Second placeholder, for a tree-level cycle: TreeFragment and
                    // TreeScopeNavHostFragment need fragmentFactoryProvider, which needs
                    // DIFragmentFactory, which needs the map that contains those same fragment
                    // providers. It is closed by setDelegate after the map is built. Until then,
                    // anything that only stores the provider is fine, but a get() fails.
                    this.dIFragmentFactoryProvider = new DelegateFactory<>();
                    // Captures the placeholder, not the final factory. Calling get() on this
                    // provider before the delegate is set fails, so no fragment may be created
                    // during initialize.
                    this.fragmentFactoryProvider = ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.create(factoryModule, dIFragmentFactoryProvider);
                    this.defaultSpaceListCombinedTrackerFactoryProvider = DefaultSpaceListCombinedTrackerFactory_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideHomeScreenTabApdexTrackerProvider);
                    this.provideDefaultSpaceListCombinedTrackerFactoryProvider = TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory.create(trackerModule, defaultSpaceListCombinedTrackerFactoryProvider);
                    // TreeFragment receives the same nav controller instance as DefaultNavigator,
                    // plus a fragment factory backed by the full map. Child fragments it creates
                    // are therefore resolved from this tree scope.
                    this.treeFragmentProvider = TreeFragment_Factory.create(treeConfigurationProvider, treeStateObserverProvider, treeNavigatorProvider, provideSpaceWatchDelegateProvider, treeSpinnerViewFactoryProvider, accountComponentImpl.provideConnieUserTrackerProvider, fragmentFactoryProvider, provideQueuedAndroidNavControllerProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideTreeFragmentProvider = TreeModule_ProvideTreeFragmentFactory.create(treeModule, treeFragmentProvider);
                    this.treeLoadingFragmentProvider = TreeLoadingFragment_Factory.create(treeConfigurationProvider, treeNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider);
                    this.provideTreeLoadingFragmentProvider = TreeInternalModule_ProvideTreeLoadingFragmentFactory.create(internalModule, treeLoadingFragmentProvider);
                    // The error fragment has no dependencies, so a bare factory is passed straight
                    // to the module method.
                    this.provideTreeErrorFragmentProvider = TreeInternalModule_ProvideTreeErrorFragmentFactory.create(internalModule, TreeErrorFragment_Factory.create());
                    // The tree nav host shares fragmentFactoryProvider with TreeFragment, so
                    // fragments it restores come from the same map.
                    this.treeScopeNavHostFragmentProvider = TreeScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
                    this.provideTreeScopeNavHostFragmentProvider = TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory.create(fragmentModule, treeScopeNavHostFragmentProvider);
                    this.spaceListMainObserverProvider = SpaceListMainObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.spaceListMainNetworkRequesterProvider = SpaceListMainNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.spaceListMainNormalizerProvider = SpaceListMainNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    this.spaceListMainLoaderProvider = SpaceListMainLoader_Factory.create(confluenceComponentImpl.flightControlProvider, spaceListMainObserverProvider, spaceListMainNetworkRequesterProvider, spaceListMainNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
                    // One unscoped use case class serves all four space lists. Each list fragment
                    // gets its own instance.
                    this.starSpaceUseCaseProvider = StarSpaceUseCase_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.spaceNavigatorProvider = TreeInternalModule_SpaceNavigatorFactory.create(internalModule, defaultNavigatorProvider);
                    // Supplied by the caller and wrapped as is. The main and all-space lists
                    // receive it; the recent and starred lists do not.
                    this.spaceCreateNavigatorProvider = InstanceFactory.create(spaceCreateNavigator);
                    this.spaceListMainFragmentProvider = SpaceListMainFragment_Factory.create(spaceListMainLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, treeConfigurationProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceListMainFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory.create(fragmentModule, spaceListMainFragmentProvider);
                    this.recentSpacesObserverProvider = RecentSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.recentSpaceNetworkRequesterProvider = RecentSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.recentSpaceNormalizerProvider = RecentSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    this.spaceListRecentLoaderProvider = SpaceListRecentLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentSpacesObserverProvider, recentSpaceNetworkRequesterProvider, recentSpaceNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
                    this.spaceListRecentFragmentProvider = SpaceListRecentFragment_Factory.create(spaceListRecentLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceRecentFragmentProvider = TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory.create(fragmentModule, spaceListRecentFragmentProvider);
                    this.starredSpacesObserverProvider = StarredSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.starredSpaceNetworkRequesterProvider = StarredSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.starredSpaceNormalizerProvider = StarredSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    // The flag is derived from SiteConfig through the config module each time it
                    // is requested, so it follows the current account's site configuration.
                    this.provideClearCacheOnRefreshProvider = TreeViewerConfigModule_ProvideClearCacheOnRefreshFactory.create(configModule, accountComponentImpl.provideSiteConfigProvider);
                    // Shared by the starred and all-space loaders only. The main and recent
                    // loaders take upserterCacheUpdaterProvider directly, so clearing the cache on
                    // refresh affects only those two lists.
                    this.clearOnRefreshUpdaterFactoryProvider = ClearOnRefreshUpdaterFactory_Factory.create(accountComponentImpl.provideAuthenticatedRoomDatabaseProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.upserterCacheUpdaterProvider);
                    this.spaceListStarredLoaderProvider = SpaceListStarredLoader_Factory.create(confluenceComponentImpl.flightControlProvider, starredSpacesObserverProvider, starredSpaceNetworkRequesterProvider, starredSpaceNormalizerProvider, clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.spaceListStarredFragmentProvider = SpaceListStarredFragment_Factory.create(spaceListStarredLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceListStarredFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory.create(fragmentModule, spaceListStarredFragmentProvider);
                    this.allSpacesObserverProvider = AllSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.allSpaceNetworkRequesterProvider = AllSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.allSpaceNormalizerProvider = AllSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    this.spaceListAllLoaderProvider = SpaceListAllLoader_Factory.create(confluenceComponentImpl.flightControlProvider, allSpacesObserverProvider, allSpaceNetworkRequesterProvider, allSpaceNormalizerProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
                    // Also derived from SiteConfig. Only SpaceListAllFragment consumes it,
                    // together with a fresh ScrollToNewContentBehavior.
                    this.provideScrollToNewContentProvider = TreeViewerConfigModule_ProvideScrollToNewContentFactory.create(configModule, accountComponentImpl.provideSiteConfigProvider);
                    this.spaceListAllFragmentProvider = SpaceListAllFragment_Factory.create(spaceListAllLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, treeConfigurationProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider, ScrollToNewContentBehavior_Factory.create());
                    this.provideSpaceListAllFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory.create(fragmentModule, spaceListAllFragmentProvider);
                    // Each get() returns a new builder, and with it a new multilevel page tree
                    // subcomponent. The builder captures the three enclosing components and this
                    // one, so the child graph can reach all of their providers.
                    this.multilevelPageTreeComponentBuilderProvider = new Provider<MultilevelPageTreeComponent.Builder>() {
                      @Override
                      public MultilevelPageTreeComponent.Builder get() {
                        return new MultilevelPageTreeComponentBuilder(TreeComponentI.this.migrateComponent, TreeComponentI.this.confluenceComponentImpl, TreeComponentI.this.accountComponentImpl, TreeComponentI.this.treeComponentI);
                      }
                    };
                    // The page opener and the create-page opener both depend only on the tree
                    // configuration. Their behaviour therefore follows whatever TreeConfiguration
                    // this component was built with.
                    this.providePageOpenerProvider = TreeInternalModule_ProvidePageOpenerFactory.create(internalModule, treeConfigurationProvider);
                    this.pageTreeNavigatorProvider = MultilevelTreeModule_PageTreeNavigatorFactory.create(multilevelModule, defaultNavigatorProvider);
                    this.provideTreeAppBarHandleProvider = MultilevelTreeModule_ProvideTreeAppBarHandleFactory.create(multilevelModule, treeConfigurationProvider);
                    this.provideCreatePageOpenerProvider = TreeInternalModule_ProvideCreatePageOpenerFactory.create(internalModule, treeConfigurationProvider);
                    // The fragment takes the builder provider rather than a built subcomponent, so
                    // each MultilevelPageTreeFragment instance can build its own child graph.
                    this.multilevelPageTreeFragmentProvider = MultilevelPageTreeFragment_Factory.create(multilevelPageTreeComponentBuilderProvider, providePageOpenerProvider, pageTreeNavigatorProvider, provideTreeAppBarHandleProvider, confluenceComponentImpl.provideMessageDelegateProvider, provideCreatePageOpenerProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
                    this.provideMultilevelPageTreeFragmentProvider = MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory.create(multilevelModule, multilevelPageTreeFragmentProvider);
                    // Scoped, so every callback that
                    // provideLocationChangeConfirmationCallbackProvider hands out in this
                    // component wraps the same event source. An unscoped source would give each
                    // dialog a separate instance.
                    this.locationChangeConfirmationEventSourceProvider = DoubleCheck.provider(LocationChangeConfirmationEventSource_Factory.create());
                    this.provideLocationChangeConfirmationCallbackProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.create(multilevelModule, locationChangeConfirmationEventSourceProvider);
                    this.locationChangeConfirmationDialogFragmentProvider = LocationChangeConfirmationDialogFragment_Factory.create(provideLocationChangeConfirmationCallbackProvider);
                    this.provideLocationChangeConfirmationDialogFragmentProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory.create(multilevelModule, locationChangeConfirmationDialogFragmentProvider);
                    // The expected size matches the 25 put calls that follow. When a fragment
                    // binding is added or removed, change this number to keep it in step.
                    MapProviderFactory.Builder builder = MapProviderFactory.builder(25);
                    // The map stores providers, not instances, so it can hold this placeholder
                    // before its delegate is set. No fragment is created while the map is being
                    // built.
                    builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
                    // The account-level fragments are reused from the enclosing component. A
                    // tree-scoped fragment factory can therefore also create settings, onboarding,
                    // notification and similar screens, all with their account-level dependencies.
                    builder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
                    builder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
                    builder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
                    builder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
                    builder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
                    builder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
                    builder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
                    builder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
                    builder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
                    builder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
                    builder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
                    builder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
                    builder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
                    builder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
                    // From here on the bindings belong to this tree scope. They reach the tree
                    // component's own navigator, analytics and loaders.
                    builder.put(TreeFragment.class, provideTreeFragmentProvider);
                    builder.put(TreeLoadingFragment.class, provideTreeLoadingFragmentProvider);
                    builder.put(TreeErrorFragment.class, provideTreeErrorFragmentProvider);
                    builder.put(TreeScopeNavHostFragment.class, provideTreeScopeNavHostFragmentProvider);
                    builder.put(SpaceListMainFragment.class, provideSpaceListMainFragmentProvider);
                    builder.put(SpaceListRecentFragment.class, provideSpaceRecentFragmentProvider);
                    builder.put(SpaceListStarredFragment.class, provideSpaceListStarredFragmentProvider);
                    builder.put(SpaceListAllFragment.class, provideSpaceListAllFragmentProvider);
                    builder.put(MultilevelPageTreeFragment.class, provideMultilevelPageTreeFragmentProvider);
                    builder.put(LocationChangeConfirmationDialogFragment.class, provideLocationChangeConfirmationDialogFragmentProvider);
                    this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
                    // Closes the second cycle. After this line, fragmentFactoryProvider (built
                    // earlier), fragmentFactoryProvider2 (next line) and every fragment provider
                    // that took them resolve against the same map of 25 classes.
                    DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider));
                    // A second FragmentFactory over the same DIFragmentFactory, obtained through
                    // BaseAuthenticatedModule instead of ViewModelScopedFragmentFactoryModule.
                    // Only AccountScopeNavHostFragment receives it. The tree fragments get
                    // fragmentFactoryProvider instead.
                    this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
                    this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
                    // Closes the first cycle. It must run after
                    // accountScopeNavHostFragmentProvider is assigned, because that is what it
                    // captures. From here on, AccountScopeNavHostFragment in the map resolves
                    // through AccountModule's provider rather than directly to the _Factory.
                    DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
                }

        /**
         * A new fragment factory is created on every call and is not cached. Callers that need one
         * shared factory must hold on to the result.
         */
        @Override
        public FragmentFactory treeFragmentFactory() {
          return ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.fragmentFactory(viewModelScopedFragmentFactoryModule, migrateComponent.dIFragmentFactory());
        }

        @Override
        public TreeConfiguration configuration() {
          return treeConfiguration;
        }

        /**
         * Each call returns a new builder, and each build of it creates a separate multilevel tree
         * component with its own single page tree provider. Two such components never share tree
         * state.
         */
        @Override
        public MultilevelPageTreeComponent.Builder multilevelPageTreeComponentBuilder() {
          return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, treeComponentI);
        }

        @Override
        public void inject(LocationActivity activity) {
        }

        /**
         * Needs no runtime inputs. The internal multilevel module is always created fresh in
         * build().
         */
        private static final class MultilevelPageTreeComponentBuilder implements MultilevelPageTreeComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final TreeComponentI treeComponentI;

          private MultilevelPageTreeComponentBuilder(
              DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl, TreeComponentI treeComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.treeComponentI = treeComponentI;
          }

          @Override
          public MultilevelPageTreeComponent build() {
            return new MultilevelPageTreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, treeComponentI, new InternalMultilevelTreeModule());
          }
        }

        /**
         * Holds the page tree loop bindings. Only the page tree provider is memoized here. Every
         * handler, updater and error handler is created again each time it is requested.
         */
        private static final class MultilevelPageTreeComponentI implements MultilevelPageTreeComponent {
          private Provider<DefaultMultilevelPageTreeProvider> defaultMultilevelPageTreeProvider;

          private Provider<MultilevelPageTreeErrorHandler> multilevelPageTreeErrorHandlerProvider;

          private Provider<MultilevelPageTreeInteractionCoordinator> multilevelPageTreeInteractionCoordinatorProvider;

          private Provider<MultilevelPageTreeProvider> provideMultilevelPageTreeProvider;

          private final MultilevelPageTreeComponentI multilevelPageTreeComponentI = this;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final TreeComponentI treeComponentI;

          private final InternalMultilevelTreeModule internalMultilevelTreeModule;

          private MultilevelPageTreeComponentI(
              DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl, TreeComponentI treeComponentI,
              InternalMultilevelTreeModule internalMultilevelTreeModule) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.treeComponentI = treeComponentI;
            this.internalMultilevelTreeModule = internalMultilevelTreeModule;
            // Must run after the parent references are assigned, because initialize reads the
            // account and app components' providers.
            initialize(internalMultilevelTreeModule);
          }

          /**
           * Each call builds a new updater, a new effect-handler map and new handler instances.
           * All of them still share the one page tree provider from initialize, so state held by
           * that provider survives across loops built from this component.
           */
          @Override
          public Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> loopBuilder(
              ) {
            // The casts narrow the values returned by the parent providers to the types the loop
            // builder expects.
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory.provideMultilevelPageTreeLoopBuilder(internalMultilevelTreeModule, updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(), mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(), (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get(), provideMultilevelPageTreeProvider.get(), (LocationChangeConfirmationEventSource) treeComponentI.locationChangeConfirmationEventSourceProvider.get(), MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices), MobiusModule_ProvideEventRunnerFactory.provideEventRunner(confluenceComponentImpl.mobiusModule), MobiusModule_ProvideEffectRunnerFactory.provideEffectRunner(confluenceComponentImpl.mobiusModule));
          }

          private Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(
              ) {
            // A new updater instance is passed through the module on every call, so the module
            // decides the final Update used by the loop.
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory.provideMultilevelPageTreeUpdater(internalMultilevelTreeModule, new DefaultMultilevelPageTreeUpdater());
          }

          private MultilevelPageTreeErrorHandler multilevelPageTreeErrorHandler(
              ) {
            // This error handler is distinct from the one built through the provider in
            // initialize. Handlers created here do not share an instance with the page tree
            // provider.
            return new MultilevelPageTreeErrorHandler(accountComponentImpl.logoutErrorHandler(), new HttpErrorHandler());
          }

          /**
           * Maps each effect class to the handler that runs it. There are six entries, matching
           * the initial capacity of 6. An effect type added to the loop needs its own entry here
           * with a handler built the same way.
           */
          private Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(
              ) {
            // The key types sit under the MultilevelPageTreeEffect bound of the map. Node and drag
            // effects are keyed by their own top-level classes rather than by nested
            // MultilevelPageTreeEffect classes.
            return MapBuilder.<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>newMapBuilder(6).put(MultilevelPageTreeEffect.LoadMultilevelPageTree.class, provideLoadPageTreeEffectHandler()).put(PageTreeNodeEffect.class, provideLoadMoreChildrenEffectHandler()).put(MultilevelPageTreeEffect.ScheduleScrollEventAfter.class, provideEventSchedulingEffectHandler()).put(MultilevelPageTreeEffect.SetNewLocation.class, provideLocationChangeEffectHandler()).put(MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner.class, provideLoadExternalCollaboratorsBannerEffectHandler()).put(DragMoveEffect.class, provideDragMoveEffectHandler()).build();
          }

          /**
           * Loading runs with the app's IO dispatcher and the site coroutine scope, so it is tied
           * to the site scope rather than to the loop.
           */
          private LoadMultilevelPageTreeEffectHandler loadMultilevelPageTreeEffectHandler(
              ) {
            return new LoadMultilevelPageTreeEffectHandler(multilevelPageTreeErrorHandler(), provideMultilevelPageTreeProvider.get(), accountComponentImpl.spaceLocalUpdater(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitSiteServices));
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadPageTreeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory.provideLoadPageTreeEffectHandler(internalMultilevelTreeModule, loadMultilevelPageTreeEffectHandler());
          }

          private PageTreeNodeEffectHandler pageTreeNodeEffectHandler(
              ) {
            // Uses the memoized page tree provider, so children loaded here land in the same
            // provider the load handler fills.
            return new PageTreeNodeEffectHandler(provideMultilevelPageTreeProvider.get());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadMoreChildrenEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory.provideLoadMoreChildrenEffectHandler(internalMultilevelTreeModule, pageTreeNodeEffectHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideEventSchedulingEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory.provideEventSchedulingEffectHandler(internalMultilevelTreeModule, new EventSchedulingEffectHandler());
          }

          /**
           * Uses the tree configuration given to the tree builder, so location changes follow
           * whatever configuration that builder received.
           */
          private SetNewLocationEffectHandler setNewLocationEffectHandler(
              ) {
            return new SetNewLocationEffectHandler(treeComponentI.treeConfiguration, treeComponentI.spaceLoader(), confluenceComponentImpl.mobiusErrorsErrorHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLocationChangeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory.provideLocationChangeEffectHandler(internalMultilevelTreeModule, setNewLocationEffectHandler());
          }

          private LoadExternalCollaboratorsBannerEffectHandler loadExternalCollaboratorsBannerEffectHandler(
              ) {
            return new LoadExternalCollaboratorsBannerEffectHandler(treeComponentI.externalCollaboratorsBannerCoordinator());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadExternalCollaboratorsBannerEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory.provideLoadExternalCollaboratorsBannerEffectHandler(internalMultilevelTreeModule, loadExternalCollaboratorsBannerEffectHandler());
          }

          private DragMoveEffectHandler dragMoveEffectHandler(
              ) {
            // Shares the page tree provider with loading, so a moved page is reflected in the same
            // tree the other handlers read.
            return new DragMoveEffectHandler(accountComponentImpl.movePageProvider(), provideMultilevelPageTreeProvider.get(), confluenceComponentImpl.mobiusErrorsErrorHandler(), treeComponentI.spaceLoader());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideDragMoveEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory.provideDragMoveEffectHandler(internalMultilevelTreeModule, dragMoveEffectHandler());
          }

          /**
           * Assignment order matters. The coordinator and error handler providers must exist
           * before the page tree provider factory captures them. Moving the last statement up
           * would capture null providers.
           */
          private void initialize(final InternalMultilevelTreeModule internalMultilevelTreeModule) {
            // The coordinator provider is unscoped, so it yields a new coordinator on each get.
            this.multilevelPageTreeInteractionCoordinatorProvider = MultilevelPageTreeInteractionCoordinator_Factory.create(DragDestinationsInducer_Factory.create());
            this.multilevelPageTreeErrorHandlerProvider = MultilevelPageTreeErrorHandler_Factory.create(accountComponentImpl.logoutErrorHandlerProvider, HttpErrorHandler_Factory.create());
            // DoubleCheck makes the page tree provider lazy and creates it at most once per
            // component, even with concurrent gets. The unwrapped default provider is also kept in
            // its own field. Every get on it builds a new instance, so only the wrapped provider
            // gives the shared one.
            this.provideMultilevelPageTreeProvider = DoubleCheck.provider(InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory.create(internalMultilevelTreeModule, this.defaultMultilevelPageTreeProvider = DefaultMultilevelPageTreeProvider_Factory.create(accountComponentImpl.provideTreeProvider, confluenceComponentImpl.ioDispatcherProvider, this.multilevelPageTreeInteractionCoordinatorProvider, this.multilevelPageTreeErrorHandlerProvider)));
          }
        }
      }

      /**
       * Collects the runtime inputs for one tree component. Each setter rejects null at once, so a
       * null argument fails at the call site instead of during build().
       */
      private static final class TreeComponentBuilder implements TreeComponent.Builder {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * These four fields stay null until their setter runs. build() checks the first three and
         * fills in the fourth.
         */
        private TreeConfiguration treeConfiguration;

        private SpaceCreateNavigator spaceCreateNavigator;

        private CoroutineScope coroutineScope;

        private TreeInternalModule treeInternalModule;

        private TreeComponentBuilder(
            DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public TreeComponentBuilder treeConfiguration(TreeConfiguration configuration) {
          this.treeConfiguration = Preconditions.checkNotNull(configuration);
          return this;
        }

        @Override
        public TreeComponentBuilder spaceCreateNavigator(SpaceCreateNavigator navigator) {
          this.spaceCreateNavigator = Preconditions.checkNotNull(navigator);
          return this;
        }

        @Override
        public TreeComponentBuilder coroutineScope(CoroutineScope scope) {
          this.coroutineScope = Preconditions.checkNotNull(scope);
          return this;
        }

        @Override
        public TreeComponentBuilder treeInternalModule(TreeInternalModule module) {
          this.treeInternalModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public TreeComponent build() {
          // The configuration, navigator and coroutine scope are required. build() throws if any
          // of them was never set, and nothing is constructed in that case.
          Preconditions.checkBuilderRequirement(treeConfiguration, TreeConfiguration.class);
          Preconditions.checkBuilderRequirement(spaceCreateNavigator, SpaceCreateNavigator.class);
          Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
          // The internal module is optional. Without one, a default instance is used, so a
          // replacement module only needs to be passed when its bindings must differ.
          if (treeInternalModule == null) {
            this.treeInternalModule = new TreeInternalModule();
          }
          // Every build gets fresh instances of the other modules. Two tree components built from
          // separate builders share no module state.
          return new TreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, new TreeModule(), treeInternalModule, new TreeViewerPublicModule(), new TreeViewerTrackerModule(), new TreeViewerFragmentModule(), new TreeViewerConfigModule(), new ViewModelScopedFragmentFactoryModule(), new MultilevelTreeModule(), treeConfiguration, spaceCreateNavigator, coroutineScope);
        }
      }

            /**
             * Each scoped binding in this component is created at most once per instance.
             * Fragment, presenter and view injected from the same instance share the loader, JS
             * bridge and listener.
             */
      private static final class ViewMacroComponentI implements ViewMacroComponent {
        private Provider<MacroViewJS> provideMacroViewJSProvider;

        private Provider<MacroViewLoader> provideMacroViewLoaderProvider;

        private Provider<ViewMacroListenerDelegate> providesViewMacroListenerDelegateProvider;

        private Provider<ViewMacroListener> providesViewMacroListenerProvider;

        private final ViewMacroComponentI viewMacroComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private final ViewMacroModule viewMacroModule;

                private ViewMacroComponentI(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl, ViewMacroModule viewMacroModule) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                    this.viewMacroModule = viewMacroModule;

                    // Must run after the fields above are set, because initialize reads
                    // accountComponentImpl to reach the site cookie manager.
                    initialize(viewMacroModule);
                }

                @SuppressWarnings("unchecked")
                private void initialize(final ViewMacroModule viewMacroModule) {
                    // DoubleCheck caches the first result, so every get() on this component
                    // returns the same MacroViewLoader. The chrome client, web view client and
                    // presenter all end up sharing one loader.
                    this.provideMacroViewLoaderProvider = DoubleCheck.provider(ViewMacroModule_ProvideMacroViewLoaderFactory.create(viewMacroModule, accountComponentImpl.provideSiteCookieManagerProvider));
                    this.provideMacroViewJSProvider = DoubleCheck.provider(ViewMacroModule_ProvideMacroViewJSFactory.create(viewMacroModule));
                    // The delegate provider has to be assigned before the next line. The listener
                    // factory captures the provider reference as passed, and a null here would
                    // only surface when the listener is first requested.
                    this.providesViewMacroListenerDelegateProvider = DoubleCheck.provider(ViewMacroModule_ProvidesViewMacroListenerDelegateFactory.create(viewMacroModule));
                    // Because the delegate provider is memoized, the listener is built around the
                    // same delegate that getListenerDelegate() hands out.
                    this.providesViewMacroListenerProvider = DoubleCheck.provider(ViewMacroModule_ProvidesViewMacroListenerFactory.create(viewMacroModule, providesViewMacroListenerDelegateProvider));
                }

                /**
                 * Not memoized, so each MacroView injected gets a new chrome client. The loader
                 * behind it is the shared one.
                 */
                private MacroWebChromeClient macroWebChromeClient() {
                    return ViewMacroModule_ProvideMacroWebChromeClientFactory.provideMacroWebChromeClient(viewMacroModule, provideMacroViewLoaderProvider.get());
                }

                private MacroWebViewClient macroWebViewClient() {
                    return ViewMacroModule_ProvideMacroWebViewClientFactory.provideMacroWebViewClient(viewMacroModule, provideMacroViewLoaderProvider.get());
                }

                /**
                 * The dark-mode themer is fetched from the outer component on each call. The JS
                 * bridge and listener passed in are the memoized ones.
                 */
                private NativeMacroHandler nativeMacroHandler() {
                    return ViewMacroModule_ProvideNativeMacroHandlerFactory.provideNativeMacroHandler(viewMacroModule, provideMacroViewJSProvider.get(), providesViewMacroListenerProvider.get(), confluenceComponentImpl.webViewDarkModeThemer());
                }

                /**
                 * Returns the cached delegate, the same object the memoized listener was built
                 * around.
                 */
                @Override
                public ViewMacroListenerDelegate getListenerDelegate() {
                    return providesViewMacroListenerDelegateProvider.get();
                }

                @Override
                public void inject(ViewMacroFragment viewMacroFragment) {
                    injectViewMacroFragment(viewMacroFragment);
                }

                @Override
                public void inject(ViewMacroPresenter viewMacroPresenter) {
                    injectViewMacroPresenter(viewMacroPresenter);
                }

                @Override
                public void inject(MacroView macroView) {
                    injectMacroView(macroView);
                }

                private ViewMacroFragment injectViewMacroFragment(ViewMacroFragment instance) {
                    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
                    return instance;
                }

                /**
                 * Base-class members are set first, then the authenticated-presenter tracker, then
                 * the macro-specific fields. The calls are independent setters, so the order only
                 * groups them by class.
                 */
                private ViewMacroPresenter injectViewMacroPresenter(ViewMacroPresenter instance) {
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    // A new disposer is asked of the base module on every injection, so two
                    // presenters never share one.
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // Loader, JS bridge and listener here are the same instances the MacroView
                    // received from this component.
                    ViewMacroPresenter_MembersInjector.injectLoader(instance, provideMacroViewLoaderProvider.get());
                    ViewMacroPresenter_MembersInjector.injectJs(instance, provideMacroViewJSProvider.get());
                    ViewMacroPresenter_MembersInjector.injectListener(instance, providesViewMacroListenerProvider.get());
                    return instance;
                }

                private MacroView injectMacroView(MacroView instance) {
                    MacroView_MembersInjector.injectMacroWebChromeClient(instance, macroWebChromeClient());
                    MacroView_MembersInjector.injectMacroWebViewClient(instance, macroWebViewClient());
                    MacroView_MembersInjector.injectNativeMacroHandler(instance, nativeMacroHandler());
                    return instance;
                }
      }

            /**
             * Builder for a macro component. A module is optional; calling build() without
             * module() falls back to a default ViewMacroModule.
             */
            private static final class ViewMacroComponentBuilder implements ViewMacroComponent.Builder {
                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private ViewMacroModule viewMacroModule;

                private ViewMacroComponentBuilder(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                }

                @Override
                public ViewMacroComponentBuilder module(ViewMacroModule viewMacroModule) {
                    // Passing null fails here with a NullPointerException instead of leaving the
                    // field unset and silently getting the default module in build().
                    this.viewMacroModule = Preconditions.checkNotNull(viewMacroModule);
                    return this;
                }

                @Override
                public ViewMacroComponent build() {
                    if (viewMacroModule == null) {
                        this.viewMacroModule = new ViewMacroModule();
                    }
                    // Each build() returns a new component with its own set of memoized providers.
                    // Macro objects are therefore shared within one component but not across two
                    // builds.
                    return new ViewMacroComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewMacroModule);
                }
            }

            /**
             * Unlike the macro builder, this one needs a ViewPageRequest before build(). The
             * module is still optional.
             */
            private static final class ViewTableComponentBuilder implements ViewTableComponent.Builder {
                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private ViewTableModule viewTableModule;

                private ViewPageRequest request;

                private ViewTableComponentBuilder(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                }

                @Override
                public ViewTableComponentBuilder module(ViewTableModule viewTableModule) {
                    this.viewTableModule = Preconditions.checkNotNull(viewTableModule);
                    return this;
                }

                @Override
                public ViewTableComponentBuilder request(ViewPageRequest request) {
                    // A null request is rejected at once, so the only way to reach build() without
                    // a request is never calling request() at all.
                    this.request = Preconditions.checkNotNull(request);
                    return this;
                }

                @Override
                public ViewTableComponent build() {
                    if (viewTableModule == null) {
                        this.viewTableModule = new ViewTableModule();
                    }
                    // Throws IllegalStateException naming ViewPageRequest when request() was never
                    // called. This runs after the module default so the message is about the
                    // missing request only.
                    Preconditions.checkBuilderRequirement(request, ViewPageRequest.class);
                    return new ViewTableComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewTableModule, request);
                }
            }

            /**
             * Table screen scope, tied to one ViewPageRequest. The delegate, navigation chain and
             * link store are memoized per instance, so the activity and presenter injected from it
             * share them.
             */
            private static final class ViewTableComponentI implements ViewTableComponent {
                private final ViewTableComponentI viewTableComponentI = this;

                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                private final ViewTableModule viewTableModule;

                private final ViewPageRequest request;

                private Provider<ViewTableDelegate> provideViewTabDelegateProvider;

                private Provider<NavigationLauncher> provideNavigationLauncherProvider;

                private Provider<MediaLinkOpener> provideMediaLinkOpenerProvider;

                private Provider<NavigationHandlers> provideViewPageNavigationHandlersProvider;

                private Provider<NavigationHelper> provideNavigationHelperProvider;

                private Provider<TableLinkStore> provideTableLinkStoreProvider;

                private ViewTableComponentI(DaggerMigrateComponent migrateComponent,
                        ConfluenceComponentImpl confluenceComponentImpl,
                        AccountComponentImpl accountComponentImpl, ViewTableModule viewTableModule,
                        ViewPageRequest request) {
                    this.migrateComponent = migrateComponent;
                    this.confluenceComponentImpl = confluenceComponentImpl;
                    this.accountComponentImpl = accountComponentImpl;
                    this.viewTableModule = viewTableModule;
                    this.request = request;

                    // Needs the account and outer components already stored, because the
                    // navigation helper reads their site and content-action providers.
                    initialize(viewTableModule, request);
                }

                @SuppressWarnings("unchecked")
                private void initialize(final ViewTableModule viewTableModule,
                        ViewPageRequest request) {
                    // The assignment order follows the dependencies. Launcher needs the delegate;
                    // opener needs the launcher; handlers need both; the helper needs the
                    // handlers. Moving a line above its dependency hands a null provider to the
                    // factory.
                    this.provideViewTabDelegateProvider = DoubleCheck.provider(ViewTableModule_ProvideViewTabDelegateFactory.create(viewTableModule));
                    this.provideNavigationLauncherProvider = DoubleCheck.provider(ViewTableModule_ProvideNavigationLauncherFactory.create(viewTableModule, provideViewTabDelegateProvider));
                    this.provideMediaLinkOpenerProvider = DoubleCheck.provider(ViewTableModule_ProvideMediaLinkOpenerFactory.create(viewTableModule, provideNavigationLauncherProvider));
                    this.provideViewPageNavigationHandlersProvider = DoubleCheck.provider(ViewTableModule_ProvideViewPageNavigationHandlersFactory.create(viewTableModule, provideNavigationLauncherProvider, provideMediaLinkOpenerProvider));
                    // The site comes from the account component, so navigation from a table
                    // resolves against the account's site rather than anything in the request.
                    this.provideNavigationHelperProvider = DoubleCheck.provider(ViewTableModule_ProvideNavigationHelperFactory.create(viewTableModule, accountComponentImpl.provideSiteProvider, confluenceComponentImpl.provideContentActionProvider, provideViewPageNavigationHandlersProvider));
                    // Memoized, so the TableLinkStore the presenter fills is the very object the
                    // activity reads.
                    this.provideTableLinkStoreProvider = DoubleCheck.provider(ViewTableModule_ProvideTableLinkStoreFactory.create(viewTableModule));
                }

                /**
                 * Built on every call around the request supplied to the builder. Logged events
                 * can then be tied to the page that opened the table.
                 */
                private DefaultUnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger() {
                    return new DefaultUnsupportedWebViewRequestLogger(request, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                }

                private UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger() {
                    return ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory.provideUnsupportedWebViewRequestLogger(viewTableModule, defaultUnsupportedWebViewRequestLogger());
                }

                /**
                 * Each call makes a new interceptor with fresh logger and resource-loader
                 * instances, while the HTTP client and Context come from the enclosing components.
                 */
                private DefaultAuthWebRequestInterceptor defaultAuthWebRequestInterceptor() {
                    return new DefaultAuthWebRequestInterceptor(accountComponentImpl.authenticatedOkHttpClient(), AccountModule_ProvideWebResourceLoaderFactory.provideWebResourceLoader(accountComponentImpl.accountModule), unsupportedWebViewRequestLogger(), (Context) migrateComponent.provideContextProvider.get());
                }

                private AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor() {
                    return ViewTableModule_ProvideWebRequestInterceptorFactory.provideWebRequestInterceptor(viewTableModule, defaultAuthWebRequestInterceptor());
                }

                /**
                 * Leaves the argument untouched. The interceptor the activity receives is
                 * assembled in authenticatedWebRequestInterceptor() instead.
                 */
                @Override
                public void inject(AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor) {
                }

                /**
                 * Leaves the argument untouched. The logger is built with its request and tracker
                 * through its constructor.
                 */
                @Override
                public void inject(UnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger) {
                }

                @Override
                public void inject(ViewTablePresenter viewTablePresenter) {
                    injectViewTablePresenter(viewTablePresenter);
                }

                @Override
                public void inject(ViewTableActivity viewTableActivity) {
                    injectViewTableActivity(viewTableActivity);
                }

                private ViewTablePresenter injectViewTablePresenter(ViewTablePresenter instance) {
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // Table provider comes from the account scope, as does the site on the
                    // injectSite line. The presenter therefore loads tables for the signed-in
                    // account's site.
                    ViewTablePresenter_MembersInjector.injectTableProvider(instance, accountComponentImpl.tableProvider());
                    ViewTablePresenter_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
                    ViewTablePresenter_MembersInjector.injectSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
                    ViewTablePresenter_MembersInjector.injectTableLinkStore(instance, provideTableLinkStoreProvider.get());
                    return instance;
                }

                /**
                 * The activity receives the same memoized delegate and link store as the presenter
                 * from this component. A second component built for another request would give
                 * separate ones.
                 */
                private ViewTableActivity injectViewTableActivity(ViewTableActivity instance) {
                    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
                    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
                    ViewTableActivity_MembersInjector.injectViewTableDelegate(instance, provideViewTabDelegateProvider.get());
                    ViewTableActivity_MembersInjector.injectTableLinkStore(instance, provideTableLinkStoreProvider.get());
                    ViewTableActivity_MembersInjector.injectProfileCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
                    // A new interceptor per injected activity, carrying the authenticated client
                    // so web requests from the table view go out with account credentials.
                    ViewTableActivity_MembersInjector.injectAuthWebRequestInterceptor(instance, authenticatedWebRequestInterceptor());
                    // Created directly with no dependencies, one per activity injection.
                    ViewTableActivity_MembersInjector.injectNavigationDelegate(instance, new NavigationDelegate());
                    return instance;
                }
            }

      /**
       * Per-notification-screen graph. Memoized providers live as long as one instance of this
       * class, and the rest build a new object on each get(). Parent providers are reached through
       * the three stored references, so this component must not outlive the account component that
       * created it.
       */
      private static final class NotificationComponentI implements NotificationComponent {
        private Provider<ContentIdProvider> contentIdProvider;

        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultNativeRendererProvider> defaultNativeRendererProvider;

        private Provider<DefaultRendererFactory> defaultRendererFactoryProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        private Provider<NativeRendererProvider> provideNativeRendererProvider;

        private Provider<NotificationCommentFetcher> provideNotificationCommentFetcherProvider;

        private Provider<NotificationCommentProvider> provideNotificationCommentProvider;

        private Provider<NotificationEventProvider> provideNotificationEventProvider;

        private Provider<NotificationPageIdProvider> provideNotificationPageIdProvider;

        private Provider<RendererFactory> provideRendererFactoryProvider;

        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        private final NotificationComponentI notificationComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private NotificationComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
            NotificationModule notificationModule, MediaSessionModule mediaSessionModule) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          initialize(notificationModule, mediaSessionModule);
        }

        private NotificationListAdapter notificationListAdapter() {
          // A new adapter is built on every call. Its comment provider and renderer provider are
          // still the single memoized instances of this component.
          return new NotificationListAdapter(provideNotificationCommentProvider.get(),
              provideNativeRendererProvider.get());
        }

        // Providers are created in dependency order: each one is built before the providers that take it.
        private void initialize(NotificationModule notificationModule, MediaSessionModule mediaSessionModule) {
          // Memoized, so one CompositeDisposables instance serves this whole component. The
          // comment provider and the presenter get this same instance, so disposing it in one
          // place also stops the other's subscriptions.
          this.provideCompositeDisposablesProvider = DoubleCheck.provider(
              NotificationModule_ProvideCompositeDisposablesFactory.create(notificationModule));
          this.provideNotificationEventProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationEventProviderFactory.create(notificationModule,
              DefaultNotificationEventProvider_Factory.create()));
          // Built from the memoized event provider, so events seen by the fetcher come from the
          // same source as the presenter's injected event provider.
          this.provideNotificationCommentFetcherProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationCommentFetcherFactory.create(notificationModule,
              provideNotificationEventProvider,
              accountComponentImpl.provideNotificationAnalyticsDelegateProvider,
              accountComponentImpl.providePageBodyProvider,
              accountComponentImpl.provideCommentsDataProvider,
              confluenceComponentImpl.provideErrorDispatcherProvider,
              migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          // Shares the memoized CompositeDisposables from above, so it must stay after that
          // assignment. If it moved earlier, it would capture a null field instead of a provider.
          this.provideNotificationCommentProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationCommentProviderFactory.create(notificationModule,
              accountComponentImpl.provideNotificationProvider,
              accountComponentImpl.provideCommentsDataProvider, provideCompositeDisposablesProvider,
              migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          // Unscoped: each renderer factory built from defaultRendererFactoryProvider gets its own
          // analytics context provider. They all wrap the same user tracking source.
          this.provideAnalyticsContextProvider = NotificationModule_ProvideAnalyticsContextProviderFactory.create(
              notificationModule, accountComponentImpl.provideUserTrackingProvider);
          this.defaultRendererFactoryProvider = DefaultRendererFactory_Factory.create(
              accountComponentImpl.provideCloudConfigProvider2,
              provideAnalyticsContextProvider, accountComponentImpl.provideSiteConfigProvider,
              accountComponentImpl.provideEmojiViewModelProvider,
              accountComponentImpl.provideEmojiGetterProvider);
          this.provideRendererFactoryProvider = NotificationModule_ProvideRendererFactoryFactory.create(
              notificationModule, defaultRendererFactoryProvider);
          // Memoized so that contentIdProvider, both media auth handlers and the native renderer
          // provider all read the same page id holder. If this became unscoped, a page id set
          // through one consumer would not be seen by the others.
          this.provideNotificationPageIdProvider = DoubleCheck.provider(
              NotificationModule_ProvideNotificationPageIdProviderFactory.create(notificationModule));
          // Unscoped, but every instance wraps the single page id holder above. This means the
          // upload and download auth handlers agree on the content id.
          this.contentIdProvider = NotificationModule_ContentIdProviderFactory.create(notificationModule,
              provideNotificationPageIdProvider);
          // Both media session loaders below wrap the same account-level media session provider.
          // Only the loader type differs: upload versus download token.
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(
              accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(
              mediaSessionModule, uploadMediaMediaSessionLoaderProvider);
          // Upload and download auth handlers take the same content id provider and coroutine
          // scope. They differ only in the session loader they are built with.
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(
              mediaSessionModule, contentIdProvider, provideUploadMediaMediaSessionLoaderProvider,
              accountComponentImpl.coroutineScopeProvider2);
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(
              accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(
              mediaSessionModule, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(
              mediaSessionModule, contentIdProvider, provideDownloadMediaMediaSessionLoaderProvider,
              accountComponentImpl.coroutineScopeProvider2);
          // Combines the upload and download auth handlers into one configuration. This assignment
          // must come after both handlers, since it captures their fields.
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(
              migrateComponent.provideContextProvider,
              accountComponentImpl.provideUserTrackingProvider,
              provideMediaSessionAuthRequestHandlerProvider,
              provideDownloadMediaSessionAuthHandlerProvider);
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(
              mediaSessionModule, defaultMediaServicesConfigurationProvider);
          this.defaultNativeRendererProvider = DefaultNativeRendererProvider_Factory.create(
              accountComponentImpl.provideAccountPredicateProvider,
              provideRendererFactoryProvider, provideNotificationPageIdProvider,
              provideUploadMediaServicesConfigProvider);
          // Memoized, so the adapter and notificationRendererProvider() hand out one renderer
          // provider per component. The media configuration chain it depends on is wired up just
          // above.
          this.provideNativeRendererProvider = DoubleCheck.provider(
              NotificationModule_ProvideNativeRendererProviderFactory.create(notificationModule,
              defaultNativeRendererProvider));
        }

        @Override
        public void inject(NotificationListHostFragment fragment) {
          injectNotificationListHostFragment(fragment);
        }

        @Override
        public void inject(NotificationListPresenter presenter) {
          injectNotificationListPresenter(presenter);
        }

        @Override
        public void inject(NotificationListView view) {
          injectNotificationListView(view);
        }

        @Override
        public NativeRendererProvider notificationRendererProvider() {
          return provideNativeRendererProvider.get();
        }

        /**
         * Only the message delegate is set here; the fragment gets nothing else from this
         * component.
         */
        private NotificationListHostFragment injectNotificationListHostFragment(NotificationListHostFragment instance) {
          BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          return instance;
        }

        /**
         * The base presenter members are set first, then the authenticated presenter and
         * notification-specific members. The CompositeDisposables and event provider injected here
         * are the component-wide instances.
         */
        private NotificationListPresenter injectNotificationListPresenter(NotificationListPresenter instance) {
          BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
          // All three schedulers come from the root component, so presenters in every scope share
          // them.
          BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
          BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance,
              BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
          BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
          // The same instance that the comment provider uses for its subscriptions.
          NotificationListPresenter_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          NotificationListPresenter_MembersInjector.injectNotificationEventProvider(instance, provideNotificationEventProvider.get());
          NotificationListPresenter_MembersInjector.injectNotificationProvider(instance, (NotificationProvider) accountComponentImpl.provideNotificationProvider.get());
          NotificationListPresenter_MembersInjector.injectNotificationCommentFetcher(instance, provideNotificationCommentFetcherProvider.get());
          NotificationListPresenter_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          NotificationListPresenter_MembersInjector.injectFilterModeFlowProvider(instance, accountComponentImpl.notificationFilterStateFlowProvider());
          NotificationListPresenter_MembersInjector.injectNotificationFilterStateAccessor(instance, accountComponentImpl.notificationFilterStateAccessor());
          NotificationListPresenter_MembersInjector.injectNotificationAnalyticsDelegate(instance, (NotificationAnalyticsDelegate) accountComponentImpl.provideNotificationAnalyticsDelegateProvider.get());
          return instance;
        }

        /**
         * Each injection builds a new adapter through notificationListAdapter().
         */
        private NotificationListView injectNotificationListView(NotificationListView instance) {
          NotificationListView_MembersInjector.injectHomeScreenTabApdexTracker(instance, accountComponentImpl.homeScreenTabApdexTracker());
          NotificationListView_MembersInjector.injectNotificationAnalyticsDelegate(instance, (NotificationAnalyticsDelegate) accountComponentImpl.provideNotificationAnalyticsDelegateProvider.get());
          NotificationListView_MembersInjector.injectNotificationListAdapter(instance, notificationListAdapter());
          NotificationListView_MembersInjector.injectNotificationFilterStateAccessor(instance, accountComponentImpl.notificationFilterStateAccessor());
          NotificationListView_MembersInjector.injectNotificationExperienceLogger(instance, (NotificationExperienceLogger) accountComponentImpl.provideNotificationExperienceLoggerProvider.get());
          return instance;
        }
      }

      /**
       * Holds the three parent components needed to build a NotificationComponentI. Only the
       * NotificationModule is configurable.
       */
      private static final class NotificationComponentBuilder implements NotificationComponent.Builder {
        private NotificationModule notificationModule;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private NotificationComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public NotificationComponentBuilder module(NotificationModule module) {
          this.notificationModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public NotificationComponent build() {
          // With no module given, or with module never called, a default NotificationModule is
          // used.
          if (notificationModule == null) {
            this.notificationModule = new NotificationModule();
          }
          return new NotificationComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl,
              notificationModule, new MediaSessionModule());
        }
      }

      /**
       * Innermost component for the full page editor. It reads parent bindings through the stored
       * account, Confluence and migrate component references, and adds editor, media, draft,
       * reaction and fragment bindings of its own.
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<ApolloReactionContentClient> apolloReactionContentClientProvider;

        private Provider<CollabConfigFactory> collabConfigFactoryProvider;

        private Provider<CollabEditStateResolver> collabEditStateResolverProvider;

        private Provider<ConnieReactionDetailsDialogFragment> connieReactionDetailsDialogFragmentProvider;

        private Provider<ConnieReactionEmojiDrawableProvider> connieReactionEmojiDrawableProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<ContentMediaCollectionRequest> contentMediaCollectionRequestProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<DefaultEditorFactory> defaultEditorFactoryProvider;

        private Provider<DefaultFullPageEditorUpdater> defaultFullPageEditorUpdaterProvider;

        private Provider<DefaultInitialiseExistingPageUseCase> defaultInitialiseExistingPageUseCaseProvider;

        private Provider<DefaultInitialiseNewUnpublishedPageUseCase> defaultInitialiseNewUnpublishedPageUseCaseProvider;

        private Provider<DefaultMediaCollectionProvider> defaultMediaCollectionProvider;

        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultMediaUploaderListener> defaultMediaUploaderListenerProvider;

        private Provider<DefaultMentionProviderDelegate> defaultMentionProviderDelegateProvider;

        /**
         * Always this same instance.
         */
        private final FullPageEditorComponentI fullPageEditorComponentI = this;

        private Provider<DefaultRefreshDraftUseCase> defaultRefreshDraftUseCaseProvider;

        private Provider<DefaultSpaceIdProvider> defaultSpaceIdProvider;

        private Provider<DeleteDraftMenuItemVisibilityChecker> deleteDraftMenuItemVisibilityCheckerProvider;

        private Provider<DeleteLocalAndRemoteDraftEffectHandler> deleteLocalAndRemoteDraftEffectHandlerProvider;

        private Provider<ConnieReactionDetailsComponent.Builder> detailsComponentBuilderProvider;

        private Provider<DiscardLocalChangesEffectHandler> discardLocalChangesEffectHandlerProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<LocalDraftIdProvider> draftIdProvider;

        private Provider<EditPageIdProvider> editPageIdProvider;

        private Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider;

        private Provider<EditPagePresenter> editPagePresenterProvider;

        /**
         * FragmentFactory binding, distinct from the DIFragmentFactory that dIFragmentFactory
         * returns directly.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<FullPageEditorFragment> fullPageEditorFragmentProvider;

        private Provider<FullPageEditorIdProvider> fullPageEditorIdProvider;

        private Provider<FullPageEditorModelFactory> fullPageEditorModelFactoryProvider;

        private Provider<InitializePageEffectHandler> initializePageEffectHandlerProvider;

        private Provider<LegacyEditorFragment> legacyEditorFragmentProvider;

        private Provider<LoadSpaceBreadcrumbIconEffectHandler> loadSpaceBreadcrumbIconEffectHandlerProvider;

        private Provider<LoggingMediaUploadFailedListener> loggingMediaUploadFailedListenerProvider;

        /**
         * Several provider fields below share the exact type EffectHandler of FullPageEditorEffect
         * and FullPageEditorEvent. Only the field name tells them apart. Swapping two assignments
         * still compiles but binds the wrong handler, so check names carefully when touching them.
         */
        private Provider<Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>>> mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider;

        /**
         * Provider for the same map shape that mapOfClassOfAndProviderOfFragment builds.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        private Provider<MediaCollectionClient> mediaCollectionClientProvider;

        private Provider<MediaUploadEventSource> mediaUploadEventSourceProvider;

        private Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

        /**
         * This field and pageIdProvider2 have the same type. The compiler cannot catch a mix-up
         * between them, so only the field name decides which binding a consumer gets.
         */
        private Provider<com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider> pageIdProvider;

        private Provider<com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider> pageIdProvider2;

        private Provider<PagePublishEffectHandler> pagePublishEffectHandlerProvider;

        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<CompactEditorConfig> provideCompactEditorConfigProvider;

        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        private Provider<ContentIdProvider> provideContentIdProvider;

        private Provider<MediaCollectionRequest> provideContentMediaCollectionRequestProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideDeleteLocalAndRemoteDraftEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideDiscardLocalChangesEffectHandlerProvider;

        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<DraftPageStore> provideDraftPageStoreProvider;

        private Provider<EditPageViewDelegate> provideEditPageDelegateProvider;

        private Provider<EditPageDeleteRemoteDraftUseCase> provideEditPageDeleteRemoteDraftUseCaseProvider;

        private Provider<EditPageRequestExecutor> provideEditPageRequestExecutorProvider;

        private Provider<EditPageUploadStore> provideEditPageStoreProvider;

        private Provider<EditorEventsLogger> provideEditorEventsLoggerProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        private Provider<EditorFormatStore> provideEditorFormatStoreProvider;

        /**
         * Yields a function rather than a loop factory. The caller supplies the consumer for
         * FullPageEditorViewEffect later, and only then is a MobiusLoop.Factory produced for the
         * state, event and effect types.
         */
        private Provider<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> provideEditorLoopProvider;

        private Provider<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> provideEditorUpdaterProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideHandleLinkClickedEffectHandlerProvider;

        private Provider<InitialiseExistingPageUseCase> provideInitialiseExistingPageUseCaseProvider;

        private Provider<InitialiseNewUnpublishedPageUseCase> provideInitialiseNewUnpublishedPageUseCaseProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeExistingPublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeExistingUnpublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeNewUnpublishedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideInitializeSavedPageEffectHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideLoadSpaceIconEffectHandlerProvider;

        /**
         * This provider and provideLoggingMediaUploadFailedListenerProvider have the same type,
         * MediaUploadFailedListener. The separate field setOfMediaUploadFailedListenerProvider
         * holds a Set of that type, in which identical elements would collapse into one.
         */
        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadEventSourceProvider;

        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadFailedListenerProvider;

        private Provider<MediaCollectionProvider> provideMediaCollectionProvider;

        private Provider<MediaServicesUploadHelper> provideMediaServicesUploadHelperProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        private Provider<MediaUploaderListener> provideMediaUploaderListenerProvider;

        private Provider<MentionProviderDelegate> provideMentionProviderDelegateProvider;

        private Provider<EditPageMenuContract.MenuViewCallback> provideMenuViewCallbackProvider;

        private Provider<EditPageMenuViewDelegate> provideMenuViewDelegateProvider;

        /**
         * Same type as provideMenuViewDelegateProvider. The two are distinct bindings told apart
         * by name only.
         */
        private Provider<EditPageMenuViewDelegate> provideMenuViewDelegateProvider2;

        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        private Provider<EditorFormatter> providePageEditorFormatterProvider;

        private Provider<PublishErrorHandler> providePublishErrorHandlerProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> providePublishPageEffectHandlerProvider;

        private Provider<ReactionContentClient> provideReactionContentClientProvider;

        private Provider<ReactionEmojiDrawableProvider> provideReactionsEmojiLoaderProvider;

        private Provider<ReactionService> provideReactionsServiceProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideRefreshDraftFromDiskEffectHandlerProvider;

        private Provider<RefreshDraftUseCase> provideRefreshDraftUseCaseProvider;

        private Provider<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> provideSaveDraftToDiskEffectHandlerProvider;

        private Provider<SpaceIdProvider> provideSpaceIdProvider;

        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        private Provider<Fragment> providesFullPageEditorFragmentProvider;

        private Provider<Fragment> providesLegacyEditorFragmentProvider;

        private Provider<RefreshDraftFromDiskEffectHandler> refreshDraftFromDiskEffectHandlerProvider;

        private Provider<SaveDraftToDiskEffectHandler> saveDraftToDiskEffectHandlerProvider;

        private Provider<Set<MediaUploadFailedListener>> setOfMediaUploadFailedListenerProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        private Provider<CoroutineScope> viewModelScopeProvider;

        /**
         * References to every enclosing component are kept, so bindings from any ancestor can be
         * reached without walking a chain.
         */
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        /**
         * Source of most fragment providers in the fragment map.
         */
        private final AccountComponentImpl accountComponentImpl;

        /**
         * Kept as a field, unlike most modules, so it stays reachable after construction.
         */
        private final ReactionsModule reactionsModule;

        /**
         * Kept as a field, unlike most modules, so it stays reachable after construction.
         */
        private final FullPageEditorModule fullPageEditorModule;

        /**
         * Only reactionsModule and fullPageEditorModule are kept as fields. The other modules and
         * the scope are passed to the two initialize passes and not stored, so later methods
         * cannot reach them directly.
         */
        private FullPageEditorComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
            FullPageEditorModule fullPageEditorModule, MobiusEditorModule module,
            MediaCollectionModule module1, MediaSessionModule module2, EditPageModule module3,
            ReactionsModule reactionsModule, CoroutineScope scope) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.reactionsModule = reactionsModule;
          this.fullPageEditorModule = fullPageEditorModule;
          // The provider fields are not final because they are assigned here, in two passes. Both
          // passes must finish before any method reads a provider field, and this constructor is
          // the only place they run. Keep initialize ahead of initialize2 so anything the second
          // pass reads from the first is already set.
          initialize(fullPageEditorModule, module, module1, module2, module3, reactionsModule, scope);
          initialize2(fullPageEditorModule, module, module1, module2, module3, reactionsModule, scope);
        }

        /**
         * Keys are fragment classes. Fifteen of the eighteen values come from the enclosing
         * account component. The nav host, the full page editor, the legacy editor and the
         * reaction details dialog come from this component.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment(
            ) {
          // Builds a fresh map on every call from whatever the provider fields hold at that
          // moment, so it must not run before initialize and initialize2 have assigned them;
          // otherwise the map carries null values. The builder is sized for exactly 18 entries,
          // matching the 18 put calls. Adding or removing a fragment means changing both. Each key
          // must appear once. Values are providers rather than fragments, so nothing is created
          // when the map is built; a fragment is made only when its provider is asked for one.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(18).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(FullPageEditorFragment.class, providesFullPageEditorFragmentProvider).put(LegacyEditorFragment.class, providesLegacyEditorFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }

        /**
         * Wraps the fragment map in a DIFragmentFactory. Each call builds a new map and a new
         * factory, so two calls never share an instance.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }


        /**
         * Each factory's create call captures the Provider object passed at that moment, so every
         * field must be assigned before a later line reads it. Reordering these steps would hand a
         * still-null field to a factory. viewModelScope is the only runtime value coming in;
         * everything else comes from the modules or the enclosing components.
         */
        private void initialize(final FullPageEditorModule fullPageEditorModuleParam,
            final MobiusEditorModule mobiusEditorModuleParam,
            final MediaCollectionModule mediaCollectionModuleParam,
            final MediaSessionModule mediaSessionModuleParam,
            final EditPageModule editPageModuleParam,
            final ReactionsModule reactionsModuleParam,
            final CoroutineScope viewModelScope) {
          // InstanceFactory.create rejects null, so viewModelScope must be non-null. The reaction
          // service, the mention delegate and the emoji drawable provider all receive this same
          // scope object.
          this.viewModelScopeProvider = InstanceFactory.create(viewModelScope);
          this.apolloReactionContentClientProvider = ApolloReactionContentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.provideReactionContentClientProvider = ReactionsModule_ProvideReactionContentClientFactory.create(reactionsModuleParam, apolloReactionContentClientProvider);
          // DoubleCheck makes one ConnieReactionService per editor component. The reactions
          // service binding at 411 wraps this provider, so every consumer sees the same service
          // state.
          this.connieReactionServiceProvider = DoubleCheck.provider(ConnieReactionService_Factory.create(viewModelScopeProvider, accountComponentImpl.provideReactionStoreProvider, provideReactionContentClientProvider, accountComponentImpl.provideReactionMutationClientProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.experienceTrackerProvider));
          // This DelegateFactory starts with no target and is used as the
          // AccountScopeNavHostFragment entry in the fragment map at the end. Its target has to be
          // set with setDelegate before that entry is resolved, because DelegateFactory.get throws
          // IllegalStateException while unset.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          // Unscoped, so the updater and the model factory each get their own resolver instance.
          this.collabEditStateResolverProvider = CollabEditStateResolver_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          // PublishButtonStatusChecker has no dependencies, so a fresh factory is passed inline.
          this.defaultFullPageEditorUpdaterProvider = DefaultFullPageEditorUpdater_Factory.create(PublishButtonStatusChecker_Factory.create(), collabEditStateResolverProvider);
          this.provideEditorUpdaterProvider = MobiusEditorModule_ProvideEditorUpdaterFactory.create(mobiusEditorModuleParam, defaultFullPageEditorUpdaterProvider);
          // DoubleCheck keeps one FullPageEditorIdProvider per component instance. The new-page,
          // existing-page and refresh use cases, the refresh-from-disk handler, the page id and
          // the content id providers all read that single object.
          this.fullPageEditorIdProvider = DoubleCheck.provider(FullPageEditorIdProvider_Factory.create());
          this.defaultInitialiseNewUnpublishedPageUseCaseProvider = DefaultInitialiseNewUnpublishedPageUseCase_Factory.create(accountComponentImpl.provideEditRequestFactoryProvider, accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideInitialiseNewUnpublishedPageUseCaseProvider = FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory.create(fullPageEditorModuleParam, defaultInitialiseNewUnpublishedPageUseCaseProvider);
          this.defaultInitialiseExistingPageUseCaseProvider = DefaultInitialiseExistingPageUseCase_Factory.create(accountComponentImpl.provideEditPageProvider, fullPageEditorIdProvider);
          this.provideInitialiseExistingPageUseCaseProvider = FullPageEditorModule_ProvideInitialiseExistingPageUseCaseFactory.create(fullPageEditorModuleParam, defaultInitialiseExistingPageUseCaseProvider);
          this.defaultRefreshDraftUseCaseProvider = DefaultRefreshDraftUseCase_Factory.create(accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideRefreshDraftUseCaseProvider = FullPageEditorModule_ProvideRefreshDraftUseCaseFactory.create(fullPageEditorModuleParam, defaultRefreshDraftUseCaseProvider);
          this.fullPageEditorModelFactoryProvider = FullPageEditorModelFactory_Factory.create(collabEditStateResolverProvider);
          // One unscoped InitializePageEffectHandler factory backs all four initialize-page effect
          // keys below. Each key's provider therefore builds its own handler on each get rather
          // than sharing one.
          this.initializePageEffectHandlerProvider = InitializePageEffectHandler_Factory.create(provideInitialiseNewUnpublishedPageUseCaseProvider, provideInitialiseExistingPageUseCaseProvider, provideRefreshDraftUseCaseProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, fullPageEditorModelFactoryProvider);
          this.provideInitializeNewUnpublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeExistingUnpublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeExistingPublishedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.provideInitializeSavedPageEffectHandlerProvider = MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory.create(mobiusEditorModuleParam, initializePageEffectHandlerProvider);
          this.saveDraftToDiskEffectHandlerProvider = SaveDraftToDiskEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider);
          this.provideSaveDraftToDiskEffectHandlerProvider = MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory.create(mobiusEditorModuleParam, saveDraftToDiskEffectHandlerProvider);
          this.pagePublishEffectHandlerProvider = PagePublishEffectHandler_Factory.create(accountComponentImpl.provideDraftPublishProvider, accountComponentImpl.provideDraftProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.providePublishPageEffectHandlerProvider = MobiusEditorModule_ProvidePublishPageEffectHandlerFactory.create(mobiusEditorModuleParam, pagePublishEffectHandlerProvider);
          this.discardLocalChangesEffectHandlerProvider = DiscardLocalChangesEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideDiscardLocalChangesEffectHandlerProvider = MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory.create(mobiusEditorModuleParam, discardLocalChangesEffectHandlerProvider);
          // This page id comes from the full-page editor's id holder. pageIdProvider2 further down
          // comes from the separate EditPageIdProvider, so the two editors never share an id
          // holder.
          this.pageIdProvider = FullPageEditorModule_PageIdProviderFactory.create(fullPageEditorModuleParam, fullPageEditorIdProvider);
          this.provideEditPageDeleteRemoteDraftUseCaseProvider = FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory.create(fullPageEditorModuleParam, pageIdProvider, accountComponentImpl.provideDeleteRemoteDraftUseCaseProvider);
          this.deleteLocalAndRemoteDraftEffectHandlerProvider = DeleteLocalAndRemoteDraftEffectHandler_Factory.create(provideEditPageDeleteRemoteDraftUseCaseProvider, accountComponentImpl.provideDraftProvider, accountComponentImpl.provideSiteConfigProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideDeleteLocalAndRemoteDraftEffectHandlerProvider = MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory.create(mobiusEditorModuleParam, deleteLocalAndRemoteDraftEffectHandlerProvider);
          this.refreshDraftFromDiskEffectHandlerProvider = RefreshDraftFromDiskEffectHandler_Factory.create(accountComponentImpl.provideDraftProvider, fullPageEditorIdProvider);
          this.provideRefreshDraftFromDiskEffectHandlerProvider = MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory.create(mobiusEditorModuleParam, refreshDraftFromDiskEffectHandlerProvider);
          this.loadSpaceBreadcrumbIconEffectHandlerProvider = LoadSpaceBreadcrumbIconEffectHandler_Factory.create(accountComponentImpl.provideScopeIconLoaderProvider);
          this.provideLoadSpaceIconEffectHandlerProvider = MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory.create(mobiusEditorModuleParam, loadSpaceBreadcrumbIconEffectHandlerProvider);
          // HandleLinkClickedEffectHandler has no dependencies and needs no local field.
          this.provideHandleLinkClickedEffectHandlerProvider = MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory.create(mobiusEditorModuleParam, HandleLinkClickedEffectHandler_Factory.create());
          // The size hint of 11 matches the eleven effect classes put below, so a new effect type
          // needs its own put here and the count raised. MapFactory resolves every handler
          // provider each time the map is requested, which yields handler instances rather than
          // providers.
          MapFactory.Builder effectHandlerMapBuilder = MapFactory.builder(11);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.NewUnpublishedPage.class, provideInitializeNewUnpublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.ExistingUnpublishedPage.class, provideInitializeExistingUnpublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.PublishedPage.class, provideInitializeExistingPublishedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.InitializePage.SavedPage.class, provideInitializeSavedPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.SaveDraftToDisk.class, provideSaveDraftToDiskEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.PublishPage.class, providePublishPageEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.DiscardLocalChanges.class, provideDiscardLocalChangesEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.DeleteLocalAndRemoteDraft.class, provideDeleteLocalAndRemoteDraftEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.RefreshDraftFromDisk.class, provideRefreshDraftFromDiskEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect.class, provideLoadSpaceIconEffectHandlerProvider);
          effectHandlerMapBuilder.put(FullPageEditorEffect.HandleLinkClicked.class, provideHandleLinkClickedEffectHandlerProvider);
          this.mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider = effectHandlerMapBuilder.build();
          // Scoped, so the editor loop and the logging upload-failed listener at 399 are handed
          // the same MediaUploadEventSource instance.
          this.mediaUploadEventSourceProvider = DoubleCheck.provider(MediaUploadEventSource_Factory.create());
          // Unscoped, so each get builds a new editor loop. The loop reads the account-level user
          // tracker, while the error handler and experience tracker come from the Confluence-level
          // component.
          this.provideEditorLoopProvider = MobiusEditorModule_ProvideEditorLoopFactory.create(mobiusEditorModuleParam, provideEditorUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndFullPageEditorEventProvider, accountComponentImpl.provideConnieUserTrackerProvider, mediaUploadEventSourceProvider, accountComponentImpl.provideSubscriptionJoinerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.signedInAccountProvider, accountComponentImpl.provideEditPageProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          // The content id is derived from the shared editor id holder. Media auth handlers, the
          // media collection request, the space id provider and the mention delegate all key off
          // it.
          this.provideContentIdProvider = FullPageEditorModule_ProvideContentIdProviderFactory.create(fullPageEditorModuleParam, fullPageEditorIdProvider);
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, uploadMediaMediaSessionLoaderProvider);
          // Upload and download auth handlers run on the account-level coroutineScopeProvider2,
          // not on viewModelScope.
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideUploadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          // Context comes from the root component, since this nested class reaches it only through
          // the migrateComponent field.
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideMediaSessionAuthRequestHandlerProvider, provideDownloadMediaSessionAuthHandlerProvider);
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationProvider);
          this.mediaViewerLauncherProvider = MediaViewerLauncher_Factory.create(provideUploadMediaServicesConfigProvider);
          this.provideNavigationHelperProvider = FullPageEditorModule_ProvideNavigationHelperFactory.create(fullPageEditorModuleParam);
          this.mediaCollectionClientProvider = MediaCollectionClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.defaultMediaCollectionProvider = DefaultMediaCollectionProvider_Factory.create(mediaCollectionClientProvider);
          this.provideMediaCollectionProvider = MediaCollectionModule_ProvideMediaCollectionProviderFactory.create(mediaCollectionModuleParam, defaultMediaCollectionProvider);
          this.contentMediaCollectionRequestProvider = ContentMediaCollectionRequest_Factory.create(provideContentIdProvider, provideMediaCollectionProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideContentMediaCollectionRequestProvider = MediaCollectionModule_ProvideContentMediaCollectionRequestFactory.create(mediaCollectionModuleParam, contentMediaCollectionRequestProvider);
          this.provideAnalyticsContextProvider = FullPageEditorModule_ProvideAnalyticsContextProviderFactory.create(fullPageEditorModuleParam, accountComponentImpl.provideUserTrackingProvider);
          this.loggingMediaUploadFailedListenerProvider = LoggingMediaUploadFailedListener_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
          this.provideLoggingMediaUploadFailedListenerProvider = FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory.create(fullPageEditorModuleParam, loggingMediaUploadFailedListenerProvider);
          this.provideLoggingMediaUploadEventSourceProvider = FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory.create(fullPageEditorModuleParam, mediaUploadEventSourceProvider);
          // builder(2, 0) means two single-element providers and zero collection providers, which
          // matches the two addProvider calls below. The set is rebuilt from both providers on
          // every get.
          SetFactory.Builder failedListenerSetBuilder = SetFactory.builder(2, 0);
          failedListenerSetBuilder.addProvider(provideLoggingMediaUploadFailedListenerProvider);
          failedListenerSetBuilder.addProvider(provideLoggingMediaUploadEventSourceProvider);
          this.setOfMediaUploadFailedListenerProvider = failedListenerSetBuilder.build();
          this.defaultMediaUploaderListenerProvider = DefaultMediaUploaderListener_Factory.create(setOfMediaUploadFailedListenerProvider);
          this.provideMediaUploaderListenerProvider = FullPageEditorModule_ProvideMediaUploaderListenerFactory.create(fullPageEditorModuleParam, defaultMediaUploaderListenerProvider);
          this.provideCompactEditorConfigProvider = FullPageEditorModule_ProvideCompactEditorConfigFactory.create(fullPageEditorModuleParam);
          this.defaultSpaceIdProvider = DefaultSpaceIdProvider_Factory.create(provideContentIdProvider, accountComponentImpl.providePageMetadataProvider);
          this.provideSpaceIdProvider = FullPageEditorModule_ProvideSpaceIdProviderFactory.create(fullPageEditorModuleParam, defaultSpaceIdProvider);
          this.defaultMentionProviderDelegateProvider = DefaultMentionProviderDelegate_Factory.create(provideContentIdProvider, provideSpaceIdProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideCloudConfigProvider2, viewModelScopeProvider);
          // Scoped so the editor factory and any other consumer share one mention delegate for
          // this editor.
          this.provideMentionProviderDelegateProvider = DoubleCheck.provider(FullPageEditorModule_ProvideMentionProviderDelegateFactory.create(fullPageEditorModuleParam, defaultMentionProviderDelegateProvider));
          this.provideReactionsServiceProvider = ReactionsModule_ProvideReactionsServiceFactory.create(reactionsModuleParam, connieReactionServiceProvider);
          this.connieReactionEmojiDrawableProvider = DoubleCheck.provider(ConnieReactionEmojiDrawableProvider_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, viewModelScopeProvider));
          this.provideReactionsEmojiLoaderProvider = ReactionsModule_ProvideReactionsEmojiLoaderFactory.create(reactionsModuleParam, connieReactionEmojiDrawableProvider);
          this.defaultEditorFactoryProvider = DefaultEditorFactory_Factory.create(provideUploadMediaServicesConfigProvider, provideContentMediaCollectionRequestProvider, provideAnalyticsContextProvider, accountComponentImpl.provideMiniEditorCapabilitiesProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.signedInAccountProvider, provideMediaUploaderListenerProvider, provideCompactEditorConfigProvider, provideMentionProviderDelegateProvider, provideReactionsServiceProvider, provideReactionsEmojiLoaderProvider, accountComponentImpl.provideCloudConfigProvider2);
          // One editor factory per component instance. Its twelve inputs are fixed at the first
          // get.
          this.provideEditorFactoryProvider = DoubleCheck.provider(FullPageEditorModule_ProvideEditorFactoryFactory.create(fullPageEditorModuleParam, defaultEditorFactoryProvider));
          // The full-page editor and the legacy editor each get their own scoped menu view
          // delegate; this one and provideMenuViewDelegateProvider2 are separate instances.
          this.provideMenuViewDelegateProvider = DoubleCheck.provider(FullPageEditorModule_ProvideMenuViewDelegateFactory.create(fullPageEditorModuleParam, DefaultEditPageMenuViewDelegate_Factory.create()));
          this.collabConfigFactoryProvider = CollabConfigFactory_Factory.create(accountComponentImpl.provideSiteProvider);
          this.deleteDraftMenuItemVisibilityCheckerProvider = DeleteDraftMenuItemVisibilityChecker_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          this.editPageMenuViewFactoryProvider = EditPageMenuViewFactory_Factory.create(deleteDraftMenuItemVisibilityCheckerProvider);
          // Unscoped, so each get creates a new FullPageEditorFragment, as fragment creation
          // through the class-keyed map requires.
          this.fullPageEditorFragmentProvider = FullPageEditorFragment_Factory.create(provideEditorLoopProvider, mediaViewerLauncherProvider, provideNavigationHelperProvider, accountComponentImpl.provideAccountPredicateProvider, accountComponentImpl.provideProfileLoaderProvider, provideEditorFactoryProvider, provideMenuViewDelegateProvider, confluenceComponentImpl.provideMessageDelegateProvider, collabConfigFactoryProvider, accountComponentImpl.provideLocationPickerLauncherProvider, accountComponentImpl.provideRestrictionsScreenLauncherProvider, editPageMenuViewFactoryProvider, accountComponentImpl.provideViewPageActivityLauncherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideEmojiFactoryProvider, accountComponentImpl.provideEmojiViewModelProvider, accountComponentImpl.provideEmojiGetterProvider);
          this.providesFullPageEditorFragmentProvider = FullPageEditorModule_ProvidesFullPageEditorFragmentFactory.create(fullPageEditorModuleParam, fullPageEditorFragmentProvider);
          // A separate scoped id holder for the legacy edit-page path. Draft id and page id
          // providers below both derive from it.
          this.editPageIdProvider = DoubleCheck.provider(EditPageIdProvider_Factory.create());
          this.draftIdProvider = EditPageModule_DraftIdProviderFactory.create(editPageModuleParam, editPageIdProvider);
          this.pageIdProvider2 = EditPageModule_PageIdProviderFactory.create(editPageModuleParam, editPageIdProvider);
          // The edit page store, draft page store, format store, formatter and composite
          // disposables below are each scoped. The presenter, request executor and upload helper
          // therefore all see the same instances.
          this.provideEditPageStoreProvider = DoubleCheck.provider(EditPageModule_ProvideEditPageStoreFactory.create(editPageModuleParam));
          this.provideDraftPageStoreProvider = DoubleCheck.provider(EditPageModule_ProvideDraftPageStoreFactory.create(editPageModuleParam, accountComponentImpl.provideDraftProvider));
          this.provideCompositeDisposablesProvider = DoubleCheck.provider(FullPageEditorModule_ProvideCompositeDisposablesFactory.create(fullPageEditorModuleParam));
          // Scoped upload helper. It receives the IO and main schedulers from the root component
          // and the shared edit page store and disposables of this component.
          this.provideMediaServicesUploadHelperProvider = DoubleCheck.provider(EditPageModule_ProvideMediaServicesUploadHelperFactory.create(editPageModuleParam, draftIdProvider, pageIdProvider2, accountComponentImpl.provideFileStoreDelegateProvider, provideEditPageStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, provideUploadMediaServicesConfigProvider, accountComponentImpl.provideFileStoreMetadataCacheProvider, accountComponentImpl.provideSiteConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          this.provideEditorFormatStoreProvider = DoubleCheck.provider(EditPageModule_ProvideEditorFormatStoreFactory.create(editPageModuleParam));
          this.providePageEditorFormatterProvider = DoubleCheck.provider(EditPageModule_ProvidePageEditorFormatterFactory.create(editPageModuleParam));
          this.providePublishErrorHandlerProvider = DoubleCheck.provider(EditPageModule_ProvidePublishErrorHandlerFactory.create(editPageModuleParam, provideDraftPageStoreProvider));
          this.provideEditPageRequestExecutorProvider = EditPageModule_ProvideEditPageRequestExecutorFactory.create(editPageModuleParam, accountComponentImpl.provideEditPageProvider, accountComponentImpl.provideEditRequestFactoryProvider, accountComponentImpl.provideDraftProvider, provideDraftPageStoreProvider, provideEditPageStoreProvider);
          this.provideEditorEventsLoggerProvider = EditPageModule_ProvideEditorEventsLoggerFactory.create(editPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider);
          // Unscoped, so each get builds a new presenter. Its scoped collaborators are still the
          // single per-component instances created above.
          this.editPagePresenterProvider = EditPagePresenter_Factory.create(editPageIdProvider, accountComponentImpl.provideConnieUserTrackerProvider, accountComponentImpl.provideDraftProvider, accountComponentImpl.provideUploadInfoProvider, provideMediaServicesUploadHelperProvider, accountComponentImpl.provideDraftDeletionHelperProvider, provideEditPageStoreProvider, provideEditorFormatStoreProvider, providePageEditorFormatterProvider, provideCompositeDisposablesProvider, provideDraftPageStoreProvider, providePublishErrorHandlerProvider, provideEditPageRequestExecutorProvider, provideEditorEventsLoggerProvider, accountComponentImpl.provideSiteConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider);
          this.provideMenuViewDelegateProvider2 = DoubleCheck.provider(EditPageModule_ProvideMenuViewDelegateFactory.create(editPageModuleParam, DefaultEditPageMenuViewDelegate_Factory.create()));
          this.provideEditPageDelegateProvider = DoubleCheck.provider(EditPageModule_ProvideEditPageDelegateFactory.create(editPageModuleParam));
          this.provideMenuViewCallbackProvider = DoubleCheck.provider(EditPageModule_ProvideMenuViewCallbackFactory.create(editPageModuleParam, provideEditPageDelegateProvider));
          this.legacyEditorFragmentProvider = LegacyEditorFragment_Factory.create(editPagePresenterProvider, accountComponentImpl.provideViewPageActivityLauncherProvider, accountComponentImpl.provideEditorActivityLauncherProvider, accountComponentImpl.provideRestrictionsScreenLauncherProvider, provideEditorFormatStoreProvider, providePageEditorFormatterProvider, provideMenuViewDelegateProvider2, provideMenuViewCallbackProvider, provideEditPageDelegateProvider, accountComponentImpl.provideLocationPickerLauncherProvider, confluenceComponentImpl.provideWebViewDarkModeThemerProvider, editPageMenuViewFactoryProvider, confluenceComponentImpl.provideMessageDelegateProvider);
          this.providesLegacyEditorFragmentProvider = EditPageModule_ProvidesLegacyEditorFragmentFactory.create(editPageModuleParam, legacyEditorFragmentProvider);
          // Every get returns a new builder holding all four enclosing components. As a result,
          // each reaction details component created from it is a child of this editor component
          // and sees its bindings.
          this.detailsComponentBuilderProvider = new Provider<ConnieReactionDetailsComponent.Builder>() {
            @Override
            public ConnieReactionDetailsComponent.Builder get() {
              return new ConnieReactionDetailsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI);
            }
          };
          this.connieReactionDetailsDialogFragmentProvider = ConnieReactionDetailsDialogFragment_Factory.create(detailsComponentBuilderProvider);
          this.provideConnieReactionDetailsFragmentProvider = ReactionsModule_ProvideConnieReactionDetailsFragmentFactory.create(reactionsModuleParam, connieReactionDetailsDialogFragmentProvider);
          // MapProviderFactory maps each class to a Provider<Fragment> rather than to a Fragment,
          // so no fragment is built until its provider is called. There are 18 puts, matching the
          // size hint of 18. Keys must be distinct Fragment classes. Fourteen entries reuse
          // account-level providers; only the nav host, the two editor fragments and the reaction
          // details dialog come from this component.
          this.mapOfClassOfAndProviderOfFragmentProvider = MapProviderFactory.<Class<?>, Fragment>builder(18).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(FullPageEditorFragment.class, providesFullPageEditorFragmentProvider).put(LegacyEditorFragment.class, providesLegacyEditorFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }

        // Completes the fragment factory wiring and resolves the delegated nav host fragment provider.
        private void initialize2(FullPageEditorModule fullPageEditorModuleParam,
            MobiusEditorModule mobiusEditorModuleParam,
            MediaCollectionModule mediaCollectionModuleParam,
            MediaSessionModule mediaSessionModuleParam, EditPageModule editPageModuleParam,
            ReactionsModule reactionsModuleParam, CoroutineScope coroutineScopeParam) {
          // Reads mapOfClassOfAndProviderOfFragmentProvider as it stands at this moment, so the
          // field must already be assigned. provideNavHostFragmentProvider must already be a
          // DelegateFactory that has no delegate yet.
          this.dIFragmentFactoryProvider = DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider);
          this.fragmentFactoryProvider = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
          // setDelegate casts its first argument to DelegateFactory, so any other provider type in
          // that field fails here.
          DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
        }

        @Override
        public ConnieReactionDetailsComponent.Builder detailsComponentBuilder() {
          // Each call returns a new builder, and each component built from it gets its own
          // repository and ARIs. All of them share this editor component and its ancestors.
          return new ConnieReactionDetailsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI);
        }

        @Override
        public ReactionService reactionService() {
          // Asks the provider for a service on every call, and the module method receives that
          // instance. This method caches nothing.
          return ReactionsModule_ProvideReactionsServiceFactory.provideReactionsService(reactionsModule, connieReactionServiceProvider.get());
        }

        @Override
        public void inject(EditorActivity activity) {
          injectEditorActivity(activity);
        }

        @Override
        public FragmentFactory fragmentFactory() {
          // The fragment factory comes from the editor module, given a DIFragmentFactory built
          // over this component's bindings.
          return FullPageEditorModule_FragmentFactoryFactory.fragmentFactory(fullPageEditorModule, dIFragmentFactory());
        }

        /**
         * Sets the three members in place and returns the same activity. The casts must match the
         * types actually bound by the enclosing component, or injection throws ClassCastException.
         */
        private EditorActivity injectEditorActivity(EditorActivity instance) {
          EditorActivity_MembersInjector.injectConfluenceApdexTracker(instance, (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
          EditorActivity_MembersInjector.injectErrorHandler(instance, accountComponentImpl.lceErrorHandler());
          EditorActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          return instance;
        }

        /**
         * Innermost component. Besides the ancestors' bindings, it adds only the two ARIs and the
         * coroutine scope supplied at build time, plus the reaction detail fragments and services
         * derived from them.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

          private Provider<ApolloReactionDetailClient> apolloReactionDetailClientProvider;

          private Provider<ConnieReactionDetailStore> connieReactionDetailStoreProvider;

          private Provider<Ari> containerAriProvider;

          private Provider<Ari> contentAriProvider;

          private Provider<CoroutineScope> coroutineScopeProvider;

          private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

          private Provider<FragmentFactory> fragmentFactoryProvider;

          private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

          private Provider<CoroutineExceptionHandler> provideExceptionHandlerProvider;

          private Provider<Fragment> provideNavHostFragmentProvider;

          private Provider<ReactionAri> provideReactionAriProvider;

          private Provider<ReactionDetailClient> provideReactionClientProvider;

          private Provider<ReactionDetailsService> provideReactionDetailsServiceProvider;

          private Provider<Fragment> provideReactionDetailsTabFragmentProvider;

          private Provider<ReactionDetailStore> provideReactionStoreProvider;

          private Provider<Fragment> provideReactionUsersFragmentProvider;

          private Provider<ReactionDetailRepository> reactionDetailRepositoryProvider;

          private Provider<ReactionDetailsTabFragment> reactionDetailsTabFragmentProvider;

          private Provider<ReactionUsersFragment> reactionUsersFragmentProvider;

          private final ConnieReactionDetailsComponentI connieReactionDetailsComponentI = this;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final FullPageEditorComponentI fullPageEditorComponentI;

          /**
           * Only this module is kept as a field. The other modules and parameters are used only
           * while initialize wires the providers.
           */
          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          /**
           * The parent references must be assigned before initialize runs, because initialize
           * reads providers from accountComponentImpl, confluenceComponentImpl and
           * fullPageEditorComponentI. Moving the initialize call above these assignments would
           * dereference null fields.
           */
          private ConnieReactionDetailsComponentI(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              FullPageEditorComponentI fullPageEditorComponentI,
              ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
              ReactionDetailsModule reactionDetailsModuleParam,
              ConnieReactionDetailModule connieReactionDetailModuleParam, Ari contentAriParam,
              Ari containerAriParam, CoroutineScope coroutineScopeParam) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.fullPageEditorComponentI = fullPageEditorComponentI;
            this.reactionDetailsFragmentModule = reactionDetailsFragmentModuleParam;
            initialize(reactionDetailsFragmentModuleParam, reactionDetailsModuleParam, connieReactionDetailModuleParam, contentAriParam, containerAriParam, coroutineScopeParam);
          }

          /**
           * Builds a new map on every call. The providers inside it are the same shared instances
           * that initialize sets up.
           */
          private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
            // The 20 is the expected entry count and matches the puts below. The map holds
            // providers, not fragments, so nothing is created until the fragment factory asks for
            // a class. The last two entries exist only in this component, and the rest come from
            // the enclosing components.
            MapBuilder<Class<? extends Fragment>, Provider<Fragment>> mapBuilder = MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(20);
            mapBuilder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
            mapBuilder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
            mapBuilder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
            mapBuilder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
            mapBuilder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
            mapBuilder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
            mapBuilder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
            mapBuilder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
            mapBuilder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
            mapBuilder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
            mapBuilder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
            mapBuilder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
            mapBuilder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
            mapBuilder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
            mapBuilder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
            mapBuilder.put(FullPageEditorFragment.class, fullPageEditorComponentI.providesFullPageEditorFragmentProvider);
            mapBuilder.put(LegacyEditorFragment.class, fullPageEditorComponentI.providesLegacyEditorFragmentProvider);
            mapBuilder.put(ConnieReactionDetailsDialogFragment.class, fullPageEditorComponentI.provideConnieReactionDetailsFragmentProvider);
            mapBuilder.put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider);
            mapBuilder.put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider);
            return mapBuilder.build();
          }

          /**
           * Returns a new DIFragmentFactory on each call, backed by a freshly built map. Callers
           * that need a single factory must keep the result.
           */
          private DIFragmentFactory dIFragmentFactory() {
            return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
          }

          private void initialize(
              final ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
              final ReactionDetailsModule reactionDetailsModuleParam,
              final ConnieReactionDetailModule connieReactionDetailModuleParam,
              final Ari contentAriParam, final Ari containerAriParam,
              final CoroutineScope coroutineScopeParam) {
            // The nav host provider is created empty first because it is a cycle: the map at 290
            // needs it, while its real provider (set at the end) needs the fragment factory built
            // from that map. Calling get() on it before setDelegate runs throws
            // IllegalStateException, and setting the delegate a second time throws as well.
            this.provideNavHostFragmentProvider = new DelegateFactory<>();
            // InstanceFactory rejects null, so the content ARI, the container ARI and the
            // coroutine scope passed to the builder must be non-null, or construction fails here.
            this.containerAriProvider = InstanceFactory.create(containerAriParam);
            this.contentAriProvider = InstanceFactory.create(contentAriParam);
            // The reaction ARI is derived from the container and content ARIs bound just above, so
            // those two lines must stay ahead of this one.
            this.provideReactionAriProvider = ReactionDetailsModule_ProvideReactionAriFactory.create(reactionDetailsModuleParam, containerAriProvider, contentAriProvider);
            // This combines the detail-level ARI with account-scope storage (reaction store, DAO,
            // upserter, emoji loader) and the shared IO dispatcher. Because it is unscoped, each
            // get() builds a new store.
            this.connieReactionDetailStoreProvider = ConnieReactionDetailStore_Factory.create(provideReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.reactedUserDaoProvider, accountComponentImpl.upserterProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider);
            this.provideReactionStoreProvider = ConnieReactionDetailModule_ProvideReactionStoreFactory.create(connieReactionDetailModuleParam, connieReactionDetailStoreProvider);
            this.apolloReactionDetailClientProvider = ApolloReactionDetailClient_Factory.create(provideReactionAriProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideSiteProvider);
            this.provideReactionClientProvider = ConnieReactionDetailModule_ProvideReactionClientFactory.create(connieReactionDetailModuleParam, apolloReactionDetailClientProvider);
            // The scope is the one handed in when the component is built. The repository launches
            // its work in it, so that work lasts as long as the caller keeps the scope alive.
            this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
            this.provideExceptionHandlerProvider = ConnieReactionDetailModule_ProvideExceptionHandlerFactory.create(connieReactionDetailModuleParam, confluenceComponentImpl.provideErrorDispatcherProvider);
            // DoubleCheck makes this the only scoped binding here. Each component instance creates
            // exactly one repository, and the details service and every users fragment created by
            // this component share it. All other providers in this method run their factory again
            // on each get().
            this.reactionDetailRepositoryProvider = DoubleCheck.provider(ReactionDetailRepository_Factory.create(provideReactionStoreProvider, provideReactionClientProvider, coroutineScopeProvider, provideExceptionHandlerProvider));
            this.provideReactionDetailsServiceProvider = ReactionDetailsModule_ProvideReactionDetailsServiceFactory.create(reactionDetailsModuleParam, reactionDetailRepositoryProvider);
            this.reactionUsersFragmentProvider = ReactionUsersFragment_Factory.create(provideReactionDetailsServiceProvider, provideExceptionHandlerProvider, accountComponentImpl.provideProfileLoaderProvider);
            this.reactionDetailsTabFragmentProvider = ReactionDetailsTabFragment_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, reactionUsersFragmentProvider, provideReactionStoreProvider, provideExceptionHandlerProvider);
            this.provideReactionDetailsTabFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionDetailsTabFragmentProvider);
            this.provideReactionUsersFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionUsersFragmentProvider);
            // This must list the same 20 keys and providers as mapOfClassOfAndProviderOfFragment.
            // One map backs the nav host chain and the other backs dIFragmentFactory(), so an
            // entry added to only one of them is found along one path but missing from the other.
            // The 20 is a size hint; keep it equal to the number of puts.
            MapProviderFactory.Builder<Class<? extends Fragment>, Fragment> mapProviderFactoryBuilder = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(20);
            mapProviderFactoryBuilder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
            mapProviderFactoryBuilder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
            mapProviderFactoryBuilder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
            mapProviderFactoryBuilder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
            mapProviderFactoryBuilder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
            mapProviderFactoryBuilder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
            mapProviderFactoryBuilder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
            mapProviderFactoryBuilder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
            mapProviderFactoryBuilder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
            mapProviderFactoryBuilder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
            mapProviderFactoryBuilder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
            mapProviderFactoryBuilder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
            mapProviderFactoryBuilder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
            mapProviderFactoryBuilder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
            mapProviderFactoryBuilder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
            mapProviderFactoryBuilder.put(FullPageEditorFragment.class, fullPageEditorComponentI.providesFullPageEditorFragmentProvider);
            mapProviderFactoryBuilder.put(LegacyEditorFragment.class, fullPageEditorComponentI.providesLegacyEditorFragmentProvider);
            mapProviderFactoryBuilder.put(ConnieReactionDetailsDialogFragment.class, fullPageEditorComponentI.provideConnieReactionDetailsFragmentProvider);
            mapProviderFactoryBuilder.put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider);
            mapProviderFactoryBuilder.put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider);
            this.mapOfClassOfAndProviderOfFragmentProvider = mapProviderFactoryBuilder.build();
            // This rebuilds the fragment factory chain over this component's own map rather than
            // reusing the editor's, so nav host fragments created here can also resolve
            // ReactionDetailsTabFragment and ReactionUsersFragment.
            this.dIFragmentFactoryProvider = DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider);
            this.fragmentFactoryProvider = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
            this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
            // The nav host fragment is itself part of the map above, so its provider is resolved last.
            DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
          }

          @Override
          public FragmentFactory reactionsDetailsFragmentFactory() {
            // The result is not stored in this class, so each call goes back to the module for a
            // factory.
            return ReactionDetailsFragmentModule_FragmentFactoryFactory.fragmentFactory(reactionDetailsFragmentModule, dIFragmentFactory());
          }
        }

        /**
         * Builder for the reaction details component. All three bound values are required, and
         * build fails if any setter was never called.
         */
        private static final class ConnieReactionDetailsComponentBuilder
            implements ConnieReactionDetailsComponent.Builder {
          /**
           * Set through containerAri and checked in build; null until then.
           */
          private Ari containerAri;

          private Ari contentAri;

          private CoroutineScope coroutineScope;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final FullPageEditorComponentI fullPageEditorComponentI;

          /**
           * Private, so only the enclosing components can create it, and only with the full
           * ancestor chain.
           */
          private ConnieReactionDetailsComponentBuilder(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              FullPageEditorComponentI fullPageEditorComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.fullPageEditorComponentI = fullPageEditorComponentI;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder contentAri(Ari contentAri) {
            // A null argument throws NullPointerException here, at the setter call, rather than
            // later during build.
            this.contentAri = Preconditions.checkNotNull(contentAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder containerAri(Ari containerAri) {
            // Same null rule as contentAri. Both values are of type Ari, so the setter name is the
            // only thing that tells them apart.
            this.containerAri = Preconditions.checkNotNull(containerAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder coroutineScope(CoroutineScope cs) {
            // A null scope is rejected here with NullPointerException.
            this.coroutineScope = Preconditions.checkNotNull(cs);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponent build() {
            // Each check throws IllegalStateException when its setter was never called. The
            // message names only the class, so a missing contentAri and a missing containerAri
            // read the same.
            Preconditions.checkBuilderRequirement(contentAri, Ari.class);
            Preconditions.checkBuilderRequirement(containerAri, Ari.class);
            Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
            // contentAri comes before containerAri in the argument list. Both are Ari, so swapping
            // them would still compile and would silently mix up the two values. New module
            // instances are made on every build, so no module state is shared between detail
            // components.
            return new ConnieReactionDetailsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI, new ReactionDetailsFragmentModule(), new ReactionDetailsModule(), new ConnieReactionDetailModule(), contentAri, containerAri, coroutineScope);
          }
        }
      }

      /**
       * Builder for the editor component. The module is optional and the view model scope is
       * required.
       */
      private static final class FullPageEditorComponentBuilder implements FullPageEditorComponent.Builder {
        private FullPageEditorModule fullPageEditorModule;

        private CoroutineScope viewModelScope;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private FullPageEditorComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public FullPageEditorComponentBuilder module(FullPageEditorModule module) {
          // Replaces the default module that build would otherwise create; null is rejected with
          // NullPointerException.
          this.fullPageEditorModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public FullPageEditorComponentBuilder viewModelScope(CoroutineScope cs) {
          // A null scope is rejected here, so build can only fail on a scope that was never set.
          this.viewModelScope = Preconditions.checkNotNull(cs);
          return this;
        }

        @Override
        public FullPageEditorComponent build() {
          // Falls back to a default module when module() was never called. The default is stored
          // in the field, so a second build on the same builder reuses it, while the other modules
          // are created fresh each time.
          if (fullPageEditorModule == null) {
            this.fullPageEditorModule = new FullPageEditorModule();
          }
          // Throws IllegalStateException when viewModelScope was never set, so no component is
          // built without a scope.
          Preconditions.checkBuilderRequirement(viewModelScope, CoroutineScope.class);
          // Arguments are positional and must match the component constructor. Only the editor
          // module and the scope come from the builder; every other module is new for each
          // component.
          return new FullPageEditorComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorModule, new MobiusEditorModule(), new MediaCollectionModule(), new MediaSessionModule(), new EditPageModule(), new ReactionsModule(), viewModelScope);
        }
      }
			/**
			 * Per-page component, one instance per opened page. Providers wrapped in DoubleCheck
			 * hold one instance for the life of this object. Plain factories build a new object on
			 * every get(). Stores, presenters and notifiers that must be shared across the page
			 * are therefore wrapped, and thin handlers and adapters are not.
			 */
      private static final class ViewPageComponentI implements ViewPageComponent {
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<ApdexEffectHandler> apdexEffectHandlerProvider;

        private Provider<ApolloReactionContentClient> apolloReactionContentClientProvider;

        private Provider<CommentsDialogFragment> commentsDialogFragmentProvider;

        private Provider<ConnieReactionDetailsDialogFragment> connieReactionDetailsDialogFragmentProvider;

        private Provider<ConnieReactionEmojiDrawableProvider> connieReactionEmojiDrawableProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<ContentMediaCollectionRequest> contentMediaCollectionRequestProvider;

        private Provider<ConvertChildToParentCommentEffectHandler> convertChildToParentCommentEffectHandlerProvider;

        private Provider<CreateCommentNormalizer> createCommentNormalizerProvider;

        private Provider<CreateInlineCommentEffectHandler> createInlineCommentEffectHandlerProvider;

        /**
         * When initialize3 runs, this must already hold a DelegateFactory.
         * DelegateFactory.setDelegate casts to that type, and calling get before setDelegate
         * throws IllegalStateException.
         */
        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<DefaultApolloTaskClient> defaultApolloTaskClientProvider;

        private Provider<DefaultCommentEventsDelegate> defaultCommentEventsDelegateProvider;

        private Provider<DefaultCommentNetworkProvider> defaultCommentNetworkProvider;

        private Provider<DefaultCommentScrollResolver> defaultCommentScrollResolverProvider;

        private Provider<DefaultCommentsCommunicator> defaultCommentsCommunicatorProvider;

        private Provider<DefaultEditorFactory> defaultEditorFactoryProvider;

        private Provider<DefaultErrorableMetadataObservable> defaultErrorableMetadataObservableProvider;

        private Provider<DefaultExternalCollaboratorsBannerCoordinator> defaultExternalCollaboratorsBannerCoordinatorProvider;

        private Provider<DefaultHybridRendererAnnotationsPresenter> defaultHybridRendererAnnotationsPresenterProvider;

        private Provider<DefaultInlineCommentClient> defaultInlineCommentClientProvider;

        private Provider<DefaultInlineCommentProvider> defaultInlineCommentProvider;

        private Provider<DefaultInlineCommentUpdater> defaultInlineCommentUpdaterProvider;

        private Provider<DefaultMacroLoadExperienceTracker> defaultMacroLoadExperienceTrackerProvider;

        private Provider<DefaultMediaCollectionProvider> defaultMediaCollectionProvider;

        private Provider<DefaultMediaServicesConfigurationFactory> defaultMediaServicesConfigurationFactoryProvider;

        private Provider<DefaultMediaServicesConfiguration> defaultMediaServicesConfigurationProvider;

        private Provider<DefaultMediaUploaderListener> defaultMediaUploaderListenerProvider;

        private Provider<DefaultMentionProviderDelegate> defaultMentionProviderDelegateProvider;

        private Provider<DefaultPageAnalyticsEventsLogger> defaultPageAnalyticsEventsLoggerProvider;

        private Provider<DefaultPageAnalyticsProvider> defaultPageAnalyticsProvider;

        private Provider<DefaultPageCommentProvider> defaultPageCommentProvider;

        private Provider<DefaultPageCommentsUpdater> defaultPageCommentsUpdaterProvider;

        private Provider<DefaultPageLoadExperienceTracker> defaultPageLoadExperienceTrackerProvider;

        private Provider<DefaultPageMetadataEventLogger> defaultPageMetadataEventLoggerProvider;

        private Provider<DefaultPageReactionAriProvider> defaultPageReactionAriProvider;

        private Provider<DefaultSpaceIdProvider> defaultSpaceIdProvider;

        private Provider<DefaultSpotlightCoordinator> defaultSpotlightCoordinatorProvider;

        private Provider<DefaultSpotlightStore> defaultSpotlightStoreProvider;

        private Provider<DefaultTaskProvider> defaultTaskProvider;

        private Provider<DefaultViewPageApdexTracker> defaultViewPageApdexTrackerProvider;

        private Provider<DefaultViewPageBodyCacheProvider> defaultViewPageBodyCacheProvider;

        private Provider<DeleteCommentEffectHandler> deleteCommentEffectHandlerProvider;

        /**
         * Provides builders rather than built components, so each reaction details component can
         * be created when needed with its own Ari values and scope.
         */
        private Provider<ConnieReactionDetailsComponent.Builder> detailsComponentBuilderProvider;

        private Provider<DownloadTokenMediaSessionLoader> downloadTokenMediaSessionLoaderProvider;

        private Provider<EmojiPickerBottomSheet> emojiPickerBottomSheetProvider;

        /**
         * Two providers share the type FragmentFactory and differ only by field name. Swapping
         * them compiles without error.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        /**
         * This wraps dIFragmentFactoryProvider through BaseAuthenticatedModule. It is the
         * FragmentFactory handed to the account-scope nav host.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider2;

        private Provider<InitialPageLoadPresenter> initialPageLoadPresenterProvider;

        private Provider<InlineCommentThreadContainerFragment> inlineCommentThreadContainerFragmentProvider;

        private Provider<InlineCommentThreadFragment> inlineCommentThreadFragmentProvider;

        private Provider<InlineCommentThreadOneEditorFragment> inlineCommentThreadOneEditorFragmentProvider;

        private Provider<JumpToCommentsDialogFragment> jumpToCommentsDialogFragmentProvider;

        private Provider<LastVisitedLocalUpdater> lastVisitedLocalUpdaterProvider;

        private Provider<LikeCommentEffectHandler> likeCommentEffectHandlerProvider;

        private Provider<LikeInlineCommentEffectHandler> likeInlineCommentEffectHandlerProvider;

        private Provider<LikePageEffectHandler> likePageEffectHandlerProvider;

        private Provider<LikePageRollbackEffectHandler> likePageRollbackEffectHandlerProvider;

        private Provider<LoadCommentEffectHandler> loadCommentEffectHandlerProvider;

        private Provider<LoadInlineCommentEffectHandler> loadInlineCommentEffectHandlerProvider;

        private Provider<LoggingMediaUploadFailedListener> loggingMediaUploadFailedListenerProvider;

        /**
         * Handlers are keyed by the effect class they handle. Map keys are unique, so each inline
         * comment effect type has at most one handler.
         */
        private Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider;
				/**
				 * Filled from the 13 handler providers in initialize(). Each get() on this
				 * provider builds the map from the handler providers it holds. Handlers are
				 * unscoped, so the handler objects may be new each time. Only the scoped
				 * dependencies underneath them, such as the page comment provider, are shared.
				 */
        private Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider;

        /**
         * Fragment classes map to providers rather than to instances, so each lookup can produce a
         * fragment on demand instead of sharing one.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        private Provider<MediaCollectionClient> mediaCollectionClientProvider;

        private Provider<NavigateCommentThreadEffectHandler> navigateCommentThreadEffectHandlerProvider;

        private Provider<PageCommentCacheObserver> pageCommentCacheObserverProvider;

        private Provider<PageCommentFlightFactory> pageCommentFlightFactoryProvider;

        private Provider<PageCommentNetworkRequester> pageCommentNetworkRequesterProvider;

        private Provider<PageCommentOrderResolver> pageCommentOrderResolverProvider;

        private Provider<PageLoadPresenterStrategyLoader> pageLoadPresenterStrategyLoaderProvider;

        private Provider<PageViewersListFragment> pageViewersListFragmentProvider;

        /**
         * The field name carries a provide prefix, but the value is an AnalyticsContextProvider
         * like any other provider field.
         */
        private Provider<AnalyticsContextProvider> provideAnalyticsContextProvider;

        private Provider<AnchorScrollHelper> provideAnchorScrollHelperProvider;

        private Provider<HybridRendererAnnotationsPresenter> provideAnnotationsPresenterProvider;

        /**
         * Typed as a generic EffectHandler with a wildcard effect, so it fits the value type of
         * the page comment handler map.
         */
        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideApdexEffectHandlerProvider;

        /**
         * Exposed as the InlineCommentClient interface, while defaultInlineCommentClientProvider
         * holds the concrete type.
         */
        private Provider<InlineCommentClient> provideApolloInlineCommentClientProvider;

        /**
         * Every field here is a javax.inject.Provider, so nothing is built until get() is called.
         * Whether repeated get() calls return one instance or a fresh one depends on the binding's
         * scope, not on the field.
         */
        private Provider<ContentIdProvider> provideContentIdProvider;

        private Provider<LikeContract.DbPageLiker> provideDbPageLikerProvider;

        /**
         * This is typed as the listener nested in ViewCreationNotifier. The notifier itself comes
         * from provideViewCreationNotifierProvider.
         */
        private Provider<ViewCreationNotifier.ViewCreationListener> provideLastVisitedLocalUpdaterProvider;

        private Provider<LikeContract.ILikePresenter> provideLikeHandlerProvider;

        private Provider<MenuViewDelegate> provideMenuViewDelegateProvider;

        private Provider<ViewCreationNotifier> provideViewCreationNotifierProvider;

        private Provider<InlineCommentProvider> provideInlineCommentProvider;

        private Provider<PageIdProvider> providePageIdProvider;

        private Provider<SpaceIdProvider> provideSpaceIdProvider;

        private Provider<CompactEditorConfig> provideCompactEditorConfigProvider;

        /**
         * This holds a ready MediaServicesConfiguration for uploads, while
         * provideMediaServicesConfigurationFactoryProvider holds the factory type. The two are
         * different types and not interchangeable.
         */
        private Provider<MediaServicesConfiguration> provideUploadMediaServicesConfigProvider;

        /**
         * Upload and download each get a MediaSessionLoader, this field and
         * provideDownloadMediaMediaSessionLoaderProvider. Crossing them type-checks but gives each
         * path the other's loader.
         */
        private Provider<MediaSessionLoader> provideUploadMediaMediaSessionLoaderProvider;

        private Provider<MediaServicesConfigurationFactory> provideMediaServicesConfigurationFactoryProvider;

        /**
         * This is one of two MediaSessionAuthRequestHandler providers; the other is
         * provideMediaSessionAuthRequestHandlerProvider. They share a type and are kept apart by
         * name alone.
         */
        private Provider<MediaSessionAuthRequestHandler> provideDownloadMediaSessionAuthHandlerProvider;

        private Provider<MediaSessionLoader> provideDownloadMediaMediaSessionLoaderProvider;

        private Provider<MediaCollectionProvider> provideMediaCollectionProvider;

                /**
                 * These provider fields are not final, so they can be assigned after the object is
                 * created. Calling get() on one that is still null throws a NullPointerException,
                 * so every inject method depends on these fields being assigned first.
                 */
        private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

        /**
         * The bound type is ViewDetachNotifier, so search for it by that type.
         */
        private Provider<ViewDetachNotifier> provideViewDestructionNotifierProvider;

        private Provider<ErrorableMetadataObservable> provideErrorableMetadataObservableProvider;

        private Provider<LoadingStateObservable> provideLoadingStateObservableProvider;

        private Provider<HybridRendererScrollRequestDispatcher> provideHybridScrollRequestDispatcherProvider;

        private Provider<MediaSessionAuthRequestHandler> provideMediaSessionAuthRequestHandlerProvider;

        private Provider<MediaCollectionRequest> provideContentMediaCollectionRequestProvider;

        private Provider<TableBodyStore> provideTableBodyStoreProvider;

        /**
         * The type arguments run state, event, effect and view effect, in that order. They must
         * agree with the page-comment loop factory and updater fields below, and any mismatch
         * fails to compile.
         */
        private Provider<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> providePageCommentLoopDelegateProvider;

        private Provider<InAppReviewLauncher> provideInAppReviewLauncherProvider;

        private Provider<EditorFactory> provideEditorFactoryProvider;

        /**
         * Provider<Fragment> appears eleven times in this class. The field name is the only thing
         * that tells them apart, so assigning one to another still compiles but hands out the
         * wrong fragment.
         */
        private Provider<Fragment> provideViewMacroFragmentProvider;

        /**
         * This field and provideNavHostFragmentProvider2 have identical types, and only the suffix
         * separates them.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        /**
         * All page-comment effect handler fields share this one type. The wildcard lets a single
         * field type carry handlers for different PageCommentEffect subtypes, while every handler
         * must emit PageCommentEvent back into the same loop. Putting a handler in the wrong field
         * is not caught by the compiler.
         */
        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLoadCommentEffectHandlerProvider;

        private Provider<CommentNetworkProvider> provideCommentNetworkProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSubmitCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSubmitReplyEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideUpdateCommentEffectHandlerProvider;

        private Provider<MediaPickerLauncherProvider> provideMediaPickerLauncherProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikePageEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikePageRollbackEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideSharePagePageEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideLikeCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideDeleteCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideResolveInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideConvertChildToParentCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> provideCreateInlineCommentEffectHandlerProvider;

        /**
         * The loop factory exists only once a Consumer<PageCommentViewEffect> has been supplied.
         * The view-effect sink must therefore be ready before the loop can be built.
         */
        private Provider<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> providePageCommentsMobiusLoopProvider;

        /**
         * Mobius calls Update with the current model and each event, and the function is expected
         * to have no side effects. Work such as network calls belongs in the effect handlers.
         */
        private Provider<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> providePageCommentUpdaterProvider;

        private Provider<PageCommentProvider> providePageCommentProvider;

        private Provider<ReactionService> provideReactionsServiceProvider;

        private Provider<ViewPageApdexTracker> provideViewPageApdexTrackerProvider;

        private Provider<ViewPageAnalytics> provideViewPageAnalyticsProvider;

        private Provider<PageBodyStore> providePageBodyStoreProvider;

        private Provider<ScrollPositionManager> provideScrollPositionManagerProvider;

        private Provider<CommentScrollResolver> provideCommentScrollResolverProvider;

        private Provider<MediaUploaderListener> provideMediaUploaderListenerProvider;

        private Provider<MediaUploadFailedListener> provideLoggingMediaUploadFailedListenerProvider;

        private Provider<MetadataObservable> provideMetadataObservableProvider;

        private Provider<Fragment> provideCommentsDialogFragmentProvider;

        private Provider<Fragment> provideJumpToCommentsDialogFragmentProvider;

        private Provider<Fragment> provideInlineCommentContainerFragmentProvider;

        private Provider<PageViewersListAdapter> providePageViewersAdapterProvider;

        private Provider<Fragment> providePageViewersListFragmentProvider;

        private Provider<ExternalCollaboratorsBannerCoordinator> provideExternalCollaboratorsBannerCoordinatorProvider;

        private Provider<SpotlightCoordinator> provideSpotlightCoordinatorProvider;

        private Provider<SpotlightStore> provideSpotlightStoreProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        /**
         * This is a second NavHost provider, registered under ViewPageScopeNavHostFragment.
         * provideNavHostFragmentProvider is registered under AccountScopeNavHostFragment, so the
         * two must not be swapped.
         */
        private Provider<Fragment> provideNavHostFragmentProvider2;

        /**
         * These provider fields are not final and are not assigned where they are declared. Each
         * must be set before any inject method runs, or the matching get() throws
         * NullPointerException.
         */
        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<NavigationLauncher> provideNavigationLauncherProvider;

        /**
         * These provider fields are not final and are not set in a constructor here. Each must
         * hold a provider before any inject method reads it, or the get() call throws a
         * NullPointerException.
         */
        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<PageBodyStreamer> providePageBodyStreamerProvider;

        private Provider<StarToggleCoordinator> provideStarToggleCoordinatorProvider;

        private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

        private Provider<CreatePageMenuPresenter> provideCreatePageMenuPresenterProvider;

        /**
         * This field and provideExternalEmojiPickedEventFlowProvider2 carry different event types,
         * CommentReactionEvent versus InlineCommentEvent.ReactionEvent. Mixing them up is caught
         * at compile time.
         */
        private Provider<Flow<CommentReactionEvent.ExternalEmojiPicked>> provideExternalEmojiPickedEventFlowProvider;

        /**
         * Exposed as plain Fragment, so callers see only the Fragment type, not the bottom sheet
         * class behind it.
         */
        private Provider<Fragment> provideEmojiPickerFragmentProvider;

        private Provider<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> provideExternalEmojiPickedEventFlowProvider2;

        private Provider<Fragment> provideInlineCommentFragmentProvider;

        private Provider<Fragment> provideInlineCommentOneEditorFragmentProvider;

        private Provider<Fragment> provideConnieReactionDetailsFragmentProvider;

        private Provider<MacroLoadExperienceTracker> provideMacroLoadExperienceTrackerProvider;

        private Provider<PageLoadExperienceTracker> providePageLoadExperienceTrackerProvider;

        private Provider<PageLoadPresenter> providePageLoadPresenterProvider;

        /**
         * This has the same shape as the page-comment loop. The inline-comment loop factory cannot
         * be obtained without a Consumer<InlineCommentViewEffect>.
         */
        private Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> provideInlineCommentThreadLoopProvider;

        private Provider<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> provideInlineCommentUpdaterProvider;

        /**
         * The inline-comment handlers share one field type, just as the page-comment ones do, so
         * their names are all that separates them.
         */
        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideLoadInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideNavigateThreadEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideLikeInlineCommentEffectHandlerProvider;

        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideSubmitCommentReplyEffectHandlerProvider;

        /**
         * The suffix separates this field from provideResolveInlineCommentEffectHandlerProvider.
         * The two differ in effect and event types, so unlike the Fragment pair, swapping them
         * fails to compile.
         */
        private Provider<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> provideResolveInlineCommentEffectHandlerProvider2;

        private Provider<InlineCommentThreadLauncher> provideInlineCommentThreadLauncherProvider;

        private Provider<InlineCommentsBottomSheetController> provideInlineCommentsBottomSheetControllerProvider;

        private Provider<MediaLinkOpener> provideMediaLinkOpenerProvider;

        private Provider<ShareLauncher> provideShareLauncherProvider;

        private Provider<PageWatchManager.PageWatchView> providePageWatchViewProvider;

        private Provider<PageMetadataEventLogger> provideMetadataEventLoggerProvider;

        private Provider<PageWatchManager> providePageWatchManagerProvider;

        /**
         * The bound type is SavePresenter.
         */
        private Provider<SavePresenter> provideSaveHandlerProvider;

        private Provider<PageAnalyticsEventsLogger> providePageAnalyticsEventsLoggerProvider;

        private Provider<MetadataLastUpdatedDateProvider> provideLastUpdatedDateProvider;

        private Provider<PageAnalyticsProvider> provideDefaultPageAnalyticsProvider;

        private Provider<MetadataStore> provideMetadataStoreProvider;

        private Provider<ErrorDisplayProvider> provideRootViewProvider;

        private Provider<EditLauncherPresenter> provideEditFabPresenterProvider;

        private Provider<ViewPageMenuContract.MenuViewCallback> provideMenuViewCallbackProvider;

        /**
         * DeletePagePresenter and DeletePresenter are distinct types held in separate fields, and
         * one cannot stand in for the other.
         */
        private Provider<DeletePagePresenter> provideDeletePagePresenterProvider;

        private Provider<ShareContract.ISharePresenter> provideSharePresenterProvider;

        private Provider<ViewDelegate> provideViewDelegateProvider;

        private Provider<DeletePresenter> provideDeletePresenterProvider;

        private Provider<TapToLoadMacroPromiseHandler> provideTapToLoadMacroPromiseHandlerProvider;

        private Provider<TapToViewMacroPromiseHandler> provideTapToViewMacroPromiseHandlerProvider;

        private Provider<TapToRefreshPromiseHandler> provideTapToRefreshPromiseHandlerProvider;

        private Provider<MacroFallbackEventsLogger> provideMacroFallbackEventsLoggerProvider;

        private Provider<TapMacroEventsListener> provideTapMacroEventsListenerProvider;

        /**
         * These provider fields are not final, unlike the references below. Every helper here
         * calls get() on them, so any helper run while one is still null throws
         * NullPointerException.
         */
        private Provider<ApolloMacroClient> provideApolloMacroClientProvider;

        private Provider<BodyTrackEventsLogger> provideBodyTrackEventsLoggerProvider;

        private Provider<DeletePageLauncher> provideDeleteLauncherProvider;

        private Provider<HybridRendererHeadingsPresenter> provideHeadingsPresenterProvider;

        /**
         * The scroll restorer, scroll manager, media viewer launcher, composite disposables, page
         * load presenter and several presenters are each fetched from a single field by more than
         * one inject method. Whether the activity and its views end up holding the same object
         * therefore depends entirely on the provider behind that field.
         */
        private Provider<ScrollPositionRestorer> provideScrollPositionRestorerProvider;

        private Provider<CommentDeepLinkProvider> provideCommentDeepLinkProvider;

        private Provider<PageUrlProvider> providePageUrlProvider;

        private Provider<MediaViewerLauncher> provideMediaViewerLauncherProvider;

        private Provider<EmojiPickerOpener> provideReactionsEmojiPickerOpenerProvider;

        private Provider<MentionProviderDelegate> provideMentionProviderDelegateProvider;

        private Provider<PageReactionAriProvider> providePageReactionAriProvider;

        /**
         * The bound type is ReactionEmojiDrawableProvider.
         */
        private Provider<ReactionEmojiDrawableProvider> provideReactionsEmojiLoaderProvider;

        private Provider<ReactionContentClient> provideReactionContentClientProvider;

        private Provider<ReactionsDetailOpener> provideReactionsDetailOpenerProvider;

        private Provider<ApolloTaskClient> provideApolloTaskClientProvider;

        private Provider<TaskProvider> provideTaskProvider;

        private Provider<TaskPresenter> provideTaskPresenterProvider;

        private Provider<TableLaunchPresenter> provideTableLaunchPresenterProvider;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;


                /**
                 * This self-reference is passed to ConnieReactionDetailsComponentBuilder as the
                 * parent, so a details component can read this component's providers.
                 */
        private final ViewPageComponentI viewPageComponentI = this;

        private Provider<ViewPageBodyCacheProvider> provideViewPageCacheProvider;

        private Provider<Flow<ViewPageExternalReactionEvent>> provideViewPageExternalReactionEventStreamProvider;

        private Provider<ViewPageGetAnalyticsAttributeUseCase> provideViewPageGetAnalyticsAttributeUseCaseProvider;

        private Provider<ViewPageInteractionsPresenter> provideViewPageInteractionsPresenterProvider;

        private Provider<ViewPageLoadingStateAnalyticsDispatcher> provideViewPageLoadingStateAnalyticsDispatcherProvider;

        private Provider<NavigationHandlers> provideViewPageNavigationHandlersProvider;

        private Provider<ViewPageNetworkProvider> provideViewPageNetworkProvider;

        private Provider<Observable<PageMetadata>> provideViewPageObservableProvider;

        private Provider<ViewPageTrackEventsLogger> provideViewPageTrackEventsLoggerProvider;

        private Provider<ViewPageUiEventsLogger> provideViewPageUiEventsLoggerProvider;

        private Provider<CommentEventsDelegate> providesPageCommentEventsDelegateProvider;

        private Provider<ReactionEventSourceProvider> reactionEventSourceProvider;

        private Provider<ReplyCommentEffectHandler> replyCommentEffectHandlerProvider;

        private Provider<ReplyInlineCommentNormalizer> replyInlineCommentNormalizerProvider;

        /**
         * Provider view of the request field below, for objects that take it lazily.
         */
        private Provider<ViewPageRequest> requestProvider;

        private Provider<ResolveInlineCommentEffectHandler> resolveInlineCommentEffectHandlerProvider;

        /**
         * Fully qualified because a class with the same simple name from the pagecomments package
         * is already imported; the two fields hold different handler types.
         */
        private Provider<com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler> resolveInlineCommentEffectHandlerProvider2;

        private Provider<Set<MediaUploadFailedListener>> setOfMediaUploadFailedListenerProvider;

        private Provider<Set<ViewCreationNotifier.ViewCreationListener>> setOfViewCreationListenerProvider;

        private Provider<SharePageEffectHandler> sharePageEffectHandlerProvider;

        private Provider<SubmitCommentEffectHandler> submitCommentEffectHandlerProvider;

        private Provider<SubmitCommentReplyEffectHandler> submitCommentReplyEffectHandlerProvider;

        private Provider<UpdateCommentEffectHandler> updateCommentEffectHandlerProvider;

        private Provider<UploadMediaMediaSessionLoader> uploadMediaMediaSessionLoaderProvider;

        private Provider<ViewMacroFragment> viewMacroFragmentProvider;

        /**
         * Provider view of the viewModelScope field below.
         */
        private Provider<CoroutineScope> viewModelScopeProvider;

        private Provider<ViewPageApdexInfoMetaProvider> viewPageApdexInfoMetaProvider;

        private Provider<ViewPageReactionsDetailOpener> viewPageReactionsDetailOpenerProvider;

        private Provider<ViewPageReactionsEmojiPickerOpener> viewPageReactionsEmojiPickerOpenerProvider;

        private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

        /**
         * Fixed at construction; every helper reads this same scope.
         */
        private final CoroutineScope viewModelScope;

        private final ReactionsModule reactionsModule;

        /**
         * Fixed for the life of this component; every object built here that takes the request
         * sees this same value.
         */
        private final ViewPageRequest request;

        private final ViewPageModule viewPageModule;

        private final PageCommentsModule pageCommentsModule;

        private final MediaSessionModule mediaSessionModule;

        private final HybridModule hybridModule;

        /**
         * Built once per viewed page: the request and the coroutine scope come in as arguments, so
         * every object obtained through this component sees that one request and that one scope.
         */
        private ViewPageComponentI(
          DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl,
          AccountComponentImpl accountComponentImpl, CommentsModule commentsModuleParam,
          ViewPageModule viewPageModuleParam, MediaSessionModule mediaSessionModuleParam,
          MediaCollectionModule mediaCollectionModuleParam,
          PageAnalyticsModule pageAnalyticsModuleParam, HybridModule hybridModuleParam,
          ShareModule shareModuleParam, InlineCommentModule inlineCommentModuleParam,
          PageCommentsModule pageCommentsModuleParam, ReactionsModule reactionsModuleParam,
          ViewPageRequest requestParam, CoroutineScope viewModelScopeParam) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.reactionsModule = reactionsModuleParam;
          this.request = requestParam;
          this.viewPageModule = viewPageModuleParam;
          this.pageCommentsModule = pageCommentsModuleParam;
          this.mediaSessionModule = mediaSessionModuleParam;
          this.hybridModule = hybridModuleParam;
          this.viewModelScope = viewModelScopeParam;
          initialize(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
          initialize2(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
          // The three initialize steps must run last and in this order: they receive the same
          // modules, request and scope stored above, and the provider fields are not set in this
          // constructor body, so any helper below that calls get() on one is only usable once all
          // three have returned.
          initialize3(commentsModuleParam, viewPageModuleParam, mediaSessionModuleParam, mediaCollectionModuleParam, pageAnalyticsModuleParam, hybridModuleParam, shareModuleParam, inlineCommentModuleParam, pageCommentsModuleParam, reactionsModuleParam, requestParam, viewModelScopeParam);
        }

        private DefaultViewPageErrorEventsLogger defaultViewPageErrorEventsLogger() {
          // The cast assumes the account component's tracker provider yields a ConnieUserTracker;
          // anything else fails at runtime with ClassCastException. A new logger is built on every
          // call.
          return new DefaultViewPageErrorEventsLogger((ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        private ViewPageErrorEventsLogger viewPageErrorEventsLogger() {
          // The default logger is always built first and handed to the module, even if the module
          // returns something else.
          return ViewPageModule_ProvideViewPageErrorEventsLoggerFactory.provideViewPageErrorEventsLogger(viewPageModule, defaultViewPageErrorEventsLogger());
        }

        private PageCommentsAdapterFactory pageCommentsAdapterFactory() {
          // Every call builds a new factory, but the collaborators come from providers, so whether
          // they are shared depends on how those providers are set up. The casts carry the same
          // runtime assumption as the tracker above.
          return new PageCommentsAdapterFactory(provideCommentsCommunicatorProvider.get(), provideCommentDeepLinkProvider.get(), accountComponentImpl.ariBuilder(), provideReactionsDetailOpenerProvider.get(), provideReactionsEmojiPickerOpenerProvider.get(), (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), accountComponentImpl.siteSettingsProvider(), (QuickReactionsProvider) accountComponentImpl.provideQuickReactionProvider.get());
        }

        private DefaultCommentEventsDelegate defaultCommentEventsDelegate() {
          // A fresh delegate on each call, wrapping whatever the communicator provider returns.
          return new DefaultCommentEventsDelegate(provideCommentsCommunicatorProvider.get());
        }

        private CommentEventsDelegate commentEventsDelegate() {
          // Each call builds a new default delegate before the module chooses what to return, so
          // two callers never receive the same default instance from this method.
          return PageCommentsModule_ProvidesPageCommentEventsDelegateFactory.providesPageCommentEventsDelegate(pageCommentsModule, defaultCommentEventsDelegate());
        }

        private ViewPageInlineCommentDelegate viewPageInlineCommentDelegate() {
          // Java evaluates these arguments left to right, so the providers are asked in this
          // order; commentEventsDelegate() runs in the middle and adds a new delegate for this
          // inline comment delegate alone.
          return new ViewPageInlineCommentDelegate((MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get(), provideAnnotationsPresenterProvider.get(), provideInlineCommentThreadLauncherProvider.get(), provideScrollPositionManagerProvider.get(), commentEventsDelegate(), provideMetadataObservableProvider.get(), provideViewPageInteractionsPresenterProvider.get());
        }

        private PageRenderPerformanceMonitor pageRenderPerformanceMonitor() {
          // The monitor reads loading state from the store provider; a new monitor is made per
          // call.
          return new PageRenderPerformanceMonitor(provideLoadingStateStoreProvider.get());
        }

        private ContentIdProvider contentIdProvider() {
          // The content id is derived from whatever the page id provider returns at call time, not
          // stored.
          return ViewPageModule_ProvideContentIdProviderFactory.provideContentIdProvider(viewPageModule, providePageIdProvider.get());
        }

        private PageReactionAriProvider pageReactionAriProvider() {
          // The module receives the default ari provider and decides which provider the footer
          // uses.
          return ReactionsModule_ProvidePageReactionAriProviderFactory.providePageReactionAriProvider(reactionsModule, defaultPageReactionAriProvider.get());
        }

        private ViewPageFooterAdapterFactory viewPageFooterAdapterFactory() {
          // Content id and reaction ari are worked out again on each call through the helpers
          // above, so a new footer factory never reuses values from an earlier one.
          return new ViewPageFooterAdapterFactory(contentIdProvider(), accountComponentImpl.pageMetadataProvider(), pageReactionAriProvider(), provideReactionsDetailOpenerProvider.get(), provideReactionsEmojiPickerOpenerProvider.get(), provideViewPageExternalReactionEventStreamProvider.get(), accountComponentImpl.siteSettingsProvider(), (QuickReactionsProvider) accountComponentImpl.provideQuickReactionProvider.get(), accountComponentImpl.enableReactionsBoolean());
        }

        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
          // Holds the 25 fragment classes that this page scope can build: 15 from the account
          // level and 10 from this component. Change the presize count if you add or remove an
          // entry. The map stores providers rather than fragments, so a fragment is built only
          // when it is looked up.
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(25).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2).put(ViewMacroFragment.class, provideViewMacroFragmentProvider).put(EmojiPickerBottomSheet.class, provideEmojiPickerFragmentProvider).put(PageViewersListFragment.class, providePageViewersListFragmentProvider).put(InlineCommentThreadOneEditorFragment.class, provideInlineCommentOneEditorFragmentProvider).put(InlineCommentThreadFragment.class, provideInlineCommentFragmentProvider).put(InlineCommentThreadContainerFragment.class, provideInlineCommentContainerFragmentProvider).put(CommentsDialogFragment.class, provideCommentsDialogFragmentProvider).put(JumpToCommentsDialogFragment.class, provideJumpToCommentsDialogFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider).build();
        }

        private DIFragmentFactory dIFragmentFactory() {
          // A new DIFragmentFactory and a new map are made on every call; nothing is cached here.
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        private FragmentFactory viewPageQualifierFragmentFactory() {
          // The module gets the DI factory to wrap. Fragments the map does not list fall to
          // whatever the module returns.
          return ViewPageModule_FragmentFactoryFactory.fragmentFactory(viewPageModule, dIFragmentFactory());
        }

        private HybridRendererLinkClickPresenter hybridRendererLinkClickPresenter() {
          return ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory.provideHybridRendererLinkClickPresenter(viewPageModule, provideNavigationHelperProvider.get());
        }

        private UploadMediaMediaSessionLoader uploadMediaMediaSessionLoader() {
          // The account-level provider is read through a cast to MediaSessionProvider. The
          // download loader below reads the same provider.
          return new UploadMediaMediaSessionLoader((MediaSessionProvider) accountComponentImpl.provideMediaSessionProvider.get());
        }

        private MediaSessionLoader uploadTokenMediaSessionMediaSessionLoader() {
          return MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.provideUploadMediaMediaSessionLoader(mediaSessionModule, uploadMediaMediaSessionLoader());
        }

        private MediaSessionAuthRequestHandler uploadTokenMediaSessionMediaSessionAuthRequestHandler() {
          // The upload and download chains are built the same way but from separate loader
          // classes, and each call builds a new loader. Both handlers share contentIdProvider()
          // and the coroutine scope taken from the account's mobilekitUserServices.
          return MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.provideMediaSessionAuthRequestHandler(mediaSessionModule, contentIdProvider(), uploadTokenMediaSessionMediaSessionLoader(), MobilekitUserServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitUserServices));
        }

        private DownloadTokenMediaSessionLoader downloadTokenMediaSessionLoader() {
          return new DownloadTokenMediaSessionLoader((MediaSessionProvider) accountComponentImpl.provideMediaSessionProvider.get());
        }

        private MediaSessionLoader downloadTokenMediaSessionMediaSessionLoader() {
          return MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.provideDownloadMediaMediaSessionLoader(mediaSessionModule, downloadTokenMediaSessionLoader());
        }

        private MediaSessionAuthRequestHandler downloadTokenMediaSessionMediaSessionAuthRequestHandler() {
          // This mirrors the upload chain above; a change to one chain's wiring usually needs the
          // same change here.
          return MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.provideDownloadMediaSessionAuthHandler(mediaSessionModule, contentIdProvider(), downloadTokenMediaSessionMediaSessionLoader(), MobilekitUserServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitUserServices));
        }

        private DefaultMediaServicesConfiguration defaultMediaServicesConfiguration() {
          // Both handler arguments are MediaSessionAuthRequestHandler, so swapping them still
          // compiles but swaps the upload and download roles. Keep the upload handler first and
          // the download handler second.
          return new DefaultMediaServicesConfiguration((Context) migrateComponent.provideContextProvider.get(), (AtlassianUserTracking) accountComponentImpl.provideUserTrackingProvider.get(), uploadTokenMediaSessionMediaSessionAuthRequestHandler(), downloadTokenMediaSessionMediaSessionAuthRequestHandler());
        }

        private MediaServicesConfiguration mediaServicesConfiguration() {
          return MediaSessionModule_ProvideUploadMediaServicesConfigFactory.provideUploadMediaServicesConfig(mediaSessionModule, defaultMediaServicesConfiguration());
        }

        private HybridRendererMediaClickPresenter hybridRendererMediaClickPresenter() {
          // The media configuration is rebuilt on each call, so every click presenter gets fresh
          // upload and download auth handlers.
          return ViewPageModule_ProvideHybridMediaClickPresenterFactory.provideHybridMediaClickPresenter(viewPageModule, provideMediaViewerLauncherProvider.get(), mediaServicesConfiguration(), provideBodyTrackEventsLoggerProvider.get());
        }

        private HybridRendererActionStateChangePresenter hybridRendererActionStateChangePresenter() {
          // The task presenter and page id come from this component's providers, so they are
          // scoped to the page request.
          return ViewPageModule_ProvideHybridActionStateChangePresenterFactory.provideHybridActionStateChangePresenter(viewPageModule, provideTaskPresenterProvider.get(), providePageIdProvider.get());
        }

        private HybridRendererMacroPromiseHandler hybridRendererMacroPromiseHandler() {
          // Both Scheduler arguments have the same type: the IO scheduler goes before the main
          // one. Here the ErrorDispatcher comes first; the config handler below puts it last, so
          // do not copy argument order from one call to the other.
          return HybridModule_ProvideHybridRendererMacroPromiseHandlerFactory.provideHybridRendererMacroPromiseHandler(hybridModule, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get(), provideApolloMacroClientProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), provideCompositeDisposablesProvider.get());
        }

        private HybridRendererConfigMacroPromiseHandler hybridRendererConfigMacroPromiseHandler() {
          // Same Scheduler rule as above: IO first, then main. PageIdProvider leads here, while
          // the macro handler leads with the ErrorDispatcher.
          return HybridModule_ProvideHybridRendererConfigPromiseHandlerFactory.provideHybridRendererConfigPromiseHandler(hybridModule, providePageIdProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), provideCompositeDisposablesProvider.get(), (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
        }

        private DefaultSpotlightCoordinator defaultSpotlightCoordinator() {
          // The coordinator runs in the viewModelScope fixed when this component was created. Work
          // it starts is tied to that scope, not to the account's scope.
          return new DefaultSpotlightCoordinator(viewModelScope, provideSpotlightStoreProvider.get());
        }

        private DefaultExternalCollaboratorsBannerUiEventsLogger defaultExternalCollaboratorsBannerUiEventsLogger() {
          return new DefaultExternalCollaboratorsBannerUiEventsLogger((ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        private ExternalCollaboratorsBannerUiEventsLogger externalCollaboratorsBannerUiEventsLogger() {
          // The module chooses the final logger; the default one gets the account's
          // ConnieUserTracker.
          return ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory.provideExternalCollaboratorsBannerUiEventsLogger(viewPageModule, defaultExternalCollaboratorsBannerUiEventsLogger());
        }

        private DefaultUnsupportedWebViewRequestLogger defaultUnsupportedWebViewRequestLogger() {
          // The logger is bound to the single ViewPageRequest of this component, so each page
          // request needs its own component.
          return new DefaultUnsupportedWebViewRequestLogger(request, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
        }

        private UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger() {
          return ViewPageModule_ProvideUnsupportedWebViewRequestLoggerFactory.provideUnsupportedWebViewRequestLogger(viewPageModule, defaultUnsupportedWebViewRequestLogger());
        }

        private DefaultAuthWebRequestInterceptor defaultAuthWebRequestInterceptor() {
          // Web requests go through the account's authenticated OkHttp client and web resource
          // loader. Unsupported requests are reported through the logger built from this
          // component's request.
          return new DefaultAuthWebRequestInterceptor(accountComponentImpl.authenticatedOkHttpClient(), AccountModule_ProvideWebResourceLoaderFactory.provideWebResourceLoader(accountComponentImpl.accountModule), unsupportedWebViewRequestLogger(), (Context) migrateComponent.provideContextProvider.get());
        }

        private AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor() {
          // The module receives the default interceptor and returns the one actually used for page
          // web requests.
          return ViewPageModule_ProvideWebRequestInterceptorFactory.provideWebRequestInterceptor(viewPageModule, defaultAuthWebRequestInterceptor());
        }

				/**
				 * Assigns every provider field exactly once. It must complete before any field is
				 * read, because the fields are not final and start out null. A factory keeps the
				 * Provider reference it is given at create time. If an argument is used before its
				 * own assignment, the factory captures null and fails later, on first get(). So
				 * each line may only pass fields already assigned above it. Moving a line up past
				 * one of its dependencies breaks the graph without any error at this point. The
				 * request and the view-model scope are the only runtime values here; everything
				 * else comes from modules or outer components.
				 */
				private void initialize(final CommentsModule commentsModuleParam,
						final ViewPageModule viewPageModuleParam,
						final MediaSessionModule mediaSessionModuleParam,
						final MediaCollectionModule mediaCollectionModuleParam,
						final PageAnalyticsModule pageAnalyticsModuleParam,
						final HybridModule hybridModuleParam, final ShareModule shareModuleParam,
						final InlineCommentModule inlineCommentModuleParam,
						final PageCommentsModule pageCommentsModuleParam,
						final ReactionsModule reactionsModuleParam,
						final ViewPageRequest requestParam, final CoroutineScope viewModelScopeParam) {
					// InstanceFactory.create rejects a null instance, so a null request fails here
					// while the graph is built, not later inside a consumer. The instance is
					// returned as is on every get().
					this.requestProvider = InstanceFactory.<ViewPageRequest>create(requestParam);
					// The view-model scope bounds the coroutines started by the last-visited
					// updater, the reaction service and the comment scroll resolver. Their work
					// stops when that scope is cancelled.
					this.viewModelScopeProvider = InstanceFactory.<CoroutineScope>create(viewModelScopeParam);
					// Unscoped, but it only feeds the listener set below. That set is read by the
					// scoped creation notifier, so in practice one updater is built per page.
					this.lastVisitedLocalUpdaterProvider = LastVisitedLocalUpdater_Factory.create(accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.provideDbPageMetadataStoreProvider, requestProvider, viewModelScopeProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLastVisitedLocalUpdaterProvider = ViewPageModule_ProvideLastVisitedLocalUpdaterFactory.create(viewPageModuleParam, lastVisitedLocalUpdaterProvider);
					// Sizes are one individual provider and zero collection providers, matching
					// the single addProvider call below. Adding another view-creation listener
					// means adding a call and raising the first number. Each get() on the set
					// calls every provider in it.
					SetFactory.Builder setBuilder = SetFactory.builder(1, 0);
					setBuilder.addProvider(provideLastVisitedLocalUpdaterProvider);
					this.setOfViewCreationListenerProvider = setBuilder.build();
					// Scoped so the loading-state store, metadata store, page body store, share
					// presenter, page-load presenter and analytics dispatcher all register with
					// one notifier. A second notifier instance would leave some of them never told
					// the view was created.
					this.provideViewCreationNotifierProvider = DoubleCheck.provider(ViewPageModule_ProvideViewCreationNotifierFactory.create(viewPageModuleParam, setOfViewCreationListenerProvider));
					this.provideLoadingStateStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideLoadingStateStoreFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider));
					// One CompositeDisposables per page, shared by every store and presenter that
					// takes it. Disposing it ends their Rx subscriptions together.
					this.provideCompositeDisposablesProvider = DoubleCheck.provider(ViewPageModule_ProvideCompositeDisposablesFactory.create(viewPageModuleParam));
					// Scoped so the page id is resolved once per page, even though many consumers
					// ask for it. It needs the loading-state store and error dispatcher assigned
					// just above. That is why those two come first.
					this.providePageIdProvider = DoubleCheck.provider(ViewPageModule_ProvidePageIdProviderFactory.create(viewPageModuleParam, requestProvider, accountComponentImpl.provideViewPageRequestFactoryProvider, provideLoadingStateStoreProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, provideCompositeDisposablesProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
					this.defaultApolloTaskClientProvider = DefaultApolloTaskClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideApolloTaskClientProvider = ViewPageModule_ProvideApolloTaskClientFactory.create(viewPageModuleParam, defaultApolloTaskClientProvider);
					this.defaultTaskProvider = DefaultTaskProvider_Factory.create(provideApolloTaskClientProvider);
					this.provideTaskProvider = ViewPageModule_ProvideTaskProviderFactory.create(viewPageModuleParam, defaultTaskProvider);
					// Depends on the page id provider and the task provider, so it must come after
					// both. Scoped so the page body, metadata, actions, likes and watch data for
					// one page come from one network provider.
					this.provideViewPageNetworkProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageNetworkProviderFactory.create(viewPageModuleParam, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, accountComponentImpl.providePageBodyProvider, accountComponentImpl.providePageMetadataProvider, accountComponentImpl.providePageActionsProvider, accountComponentImpl.providePageLikesProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, providePageIdProvider, accountComponentImpl.provideMetadataProvider, provideTaskProvider));
					this.provideViewPageObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageObservableFactory.create(viewPageModuleParam, provideViewPageNetworkProvider));
					// Shares the creation notifier, the composite disposables and the view-page
					// observable with the other stores. All three must already be assigned at this
					// point.
					this.provideMetadataStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataStoreFactory.create(viewPageModuleParam, requestProvider, provideViewCreationNotifierProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider, accountComponentImpl.providePageMetadataProvider, accountComponentImpl.signedInAccountProvider));
					this.provideMetadataObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataObservableFactory.create(viewPageModuleParam, provideMetadataStoreProvider));
					this.provideLoadingStateObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideLoadingStateObservableFactory.create(viewPageModuleParam, provideLoadingStateStoreProvider));
					// The deep-link provider is scoped. The comments Mobius loop and the comment
					// scroll resolver therefore read the same deep-link state.
					this.provideCommentDeepLinkProvider = DoubleCheck.provider(PageCommentsModule_ProvideCommentDeepLinkProviderFactory.create(pageCommentsModuleParam, DefaultCommentDeepLinkProvider_Factory.create()));
					// Unscoped adapter over the scoped page id provider. Every content id it
					// yields comes from the single page id resolved above.
					this.provideContentIdProvider = ViewPageModule_ProvideContentIdProviderFactory.create(viewPageModuleParam, providePageIdProvider);
					// The cache observer, request, flight and order-resolver objects all read the
					// same comment DAO from the account level. Comments cached for one page are
					// visible to another page of the same account.
					this.pageCommentCacheObserverProvider = PageCommentCacheObserver_Factory.create(accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					this.pageCommentOrderResolverProvider = PageCommentOrderResolver_Factory.create(accountComponentImpl.commentEntityDaoProvider);
					this.createCommentNormalizerProvider = CreateCommentNormalizer_Factory.create(accountComponentImpl.commentEntityDaoProvider, pageCommentOrderResolverProvider, accountComponentImpl.provideSiteProvider);
					this.replyInlineCommentNormalizerProvider = ReplyInlineCommentNormalizer_Factory.create(pageCommentOrderResolverProvider, accountComponentImpl.provideSiteProvider);
					this.pageCommentNetworkRequesterProvider = PageCommentNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider, provideContentIdProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider);
					this.pageCommentFlightFactoryProvider = PageCommentFlightFactory_Factory.create(accountComponentImpl.provideApolloClientProvider, accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					// The page comment converter is created inline because nothing else in this
					// component uses it.
					this.defaultPageCommentProvider = DefaultPageCommentProvider_Factory.create(confluenceComponentImpl.flightControlProvider, pageCommentCacheObserverProvider, accountComponentImpl.upserterCacheUpdaterProvider, PageCommentConverter_Factory.create(), accountComponentImpl.commentsNormalizerProvider, createCommentNormalizerProvider, replyInlineCommentNormalizerProvider, pageCommentNetworkRequesterProvider, pageCommentFlightFactoryProvider, accountComponentImpl.commentEntityDaoProvider, provideContentIdProvider);
					// Scoped so every comment effect handler below, and the Mobius loop, act on
					// one page comment provider. Unscoped handlers built at different times still
					// share this one provider.
					this.providePageCommentProvider = DoubleCheck.provider(PageCommentsModule_ProvidePageCommentProviderFactory.create(pageCommentsModuleParam, defaultPageCommentProvider));
					this.defaultPageCommentsUpdaterProvider = DefaultPageCommentsUpdater_Factory.create(accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideEnableReactionsProvider);
					this.providePageCommentUpdaterProvider = PageCommentsModule_ProvidePageCommentUpdaterFactory.create(pageCommentsModuleParam, defaultPageCommentsUpdaterProvider);
					this.loadCommentEffectHandlerProvider = LoadCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLoadCommentEffectHandlerProvider = PageCommentsModule_ProvideLoadCommentEffectHandlerFactory.create(pageCommentsModuleParam, loadCommentEffectHandlerProvider);
					this.likeCommentEffectHandlerProvider = LikeCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider, confluenceComponentImpl.ioDispatcherProvider);
					this.provideLikeCommentEffectHandlerProvider = PageCommentsModule_ProvideLikeCommentEffectHandlerFactory.create(pageCommentsModuleParam, likeCommentEffectHandlerProvider);
					// Scoped, so the like and rollback handlers change likes through the same page
					// liker.
					this.provideDbPageLikerProvider = DoubleCheck.provider(ViewPageModule_ProvideDbPageLikerFactory.create(viewPageModuleParam, accountComponentImpl.providePageActionsProvider));
					this.providePageBodyStreamerProvider = ViewPageModule_ProvidePageBodyStreamerFactory.create(viewPageModuleParam, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider);
					// Needs the page body streamer from the line above, as well as the page id,
					// disposables and creation notifier. It must stay below all of them.
					this.providePageBodyStoreProvider = DoubleCheck.provider(ViewPageModule_ProvidePageBodyStoreFactory.create(viewPageModuleParam, providePageIdProvider, confluenceComponentImpl.provideErrorDispatcherProvider, providePageBodyStreamerProvider, provideCompositeDisposablesProvider, provideViewCreationNotifierProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
					// Uses the page body store, so it cannot move above the store's assignment.
					this.likePageEffectHandlerProvider = LikePageEffectHandler_Factory.create(provideDbPageLikerProvider, accountComponentImpl.providePageLikesProvider, providePageBodyStoreProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideLikePageEffectHandlerProvider = PageCommentsModule_ProvideLikePageEffectHandlerFactory.create(pageCommentsModuleParam, likePageEffectHandlerProvider);
					this.likePageRollbackEffectHandlerProvider = LikePageRollbackEffectHandler_Factory.create(provideDbPageLikerProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideLikePageRollbackEffectHandlerProvider = PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory.create(pageCommentsModuleParam, likePageRollbackEffectHandlerProvider);
					this.provideMenuViewDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideMenuViewDelegateFactory.create(viewPageModuleParam));
					this.provideViewDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideViewDelegateFactory.create(viewPageModuleParam));
					this.provideShareLauncherProvider = DoubleCheck.provider(ShareModule_ProvideShareLauncherFactory.create(shareModuleParam, provideViewDelegateProvider));
					// Needs both the metadata store and the page body store, and the share
					// launcher built from the view delegate. This is why the share handler is
					// wired this late in the sequence.
					this.provideSharePresenterProvider = DoubleCheck.provider(ShareModule_ProvideSharePresenterFactory.create(shareModuleParam, accountComponentImpl.provideSiteProvider, provideCompositeDisposablesProvider, confluenceComponentImpl.provideErrorDispatcherProvider, accountComponentImpl.provideShareEventLoggerProvider, providePageIdProvider, provideLoadingStateStoreProvider, provideViewCreationNotifierProvider, provideMenuViewDelegateProvider, provideMetadataStoreProvider, providePageBodyStoreProvider, provideShareLauncherProvider));
					this.sharePageEffectHandlerProvider = SharePageEffectHandler_Factory.create(provideSharePresenterProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideSharePagePageEffectHandlerProvider = PageCommentsModule_ProvideSharePagePageEffectHandlerFactory.create(pageCommentsModuleParam, sharePageEffectHandlerProvider);
					this.deleteCommentEffectHandlerProvider = DeleteCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideDeleteCommentEffectHandlerProvider = PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory.create(pageCommentsModuleParam, deleteCommentEffectHandlerProvider);
					this.convertChildToParentCommentEffectHandlerProvider = ConvertChildToParentCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideConvertChildToParentCommentEffectHandlerProvider = PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory.create(pageCommentsModuleParam, convertChildToParentCommentEffectHandlerProvider);
					this.resolveInlineCommentEffectHandlerProvider = ResolveInlineCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
					this.provideResolveInlineCommentEffectHandlerProvider = PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory.create(pageCommentsModuleParam, resolveInlineCommentEffectHandlerProvider);
					// Submit, reply, update and create-inline handlers take
					// customErrorMobiusErrorHandlerProvider2 and the IO dispatcher. The other
					// comment handlers take the shared Mobius error handler. Failures from these
					// four are routed through that separate handler.
					this.submitCommentEffectHandlerProvider = SubmitCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideSubmitCommentEffectHandlerProvider = PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory.create(pageCommentsModuleParam, submitCommentEffectHandlerProvider);
					this.replyCommentEffectHandlerProvider = ReplyCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideSubmitReplyEffectHandlerProvider = PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory.create(pageCommentsModuleParam, replyCommentEffectHandlerProvider);
					this.updateCommentEffectHandlerProvider = UpdateCommentEffectHandler_Factory.create(providePageCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideUpdateCommentEffectHandlerProvider = PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory.create(pageCommentsModuleParam, updateCommentEffectHandlerProvider);
					// The only comment handler that does not depend on the page comment provider.
					// It reports to the application-level apdex session tracker.
					this.apdexEffectHandlerProvider = ApdexEffectHandler_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider);
					this.provideApdexEffectHandlerProvider = PageCommentsModule_ProvideApdexEffectHandlerFactory.create(pageCommentsModuleParam, apdexEffectHandlerProvider);
					this.defaultInlineCommentClientProvider = DefaultInlineCommentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideApolloInlineCommentClientProvider = InlineCommentModule_ProvideApolloInlineCommentClientFactory.create(inlineCommentModuleParam, defaultInlineCommentClientProvider);
					// Scoped, so the last-updated date the inline comment provider sees comes from
					// one instance per page.
					this.provideLastUpdatedDateProvider = DoubleCheck.provider(ViewPageModule_ProvideLastUpdatedDateProviderFactory.create(viewPageModuleParam, accountComponentImpl.defaultMetadataProvider));
					this.defaultInlineCommentProvider = DefaultInlineCommentProvider_Factory.create(provideContentIdProvider, provideApolloInlineCommentClientProvider, provideLastUpdatedDateProvider, accountComponentImpl.provideSiteProvider);
					// Scoped so the create-inline handler and the comment scroll resolver, built
					// at the very end, use one inline comment provider.
					this.provideInlineCommentProvider = DoubleCheck.provider(InlineCommentModule_ProvideInlineCommentProviderFactory.create(inlineCommentModuleParam, defaultInlineCommentProvider));
					this.createInlineCommentEffectHandlerProvider = CreateInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
					this.provideCreateInlineCommentEffectHandlerProvider = PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory.create(pageCommentsModuleParam, createInlineCommentEffectHandlerProvider);
					// One effect handler per page comment effect type
					MapFactory.Builder mapBuilder = MapFactory.builder(13);
					// Keys are effect classes. An effect type with no entry here has no handler
					// registered in this map. A new PageCommentEffect subtype needs a line here,
					// and the capacity above should grow from 13 to match.
					mapBuilder.put(PageCommentEffect.GetComments.class, provideLoadCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.LikeComment.class, provideLikeCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.LikePage.class, provideLikePageEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.RollbackPageLike.class, provideLikePageRollbackEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SharePage.class, provideSharePagePageEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.DeleteComment.class, provideDeleteCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ConvertChildToParentComment.class, provideConvertChildToParentCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ResolveInlineComment.class, provideResolveInlineCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SubmitComment.class, provideSubmitCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.SubmitReply.class, provideSubmitReplyEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.UpdateComment.class, provideUpdateCommentEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.ApdexEffect.class, provideApdexEffectHandlerProvider);
					mapBuilder.put(PageCommentEffect.CreateInlineComment.class, provideCreateInlineCommentEffectHandlerProvider);
					// All 13 handler providers must be assigned before this line, because the map
					// keeps the references as they are now.
					this.mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider = mapBuilder.build();
					this.provideExternalEmojiPickedEventFlowProvider = PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory.create(pageCommentsModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider);
					// Scoped before the unscoped module wrapper below. The module method can run
					// on every get() but always receives this same ARI provider.
					this.defaultPageReactionAriProvider = DoubleCheck.provider(DefaultPageReactionAriProvider_Factory.create(accountComponentImpl.provideReactionAriProvider, provideContentIdProvider));
					this.providePageReactionAriProvider = ReactionsModule_ProvidePageReactionAriProviderFactory.create(reactionsModuleParam, defaultPageReactionAriProvider);
					this.reactionEventSourceProvider = ReactionEventSourceProvider_Factory.create(providePageReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.provideEnableReactionsProvider);
					// Built from the scoped metadata, loading-state, deep-link and comment
					// providers, the updater, the handler map and the reaction event source. Each
					// must be assigned above. The loop provider itself is unscoped; sharing comes
					// from the scoped communicator built from it.
					this.providePageCommentsMobiusLoopProvider = PageCommentsModule_ProvidePageCommentsMobiusLoopFactory.create(pageCommentsModuleParam, provideMetadataObservableProvider, provideLoadingStateObservableProvider, provideCommentDeepLinkProvider, providePageCommentProvider, providePageCommentUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndPageCommentEventProvider, provideExternalEmojiPickedEventFlowProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, provideContentIdProvider, reactionEventSourceProvider);
					this.providePageCommentLoopDelegateProvider = PageCommentsModule_ProvidePageCommentLoopDelegateFactory.create(pageCommentsModuleParam, providePageCommentsMobiusLoopProvider);
					this.defaultCommentsCommunicatorProvider = DefaultCommentsCommunicator_Factory.create(providePageCommentLoopDelegateProvider);
					// Scoped so callers share one communicator and so one loop delegate.
					this.provideCommentsCommunicatorProvider = DoubleCheck.provider(PageCommentsModule_ProvideCommentsCommunicatorFactory.create(pageCommentsModuleParam, defaultCommentsCommunicatorProvider));
					this.apolloReactionContentClientProvider = ApolloReactionContentClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
					this.provideReactionContentClientProvider = ReactionsModule_ProvideReactionContentClientFactory.create(reactionsModuleParam, apolloReactionContentClientProvider);
					// Scoped and bound to the view-model scope. Reaction work for the page lives
					// in one service that stops with that scope.
					this.connieReactionServiceProvider = DoubleCheck.provider(ConnieReactionService_Factory.create(viewModelScopeProvider, accountComponentImpl.provideReactionStoreProvider, provideReactionContentClientProvider, accountComponentImpl.provideReactionMutationClientProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.experienceTrackerProvider));
					this.provideScrollPositionManagerProvider = DoubleCheck.provider(ViewPageModule_ProvideScrollPositionManagerFactory.create(viewPageModuleParam));
					// Shares the scoped scroll position manager, so the comment scroll resolver
					// uses the same scroll state as the rest of the page.
					this.provideHybridScrollRequestDispatcherProvider = DoubleCheck.provider(ViewPageModule_ProvideHybridScrollRequestDispatcherFactory.create(viewPageModuleParam, provideScrollPositionManagerProvider, accountComponentImpl.signedInAccountProvider));
					this.provideViewDestructionNotifierProvider = DoubleCheck.provider(ViewPageModule_ProvideViewDestructionNotifierFactory.create(viewPageModuleParam));
					// Mixes a coroutine IO dispatcher with the Rx main scheduler. Cached body
					// reads and local page deletion happen off the main thread, and results are
					// delivered on it.
					this.defaultViewPageBodyCacheProvider = DefaultViewPageBodyCacheProvider_Factory.create(accountComponentImpl.providePageBodyProvider, providePageIdProvider, accountComponentImpl.provideDeleteLocalPageUseCaseProvider, confluenceComponentImpl.ioDispatcherProvider, migrateComponent.provideMainSchedulerProvider);
					this.provideViewPageCacheProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageCacheProviderFactory.create(viewPageModuleParam, defaultViewPageBodyCacheProvider));
					// Reads from the metadata store, page id and page body store. The track and UI
					// event loggers below both depend on it, so it has to come first.
					this.provideViewPageGetAnalyticsAttributeUseCaseProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageGetAnalyticsAttributeUseCaseFactory.create(viewPageModuleParam, provideMetadataStoreProvider, providePageIdProvider, providePageBodyStoreProvider));
					// Uses the application-scoped disposable, not the page's CompositeDisposables.
					// Track events already queued are not cut off when the page's subscriptions
					// are disposed.
					this.provideViewPageTrackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageTrackEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
					this.defaultPageLoadExperienceTrackerProvider = DefaultPageLoadExperienceTracker_Factory.create(confluenceComponentImpl.experienceTrackerProvider);
					this.providePageLoadExperienceTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvidePageLoadExperienceTrackerFactory.create(viewPageModuleParam, defaultPageLoadExperienceTrackerProvider));
					// Unscoped, but only the strategy loader uses it, and that loader feeds the
					// scoped page-load presenter. One initial presenter is therefore built per
					// page.
					this.initialPageLoadPresenterProvider = InitialPageLoadPresenter_Factory.create(provideCompositeDisposablesProvider, provideViewPageCacheProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideMessageDelegateProvider, provideViewPageTrackEventsLoggerProvider, providePageLoadExperienceTrackerProvider);
					this.defaultPageMetadataEventLoggerProvider = DefaultPageMetadataEventLogger_Factory.create(accountComponentImpl.provideUiEventLoggerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider);
					this.provideMetadataEventLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideMetadataEventLoggerFactory.create(viewPageModuleParam, defaultPageMetadataEventLoggerProvider));
					// Takes the network provider, cache provider, initial presenter, metadata
					// logger and experience tracker. All must be assigned above this line.
					this.pageLoadPresenterStrategyLoaderProvider = PageLoadPresenterStrategyLoader_Factory.create(provideViewPageNetworkProvider, provideViewPageCacheProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, initialPageLoadPresenterProvider, provideMetadataEventLoggerProvider, providePageLoadExperienceTrackerProvider);
					// Scoped and tied to the creation notifier, so the page load runs through one
					// presenter per page.
					this.providePageLoadPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvidePageLoadPresenterFactory.create(viewPageModuleParam, pageLoadPresenterStrategyLoaderProvider, provideViewCreationNotifierProvider));
					this.provideTableBodyStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideTableBodyStoreFactory.create(viewPageModuleParam));
					this.provideTableLaunchPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideTableLaunchPresenterFactory.create(viewPageModuleParam, accountComponentImpl.provideTableProvider, provideTableBodyStoreProvider, providePageIdProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, requestProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
					this.provideViewPageUiEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageUiEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
					this.provideViewPageAnalyticsProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageAnalyticsFactory.create(viewPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageTrackEventsLoggerProvider, provideViewPageUiEventsLoggerProvider));
					// Last of the scoped view-page objects. It needs the analytics facade, which
					// needs both event loggers built above.
					this.provideViewPageLoadingStateAnalyticsDispatcherProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageLoadingStateAnalyticsDispatcherFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideViewPageAnalyticsProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider));
					// Built last because it needs the scoped inline comment provider, the
					// view-model scope, the scroll dispatcher and the deep-link provider.
					// Deep-linked comment scrolling runs within the view-model scope.
					this.defaultCommentScrollResolverProvider = DefaultCommentScrollResolver_Factory.create(provideInlineCommentProvider, viewModelScopeProvider, provideHybridScrollRequestDispatcherProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, provideCommentDeepLinkProvider);
				}

        /**
         * Wires the second batch of view page bindings. Each create call captures the Provider
         * objects it is given at that moment, not the fields. So every field read on a line must
         * already hold its final provider when that line runs; a field still null there is
         * captured as null and stays null inside the factory. That is why the lines follow
         * dependency order. For example, uploadMediaMediaSessionLoaderProvider is set before
         * provideUploadMediaMediaSessionLoaderProvider, which is set before the auth handler and
         * configuration factory that take it. DoubleCheck.provider makes a binding hand out one
         * instance per ViewPageComponentI; a factory without it builds a new instance on every
         * get(). The raw SetFactory.Builder and MapFactory.Builder below are assigned to typed
         * provider fields, and that unchecked conversion is what the suppression covers.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(CommentsModule commentsModuleParam,
            ViewPageModule viewPageModuleParam, MediaSessionModule mediaSessionModuleParam,
            MediaCollectionModule mediaCollectionModuleParam,
            PageAnalyticsModule pageAnalyticsModuleParam, HybridModule hybridModuleParam,
            ShareModule shareModuleParam, InlineCommentModule inlineCommentModuleParam,
            PageCommentsModule pageCommentsModuleParam, ReactionsModule reactionsModuleParam,
            ViewPageRequest requestParam, CoroutineScope scopeParam) {
          // Reads defaultCommentScrollResolverProvider, which has to be assigned before this
          // method runs.
          this.provideCommentScrollResolverProvider = DoubleCheck.provider(CommentsModule_ProvideCommentScrollResolverFactory.create(commentsModuleParam, defaultCommentScrollResolverProvider));
          this.provideMacroFallbackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideMacroFallbackEventsLoggerFactory.create(viewPageModuleParam, provideViewPageGetAnalyticsAttributeUseCaseProvider, accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
          this.provideHeadingsPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideHeadingsPresenterFactory.create(viewPageModuleParam, DefaultHybridRendererHeadingsPresenter_Factory.create()));
          this.provideAnchorScrollHelperProvider = DoubleCheck.provider(ViewPageModule_ProvideAnchorScrollHelperFactory.create(viewPageModuleParam, provideScrollPositionManagerProvider));
          this.provideNavigationLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideNavigationLauncherFactory.create(viewPageModuleParam));
          this.provideTaskPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideTaskPresenterFactory.create(viewPageModuleParam, provideCompositeDisposablesProvider, provideViewPageNetworkProvider, confluenceComponentImpl.provideErrorDispatcherProvider, providePageLoadPresenterProvider, migrateComponent.provideMainSchedulerProvider));
          // Upload and download loaders both draw on the account's media session provider. Neither
          // is scoped, so each get() through them builds new loader objects.
          this.uploadMediaMediaSessionLoaderProvider = UploadMediaMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideUploadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, uploadMediaMediaSessionLoaderProvider);
          // Needs the content id provider and the upload loader binding above. The download
          // handler on the following lines mirrors this with the download loader.
          this.provideMediaSessionAuthRequestHandlerProvider = MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideUploadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.downloadTokenMediaSessionLoaderProvider = DownloadTokenMediaSessionLoader_Factory.create(accountComponentImpl.provideMediaSessionProvider);
          this.provideDownloadMediaMediaSessionLoaderProvider = MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory.create(mediaSessionModuleParam, downloadTokenMediaSessionLoaderProvider);
          this.provideDownloadMediaSessionAuthHandlerProvider = MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory.create(mediaSessionModuleParam, provideContentIdProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          // Needs both auth handlers built above. It is unscoped, so the configuration reached
          // through provideUploadMediaServicesConfigProvider is created anew on each get(). The
          // media link opener, media viewer launcher and editor factory consumers therefore do not
          // share one instance through this field.
          this.defaultMediaServicesConfigurationProvider = DefaultMediaServicesConfiguration_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideMediaSessionAuthRequestHandlerProvider, provideDownloadMediaSessionAuthHandlerProvider);
          this.provideUploadMediaServicesConfigProvider = MediaSessionModule_ProvideUploadMediaServicesConfigFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationProvider);
          // Takes the upload and download loaders directly, not the auth handlers that wrap them
          // above. Both paths use the same account-level coroutine scope.
          this.defaultMediaServicesConfigurationFactoryProvider = DefaultMediaServicesConfigurationFactory_Factory.create(migrateComponent.provideContextProvider, accountComponentImpl.provideUserTrackingProvider, provideUploadMediaMediaSessionLoaderProvider, provideDownloadMediaMediaSessionLoaderProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideMediaServicesConfigurationFactoryProvider = MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory.create(mediaSessionModuleParam, defaultMediaServicesConfigurationFactoryProvider);
          // Scoped. Every provider passed here must be assigned by now, including
          // provideNavigationLauncherProvider and provideUploadMediaServicesConfigProvider above.
          this.provideMediaLinkOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaLinkOpenerFactory.create(viewPageModuleParam, accountComponentImpl.provideAuthenticatedOkHttpClientProvider, provideUploadMediaServicesConfigProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideNavigationLauncherProvider, provideCompositeDisposablesProvider, provideMediaServicesConfigurationFactoryProvider, provideViewCreationNotifierProvider));
          this.provideBodyTrackEventsLoggerProvider = DoubleCheck.provider(ViewPageModule_ProvideBodyTrackEventsLoggerFactory.create(viewPageModuleParam, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageGetAnalyticsAttributeUseCaseProvider, confluenceComponentImpl.provideApplicationScopedDisposableProvider, migrateComponent.provideIoSchedulerProvider));
          // Gathers the scoped presenters assigned just above. Because it is scoped, the
          // navigation helper on the next line gets this same instance.
          this.provideViewPageNavigationHandlersProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageNavigationHandlersFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider, provideHeadingsPresenterProvider, provideAnchorScrollHelperProvider, provideNavigationLauncherProvider, provideTaskPresenterProvider, provideMediaLinkOpenerProvider, provideBodyTrackEventsLoggerProvider));
          this.provideNavigationHelperProvider = DoubleCheck.provider(ViewPageModule_ProvideNavigationHelperFactory.create(viewPageModuleParam, accountComponentImpl.provideSiteProvider, confluenceComponentImpl.provideContentActionProvider, provideViewPageNavigationHandlersProvider));
          this.providePageWatchViewProvider = DoubleCheck.provider(ViewPageModule_ProvidePageWatchViewFactory.create(viewPageModuleParam));
          this.providePageWatchManagerProvider = DoubleCheck.provider(ViewPageModule_ProvidePageWatchManagerFactory.create(viewPageModuleParam, providePageWatchViewProvider, providePageIdProvider, provideMetadataStoreProvider, provideViewPageNetworkProvider, provideViewPageAnalyticsProvider, confluenceComponentImpl.provideAppPrefsProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideCompositeDisposablesProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider));
          this.provideScrollPositionRestorerProvider = DoubleCheck.provider(ViewPageModule_ProvideScrollPositionRestorerFactory.create(viewPageModuleParam, provideViewDestructionNotifierProvider, provideScrollPositionManagerProvider));
          this.provideMediaViewerLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaViewerLauncherFactory.create(viewPageModuleParam, provideUploadMediaServicesConfigProvider));
          // One queued nav controller per component. Both reaction openers below are built on it,
          // so they push through the same controller.
          this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(ViewPageModule_ProvideQueuedAndroidNavControllerFactory.create(viewPageModuleParam, viewModelScopeProvider));
          this.viewPageReactionsDetailOpenerProvider = ViewPageReactionsDetailOpener_Factory.create(provideQueuedAndroidNavControllerProvider, confluenceComponentImpl.experienceTrackerProvider);
          // The opener class factory is unscoped, but wrapping the module binding keeps one opener
          // per component. The emoji picker opener below follows the same pattern.
          this.provideReactionsDetailOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideReactionsDetailOpenerFactory.create(viewPageModuleParam, viewPageReactionsDetailOpenerProvider));
          this.viewPageReactionsEmojiPickerOpenerProvider = ViewPageReactionsEmojiPickerOpener_Factory.create(provideQueuedAndroidNavControllerProvider);
          this.provideReactionsEmojiPickerOpenerProvider = DoubleCheck.provider(ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory.create(viewPageModuleParam, viewPageReactionsEmojiPickerOpenerProvider));
          // Needs provideCommentsCommunicatorProvider, which has to be assigned before this method
          // runs; the thread loop at the end uses the same communicator.
          this.defaultCommentEventsDelegateProvider = DefaultCommentEventsDelegate_Factory.create(provideCommentsCommunicatorProvider);
          this.providesPageCommentEventsDelegateProvider = PageCommentsModule_ProvidesPageCommentEventsDelegateFactory.create(pageCommentsModuleParam, defaultCommentEventsDelegateProvider);
          this.defaultHybridRendererAnnotationsPresenterProvider = DefaultHybridRendererAnnotationsPresenter_Factory.create(provideInlineCommentProvider, viewModelScopeProvider, providesPageCommentEventsDelegateProvider, confluenceComponentImpl.experienceTrackerProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteConfigProvider);
          // Scoped, and passed to the navigate and resolve effect handlers below, so those
          // handlers act on the same annotations presenter.
          this.provideAnnotationsPresenterProvider = DoubleCheck.provider(InlineCommentModule_ProvideAnnotationsPresenterFactory.create(inlineCommentModuleParam, defaultHybridRendererAnnotationsPresenterProvider));
          this.provideInlineCommentThreadLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideInlineCommentThreadLauncherFactory.create(viewPageModuleParam));
          this.provideViewPageInteractionsPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageInteractionsPresenterFactory.create(viewPageModuleParam, DefaultViewPageInteractionsPresenter_Factory.create()));
          this.provideTapMacroEventsListenerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapMacroEventsListenerFactory.create(viewPageModuleParam));
          this.defaultMacroLoadExperienceTrackerProvider = DefaultMacroLoadExperienceTracker_Factory.create(confluenceComponentImpl.experienceTrackerProvider);
          this.provideMacroLoadExperienceTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvideMacroLoadExperienceTrackerFactory.create(viewPageModuleParam, defaultMacroLoadExperienceTrackerProvider));
          // Combines the tap listener, the fallback logger and the experience tracker, which must
          // all be assigned above. All three are scoped, so this handler sees the same instances
          // as other users in the component.
          this.provideTapToLoadMacroPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory.create(viewPageModuleParam, provideTapMacroEventsListenerProvider, provideMacroFallbackEventsLoggerProvider, provideMacroLoadExperienceTrackerProvider));
          this.providePageUrlProvider = DoubleCheck.provider(ViewPageModule_ProvidePageUrlProviderFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, accountComponentImpl.provideSiteProvider, providePageIdProvider, provideViewPageObservableProvider, provideCompositeDisposablesProvider));
          this.provideEditFabPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideEditFabPresenterFactory.create(viewPageModuleParam, provideViewCreationNotifierProvider, provideMetadataStoreProvider, provideLoadingStateStoreProvider, provideViewPageAnalyticsProvider, provideCompositeDisposablesProvider, providePageIdProvider, providePageBodyStoreProvider, migrateComponent.provideMainSchedulerProvider));
          // Chain from the Apollo client to the content media collection request. No link is
          // scoped, so each get() on the final binding builds the whole chain again.
          this.mediaCollectionClientProvider = MediaCollectionClient_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.defaultMediaCollectionProvider = DefaultMediaCollectionProvider_Factory.create(mediaCollectionClientProvider);
          this.provideMediaCollectionProvider = MediaCollectionModule_ProvideMediaCollectionProviderFactory.create(mediaCollectionModuleParam, defaultMediaCollectionProvider);
          // Uses the account-level coroutine scope, not the scopeParam passed to this method.
          this.contentMediaCollectionRequestProvider = ContentMediaCollectionRequest_Factory.create(provideContentIdProvider, provideMediaCollectionProvider, accountComponentImpl.coroutineScopeProvider2);
          this.provideContentMediaCollectionRequestProvider = MediaCollectionModule_ProvideContentMediaCollectionRequestFactory.create(mediaCollectionModuleParam, contentMediaCollectionRequestProvider);
          this.provideAnalyticsContextProvider = ViewPageModule_ProvideAnalyticsContextProviderFactory.create(viewPageModuleParam, accountComponentImpl.provideUserTrackingProvider);
          this.loggingMediaUploadFailedListenerProvider = LoggingMediaUploadFailedListener_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
          this.provideLoggingMediaUploadFailedListenerProvider = ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory.create(viewPageModuleParam, loggingMediaUploadFailedListenerProvider);
          // builder(1, 0) sizes the set for one individual provider and no collection providers.
          // Another upload failure listener needs its addProvider call and a higher first count.
          // The set is rebuilt on each get(), since nothing here scopes it.
          SetFactory.Builder uploadFailedListenersBuilder = SetFactory.builder(1, 0);
          uploadFailedListenersBuilder.addProvider(provideLoggingMediaUploadFailedListenerProvider);
          this.setOfMediaUploadFailedListenerProvider = uploadFailedListenersBuilder.build();
          // Receives the whole set, so every listener added to the builder above is reached
          // through this one listener.
          this.defaultMediaUploaderListenerProvider = DefaultMediaUploaderListener_Factory.create(setOfMediaUploadFailedListenerProvider);
          this.provideMediaUploaderListenerProvider = ViewPageModule_ProvideMediaUploaderListenerFactory.create(viewPageModuleParam, defaultMediaUploaderListenerProvider);
          this.provideCompactEditorConfigProvider = ViewPageModule_ProvideCompactEditorConfigFactory.create(viewPageModuleParam);
          this.defaultSpaceIdProvider = DefaultSpaceIdProvider_Factory.create(provideContentIdProvider, accountComponentImpl.providePageMetadataProvider);
          this.provideSpaceIdProvider = ViewPageModule_ProvideSpaceIdProviderFactory.create(viewPageModuleParam, defaultSpaceIdProvider);
          this.defaultMentionProviderDelegateProvider = DefaultMentionProviderDelegate_Factory.create(provideContentIdProvider, provideSpaceIdProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideCloudConfigProvider2, viewModelScopeProvider);
          this.provideMentionProviderDelegateProvider = DoubleCheck.provider(ViewPageModule_ProvideMentionProviderDelegateFactory.create(viewPageModuleParam, defaultMentionProviderDelegateProvider));
          // Reads connieReactionServiceProvider, which has to be assigned before this method runs.
          this.provideReactionsServiceProvider = ReactionsModule_ProvideReactionsServiceFactory.create(reactionsModuleParam, connieReactionServiceProvider);
          // DoubleCheck wraps the class factory itself. The unscoped module binding on the next
          // line is therefore always passed the same ConnieReactionEmojiDrawableProvider instance
          // for this component.
          this.connieReactionEmojiDrawableProvider = DoubleCheck.provider(ConnieReactionEmojiDrawableProvider_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, viewModelScopeProvider));
          this.provideReactionsEmojiLoaderProvider = ReactionsModule_ProvideReactionsEmojiLoaderFactory.create(reactionsModuleParam, connieReactionEmojiDrawableProvider);
          // Twelve dependencies. Each must be assigned above or before this method, or it is
          // captured as null. The class factory is unscoped; the module binding on the next line
          // is wrapped, so the component holds one editor factory.
          this.defaultEditorFactoryProvider = DefaultEditorFactory_Factory.create(provideUploadMediaServicesConfigProvider, provideContentMediaCollectionRequestProvider, provideAnalyticsContextProvider, accountComponentImpl.provideMiniEditorCapabilitiesProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.signedInAccountProvider, provideMediaUploaderListenerProvider, provideCompactEditorConfigProvider, provideMentionProviderDelegateProvider, provideReactionsServiceProvider, provideReactionsEmojiLoaderProvider, accountComponentImpl.provideCloudConfigProvider2);
          this.provideEditorFactoryProvider = DoubleCheck.provider(ViewPageModule_ProvideEditorFactoryFactory.create(viewPageModuleParam, defaultEditorFactoryProvider));
          this.provideRootViewProvider = DoubleCheck.provider(ViewPageModule_ProvideRootViewProviderFactory.create(viewPageModuleParam, migrateComponent.applicationProvider));
          this.viewPageApdexInfoMetaProvider = ViewPageApdexInfoMetaProvider_Factory.create(accountComponentImpl.provideFabricPrefsProvider);
          // Needs viewPageApdexInfoMetaProvider from the previous line, plus the page load
          // presenter and loading state store assigned before this method.
          this.defaultViewPageApdexTrackerProvider = DefaultViewPageApdexTracker_Factory.create(providePageLoadPresenterProvider, provideLoadingStateStoreProvider, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, viewPageApdexInfoMetaProvider);
          this.provideViewPageApdexTrackerProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageApdexTrackerFactory.create(viewPageModuleParam, defaultViewPageApdexTrackerProvider));
          this.provideViewPageExternalReactionEventStreamProvider = DoubleCheck.provider(ViewPageModule_ProvideViewPageExternalReactionEventStreamFactory.create(viewPageModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider));
          // DelegateFactory is a placeholder: providers built after this line may capture it
          // before the object it forwards to exists. Its target has to be set with setDelegate
          // before the first get(); a get() on a DelegateFactory with no delegate throws
          // IllegalStateException.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          // The same placeholder scheme applies to the fragment factory. fragmentFactoryProvider
          // and the nav host fragment chain below are wired to it now, so its target must be set
          // before anything calls get() on them.
          this.dIFragmentFactoryProvider = new DelegateFactory<>();
          // Wraps the placeholder, so what this yields depends on the delegate set on
          // dIFragmentFactoryProvider, not on anything in this method.
          this.fragmentFactoryProvider = ViewPageModule_FragmentFactoryFactory.create(viewPageModuleParam, dIFragmentFactoryProvider);
          // The nav host fragment is built from the fragment factory above. Neither this nor
          // provideNavHostFragmentProvider2 is wrapped in DoubleCheck, so each get() produces a
          // new fragment.
          this.viewPageScopeNavHostFragmentProvider = ViewPageScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
          this.provideNavHostFragmentProvider2 = ViewPageModule_ProvideNavHostFragmentFactory.create(viewPageModuleParam, viewPageScopeNavHostFragmentProvider);
          this.viewMacroFragmentProvider = ViewMacroFragment_Factory.create(confluenceComponentImpl.provideMessageDelegateProvider, accountComponentImpl.viewMacroBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider);
          this.provideViewMacroFragmentProvider = ViewPageModule_ProvideViewMacroFragmentFactory.create(viewPageModuleParam, viewMacroFragmentProvider);
          // Unscoped, so every get() on the emoji picker fragment binding yields a new bottom
          // sheet.
          this.emojiPickerBottomSheetProvider = EmojiPickerBottomSheet_Factory.create(accountComponentImpl.provideEmojiViewModelProvider, accountComponentImpl.emojiPickerResultHandlerProvider);
          this.provideEmojiPickerFragmentProvider = ViewPageModule_ProvideEmojiPickerFragmentFactory.create(viewPageModuleParam, emojiPickerBottomSheetProvider);
          this.defaultPageAnalyticsProvider = DefaultPageAnalyticsProvider_Factory.create(accountComponentImpl.providePageMetadataProvider, accountComponentImpl.provideApolloPageAnalyticsClientProvider, accountComponentImpl.provideUserContextProvider, provideContentIdProvider, confluenceComponentImpl.ioDispatcherProvider);
          // Scoped. Every page viewers list fragment built below shares this analytics provider.
          this.provideDefaultPageAnalyticsProvider = DoubleCheck.provider(PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory.create(pageAnalyticsModuleParam, defaultPageAnalyticsProvider));
          this.providePageViewersAdapterProvider = PageAnalyticsModule_ProvidePageViewersAdapterFactory.create(pageAnalyticsModuleParam);
          this.defaultPageAnalyticsEventsLoggerProvider = DefaultPageAnalyticsEventsLogger_Factory.create(confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider);
          this.providePageAnalyticsEventsLoggerProvider = PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory.create(pageAnalyticsModuleParam, defaultPageAnalyticsEventsLoggerProvider);
          // The adapter and events logger bindings are unscoped, so each new fragment gets its own
          // adapter and logger but shares the analytics provider.
          this.pageViewersListFragmentProvider = PageViewersListFragment_Factory.create(provideDefaultPageAnalyticsProvider, providePageViewersAdapterProvider, providePageAnalyticsEventsLoggerProvider, accountComponentImpl.logoutErrorHandlerProvider);
          this.providePageViewersListFragmentProvider = PageAnalyticsModule_ProvidePageViewersListFragmentFactory.create(pageAnalyticsModuleParam, pageViewersListFragmentProvider);
          this.defaultInlineCommentUpdaterProvider = DefaultInlineCommentUpdater_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          this.provideInlineCommentUpdaterProvider = InlineCommentModule_ProvideInlineCommentUpdaterFactory.create(inlineCommentModuleParam, defaultInlineCommentUpdaterProvider);
          this.loadInlineCommentEffectHandlerProvider = LoadInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideLoadInlineCommentEffectHandlerProvider = InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, loadInlineCommentEffectHandlerProvider);
          this.navigateCommentThreadEffectHandlerProvider = NavigateCommentThreadEffectHandler_Factory.create(provideAnnotationsPresenterProvider);
          this.provideNavigateThreadEffectHandlerProvider = InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory.create(inlineCommentModuleParam, navigateCommentThreadEffectHandlerProvider);
          this.submitCommentReplyEffectHandlerProvider = SubmitCommentReplyEffectHandler_Factory.create(provideInlineCommentProvider, accountComponentImpl.logoutErrorHandlerProvider);
          this.provideSubmitCommentReplyEffectHandlerProvider = InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory.create(inlineCommentModuleParam, submitCommentReplyEffectHandlerProvider);
          this.defaultCommentNetworkProvider = DefaultCommentNetworkProvider_Factory.create(accountComponentImpl.provideCommentsLikeProvider, accountComponentImpl.provideCommentsDataProvider, providePageIdProvider, accountComponentImpl.provideRenderingPageBodyFormatCapabilitySwitchProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider);
          // Scoped. The like handler below and any other user in this component go through one
          // comment network provider.
          this.provideCommentNetworkProvider = DoubleCheck.provider(CommentsModule_ProvideCommentNetworkProviderFactory.create(commentsModuleParam, defaultCommentNetworkProvider));
          this.likeInlineCommentEffectHandlerProvider = LikeInlineCommentEffectHandler_Factory.create(provideCommentNetworkProvider, confluenceComponentImpl.mobiusErrorHandlerProvider);
          this.provideLikeInlineCommentEffectHandlerProvider = InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, likeInlineCommentEffectHandlerProvider);
          // Uses customErrorMobiusErrorHandlerProvider2, while the load and like handlers use
          // mobiusErrorHandlerProvider.
          this.resolveInlineCommentEffectHandlerProvider2 = com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler_Factory.create(provideInlineCommentProvider, provideAnnotationsPresenterProvider, confluenceComponentImpl.customErrorMobiusErrorHandlerProvider2);
          this.provideResolveInlineCommentEffectHandlerProvider2 = InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory.create(inlineCommentModuleParam, resolveInlineCommentEffectHandlerProvider2);
          // Effect handlers of the inline comment loop, keyed by the effect type they handle.
          MapFactory.Builder effectHandlersBuilder = MapFactory.builder(5);
          // The 5 passed to MapFactory.builder is the expected entry count and matches the five
          // puts here. A new effect type needs its own put and a higher count. Keys are effect
          // classes, and an effect class with no entry has no handler in this map. MapFactory
          // calls get() on every value provider each time the map is requested. None of these
          // handler providers is scoped, so each map holds new handler objects. Handlers still
          // share the scoped provideAnnotationsPresenterProvider and provideCommentNetworkProvider
          // they are built from.
          effectHandlersBuilder.put(InlineCommentEffect.LoadInlineComment.class, provideLoadInlineCommentEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.NavigateCommentThread.class, provideNavigateThreadEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.SubmitReply.class, provideSubmitCommentReplyEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.RequestLikeToggleFor.class, provideLikeInlineCommentEffectHandlerProvider);
          effectHandlersBuilder.put(InlineCommentEffect.ResolveInlineComment.class, provideResolveInlineCommentEffectHandlerProvider2);
          // The map provider is not wrapped in DoubleCheck, so every request builds a new map and
          // new handlers.
          this.mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider = effectHandlersBuilder.build();
          // Built from the account-level emoji picker result stream, the same stream that feeds
          // the external reaction event stream binding above.
          this.provideExternalEmojiPickedEventFlowProvider2 = InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory.create(inlineCommentModuleParam, accountComponentImpl.provideEmojiPickerResultStreamProvider);
          // Must come after the map and emoji flow assignments above, since it captures those
          // providers. It is unscoped, so each get() builds a loop with a fresh updater and
          // handler map. The loop shares the scoped interactions presenter assigned earlier.
          this.provideInlineCommentThreadLoopProvider = InlineCommentModule_ProvideInlineCommentThreadLoopFactory.create(inlineCommentModuleParam, provideInlineCommentUpdaterProvider, mapOfClassOfAndEffectHandlerOfAndInlineCommentEventProvider, accountComponentImpl.provideConnieUserTrackerProvider, provideViewPageInteractionsPresenterProvider, provideCommentsCommunicatorProvider, confluenceComponentImpl.experienceTrackerProvider, provideExternalEmojiPickedEventFlowProvider2);
        }

        /**
         * Wires the later page-view providers. Each create call reads field values at the moment
         * it runs, so a provider has to be assigned before any line that passes it on. The
         * fragment map and the two delegate bindings must stay in the order shown.
         */
        @SuppressWarnings("unchecked")
        private void initialize3(final CommentsModule commentsModule,
            final ViewPageModule viewPageModule, final MediaSessionModule mediaSessionModule,
            final MediaCollectionModule mediaCollectionModule,
            final PageAnalyticsModule pageAnalyticsModule, final HybridModule hybridModule,
            final ShareModule shareModule, final InlineCommentModule inlineCommentModule,
            final PageCommentsModule pageCommentsModule, final ReactionsModule reactionsModule,
            final ViewPageRequest request, final CoroutineScope fragmentScope) {
          // This is memoized per ViewPageComponentI. The one-editor, classic and container inline
          // comment fragments all receive this same controller instance.
          this.provideInlineCommentsBottomSheetControllerProvider = DoubleCheck.provider(InlineCommentModule_ProvideInlineCommentsBottomSheetControllerFactory.create(inlineCommentModule,DefaultInlineCommentsController_Factory.create()));
          this.provideMediaPickerLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideMediaPickerLauncherFactory.create(viewPageModule,provideEditorFactoryProvider));
          // The fragment providers are deliberately left without DoubleCheck, so every get returns
          // a new fragment. They all share the memoized bottom-sheet controller and media picker
          // launcher from the two lines above. Those two fields must be assigned before this line,
          // because create reads the field values at the time of the call.
          this.inlineCommentThreadOneEditorFragmentProvider = InlineCommentThreadOneEditorFragment_Factory.create(provideInlineCommentThreadLoopProvider,accountComponentImpl.provideProfileLoaderProvider,confluenceComponentImpl.provideMessageDelegateProvider,accountComponentImpl.provideSiteConfigProvider,provideInlineCommentsBottomSheetControllerProvider,provideMediaPickerLauncherProvider,accountComponentImpl.provideAriBuilderProvider,accountComponentImpl.provideEnableReactionsProvider,provideReactionsDetailOpenerProvider,provideReactionsEmojiPickerOpenerProvider,accountComponentImpl.provideSiteConfigurationProvider,accountComponentImpl.provideQuickReactionProvider);
          this.provideInlineCommentOneEditorFragmentProvider = InlineCommentModule_ProvideInlineCommentOneEditorFragmentFactory.create(inlineCommentModule,inlineCommentThreadOneEditorFragmentProvider);
          this.inlineCommentThreadFragmentProvider = InlineCommentThreadFragment_Factory.create(provideInlineCommentThreadLoopProvider,accountComponentImpl.provideProfileLoaderProvider,accountComponentImpl.provideSiteConfigProvider,confluenceComponentImpl.provideMessageDelegateProvider,provideInlineCommentsBottomSheetControllerProvider,provideMediaPickerLauncherProvider,accountComponentImpl.provideAriBuilderProvider,accountComponentImpl.provideEnableReactionsProvider,provideReactionsDetailOpenerProvider,provideReactionsEmojiPickerOpenerProvider,accountComponentImpl.provideSiteConfigurationProvider,accountComponentImpl.provideQuickReactionProvider);
          this.provideInlineCommentFragmentProvider = InlineCommentModule_ProvideInlineCommentFragmentFactory.create(inlineCommentModule,inlineCommentThreadFragmentProvider);
          this.inlineCommentThreadContainerFragmentProvider = InlineCommentThreadContainerFragment_Factory.create(provideInlineCommentsBottomSheetControllerProvider,accountComponentImpl.provideSiteConfigProvider);
          this.provideInlineCommentContainerFragmentProvider = InlineCommentModule_ProvideInlineCommentContainerFragmentFactory.create(inlineCommentModule,inlineCommentThreadContainerFragmentProvider);
          this.commentsDialogFragmentProvider = CommentsDialogFragment_Factory.create(provideCommentsCommunicatorProvider);
          this.provideCommentsDialogFragmentProvider = PageCommentsModule_ProvideCommentsDialogFragmentFactory.create(pageCommentsModule,commentsDialogFragmentProvider);
          this.jumpToCommentsDialogFragmentProvider = JumpToCommentsDialogFragment_Factory.create(provideCommentsCommunicatorProvider);
          this.provideJumpToCommentsDialogFragmentProvider = PageCommentsModule_ProvideJumpToCommentsDialogFragmentFactory.create(pageCommentsModule,jumpToCommentsDialogFragmentProvider);
          // A new ConnieReactionDetailsComponentBuilder is created on every get, never reused. It
          // receives the whole chain of enclosing components so that the details subcomponent can
          // reach bindings from every level.
          this.detailsComponentBuilderProvider = new Provider<ConnieReactionDetailsComponent.Builder>() {
            @Override
            public ConnieReactionDetailsComponent.Builder get() {
              return new ConnieReactionDetailsComponentBuilder(ViewPageComponentI.this.migrateComponent, ViewPageComponentI.this.confluenceComponentImpl, ViewPageComponentI.this.accountComponentImpl, ViewPageComponentI.this.viewPageComponentI);
            }
          };
          // The dialog fragment receives the builder provider, not a built component. The
          // component is therefore created only when the fragment asks for it.
          this.connieReactionDetailsDialogFragmentProvider = ConnieReactionDetailsDialogFragment_Factory.create(detailsComponentBuilderProvider);
          this.provideConnieReactionDetailsFragmentProvider = ReactionsModule_ProvideConnieReactionDetailsFragmentFactory.create(reactionsModule,connieReactionDetailsDialogFragmentProvider);
          // The capacity of 25 matches the 25 put calls below. Keep it in step when a fragment is
          // added or removed so that the map is sized to its contents. Each fragment class should
          // be put only once, because the map holds one provider per class key.
          MapProviderFactory.Builder builder = MapProviderFactory.builder(25);
          builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
          builder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
          builder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
          builder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
          builder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
          builder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
          builder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
          builder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
          builder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
          builder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
          builder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
          builder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
          builder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
          builder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
          builder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
          builder.put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2);
          builder.put(ViewMacroFragment.class, provideViewMacroFragmentProvider);
          builder.put(EmojiPickerBottomSheet.class, provideEmojiPickerFragmentProvider);
          builder.put(PageViewersListFragment.class, providePageViewersListFragmentProvider);
          builder.put(InlineCommentThreadOneEditorFragment.class, provideInlineCommentOneEditorFragmentProvider);
          builder.put(InlineCommentThreadFragment.class, provideInlineCommentFragmentProvider);
          builder.put(InlineCommentThreadContainerFragment.class, provideInlineCommentContainerFragmentProvider);
          builder.put(CommentsDialogFragment.class, provideCommentsDialogFragmentProvider);
          builder.put(JumpToCommentsDialogFragment.class, provideJumpToCommentsDialogFragmentProvider);
          builder.put(ConnieReactionDetailsDialogFragment.class, provideConnieReactionDetailsFragmentProvider);
          this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
          // The built map provider is read back as the MapProviderFactory that build returns, so
          // that it can be passed to DIFragmentFactory_Factory.create. The raw types here and on
          // the builder are what the unchecked suppression on initialize3 covers.
          MapProviderFactory factory = (MapProviderFactory) mapOfClassOfAndProviderOfFragmentProvider;
          // The fragment factory and the nav host provider were created as delegates; bind them now that the fragment map exists.
          DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(factory));
          // This must run after dIFragmentFactoryProvider has been bound above. The factory
          // captures the provider object itself, not its result, so the order among the create
          // calls only matters for which field values are read.
          this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule,dIFragmentFactoryProvider);
          // A plain factory with no DoubleCheck wrapper, so each get builds a new
          // AccountScopeNavHostFragment. A fragment instance must not be handed out twice.
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
          // This closes the cycle. The nav host fragment needs the fragment factory, the fragment
          // factory needs the fragment map, and the map contains the nav host fragment.
          // DelegateFactory.setDelegate throws if the delegate is already set, so each delegate
          // may be bound only once.
          DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule,accountScopeNavHostFragmentProvider));
          this.provideDeletePagePresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideDeletePagePresenterFactory.create(viewPageModule,accountComponentImpl.provideDeleteLocalPageUseCaseProvider,provideViewPageAnalyticsProvider,provideViewDelegateProvider,providePageIdProvider,provideMetadataStoreProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider));
          // This factory is unscoped; the DoubleCheck wrapper on the next line makes the
          // observable a single instance per ViewPageComponentI.
          this.defaultErrorableMetadataObservableProvider = DefaultErrorableMetadataObservable_Factory.create(requestProvider,provideViewPageObservableProvider,accountComponentImpl.signedInAccountProvider,provideCompositeDisposablesProvider,provideViewCreationNotifierProvider);
          this.provideErrorableMetadataObservableProvider = DoubleCheck.provider(ViewPageModule_ProvideErrorableMetadataObservableFactory.create(viewPageModule,defaultErrorableMetadataObservableProvider));
          this.defaultExternalCollaboratorsBannerCoordinatorProvider = DefaultExternalCollaboratorsBannerCoordinator_Factory.create(accountComponentImpl.provideSiteConfigProvider,confluenceComponentImpl.providePreferenceStoreProvider);
          this.provideExternalCollaboratorsBannerCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.create(viewPageModule,defaultExternalCollaboratorsBannerCoordinatorProvider));
          // The macro client wraps the account-level ApolloClient, so it follows whichever account
          // owns this AccountComponentImpl.
          this.provideApolloMacroClientProvider = DoubleCheck.provider(HybridModule_ProvideApolloMacroClientFactory.create(hybridModule,accountComponentImpl.provideApolloClientProvider));
          // The tap-to-view and tap-to-refresh handlers are built from the same events listener
          // and fallback logger providers.
          this.provideTapToViewMacroPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory.create(viewPageModule,provideTapMacroEventsListenerProvider,provideMacroFallbackEventsLoggerProvider));
          this.provideTapToRefreshPromiseHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory.create(viewPageModule,provideTapMacroEventsListenerProvider,provideMacroFallbackEventsLoggerProvider));
          this.provideInAppReviewLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideInAppReviewLauncherFactory.create(viewPageModule));
          // provideInAppReviewLauncherProvider is read here as a field value. It has to be
          // assigned on the line above, because a field still null at this point would be captured
          // as null.
          this.provideLikeHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideLikeHandlerFactory.create(viewPageModule,provideViewPageNetworkProvider,provideViewPageAnalyticsProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,provideInAppReviewLauncherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider));
          this.defaultSpotlightStoreProvider = DefaultSpotlightStore_Factory.create(confluenceComponentImpl.providePreferenceStoreProvider);
          this.provideSpotlightStoreProvider = DoubleCheck.provider(ViewPageModule_ProvideSpotlightStoreFactory.create(viewPageModule,defaultSpotlightStoreProvider));
          this.provideStarToggleCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideStarToggleCoordinatorFactory.create(viewPageModule,DefaultStarToggleCoordinator_Factory.create()));
          this.provideMenuViewCallbackProvider = DoubleCheck.provider(ViewPageModule_ProvideMenuViewCallbackFactory.create(viewPageModule));
          this.provideCreatePageMenuPresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideCreatePageMenuPresenterFactory.create(viewPageModule,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,providePageIdProvider,provideViewCreationNotifierProvider,provideLoadingStateStoreProvider,provideMetadataStoreProvider,provideViewPageAnalyticsProvider));
          this.provideSaveHandlerProvider = DoubleCheck.provider(ViewPageModule_ProvideSaveHandlerFactory.create(viewPageModule,provideViewCreationNotifierProvider,provideMetadataStoreProvider,provideViewPageNetworkProvider,provideViewPageAnalyticsProvider,confluenceComponentImpl.provideErrorDispatcherProvider,migrateComponent.provideIoSchedulerProvider,migrateComponent.provideMainSchedulerProvider,provideCompositeDisposablesProvider));
          // The delete launcher must be assigned before the delete presenter on the next line,
          // which takes it as a dependency.
          this.provideDeleteLauncherProvider = DoubleCheck.provider(ViewPageModule_ProvideDeleteLauncherFactory.create(viewPageModule));
          this.provideDeletePresenterProvider = DoubleCheck.provider(ViewPageModule_ProvideDeletePresenterFactory.create(viewPageModule,provideMetadataStoreProvider,provideLoadingStateStoreProvider,provideCompositeDisposablesProvider,confluenceComponentImpl.provideErrorDispatcherProvider,provideViewPageAnalyticsProvider,provideDeleteLauncherProvider,provideViewCreationNotifierProvider));
          this.defaultSpotlightCoordinatorProvider = DefaultSpotlightCoordinator_Factory.create(viewModelScopeProvider,provideSpotlightStoreProvider);
          this.provideSpotlightCoordinatorProvider = DoubleCheck.provider(ViewPageModule_ProvideSpotlightCoordinatorFactory.create(viewPageModule,defaultSpotlightCoordinatorProvider));
        }

                /**
                 * Each inject overload only forwards to its matching private method. Adding an
                 * injectable type means adding both the overload and the private method.
                 */
                @Override
                public void inject(PageCommentEditor pageCommentEditor) {
                    injectPageCommentEditor(pageCommentEditor);
                }

                @Override
                public void inject(PageCommentMiniEditor pageCommentMiniEditor) {
                    injectPageCommentMiniEditor(pageCommentMiniEditor);
                }

                @Override
                public ConnieReactionDetailsComponent.Builder detailsComponentBuilder() {
                    // Each call returns a new builder, but all four references passed in are the
                    // live parent components. Every details component built from it therefore
                    // shares the same parent bindings, such as the request and the comment
                    // communicator.
                    return new ConnieReactionDetailsComponentBuilder(
                            migrateComponent,
                            confluenceComponentImpl,
                            accountComponentImpl,
                            viewPageComponentI);
                }

                @Override
                public ReactionService reactionService() {
                    // This calls the module method directly on each reactionService() call,
                    // wrapping whatever connieReactionServiceProvider returns at that moment.
                    return ReactionsModule_ProvideReactionsServiceFactory.provideReactionsService(
                            reactionsModule, connieReactionServiceProvider.get());
                }

                @Override
                public void inject(ViewPagePresenter viewPagePresenter) {
                    injectViewPagePresenter(viewPagePresenter);
                }

                @Override
                public void inject(ViewPageActivity viewPageActivity) {
                    injectViewPageActivity(viewPageActivity);
                }

                @Override
                public void inject(DeleteDialogFragment deleteDialogFragment) {
                    injectDeleteDialogFragment(deleteDialogFragment);
                }

                @Override
                public void inject(ViewPageHeaderAdapter viewPageHeaderAdapter) {
                    injectViewPageHeaderAdapter(viewPageHeaderAdapter);
                }

                @Override
                public void inject(BodyAdapter bodyAdapter) {
                    injectBodyAdapter(bodyAdapter);
                }

                @Override
                public void inject(BodyItemWebView bodyItemWebView) {
                    injectBodyItemWebView(bodyItemWebView);
                }

                @Override
                public void inject(HybridRendererContainer hybridRendererContainer) {
                    injectHybridRendererContainer(hybridRendererContainer);
                }

                @Override
                public void inject(PageFooterView pageFooterView) {
                    injectPageFooterView(pageFooterView);
                }

                @Override
                public void inject(PageHeaderView pageHeaderView) {
                    injectPageHeaderView(pageHeaderView);
                }

                @Override
                public void inject(ViewPageMenuView viewPageMenuView) {
                    injectViewPageMenuView(viewPageMenuView);
                }

                @Override
                public void inject(PageWebViewClient pageWebViewClient) {
                    injectPageWebViewClient(pageWebViewClient);
                }

                /**
                 * This returns the instance so it can be chained; the public inject overloads
                 * ignore the return value. PageCommentEditor and PageCommentMiniEditor get the
                 * same communicator provider, so both editors use the same source of comments.
                 */
                private PageCommentEditor injectPageCommentEditor(PageCommentEditor instance) {
                    PageCommentEditor_MembersInjector.injectCommentsCommunicator(
                            instance, provideCommentsCommunicatorProvider.get());
                    PageCommentEditor_MembersInjector.injectSiteConfig(
                            instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
                    return instance;
                }

                private PageCommentMiniEditor injectPageCommentMiniEditor(
                        PageCommentMiniEditor instance) {
                    PageCommentMiniEditor_MembersInjector.injectCommentsCommunicator(
                            instance, provideCommentsCommunicatorProvider.get());
                    PageCommentMiniEditor_MembersInjector.injectSiteConfig(
                            instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
                    return instance;
                }

                /**
                 * Base-class members are injected first (BaseMvpPresenter, then
                 * BaseAuthenticatedPresenter), then the ViewPagePresenter fields. Each injector
                 * accepts the instance, so ViewPagePresenter must be a subtype of both base
                 * presenter types.
                 */
                private ViewPagePresenter injectViewPagePresenter(ViewPagePresenter instance) {
                    // The three schedulers come from the top-level component, so every presenter
                    // in every nested component takes them from the same providers.
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(
                            instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(
                            instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(
                            instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(
                            instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    BaseMvpPresenter_MembersInjector.injectDisposer(
                            instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    // No cached provider is used here; the module method is called with baseModule
                    // on every injection. Whether presenters share one disposer depends on what
                    // that method returns.
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(
                            instance,
                            BaseModule_ProvideCompositeDisposableDisposerFactory
                                    .provideCompositeDisposableDisposer(
                                            confluenceComponentImpl.baseModule));
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(
                            instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // The request is held directly rather than through a provider, so every
                    // presenter injected by this component receives the same ViewPageRequest
                    // object.
                    ViewPagePresenter_MembersInjector.injectRequest(instance, request);
                    ViewPagePresenter_MembersInjector.injectDraftProvider(
                            instance, accountComponentImpl.draftProvider());
                    ViewPagePresenter_MembersInjector.injectPageIdProvider(
                            instance, providePageIdProvider.get());
                    ViewPagePresenter_MembersInjector.injectLoadingStateStore(
                            instance, provideLoadingStateStoreProvider.get());
                    ViewPagePresenter_MembersInjector.injectHybridRendererScrollRequestDispatcher(
                            instance, provideHybridScrollRequestDispatcherProvider.get());
                    ViewPagePresenter_MembersInjector.injectViewCreationNotifier(
                            instance, provideViewCreationNotifierProvider.get());
                    ViewPagePresenter_MembersInjector.injectViewDetachNotifier(
                            instance, provideViewDestructionNotifierProvider.get());
                    ViewPagePresenter_MembersInjector.injectDraftDeletionHelper(
                            instance, (DraftDeletionHelper) accountComponentImpl.provideDraftDeletionHelperProvider.get());
                    ViewPagePresenter_MembersInjector.injectPageLoadPresenter(
                            instance, providePageLoadPresenterProvider.get());
                    // CompositeDisposables is injected separately from the base disposers above.
                    // The presenter receives both the base-level disposers and this
                    // component-level CompositeDisposables.
                    ViewPagePresenter_MembersInjector.injectCompositeDisposables(
                            instance, provideCompositeDisposablesProvider.get());
                    ViewPagePresenter_MembersInjector.injectTableLauncher(
                            instance, provideTableLaunchPresenterProvider.get());
                    ViewPagePresenter_MembersInjector.injectMetadataStore(
                            instance, provideMetadataStoreProvider.get());
                    ViewPagePresenter_MembersInjector.injectViewPageAnalytics(
                            instance, provideViewPageAnalyticsProvider.get());
                    ViewPagePresenter_MembersInjector
                            .injectViewPageLoadingStateAnalyticsDispatcher(
                                    instance, provideViewPageLoadingStateAnalyticsDispatcherProvider.get());
                    ViewPagePresenter_MembersInjector.injectPushTrackEventLogger(
                            instance, (PushTrackEventLogger) accountComponentImpl.providePushTrackEventLoggerProvider.get());
                    // The apdex tracker comes from ConfluenceComponentImpl, not
                    // AccountComponentImpl, so it is resolved one level above the account's
                    // bindings.
                    ViewPagePresenter_MembersInjector.injectConflueceApdexTracker(
                            instance,
                            (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
                    ViewPagePresenter_MembersInjector.injectCommentScrollResolver(
                            instance, provideCommentScrollResolverProvider.get());
                    return instance;
                }

        /**
         * Fills the activity's fields and returns the same instance. The BaseMvpActivity fields
         * are set first, then the ViewPageActivity ones. Nothing here checks for null; a provider
         * that yields null passes it straight into the field.
         */
        private ViewPageActivity injectViewPageActivity(ViewPageActivity instance) {
          // Values taken from a parent's provider are cast here. If the parent binds a different
          // type, the failure is a ClassCastException at injection time, not a compile error.
          BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          // The use case is fetched from the application services on every injection rather than
          // through a held provider, so each activity gets whatever that factory method returns at
          // the time.
          BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
          ViewPageActivity_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          ViewPageActivity_MembersInjector.injectAccountMatcher(instance, (AccountMatcher) accountComponentImpl.provideAccountPredicateProvider.get());
          ViewPageActivity_MembersInjector.injectMacroFallbackEventsLogger(instance, provideMacroFallbackEventsLoggerProvider.get());
          ViewPageActivity_MembersInjector.injectViewPageErrorEventsLogger(instance, viewPageErrorEventsLogger());
          ViewPageActivity_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
          // Built directly with new, so every injected activity gets its own NavigationDelegate
          // and shares it with nothing else in this component.
          ViewPageActivity_MembersInjector.injectNavigationDelegate(instance, new NavigationDelegate());
          ViewPageActivity_MembersInjector.injectMenuViewDelegate(instance, provideMenuViewDelegateProvider.get());
          ViewPageActivity_MembersInjector.injectPageWatchManager(instance, providePageWatchManagerProvider.get());
          ViewPageActivity_MembersInjector.injectViewDelegate(instance, provideViewDelegateProvider.get());
          ViewPageActivity_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          ViewPageActivity_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          ViewPageActivity_MembersInjector.injectPageLoadPresenter(instance, providePageLoadPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectHybridRendererHeadingsPresenter(instance, provideHeadingsPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectProfileCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
          ViewPageActivity_MembersInjector.injectMediaViewerLauncher(instance, provideMediaViewerLauncherProvider.get());
          ViewPageActivity_MembersInjector.injectPageCommentsAdapterFactory(instance, pageCommentsAdapterFactory());
          ViewPageActivity_MembersInjector.injectCommentsEventsDelegate(instance, commentEventsDelegate());
          ViewPageActivity_MembersInjector.injectCommentDeepLinkProvider(instance, provideCommentDeepLinkProvider.get());
          ViewPageActivity_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          ViewPageActivity_MembersInjector.injectAnnotationsPresenter(instance, provideAnnotationsPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectInlineCommentDelegate(instance, viewPageInlineCommentDelegate());
          ViewPageActivity_MembersInjector.injectTapToLoadMacroPromiseHandler(instance, provideTapToLoadMacroPromiseHandlerProvider.get());
          ViewPageActivity_MembersInjector.injectPageUrlProvider(instance, providePageUrlProvider.get());
          ViewPageActivity_MembersInjector.injectEditLauncherPresenter(instance, provideEditFabPresenterProvider.get());
          ViewPageActivity_MembersInjector.injectEditorFactory(instance, provideEditorFactoryProvider.get());
          ViewPageActivity_MembersInjector.injectErrorDisplayProvider(instance, provideRootViewProvider.get());
          ViewPageActivity_MembersInjector.injectViewPageApdexTracker(instance, provideViewPageApdexTrackerProvider.get());
          // Comes from a method on the account component rather than a provider field, so it is
          // produced per call.
          ViewPageActivity_MembersInjector.injectSiteSwitchUiDelegate(instance, accountComponentImpl.siteSwitchUiDelegate());
          ViewPageActivity_MembersInjector.injectInAppReviewProvider(instance, (InAppReviewProvider) accountComponentImpl.provideInAppReviewProvider.get());
          ViewPageActivity_MembersInjector.injectPageRenderPerformanceMonitor(instance, pageRenderPerformanceMonitor());
          ViewPageActivity_MembersInjector.injectFooterAdapterFactory(instance, viewPageFooterAdapterFactory());
          ViewPageActivity_MembersInjector.injectAndroidNav(instance, provideQueuedAndroidNavControllerProvider.get());
          ViewPageActivity_MembersInjector.injectFragmentFactory(instance, viewPageQualifierFragmentFactory());
          ViewPageActivity_MembersInjector.injectExperienceTracker(instance, MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices));
          // Passes the component's own request rather than a provider, so the activity receives
          // exactly the object this component was created with.
          ViewPageActivity_MembersInjector.injectRequest(instance, request);
          // These three values come from account-level methods rather than from this component, so
          // they are not tied to the page request.
          ViewPageActivity_MembersInjector.injectEmojiFactoryProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiFactory());
          ViewPageActivity_MembersInjector.injectEmojiViewModelProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiViewModel());
          ViewPageActivity_MembersInjector.injectEmojiGetterProvider(instance, accountComponentImpl.function1OfFragmentActivityAndEmojiGetter());
          // Returning the argument lets a caller inject and use the instance in one expression.
          return instance;
        }

        /**
         * The fragment receives only the delete presenter. Repeated injections into one fragment
         * overwrite that field with the provider's current result.
         */
        private DeleteDialogFragment injectDeleteDialogFragment(DeleteDialogFragment instance) {
          DeleteDialogFragment_MembersInjector.injectDeletePagePresenter(instance, provideDeletePagePresenterProvider.get());
          return instance;
        }

        /**
         * Shares the request, metadata store and metadata logger fields with the rest of this
         * component. Header rendering and the activity therefore agree on the page only if those
         * providers hand out shared instances.
         */
        private ViewPageHeaderAdapter injectViewPageHeaderAdapter(ViewPageHeaderAdapter instance) {
          ViewPageHeaderAdapter_MembersInjector.injectErrorableMetadataObervable(instance, provideErrorableMetadataObservableProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectMetadataEventLogger(instance, provideMetadataEventLoggerProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectMetadataStore(instance, provideMetadataStoreProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectRequest(instance, request);
          ViewPageHeaderAdapter_MembersInjector.injectSiteEmojiLoader(instance, (SiteEmojiLoader) accountComponentImpl.provideSiteEmojiLoaderProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectSpaceBreadcrumbIconProvider(instance, (SpaceBreadcrumbIconProvider) accountComponentImpl.provideScopeIconLoaderProvider.get());
          ViewPageHeaderAdapter_MembersInjector.injectExternalCollaboratorsBannerCoordinator(instance, provideExternalCollaboratorsBannerCoordinatorProvider.get());
          return instance;
        }

        private BodyAdapter injectBodyAdapter(BodyAdapter instance) {
          // Fed from the same provider field as the activity's page load presenter, so the adapter
          // and the activity are coupled through it.
          BodyAdapter_MembersInjector.injectPresenter(instance, providePageLoadPresenterProvider.get());
          BodyAdapter_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          return instance;
        }

        /**
         * Each web view draws its scroll, table and disposable collaborators from the
         * component-wide fields. Whether it has its own instances or shares them depends on those
         * providers.
         */
        private BodyItemWebView injectBodyItemWebView(BodyItemWebView instance) {
          BodyItemWebView_MembersInjector.injectScrollHelper(instance, provideAnchorScrollHelperProvider.get());
          BodyItemWebView_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          BodyItemWebView_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          BodyItemWebView_MembersInjector.injectTableBodyStore(instance, provideTableBodyStoreProvider.get());
          BodyItemWebView_MembersInjector.injectMediaViewerLauncher(instance, provideMediaViewerLauncherProvider.get());
          // Site is an account-level binding, so every page opened under the same account reads it
          // from one provider.
          BodyItemWebView_MembersInjector.injectSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
          BodyItemWebView_MembersInjector.injectBodyTrackEventsLogger(instance, provideBodyTrackEventsLoggerProvider.get());
          // The themer comes from a root-level method call rather than a held provider, so it is
          // obtained again for each injected view.
          BodyItemWebView_MembersInjector.injectDarkModeThemer(instance, confluenceComponentImpl.webViewDarkModeThemer());
          BodyItemWebView_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BodyItemWebView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          return instance;
        }

        /**
         * Link, media, action-state, macro and macro-config handlers come from methods on this
         * component and are produced per call. The tap-to-load, tap-to-view and tap-to-refresh
         * handlers come from shared provider fields, and the tap-to-load one is also handed to the
         * activity.
         */
        private HybridRendererContainer injectHybridRendererContainer(HybridRendererContainer instance) {
          HybridRendererContainer_MembersInjector.injectScrollPositionRestorer(instance, provideScrollPositionRestorerProvider.get());
          HybridRendererContainer_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          HybridRendererContainer_MembersInjector.injectScrollRequestDispatcher(instance, provideHybridScrollRequestDispatcherProvider.get());
          HybridRendererContainer_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          HybridRendererContainer_MembersInjector.injectDarkModeThemer(instance, confluenceComponentImpl.webViewDarkModeThemer());
          HybridRendererContainer_MembersInjector.injectLinkClickPresenter(instance, hybridRendererLinkClickPresenter());
          HybridRendererContainer_MembersInjector.injectMediaClickPresenter(instance, hybridRendererMediaClickPresenter());
          HybridRendererContainer_MembersInjector.injectActionStateChangePresenter(instance, hybridRendererActionStateChangePresenter());
          HybridRendererContainer_MembersInjector.injectMacroPromiseHandler(instance, hybridRendererMacroPromiseHandler());
          HybridRendererContainer_MembersInjector.injectMacroConfigPromiseHandler(instance, hybridRendererConfigMacroPromiseHandler());
          HybridRendererContainer_MembersInjector.injectTapToLoadMacroPromiseHandler(instance, provideTapToLoadMacroPromiseHandlerProvider.get());
          HybridRendererContainer_MembersInjector.injectTapToViewMacroPromiseHandler(instance, provideTapToViewMacroPromiseHandlerProvider.get());
          HybridRendererContainer_MembersInjector.injectTapToRefreshPromiseHandler(instance, provideTapToRefreshPromiseHandlerProvider.get());
          HybridRendererContainer_MembersInjector.injectAnnotationsPresenter(instance, provideAnnotationsPresenterProvider.get());
          HybridRendererContainer_MembersInjector.injectHeadingsPresenter(instance, provideHeadingsPresenterProvider.get());
          HybridRendererContainer_MembersInjector.injectInlineCommentThreadLauncher(instance, provideInlineCommentThreadLauncherProvider.get());
          // The same site config provider also feeds the activity and the page footer, so all
          // three read one account-level binding.
          HybridRendererContainer_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          return instance;
        }

        /**
         * Receives its own composite disposables from the shared provider field. Disposing it
         * affects the activity and web views as well if that provider returns one instance.
         */
        private PageFooterView injectPageFooterView(PageFooterView instance) {
          PageFooterView_MembersInjector.injectLikePresenter(instance, provideLikeHandlerProvider.get());
          PageFooterView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          PageFooterView_MembersInjector.injectErrorDispatcher(instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          PageFooterView_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          return instance;
        }

        /**
         * Fills a PageHeaderView's members and returns the same instance, so callers can inject
         * and use it in one expression.
         */
        private PageHeaderView injectPageHeaderView(PageHeaderView instance) {
          PageHeaderView_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          PageHeaderView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          // The spotlight coordinator comes from a direct method call here, while
          // injectViewPageMenuView reads provideSpotlightCoordinatorProvider. The two views may
          // therefore receive different instances.
          PageHeaderView_MembersInjector.injectSpotlightCoordinator(instance, defaultSpotlightCoordinator());
          PageHeaderView_MembersInjector.injectStarToggleCoordinator(instance, provideStarToggleCoordinatorProvider.get());
          PageHeaderView_MembersInjector.injectExternalCollaboratorsBannerUiEventsLogger(instance, externalCollaboratorsBannerUiEventsLogger());
          // The account-level provider is read through a cast. If it ever yields something other
          // than a ProfileCardLoader, this line throws a ClassCastException when the view is
          // injected, not when the component is built.
          PageHeaderView_MembersInjector.injectPhotoCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
          return instance;
        }

        /**
         * Every provider is queried at injection time, in this order. A provider that fails stops
         * the remaining members from being set, and the view is left partly injected.
         */
        private ViewPageMenuView injectViewPageMenuView(ViewPageMenuView instance) {
          ViewPageMenuView_MembersInjector.injectCallback(instance, provideMenuViewCallbackProvider.get());
          ViewPageMenuView_MembersInjector.injectAnalytics(instance, provideViewPageAnalyticsProvider.get());
          ViewPageMenuView_MembersInjector.injectSharePresenter(instance, provideSharePresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectEditLauncherPresenter(instance, provideEditFabPresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectCreatePageMenuPresenter(instance, provideCreatePageMenuPresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectSavePresenter(instance, provideSaveHandlerProvider.get());
          ViewPageMenuView_MembersInjector.injectPageWatchManager(instance, providePageWatchManagerProvider.get());
          ViewPageMenuView_MembersInjector.injectDeletePresenter(instance, provideDeletePresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectCommentEventsDelegate(instance, defaultCommentEventsDelegate());
          ViewPageMenuView_MembersInjector.injectSpotlightCoordinator(instance, provideSpotlightCoordinatorProvider.get());
          ViewPageMenuView_MembersInjector.injectStarToggleCoordinator(instance, provideStarToggleCoordinatorProvider.get());
          // Same cast rule as the profile loader: the account-level provider must yield a
          // SearchEventsLogger.
          ViewPageMenuView_MembersInjector.injectSearchEventsLogger(instance, (SearchEventsLogger) accountComponentImpl.provideSearchUserTrackerProvider.get());
          return instance;
        }

        /**
         * Fills a PageWebViewClient's members and returns the same instance. The request
         * interceptor comes from a method call rather than a stored provider.
         */
        private PageWebViewClient injectPageWebViewClient(PageWebViewClient instance) {
          PageWebViewClient_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
          PageWebViewClient_MembersInjector.injectScrollHelper(instance, provideAnchorScrollHelperProvider.get());
          PageWebViewClient_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          PageWebViewClient_MembersInjector.injectAuthWebRequestInterceptor(instance, authenticatedWebRequestInterceptor());
          return instance;
        }

        /**
         * These four methods set nothing. Calling them leaves the passed object unchanged.
         */
        @Override
        public void inject(RendererDelegate delegate) {}

        @Override
        public void inject(AuthenticatedWebRequestInterceptor interceptor) {}

        @Override
        public void inject(UnsupportedWebViewRequestLogger logger) {}

        @Override
        public void inject(DefaultViewPageFooterAdapter adapter) {}

        /**
         * A child of ViewPageComponentI. It rebuilds the fragment map and nav-host providers
         * locally so that the two reaction detail fragments join the inherited account and
         * view-page entries.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          private final ConnieReactionDetailsComponentI connieReactionDetailsComponentI = this;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final ViewPageComponentI viewPageComponentI;

          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

          private Provider<ApolloReactionDetailClient> apolloReactionDetailClientProvider;

          private Provider<ConnieReactionDetailStore> connieReactionDetailStoreProvider;

          /**
           * The two Ari providers are separate bindings of the same type, so they are stored under
           * distinct names rather than told apart by type.
           */
          private Provider<Ari> containerAriProvider;

          private Provider<Ari> contentAriProvider;

          private Provider<CoroutineScope> coroutineScopeProvider;

          /**
           * Also a placeholder. It is filled at 244 and shared by both fragment factories in this
           * component.
           */
          private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

          private Provider<FragmentFactory> fragmentFactoryProvider;

          /**
           * The suffix 2 marks a second binding of the same type. This one is the account-scope
           * factory, while the one at 155 is the view-page factory.
           */
          private Provider<FragmentFactory> fragmentFactoryProvider2;

          private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

          private Provider<CoroutineExceptionHandler> provideExceptionHandlerProvider;

          /**
           * Holds a DelegateFactory until the end of initialize. Calling get() earlier throws.
           */
          private Provider<Fragment> provideNavHostFragmentProvider;

          private Provider<Fragment> provideNavHostFragmentProvider2;

          private Provider<ReactionAri> provideReactionAriProvider;

          private Provider<ReactionDetailClient> provideReactionClientProvider;

          private Provider<ReactionDetailsService> provideReactionDetailsServiceProvider;

          private Provider<Fragment> provideReactionUsersFragmentProvider;

          private Provider<Fragment> provideReactionDetailsTabFragmentProvider;

          private Provider<ReactionDetailStore> provideReactionStoreProvider;

          private Provider<ReactionDetailRepository> reactionDetailRepositoryProvider;

          private Provider<ReactionDetailsTabFragment> reactionDetailsTabFragmentProvider;

          private Provider<ReactionUsersFragment> reactionUsersFragmentProvider;

          private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

          /**
           * The constructor arguments are the parent chain, the three modules, two Ari values and
           * a coroutine scope.
           */
          private ConnieReactionDetailsComponentI(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
              ViewPageComponentI viewPageComponentI,
              ReactionDetailsFragmentModule reactionDetailsFragmentModule, ReactionDetailsModule reactionDetailsModule,
              ConnieReactionDetailModule connieReactionDetailModule, Ari firstAri, Ari secondAri, CoroutineScope scope) {
            // All ancestor fields are assigned before initialize runs, so anything initialize
            // reads from the parents is already set.
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.viewPageComponentI = viewPageComponentI;
            this.reactionDetailsFragmentModule = reactionDetailsFragmentModule;
            initialize(reactionDetailsFragmentModule, reactionDetailsModule, connieReactionDetailModule, firstAri, secondAri, scope);
          }

          /**
           * Maps each Fragment class to the provider that builds it. No provider is called while
           * the map is built, so no fragment is created until the factory asks for one.
           */
          private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
            // The size hint 27 equals the number of put calls. Adding a fragment means adding a
            // put and raising the hint. Most entries come from the account and view-page
            // components, and only the two nav hosts and the two reaction detail fragments come
            // from this component's own providers. The raw Provider casts are unchecked, so a
            // provider that yields a non-Fragment fails only when that fragment is requested.
            return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(27).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, (Provider) accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, (Provider) accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, (Provider) accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, (Provider) accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, (Provider) accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, (Provider) accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, (Provider) accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, (Provider) accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, (Provider) accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, (Provider) accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, (Provider) accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, (Provider) accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, (Provider) accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, (Provider) accountComponentImpl.provideLanguageFragmentProvider).put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2).put(ViewMacroFragment.class, (Provider) viewPageComponentI.provideViewMacroFragmentProvider).put(EmojiPickerBottomSheet.class, (Provider) viewPageComponentI.provideEmojiPickerFragmentProvider).put(PageViewersListFragment.class, (Provider) viewPageComponentI.providePageViewersListFragmentProvider).put(InlineCommentThreadOneEditorFragment.class, (Provider) viewPageComponentI.provideInlineCommentOneEditorFragmentProvider).put(InlineCommentThreadFragment.class, (Provider) viewPageComponentI.provideInlineCommentFragmentProvider).put(InlineCommentThreadContainerFragment.class, (Provider) viewPageComponentI.provideInlineCommentContainerFragmentProvider).put(CommentsDialogFragment.class, (Provider) viewPageComponentI.provideCommentsDialogFragmentProvider).put(JumpToCommentsDialogFragment.class, (Provider) viewPageComponentI.provideJumpToCommentsDialogFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, (Provider) viewPageComponentI.provideConnieReactionDetailsFragmentProvider).put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider).put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider).build();
          }

          /**
           * Builds a new factory, with a freshly built map, on every call. Repeated calls return
           * different factory instances that share the same underlying providers.
           */
          private DIFragmentFactory dIFragmentFactory() {
            return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
          }

          private void initialize(
              final ReactionDetailsFragmentModule reactionDetailsFragmentModuleParam,
              final ReactionDetailsModule reactionDetailsModuleParam,
              final ConnieReactionDetailModule connieReactionDetailModuleParam, Ari contentAriParam,
              final Ari containerAriParam, final CoroutineScope coroutineScopeParam) {
            // Placeholders that break the cycle between the fragment map and the providers using it.
            this.provideNavHostFragmentProvider = new DelegateFactory<>();
            this.dIFragmentFactoryProvider = new DelegateFactory<>();
            // Wraps the placeholder while it is still empty. This is allowed because nothing calls
            // get() until initialize has finished.
            this.fragmentFactoryProvider = ViewPageModule_FragmentFactoryFactory.create(viewPageComponentI.viewPageModule, dIFragmentFactoryProvider);
            this.viewPageScopeNavHostFragmentProvider = ViewPageScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
            this.provideNavHostFragmentProvider2 = ViewPageModule_ProvideNavHostFragmentFactory.create(viewPageComponentI.viewPageModule, viewPageScopeNavHostFragmentProvider);
            // Builder-supplied values are wrapped once. Every get() returns the same object passed
            // to the builder.
            this.containerAriProvider = InstanceFactory.create(containerAriParam);
            this.contentAriProvider = InstanceFactory.create(contentAriParam);
            // Both values are Ari, so the compiler will not catch swapped arguments. The container
            // ARI goes first here, and the content ARI second.
            this.provideReactionAriProvider = ReactionDetailsModule_ProvideReactionAriFactory.create(reactionDetailsModuleParam, containerAriProvider, contentAriProvider);
            // The detail store combines a component-local ReactionAri with account-level bindings
            // (reaction store, DAO, upserter, emoji loader) and the IO dispatcher from the
            // Confluence level.
            this.connieReactionDetailStoreProvider = ConnieReactionDetailStore_Factory.create(provideReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.reactedUserDaoProvider, accountComponentImpl.upserterProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider);
            this.provideReactionStoreProvider = ConnieReactionDetailModule_ProvideReactionStoreFactory.create(connieReactionDetailModuleParam, connieReactionDetailStoreProvider);
            this.apolloReactionDetailClientProvider = ApolloReactionDetailClient_Factory.create(provideReactionAriProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteEmojiLoaderProvider, accountComponentImpl.provideSiteProvider);
            this.provideReactionClientProvider = ConnieReactionDetailModule_ProvideReactionClientFactory.create(connieReactionDetailModuleParam, apolloReactionDetailClientProvider);
            // The caller's scope is reused as is. Its lifetime, not this component's, bounds work
            // launched through it.
            this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
            // The exception handler is derived from the Confluence-level error dispatcher, so
            // failures here reach the app-wide error path.
            this.provideExceptionHandlerProvider = ConnieReactionDetailModule_ProvideExceptionHandlerFactory.create(connieReactionDetailModuleParam, confluenceComponentImpl.provideErrorDispatcherProvider);
            // This is the only DoubleCheck in this component. One repository is shared by the
            // details service and every fragment created here. The unwrapped providers create a
            // new object on each get().
            this.reactionDetailRepositoryProvider = DoubleCheck.provider(ReactionDetailRepository_Factory.create(provideReactionStoreProvider, provideReactionClientProvider, coroutineScopeProvider, provideExceptionHandlerProvider));
            this.provideReactionDetailsServiceProvider = ReactionDetailsModule_ProvideReactionDetailsServiceFactory.create(reactionDetailsModuleParam, reactionDetailRepositoryProvider);
            this.reactionUsersFragmentProvider = ReactionUsersFragment_Factory.create(provideReactionDetailsServiceProvider, provideExceptionHandlerProvider, accountComponentImpl.provideProfileLoaderProvider);
            // Receives the users-fragment provider itself, not an instance. Each get() on a
            // non-cached factory like this one yields a new fragment.
            this.reactionDetailsTabFragmentProvider = ReactionDetailsTabFragment_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, reactionUsersFragmentProvider, provideReactionStoreProvider, provideExceptionHandlerProvider);
            this.provideReactionDetailsTabFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionDetailsTabFragmentProvider);
            this.provideReactionUsersFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionUsersFragmentProvider);
            // The builder is sized for the 27 put calls below. Keep the count in step when adding
            // or removing an entry.
            MapProviderFactory.Builder builder = MapProviderFactory.builder(27);
            // This maps to the placeholder from the top of initialize, not to a finished provider.
            // Nothing may resolve fragments from this map before initialize returns.
            builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
            builder.put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2);
            builder.put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider);
            builder.put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider);
            builder.put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider);
            builder.put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider);
            builder.put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider);
            builder.put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2);
            builder.put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2);
            builder.put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2);
            builder.put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2);
            builder.put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2);
            builder.put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider);
            builder.put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider);
            builder.put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider);
            // This uses the view-page nav host wired at 199 from this component's own fragment
            // factory. It does not use the one held by viewPageComponentI.
            builder.put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2);
            builder.put(ViewMacroFragment.class, viewPageComponentI.provideViewMacroFragmentProvider);
            builder.put(EmojiPickerBottomSheet.class, viewPageComponentI.provideEmojiPickerFragmentProvider);
            builder.put(PageViewersListFragment.class, viewPageComponentI.providePageViewersListFragmentProvider);
            builder.put(InlineCommentThreadOneEditorFragment.class, viewPageComponentI.provideInlineCommentOneEditorFragmentProvider);
            builder.put(InlineCommentThreadFragment.class, viewPageComponentI.provideInlineCommentFragmentProvider);
            builder.put(InlineCommentThreadContainerFragment.class, viewPageComponentI.provideInlineCommentContainerFragmentProvider);
            builder.put(CommentsDialogFragment.class, viewPageComponentI.provideCommentsDialogFragmentProvider);
            builder.put(JumpToCommentsDialogFragment.class, viewPageComponentI.provideJumpToCommentsDialogFragmentProvider);
            builder.put(ConnieReactionDetailsDialogFragment.class, viewPageComponentI.provideConnieReactionDetailsFragmentProvider);
            // The two reaction detail entries exist only in this component's map. A factory built
            // from a parent map cannot create them.
            builder.put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider);
            builder.put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider);
            this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
            // Fills the placeholder only now, once the map exists. The fragment factory at 197
            // already wraps this placeholder, and calling get() on it before this line throws. A
            // DelegateFactory accepts a delegate only once.
            DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider));
            // Uses the same placeholder as 197. The account-scope nav host built below therefore
            // resolves fragments from this component's 27-entry map, reaction fragments included.
            this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
            this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
            // This placeholder is filled last because its real provider depends, through
            // fragmentFactoryProvider2, on the DIFragmentFactory delegate set at 244. The map
            // entry at 216 points at this placeholder, so that entry only works after this line.
            DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
          }

          @Override
          public FragmentFactory reactionsDetailsFragmentFactory() {
            // Builds the reaction-details FragmentFactory through ReactionDetailsFragmentModule,
            // on top of this component's DIFragmentFactory.
            return ReactionDetailsFragmentModule_FragmentFactoryFactory.fragmentFactory(reactionDetailsFragmentModule, dIFragmentFactory());
          }
        }

        /**
         * Collects the three values the reaction details component requires. Modules are never set
         * from outside.
         */
        private static final class ConnieReactionDetailsComponentBuilder implements ConnieReactionDetailsComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final ViewPageComponentI viewPageComponentI;

          private Ari contentAri;

          private Ari containerAri;

          private CoroutineScope coroutineScope;

          private ConnieReactionDetailsComponentBuilder(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
              ViewPageComponentI viewPageComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.viewPageComponentI = viewPageComponentI;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder contentAri(Ari contentAri) {
            // A null is rejected here with a NullPointerException, before build is reached.
            this.contentAri = Preconditions.checkNotNull(contentAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder containerAri(Ari containerAri) {
            this.containerAri = Preconditions.checkNotNull(containerAri);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponentBuilder coroutineScope(CoroutineScope coroutineScope) {
            this.coroutineScope = Preconditions.checkNotNull(coroutineScope);
            return this;
          }

          @Override
          public ConnieReactionDetailsComponent build() {
            // Each required value must have been set. A missing one fails build with an
            // IllegalStateException that names the type.
            Preconditions.checkBuilderRequirement(contentAri, Ari.class);
            Preconditions.checkBuilderRequirement(containerAri, Ari.class);
            Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
            // The content ARI comes before the container ARI, matching the parameter order of
            // initialize. Swapping them still compiles but wires the wrong ARI. Three new module
            // instances are created per build, so callers never supply modules.
            return new ConnieReactionDetailsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, viewPageComponentI, new ReactionDetailsFragmentModule(), new ReactionDetailsModule(), new ConnieReactionDetailModule(), contentAri, containerAri, coroutineScope);
          }
        }
      }

      /**
       * Builder for the per-page component. ViewPageRequest and the view-model CoroutineScope have
       * no defaults; the module fields fall back to new instances in build().
       */
      private static final class ViewPageComponentBuilder implements ViewPageComponent.Builder {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private CommentsModule commentsModule;

        private InlineCommentModule inlineCommentModule;

        private PageAnalyticsModule pageAnalyticsModule;

        private PageCommentsModule pageCommentsModule;

        private ViewPageRequest request;

        private CoroutineScope viewModelScope;

        private ViewPageModule viewPageModule;

        private ViewPageComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public ViewPageComponentBuilder module(ViewPageModule module) {
          // The module is stored as given. The component reads its bindings from this instance.
          this.viewPageModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder request(ViewPageRequest request) {
          this.request = Preconditions.checkNotNull(request);
          return this;
        }

        @Override
        public ViewPageComponentBuilder viewModelScope(CoroutineScope scope) {
          // Null is rejected at once, so a missing scope surfaces either here as a
          // NullPointerException or in build() as an IllegalStateException.
          this.viewModelScope = Preconditions.checkNotNull(scope);
          return this;
        }

        @Override
        public ViewPageComponentBuilder commentsModule(CommentsModule module) {
          this.commentsModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder inlineCommentModule(InlineCommentModule module) {
          this.inlineCommentModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder pageCommentsModule(PageCommentsModule module) {
          this.pageCommentsModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponentBuilder pageAnalyticsModule(PageAnalyticsModule module) {
          this.pageAnalyticsModule = Preconditions.checkNotNull(module);
          return this;
        }

        @Override
        public ViewPageComponent build() {
          // viewPageModule defaults to a fresh instance whenever it is still null when build()
          // runs.
          if (viewPageModule == null) {
            this.viewPageModule = new ViewPageModule();
          }
          Preconditions.checkBuilderRequirement(request, ViewPageRequest.class);
          // The scope has no default. An unset scope throws IllegalStateException naming
          // CoroutineScope.
          Preconditions.checkBuilderRequirement(viewModelScope, CoroutineScope.class);
          if (commentsModule == null) {
            this.commentsModule = new CommentsModule();
          }
          if (inlineCommentModule == null) {
            this.inlineCommentModule = new InlineCommentModule();
          }
          if (pageCommentsModule == null) {
            this.pageCommentsModule = new PageCommentsModule();
          }
          if (pageAnalyticsModule == null) {
            this.pageAnalyticsModule = new PageAnalyticsModule();
          }
          // MediaSessionModule, MediaCollectionModule, HybridModule, ShareModule and
          // ReactionsModule have no setters and are new per build. The request and scope go in
          // last, after the modules, following the ViewPageComponentI constructor order.
          return new ViewPageComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, commentsModule, viewPageModule, new MediaSessionModule(), new MediaCollectionModule(), pageAnalyticsModule, new HybridModule(), new ShareModule(), inlineCommentModule, pageCommentsModule, new ReactionsModule(), request, viewModelScope);
        }
      }
    }

    /**
     * Builder for the per-account component. ConnieAccount, MobilekitUserServices and
     * MobilekitSiteServices are required. Every other module is optional and defaults in build().
     */
    private static final class AccountComponentBuilder implements AccountComponent.Builder {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      private AccountModule accountModule;

      private ConnieAccount connieAccount;

      private MediaModule mediaModule;

      private DbClientsModule dbClientsModule;

      private BaseAuthenticatedModule baseAuthenticatedModule;

      private RestModule restModule;

      private SearchModule searchModule;

      private SpacesModule spacesModule;

      private NotificationsModule notificationsModule;

      private NotificationCommentsModule notificationCommentsModule;

      private NotificationSettingsModule notificationSettingsModule;

      private DraftsModule draftsModule;

      private LegacySavesModule legacySavesModule;

      private PageAccountModule pageAccountModule;

      private PageTreeModule pageTreeModule;

      private DeletePageModule deletePageModule;

      private MobilekitUserServices mobilekitUserServices;

      private MobilekitSiteServices mobilekitSiteServices;

      private AuthenticatedRoomModule authenticatedRoomModule;

      private AuthenticatedRoomInternalModule authenticatedRoomInternalModule;

      private PageMetadataModule pageMetadataModule;

      private ApolloModule apolloModule;

      private UserContextModule userContextModule;

      private SiteModule siteModule;

      private HomeAccountModule homeAccountModule;

      private OnboardingModule onboardingModule;

      private AuthenticatedPushNotificationModule authenticatedPushNotificationModule;

      private SiteEmojiModule siteEmojiModule;

      private InAppReviewModule inAppReviewModule;

      /**
       * Both parent references are fixed at construction, so an account component always hangs
       * under the component that created its builder.
       */
      private AccountComponentBuilder(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      @Override
      public AccountComponentBuilder module(AccountModule module) {
        this.accountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder connieAccount(ConnieAccount account) {
        // The account is required. Null is rejected immediately, and leaving it unset makes
        // build() fail.
        this.connieAccount = Preconditions.checkNotNull(account);
        return this;
      }

      /**
       * The setter name differs from the stored type. Callers use the interface name
       * fileUploadModule, and the value lands in mediaModule.
       */
      @Override
      public AccountComponentBuilder fileUploadModule(MediaModule module) {
        this.mediaModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * The interface name authenticatedDbModule stores a DbClientsModule.
       */
      @Override
      public AccountComponentBuilder authenticatedDbModule(DbClientsModule module) {
        this.dbClientsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder baseAuthenticatedModule(BaseAuthenticatedModule module) {
        this.baseAuthenticatedModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder restModule(RestModule module) {
        this.restModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder searchModule(SearchModule module) {
        this.searchModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder spacesModule(SpacesModule module) {
        this.spacesModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationsModule(NotificationsModule module) {
        this.notificationsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationCommentsModule(
          NotificationCommentsModule module) {
        this.notificationCommentsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder notificationSettingsModule(
          NotificationSettingsModule module) {
        this.notificationSettingsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder draftsModule(DraftsModule module) {
        this.draftsModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder legacySavesModule(LegacySavesModule module) {
        this.legacySavesModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * The interface name pageModule stores a PageAccountModule.
       */
      @Override
      public AccountComponentBuilder pageModule(PageAccountModule module) {
        this.pageAccountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder pageTreeModule(PageTreeModule module) {
        this.pageTreeModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder deletePageModule(DeletePageModule module) {
        this.deletePageModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder mobilekitUserModule(MobilekitUserServices services) {
        this.mobilekitUserServices = Preconditions.checkNotNull(services);
        return this;
      }

      @Override
      public AccountComponentBuilder mobilekitSiteModule(MobilekitSiteServices services) {
        this.mobilekitSiteServices = Preconditions.checkNotNull(services);
        return this;
      }

      @Override
      public AccountComponentBuilder pageMetadataModule(PageMetadataModule module) {
        this.pageMetadataModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder apolloModule(ApolloModule module) {
        this.apolloModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder userContextModule(UserContextModule module) {
        this.userContextModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder authenticatedRoomModule(AuthenticatedRoomModule module) {
        this.authenticatedRoomModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder authenticatedRoomInternalModule(
          AuthenticatedRoomInternalModule module) {
        this.authenticatedRoomInternalModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder siteModule(SiteModule module) {
        this.siteModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder homeAccountModule(HomeAccountModule module) {
        this.homeAccountModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder onBoardingModule(OnboardingModule module) {
        this.onboardingModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * Same setter name as the application-level builder's, but this one takes the authenticated
       * variant and does not touch that builder's PushNotificationModule.
       */
      @Override
      public AccountComponentBuilder pushNotificationModule(
          AuthenticatedPushNotificationModule module) {
        this.authenticatedPushNotificationModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder siteEmojiModule(SiteEmojiModule module) {
        this.siteEmojiModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AccountComponentBuilder inAppReviewModule(InAppReviewModule module) {
        this.inAppReviewModule = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * Defaults are filled in declaration order, with the required checks interleaved. Each
       * default is independent, so reordering these blocks changes nothing except which fields are
       * already assigned when a required check throws.
       */
      @Override
      public AccountComponent build() {
        if (accountModule == null) {
          this.accountModule = new AccountModule();
        }
        // Throws IllegalStateException if connieAccount was never set. accountModule may already
        // have been defaulted at that point.
        Preconditions.checkBuilderRequirement(connieAccount, ConnieAccount.class);
        if (mediaModule == null) {
          this.mediaModule = new MediaModule();
        }
        if (dbClientsModule == null) {
          this.dbClientsModule = new DbClientsModule();
        }
        if (baseAuthenticatedModule == null) {
          this.baseAuthenticatedModule = new BaseAuthenticatedModule();
        }
        if (restModule == null) {
          this.restModule = new RestModule();
        }
        if (searchModule == null) {
          this.searchModule = new SearchModule();
        }
        if (spacesModule == null) {
          this.spacesModule = new SpacesModule();
        }
        if (notificationsModule == null) {
          this.notificationsModule = new NotificationsModule();
        }
        if (notificationCommentsModule == null) {
          this.notificationCommentsModule = new NotificationCommentsModule();
        }
        if (notificationSettingsModule == null) {
          this.notificationSettingsModule = new NotificationSettingsModule();
        }
        if (draftsModule == null) {
          this.draftsModule = new DraftsModule();
        }
        if (legacySavesModule == null) {
          this.legacySavesModule = new LegacySavesModule();
        }
        if (pageAccountModule == null) {
          this.pageAccountModule = new PageAccountModule();
        }
        if (pageTreeModule == null) {
          this.pageTreeModule = new PageTreeModule();
        }
        if (deletePageModule == null) {
          this.deletePageModule = new DeletePageModule();
        }
        // Both Mobilekit service objects are required and have no defaults. The user services are
        // checked first, so when neither was set the exception names MobilekitUserServices.
        Preconditions.checkBuilderRequirement(mobilekitUserServices, MobilekitUserServices.class);
        Preconditions.checkBuilderRequirement(mobilekitSiteServices, MobilekitSiteServices.class);
        if (pageMetadataModule == null) {
          this.pageMetadataModule = new PageMetadataModule();
        }
        if (apolloModule == null) {
          this.apolloModule = new ApolloModule();
        }
        if (userContextModule == null) {
          this.userContextModule = new UserContextModule();
        }
        if (authenticatedRoomModule == null) {
          this.authenticatedRoomModule = new AuthenticatedRoomModule();
        }
        if (authenticatedRoomInternalModule == null) {
          this.authenticatedRoomInternalModule = new AuthenticatedRoomInternalModule();
        }
        if (siteModule == null) {
          this.siteModule = new SiteModule();
        }
        if (homeAccountModule == null) {
          this.homeAccountModule = new HomeAccountModule();
        }
        if (onboardingModule == null) {
          this.onboardingModule = new OnboardingModule();
        }
        if (authenticatedPushNotificationModule == null) {
          this.authenticatedPushNotificationModule = new AuthenticatedPushNotificationModule();
        }
        if (inAppReviewModule == null) {
          this.inAppReviewModule = new InAppReviewModule();
        }
        if (siteEmojiModule == null) {
          this.siteEmojiModule = new SiteEmojiModule();
        }
        // The modules created inline here have no setters and are new for every build:
        // SpaceCreateModule, ApolloClientModule, HomeNavigationModule, OnboardingInternalModule,
        // ValuePropInternalModule, AtlassianShareModule, SettingsModule, ThemeModule,
        // RestrictionsModule, LanguageModule, AuthenticatedDeeplinkModule,
        // AuthenticatedDataModule, SubscriptionClientModule and ReactionsAccountModule. Arguments
        // are positional and must follow the AccountComponentImpl constructor order.
        return new AccountComponentImpl(migrateComponent, confluenceComponentImpl, accountModule, siteModule, restModule, dbClientsModule, baseAuthenticatedModule, mediaModule, searchModule, spacesModule, new SpaceCreateModule(), notificationsModule, notificationCommentsModule, notificationSettingsModule, draftsModule, legacySavesModule, pageTreeModule, deletePageModule, mobilekitUserServices, mobilekitSiteServices, authenticatedRoomModule, authenticatedRoomInternalModule, pageMetadataModule, apolloModule, new ApolloClientModule(), userContextModule, homeAccountModule, new HomeNavigationModule(), new OnboardingInternalModule(), new ValuePropInternalModule(), onboardingModule, authenticatedPushNotificationModule, new AtlassianShareModule(), new SettingsModule(), new ThemeModule(), new RestrictionsModule(), new LanguageModule(), pageAccountModule, new AuthenticatedDeeplinkModule(), inAppReviewModule, new AuthenticatedDataModule(), new SubscriptionClientModule(), siteEmojiModule, new ReactionsAccountModule(), connieAccount);
      }
    }

  }

  /**
   * Builder for the application-level component. Only the Mobilekit application services must be
   * supplied; every module setter is optional and falls back to a default instance in build().
   */
  private static final class ConfluenceComponentBuilder implements ConfluenceComponent.Builder {
    private final DaggerMigrateComponent migrateComponent;

    private ConfluenceModule confluenceModule;

    private BaseModule baseModule;

    private DeeplinkModule deeplinkModule;

    private MobilekitApplicationServices mobilekitApplicationServices;

    private PushNotificationModule pushNotificationModule;

    /**
     * Private, so this builder can only be created from the root, which guarantees it always
     * carries a parent.
     */
    private ConfluenceComponentBuilder(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    @Override
    public ConfluenceComponentBuilder module(ConfluenceModule module) {
      // A null argument fails here with a NullPointerException rather than falling back to the
      // default module. Calling a setter twice keeps the last value.
      this.confluenceModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder baseModule(BaseModule module) {
      this.baseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder deeplinkModule(DeeplinkModule module) {
      this.deeplinkModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder mobilekitServices(MobilekitApplicationServices services) {
      this.mobilekitApplicationServices = Preconditions.checkNotNull(services);
      return this;
    }

    @Override
    public ConfluenceComponentBuilder pushNotificationModule(PushNotificationModule module) {
      this.pushNotificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConfluenceComponent build() {
      // A module left unset is created with its no-argument constructor, so the defaults apply
      // only to modules that were never supplied.
      if (confluenceModule == null) {
        this.confluenceModule = new ConfluenceModule();
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (deeplinkModule == null) {
        this.deeplinkModule = new DeeplinkModule();
      }
      // The services have no default. If they were never set, this throws IllegalStateException
      // naming the class. The modules above have already been filled in by then, so a failed build
      // still leaves those fields assigned.
      Preconditions.checkBuilderRequirement(mobilekitApplicationServices, MobilekitApplicationServices.class);
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      // UnauthenticatedSiteModule and MobiusModule have no setters, so each build gets new
      // instances of them. Calling build twice yields two components that share the modules stored
      // above.
      return new ConfluenceComponentImpl(migrateComponent, confluenceModule, baseModule, new UnauthenticatedSiteModule(), mobilekitApplicationServices, deeplinkModule, pushNotificationModule, new MobiusModule());
    }
  }

  private static final class Builder implements MigrateComponent.Builder {
    private Application application;
    private RxModule rxModule;
    private DbModule dbModule;

    @Override
    public Builder application(Application application) {
      // Setters reject null immediately, so a null field in build always means that setter was
      // never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    @Override
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    @Override
    public MigrateComponent build() {
      // Application is the only required input, and build fails if it was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules that were not supplied fall back to their default instances.
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // ContextModule has no setter and is always created fresh here.
      return new DaggerMigrateComponent(
          new ContextModule(), rxModule, dbModule, application);
    }
  }
}
