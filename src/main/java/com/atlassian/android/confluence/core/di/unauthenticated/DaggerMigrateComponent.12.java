/*
 * Builds a per-account dependency graph with Dagger: static nested component classes turn module
 * instances and parent-level bindings into javax.inject Provider fields. Data flows from a few
 * roots (the Apollo GraphQL client, the authenticated Room database, the parent database, Retrofit
 * and site configuration) through DAOs and network clients into stores, providers and use cases
 * for comments, page metadata, deletion, notification settings, reactions, spaces and page
 * navigation. Each factory stores the Provider references passed to it at creation, so assignments
 * must run in dependency order. DoubleCheck wrappers make a binding one lazily built instance per
 * component, while unwrapped factories build anew on each get.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitSiteServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LocalAccountIdFactory;
import com.atlassian.android.confluence.MobilekitUserServices_LogoutUseCaseFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloContentLikesClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloSpaceClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloClientModule_ProvideApolloTreeClientFactory;
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker_Factory;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater_Factory;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger;
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger_Factory;
import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedDataModule_ProvideTransactionHelperFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper;
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultTransactionHelper_Factory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule;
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
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ReactedUserDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceNameUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_UpserterFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.di.AuthenticatedDeeplinkModule;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder_Factory;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideApolloUserContextClientFactory;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideUserContextProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ApplicationInitializedTrackerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProfileProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAriBuilderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideAuthAccountUpdaterFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvidePageActionsClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideUserProfileClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageContributorStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbPageLikedUserStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvideDbUserStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageBodyFormatUpdaterFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule_ProvidePageMetadataStoreFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideEnableReactionsFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageActionsProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageBodyProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageLikesProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideRemotePageIdProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvideViewPageRequestFactoryFactory;
import com.atlassian.android.confluence.core.feature.account.language.di.LanguageModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsClientFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule_ProvideNotificationSettingsProviderFactory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider_Factory;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationGroupChangeTracker_Factory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.theme.di.ThemeModule;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideApolloCommentClientFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCommentsLikeProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule_ProvideCreateCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsCacheObserverFactory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsCacheObserverFactory_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsConverter_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequester;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider_Factory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideClearCommentProviderFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDeleteLocalPageUseCaseFactory;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvideDeletePageProviderFactory;
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase;
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase_Factory;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeNavigationModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule;
import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger_Factory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationExperienceLoggerFactory;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingInternalModule;
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.di.ValuePropInternalModule;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideDbTreePageStoreFactory;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideTreeProviderFactory;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider_Factory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionMutationClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient;
import com.atlassian.android.confluence.core.feature.reactions.network.FlightReactionMutationClient_Factory;
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider_Factory;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteLikeStatusApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideRestSpaceClientFactory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideSpaceProviderFactory;
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule_ProvideSpaceWatchUnwatchProviderFactory;
import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideApolloPageAnalyticsClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvidePageMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient_Factory;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.share.di.AtlassianShareModule;
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule;
import com.atlassian.android.confluence.core.review.di.InAppReviewModule;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater_Factory;
import com.atlassian.confluence.core.feature.contentsync.di.SubscriptionClientModule;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Top-level component. Its providers, such as provideDbProvider and applicationProvider, are read
 * by the account component through an explicit migrateComponent reference, because the nested
 * classes are static and have no implicit outer instance.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference, final and never reassigned, so this exact instance can be handed to nested
   * components that need its bindings.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle component between the top-level graph and the account graph. As a static nested class
   * it keeps an explicit migrateComponent reference, and the account component reaches this
   * level's providers, for example the IO dispatcher, flight control and auth API, through its
   * confluenceComponentImpl reference.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Preference store at this level. The account component passes this one to
     * DefaultNotificationSettingsProvider, while the site settings provider takes the account
     * component's own field of the same name, so the two bindings should not be confused when
     * editing wiring.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    /**
     * Self-reference handed to the account component so it can read this level's provider fields.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Link to the top-level component, needed because a static nested class has no implicit outer
     * instance.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Per-account graph. Its Provider fields are filled in batches; within a batch a field must be
     * assigned before any later factory takes it, because each create call stores the reference it
     * receives at that moment, and a field still null then would stay null inside that factory.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Wrapped in DoubleCheck during wiring, so every consumer shares one tracker that is built
       * on the first get call.
       */
      private Provider<AccountInitializedAnalyticsTracker> applicationInitializedTrackerProvider;

      private Provider<CommentEntityDao> commentEntityDaoProvider;

      private Provider<CommentLikeUpdateDao> commentLikeUpdateDaoProvider;

      private Provider<CommentStatusUpdateDao> commentStatusUpdateDaoProvider;

      private Provider<CommentsCacheObserverFactory> commentsCacheObserverFactoryProvider;

      private Provider<CommentsNetworkRequester> commentsNetworkRequesterProvider;

      private Provider<CommentsNormalizer> commentsNormalizerProvider;

      /**
       * Supplies the account to the account-scoped database stores (tree pages, users, liked
       * users, contributors) and to the initialization tracker.
       */
      private Provider<ConnieAccount> connieAccountProvider;

      /**
       * Coroutine scope taken from MobilekitSiteServices; used by FlightCommentProvider, the
       * initialization tracker and the site settings provider.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      /**
       * Second scope, taken from MobilekitUserServices rather than site services; used by the
       * delete-page use case and the profile updater. The numeric suffix only keeps it apart from
       * the site scope field.
       */
      private Provider<CoroutineScope> coroutineScopeProvider2;

      /**
       * Fields named default* keep the concrete implementation's factory, and the matching
       * provide* field wraps it in a module binding that exposes the interface type. Consumers
       * generally take the provide* field, though defaultPageLikesProvider is passed directly to
       * the page-likes module binding.
       */
      private Provider<DefaultAccountInitializedAnalyticsTracker>
          defaultAccountInitializedAnalyticsTrackerProvider;

      private Provider<DefaultApolloContentLikesClient> defaultApolloContentLikesClientProvider;

      private Provider<DefaultAriBuilder> defaultAriBuilderProvider;

      private Provider<DefaultAuthAccountProfileUpdater> defaultAuthAccountProfileUpdaterProvider;

      private Provider<DefaultDeletePageUseCase> defaultDeletePageUseCaseProvider;

      private Provider<DefaultMetadataProvider> defaultMetadataProvider;

      private Provider<DefaultNotificationExperienceLogger>
          defaultNotificationExperienceLoggerProvider;

      private Provider<DefaultNotificationSettingsProvider> defaultNotificationSettingsProvider;

      private Provider<DefaultNotificationSettingsUseCase> defaultNotificationSettingsUseCaseProvider;

      private Provider<DefaultPageActionApolloClient> defaultPageActionApolloClientProvider;

      private Provider<DefaultPageActionsProvider> defaultPageActionsProvider;

      private Provider<DefaultPageAnalyticsClient> defaultPageAnalyticsClientProvider;

      private Provider<DefaultPageBodyProvider> defaultPageBodyProvider;

      private Provider<DefaultPageLikesProvider> defaultPageLikesProvider;

      private Provider<DefaultPageMetadataClient> defaultPageMetadataClientProvider;

      private Provider<DefaultPageMetadataProvider> defaultPageMetadataProvider;

      private Provider<DefaultReactionAriProvider> defaultReactionAriProvider;

      private Provider<DefaultRemotePageIdProvider> defaultRemotePageIdProvider;

      private Provider<DefaultRestNotificationSettingsClient>
          defaultRestNotificationSettingsClientProvider;

      private Provider<DefaultSiteSettingsProvider> defaultSiteSettingsProvider;

      /**
       * Account-level preference store, read by the site settings provider; a separate field from
       * the parent component's providePreferenceStoreProvider used for notification settings.
       */
      private Provider<PreferenceStore> providePreferenceStoreProvider;

      private Provider<DefaultTransactionHelper> defaultTransactionHelperProvider;

      private Provider<DefaultViewPageRequestFactory> defaultViewPageRequestFactoryProvider;

      private Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider;

      private Provider<EngageKitFabricRendererTrigger> engageKitFabricRendererTriggerProvider;

      private Provider<FlightCommentProvider> flightCommentProvider;

      private Provider<FlightReactionMutationClient> flightReactionMutationClientProvider;

      /**
       * Local account id string from MobilekitUserServices, consumed by the profile updater.
       */
      private Provider<String> localAccountIdProvider;

      /**
       * Logout use case from MobilekitUserServices, also consumed by the profile updater.
       */
      private Provider<LogoutUseCase> logoutUseCaseProvider;

      /**
       * Wrapped in DoubleCheck, so the notification settings provider shares one change tracker
       * for the life of this component.
       */
      private Provider<NotificationGroupChangeTracker> notificationGroupChangeTrackerProvider;

      private Provider<PageBodyEntityDao> pageBodyEntityDaoProvider;

      private Provider<PageEntityDao> pageEntityDaoProvider;

      private Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider;

      private Provider<PagingMetadataDao> pagingMetaDataDaoProvider;

      private Provider<PersonDao> personDaoProvider;

      private Provider<PersonMinimalDao> personMinimalDaoProvider;

      /**
       * Profile provider built over a DoubleCheck user profile client; it is also fed into the
       * initialization tracker.
       */
      private Provider<ProfileProvider> profileProvider;

      /**
       * GraphQL client that many network clients here are built on; it must be non-null before
       * initialize2 starts, because the first statements already pass it to factories.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<ApolloCommentClient> provideApolloCommentClientProvider;

      private Provider<ApolloContentLikesClient> provideApolloContentLikesClientProvider;

      private Provider<ApolloMultiLevelPageTreeClient> provideApolloMultiLevelTreeClientProvider;

      private Provider<PageAnalyticsClient> provideApolloPageAnalyticsClientProvider;

      private Provider<ApolloPageClient> provideApolloPageClientProvider;

      private Provider<ApolloSearchClient> provideApolloSearchClientProvider;

      private Provider<ApolloSpaceClient> provideApolloSpaceClientProvider;

      private Provider<ApolloTreeClient> provideApolloTreeClientProvider;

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
        // Tree clients come first because the tree provider needs both; each is
        // DoubleCheck-wrapped, so it is built once per component.
        provideApolloTreeClientProvider = DoubleCheck.provider(
            ApolloClientModule_ProvideApolloTreeClientFactory.create(apolloClientModule,
                provideApolloClientProvider));
        // Multi-level variant built on the same Apollo client; the tree provider receives both
        // tree clients together.
        provideApolloMultiLevelTreeClientProvider = DoubleCheck.provider(
            ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory.create(apolloClientModule,
                provideApolloClientProvider));
        // Tree page store combines the top-level database, the list-metadata store and the
        // account. It must exist before the tree provider and DefaultMetadataProvider, which both
        // take it.
        provideDbTreePageStoreProvider = DoubleCheck.provider(
            PageTreeModule_ProvideDbTreePageStoreFactory.create(pageTreeModule,
                migrateComponent.provideDbProvider, provideDbListMetadataStoreProvider,
                connieAccountProvider));
        // Tree provider joins the two network clients with the local page store; the delete-page
        // use case and the page metadata provider depend on it.
        provideTreeProvider = DoubleCheck.provider(
            PageTreeModule_ProvideTreeProviderFactory.create(pageTreeModule,
                provideApolloTreeClientProvider, provideApolloMultiLevelTreeClientProvider,
                provideDbTreePageStoreProvider));
        // User, liked-user and contributor stores take the same three inputs as the tree page
        // store; each is DoubleCheck-wrapped, and all three feed DefaultMetadataProvider.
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
        // The comment entity DAO is assigned inside the argument list, so the field is set during
        // this statement and can be reused by the upserter and FlightCommentProvider further down.
        // DAO factories here are unscoped: each get asks the module again, using the Room database
        // provider.
        commentsCacheObserverFactoryProvider = CommentsCacheObserverFactory_Factory.create(
            commentEntityDaoProvider = AuthenticatedRoomModule_CommentEntityDaoFactory.create(
                authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider));
        // Comment network requests go straight through the shared Apollo client, without a module
        // binding.
        commentsNetworkRequesterProvider =
            CommentsNetworkRequester_Factory.create(provideApolloClientProvider);
        // The concrete likes client is stored in its own field and wrapped by a module binding.
        // That binding is shared by FlightCommentProvider and DefaultPageLikesProvider but not
        // DoubleCheck-wrapped, so each get may build a new client.
        provideApolloContentLikesClientProvider =
            ApolloClientModule_ProvideApolloContentLikesClientFactory.create(apolloClientModule,
                defaultApolloContentLikesClientProvider =
                    DefaultApolloContentLikesClient_Factory.create(provideApolloClientProvider));
        provideApolloCommentClientProvider =
            NotificationCommentsModule_ProvideApolloCommentClientFactory.create(
                notificationCommentsModule, provideApolloClientProvider);
        // Normalizer needs only the site provider.
        commentsNormalizerProvider = CommentsNormalizer_Factory.create(provideSiteProvider);
        // The DAOs created from here on must be assigned before the upserter is built, because it
        // captures every one of them.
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
        // Upserter takes the Room database plus thirteen DAO providers; it is stored in
        // upserterProvider while being passed to UpserterCacheUpdater, which pairs it with the IO
        // dispatcher. Neither is DoubleCheck-wrapped. Moving any DAO assignment below this
        // statement would hand null to the factory.
        upserterCacheUpdaterProvider = UpserterCacheUpdater_Factory.create(
            upserterProvider = AuthenticatedRoomModule_UpserterFactory.create(authenticatedRoomModule,
                provideAuthenticatedRoomDatabaseProvider, pageTitleUpdateDaoProvider,
                pagingMetaDataDaoProvider, personDaoProvider, recentlyViewedPageUpdateDaoProvider,
                spaceEntityDaoProvider, spaceNameUpdateDaoProvider, spaceUpdateForTreeDaoProvider,
                commentEntityDaoProvider, commentLikeUpdateDaoProvider,
                commentStatusUpdateDaoProvider, editCommentUpdateDaoProvider,
                reactedUserDaoProvider, personMinimalDaoProvider),
            confluenceComponentImpl.ioDispatcherProvider);
        // Site scope is assigned just before FlightCommentProvider, which captures it; the
        // initialization tracker and site settings provider reuse it later.
        coroutineScopeProvider = MobilekitSiteServices_CoroutineScopeFactory.create(mobilekitSiteServices);
        // FlightCommentProvider is created inline and kept in a field so the comments-like and
        // clear-comment bindings can reuse its factory. It gathers eleven inputs: flight control,
        // cache observer factory, converter, requester, likes and comment clients, normalizer,
        // comment DAO, cache updater, IO dispatcher and site scope. The field itself is unscoped,
        // so caching happens in each DoubleCheck wrapper that consumes it, and those wrappers may
        // each hold a separate instance.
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
        // Relies on flightCommentProvider having been assigned by the previous statement.
        provideCommentsLikeProvider = DoubleCheck.provider(
            NotificationCommentsModule_ProvideCommentsLikeProviderFactory.create(
                notificationCommentsModule, flightCommentProvider));
        // Page metadata client, metadata store and body-format updater are prepared here because
        // DefaultMetadataProvider takes all of them.
        providePageMetadataClientProvider =
            PageMetadataModule_ProvidePageMetadataClientFactory.create(pageMetadataModule,
                defaultPageMetadataClientProvider =
                    DefaultPageMetadataClient_Factory.create(provideApolloClientProvider));
        // Wraps the DB page metadata store; the raw provideDbPageMetadataStoreProvider is also
        // handed directly to the page metadata and page actions providers.
        providePageMetadataStoreProvider = DbClientsModule_ProvidePageMetadataStoreFactory.create(
            dbClientsModule, provideDbPageMetadataStoreProvider);
        // Body-format updater works against the authenticated Room database.
        providePageBodyFormatUpdaterProvider =
            DbClientsModule_ProvidePageBodyFormatUpdaterFactory.create(dbClientsModule,
                provideAuthenticatedRoomDatabaseProvider);
        // User context comes from two sources: a GraphQL client for remote data and a Room DAO,
        // and the user context provider is built from both.
        provideApolloUserContextClientProvider =
            UserContextModule_ProvideApolloUserContextClientFactory.create(userContextModule,
                provideApolloClientProvider);
        provideUserContextEntityDaoProvider =
            AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory.create(
                authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        provideUserContextProvider = UserContextModule_ProvideUserContextProviderFactory.create(
            userContextModule, provideApolloUserContextClientProvider,
            provideUserContextEntityDaoProvider);
        // Transaction helper receives both the top-level database provider and the authenticated
        // Room database provider; its concrete factory is stored raw and then wrapped by the data
        // module binding.
        provideTransactionHelperProvider =
            AuthenticatedDataModule_ProvideTransactionHelperFactory.create(authenticatedDataModule,
                defaultTransactionHelperProvider = DefaultTransactionHelper_Factory.create(
                    migrateComponent.provideDbProvider, provideAuthenticatedRoomDatabaseProvider));
        pageEntityDaoProvider = AuthenticatedRoomModule_PageEntityDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        // Page analytics client needs the site configuration as well as the Apollo client; it is
        // the last input DefaultMetadataProvider needs.
        provideApolloPageAnalyticsClientProvider =
            PageMetadataModule_ProvideApolloPageAnalyticsClientFactory.create(pageMetadataModule,
                defaultPageAnalyticsClientProvider = DefaultPageAnalyticsClient_Factory.create(
                    provideApolloClientProvider, provideSiteConfigProvider));
        // DefaultMetadataProvider is the widest binding here, taking thirteen providers: remote
        // client, page metadata, user, liked-user and contributor stores, body-format updater,
        // user context, site, tree page store, transaction helper, IO dispatcher, page entity DAO
        // and analytics client. Each must already be assigned. The module binding is not
        // DoubleCheck-wrapped; the delete use case and the reaction ARI provider consume it.
        provideMetadataProvider = PageMetadataModule_ProvideMetadataProviderFactory.create(
            pageMetadataModule,
            defaultMetadataProvider = DefaultMetadataProvider_Factory.create(
                providePageMetadataClientProvider, providePageMetadataStoreProvider,
                provideDbUserStoreProvider, provideDbPageLikedUserStoreProvider,
                provideDbPageContributorStoreProvider, providePageBodyFormatUpdaterProvider,
                provideUserContextProvider, provideSiteProvider, provideDbTreePageStoreProvider,
                provideTransactionHelperProvider, confluenceComponentImpl.ioDispatcherProvider,
                pageEntityDaoProvider, provideApolloPageAnalyticsClientProvider));
        // Delete worker factory depends only on the application provider from the top-level
        // component.
        provideDefaultDeletePageWorkerFactoryProvider =
            DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory.create(deletePageModule,
                migrateComponent.applicationProvider);
        // Page body DAO and page client feed DefaultPageBodyProvider, which the delete use case
        // needs next.
        pageBodyEntityDaoProvider = AuthenticatedRoomModule_PageBodyEntityDaoFactory.create(
            authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider);
        providePageBodyProvider = PageAccountModule_ProvidePageBodyProviderFactory.create(
            pageAccountModule,
            defaultPageBodyProvider = DefaultPageBodyProvider_Factory.create(
                provideApolloPageClientProvider, pageBodyEntityDaoProvider));
        // User-services scope is assigned right before the delete use case, the first binding here
        // to capture it; the profile updater reuses it.
        coroutineScopeProvider2 = MobilekitUserServices_CoroutineScopeFactory.create(mobilekitUserServices);
        // Local page deletion combines the metadata provider, tree provider, worker factory, page
        // body provider, page entity DAO and user scope, so each of those must be assigned earlier
        // in this method; DoubleCheck gives one use case per component.
        provideDeleteLocalPageUseCaseProvider = DoubleCheck.provider(
            DeletePageModule_ProvideDeleteLocalPageUseCaseFactory.create(deletePageModule,
                defaultDeletePageUseCaseProvider = DefaultDeletePageUseCase_Factory.create(
                    provideMetadataProvider, provideTreeProvider,
                    provideDefaultDeletePageWorkerFactoryProvider, providePageBodyProvider,
                    pageEntityDaoProvider, coroutineScopeProvider2)));
        // Remote deletion goes through Retrofit rather than the Apollo client.
        provideDeletePageProvider = DoubleCheck.provider(
            DeletePageModule_ProvideDeletePageProviderFactory.create(deletePageModule,
                provideRetrofitProvider));
        // Clear-comment binding reuses the same FlightCommentProvider factory as the comment
        // bindings above, so it must stay after that assignment.
        provideClearCommentProvider = DoubleCheck.provider(
            DeletePageModule_ProvideClearCommentProviderFactory.create(deletePageModule,
                flightCommentProvider));
        // Account id and logout use case come from MobilekitUserServices and are consumed by the
        // profile updater that follows.
        localAccountIdProvider = MobilekitUserServices_LocalAccountIdFactory.create(mobilekitUserServices);
        logoutUseCaseProvider = MobilekitUserServices_LogoutUseCaseFactory.create(mobilekitUserServices);
        // Profile updater receives the auth API from the parent component, the account id, the
        // logout use case and the user scope, and is DoubleCheck-wrapped.
        provideAuthAccountUpdaterProvider = DoubleCheck.provider(
            AccountModule_ProvideAuthAccountUpdaterFactory.create(accountModule,
                defaultAuthAccountProfileUpdaterProvider = DefaultAuthAccountProfileUpdater_Factory.create(
                    confluenceComponentImpl.authApiProvider, localAccountIdProvider,
                    logoutUseCaseProvider, coroutineScopeProvider2)));
        // Both the user profile client and the profile provider are DoubleCheck-wrapped;
        // profileProvider must be assigned here because the initialization tracker takes it.
        profileProvider = DoubleCheck.provider(
            AccountModule_ProfileProviderFactory.create(accountModule,
                provideUserProfileClientProvider = DoubleCheck.provider(
                    AccountModule_ProvideUserProfileClientFactory.create(accountModule,
                        provideApolloClientProvider))));
        // Unscoped trigger built from site configuration, fabric preferences and the user tracker;
        // it is consumed by the initialization tracker.
        engageKitFabricRendererTriggerProvider = EngageKitFabricRendererTrigger_Factory.create(
            provideSiteConfigProvider, provideFabricPrefsProvider, provideConnieUserTrackerProvider);
        // Tracker factory takes no dependencies; DoubleCheck gives the notification settings
        // provider a single shared tracker.
        notificationGroupChangeTrackerProvider =
            DoubleCheck.provider(NotificationGroupChangeTracker_Factory.create());
        // Notification settings client is REST-based over Retrofit, not GraphQL.
        provideNotificationSettingsClientProvider = DoubleCheck.provider(
            NotificationSettingsModule_ProvideNotificationSettingsClientFactory.create(
                notificationSettingsModule,
                defaultRestNotificationSettingsClientProvider =
                    DefaultRestNotificationSettingsClient_Factory.create(provideRetrofitProvider)));
        // Builds a nested chain from the inside out: DefaultNotificationSettingsProvider (change
        // tracker, REST client, signedInAccountProvider, parent preference store, site) is
        // DoubleCheck-wrapped, fed to DefaultNotificationSettingsUseCase, and that use case is
        // exposed through the change-tracker module binding. Each inner field is assigned as the
        // expression is evaluated, so inner providers exist before the outer factory captures
        // them.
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
        // Initialization tracker pulls together the user tracker, active-language provider,
        // profile provider, account, EngageKit trigger, notification manager, notification
        // settings change tracker, IO dispatcher and site scope, so it has to come after all of
        // them.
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
        // Site settings provider gets a like-status client built inline on Apollo, the
        // account-level preference store and the site scope; DoubleCheck makes it one per
        // component.
        defaultSiteSettingsProvider = DoubleCheck.provider(
            DefaultSiteSettingsProvider_Factory.create(
                siteLikeStatusApolloClientProvider =
                    SiteLikeStatusApolloClient_Factory.create(provideApolloClientProvider),
                providePreferenceStoreProvider, coroutineScopeProvider));
        // Notification experience logger wraps the parent component's experience tracker.
        provideNotificationExperienceLoggerProvider = DoubleCheck.provider(
            NotificationsModule_ProvideNotificationExperienceLoggerFactory.create(notificationsModule,
                defaultNotificationExperienceLoggerProvider =
                    DefaultNotificationExperienceLogger_Factory.create(
                        confluenceComponentImpl.experienceTrackerProvider)));
        // Page metadata provider reads the raw DB metadata store and the tree provider; it must
        // precede the reaction ARI provider, which takes it.
        providePageMetadataProvider = PageMetadataModule_ProvidePageMetadataProviderFactory.create(
            pageMetadataModule,
            defaultPageMetadataProvider = DefaultPageMetadataProvider_Factory.create(
                provideDbPageMetadataStoreProvider, provideTreeProvider));
        // Page actions client comes first, then the provider that pairs it with the DB metadata
        // store.
        providePageActionsClientProvider = AccountModule_ProvidePageActionsClientFactory.create(
            accountModule,
            defaultPageActionApolloClientProvider =
                DefaultPageActionApolloClient_Factory.create(provideApolloClientProvider));
        providePageActionsProvider = PageAccountModule_ProvidePageActionsProviderFactory.create(
            pageAccountModule,
            defaultPageActionsProvider = DefaultPageActionsProvider_Factory.create(
                provideDbPageMetadataStoreProvider, providePageActionsClientProvider));
        // Plain likes implementation over the content-likes client; one of the two candidates
        // handed to the page-likes binding.
        defaultPageLikesProvider =
            DefaultPageLikesProvider_Factory.create(provideApolloContentLikesClientProvider);
        // Reaction mutations go through flight control, the Apollo client and the reaction store.
        provideReactionMutationClientProvider =
            ReactionsAccountModule_ProvideReactionMutationClientFactory.create(reactionsAccountModule,
                flightReactionMutationClientProvider = FlightReactionMutationClient_Factory.create(
                    confluenceComponentImpl.flightControlProvider, provideApolloClientProvider,
                    provideReactionStoreProvider));
        // Nests two levels: DefaultAriBuilder from the site provider, exposed through the account
        // module, then DefaultReactionAriProvider combining it with the page metadata and metadata
        // providers.
        provideReactionAriProvider = ReactionsAccountModule_ProvideReactionAriProviderFactory.create(
            reactionsAccountModule,
            defaultReactionAriProvider = DefaultReactionAriProvider_Factory.create(
                provideAriBuilderProvider = AccountModule_ProvideAriBuilderFactory.create(accountModule,
                    defaultAriBuilderProvider = DefaultAriBuilder_Factory.create(provideSiteProvider)),
                providePageMetadataProvider, provideMetadataProvider));
        // Reaction-based likes need both the mutation client and the ARI provider, so both
        // statements above must run first.
        reactionPageLikeProvider = ReactionPageLikeProvider_Factory.create(
            provideReactionMutationClientProvider, provideReactionAriProvider);
        // Reaction switch derived from site configuration.
        provideEnableReactionsProvider = PageAccountModule_ProvideEnableReactionsFactory.create(
            pageAccountModule, provideSiteConfigProvider);
        // Page-likes binding receives both implementations, the plain one and the reaction one,
        // together with the reaction switch, and the module method produces the single binding
        // from them.
        providePageLikesProvider = PageAccountModule_ProvidePageLikesProviderFactory.create(
            pageAccountModule, defaultPageLikesProvider, reactionPageLikeProvider,
            provideEnableReactionsProvider);
        // A DoubleCheck REST space client over Retrofit and the space entity DAO feed
        // RoomWatchUnwatchProvider, which the module exposes; the outer binding is also
        // DoubleCheck-wrapped.
        provideSpaceWatchUnwatchProvider = DoubleCheck.provider(
            SpacesModule_ProvideSpaceWatchUnwatchProviderFactory.create(spacesModule,
                roomWatchUnwatchProvider = RoomWatchUnwatchProvider_Factory.create(
                    provideRestSpaceClientProvider = DoubleCheck.provider(
                        SpacesModule_ProvideRestSpaceClientFactory.create(spacesModule,
                            provideRetrofitProvider)),
                    spaceEntityDaoProvider)));
        // Remote page id lookup uses the search client; the view-page request factory needs it.
        provideRemotePageIdProvider = PageAccountModule_ProvideRemotePageIdProviderFactory.create(
            pageAccountModule,
            defaultRemotePageIdProvider =
                DefaultRemotePageIdProvider_Factory.create(provideApolloSearchClientProvider));
        // Space provider over a DoubleCheck Apollo space client; also needed by the view-page
        // request factory.
        provideSpaceProvider = DoubleCheck.provider(
            SpacesModule_ProvideSpaceProviderFactory.create(spacesModule,
                provideApolloSpaceClientProvider = DoubleCheck.provider(
                    ApolloClientModule_ProvideApolloSpaceClientFactory.create(apolloClientModule,
                        provideApolloClientProvider))));
        // Final binding: the view-page request factory needs the remote page id and space
        // providers, both assigned by the two previous statements.
        provideViewPageRequestFactoryProvider = DoubleCheck.provider(
            PageAccountModule_ProvideViewPageRequestFactoryFactory.create(pageAccountModule,
                defaultViewPageRequestFactoryProvider = DefaultViewPageRequestFactory_Factory.create(
                    provideRemotePageIdProvider, provideSpaceProvider)));
      }
    }
  }
}
