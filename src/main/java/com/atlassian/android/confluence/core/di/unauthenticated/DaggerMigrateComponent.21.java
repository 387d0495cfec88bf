/*
 * Wires the home screen and its multilevel page tree using Dagger's internal helpers (DoubleCheck,
 * MapBuilder) through a chain of nested component classes. Each nested component keeps references
 * to the components that enclose it, so it can reach their providers. HomeComponentI fills a
 * HomeActivity's fields from application-, account- and home-level sources, and hands out the tree
 * configuration, fragment factories, the page-tree store and the location-change callback.
 * MultilevelPageTreeComponentI is reached through the builder returned by
 * multilevelPageTreeComponentBuilder, and it assembles a Mobius loop factory from an update
 * function, a map from effect class to handler, and shared trackers and runners. Most objects are
 * built again on each call; only the page tree provider is wrapped in DoubleCheck, so one instance
 * is shared per tree component by the loop and the handlers that take it.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_ExperienceTrackerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_LoginStateManagerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.location.LocationActivity;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.home.CreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.HomeActivity;
import com.atlassian.android.confluence.core.feature.home.HomeActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider_Factory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeErrorHandler_Factory;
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
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory;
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
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEffectRunnerFactory;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEventRunnerFactory;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Self reference handed down to every nested component, so each one can reach the root graph
   * without an enclosing instance.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Holds the root component plus a self reference; the nested account and home classes reach
   * application-wide providers and modules through this instance.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final DaggerMigrateComponent migrateComponent;

    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * Account-level component; classes nested below it read its providers (site, stores, trackers)
     * and its factory methods (logout error handler, space local updater, move page provider).
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      private final AccountComponentImpl accountComponentImpl = this;

      /**
       * Home-screen component; it is static, so it reaches its enclosing components only through
       * the three references passed to its constructor.
       */
      private static final class HomeComponentI implements HomeComponent {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private final HomeComponentI homeComponentI = this;

        /**
         * Returned unchanged by configuration() and also read directly by tree components when
         * they build their location-change handler.
         */
        private final TreeConfiguration treeConfiguration;

        /**
         * Shared between levels: locationChangeConfirmationCallback here and each tree component's
         * loopBuilder both call get() on this one provider.
         */
        private Provider<LocationChangeConfirmationEventSource>
            locationChangeConfirmationEventSourceProvider;

        /**
         * Module whose factory method turns the DI fragment factory into the FragmentFactory
         * returned by treeFragmentFactory().
         */
        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        /**
         * Module used only to build the location-change confirmation callback from the event
         * source.
         */
        private final MultilevelTreeModule multilevelTreeModule;

        /**
         * Read by injectHomeActivity each time an activity is injected.
         */
        private Provider<SpaceCreateNavigator> provideSpaceCreateNavigatorProvider;

        /**
         * Read by injectHomeActivity each time an activity is injected.
         */
        private Provider<HomeNavControllerHandler> homeNavControllerHandlerProvider;

        /**
         * Only stores references and modules; no providers are set up here, so every getter of
         * this class resolves its dependencies lazily on each call.
         */
        private HomeComponentI(
            DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl,
            TreeConfiguration treeConfiguration,
            ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule,
            MultilevelTreeModule multilevelTreeModule) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.treeConfiguration = treeConfiguration;
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModule;
          this.multilevelTreeModule = multilevelTreeModule;
        }

        /**
         * Base-class members (error dispatcher, message delegate, logout use case) are injected
         * first and HomeActivity's own members after them; the same instance is returned. Every
         * provider get() and helper call runs again for each activity injected, so a recreated
         * activity picks up whatever the providers yield at that time.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
          // The casts narrow values from parent-level providers to the types the members injector
          // expects.
          BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance,
              (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
          BaseMvpActivity_MembersInjector.injectMessageDelegate(instance,
              (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          // The logout use case is not kept in a provider here; it is produced from the
          // application services object on each injection.
          BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance,
              MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
          // The home display state comes from the account component, so it follows the account's
          // lifetime rather than the activity's.
          HomeActivity_MembersInjector.injectState(instance,
              (BaseStore) accountComponentImpl.provideHomeDisplayStateProvider.get());
          HomeActivity_MembersInjector.injectTabHostRenderer(instance, homeTabHostRenderer());
          HomeActivity_MembersInjector.injectNavigationSoftInputModeBinder(instance, navigationSoftInputModeBinder());
          HomeActivity_MembersInjector.injectCreatePagePermissionObserver(instance, (CreatePagePermissionObserver) accountComponentImpl.createPagePermissionObserverProvider.get());
          HomeActivity_MembersInjector.injectUserTracker(instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
          HomeActivity_MembersInjector.injectSiteConfig(instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
          HomeActivity_MembersInjector.injectSpaceCreateNavigator(instance, provideSpaceCreateNavigatorProvider.get());
          HomeActivity_MembersInjector.injectNavControllerHandler(instance, homeNavControllerHandlerProvider.get());
          // Site switching collaborators are built by account-level factory methods, not taken
          // from providers.
          HomeActivity_MembersInjector.injectSiteSwitchUiDelegate(instance, accountComponentImpl.siteSwitchUiDelegate());
          HomeActivity_MembersInjector.injectConnieSiteSwitcher(instance, accountComponentImpl.connieSiteSwitcher());
          // Like the logout use case, the login state manager is obtained from the application
          // services on each injection.
          HomeActivity_MembersInjector.injectLoginStateManager(instance, MobilekitApplicationServices_LoginStateManagerFactory.loginStateManager(confluenceComponentImpl.mobilekitApplicationServices));
          HomeActivity_MembersInjector.injectCurrentSite(instance, (Site) accountComponentImpl.provideSiteProvider.get());
          HomeActivity_MembersInjector.injectHomeRefresher(instance, accountComponentImpl.homeRefresher());
          HomeActivity_MembersInjector.injectHomeEventsLogger(instance, (HomeEventsLogger) accountComponentImpl.provideHomeEventsLoggerProvider.get());
          HomeActivity_MembersInjector.injectHomeToolbarController(instance, homeToolbarController());
          // Toolbar controller and tree state observer are built by this component's own methods,
          // so each injection gets whatever those methods return on that call.
          HomeActivity_MembersInjector.injectTreeStateObserver(instance, treeStateObserver());
          return instance;
        }

        /**
         * Delegates to injectHomeActivity and discards the returned instance, since injection
         * mutates the activity in place.
         */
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

        /**
         * Goes through the module's factory method on every call, passing the result of
         * dIFragmentFactory().
         */
        @Override
        public FragmentFactory treeFragmentFactory() {
          return ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.fragmentFactory(viewModelScopedFragmentFactoryModule, dIFragmentFactory());
        }

        /**
         * Alias for treeFragmentFactory(), so both getters yield a factory built the same way.
         */
        @Override
        public FragmentFactory fragmentFactory() {
          return treeFragmentFactory();
        }

        /**
         * Delegates to the account-level provider, so the store's lifetime is set by the account
         * component, not the home one.
         */
        @Override
        public DbTreePageStore pageTreeStore() {
          return (DbTreePageStore) accountComponentImpl.provideDbTreePageStoreProvider.get();
        }

        /**
         * Builds a callback per call from the module and the current value of the shared event
         * source provider.
         */
        @Override
        public LocationChangeConfirmationCallback locationChangeConfirmationCallback() {
          return MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory.provideLocationChangeConfirmationCallback(multilevelTreeModule, locationChangeConfirmationEventSourceProvider.get());
        }

        /**
         * Each call returns a new builder carrying this home component, so the tree component it
         * creates can reach home-level state such as treeConfiguration and spaceLoader().
         */
        @Override
        public MultilevelPageTreeComponent.Builder multilevelPageTreeComponentBuilder() {
          return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, homeComponentI);
        }

        /**
         * Tree-level component: builds a Mobius loop for the page tree and the effect handlers it
         * dispatches to. Its providers are set in initialize, which the constructor runs, so they
         * are ready before any handler factory method can call get().
         */
        private static final class MultilevelPageTreeComponentI implements MultilevelPageTreeComponent {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final HomeComponentI homeComponentI;

          /**
           * Passed to every module factory method of this class, which may wrap or replace the
           * concrete objects built here.
           */
          private final InternalMultilevelTreeModule internalMultilevelTreeModule;

          private final MultilevelPageTreeComponentI multilevelPageTreeComponentI = this;

          /**
           * Unscoped factory for the concrete tree provider; it is read only through the
           * DoubleCheck-wrapped provider below.
           */
          private Provider<DefaultMultilevelPageTreeProvider> defaultMultilevelPageTreeProvider;

          private Provider<MultilevelPageTreeInteractionCoordinator> multilevelPageTreeInteractionCoordinatorProvider;

          /**
           * Error handler provider fed to the concrete tree provider; it is separate from the
           * error handler that multilevelPageTreeErrorHandler() creates for the load effect
           * handler.
           */
          private Provider<MultilevelPageTreeErrorHandler> multilevelPageTreeErrorHandlerProvider;

          /**
           * Scoped provider: every get() within one tree component returns the same tree provider
           * instance.
           */
          private Provider<MultilevelPageTreeProvider> provideMultilevelPageTreeProvider;

          /**
           * A new DefaultMultilevelPageTreeUpdater is created on each call and passed through the
           * module, which returns the Update the loop uses.
           */
          private Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(
              ) {
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory.provideMultilevelPageTreeUpdater(internalMultilevelTreeModule, new DefaultMultilevelPageTreeUpdater());
          }

          /**
           * Maps each effect class to its handler; the MapBuilder is sized for the six entries
           * put. For example, a SetNewLocation effect maps to the handler from
           * provideLocationChangeEffectHandler. The handlers are built when the map is built, and
           * loopBuilder builds the map again on each call, so each loop factory gets its own
           * handler instances.
           */
          private Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(
              ) {
            return MapBuilder.<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>newMapBuilder(6).put(MultilevelPageTreeEffect.LoadMultilevelPageTree.class, provideLoadPageTreeEffectHandler()).put(PageTreeNodeEffect.class, provideLoadMoreChildrenEffectHandler()).put(MultilevelPageTreeEffect.ScheduleScrollEventAfter.class, provideEventSchedulingEffectHandler()).put(MultilevelPageTreeEffect.SetNewLocation.class, provideLocationChangeEffectHandler()).put(MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner.class, provideLoadExternalCollaboratorsBannerEffectHandler()).put(DragMoveEffect.class, provideDragMoveEffectHandler()).build();
          }

          /**
           * Returns a new instance per call, combining the account-level logout error handler with
           * a fresh HttpErrorHandler.
           */
          private MultilevelPageTreeErrorHandler multilevelPageTreeErrorHandler() {
            return new MultilevelPageTreeErrorHandler(accountComponentImpl.logoutErrorHandler(), new HttpErrorHandler());
          }

          /**
           * The load handler reads from the shared tree provider, updates spaces locally, and runs
           * its work on the IO dispatcher within the site-level coroutine scope.
           */
          private LoadMultilevelPageTreeEffectHandler loadMultilevelPageTreeEffectHandler() {
            return new LoadMultilevelPageTreeEffectHandler(multilevelPageTreeErrorHandler(), provideMultilevelPageTreeProvider.get(), accountComponentImpl.spaceLocalUpdater(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitSiteServices));
          }

          /**
           * Wraps the concrete load handler through the module so it can be stored in the effect
           * map under its general EffectHandler type.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadPageTreeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory.provideLoadPageTreeEffectHandler(internalMultilevelTreeModule, loadMultilevelPageTreeEffectHandler());
          }

          /**
           * Node effects act on the same shared tree provider as the loading and drag handlers, so
           * all of them see one tree.
           */
          private PageTreeNodeEffectHandler pageTreeNodeEffectHandler() {
            return new PageTreeNodeEffectHandler(provideMultilevelPageTreeProvider.get());
          }

          /**
           * Registered under PageTreeNodeEffect in the effect map.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadMoreChildrenEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory.provideLoadMoreChildrenEffectHandler(internalMultilevelTreeModule, pageTreeNodeEffectHandler());
          }

          /**
           * EventSchedulingEffectHandler takes no dependencies; a new one is created each time the
           * map is built.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideEventSchedulingEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory.provideEventSchedulingEffectHandler(internalMultilevelTreeModule, new EventSchedulingEffectHandler());
          }

          /**
           * Reads the home component's treeConfiguration field and spaceLoader() directly, and
           * takes the Mobius error handler from the Confluence component.
           */
          private SetNewLocationEffectHandler setNewLocationEffectHandler() {
            return new SetNewLocationEffectHandler(homeComponentI.treeConfiguration, homeComponentI.spaceLoader(), confluenceComponentImpl.mobiusErrorsErrorHandler());
          }

          /**
           * Registered under MultilevelPageTreeEffect.SetNewLocation in the effect map.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLocationChangeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory.provideLocationChangeEffectHandler(internalMultilevelTreeModule, setNewLocationEffectHandler());
          }

          /**
           * The banner coordinator comes from the home component, so banner loading uses
           * home-level collaborators.
           */
          private LoadExternalCollaboratorsBannerEffectHandler loadExternalCollaboratorsBannerEffectHandler(
              ) {
            return new LoadExternalCollaboratorsBannerEffectHandler(homeComponentI.externalCollaboratorsBannerCoordinator());
          }

          /**
           * Registered under MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner in the
           * effect map.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadExternalCollaboratorsBannerEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory.provideLoadExternalCollaboratorsBannerEffectHandler(internalMultilevelTreeModule, loadExternalCollaboratorsBannerEffectHandler());
          }

          /**
           * Moves pages through the account-level move page provider, then works against the
           * shared tree provider and the same space loader source as the location-change handler.
           */
          private DragMoveEffectHandler dragMoveEffectHandler() {
            return new DragMoveEffectHandler(accountComponentImpl.movePageProvider(), provideMultilevelPageTreeProvider.get(), confluenceComponentImpl.mobiusErrorsErrorHandler(), homeComponentI.spaceLoader());
          }

          /**
           * Registered under DragMoveEffect in the effect map.
           */
          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideDragMoveEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory.provideDragMoveEffectHandler(internalMultilevelTreeModule, dragMoveEffectHandler());
          }

          /**
           * Order matters: the coordinator and error handler providers must exist before the tree
           * provider factory that takes them, and the scoped wrapper must come last because it
           * wraps that factory.
           */
          private void initialize(final InternalMultilevelTreeModule internalMultilevelTreeModule) {
            // An unscoped factory, so each get() yields a coordinator built with its own drag
            // destinations inducer.
            this.multilevelPageTreeInteractionCoordinatorProvider = MultilevelPageTreeInteractionCoordinator_Factory.create(DragDestinationsInducer_Factory.create());
            this.multilevelPageTreeErrorHandlerProvider = MultilevelPageTreeErrorHandler_Factory.create(accountComponentImpl.logoutErrorHandlerProvider, HttpErrorHandler_Factory.create());
            // Combines the account-level tree provider and the Confluence-level IO dispatcher
            // provider with the two providers created just above.
            this.defaultMultilevelPageTreeProvider = DefaultMultilevelPageTreeProvider_Factory.create(accountComponentImpl.provideTreeProvider, confluenceComponentImpl.ioDispatcherProvider, multilevelPageTreeInteractionCoordinatorProvider, multilevelPageTreeErrorHandlerProvider);
            // The tree provider is shared within this component, so it is created once.
            this.provideMultilevelPageTreeProvider = DoubleCheck.provider(InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory.create(internalMultilevelTreeModule, defaultMultilevelPageTreeProvider));
          }

          /**
           * Each call builds a fresh update and effect map, but passes the single scoped tree
           * provider, the home-level event source, the account's user tracker, the experience
           * tracker and the Mobius event and effect runners. The result is a function that takes a
           * consumer for view effects and returns the loop factory.
           */
          @Override
          public Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> loopBuilder(
              ) {
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory.provideMultilevelPageTreeLoopBuilder(internalMultilevelTreeModule, updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(), mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(), (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get(), provideMultilevelPageTreeProvider.get(), (LocationChangeConfirmationEventSource) homeComponentI.locationChangeConfirmationEventSourceProvider.get(), MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices), MobiusModule_ProvideEventRunnerFactory.provideEventRunner(confluenceComponentImpl.mobiusModule), MobiusModule_ProvideEffectRunnerFactory.provideEffectRunner(confluenceComponentImpl.mobiusModule));
          }

          /**
           * Fields are assigned before initialize runs because initialize reads
           * accountComponentImpl and confluenceComponentImpl; calling it first would dereference
           * null fields.
           */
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
            this.initialize(internalMultilevelTreeModule);
          }
        }

        /**
         * Carries the enclosing components so the tree component it creates can be linked to them.
         */
        private static final class MultilevelPageTreeComponentBuilder implements MultilevelPageTreeComponent.Builder {
          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final HomeComponentI homeComponentI;

          /**
           * Only stores the four references; the tree module is not held here.
           */
          private MultilevelPageTreeComponentBuilder(
              DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl,
              AccountComponentImpl accountComponentImpl,
              HomeComponentI homeComponentI) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.homeComponentI = homeComponentI;
          }
        }
      }
    }
  }
}
