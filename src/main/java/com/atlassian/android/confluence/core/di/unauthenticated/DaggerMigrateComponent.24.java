/*
 * Wires the dependency graph for the page tree, the space lists and the account screens as a chain
 * of nested Dagger components: a root component, an app-level component, an account-level
 * component and a tree-level component, each holding Provider fields that the inner levels read
 * directly. TreeComponentI.initialize builds its providers in dependency order from the modules,
 * tree configuration, space-create navigator and coroutine scope it receives, and it draws shared
 * services such as FlightControl, the Apollo client, Room DAOs and trackers from the outer
 * components. It then gathers 25 fragment providers into one class-keyed map that backs
 * DIFragmentFactory, so fragment classes are resolved through this graph. Two dependency cycles
 * are closed with DelegateFactory placeholders whose delegates are set at the very end of
 * initialize: the fragment factory depends on fragments that depend on it, and the account nav
 * host fragment sits inside the map it depends on.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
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
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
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
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator_Factory;
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;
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
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate;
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
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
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
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory_Factory;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider_Factory;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the component chain; it holds the app-wide Context provider that the tree level reads
 * through its migrateComponent reference when it builds TreeSpinnerViewDataProvider.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
    /**
     * Read by TreeComponentI for TreeSpinnerViewDataProvider_Factory; it has to be assigned before
     * any tree component is initialized, because create() keeps whatever provider object the field
     * holds at that moment.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Self-reference handed to nested components explicitly; the nested classes are static, so
     * they have no implicit link to this enclosing instance.
     */
    private final DaggerMigrateComponent migrateComponent = this;

    /**
     * App-level component; its Provider fields are private, but Java lets the nested
     * AccountComponentImpl and TreeComponentI read them directly, and the tree wiring does so
     * instead of calling accessor methods.
     */
    private static final class ConfluenceComponentImpl extends ConfluenceComponent {
        /**
         * Self-reference passed down to the components created beneath this level.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl = this;

        /**
         * Link back to the root so that this level, and the components it creates, can reach
         * root-level providers such as the Context.
         */
        private final DaggerMigrateComponent migrateComponent;

        /**
         * App-wide experience tracker; it is combined with two account-level trackers inside
         * DefaultSpaceListCombinedTrackerFactory.
         */
        private Provider<ExperienceTracker> experienceTrackerProvider;

        /**
         * FlightControl provider given to SpaceLoader, StarSpaceUseCase and each of the four space
         * list loaders.
         */
        private Provider<FlightControl> flightControlProvider;

        /**
         * Dispatcher passed to the space watch delegate, StarSpaceUseCase,
         * ClearOnRefreshUpdaterFactory, the starred and all loaders, and SpaceListMainFragment.
         */
        private Provider<CoroutineDispatcher> ioDispatcherProvider;

        /**
         * App-level user tracker; the tree wiring reads the account-level field of the same type
         * instead, so replacing this one does not change the tree fragments or analytics.
         */
        private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

        /**
         * Error dispatcher handed to TreeLoadingFragment and to each of the four space list
         * fragments.
         */
        private Provider<ErrorDispatcher> provideErrorDispatcherProvider;

        /**
         * In the tree wiring, this message delegate is used only by MultilevelPageTreeFragment.
         */
        private Provider<MessageDelegate> provideMessageDelegateProvider;

        /**
         * App-level preference store; the starred and all space loaders take the account-level
         * store instead.
         */
        private Provider<PreferenceStore> providePreferenceStoreProvider;

        /**
         * Account-level component; besides shared services it owns 14 fragment providers for space
         * creation, notifications, onboarding, settings, theme, restrictions and language, which
         * the tree level copies into its fragment map.
         */
        private static final class AccountComponentImpl extends AccountComponent {
            /**
             * Self-reference passed down to the tree level.
             */
            private final AccountComponentImpl accountComponentImpl = this;

            /**
             * Root link kept so the tree level can be built with the whole chain.
             */
            private final DaggerMigrateComponent migrateComponent;

            /**
             * App-level link; the tree wiring reaches FlightControl, the dispatcher, error
             * dispatcher and trackers through this reference.
             */
            private final ConfluenceComponentImpl confluenceComponentImpl;

            /**
             * Module instance whose nav host fragment method becomes the delegate set into the
             * tree level's provideNavHostFragmentProvider at the end of initialize.
             */
            private final AccountModule accountModule;

            /**
             * Module whose fragment factory method wraps the shared DIFragmentFactory for
             * AccountScopeNavHostFragment.
             */
            private final BaseAuthenticatedModule baseAuthenticatedModule;

            /**
             * Like the other Provider<Fragment> fields at this level, it is registered in the
             * tree-level map under its fragment class, here AboutFragment.
             */
            private Provider<Fragment> aboutFragmentProvider2;

            private Provider<Fragment> attributionsFragmentProvider2;

            /**
             * Account-level scope; it is a separate field from the scope the tree level receives
             * as an initialize argument.
             */
            private Provider<CoroutineScope> coroutineScopeProvider;

            private Provider<Fragment> devToolFragmentProvider2;

            /**
             * Apollo client used by SpaceLoader, StarSpaceUseCase and the four space list network
             * requesters.
             */
            private Provider<ApolloClient> provideApolloClientProvider;

            /**
             * In the tree wiring, this Room database is handed only to
             * ClearOnRefreshUpdaterFactory.
             */
            private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

            /**
             * User tracker read by DefaultTreeAnalytics, TreeFragment and the combined space list
             * tracker factory.
             */
            private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

            private Provider<Fragment> provideFilterDialogFragmentProvider;

            /**
             * Third input of DefaultSpaceListCombinedTrackerFactory, next to the user tracker and
             * the experience tracker.
             */
            private Provider<HomeScreenTabApdexTracker> provideHomeScreenTabApdexTrackerProvider;

            private Provider<Fragment> provideLanguageFragmentProvider;

            /**
             * Legacy cache updater given to SpaceLoader and to each of the four space list
             * loaders.
             */
            private Provider<LegacySpaceCacheUpdater> provideLegacySpaceCacheUpdaterProvider;

            private Provider<Fragment> provideNotificationSettingsFragmentProvider;

            private Provider<Fragment> provideOnBoardingFragmentProvider;

            /**
             * Preference store read by the starred and all space loaders.
             */
            private Provider<PreferenceStore> providePreferenceStoreProvider;

            private Provider<Fragment> provideRestrictionsFragmentProvider;

            /**
             * Site configuration from which configModule derives the clear-cache-on-refresh and
             * scroll-to-new-content bindings.
             */
            private Provider<SiteConfig> provideSiteConfigProvider;

            /**
             * Emoji loader handed to MultilevelPageTreeFragment.
             */
            private Provider<SiteEmojiLoader> provideSiteEmojiLoaderProvider;

            /**
             * Site provider given to SpaceLoader and to each of the four space list normalizers.
             */
            private Provider<Site> provideSiteProvider;

            /**
             * Backend input of DefaultSpaceWatchDelegate.
             */
            private Provider<SpaceWatchUnwatchProvider> provideSpaceWatchUnwatchProvider;

            private Provider<Fragment> provideSuggestedSpacesFragmentProvider;

            private Provider<Fragment> provideThemeFragmentProvider;

            private Provider<Fragment> provideWelcomeFragmentProvider;

            private Provider<Fragment> settingsFragmentProvider2;

            private Provider<Fragment> spaceCreateFragmentProvider2;

            /**
             * Space DAO read by SpaceLoader, the watch delegate, StarSpaceUseCase, the four
             * observers, SpaceListMainFragment and ClearOnRefreshUpdaterFactory.
             */
            private Provider<SpaceEntityDao> spaceEntityDaoProvider;

            /**
             * Used directly by SpaceLoader, StarSpaceUseCase and the main and recent loaders; the
             * starred and all loaders reach it only through ClearOnRefreshUpdaterFactory.
             */
            private Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

            private Provider<Fragment> valuePropFragmentProvider2;

            /**
             * Tree-level component; its providers are instance fields, so the ones wrapped in
             * DoubleCheck yield one object per TreeComponentI, shared by the fragments that
             * instance builds, while a second tree component gets its own.
             */
            private static final class TreeComponentI implements TreeComponent {
                /**
                 * Built from the BaseAuthenticatedModule fragment factory; it is the input of the
                 * delegate finally set into provideNavHostFragmentProvider.
                 */
                private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

                /**
                 * Requester for the all-spaces list; the main, recent and starred lists each have
                 * the same requester, normalizer and observer trio.
                 */
                private Provider<AllSpaceNetworkRequester> allSpaceNetworkRequesterProvider;

                private Provider<AllSpaceNormalizer> allSpaceNormalizerProvider;

                private Provider<AllSpacesObserver> allSpacesObserverProvider;

                /**
                 * Shared by the starred and all loaders; built from the DAO, the database, the I/O
                 * dispatcher, the clear-cache-on-refresh flag and the upserter.
                 */
                private Provider<ClearOnRefreshUpdaterFactory> clearOnRefreshUpdaterFactoryProvider;

                /**
                 * Wraps the scope passed to initialize; its only consumer here is the queued nav
                 * controller.
                 */
                private Provider<CoroutineScope> coroutineScopeProvider;

                /**
                 * Placeholder created before the fragment map exists and read by both fragment
                 * factory providers; its delegate is set only after the map is built.
                 */
                private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

                /**
                 * Scoped, so one navigator per tree component; the state observer, tree navigator,
                 * space navigator and page tree navigator bindings are each obtained by passing it
                 * to a module method.
                 */
                private Provider<DefaultNavigator> defaultNavigatorProvider;

                /**
                 * Combines the user, experience and tab trackers; the tracker module exposes it to
                 * TreeFragment and the four space list fragments.
                 */
                private Provider<DefaultSpaceListCombinedTrackerFactory> defaultSpaceListCombinedTrackerFactoryProvider;

                /**
                 * Unscoped, so each get() builds a new delegate.
                 */
                private Provider<DefaultSpaceWatchDelegate> defaultSpaceWatchDelegateProvider;

                /**
                 * Wraps the account-level user tracker; fragments reach it only through the
                 * internal module's analytics method.
                 */
                private Provider<DefaultTreeAnalytics> defaultTreeAnalyticsProvider;

                /**
                 * Spinner view factory built from the spinner data, the state observer and the
                 * tree navigator.
                 */
                private Provider<DefaultTreeSpinnerViewFactory> defaultTreeSpinnerViewFactoryProvider;

                /**
                 * Fragment factory from ViewModelScopedFragmentFactoryModule, given to
                 * TreeFragment and TreeScopeNavHostFragment.
                 */
                private Provider<FragmentFactory> fragmentFactoryProvider;

                /**
                 * Fragment factory from BaseAuthenticatedModule, given only to
                 * AccountScopeNavHostFragment; both factory fields wrap the same DIFragmentFactory
                 * placeholder.
                 */
                private Provider<FragmentFactory> fragmentFactoryProvider2;

                /**
                 * Unscoped dialog provider, exposed to the map through the multilevel module.
                 */
                private Provider<LocationChangeConfirmationDialogFragment> locationChangeConfirmationDialogFragmentProvider;

                /**
                 * Scoped, so every confirmation callback produced by the multilevel module comes
                 * from this one event source per tree component.
                 */
                private Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider;

                /**
                 * Class-to-provider map with 25 entries; its values are providers, so a fragment
                 * is only built when a lookup calls get() on one.
                 */
                private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

                /**
                 * Each get() yields a fresh subcomponent builder; MultilevelPageTreeFragment
                 * receives this provider, not a built builder.
                 */
                private Provider<MultilevelPageTreeComponent.Builder> multilevelPageTreeComponentBuilderProvider;

                private Provider<MultilevelPageTreeFragment> multilevelPageTreeFragmentProvider;

                /**
                 * Derived from the scoped DefaultNavigator through the multilevel module.
                 */
                private Provider<PageTreeNavigator> pageTreeNavigatorProvider;

                /**
                 * Flag derived from site config by configModule; in this file only
                 * ClearOnRefreshUpdaterFactory consumes it.
                 */
                private Provider<Boolean> provideClearCacheOnRefreshProvider;

                /**
                 * Assigns the providers in dependency order: each create() call keeps the provider
                 * objects passed to it at that moment, so a field must be set before any later
                 * line that uses it, or that factory would hold null. Cycles are handled by
                 * creating a DelegateFactory first and setting its delegate last. It should run
                 * once per instance, because DelegateFactory refuses a second setDelegate.
                 */
                private void initialize(final TreeModule treeModule, final TreeInternalModule internalModule,
                        final TreeViewerPublicModule publicModule, final TreeViewerTrackerModule trackerModule,
                        final TreeViewerFragmentModule fragmentModule, final TreeViewerConfigModule configModule,
                        final ViewModelScopedFragmentFactoryModule factoryModule,
                        final MultilevelTreeModule multilevelModule, final TreeConfiguration config,
                        final SpaceCreateNavigator spaceCreateNavigator, final CoroutineScope coroutineScope) {
                    // Placeholder for the account nav host fragment: it is put into the map below,
                    // yet the real provider depends on that map through the fragment factory, so
                    // its delegate is set at the last step.
                    this.provideNavHostFragmentProvider = new DelegateFactory<>();
                    // Each get() returns this same configuration object.
                    this.treeConfigurationProvider = InstanceFactory.create(config);
                    this.coroutineScopeProvider = InstanceFactory.create(coroutineScope);
                    // Scoped, so TreeFragment and DefaultNavigator share one queued nav controller
                    // per tree component.
                    this.provideQueuedAndroidNavControllerProvider = DoubleCheck.provider(TreeInternalModule_ProvideQueuedAndroidNavControllerFactory.create(internalModule, coroutineScopeProvider));
                    // Unscoped loader combining network, DAO, both cache updaters and the site;
                    // here DefaultNavigator is its only consumer.
                    this.spaceLoaderProvider = SpaceLoader_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.provideSiteProvider);
                    this.defaultNavigatorProvider = DoubleCheck.provider(DefaultNavigator_Factory.create(provideQueuedAndroidNavControllerProvider, treeConfigurationProvider, spaceLoaderProvider));
                    // Module methods turn the one navigator into the state observer and tree
                    // navigator that the fragments, spinner and watch delegate depend on.
                    this.treeStateObserverProvider = TreeModule_TreeStateObserverFactory.create(treeModule, defaultNavigatorProvider);
                    this.treeNavigatorProvider = TreeInternalModule_TreeNavigatorFactory.create(internalModule, defaultNavigatorProvider);
                    // Analytics wraps the account-level user tracker, not the app-level one.
                    this.defaultTreeAnalyticsProvider = DefaultTreeAnalytics_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider);
                    this.provideTreeAnalyticsProvider = TreeInternalModule_ProvideTreeAnalyticsFactory.create(internalModule, defaultTreeAnalyticsProvider);
                    // The watch delegate gets the state observer, the watch/unwatch backend, the
                    // DAO, analytics and the I/O dispatcher.
                    this.defaultSpaceWatchDelegateProvider = DefaultSpaceWatchDelegate_Factory.create(treeStateObserverProvider, accountComponentImpl.provideSpaceWatchUnwatchProvider, accountComponentImpl.spaceEntityDaoProvider, provideTreeAnalyticsProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.provideSpaceWatchDelegateProvider = TreeInternalModule_ProvideSpaceWatchDelegateFactory.create(internalModule, defaultSpaceWatchDelegateProvider);
                    // Reads the app Context from the root component, together with the state
                    // observer and the configuration.
                    this.treeSpinnerViewDataProvider = TreeSpinnerViewDataProvider_Factory.create(migrateComponent.provideContextProvider, treeStateObserverProvider, treeConfigurationProvider);
                    this.providerTreeSpinnerDataProvider = TreeViewerPublicModule_ProviderTreeSpinnerDataFactory.create(publicModule, treeSpinnerViewDataProvider);
                    this.defaultTreeSpinnerViewFactoryProvider = DefaultTreeSpinnerViewFactory_Factory.create(providerTreeSpinnerDataProvider, treeStateObserverProvider, treeNavigatorProvider);
                    this.treeSpinnerViewFactoryProvider = TreeViewerPublicModule_TreeSpinnerViewFactoryFactory.create(publicModule, defaultTreeSpinnerViewFactoryProvider);
                    // Second placeholder: the fragment factories need DIFragmentFactory now, while
                    // DIFragmentFactory needs the map of fragments, and some of those fragments
                    // need these factories.
                    this.dIFragmentFactoryProvider = new DelegateFactory<>();
                    this.fragmentFactoryProvider = ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.create(factoryModule, dIFragmentFactoryProvider);
                    // Mixes account-level and app-level trackers, so this provider ties the tree
                    // level to both outer components.
                    this.defaultSpaceListCombinedTrackerFactoryProvider = DefaultSpaceListCombinedTrackerFactory_Factory.create(accountComponentImpl.provideConnieUserTrackerProvider, confluenceComponentImpl.experienceTrackerProvider, accountComponentImpl.provideHomeScreenTabApdexTrackerProvider);
                    this.provideDefaultSpaceListCombinedTrackerFactoryProvider = TreeViewerTrackerModule_ProvideDefaultSpaceListCombinedTrackerFactoryFactory.create(trackerModule, defaultSpaceListCombinedTrackerFactoryProvider);
                    // TreeFragment takes nine dependencies; its fragment factory reaches
                    // DIFragmentFactory through the placeholder, which only resolves when get() is
                    // called after initialize has finished.
                    this.treeFragmentProvider = TreeFragment_Factory.create(treeConfigurationProvider, treeStateObserverProvider, treeNavigatorProvider, provideSpaceWatchDelegateProvider, treeSpinnerViewFactoryProvider, accountComponentImpl.provideConnieUserTrackerProvider, fragmentFactoryProvider, provideQueuedAndroidNavControllerProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideTreeFragmentProvider = TreeModule_ProvideTreeFragmentFactory.create(treeModule, treeFragmentProvider);
                    // The loading fragment gets the configuration, the tree navigator and the
                    // error dispatcher.
                    this.treeLoadingFragmentProvider = TreeLoadingFragment_Factory.create(treeConfigurationProvider, treeNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider);
                    this.provideTreeLoadingFragmentProvider = TreeInternalModule_ProvideTreeLoadingFragmentFactory.create(internalModule, treeLoadingFragmentProvider);
                    // TreeErrorFragment has no dependencies, so its factory is created without
                    // arguments.
                    this.provideTreeErrorFragmentProvider = TreeInternalModule_ProvideTreeErrorFragmentFactory.create(internalModule, TreeErrorFragment_Factory.create());
                    // Built with the view-model-scoped fragment factory, which wraps the same
                    // DIFragmentFactory as the account nav host's factory.
                    this.treeScopeNavHostFragmentProvider = TreeScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
                    this.provideTreeScopeNavHostFragmentProvider = TreeViewerFragmentModule_ProvideTreeScopeNavHostFragmentFactory.create(fragmentModule, treeScopeNavHostFragmentProvider);
                    // Main list chain: the observer reads the DAO, the requester uses Apollo and
                    // the normalizer uses the site; the loader combines them under FlightControl
                    // with both cache updaters.
                    this.spaceListMainObserverProvider = SpaceListMainObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.spaceListMainNetworkRequesterProvider = SpaceListMainNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.spaceListMainNormalizerProvider = SpaceListMainNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    this.spaceListMainLoaderProvider = SpaceListMainLoader_Factory.create(confluenceComponentImpl.flightControlProvider, spaceListMainObserverProvider, spaceListMainNetworkRequesterProvider, spaceListMainNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
                    // One binding for all four list fragments, but unscoped, so each fragment
                    // instance gets its own use case.
                    this.starSpaceUseCaseProvider = StarSpaceUseCase_Factory.create(confluenceComponentImpl.flightControlProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.spaceNavigatorProvider = TreeInternalModule_SpaceNavigatorFactory.create(internalModule, defaultNavigatorProvider);
                    // Wraps the navigator passed to initialize; only the main and all list
                    // fragments receive it.
                    this.spaceCreateNavigatorProvider = InstanceFactory.create(spaceCreateNavigator);
                    // The main list fragment is the only list fragment given the DAO and the I/O
                    // dispatcher directly.
                    this.spaceListMainFragmentProvider = SpaceListMainFragment_Factory.create(spaceListMainLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, treeConfigurationProvider, accountComponentImpl.spaceEntityDaoProvider, confluenceComponentImpl.ioDispatcherProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceListMainFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory.create(fragmentModule, spaceListMainFragmentProvider);
                    this.recentSpacesObserverProvider = RecentSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.recentSpaceNetworkRequesterProvider = RecentSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.recentSpaceNormalizerProvider = RecentSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    this.spaceListRecentLoaderProvider = SpaceListRecentLoader_Factory.create(confluenceComponentImpl.flightControlProvider, recentSpacesObserverProvider, recentSpaceNetworkRequesterProvider, recentSpaceNormalizerProvider, accountComponentImpl.upserterCacheUpdaterProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider);
                    // Unlike main and all, the recent fragment gets neither the space-create
                    // navigator nor the configuration.
                    this.spaceListRecentFragmentProvider = SpaceListRecentFragment_Factory.create(spaceListRecentLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceRecentFragmentProvider = TreeViewerFragmentModule_ProvideSpaceRecentFragmentFactory.create(fragmentModule, spaceListRecentFragmentProvider);
                    this.starredSpacesObserverProvider = StarredSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.starredSpaceNetworkRequesterProvider = StarredSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.starredSpaceNormalizerProvider = StarredSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    // Must be assigned before the next line, which passes it into
                    // ClearOnRefreshUpdaterFactory.
                    this.provideClearCacheOnRefreshProvider = TreeViewerConfigModule_ProvideClearCacheOnRefreshFactory.create(configModule, accountComponentImpl.provideSiteConfigProvider);
                    this.clearOnRefreshUpdaterFactoryProvider = ClearOnRefreshUpdaterFactory_Factory.create(accountComponentImpl.spaceEntityDaoProvider, accountComponentImpl.provideAuthenticatedRoomDatabaseProvider, confluenceComponentImpl.ioDispatcherProvider, provideClearCacheOnRefreshProvider, accountComponentImpl.upserterCacheUpdaterProvider);
                    // The starred loader takes ClearOnRefreshUpdaterFactory in place of the
                    // upserter, plus the preference store and the I/O dispatcher.
                    this.spaceListStarredLoaderProvider = SpaceListStarredLoader_Factory.create(confluenceComponentImpl.flightControlProvider, starredSpacesObserverProvider, starredSpaceNetworkRequesterProvider, starredSpaceNormalizerProvider, clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.spaceListStarredFragmentProvider = SpaceListStarredFragment_Factory.create(spaceListStarredLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider);
                    this.provideSpaceListStarredFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory.create(fragmentModule, spaceListStarredFragmentProvider);
                    this.allSpacesObserverProvider = AllSpacesObserver_Factory.create(accountComponentImpl.spaceEntityDaoProvider);
                    this.allSpaceNetworkRequesterProvider = AllSpaceNetworkRequester_Factory.create(accountComponentImpl.provideApolloClientProvider);
                    this.allSpaceNormalizerProvider = AllSpaceNormalizer_Factory.create(accountComponentImpl.provideSiteProvider);
                    // Mirrors the starred loader, but the legacy updater and the clear-on-refresh
                    // factory come in the opposite argument order, which has to match the
                    // factory's signature.
                    this.spaceListAllLoaderProvider = SpaceListAllLoader_Factory.create(confluenceComponentImpl.flightControlProvider, allSpacesObserverProvider, allSpaceNetworkRequesterProvider, allSpaceNormalizerProvider, accountComponentImpl.provideLegacySpaceCacheUpdaterProvider, clearOnRefreshUpdaterFactoryProvider, accountComponentImpl.providePreferenceStoreProvider, confluenceComponentImpl.ioDispatcherProvider);
                    this.provideScrollToNewContentProvider = TreeViewerConfigModule_ProvideScrollToNewContentFactory.create(configModule, accountComponentImpl.provideSiteConfigProvider);
                    // ScrollToNewContentBehavior_Factory.create() is passed unwrapped, so each
                    // fragment gets a new behavior; its site-config flag arrives as a separate
                    // provider.
                    this.spaceListAllFragmentProvider = SpaceListAllFragment_Factory.create(spaceListAllLoaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, confluenceComponentImpl.provideErrorDispatcherProvider, treeConfigurationProvider, provideDefaultSpaceListCombinedTrackerFactoryProvider, ScrollToNewContentBehavior_Factory.create(), provideScrollToNewContentProvider);
                    this.provideSpaceListAllFragmentProvider = TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory.create(fragmentModule, spaceListAllFragmentProvider);
                    // Anonymous provider: each get() returns a new builder carrying the four
                    // enclosing components, so the subcomponent it builds can reach providers at
                    // every level.
                    this.multilevelPageTreeComponentBuilderProvider = new Provider<MultilevelPageTreeComponent.Builder>() {
                      @Override
                      public MultilevelPageTreeComponent.Builder get() {
                        return new MultilevelPageTreeComponentBuilder(TreeComponentI.this.migrateComponent, TreeComponentI.this.confluenceComponentImpl, TreeComponentI.this.accountComponentImpl, TreeComponentI.this.treeComponentI);
                      }
                    };
                    // Page opener and create-page opener are both derived from the configuration
                    // alone.
                    this.providePageOpenerProvider = TreeInternalModule_ProvidePageOpenerFactory.create(internalModule, treeConfigurationProvider);
                    this.pageTreeNavigatorProvider = MultilevelTreeModule_PageTreeNavigatorFactory.create(multilevelModule, defaultNavigatorProvider);
                    this.provideTreeAppBarHandleProvider = MultilevelTreeModule_ProvideTreeAppBarHandleFactory.create(multilevelModule, treeConfigurationProvider);
                    this.provideCreatePageOpenerProvider = TreeInternalModule_ProvideCreatePageOpenerFactory.create(internalModule, treeConfigurationProvider);
                    // The multilevel fragment receives the builder provider and can create its own
                    // subcomponent later.
                    this.multilevelPageTreeFragmentProvider = MultilevelPageTreeFragment_Factory.create(multilevelPageTreeComponentBuilderProvider, providePageOpenerProvider, pageTreeNavigatorProvider, provideTreeAppBarHandleProvider, confluenceComponentImpl.provideMessageDelegateProvider, provideCreatePageOpenerProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
                    this.provideMultilevelPageTreeFragmentProvider = MultilevelTreeModule_ProvideMultilevelPageTreeFragmentFactory.create(multilevelModule, multilevelPageTreeFragmentProvider);
                    // Scoped with no inputs: one event source per tree component.
                    this.locationChangeConfirmationEventSourceProvider = DoubleCheck.provider(LocationChangeConfirmationEventSource_Factory.create());
                    // The callback is derived from that shared event source, so dialogs built here
                    // report to the same source.
                    this.provideLocationChangeConfirmationCallbackProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.create(multilevelModule, locationChangeConfirmationEventSourceProvider);
                    this.locationChangeConfirmationDialogFragmentProvider = LocationChangeConfirmationDialogFragment_Factory.create(provideLocationChangeConfirmationCallbackProvider);
                    this.provideLocationChangeConfirmationDialogFragmentProvider = MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory.create(multilevelModule, locationChangeConfirmationDialogFragmentProvider);
                    // Capacity 25 matches the 25 put calls that follow; the first 15 entries are
                    // the nav host placeholder and 14 account-level providers, the last 10 come
                    // from this component.
                    MapProviderFactory.Builder builder = MapProviderFactory.builder(25);
                    // Registered while still an unset placeholder; a lookup that calls get() on it
                    // before initialize returns would fail.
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
                    // Example: a lookup under TreeFragment.class returns
                    // provideTreeFragmentProvider; its get() builds a TreeFragment from nine
                    // providers, and the nav controller and the DefaultNavigator behind the
                    // observer and navigator are scoped, so they are shared with other fragments
                    // this component builds.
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
                    // The map holds providers, not fragments, so building it constructs nothing
                    // yet.
                    this.mapOfClassOfAndProviderOfFragmentProvider = builder.build();
                    // Closes the first cycle; from here both fragment factory providers resolve
                    // fragments through the finished map.
                    DelegateFactory.setDelegate(dIFragmentFactoryProvider, DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider));
                    // Account-level module wrapper over the same DIFragmentFactory, kept separate
                    // from the view-model-scoped one.
                    this.fragmentFactoryProvider2 = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
                    this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider2);
                    // Closes the second cycle; before this line, calling get() on the nav host
                    // provider, directly or through the map, would throw.
                    DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
                }
            }
        }
    }
}
