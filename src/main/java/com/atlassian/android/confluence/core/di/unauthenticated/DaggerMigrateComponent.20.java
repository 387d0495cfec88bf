/*
 * Builds the object graph for a chain of nested Dagger components: DaggerMigrateComponent holds
 * app-wide scheduler and context providers, ConfluenceComponentImpl and AccountComponentImpl nest
 * inside it, and HomeComponentI sits innermost, with each holding references to all of its
 * enclosing components so it can feed their providers into its own factories.
 * HomeComponentI.initialize wires the home screen's loaders, navigators, trackers and fragments,
 * then gathers 28 fragment providers into a class-keyed map for a fragment factory. Java reads a
 * field's value at the moment a factory is created, so each provider must be assigned before it is
 * passed on. The cycles that run through the fragment factory are closed with DelegateFactory
 * placeholders.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;
import androidx.fragment.app.Fragment;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment_Factory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateFlowProvider;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory_Factory;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl_Factory;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideHomeDisplayStateUpdaterFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideNotificationListHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideRecentlyViewedPagesFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideSavedHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_ProvideSpaceCreateNavigatorFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_TabAnalyticsFactory;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostPresenter_Factory;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule_ProvidePageBodyUsecaseFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedCacheUpdaterFactory_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.PageOverviewUserFieldsResolver_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver_Factory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase_Factory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator_Factory;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule;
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
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator_Factory;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_PageTreeNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideTreeAppBarHandleFactory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.ScrollToNewContentBehavior_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNetworkRequester_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNormalizer_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpacesObserver_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider_Factory;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Every nested component shares these schedulers. HomeComponentI reads the computation, I/O and
   * main scheduler providers directly through its migrateComponent reference, for example when it
   * builds the saved-items presenter.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * HomeComponentI passes this into TreeSpinnerViewDataProvider_Factory. That factory keeps the
   * provider reference the field holds when it is created, so the field must be set before the
   * home graph is initialized.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  /**
   * Self-reference held as a final field. Every nested component takes a DaggerMigrateComponent
   * argument, so they can all be handed the same outer instance under one uniform name.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Second level of the chain, holding app-wide services such as error dispatching, messaging,
   * global config, flight control, analytics trackers and the I/O coroutine dispatcher. These are
   * kept as provider fields that the nested account and home components read directly. Java allows
   * this because nested classes can reach the private fields of classes in the same top-level
   * class.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * The home graph passes this provider into DefaultSpaceListCombinedTrackerFactory, together
     * with the account user tracker and the home-screen apdex tracker.
     */
    private Provider<ExperienceTracker> experienceTrackerProvider;

    /**
     * Handed to every list loader built in the home graph (recently viewed, main, recent, starred
     * and all spaces) and also to SpaceLoader and StarSpaceUseCase.
     */
    private Provider<FlightControl> flightControlProvider;

    /**
     * Coroutine dispatcher passed to the space-watch delegate, the star use case, the
     * clear-on-refresh updater factory, the starred and all-space loaders, and
     * SpaceListMainFragment.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<CompositeDisposableDisposer> provideCompositeDisposableDisposerProvider;

    /**
     * Session-level apdex tracker. In the home graph it reaches only CombinedTabHostAnalytics,
     * which backs the tab analytics binding.
     */
    private Provider<ConfluenceSessionApdexTracker> provideConfluenceApdexSessionTrackerProvider;

    /**
     * The home graph does not read this field. Its trackers and fragments take the
     * AccountComponentImpl field with the same name instead.
     */
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Shared by the saved-items presenter, RecentlyViewedPagesFragment, all four space list
     * fragments and TreeLoadingFragment, so errors from each of them go through one dispatcher
     * binding.
     */
    private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

    /**
     * RecentlyViewedModule reads global config through this provider to decide the
     * use-my-activities flag for recently viewed pages.
     */
    private Provider<GlobalConfig> provideGlobalConfigProvider;

    /**
     * Message delegate handed to the saved-items fragment, the notification list host fragment and
     * MultilevelPageTreeFragment.
     */
    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<PreferenceStore> providePreferenceStoreProvider;

    /**
     * Both the lifecycle subscription disposer and the composite disposable disposer are passed
     * into SavedHostPresenter_Factory.
     */
    private Provider<LifecycleEventSubscriptionDisposer> provideSubscriptionLifecycleHandlerProvider;

    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Enclosing app-level component. Code in this class and in its nested classes uses it to reach
     * the scheduler and context providers.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * The constructor is private, so only code inside DaggerMigrateComponent can create this
     * component. It stores the parent and assigns none of the provider fields.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Third level, scoped to one signed-in account. It holds per-site data access (Room database,
     * DAOs, Apollo client, site and site config), account-level trackers and stores, and providers
     * for account screens such as settings, onboarding, theme and notification filters.
     * HomeComponentI reads all of these when it builds its own graph.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * HomeComponentI copies each Provider<Fragment> field of this class into its fragment map
       * under the matching fragment class. For example, this provider is stored under
       * AboutFragment.class.
       */
      private Provider<Fragment> aboutFragmentProvider2;

      private Provider<Fragment> attributionsFragmentProvider2;

      private Provider<CoroutineScope> coroutineScopeProvider;

      private Provider<Fragment> devToolFragmentProvider2;

      /**
       * Passed into NotificationListHostFragment_Factory together with the notification presenter,
       * site config and the two notification filter-state providers.
       */
      private Provider<NotificationComponent.Builder> notificationBuilderProvider;

      private Provider<NotificationListHostPresenter> notificationListHostPresenterProvider;

      /**
       * Both RecentlyViewedPagesObserver and RecentlyViewedCacheUpdaterFactory read this page DAO,
       * so recently viewed pages are read and written through one DAO binding.
       */
      private Provider<PageEntityDao> pageEntityDaoProvider;

      /**
       * Paging metadata DAO. It feeds only RecentlyViewedPagesObserver, alongside the page DAO.
       */
      private Provider<PagingMetadataDao> pagingMetaDataDaoProvider;

      /**
       * GraphQL client shared by every network requester in the home graph, and by SpaceLoader and
       * StarSpaceUseCase.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      /**
       * The home graph reads the database itself only through ClearOnRefreshUpdaterFactory. All
       * other home-level data access goes through the DAO providers.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      /**
       * Within HomeComponentI this Boolean feeds only RecentlyViewedCacheUpdaterFactory.
       */
      private Provider<Boolean> provideCollabEditEnabledProvider;

      /**
       * Account-level user tracker. The home graph passes this one, not the
       * ConfluenceComponentImpl field of the same type and name, to its analytics, trackers, the
       * saved-items presenter and TreeFragment.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<Fragment> provideFilterDialogFragmentProvider;

      /**
       * Store for HomeScreenDisplayState. HomeScreenDisplayStateUpdaterImpl is built on it, and
       * the home component caches that updater.
       */
      private Provider<BaseStore<HomeScreenDisplayState>> provideHomeDisplayStateProvider;

      /**
       * Home-screen tab apdex tracker, handed to the saved-items fragment, the recently viewed
       * combined tracker and the space list tracker factory.
       */
      private Provider<HomeScreenTabApdexTracker> provideHomeScreenTabApdexTrackerProvider;

      private Provider<Fragment> provideLanguageFragmentProvider;

      /**
       * Legacy space cache updater, passed to SpaceLoader and to all four space list loaders.
       */
      private Provider<LegacySpaceCacheUpdater> provideLegacySpaceCacheUpdaterProvider;

      private Provider<NotificationFilterStateAccessor> provideNotificationFilterStateAccessorProvider;

      private Provider<NotificationFilterStateFlowProvider> provideNotificationFilterStateFlowProvider;

      private Provider<Fragment> provideNotificationSettingsFragmentProvider;

      private Provider<Fragment> provideOnBoardingFragmentProvider;

      /**
       * Account-level preference store. Among the space list loaders, only the starred and
       * all-space loaders receive it.
       */
      private Provider<PreferenceStore> providePreferenceStoreProvider;

      private Provider<RecentlyViewedBodyCache> provideRecentlyViewedBodyCacheProvider;

      private Provider<Fragment> provideRestrictionsFragmentProvider;

      /**
       * Site config is read by several home-level bindings: the recently viewed converter and
       * loader, the recent-activities requester, the notification host fragment, and the
       * TreeViewerConfigModule flags for clearing the cache on refresh and scrolling to new
       * content.
       */
      private Provider<SiteConfig> provideSiteConfigProvider;

      private Provider<SiteEmojiLoader> provideSiteEmojiLoaderProvider;

      /**
       * Site provider given to every normalizer in the home graph and to SpaceLoader, so converted
       * data is tied to the current site.
       */
      private Provider<Site> provideSiteProvider;

      private Provider<SpaceWatchUnwatchProvider> provideSpaceWatchUnwatchProvider;

      private Provider<Fragment> provideSuggestedSpacesFragmentProvider;

      private Provider<Fragment> provideThemeFragmentProvider;

      private Provider<Fragment> provideWelcomeFragmentProvider;

      private Provider<Fragment> settingsFragmentProvider2;

      private Provider<Fragment> spaceCreateFragmentProvider2;

      private Provider<SpaceEntityDao> spaceEntityDaoProvider;

      /**
       * Builder provider for the temporary saved list subcomponent, handed to
       * SavedHostFragment_Factory.
       */
      private Provider<TemporarySavedListComponent.Builder> temporarySavedListComponentBuilderProvider;

      /**
       * Upserter passed to the recently viewed cache updater factory, SpaceLoader, the main and
       * recent list loaders, StarSpaceUseCase and ClearOnRefreshUpdaterFactory. The starred and
       * all-space loaders do not take it directly. They receive the clear-on-refresh updater
       * factory, which is built with it.
       */
      private Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

      private Provider<Fragment> valuePropFragmentProvider2;

      /**
       * Self-reference, kept so nested code can name this instance the same way it names the outer
       * components.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Stored because HomeComponentI calls AccountModule_ProvideNavHostFragmentFactory with this
       * exact instance in the last step of its initialize.
       */
      private final AccountModule accountModule;

      /**
       * Stored because HomeComponentI builds its second fragment-factory binding through
       * BaseAuthenticatedModule with this exact instance.
       */
      private final BaseAuthenticatedModule baseAuthenticatedModule;

      /**
       * Private constructor that only records the enclosing components and the two modules. It
       * assigns no provider fields.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl, AccountModule accountModule,
          BaseAuthenticatedModule baseAuthenticatedModule) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
        this.accountModule = accountModule;
        this.baseAuthenticatedModule = baseAuthenticatedModule;
      }

      /**
       * Innermost home-screen scope. Unlike the enclosing classes, it implements HomeComponent as
       * an interface. Its bindings mix providers from all three outer components with home-local
       * ones, and several are cached with DoubleCheck. As a result, one home component shares a
       * single DefaultNavigator, queued nav controller, display-state updater and space-create
       * navigator across everything it builds.
       */
      private static final class HomeComponentI implements HomeComponent {
        /**
         * Factory for AccountScopeNavHostFragment, built from the BaseAuthenticatedModule fragment
         * factory. The fragment map reaches it only through the delegate of
         * provideNavHostFragmentProvider.
         */
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        /**
         * The all-spaces requester, normalizer and observer below are held in fields because
         * SpaceListAllLoader_Factory reads all three after they are assigned.
         */
        private Provider<AllSpaceNetworkRequester> allSpaceNetworkRequesterProvider;

        private Provider<AllSpaceNormalizer> allSpaceNormalizerProvider;

        private Provider<AllSpacesObserver> allSpacesObserverProvider;

        /**
         * Recent-activities requester built from the Apollo client, site config and site.
         * RecentlyViewedPagesListLoader receives it next to the older recently viewed requester.
         */
        private Provider<ApolloRecentActivitiesNetworkRequester> apolloRecentActivitiesNetworkRequesterProvider;

        /**
         * Self-reference that the anonymous MultilevelPageTreeComponent.Builder provider passes
         * on, so every builder it returns points back at this home component.
         */
        private final HomeComponentI homeComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Stores only the enclosing components. Every provider field stays null until initialize
         * runs, so initialize must finish before any of them is read.
         */
        private HomeComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * Assigns every home-level provider field in dependency order. Each module parameter is
         * the instance whose provide methods the matching *_Factory will call, and coroutineScope
         * and treeConfiguration are bound as fixed instances. Steps cannot be freely reordered: a
         * factory keeps the provider reference a field holds when the factory is created, so
         * moving a line above the assignment it reads would pass null.
         */
        private void initialize(HomeModule homeModule, TreeModule treeModule,
            TreeViewerPublicModule treeViewerPublicModule, TreeViewerTrackerModule treeViewerTrackerModule,
            TreeViewerFragmentModule treeViewerFragmentModule, TreeViewerConfigModule treeViewerConfigModule,
            TreeInternalModule treeInternalModule, RecentlyViewedModule recentlyViewedModule,
            MultilevelTreeModule multilevelTreeModule, ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule,
            CoroutineScope coroutineScope, TreeConfiguration treeConfiguration) {
          // Empty placeholder for the AccountScopeNavHostFragment binding. The fragment map needs
          // this provider before its real factory can exist, because that factory depends on the
          // fragment factory built from the map. The delegate is set as the last step, and a get()
          // before then throws IllegalStateException.
          this.provideNavHostFragmentProvider = new DelegateFactory<>();
          // The nested assignments set savedHostPresenterProvider and savedHostFragmentProvider as
          // side effects while the module-level provider is built, so all three fields hold linked
          // factories after this statement. None of them is wrapped in DoubleCheck, so nothing in
          // this chain caches an instance.
          this.provideSavedHostFragmentProvider = HomeModule_ProvideSavedHostFragmentFactory.create(homeModule, this.savedHostFragmentProvider = SavedHostFragment_Factory.create(savedHostPresenterProvider = SavedHostPresenter_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider, migrateComponent.provideIoSchedulerProvider, migrateComponent.provideMainSchedulerProvider, migrateComponent.provideComputationSchedulerProvider, confluenceComponentImpl.provideErrorDispatcherProvider, confluenceComponentImpl.provideSubscriptionLifecycleHandlerProvider, confluenceComponentImpl.provideCompositeDisposableDisposerProvider), accountComponentImpl.provideHomeScreenTabApdexTrackerProvider, accountComponentImpl.temporarySavedListComponentBuilderProvider, confluenceComponentImpl.provideMessageDelegateProvider, confluenceComponentImpl.provideMessageDelegateProvider));
          // The recently viewed pipeline pieces are created one per statement first, because
          // RecentlyViewedPagesListLoader_Factory reads these fields further down and would
          // otherwise receive null.
          this.recentlyViewedPagesObserverProvider = RecentlyViewedPagesObserver_Factory.create(accountComponentImpl.pageEntityDaoProvider, accountComponentImpl.pagingMetaDataDaoProvider);
          this.recentlyViewedPageConverterProvider = RecentlyViewedPageConverter_Factory.create(accountComponentImpl.provideSiteConfigProvider);
          this.recentlyViewedPagesNetworkRequesterProvider = RecentlyViewedPagesNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.recentlyViewedPagesNormalizerProvider = RecentlyViewedPagesNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // RecentlyViewedModule derives this flag from global config. It is stored in a field so
          // that the cache updater factory and the list loader both receive the same provider
          // object.
          this.provideUseMyActivitiesForRecentlyViewedProvider = RecentlyViewedModule_ProvideUseMyActivitiesForRecentlyViewedFactory.create(recentlyViewedModule, confluenceComponentImpl.provideGlobalConfigProvider);
          this.recentlyViewedCacheUpdaterFactoryProvider = RecentlyViewedCacheUpdaterFactory_Factory.create(accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.pageEntityDaoProvider, this.provideUseMyActivitiesForRecentlyViewedProvider, accountComponentImpl.provideCollabEditEnabledProvider);
          // Wraps the scope passed to initialize. InstanceFactory.create rejects null, and every
          // get() returns that one scope, so the page-body use case and the queued nav controller
          // both receive it.
          this.coroutineScopeProvider = InstanceFactory.create(coroutineScope);
          // The default page-body cache use case is built from the body cache and the home
          // coroutine scope, then handed to RecentlyViewedModule. The list loader consumes the
          // module's provider, not the default one directly.
          this.providePageBodyUsecaseProvider = RecentlyViewedModule_ProvidePageBodyUsecaseFactory.create(recentlyViewedModule, this.defaultPageBodyCacheUseCaseProvider = DefaultPageBodyCacheUseCase_Factory.create(accountComponentImpl.provideRecentlyViewedBodyCacheProvider, this.coroutineScopeProvider));
          this.apolloRecentActivitiesNetworkRequesterProvider = ApolloRecentActivitiesNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteConfigProvider, accountComponentImpl.provideSiteProvider);
          // PageOverviewUserFieldsResolver_Factory.create() takes no arguments, so the resolver
          // draws nothing from these components. A new factory is made inline because no other
          // binding needs it.
          this.recentActivitiesNormalizerProvider = RecentActivitiesNormalizer_Factory.create(PageOverviewUserFieldsResolver_Factory.create(), accountComponentImpl.provideSiteProvider);
          // The loader receives both request paths, the recently viewed requester and normalizer
          // and the recent-activities requester and normalizer, along with the use-my-activities
          // flag and site config. Every provider it reads has been assigned on an earlier line.
          this.recentlyViewedPagesListLoaderProvider = RecentlyViewedPagesListLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentlyViewedPagesObserverProvider, recentlyViewedPageConverterProvider, recentlyViewedPagesNetworkRequesterProvider, recentlyViewedPagesNormalizerProvider, recentlyViewedCacheUpdaterFactoryProvider, providePageBodyUsecaseProvider, accountComponentImpl.provideSiteConfigProvider, apolloRecentActivitiesNetworkRequesterProvider, recentActivitiesNormalizerProvider, this.provideUseMyActivitiesForRecentlyViewedProvider);
          // Combined tracker for the recently viewed screen, built from the tab apdex tracker and
          // the account user tracker and exposed through HomeModule.
          this.provideRecentlyViewedPagesCombinedTrackerProvider = HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory.create(homeModule, this.defaultRecentlyViewedPagesCombinedTrackerProvider = DefaultRecentlyViewedPagesCombinedTracker_Factory.create(accountComponentImpl.provideHomeScreenTabApdexTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider));
          // The fragment binding needs the loader, the error dispatcher and the combined tracker,
          // so it comes after all three.
          this.provideRecentlyViewedPagesFragmentProvider = HomeModule_ProvideRecentlyViewedPagesFragmentFactory.create(homeModule, this.recentlyViewedPagesFragmentProvider = RecentlyViewedPagesFragment_Factory.create(recentlyViewedPagesListLoaderProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideRecentlyViewedPagesCombinedTrackerProvider));
          // Notification list host fragment wiring. Apart from the message delegate, every input
          // comes from the account component, since notifications have no home-local dependencies
          // here.
          this.provideNotificationListHostFragmentProvider = HomeModule_ProvideNotificationListHostFragmentFactory.create(homeModule, this.notificationListHostFragmentProvider = NotificationListHostFragment_Factory.create(accountComponentImpl.notificationListHostPresenterProvider, accountComponentImpl.notificationBuilderProvider, accountComponentImpl.provideSiteConfigProvider, confluenceComponentImpl.provideMessageDelegateProvider, accountComponentImpl.provideNotificationFilterStateAccessorProvider, accountComponentImpl.provideNotificationFilterStateFlowProvider, confluenceComponentImpl.provideMessageDelegateProvider));
          // Fixed tree configuration. Like the coroutine scope, it is rejected if null and
          // returned unchanged on every get(). Many tree bindings below read it, so it must be set
          // before the navigator.
          this.treeConfigurationProvider = InstanceFactory.create(treeConfiguration);
          // Cached per home component with DoubleCheck. The first get() creates the queued nav
          // controller and later calls return the same one, so DefaultNavigator and TreeFragment
          // share one controller.
          this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(TreeInternalModule_ProvideQueuedAndroidNavControllerFactory.create(treeInternalModule, this.coroutineScopeProvider));
          // SpaceLoader is not cached. Only DefaultNavigator takes it, and that navigator is
          // cached, so in practice one loader is created per navigator.
          this.spaceLoaderProvider = SpaceLoader_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.provideSiteProvider);
          // Builds the shared DefaultNavigator, cached with DoubleCheck, and derives the tree
          // state observer from it. The same defaultNavigatorProvider later backs the tree, space
          // and page-tree navigator bindings, so all four bindings start from one DefaultNavigator
          // instance per home component.
          this.treeStateObserverProvider = TreeModule_TreeStateObserverFactory.create(treeModule, this.defaultNavigatorProvider = DoubleCheck.provider(DefaultNavigator_Factory.create(this.provideQueuedAndroidNavControllerProvider, this.treeConfigurationProvider, spaceLoaderProvider)));
          this.treeNavigatorProvider = TreeInternalModule_TreeNavigatorFactory.create(treeInternalModule, this.defaultNavigatorProvider);
          // Tree analytics built on the account user tracker and exposed through
          // TreeInternalModule. It must come before the space-watch delegate, which takes it.
          this.provideTreeAnalyticsProvider = TreeInternalModule_ProvideTreeAnalyticsFactory.create(treeInternalModule, this.defaultTreeAnalyticsProvider = DefaultTreeAnalytics_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider));
          // The space-watch delegate needs the tree state observer assigned above, plus the
          // watch/unwatch provider, space DAO, analytics and I/O dispatcher.
          this.provideSpaceWatchDelegateProvider = TreeInternalModule_ProvideSpaceWatchDelegateFactory.create(treeInternalModule, this.defaultSpaceWatchDelegateProvider = DefaultSpaceWatchDelegate_Factory.create(this.treeStateObserverProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, accountComponentImpl.spaceEntityDaoProvider, this.provideTreeAnalyticsProvider, confluenceComponentImpl.ioDispatcherProvider));
          // Three layers in one statement. TreeSpinnerViewDataProvider takes the app Context, tree
          // state observer and configuration, and TreeViewerPublicModule exposes it as spinner
          // data. DefaultTreeSpinnerViewFactory then combines that data with the state observer
          // and tree navigator, and the module exposes the result.
          this.treeSpinnerViewFactoryProvider = TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.create(treeViewerPublicModule, this.defaultTreeSpinnerViewFactoryProvider = DefaultTreeSpinnerViewFactory_Factory.create(this.providerTreeSpinnerDataProvider = TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.create(treeViewerPublicModule, this.treeSpinnerViewDataProvider = TreeSpinnerViewDataProvider_Factory.create(migrateComponent.provideContextProvider, this.treeStateObserverProvider, this.treeConfigurationProvider)), this.treeStateObserverProvider, this.treeNavigatorProvider));
          // dIFragmentFactoryProvider starts as an empty DelegateFactory, so TreeFragment and
          // TreeScopeNavHostFragment can be wired to the fragment factory before the fragment map
          // exists. The map itself contains those two fragments, which is why the delegate can
          // only be filled once the map is built.
          this.fragmentFactoryProvider = ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.create(viewModelScopedFragmentFactoryModule, this.dIFragmentFactoryProvider = new DelegateFactory<>());
          // Tracker factory shared by TreeFragment and all four space list fragments. It combines
          // the account user tracker, the experience tracker and the tab apdex tracker.
          this.provideDefaultSpaceListCombinedTrackerFactoryProvider = TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory.create(treeViewerTrackerModule, this.defaultSpaceListCombinedTrackerFactoryProvider = DefaultSpaceListCombinedTrackerFactory_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideHomeScreenTabApdexTrackerProvider));
          // TreeFragment takes nine bindings, including the fragment factory that is still an
          // empty delegate at this point. That works because the delegate is only read when a
          // fragment is actually created.
          this.provideTreeFragmentProvider = TreeModule_ProvideTreeFragmentFactory.create(treeModule, treeFragmentProvider = TreeFragment_Factory.create(this.treeConfigurationProvider, this.treeStateObserverProvider, this.treeNavigatorProvider, this.provideSpaceWatchDelegateProvider, this.treeSpinnerViewFactoryProvider, accountComponentImpl.provideConnieUserTrackerProvider, this.fragmentFactoryProvider, this.provideQueuedAndroidNavControllerProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          // The tree-scoped nav host fragment depends only on the fragment factory, so it can
          // resolve child fragments from the same class-keyed map.
          this.provideTreeScopeNavHostFragmentProvider = TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory.create(treeViewerFragmentModule, this.treeScopeNavHostFragmentProvider = TreeScopeNavHostFragment_Factory.create(this.fragmentFactoryProvider));
          this.spaceListMainObserverProvider = SpaceListMainObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.spaceListMainNetworkRequesterProvider = SpaceListMainNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.spaceListMainNormalizerProvider = SpaceListMainNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // The main list loader is assembled from its observer, requester and normalizer plus the
          // upserter and the legacy cache updater. Unlike the starred and all-space loaders, it
          // does not use the clear-on-refresh updater factory.
          this.spaceListMainLoaderProvider = SpaceListMainLoader_Factory.create(confluenceComponentImpl.flightControlProvider, spaceListMainObserverProvider, spaceListMainNetworkRequesterProvider, spaceListMainNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
          // Not cached. The four space list fragments all receive this same provider object.
          this.starSpaceUseCaseProvider = StarSpaceUseCase_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider);
          // Space navigation goes through the shared DefaultNavigator as well, so list screens and
          // the tree move the same navigator.
          this.spaceNavigatorProvider = TreeInternalModule_SpaceNavigatorFactory.create(treeInternalModule, this.defaultNavigatorProvider);
          // Tab analytics combines the session apdex tracker from ConfluenceComponentImpl with the
          // account user tracker.
          this.tabAnalyticsProvider = HomeModule_TabAnalyticsFactory.create(homeModule, this.combinedTabHostAnalyticsProvider = CombinedTabHostAnalytics_Factory.create(confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider, accountComponentImpl.provideConnieUserTrackerProvider));
          // One display-state updater per home component. It wraps the account's display-state
          // store and reports through tab analytics.
          this.provideHomeDisplayStateUpdaterProvider = DoubleCheck.provider(HomeModule_ProvideHomeDisplayStateUpdaterFactory.create(homeModule, this.homeScreenDisplayStateUpdaterImplProvider = HomeScreenDisplayStateUpdaterImpl_Factory.create(accountComponentImpl.provideHomeDisplayStateProvider, this.tabAnalyticsProvider)));
          // HomeNavControllerHandler has no dependencies. DoubleCheck keeps one handler per home
          // component, and the space-create navigator shares it.
          this.homeNavControllerHandlerProvider = DoubleCheck.provider(HomeNavControllerHandler_Factory.create());
          // Cached, so SpaceListMainFragment and SpaceListAllFragment receive the same
          // space-create navigator, which works on the same display-state updater and nav handler.
          this.provideSpaceCreateNavigatorProvider = DoubleCheck.provider(HomeModule_ProvideSpaceCreateNavigatorFactory.create(homeModule, this.defaultSpaceCreateNavigatorProvider = DefaultSpaceCreateNavigator_Factory.create(this.provideHomeDisplayStateUpdaterProvider, this.homeNavControllerHandlerProvider)));
          // SpaceListMainFragment is the only list fragment given the space DAO and the I/O
          // dispatcher directly.
          this.provideSpaceListMainFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory.create(treeViewerFragmentModule, this.spaceListMainFragmentProvider = SpaceListMainFragment_Factory.create(spaceListMainLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, provideSpaceCreateNavigatorProvider, treeConfigurationProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.recentSpacesObserverProvider = RecentSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.recentSpaceNetworkRequesterProvider = RecentSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.recentSpaceNormalizerProvider = RecentSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // The recent-space loader is created inline and kept in spaceListRecentLoaderProvider.
          // Unlike the main and all lists, the recent list fragment takes neither the space-create
          // navigator nor the tree configuration.
          this.provideSpaceRecentFragmentProvider = TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory.create(treeViewerFragmentModule, this.spaceListRecentFragmentProvider = SpaceListRecentFragment_Factory.create(this.spaceListRecentLoaderProvider = SpaceListRecentLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentSpacesObserverProvider, recentSpaceNetworkRequesterProvider, recentSpaceNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider), starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.starredSpacesObserverProvider = StarredSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.starredSpaceNetworkRequesterProvider = StarredSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.starredSpaceNormalizerProvider = StarredSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // TreeViewerConfigModule derives this flag from site config. The clear-on-refresh
          // updater factory reads it.
          this.provideClearCacheOnRefreshProvider = TreeViewerConfigModule_ProvideClearCacheOnRefreshFactory.create(treeViewerConfigModule, accountComponentImpl.provideSiteConfigProvider);
          // The factory is shared by the starred and all-space loaders, so both follow the same
          // clear-on-refresh behaviour, driven by site config.
          this.clearOnRefreshUpdaterFactoryProvider = ClearOnRefreshUpdaterFactory_Factory.create(accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider, confluenceComponentImpl.ioDispatcherProvider, this.provideClearCacheOnRefreshProvider, accountComponentImpl.upserterCacheUpdaterProvider);
          // The starred loader is created inline with the clear-on-refresh updater factory,
          // preference store and I/O dispatcher. The fragment then receives the same star use
          // case, navigator, error dispatcher and tracker factory as the other lists.
          this.provideSpaceListStarredFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory.create(treeViewerFragmentModule, this.spaceListStarredFragmentProvider = SpaceListStarredFragment_Factory.create(this.spaceListStarredLoaderProvider = SpaceListStarredLoader_Factory.create(confluenceComponentImpl.flightControlProvider, starredSpacesObserverProvider, starredSpaceNetworkRequesterProvider, starredSpaceNormalizerProvider, this.clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider), starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider));
          this.allSpacesObserverProvider = AllSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
          this.allSpaceNetworkRequesterProvider = AllSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
          this.allSpaceNormalizerProvider = AllSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
          // The all-space loader takes the same kinds of inputs as the starred loader, drawn from
          // its own observer, requester and normalizer.
          this.spaceListAllLoaderProvider = SpaceListAllLoader_Factory.create(confluenceComponentImpl.flightControlProvider, allSpacesObserverProvider, allSpaceNetworkRequesterProvider, allSpaceNormalizerProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, this.clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
          // TreeViewerConfigModule derives the scroll-to-new-content flag from site config. Only
          // SpaceListAllFragment receives it.
          this.provideScrollToNewContentProvider = TreeViewerConfigModule_ProvideScrollToNewContentFactory.create(treeViewerConfigModule, accountComponentImpl.provideSiteConfigProvider);
          // ScrollToNewContentBehavior_Factory.create() has no dependencies and is built inline
          // for this fragment alone.
          this.provideSpaceListAllFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory.create(treeViewerFragmentModule, this.spaceListAllFragmentProvider = SpaceListAllFragment_Factory.create(spaceListAllLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, provideSpaceCreateNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, treeConfigurationProvider, this.provideDefaultSpaceListCombinedTrackerFactoryProvider, ScrollToNewContentBehavior_Factory.create(), this.provideScrollToNewContentProvider));
          // The tree loading fragment needs the configuration, the tree navigator and the error
          // dispatcher.
          this.provideTreeLoadingFragmentProvider = TreeInternalModule_ProvideTreeLoadingFragmentFactory.create(treeInternalModule, treeLoadingFragmentProvider = TreeLoadingFragment_Factory.create(this.treeConfigurationProvider, this.treeNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider));
          // TreeErrorFragment_Factory.create() takes no arguments, so the error fragment depends
          // on nothing in these components.
          this.provideTreeErrorFragmentProvider = TreeInternalModule_ProvideTreeErrorFragmentFactory.create(treeInternalModule, TreeErrorFragment_Factory.create());
          // Hand-written provider that is not cached. Each get() returns a new builder bound to
          // the four enclosing components, so every page-tree subcomponent built from it shares
          // this home component's bindings.
          this.multilevelPageTreeComponentBuilderProvider = new Provider<MultilevelPageTreeComponent.Builder>() {
            @Override
            public MultilevelPageTreeComponent.Builder get() {
              return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI);
            }
          };
          // The page opener, app bar handle and create-page opener below are all derived from the
          // tree configuration alone. The page-tree navigator comes from the shared
          // DefaultNavigator.
          this.providePageOpenerProvider = TreeInternalModule_ProvidePageOpenerFactory.create(treeInternalModule, this.treeConfigurationProvider);
          this.pageTreeNavigatorProvider = MultilevelTreeModule_PageTreeNavigatorFactory.create(multilevelTreeModule, this.defaultNavigatorProvider);
          this.provideTreeAppBarHandleProvider = MultilevelTreeModule_ProvideTreeAppBarHandleFactory.create(multilevelTreeModule, this.treeConfigurationProvider);
          this.provideCreatePageOpenerProvider = TreeInternalModule_ProvideCreatePageOpenerFactory.create(treeInternalModule, this.treeConfigurationProvider);
          // The multilevel page tree fragment gets the subcomponent builder provider, both
          // openers, the navigator, the app bar handle, the message delegate and the account's
          // site emoji loader.
          this.provideMultilevelPageTreeFragmentProvider = MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory.create(multilevelTreeModule, this.multilevelPageTreeFragmentProvider = MultilevelPageTreeFragment_Factory.create(multilevelPageTreeComponentBuilderProvider, providePageOpenerProvider, this.pageTreeNavigatorProvider, this.provideTreeAppBarHandleProvider, confluenceComponentImpl.provideMessageDelegateProvider, this.provideCreatePageOpenerProvider, accountComponentImpl.provideSiteEmojiLoaderProvider));
          // The confirmation event source is cached with DoubleCheck, so every callback from
          // MultilevelTreeModule, and every dialog fragment built from one, uses a single event
          // source per home component.
          this.locationChangeConfirmationDialogFragmentProvider = LocationChangeConfirmationDialogFragment_Factory.create(provideLocationChangeConfirmationCallbackProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.create(multilevelTreeModule, this.locationChangeConfirmationEventSourceProvider = DoubleCheck.provider(LocationChangeConfirmationEventSource_Factory.create())));
          this.provideLocationChangeConfirmationDialogFragmentProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory.create(multilevelTreeModule, locationChangeConfirmationDialogFragmentProvider);
          // 28 is the expected entry count and matches the puts that follow. The first entry is
          // the placeholder, the next fourteen come from the account component and the last
          // thirteen from this component. The map holds providers, not fragments, so a fragment is
          // created only when its provider's get() is called.
          MapProviderFactory.Builder builder = MapProviderFactory.builder(28);
          // Inserted while still empty. The map stores the DelegateFactory object itself, which
          // becomes usable once its delegate is set in the last step.
          builder.put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider);
          // Account-level fields are read by value here. The account component must therefore have
          // assigned them before this initialize runs, otherwise null would be passed to put for
          // those keys.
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
          // From this entry on, the map holds this component's module-level providers built above,
          // not the intermediate *_Factory fields.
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
          // Building the map freezes the class-to-provider set that the DI fragment factory will
          // look up.
          this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
          // Fills the delegate created for dIFragmentFactoryProvider. From now on TreeFragment and
          // TreeScopeNavHostFragment, which took fragmentFactoryProvider earlier, see a working
          // fragment factory. setDelegate throws if the DelegateFactory already has a delegate.
          DelegateFactory.setDelegate(this.dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(this.mapOfClassOfAndProviderOfFragmentProvider));
          // A second binding over the same DI fragment factory, this time through
          // BaseAuthenticatedModule. AccountScopeNavHostFragment is built with it, while the tree
          // fragments use the ViewModelScopedFragmentFactoryModule binding.
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, this.dIFragmentFactoryProvider));
          // Last step: the placeholder in the map now delegates to AccountModule's nav host
          // binding, which closes the loop from fragment factory to map to nav host fragment and
          // back. A lookup of AccountScopeNavHostFragment.class goes to
          // provideNavHostFragmentProvider, then AccountModule, then
          // AccountScopeNavHostFragment_Factory, which in turn needs the fragment factory that
          // owns the map.
          DelegateFactory.setDelegate(this.provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, this.accountScopeNavHostFragmentProvider));
        }
      }
    }
  }
}
