/*
 * Builds a chain of nested dependency-injection components, each backed by javax.inject Provider
 * fields, running from an application-level component down through a Confluence-level and an
 * account-level component to a home-screen component. Each inner class is static, so it has no
 * implicit link to the class that encloses it; every parent it needs is passed to its constructor
 * and kept in a field, letting inner components reach bindings that belong to outer ones. The home
 * component receives its modules, a coroutine scope and a tree configuration, stores the modules
 * it keeps, and then passes every argument to initialize in one call. Its many Provider fields
 * give the home screen's fragments, loaders, observers, navigators and trackers a lazy way to be
 * obtained through get().
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdaterImpl;
import com.atlassian.android.confluence.core.feature.home.TabHostAnalytics;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostPresenter;
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedCacheUpdaterFactory;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentActivitiesNormalizer;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPageConverter;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNetworkRequester;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesNormalizer;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedPagesObserver;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.DefaultPageBodyCacheUseCase;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.PageBodyCacheUseCase;
import com.atlassian.android.confluence.core.feature.spaces.DefaultSpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerConfigModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerTrackerModule;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener;
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainObserver;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.RecentSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.SpaceListStarredLoader;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.starred.flight.StarredSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Root of the chain and the only public class here; the nested components hang off it and hold a
 * reference back to it so that bindings at this outer level stay reachable from deeper levels.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference, matching the fields of the same name in the nested classes. Code in this class
   * and in the nested ones can therefore name the root component the same way whichever level it
   * runs in.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Component one level below the root. Being a static nested class, it has no implicit outer
   * instance, which is why the root is handed in explicitly.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference that lets a deeper component receive this instance under a fixed name, the
     * same way the root's own field works.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Parent link to the root component, set once in the constructor and never changed because the
     * field is final.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Private, so only code inside the top-level class can create this component; the caller must
     * supply the root it belongs to.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level component, nested inside the Confluence-level one, so an instance always sits
     * under both a root and a Confluence component.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Coroutine scope binding at account level. It is a separate field from the home component's
       * own coroutineScopeProvider, so the two levels can hold different scopes.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      /**
       * Self-reference that a child component takes in as its accountComponentImpl argument.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * The account component keeps direct links to both of its ancestors rather than reaching the
       * root through the Confluence component.
       */
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Both ancestors must be given here; the constructor only records them and assigns no
       * Provider field.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        // Parent fields are final and set once here, so they are fixed for the life of this
        // component.
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Home-screen component. Unlike the outer levels it implements the HomeComponent interface
       * instead of extending a class, and it holds links to all three ancestors.
       */
      private static final class HomeComponentI implements HomeComponent {
        /**
         * Only some of the modules given to the constructor are kept as fields; the tracker,
         * fragment, config and recently-viewed modules are only forwarded to initialize.
         */
        private final HomeModule homeModule;

        /**
         * The tree configuration is kept both as a plain field and, separately, through
         * treeConfigurationProvider.
         */
        private final TreeConfiguration treeConfiguration;

        private final TreeViewerPublicModule treeViewerPublicModule;

        private final TreeModule treeModule;

        private final TreeInternalModule treeInternalModule;

        private final MultilevelTreeModule multilevelTreeModule;

        /**
         * Module kept for fragment-factory bindings; it is one of the modules stored, as well as
         * forwarded to initialize.
         */
        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        /**
         * Self-reference for this level, following the same pattern as the outer components.
         */
        private final HomeComponentI homeComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * From here on, every Provider field is left unassigned by the constructor itself; each
         * stays null until something assigns it, so none may be read before the constructor's
         * initialize call returns.
         */
        private Provider<TabHostAnalytics> tabAnalyticsProvider;

        private Provider<DefaultSpaceCreateNavigator> defaultSpaceCreateNavigatorProvider;

        /**
         * Concrete implementation types such as this one have separate fields from the
         * interface-typed providers further down, for example
         * provideRecentlyViewedPagesCombinedTrackerProvider; both fields of a pair must be kept in
         * mind when changing a binding.
         */
        private Provider<DefaultRecentlyViewedPagesCombinedTracker> defaultRecentlyViewedPagesCombinedTrackerProvider;

        private Provider<DefaultTreeAnalytics> defaultTreeAnalyticsProvider;

        private Provider<DefaultNavigator> defaultNavigatorProvider;

        private Provider<PageTreeNavigator> pageTreeNavigatorProvider;

        private Provider<TreeStateObserver> treeStateObserverProvider;

        private Provider<TreeConfiguration> treeConfigurationProvider;

        private Provider<HomeScreenDisplayStateUpdaterImpl> homeScreenDisplayStateUpdaterImplProvider;

        private Provider<HomeNavControllerHandler> homeNavControllerHandlerProvider;

        /**
         * Provider for the app's own DIFragmentFactory type, distinct from the two
         * FragmentFactory-typed providers below.
         */
        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        /**
         * Map from each Fragment subclass to a provider that produces it. This is the shape an
         * androidx FragmentFactory can look up by class to build fragments with their dependencies
         * rather than through a no-argument constructor.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * Two providers of the same FragmentFactory type exist, differing only by the suffix on
         * their names, so any code that needs a factory must be checked against the field it
         * actually uses.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        /**
         * Second FragmentFactory provider; being a separate field, it can be bound to a different
         * factory from fragmentFactoryProvider.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider2;

        /**
         * Typed fragment providers such as this one sit alongside Fragment-typed ones like
         * provideNotificationListHostFragmentProvider. Only the Fragment-typed form matches the
         * Provider<Fragment> values of the map above.
         */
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
         * Home-level coroutine scope, independent of the account component's field of the same
         * name; the constructor's scopeParam is the scope given at this level.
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
         * Provides a builder for a child page-tree component instead of a built instance. Each use
         * can configure and build its own child below this home component.
         */
        private Provider<MultilevelPageTreeComponent.Builder> multilevelPageTreeComponentBuilderProvider;

        private Provider<DefaultTreeSpinnerViewFactory> defaultTreeSpinnerViewFactoryProvider;

        private Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider;

        private Provider<TreeSpinnerViewDataProvider> treeSpinnerViewDataProvider;

        /**
         * Yields a Flow, so consumers collect a stream of spinner image lists over time rather
         * than reading one fixed list.
         */
        private Provider<Flow<List<SpinnerImageModel>>> providerTreeSpinnerDataProvider;

        /**
         * Interface-typed callback binding; the concrete confirmation dialog fragment has its own
         * providers, both typed and Fragment-typed.
         */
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
         * Several fields share the Provider<Fragment> type, so only the field name tells them
         * apart; swapping two of them would still type-check.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<TreeAppBarHandle> provideTreeAppBarHandleProvider;

        /**
         * Error, loading and main tree fragments each get their own Fragment-typed provider,
         * though only the loading and main ones have a concrete-typed counterpart among the fields
         * above.
         */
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
         * Three boolean settings exposed as providers, so consumers read each value through get()
         * when they need it rather than receiving it at construction.
         */
        private Provider<Boolean> provideClearCacheOnRefreshProvider;

        private Provider<Boolean> provideUseMyActivitiesForRecentlyViewedProvider;

        private Provider<Boolean> provideScrollToNewContentProvider;

        /**
         * Interface-typed form of the display-state updater; the concrete
         * HomeScreenDisplayStateUpdaterImpl has its own provider field above.
         */
        private Provider<HomeScreenDisplayStateUpdater> provideHomeDisplayStateUpdaterProvider;

        private Provider<Fragment> provideNotificationListHostFragmentProvider;

        private Provider<Fragment> provideSavedHostFragmentProvider;

        private Provider<Fragment> provideRecentlyViewedPagesFragmentProvider;

        private Provider<Fragment> provideMultilevelPageTreeFragmentProvider;

        /**
         * Interface-typed tracker factory, paired with the concrete
         * defaultSpaceListCombinedTrackerFactoryProvider field.
         */
        private Provider<SpaceListCombinedTrackerFactory> provideDefaultSpaceListCombinedTrackerFactoryProvider;

        /**
         * Private constructor taking the three ancestors, eleven modules, a coroutine scope and a
         * tree configuration. Every argument reaches initialize, but only ancestors, seven modules
         * and the configuration are stored in fields.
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
          // Ancestor links are stored first so they are already set by the time initialize runs,
          // should initialize or anything it calls read them.
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          // Modules kept as fields are also assigned before initialize, for the same reason: a
          // final field read before assignment would still be null.
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModuleParam;
          this.treeConfiguration = treeConfigurationParam;
          this.homeModule = homeModuleParam;
          this.treeViewerPublicModule = treeViewerPublicModuleParam;
          this.treeModule = treeModuleParam;
          this.treeInternalModule = treeInternalModuleParam;
          this.multilevelTreeModule = multilevelTreeModuleParam;
          // Passes every module, the scope and the configuration in one call. This component gets
          // all of its Provider fields wired only through this step, and its constructor does
          // nothing after it.
          initialize(homeModuleParam, treeModuleParam, treeViewerPublicModuleParam, treeViewerTrackerModuleParam, treeViewerFragmentModuleParam, treeViewerConfigModuleParam, treeInternalModuleParam, recentlyViewedModuleParam, multilevelTreeModuleParam, viewModelScopedFragmentFactoryModuleParam, scopeParam, treeConfigurationParam);

        }

      }
    }
  }
}
