/*
 * Wires a nested chain of Dagger components for a page-tree screen. A root migrate component holds
 * a Confluence component, which holds an account component, which hosts a tree component and,
 * under that, a multilevel page-tree component. Each inner class keeps explicit references to its
 * enclosing components and reaches into them for shared providers and factories, so the tracker,
 * logout error handling, IO dispatcher and Mobius runners flow down into the tree code. A caller
 * fills a TreeComponentBuilder, builds a TreeComponent, then asks it for a multilevel page-tree
 * builder whose component assembles the Mobius loop builder from an updater, a map of effect
 * handlers and one shared page-tree provider.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_ExperienceTrackerFactory;
import com.atlassian.android.confluence.MobilekitSiteServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler;
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler_Factory;
import com.atlassian.android.confluence.core.common.ui.location.LocationActivity;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule;
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.di.TreeInternalModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerConfigModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerFragmentModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerPublicModule;
import com.atlassian.android.confluence.core.feature.tree.di.TreeViewerTrackerModule;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider_Factory;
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
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroModule;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEffectRunnerFactory;
import com.atlassian.android.confluence.mobius.di.MobiusModule_ProvideEventRunnerFactory;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Holding this as a field lets the nested component classes, which are static and so have no
   * implicit outer instance, receive the same root component through their constructors.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Static nested Confluence-level component; it reaches its parent only through the constructor
   * argument, so every object created from here uses the root that was passed in.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-level component; the tree builder, tree component and page-tree component borrow its
     * providers and factory methods, such as the user tracker, logout error handler, tree
     * provider, move-page provider and site services.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Both parents are stored so that builders created from here can pass the full chain on to
       * deeper components.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Collects the inputs for one tree component. Configuration, navigator and coroutine scope
       * are required and the internal module is optional. Each setter returns this for chaining,
       * and a second call to the same setter overwrites the earlier value.
       */
      private static final class TreeComponentBuilder implements TreeComponent.Builder {
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Stays null until its setter is called; build() rejects a null here, and it does the same
         * for the navigator and scope fields below.
         */
        private TreeConfiguration treeConfiguration;

        private SpaceCreateNavigator spaceCreateNavigator;

        private CoroutineScope coroutineScope;

        /**
         * Optional; when it is left null, build() stores a fresh module here, so later build()
         * calls on the same builder reuse that same module instance.
         */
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
          // checkNotNull throws NullPointerException at once for a null argument, so a null value
          // never reaches build().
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

        /**
         * Required values are checked only here, so the setters may be called in any order before
         * build().
         */
        @Override
        public TreeComponent build() {
          // checkBuilderRequirement throws IllegalStateException naming the class when the value
          // was never set; for example, omitting coroutineScope(...) fails on the third check
          // after the first two pass.
          Preconditions.checkBuilderRequirement(treeConfiguration, TreeConfiguration.class);
          Preconditions.checkBuilderRequirement(spaceCreateNavigator, SpaceCreateNavigator.class);
          Preconditions.checkBuilderRequirement(coroutineScope, CoroutineScope.class);
          if (treeInternalModule == null) {
            this.treeInternalModule = new TreeInternalModule();
          }
          // Every other module is created anew on each build, so two components built from one
          // builder share the given configuration, navigator, scope and internal module, but not
          // these module instances.
          return new TreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, new TreeModule(), treeInternalModule, new TreeViewerPublicModule(), new TreeViewerTrackerModule(), new TreeViewerFragmentModule(), new TreeViewerConfigModule(), new ViewModelScopedFragmentFactoryModule(), new MultilevelTreeModule(), treeConfiguration, spaceCreateNavigator, coroutineScope);
        }
      }

      /**
       * Tree-level component; it hands out a fragment factory and the configuration, and creates
       * builders for the multilevel page-tree components that run under it.
       */
      private static final class TreeComponentI implements TreeComponent {
        private final TreeComponentI treeComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Kept because treeFragmentFactory() needs it on every call.
         */
        private final ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule;

        /**
         * Returned by configuration() and also read directly by the location-change effect handler
         * in the page-tree component.
         */
        private final TreeConfiguration treeConfiguration;

        private TreeComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl, TreeModule treeModule,
            TreeInternalModule treeInternalModule, TreeViewerPublicModule treeViewerPublicModule,
            TreeViewerTrackerModule treeViewerTrackerModule,
            TreeViewerFragmentModule treeViewerFragmentModule,
            TreeViewerConfigModule treeViewerConfigModule,
            ViewModelScopedFragmentFactoryModule viewModelScopedFragmentFactoryModule,
            MultilevelTreeModule multilevelTreeModule, TreeConfiguration treeConfiguration,
            SpaceCreateNavigator spaceCreateNavigator, CoroutineScope coroutineScope) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
          this.viewModelScopedFragmentFactoryModule = viewModelScopedFragmentFactoryModule;
          this.treeConfiguration = treeConfiguration;
        }

        @Override
        public FragmentFactory treeFragmentFactory() {
          // Builds a new FragmentFactory on each call from the stored module and the root
          // component's fragment factory, so callers that need a single instance must keep the
          // result.
          return ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory.fragmentFactory(viewModelScopedFragmentFactoryModule, migrateComponent.dIFragmentFactory());
        }

        @Override
        public TreeConfiguration configuration() {
          return treeConfiguration;
        }

        @Override
        public MultilevelPageTreeComponent.Builder multilevelPageTreeComponentBuilder() {
          // Returns a new builder on each call, and each build of it gives a separate page-tree
          // component with its own scoped page-tree provider.
          return new MultilevelPageTreeComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, treeComponentI);
        }

        @Override
        public void inject(LocationActivity activity) {
        }

        /**
         * Needs no inputs; build() only adds a fresh internal module to the parent chain.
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
            // Each call creates a new component, so the scoped page-tree provider held by one
            // component is not shared with another.
            return new MultilevelPageTreeComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl, treeComponentI, new InternalMultilevelTreeModule());
          }
        }

        /**
         * Page-tree component that assembles the Mobius loop builder. Its one scoped object is the
         * page-tree provider set up in initialize(). The loop builder and the load, node and drag
         * effect handlers all read that same instance, while the updater and every handler are
         * created anew on each loopBuilder() call.
         */
        private static final class MultilevelPageTreeComponentI implements MultilevelPageTreeComponent {
          /**
           * Unscoped factory assigned inside initialize() while the scoped provider below is
           * built; each get() on it would create a new default provider.
           */
          private Provider<DefaultMultilevelPageTreeProvider> defaultMultilevelPageTreeProvider;

          private Provider<MultilevelPageTreeErrorHandler> multilevelPageTreeErrorHandlerProvider;

          private Provider<MultilevelPageTreeInteractionCoordinator> multilevelPageTreeInteractionCoordinatorProvider;

          /**
           * Wrapped in DoubleCheck, so the first get() creates the page-tree provider and every
           * later get() on this component returns that same object.
           */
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
            // Runs after the fields are set because initialize() reads the stored account and
            // Confluence components, and the methods below depend on the providers it assigns.
            initialize(internalMultilevelTreeModule);
          }

          @Override
          public Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> loopBuilder(
              ) {
            // Each call builds a new updater, a new handler map and new handler objects. It passes
            // them to the module method along with the user tracker, the shared page-tree
            // provider, the confirmation event source, the experience tracker and the event and
            // effect runners. The result is a function that takes a consumer of view effects and
            // returns a loop factory.
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory.provideMultilevelPageTreeLoopBuilder(internalMultilevelTreeModule, updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(), mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(), (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get(), provideMultilevelPageTreeProvider.get(), (LocationChangeConfirmationEventSource) treeComponentI.locationChangeConfirmationEventSourceProvider.get(), MobilekitApplicationServices_ExperienceTrackerFactory.experienceTracker(confluenceComponentImpl.mobilekitApplicationServices), MobiusModule_ProvideEventRunnerFactory.provideEventRunner(confluenceComponentImpl.mobiusModule), MobiusModule_ProvideEffectRunnerFactory.provideEffectRunner(confluenceComponentImpl.mobiusModule));
          }

          private Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> updateOfMultilevelPageTreeStateAndMultilevelPageTreeEventAndMultilevelPageTreeEffect(
              ) {
            // The module method receives a new DefaultMultilevelPageTreeUpdater each time and
            // returns the Update the loop uses.
            return InternalMultilevelTreeModule_ProvideMultilevelPageTreeUpdaterFactory.provideMultilevelPageTreeUpdater(internalMultilevelTreeModule, new DefaultMultilevelPageTreeUpdater());
          }

          private MultilevelPageTreeErrorHandler multilevelPageTreeErrorHandler(
              ) {
            // Built directly rather than through multilevelPageTreeErrorHandlerProvider, so the
            // handler given to the load effect handler is a separate instance from the one inside
            // the page-tree provider.
            return new MultilevelPageTreeErrorHandler(accountComponentImpl.logoutErrorHandler(), new HttpErrorHandler());
          }

          private Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> mapOfClassOfAndEffectHandlerOfAndMultilevelPageTreeEvent(
              ) {
            // Maps each effect class to its handler: six entries, matching the size hint of 6.
            // Keys are specific classes, such as PageTreeNodeEffect and DragMoveEffect, rather
            // than the base MultilevelPageTreeEffect.
            return MapBuilder.<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>newMapBuilder(6).put(MultilevelPageTreeEffect.LoadMultilevelPageTree.class, provideLoadPageTreeEffectHandler()).put(PageTreeNodeEffect.class, provideLoadMoreChildrenEffectHandler()).put(MultilevelPageTreeEffect.ScheduleScrollEventAfter.class, provideEventSchedulingEffectHandler()).put(MultilevelPageTreeEffect.SetNewLocation.class, provideLocationChangeEffectHandler()).put(MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner.class, provideLoadExternalCollaboratorsBannerEffectHandler()).put(DragMoveEffect.class, provideDragMoveEffectHandler()).build();
          }

          private LoadMultilevelPageTreeEffectHandler loadMultilevelPageTreeEffectHandler(
              ) {
            // The load handler gets the IO dispatcher from the base module and a coroutine scope
            // from the account's site services, together with the shared page-tree provider and
            // the space local updater.
            return new LoadMultilevelPageTreeEffectHandler(multilevelPageTreeErrorHandler(), provideMultilevelPageTreeProvider.get(), accountComponentImpl.spaceLocalUpdater(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(accountComponentImpl.mobilekitSiteServices));
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadPageTreeEffectHandler(
              ) {
            // The module method adapts the concrete handler to the EffectHandler type the map
            // stores; the other five entries below follow the same pattern.
            return InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory.provideLoadPageTreeEffectHandler(internalMultilevelTreeModule, loadMultilevelPageTreeEffectHandler());
          }

          private PageTreeNodeEffectHandler pageTreeNodeEffectHandler(
              ) {
            // Uses the same scoped page-tree provider as the load and drag handlers, so loading
            // more children works on the tree those handlers see.
            return new PageTreeNodeEffectHandler(provideMultilevelPageTreeProvider.get());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadMoreChildrenEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory.provideLoadMoreChildrenEffectHandler(internalMultilevelTreeModule, pageTreeNodeEffectHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideEventSchedulingEffectHandler(
              ) {
            // The event-scheduling handler takes no dependencies and is created anew for each map.
            return InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory.provideEventSchedulingEffectHandler(internalMultilevelTreeModule, new EventSchedulingEffectHandler());
          }

          private SetNewLocationEffectHandler setNewLocationEffectHandler(
              ) {
            // Takes the tree configuration field directly from the tree component, along with a
            // space loader and the Confluence-level Mobius error handler.
            return new SetNewLocationEffectHandler(treeComponentI.treeConfiguration, treeComponentI.spaceLoader(), confluenceComponentImpl.mobiusErrorsErrorHandler());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLocationChangeEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory.provideLocationChangeEffectHandler(internalMultilevelTreeModule, setNewLocationEffectHandler());
          }

          private LoadExternalCollaboratorsBannerEffectHandler loadExternalCollaboratorsBannerEffectHandler(
              ) {
            // Depends only on the coordinator obtained from the tree component.
            return new LoadExternalCollaboratorsBannerEffectHandler(treeComponentI.externalCollaboratorsBannerCoordinator());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadExternalCollaboratorsBannerEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory.provideLoadExternalCollaboratorsBannerEffectHandler(internalMultilevelTreeModule, loadExternalCollaboratorsBannerEffectHandler());
          }

          private DragMoveEffectHandler dragMoveEffectHandler(
              ) {
            // Combines the account's move-page provider with the shared page-tree provider, the
            // Mobius error handler and the space loader.
            return new DragMoveEffectHandler(accountComponentImpl.movePageProvider(), provideMultilevelPageTreeProvider.get(), confluenceComponentImpl.mobiusErrorsErrorHandler(), treeComponentI.spaceLoader());
          }

          private EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideDragMoveEffectHandler(
              ) {
            return InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory.provideDragMoveEffectHandler(internalMultilevelTreeModule, dragMoveEffectHandler());
          }

          /**
           * The parameter is the same module object the constructor already stored in the field.
           */
          private void initialize(final InternalMultilevelTreeModule internalMultilevelTreeModule) {
            // Assigned first because the page-tree provider factory below captures this field's
            // value when it is created; assigning it later would pass null.
            this.multilevelPageTreeInteractionCoordinatorProvider = MultilevelPageTreeInteractionCoordinator_Factory.create(DragDestinationsInducer_Factory.create());
            // Unscoped: each get() builds a new error handler from the account's logout error
            // handler provider and a new HTTP error handler.
            this.multilevelPageTreeErrorHandlerProvider = MultilevelPageTreeErrorHandler_Factory.create(accountComponentImpl.logoutErrorHandlerProvider, HttpErrorHandler_Factory.create());
            // Builds the default provider factory from the account tree provider, the IO
            // dispatcher provider and the two providers above, and stores it in
            // defaultMultilevelPageTreeProvider. The module then adapts it to
            // MultilevelPageTreeProvider, and DoubleCheck wraps the result so it is created once
            // per component.
            this.provideMultilevelPageTreeProvider = DoubleCheck.provider(InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory.create(internalMultilevelTreeModule, this.defaultMultilevelPageTreeProvider = DefaultMultilevelPageTreeProvider_Factory.create(accountComponentImpl.provideTreeProvider, confluenceComponentImpl.ioDispatcherProvider, this.multilevelPageTreeInteractionCoordinatorProvider, this.multilevelPageTreeErrorHandlerProvider)));
          }
        }
      }

      /**
       * View-macro component attached to the account component; it holds the parent chain and its
       * macro module.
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
        }
      }
    }
  }
}
