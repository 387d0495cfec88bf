/*
 * Builds a nested set of Dagger components in which each account-level child can reach the
 * bindings of every level above it. DaggerMigrateComponent is the root and owns
 * ConfluenceComponentImpl, which owns AccountComponentImpl. AccountComponentImpl in turn holds the
 * home and tree components and the builders that create them. Every nested class is static, so
 * each level keeps explicit references to its ancestors and passes them down when it builds a
 * child. The builders collect modules and bound values, fill in defaults for optional modules, and
 * reject missing required values before they call the child constructor.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedModule;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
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
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.InternalMultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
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
import dagger.internal.Preconditions;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Root of the hierarchy; each nested component receives this instance as its migrateComponent
 * reference.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Holds this same object under the name the nested builders and components use, so the root can
   * be passed down like any other ancestor.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Confluence-level component. It is a static nested class, so it has no implicit link to the
   * root and must be given one through its constructor.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Explicit link to the root component, needed because a static nested class cannot reach its
     * enclosing instance.
     */
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Private constructor, so only code inside DaggerMigrateComponent can create this level,
     * always with a root already in place.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level component that sits between the Confluence level and the home and tree
     * components, and keeps both of its ancestors.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      /**
       * Provider slot for the account-level CoroutineScope. Unlike the ancestor references it is
       * not final, so it can be assigned after the constructor runs.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      /**
       * Each account component is tied to exactly one Confluence component, which is fixed at
       * construction.
       */
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Takes both ancestors so that children built from this level can pass the whole chain down
       * again.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Home component for an account. It keeps all three ancestors, so bindings from any level
       * above can be reached without walking a chain of parents.
       */
      private static final class HomeComponentI implements HomeComponent {
        /**
         * Self reference that this component passes to the builders it owns, such as the
         * multilevel page-tree builder.
         */
        private final HomeComponentI homeComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Builder for the multilevel page-tree subcomponent. It has no setters, so nothing can be
         * configured from outside and every component it builds comes out the same way.
         */
        private static final class MultilevelPageTreeComponentBuilder implements MultilevelPageTreeComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final HomeComponentI homeComponentI;

          /**
           * Receives the full ancestor chain, home component included, so the page-tree component
           * it builds can use home, account, Confluence and root bindings.
           */
          private MultilevelPageTreeComponentBuilder(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl, HomeComponentI homeComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.homeComponentI = homeComponentI;
          }

          @Override
          public MultilevelPageTreeComponent build() {
            // A new InternalMultilevelTreeModule is created on every call. Two build calls
            // therefore give two separate components, each with its own module instance.
            return new MultilevelPageTreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI, new InternalMultilevelTreeModule());
          }
        }
      }

      /**
       * Collects what a HomeComponent needs. Three modules are optional and get defaults; the
       * coroutine scope and the tree configuration are required.
       */
      private static final class HomeComponentBuilder implements HomeComponent.Builder {
        /**
         * The first four fields stay null until a setter runs or build fills a default. The
         * coroutine scope and tree configuration have no default.
         */
        private RecentlyViewedModule recentlyViewedModule;

        private MultilevelTreeModule multilevelTreeModule;

        private TreeConfiguration treeConfiguration;

        private TreeInternalModule treeInternalModule;

        /**
         * Scope that the caller must supply. build refuses to continue while this is null.
         */
        private CoroutineScope coroutineScope;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Home components are only built from inside the account level, so the builder is created
         * with that level's ancestor chain already fixed.
         */
        private HomeComponentBuilder(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public HomeComponentBuilder treeInternalModule(TreeInternalModule module) {
          // A null module fails here with a NullPointerException, at the call site, rather than
          // later inside build. Calling the setter again replaces the earlier value.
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

        /**
         * A null scope is rejected here. Leaving the setter uncalled is caught separately in
         * build.
         */
        @Override
        public HomeComponentBuilder coroutineScope(CoroutineScope scope) {
          this.coroutineScope = Preconditions.checkNotNull(scope);
          return this;
        }

        /**
         * The configuration object is stored as given and handed to the home component unchanged.
         */
        @Override
        public HomeComponentBuilder treeConfiguration(TreeConfiguration configuration) {
          this.treeConfiguration = Preconditions.checkNotNull(configuration);
          return this;
        }

        @Override
        public HomeComponent build() {
          // The default is written back into the builder field. A second build on the same builder
          // therefore reuses the module instance created by the first call instead of making a new
          // one.
          if (treeInternalModule == null) {
            this.treeInternalModule = new TreeInternalModule();
          }
          if (recentlyViewedModule == null) {
            this.recentlyViewedModule = new RecentlyViewedModule();
          }
          if (multilevelTreeModule == null) {
            this.multilevelTreeModule = new MultilevelTreeModule();
          }
          // Both required values are checked only after the defaults are filled. For example,
          // builder.treeConfiguration(c).build() with no scope fails at this line with an
          // IllegalStateException, and no component is created.
          Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
          Preconditions.checkBuilderRequirement(treeConfiguration, TreeConfiguration.class);
          // HomeModule, TreeModule, the four TreeViewer modules and
          // ViewModelScopedFragmentFactoryModule are always created fresh here and cannot be
          // supplied through the builder. Only the three optional modules and the two required
          // values come from the setters.
          return new HomeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, new HomeModule(), new TreeModule(), new TreeViewerPublicModule(), new TreeViewerTrackerModule(), new TreeViewerFragmentModule(), new TreeViewerConfigModule(), treeInternalModule, recentlyViewedModule, multilevelTreeModule, new ViewModelScopedFragmentFactoryModule(), coroutineScope, treeConfiguration);
        }
      }

      /**
       * Tree component. It holds one Provider field per binding the tree screen uses: navigators,
       * page openers, spinner data, the recent, starred, all and main space-list loaders with
       * their requesters, normalizers and observers, fragments, and fragment factories.
       */
      private static final class TreeComponentI implements TreeComponent {
        private final TreeComponentI treeComponentI = this;

        /**
         * None of the Provider fields are final, so they can be assigned after the constructor's
         * own assignments, which happens inside initialize.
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
         * Boolean binding kept next to ClearOnRefreshUpdaterFactory. Its name ties it to clearing
         * cached data on refresh.
         */
        private Provider<Boolean> provideClearCacheOnRefreshProvider;

        private Provider<ClearOnRefreshUpdaterFactory> clearOnRefreshUpdaterFactoryProvider;

        private Provider<RecentSpacesObserver> recentSpacesObserverProvider;

        private Provider<DefaultTreeSpinnerViewFactory> defaultTreeSpinnerViewFactoryProvider;

        /**
         * This is one of two FragmentFactory providers in this component. The other is
         * fragmentFactoryProvider further down, so the two names must not be swapped.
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

        private Provider<Fragment> provideSpaceListStarredFragmentProvider;

        /**
         * Space list loading is split by list. Recent, starred, all and main each have their own
         * requester, normalizer and observer providers, with a matching loader provider for each.
         */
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

        /**
         * Provider of a builder rather than of a component, so each request can produce a
         * separately built multilevel page-tree component.
         */
        private Provider<MultilevelPageTreeComponent.Builder> multilevelPageTreeComponentBuilderProvider;

        private Provider<TreeStateObserver> treeStateObserverProvider;

        private Provider<TreeAnalytics> provideTreeAnalyticsProvider;

        private Provider<DefaultTreeAnalytics> defaultTreeAnalyticsProvider;

        private Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

        /**
         * Tree-level coroutine scope provider. The scope itself comes in through the constructor's
         * scope parameter.
         */
        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<TreeAppBarHandle> provideTreeAppBarHandleProvider;

        private Provider<Boolean> provideScrollToNewContentProvider;

        /**
         * The map type pairs each Fragment subclass with a Provider<Fragment>. This lets a factory
         * find how to create a fragment from its class; the many Provider<Fragment> fields have
         * exactly the value type this map needs.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * The second FragmentFactory provider, declared right after the fragment map whose types
         * it can work with.
         */
        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<Fragment> provideTreeFragmentProvider;

        private Provider<Fragment> provideTreeScopeNavHostFragmentProvider;

        private Provider<QueuedAndroidNavController> provideQueuedAndroidNavControllerProvider;

        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<TreeScopeNavHostFragment> treeScopeNavHostFragmentProvider;

        /**
         * Ancestor references are final and set once in the constructor, like those at the other
         * levels.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * This module is kept as a field and is also passed to initialize, so it stays reachable
         * after construction. Most of the other modules are only passed to initialize.
         */
        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        private final TreeConfiguration treeConfiguration;

        private final MultilevelTreeModule multilevelTreeModule;

        private final DaggerMigrateComponent migrateComponent;

        /**
         * Unlike HomeComponentBuilder.build, this constructor receives a SpaceCreateNavigator and
         * a CoroutineScope directly, together with the modules and the tree configuration.
         */
        private TreeComponentI(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl, TreeModule treeModule, TreeInternalModule treeInternalModule, TreeViewerPublicModule treeViewerPublicModule, TreeViewerTrackerModule treeViewerTrackerModule, TreeViewerFragmentModule treeViewerFragmentModule, TreeViewerConfigModule treeViewerConfigModule, ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule, MultilevelTreeModule multilevelTreeModule, TreeConfiguration treeConfiguration, SpaceCreateNavigator spaceCreateNavigator, CoroutineScope scope) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModule;
          this.treeConfiguration = treeConfiguration;
          this.multilevelTreeModule = multilevelTreeModule;
          // The ancestor and module fields are assigned before this call, so they already hold
          // their values by the time initialize runs.
          initialize(treeModule, treeInternalModule, treeViewerPublicModule, treeViewerTrackerModule, treeViewerFragmentModule, treeViewerConfigModule, viewModelScopedFragmentFactoryModule, multilevelTreeModule, treeConfiguration, spaceCreateNavigator, scope);
        }
      }
    }
  }
}
