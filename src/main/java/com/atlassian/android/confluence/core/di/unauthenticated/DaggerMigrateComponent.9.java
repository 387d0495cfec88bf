/*
 * Builds the object graph for a signed-in account. The nested account implementation turns module
 * bindings and shared providers into ready-made collaborators for page metadata, likes and
 * reactions, notification actions, page deletion, moving pages, deep links, emoji and
 * authenticated HTTP. Its private factory methods call one another, so one request fans out into a
 * chain: defaultNotificationActionHandler builds notificationCommentHelper, which builds
 * pageLikesProvider, which reaches through reactions down to metadataProvider and
 * pageAnalyticsClient. Application-wide values such as the Context, the IO and main Schedulers and
 * the notification manager come through references to the enclosing components, while account
 * values come from Provider fields.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthSiteFinderFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.MobilekitUserServices_UserScopedNetworkingClientFactory;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger;
import com.atlassian.android.confluence.core.common.db.user.DbUserStore;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiFactoryProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiGetterProviderFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule_ProvideEmojiViewModelProviderFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory;
import com.atlassian.android.confluence.core.common.internal.deeplink.AuthenticatedDeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule;
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule_ProvideSiteConfigurationProviderFactory;
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule;
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule_ProvideApolloUserContextClientFactory;
import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterState;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.RestModule;
import com.atlassian.android.confluence.core.di.authenticated.RestModule_ProvideAuthenticatedOkHttpClientFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideFetchUserContextWorkSchedulerFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule_ProvidePageLikesProviderFactory;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule;
import com.atlassian.android.confluence.core.feature.account.settings.di.SettingsModule_SiteSwitchUiDelegateFactory;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultSiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule;
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule_ProvidePageDeleterMessagePresenterFactory;
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;
import com.atlassian.android.confluence.core.feature.delete.service.DefaultPageDeleter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterMessagePresenter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterSnackbarPresenter;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule;
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule_ProvideMovePageClientFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.DefaultFullPageEditorComponentFactory;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabMonitor;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateAccessorFactory;
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideMovePageProviderFactory;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.reactions.DefaultReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountModule_ProvideReactionAriProviderFactory;
import com.atlassian.android.confluence.core.feature.sitesettings.DefaultSiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.tree.network.DefaultMovePageClient;
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient;
import com.atlassian.android.confluence.core.feature.tree.page.DbTreePageFactory;
import com.atlassian.android.confluence.core.feature.tree.page.DefaultMovePageProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideApolloPageAnalyticsClientFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule_ProvideMetadataProviderFactory;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;
import com.atlassian.android.confluence.core.notification.DefaultNotificationActionHandler;
import com.atlassian.android.confluence.core.notification.NotificationCommentHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import io.reactivex.Scheduler;
import java.util.List;

import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Top level of the nesting; the account level reads provideContextProvider, the IO and main
 * Scheduler providers and the application object through its reference to this instance.
 */
public final class DaggerMigrateComponent extends MigrateComponent {

  /**
   * Self reference under the same name that the nested levels use for their own link to this
   * object.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle level of the graph; the account level reads baseModule, mobilekitApplicationServices,
   * deepLinkDispatchDelegate() and several providers on it directly, including the notification
   * manager, message delegate, apdex tracker and application-scoped disposable.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {

    /**
     * Self reference under the same name that the account level uses for its link to this object.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Link to the top component, fixed at construction because the field is final.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-scoped level that holds the modules and Provider fields for one signed-in account.
     * Every object it assembles draws on three sources: its own modules and providers,
     * confluenceComponentImpl, and migrateComponent.
     */
    private static final class AccountComponentImpl extends AccountComponent {

      /**
       * Shared by notificationFilterStateAccessor and notificationFilterStateFlowProvider, which
       * both wrap the value from provideNotificationFilterStateProvider.
       */
      private final NotificationsModule notificationsModule;

      private final ReactionsAccountModule reactionsAccountModule;

      private final PageTreeModule pageTreeModule;

      private final RestModule restModule;

      private final AuthenticatedRoomModule authenticatedRoomModule;

      private final DeletePageModule deletePageModule;

      private final HomeAccountModule homeAccountModule;

      private final DraftsModule draftsModule;

      private final SiteEmojiModule siteEmojiModule;

      private final PageMetadataModule pageMetadataModule;

      private final SiteModule siteModule;

      /**
       * Used in two ways: provideEnableReactions is called on it directly to derive a flag from
       * SiteConfig, and it is then passed to the page likes factory together with that flag.
       */
      private final PageAccountModule pageAccountModule;

      private final UserContextModule userContextModule;

      /**
       * Link to the top component, read for the Context, the IO and main Scheduler providers, and
       * the application object.
       */
      private final DaggerMigrateComponent migrateComponent;

      /**
       * Link to the middle component, read for the IO dispatcher of baseModule, the notification
       * manager, message delegate, apdex tracker and disposable providers, the application
       * services, and its deep link delegate.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      private final SettingsModule settingsModule;

      /**
       * Source of the signed-in account provider and the user-scoped networking client; both are
       * fetched by static factory calls each time a consumer is built.
       */
      private final MobilekitUserServices mobilekitUserServices;

      private final AccountModule accountModule;

      /**
       * Self reference passed along with the two outer links to FullPageEditorComponentBuilder, so
       * the editor level can reach all three scopes.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Providers from here down are read with get() at the moment a factory method needs their
       * value. None has an initializer, so each must be assigned before the first method that
       * reads it; otherwise get() on null throws NullPointerException.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      private Provider<DefaultPageLikesProvider> defaultPageLikesProvider;

      private Provider<ClearCommentProvider> provideClearCommentProvider;

      private Provider<DefaultMetadataProvider> defaultMetadataProvider;

      private Provider<DbPageContributorStore> provideDbPageContributorStoreProvider;

      private Provider<Site> provideSiteProvider;

      /**
       * Read only through enableReactionsBoolean, which turns the site configuration into the
       * reactions flag.
       */
      private Provider<SiteConfig> provideSiteConfigProvider;

      private Provider<ReactionPageLikeProvider> reactionPageLikeProvider;

      private Provider<CreateCommentProvider> provideCreateCommentProvider;

      private Provider<CommentsLikeProvider> provideCommentsLikeProvider;

      /**
       * One Apollo client serves both the user context client and the move page client.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      private Provider<DbTreePageStore> provideDbTreePageStoreProvider;

      private Provider<DeletePageUseCase> provideDeleteLocalPageUseCaseProvider;

      private Provider<TreeProvider> provideTreeProvider;

      private Provider<DbPageLikedUserStore> provideDbPageLikedUserStoreProvider;

      private Provider<DeletePageProvider> provideDeletePageProvider;

      /**
       * The emoji factory and the emoji view model builders both read this list, so they see
       * fetchers from the same provider.
       */
      private Provider<List<EmojiFetcher>> provideEmojiFetchersProvider;

      private Provider<EmojiRepository> provideEmojiRepositoryProvider;

      private Provider<DbUserStore> provideDbUserStoreProvider;

      private Provider<EmojiLoadingBridge> provideEmojiLoaderProvider;

      private Provider<DefaultReactionAriProvider> defaultReactionAriProvider;

      private Provider<DefaultSiteSettingsProvider> defaultSiteSettingsProvider;

      private Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;

      /**
       * Single source for both the notification filter state accessor and the filter state flow
       * provider.
       */
      private Provider<NotificationFilterState> provideNotificationFilterStateProvider;

      /**
       * Creates a new default analytics client on each call and lets the module turn it into the
       * PageAnalyticsClient that defaultMetadataProvider takes as its last argument.
       */
      private PageAnalyticsClient pageAnalyticsClient() {
        return PageMetadataModule_ProvideApolloPageAnalyticsClientFactory.provideApolloPageAnalyticsClient(pageMetadataModule, defaultPageAnalyticsClient());
      }

      /**
       * Assembles the provider from the network client, the local stores, user context, current
       * site, transaction helper, IO dispatcher, page DAO and analytics client. The parts not
       * taken from Provider fields are rebuilt on every call, so reactions and page deletion each
       * receive their own instance.
       */
      private DefaultMetadataProvider defaultMetadataProvider() {
        return new DefaultMetadataProvider(pageMetadataClient(), pageMetadataStore(), provideDbUserStoreProvider.get(), provideDbPageLikedUserStoreProvider.get(), provideDbPageContributorStoreProvider.get(), pageBodyFormatUpdater(), getUserContextProvider(), provideSiteProvider.get(), provideDbTreePageStoreProvider.get(), transactionHelper(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), pageEntityDao(), pageAnalyticsClient());
      }

      /**
       * Called from both defaultReactionAriProvider and defaultPageDeleter; each call runs the
       * whole defaultMetadataProvider build before the module wraps the result.
       */
      private MetadataProvider metadataProvider() {
        return PageMetadataModule_ProvideMetadataProviderFactory.provideMetadataProvider(pageMetadataModule, defaultMetadataProvider());
      }

      /**
       * Needs two metadata sources, pageMetadataProvider() and metadataProvider(), together with
       * the ARI builder, to work out reaction identifiers.
       */
      private DefaultReactionAriProvider defaultReactionAriProvider() {
        return new DefaultReactionAriProvider(ariBuilder(), pageMetadataProvider(), metadataProvider());
      }

      /**
       * The module takes the default implementation and returns it as the ReactionAriProvider
       * interface that reactionPageLikeProvider expects.
       */
      private ReactionAriProvider reactionAriProvider() {
        return ReactionsAccountModule_ProvideReactionAriProviderFactory.provideReactionAriProvider(reactionsAccountModule, defaultReactionAriProvider());
      }

      /**
       * Pairs the reaction mutation client with the ARI provider; every call goes through
       * reactionAriProvider and so builds a new metadata chain.
       */
      private ReactionPageLikeProvider reactionPageLikeProvider() {
        return new ReactionPageLikeProvider(reactionMutationClient(), reactionAriProvider());
      }

      /**
       * Reads SiteConfig from its provider on each call instead of keeping the flag, and hands it
       * to the module's provideEnableReactions.
       */
      private boolean enableReactionsBoolean() {
        return pageAccountModule.provideEnableReactions(provideSiteConfigProvider.get());
      }

      /**
       * Both candidate implementations, the default likes provider and the reaction-based one, are
       * built on every call whatever the flag is; the module gets all three values and returns the
       * single PageLikesProvider.
       */
      private LikeContract.PageLikesProvider pageLikesProvider() {
        return PageAccountModule_ProvidePageLikesProviderFactory.providePageLikesProvider(pageAccountModule, defaultPageLikesProvider(), reactionPageLikeProvider(), enableReactionsBoolean());
      }

      /**
       * Gathers page actions, page likes, comment creation and comment likes with the Context. The
       * cast throws ClassCastException if the top component's provider yields something other than
       * a Context.
       */
      private NotificationCommentHelper notificationCommentHelper() {
        return new NotificationCommentHelper((Context) migrateComponent.provideContextProvider.get(), pageActionsProvider(), pageLikesProvider(), provideCreateCommentProvider.get(), provideCommentsLikeProvider.get());
      }

      /**
       * Start of the longest chain here. The handler receives the IO Scheduler and then the main
       * Scheduler; since both have the same type, swapping them would still compile but hand over
       * the wrong threads.
       */
      private DefaultNotificationActionHandler defaultNotificationActionHandler() {
        return new DefaultNotificationActionHandler((Context) migrateComponent.provideContextProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), (NotificationManagerCompat) confluenceComponentImpl.provideNotificationManagerCompatProvider.get(), notificationCommentHelper());
      }

      /**
       * All three levels are given to the builder, so the editor graph can use application,
       * Confluence and account bindings.
       */
      private DefaultFullPageEditorComponentFactory defaultFullPageEditorComponentFactory() {
        return new DefaultFullPageEditorComponentFactory(new FullPageEditorComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl));
      }

      /**
       * Shows deletion messages using the application object and the MessageDelegate shared at the
       * middle level.
       */
      private PageDeleterSnackbarPresenter pageDeleterSnackbarPresenter() {
        return new PageDeleterSnackbarPresenter(migrateComponent.application, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
      }

      /**
       * The module receives the snackbar presenter and returns it as the
       * PageDeleterMessagePresenter type that the deleter depends on.
       */
      private PageDeleterMessagePresenter pageDeleterMessagePresenter() {
        return DeletePageModule_ProvidePageDeleterMessagePresenterFactory.providePageDeleterMessagePresenter(deletePageModule, pageDeleterSnackbarPresenter());
      }

      /**
       * Deletion reaches local page data, remote delete, comments, page body and the page tree.
       * The IO and main Schedulers come first in that order, and a fresh metadataProvider chain is
       * built for each deleter.
       */
      private DefaultPageDeleter defaultPageDeleter() {
        return new DefaultPageDeleter((Scheduler) migrateComponent.provideIoSchedulerProvider.get(), (Scheduler) migrateComponent.provideMainSchedulerProvider.get(), pageDeleterMessagePresenter(), provideDeleteLocalPageUseCaseProvider.get(), metadataProvider(), provideDeletePageProvider.get(), provideClearCommentProvider.get(), pageBodyProvider(), provideTreeProvider.get());
      }

      /**
       * Built on the shared Apollo client from provideApolloClientProvider.
       */
      private ApolloUserContextClient apolloUserContextClient() {
        return UserContextModule_ProvideApolloUserContextClientFactory.provideApolloUserContextClient(userContextModule, provideApolloClientProvider.get());
      }

      /**
       * The DAO comes from the same authenticated database provider that the purger uses, so both
       * work on that database.
       */
      private UserContextEntityDao userContextEntityDao() {
        return AuthenticatedRoomModule_ProvideUserContextEntityDaoFactory.provideUserContextEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Depends only on the application object; no account provider is read here.
       */
      private FetchUserContextWorkScheduler fetchUserContextWorkScheduler() {
        return AccountModule_ProvideFetchUserContextWorkSchedulerFactory.provideFetchUserContextWorkScheduler(accountModule, migrateComponent.application);
      }

      /**
       * The purger receives the application-scoped disposable from the middle level, the IO
       * Scheduler and the authenticated database.
       */
      private UserExpiredDatabasePurger userExpiredDatabasePurger() {
        return AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory.provideUserExpiredDatabasePurger(authenticatedRoomModule, (ApplicationScopedDisposable) confluenceComponentImpl.provideApplicationScopedDisposableProvider.get(), (Scheduler) migrateComponent.provideIoSchedulerProvider.get(), provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Unlike most default objects here, the default settings provider comes from a Provider
       * field instead of being constructed on each call.
       */
      private SiteSettingsProvider siteSettingsProvider() {
        return SiteModule_ProvideSiteConfigurationProviderFactory.provideSiteConfigurationProvider(siteModule, defaultSiteSettingsProvider.get());
      }

      /**
       * Combines the current site, the signed-in account provider, the site finder from the
       * application services, the middle level's deep link delegate and the draft provider.
       */
      private AuthenticatedDeepLinkDispatchDelegate authenticatedDeepLinkDispatchDelegate2() {
        return new AuthenticatedDeepLinkDispatchDelegate(provideSiteProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), MobilekitApplicationServices_AuthSiteFinderFactory.authSiteFinder(confluenceComponentImpl.mobilekitApplicationServices), confluenceComponentImpl.deepLinkDispatchDelegate(), draftProvider());
      }

      /**
       * Move requests go through the shared Apollo client.
       */
      private DefaultMovePageClient defaultMovePageClient() {
        return new DefaultMovePageClient(provideApolloClientProvider.get());
      }

      /**
       * The module returns the default client as the MovePageClient interface.
       */
      private MovePageClient movePageClient() {
        return DraftsModule_ProvideMovePageClientFactory.provideMovePageClient(draftsModule, defaultMovePageClient());
      }

      /**
       * Creates a new DbTreePageFactory on each call; tree data comes from the shared tree page
       * store, and work runs on the IO dispatcher from baseModule.
       */
      private DefaultMovePageProvider defaultMovePageProvider() {
        return new DefaultMovePageProvider(movePageClient(), provideDbTreePageStoreProvider.get(), new DbTreePageFactory(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      /**
       * The module exposes the default move provider as MovePageProvider.
       */
      private MovePageProvider movePageProvider() {
        return PageTreeModule_ProvideMovePageProviderFactory.provideMovePageProvider(pageTreeModule, defaultMovePageProvider());
      }

      /**
       * Wraps the shared filter state, so the accessor sees the same state as the flow provider.
       */
      private NotificationFilterStateAccessor notificationFilterStateAccessor() {
        return NotificationsModule_ProvideNotificationFilterStateAccessorFactory.provideNotificationFilterStateAccessor(notificationsModule, provideNotificationFilterStateProvider.get());
      }

      /**
       * Creates a new DefaultSiteSwitchUiDelegate on each call and lets the module return it as
       * the interface.
       */
      private SiteSwitchUiDelegate siteSwitchUiDelegate() {
        return SettingsModule_SiteSwitchUiDelegateFactory.siteSwitchUiDelegate(settingsModule, new DefaultSiteSwitchUiDelegate());
      }

      /**
       * Returns a function from an activity to an EmojiViewModel. The emoji factory and emoji
       * getter builders each call this, so each gets its own function built from the same fetchers
       * and repository.
       */
      private Function1<FragmentActivity, EmojiViewModel> function1OfFragmentActivityAndEmojiViewModel() {
        return SiteEmojiModule_ProvideEmojiViewModelProviderFactory.provideEmojiViewModelProvider(siteEmojiModule, provideEmojiFetchersProvider.get(), provideEmojiRepositoryProvider.get());
      }

      /**
       * Combines the fetchers, the emoji loader and a view model function into a per-activity
       * EmojiFactory builder.
       */
      private Function1<FragmentActivity, EmojiFactory> function1OfFragmentActivityAndEmojiFactory() {
        return SiteEmojiModule_ProvideEmojiFactoryProviderFactory.provideEmojiFactoryProvider(siteEmojiModule, provideEmojiFetchersProvider.get(), provideEmojiLoaderProvider.get(), function1OfFragmentActivityAndEmojiViewModel());
      }

      /**
       * Builds a per-activity EmojiGetter from a new view model function and the shared emoji
       * repository.
       */
      private Function1<FragmentActivity, EmojiGetter> function1OfFragmentActivityAndEmojiGetter() {
        return SiteEmojiModule_ProvideEmojiGetterProviderFactory.provideEmojiGetterProvider(siteEmojiModule, function1OfFragmentActivityAndEmojiViewModel(), provideEmojiRepositoryProvider.get());
      }

      /**
       * Derives the authenticated OkHttpClient from the user-scoped networking client; the module
       * is called on every use, and this method does not cache the result.
       */
      private OkHttpClient authenticatedOkHttpClient() {
        return RestModule_ProvideAuthenticatedOkHttpClientFactory.provideAuthenticatedOkHttpClient(restModule, MobilekitUserServices_UserScopedNetworkingClientFactory.userScopedNetworkingClient(mobilekitUserServices));
      }

      /**
       * Exposes the same filter state as a flow source, alongside notificationFilterStateAccessor.
       */
      private NotificationFilterStateFlowProvider notificationFilterStateFlowProvider() {
        return NotificationsModule_ProvideNotificationFilterStateFlowProviderFactory.provideNotificationFilterStateFlowProvider(notificationsModule, provideNotificationFilterStateProvider.get());
      }

      /**
       * Pairs the session apdex tracker from the middle level with the account's home tab monitor.
       */
      private DefaultHomeScreenTabApdexTracker defaultHomeScreenTabApdexTracker() {
        return new DefaultHomeScreenTabApdexTracker((ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get(), homeScreenTabMonitorProvider.get());
      }

      /**
       * The module wraps the default tracker and returns it as the HomeScreenTabApdexTracker
       * interface.
       */
      private HomeScreenTabApdexTracker homeScreenTabApdexTracker() {
        return HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory.provideHomeScreenTabApdexTracker(homeAccountModule, defaultHomeScreenTabApdexTracker());
      }
    }
  }
}
