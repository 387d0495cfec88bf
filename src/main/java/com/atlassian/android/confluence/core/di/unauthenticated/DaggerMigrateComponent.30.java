/*
 * Wires a chain of nested Dagger components (root, Confluence, account, full page editor and
 * reaction details), where each inner component keeps references to all of its parents and reads
 * their provider fields directly. The editor component injects EditorActivity, supplies a reaction
 * service and a fragment factory, and creates reaction-details components through a builder. The
 * details component builds its own reaction ARI, store and client, plus a single cached
 * repository, then a class-to-provider map covering 20 fragment types that backs a DI fragment
 * factory. The account nav host fragment needs that fragment factory and is also one of the map
 * entries, so its provider starts as a DelegateFactory placeholder and is bound only after the map
 * is complete.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaCollectionModule;
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionModule;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageModule;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment_Factory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory;
import com.atlassian.android.confluence.core.di.DIFragmentFactory_Factory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.BaseAuthenticatedModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideNavHostFragmentFactory;
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment;
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment;
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment;
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment;
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment;
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity;
import com.atlassian.android.confluence.core.feature.editors.EditorActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorModule_FragmentFactoryFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.di.MobiusEditorModule;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository_Factory;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideExceptionHandlerFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionClientFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule_ProvideReactionStoreFactory;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule;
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
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsServiceFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.reactions.ReactionAri;
import com.atlassian.mobilekit.module.reactions.ReactionService;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the component chain; it keeps a self-reference so nested components can be handed the
 * root explicitly.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Holds the root reference; nested components below read its provider fields directly, such as
   * the apdex tracker, message delegate, IO dispatcher and error dispatcher providers.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    /**
     * Account-level component whose fragment and data providers are read directly by both nested
     * components; its baseAuthenticatedModule and accountModule are reused to build the fragment
     * factory and the nav host fragment.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private Provider<CoroutineScope> coroutineScopeProvider;

      private Provider<ReactionAriProvider> provideReactionAriProvider;

      /**
       * Read by the details component when it builds its reaction detail store, so it must be set
       * before any details component is created.
       */
      private Provider<ReactionStore> provideReactionStoreProvider;

      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Editor-level component that injects EditorActivity, supplies a reaction service and
       * fragment factory, and creates reaction-details components through a builder that carries
       * all four component references.
       */
      private static final class FullPageEditorComponentI implements FullPageEditorComponent {
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<ConnieReactionService> connieReactionServiceProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider;

        /**
         * Provider of the class-to-fragment-provider map from which initialize2 builds the DI
         * fragment factory; it must already be set when initialize2 runs.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * Must hold a DelegateFactory with no delegate yet when initialize2 runs, because
         * setDelegate casts to that type and binds only once.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private final FullPageEditorComponentI fullPageEditorComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Both modules are kept as fields because reactionService() and fragmentFactory() call
         * module methods at call time instead of using cached providers.
         */
        private final ReactionsModule reactionsModule;

        private final FullPageEditorModule fullPageEditorModule;

        // Completes the fragment factory wiring and resolves the delegated nav host fragment provider.
        private void initialize2(FullPageEditorModule fullPageEditorModuleParam,
            MobiusEditorModule mobiusEditorModuleParam,
            MediaCollectionModule mediaCollectionModuleParam,
            MediaSessionModule mediaSessionModuleParam, EditPageModule editPageModuleParam,
            ReactionsModule reactionsModuleParam, CoroutineScope coroutineScopeParam) {
          // The order matters: map provider, then DIFragmentFactory, then FragmentFactory through
          // the account's base authenticated module, then the nav host fragment, each wrapping the
          // previous provider.
          this.dIFragmentFactoryProvider = DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider);
          this.fragmentFactoryProvider = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
          this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
          // setDelegate accepts one delegate only, and a second call throws IllegalStateException,
          // so initialize2 may run only once per component instance.
          DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
        }

        @Override
        public ConnieReactionDetailsComponent.Builder detailsComponentBuilder() {
          // Each call returns a new builder, and every details component built from it reaches
          // this editor component's fragment providers through the fullPageEditorComponentI
          // reference.
          return new ConnieReactionDetailsComponentBuilder(migrateComponent, confluenceComponentImpl, accountComponentImpl, fullPageEditorComponentI);
        }

        @Override
        public ReactionService reactionService() {
          // The module method runs on every call with a fresh get() from
          // connieReactionServiceProvider, so whether callers share one ReactionService depends on
          // how that provider is scoped.
          return ReactionsModule_ProvideReactionsServiceFactory.provideReactionsService(reactionsModule, connieReactionServiceProvider.get());
        }

        @Override
        public void inject(EditorActivity activity) {
          // Injection changes the activity in place, so the instance returned by
          // injectEditorActivity is not needed here.
          injectEditorActivity(activity);
        }

        @Override
        public FragmentFactory fragmentFactory() {
          // Calls dIFragmentFactory() on each call and adapts it through fullPageEditorModule;
          // nothing in this method caches the result.
          return FullPageEditorModule_FragmentFactoryFactory.fragmentFactory(fullPageEditorModule, dIFragmentFactory());
        }

        private EditorActivity injectEditorActivity(EditorActivity instance) {
          // Sets three members directly. The apdex tracker and message delegate come from
          // Confluence-level providers and are cast to their expected types, while the error
          // handler is built by the account component's lceErrorHandler().
          EditorActivity_MembersInjector.injectConfluenceApdexTracker(instance, (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
          EditorActivity_MembersInjector.injectErrorHandler(instance, accountComponentImpl.lceErrorHandler());
          EditorActivity_MembersInjector.injectMessageDelegate(instance, (MessageDelegate) confluenceComponentImpl.provideMessageDelegateProvider.get());
          return instance;
        }

        /**
         * Details-level component built from two ARIs and a coroutine scope given to its builder;
         * it exposes its parents' fragment providers together with its own two reaction fragments.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

          private Provider<ApolloReactionDetailClient> apolloReactionDetailClientProvider;

          private Provider<ConnieReactionDetailStore> connieReactionDetailStoreProvider;

          /**
           * The ARI fields wrap builder-supplied values in InstanceFactory, so each get() returns
           * the same instance that was passed in.
           */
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

          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          /**
           * Parent references are assigned before initialize runs because initialize reads
           * providers from accountComponentImpl, confluenceComponentImpl and
           * fullPageEditorComponentI, and those fields would still be null if it ran first.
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
           * Builds a new 20-entry map on each call: the nav host placeholder, fourteen
           * account-level fragments, three editor-level fragments and this component's two
           * reaction fragments. The values are providers, so no fragment is created while the map
           * is built. The entries match the MapProviderFactory built in initialize, and the two
           * must be changed together.
           */
          private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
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
           * Each call creates a new DIFragmentFactory over a newly built map, and this component
           * caches neither.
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
            // Placeholder for the nav host provider, which the map entries need before the chain
            // that produces the real provider exists; calling get() on it before setDelegate
            // throws IllegalStateException.
            this.provideNavHostFragmentProvider = new DelegateFactory<>();
            // InstanceFactory rejects null, so the builder must supply both the container and the
            // content ARI.
            this.containerAriProvider = InstanceFactory.create(containerAriParam);
            this.contentAriProvider = InstanceFactory.create(contentAriParam);
            // The reaction ARI is derived from the container and content ARIs; this provider is
            // not wrapped in DoubleCheck, so the module method runs on every get().
            this.provideReactionAriProvider = ReactionDetailsModule_ProvideReactionAriFactory.create(reactionDetailsModuleParam, containerAriProvider, contentAriProvider);
            // The store combines this component's reaction ARI with account-scoped collaborators
            // (reaction store, reacted-user DAO, upserter, site emoji loader) and the
            // Confluence-level IO dispatcher. It is unscoped, so each get() builds a new store.
            this.connieReactionDetailStoreProvider = ConnieReactionDetailStore_Factory.create(provideReactionAriProvider, accountComponentImpl.provideReactionStoreProvider, accountComponentImpl.reactedUserDaoProvider, accountComponentImpl.upserterProvider, confluenceComponentImpl.ioDispatcherProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
            // The module exposes the concrete store as the ReactionDetailStore interface; the
            // client below follows the same pattern, with the Apollo client exposed as
            // ReactionDetailClient.
            this.provideReactionStoreProvider = ConnieReactionDetailModule_ProvideReactionStoreFactory.create(connieReactionDetailModuleParam, connieReactionDetailStoreProvider);
            this.apolloReactionDetailClientProvider = ApolloReactionDetailClient_Factory.create(provideReactionAriProvider, accountComponentImpl.provideApolloClientProvider, accountComponentImpl.provideSiteEmojiLoaderProvider);
            this.provideReactionClientProvider = ConnieReactionDetailModule_ProvideReactionClientFactory.create(connieReactionDetailModuleParam, apolloReactionDetailClientProvider);
            this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
            // The exception handler is derived from the Confluence-level error dispatcher, and its
            // provider is passed to the repository and to both fragment factories.
            this.provideExceptionHandlerProvider = ConnieReactionDetailModule_ProvideExceptionHandlerFactory.create(connieReactionDetailModuleParam, confluenceComponentImpl.provideErrorDispatcherProvider);
            // DoubleCheck keeps the first repository it builds, so every service, users fragment
            // and tab fragment from this component works on one repository, while each new details
            // component gets its own. The coroutine scope it receives is the one given to the
            // builder.
            this.reactionDetailRepositoryProvider = DoubleCheck.provider(ReactionDetailRepository_Factory.create(provideReactionStoreProvider, provideReactionClientProvider, coroutineScopeProvider, provideExceptionHandlerProvider));
            this.provideReactionDetailsServiceProvider = ReactionDetailsModule_ProvideReactionDetailsServiceFactory.create(reactionDetailsModuleParam, reactionDetailRepositoryProvider);
            // Users fragments receive the details service, the exception handler and the account's
            // profile loader.
            this.reactionUsersFragmentProvider = ReactionUsersFragment_Factory.create(provideReactionDetailsServiceProvider, provideExceptionHandlerProvider, accountComponentImpl.provideProfileLoaderProvider);
            // The tab fragment factory receives reactionUsersFragmentProvider itself, a provider
            // of users fragments rather than one instance, along with the detail store, the
            // exception handler and the site emoji loader.
            this.reactionDetailsTabFragmentProvider = ReactionDetailsTabFragment_Factory.create(accountComponentImpl.provideSiteEmojiLoaderProvider, reactionUsersFragmentProvider, provideReactionStoreProvider, provideExceptionHandlerProvider);
            // Module methods expose both concrete fragment providers as plain Fragment providers,
            // so they fit as map values.
            this.provideReactionDetailsTabFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionDetailsTabFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionDetailsTabFragmentProvider);
            this.provideReactionUsersFragmentProvider = ReactionDetailsFragmentModule_ProvideReactionUsersFragmentFactory.create(reactionDetailsFragmentModuleParam, reactionUsersFragmentProvider);
            // Holds the same 20 entries as mapOfClassOfAndProviderOfFragment, but built as a
            // Provider of the map, which is the form the DIFragmentFactory provider below
            // requires.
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
            // Repeats the editor component's chain at this level: map, then DIFragmentFactory,
            // then FragmentFactory, then nav host fragment, so this component's fragment factory
            // also covers the two reaction fragments.
            this.dIFragmentFactoryProvider = DIFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider);
            this.fragmentFactoryProvider = BaseAuthenticatedModule_FragmentFactoryFactory.create(accountComponentImpl.baseAuthenticatedModule, dIFragmentFactoryProvider);
            this.accountScopeNavHostFragmentProvider = AccountScopeNavHostFragment_Factory.create(fragmentFactoryProvider);
            // The nav host fragment is itself part of the map above, so its provider is resolved last.
            DelegateFactory.setDelegate(provideNavHostFragmentProvider, AccountModule_ProvideNavHostFragmentFactory.create(accountComponentImpl.accountModule, accountScopeNavHostFragmentProvider));
          }
        }
      }
    }
  }
}
