/*
 * Builds the app's Dagger object graph as four nested components: the root, a Confluence-level
 * one, an account-level one and a home-level one. Each inner component keeps references to every
 * enclosing component, so it can read their provider fields directly instead of copying them. The
 * home component assembles home-screen collaborators on request by chaining its own builder
 * methods and module factory calls. Those collaborators include the toolbar, the tab renderer, the
 * tree spinner, the space loader and the fragment factory. Its fragment map mixes account-level
 * providers with home-level ones, so both kinds of fragment can be created through one
 * DIFragmentFactory.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;
import androidx.fragment.app.Fragment;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.home.DefaultHomeTabHostRenderer;
import com.atlassian.android.confluence.core.feature.home.DefaultNavigationSoftInputModeBinder;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater;
import com.atlassian.android.confluence.core.feature.home.HomeTabHostRenderer;
import com.atlassian.android.confluence.core.feature.home.HomeToolbarController;
import com.atlassian.android.confluence.core.feature.home.NavigationSoftInputModeBinder;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_HomeTabHostViewFactory;
import com.atlassian.android.confluence.core.feature.home.di.HomeModule_NavInputBinderFactory;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_BackNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule_TreeNavigatorFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule_TreeStateObserverFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule_ProviderTreeSpinnerDataFactory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule_TreeSpinnerViewFactoryFactory;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader;
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment;
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.MapBuilder;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

/**
 * Root of the component chain; nested components receive this instance and read root-level
 * providers such as provideContextProvider through it.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self-reference kept under the same field name the nested components use, so every level
   * reaches the root the same way.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Confluence-level component whose providers (FlightControl, PreferenceStore) are read by the
   * deeper components through their confluenceComponentImpl field.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference, handed to nested account components alongside the root reference.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;
    private final DaggerMigrateComponent migrateComponent;

    /**
     * Stores the parent root so root-level providers stay reachable; it does not create any
     * dependencies itself.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level component; besides its own providers it supplies 14 of the 28 fragment-map
     * entries built by the home component below, plus the Apollo client, site, site config, DAO
     * and cache updaters used by SpaceLoader.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;
      private final DaggerMigrateComponent migrateComponent;
      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Takes both enclosing components so home-level code can reach all three outer levels
       * through it.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Home-level component that composes tree, toolbar and tab objects from five module
       * instances and the providers of all three enclosing components.
       */
      private static final class HomeComponentI implements HomeComponent {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Passed unchanged into every TreeSpinnerViewDataProvider built by
         * treeSpinnerViewDataProvider().
         */
        private final TreeConfiguration treeConfiguration;

        /**
         * Module instances are handed to their static factory methods, which turn a default
         * implementation into the interface type callers depend on.
         */
        private final HomeModule homeModule;

        private final TreeViewerPublicModule treeViewerPublicModule;

        private final TreeModule treeModule;

        private final TreeInternalModule treeInternalModule;

        private final MultilevelTreeModule multilevelTreeModule;

        /**
         * Shared source for treeStateObserver(), treeNavigator() and treeBackNavigator(), each of
         * which calls get(); they share one navigator only if this provider returns the same
         * object on every get().
         */
        private Provider<DefaultNavigator> defaultNavigatorProvider;

        /**
         * Resolved with get() each time homeToolbarController() runs.
         */
        private Provider<HomeNavControllerHandler> homeNavControllerHandlerProvider;

        /**
         * Fragment-typed providers such as this one become values in the fragment map, keyed by
         * the concrete fragment class they produce.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentProvider;

        private Provider<Fragment> provideSpaceListAllFragmentProvider;

        private Provider<Fragment> provideLocationChangeConfirmationDialogFragmentProvider;

        private Provider<Fragment> provideTreeLoadingFragmentProvider;

        private Provider<Fragment> provideTreeScopeNavHostFragmentProvider;

        private Provider<Fragment> provideNotificationListHostFragmentProvider;

        private Provider<Fragment> provideSavedHostFragmentProvider;

        private Provider<Fragment> provideSpaceListStarredFragmentProvider;

        /**
         * Typed counterpart of provideSavedHostFragmentProvider; the typed providers go to
         * DefaultHomeTabHostRenderer, while the Fragment-typed ones go into the fragment map.
         */
        private Provider<SavedHostFragment> savedHostFragmentProvider;

        private Provider<Fragment> provideTreeErrorFragmentProvider;

        private Provider<Fragment> provideSpaceListMainFragmentProvider;

        private Provider<TreeFragment> treeFragmentProvider;

        private Provider<Fragment> provideSpaceRecentFragmentProvider;

        private Provider<Fragment> provideMultilevelPageTreeFragmentProvider;

        private Provider<Fragment> provideTreeFragmentProvider;

        private Provider<NotificationListHostFragment> notificationListHostFragmentProvider;

        private Provider<Fragment> provideRecentlyViewedPagesFragmentProvider;

        /**
         * The only provider that defaultHomeTabHostRenderer() resolves eagerly; the renderer
         * receives the updater instance itself.
         */
        private Provider<HomeScreenDisplayStateUpdater> provideHomeDisplayStateUpdaterProvider;

        /**
         * Field that shares its name with the treeSpinnerViewDataProvider() method below; that
         * method builds a fresh data provider and does not read this field.
         */
        private Provider<TreeSpinnerViewDataProvider> treeSpinnerViewDataProvider;

        /**
         * Builds a fresh map on every call, sized for exactly its 28 entries: 14 providers come
         * from the account component and 14 from this one. Only providers are stored, so no
         * fragment is created until a provider's get() is called. Because the provider fields are
         * read when this runs, it must be called after they are assigned, or the map would hold
         * nulls.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
          return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(28).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, accountComponentImpl.provideLanguageFragmentProvider).put(SavedHostFragment.class, provideSavedHostFragmentProvider).put(RecentlyViewedPagesFragment.class, provideRecentlyViewedPagesFragmentProvider).put(NotificationListHostFragment.class, provideNotificationListHostFragmentProvider).put(TreeFragment.class, provideTreeFragmentProvider).put(TreeScopeNavHostFragment.class, provideTreeScopeNavHostFragmentProvider).put(SpaceListMainFragment.class, provideSpaceListMainFragmentProvider).put(SpaceListRecentFragment.class, provideSpaceRecentFragmentProvider).put(SpaceListStarredFragment.class, provideSpaceListStarredFragmentProvider).put(SpaceListAllFragment.class, provideSpaceListAllFragmentProvider).put(TreeLoadingFragment.class, provideTreeLoadingFragmentProvider).put(TreeErrorFragment.class, provideTreeErrorFragmentProvider).put(MultilevelPageTreeFragment.class, provideMultilevelPageTreeFragmentProvider).put(LocationChangeConfirmationDialogFragment.class, provideLocationChangeConfirmationDialogFragmentProvider).build();
        }

        /**
         * Each call yields a new factory over a newly built map; the factory creates fragments by
         * looking up the requested class in that map.
         */
        private DIFragmentFactory dIFragmentFactory() {
          return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
        }

        /**
         * The four tab fragment providers are passed unresolved, so the renderer decides when each
         * tab fragment is instantiated.
         */
        private DefaultHomeTabHostRenderer defaultHomeTabHostRenderer() {
          return new DefaultHomeTabHostRenderer(provideHomeDisplayStateUpdaterProvider.get(), treeFragmentProvider, savedHostFragmentProvider, recentlyViewedPagesFragmentProvider, notificationListHostFragmentProvider);
        }

        /**
         * Wraps the default renderer through HomeModule so callers receive the HomeTabHostRenderer
         * interface rather than the concrete class.
         */
        private HomeTabHostRenderer homeTabHostRenderer() {
          return HomeModule_HomeTabHostViewFactory.homeTabHostView(homeModule, defaultHomeTabHostRenderer());
        }

        /**
         * Constructs a new DefaultNavigationSoftInputModeBinder on each call before HomeModule
         * converts it to the interface.
         */
        private NavigationSoftInputModeBinder navigationSoftInputModeBinder() {
          return HomeModule_NavInputBinderFactory.navInputBinder(homeModule, new DefaultNavigationSoftInputModeBinder());
        }

        /**
         * Invoked three times while building one HomeToolbarController: inside the spinner data
         * provider, inside the spinner view factory and by the toolbar itself. Each invocation
         * calls defaultNavigatorProvider.get() again.
         */
        private TreeStateObserver treeStateObserver() {
          return TreeModule_TreeStateObserverFactory.treeStateObserver(treeModule, defaultNavigatorProvider.get());
        }

        /**
         * The Context comes from the root component, two levels up, while the observer and
         * configuration are home-level.
         */
        private TreeSpinnerViewDataProvider treeSpinnerViewDataProvider() {
          return new TreeSpinnerViewDataProvider((Context) migrateComponent.provideContextProvider.get(), treeStateObserver(), treeConfiguration);
        }

        /**
         * Produces the flow of spinner image lists that DefaultTreeSpinnerViewFactory consumes,
         * building a new data provider underneath on each call.
         */
        private Flow<List<SpinnerImageModel>> flowOfListOfSpinnerImageModel() {
          return TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.providerTreeSpinnerData(treeViewerPublicModule, treeSpinnerViewDataProvider());
        }

        /**
         * Derived from the same navigator provider as the state observer and back navigator, so
         * all three act on the navigator that provider returns.
         */
        private TreeNavigator treeNavigator() {
          return TreeInternalModule_TreeNavigatorFactory.treeNavigator(treeInternalModule, defaultNavigatorProvider.get());
        }

        /**
         * Combines the image-model flow, a second state observer and a tree navigator, so one call
         * reaches defaultNavigatorProvider.get() three times.
         */
        private DefaultTreeSpinnerViewFactory defaultTreeSpinnerViewFactory() {
          return new DefaultTreeSpinnerViewFactory(flowOfListOfSpinnerImageModel(), treeStateObserver(), treeNavigator());
        }

        /**
         * Exposes the default spinner factory through TreeViewerPublicModule as the
         * TreeSpinnerViewFactory interface.
         */
        private TreeSpinnerViewFactory treeSpinnerViewFactory() {
          return TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.treeSpinnerViewFactory(treeViewerPublicModule, defaultTreeSpinnerViewFactory());
        }

        /**
         * Back-navigation view of the same navigator source, used only by homeToolbarController()
         * in this component.
         */
        private TreeBackNavigator treeBackNavigator() {
          return TreeInternalModule_BackNavigatorFactory.backNavigator(treeInternalModule, defaultNavigatorProvider.get());
        }

        /**
         * Builds the entire tree-spinner chain from scratch. One call reaches
         * defaultNavigatorProvider.get() five times: two via the spinner factory's observers, one
         * via its navigator, one via the toolbar's own observer and one via the back navigator.
         * The avatar provider comes from the account level.
         */
        private HomeToolbarController homeToolbarController() {
          return new HomeToolbarController(treeSpinnerViewFactory(), treeStateObserver(), accountComponentImpl.userAvatarProvider(), homeNavControllerHandlerProvider.get(), treeBackNavigator());
        }

        /**
         * Gathers its inputs from two outer levels: FlightControl from the Confluence component,
         * and the Apollo client, DAO, both cache updaters and the site from the account component.
         * Provider results are cast to their declared types here.
         */
        private SpaceLoader spaceLoader() {
          return new SpaceLoader((FlightControl) confluenceComponentImpl.flightControlProvider.get(), (ApolloClient) accountComponentImpl.provideApolloClientProvider.get(), accountComponentImpl.spaceEntityDao(), accountComponentImpl.upserterCacheUpdater(), accountComponentImpl.legacySpaceCacheUpdater(), (Site) accountComponentImpl.provideSiteProvider.get());
        }

        /**
         * Reads the site config from the account level and the preference store from the
         * Confluence level, so the coordinator spans both scopes.
         */
        private DefaultExternalCollaboratorsBannerCoordinator defaultExternalCollaboratorsBannerCoordinator(
            ) {
          return new DefaultExternalCollaboratorsBannerCoordinator((SiteConfig) accountComponentImpl.provideSiteConfigProvider.get(), (PreferenceStore) confluenceComponentImpl.providePreferenceStoreProvider.get());
        }

        /**
         * Exposes the default coordinator as the ExternalCollaboratorsBannerCoordinator interface
         * through MultilevelTreeModule, building a new default one on each call.
         */
        private ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator(
            ) {
          return MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory.provideExternalCollaboratorsBannerCoordinator(multilevelTreeModule, defaultExternalCollaboratorsBannerCoordinator());
        }
      }
    }
  }
}
