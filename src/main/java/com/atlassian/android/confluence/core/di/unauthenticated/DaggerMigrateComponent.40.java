/*
 * Builds a chain of nested dependency-injection components with the Dagger library. The chain runs
 * from the root component through ConfluenceComponentImpl, AccountComponentImpl and
 * ViewPageComponentI to ConnieReactionDetailsComponentI. Each nested class is static, so it keeps
 * explicit references to every enclosing component it was handed and reaches outer providers
 * through them. ViewPageComponentI fills the injectable members of page header, menu and web-view
 * client objects, mixing its own providers with ones held by AccountComponentImpl.
 * ConnieReactionDetailsComponentI combines fragment providers from the account, view-page and
 * reaction-details scopes into one map keyed by Fragment class, and wraps that map in a
 * DIFragmentFactory.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererDelegate;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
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
import com.atlassian.android.confluence.core.feature.delete.ui.DeletePresenter;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadFragment;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadOneEditorFragment;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.CommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.JumpToCommentsDialogFragment;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;
import com.atlassian.android.confluence.core.feature.reactions.ReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailRepository;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsFragmentModule;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsModule;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ApolloReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ConnieReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.tab.ReactionDetailsTabFragment;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceCreateFragment;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageScopeNavHostFragment;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.DefaultViewPageFooterAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.CreatePageMenuPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract;
import com.atlassian.mobilekit.ari.Ari;
import com.atlassian.mobilekit.module.reactions.ReactionAri;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the chain. Every nested component below takes this instance as its first constructor
 * argument, so all scopes share one root.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Points back at this same object. The nested classes are static and have no implicit outer
   * instance, so the root is passed to them explicitly instead.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Scope directly under the root. It keeps the root reference so that the components it hands
   * down can be given the same root.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    /**
     * Only stores the root reference. Nothing else is set up here, so the root must already exist
     * when this scope is created.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account scope. Its provider fields are read directly by the nested view-page and
     * reaction-details components, for example the profile loader, the search tracker and the
     * fragment providers that go into the fragment map.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Both references are stored exactly as passed. Child components later receive these same
       * two objects, which keeps every scope in one chain pointing at the same parents.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
      }

      /**
       * Like every Provider field here, this holds null, the Java default, until something assigns
       * it. Any get() on it before that would throw a NullPointerException.
       */
      private Provider<CoroutineScope> coroutineScopeProvider;

      private Provider<ReactionAriProvider> provideReactionAriProvider;

      private Provider<ReactionStore> provideReactionStoreProvider;

      /**
       * View-page scope nested in the account scope. It fills fields on view objects by pulling
       * values from its own providers and from accountComponentImpl, and it exposes fragment
       * providers that the reaction-details map reads directly.
       */
      private static final class ViewPageComponentI implements ViewPageComponent {
        private final ViewPageComponentI viewPageComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Keeps all three enclosing components so that injection code and child components can
         * reach providers at any level without implicit outer references.
         */
        private ViewPageComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        /**
         * A single CompositeDisposables provider. Each page header injection calls get() on it, so
         * how many instances exist depends on how this provider is built.
         */
        private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider;

        private Provider<FragmentFactory> fragmentFactoryProvider2;

        /**
         * Holds the class-to-provider map as a provider of its own, so the map is only built when
         * a fragment factory asks for it.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

        /**
         * Two Provider<Fragment> fields for nav-host fragments. The reaction-details map below
         * keys its own pair of the same role to AccountScopeNavHostFragment and
         * ViewPageScopeNavHostFragment respectively.
         */
        private Provider<Fragment> provideNavHostFragmentProvider;

        private Provider<Fragment> provideNavHostFragmentProvider2;

        private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

        private Provider<ViewPageMenuContract.MenuViewCallback> provideMenuViewCallbackProvider;

        private Provider<DeletePresenter> provideDeletePresenterProvider;

        private Provider<EditLauncherPresenter> provideEditFabPresenterProvider;

        private Provider<PageWatchManager> providePageWatchManagerProvider;

        private Provider<SavePresenter> provideSaveHandlerProvider;

        private Provider<CreatePageMenuPresenter> provideCreatePageMenuPresenterProvider;

        private Provider<ShareContract.ISharePresenter> provideSharePresenterProvider;

        private Provider<ViewPageAnalytics> provideViewPageAnalyticsProvider;

        private Provider<StarToggleCoordinator> provideStarToggleCoordinatorProvider;

        private Provider<SpotlightCoordinator> provideSpotlightCoordinatorProvider;

        private Provider<AnchorScrollHelper> provideAnchorScrollHelperProvider;

        private Provider<NavigationHelper> provideNavigationHelperProvider;

        private Provider<ScrollPositionManager> provideScrollPositionManagerProvider;

        private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

        /**
         * Sets six members on the given header through the static PageHeaderView_MembersInjector
         * helpers and returns the same object, so a caller can inject and use it in one
         * expression.
         */
        private PageHeaderView injectPageHeaderView(PageHeaderView instance) {
          // Each get() is called at injection time, not when the component is built, so every
          // provider used here must already be assigned.
          PageHeaderView_MembersInjector.injectScrollPositionManager(instance, provideScrollPositionManagerProvider.get());
          PageHeaderView_MembersInjector.injectCompositeDisposables(instance, provideCompositeDisposablesProvider.get());
          // The spotlight coordinator comes from a helper method of this component rather than a
          // field provider, so it is produced fresh on each call of this method.
          PageHeaderView_MembersInjector.injectSpotlightCoordinator(instance, defaultSpotlightCoordinator());
          PageHeaderView_MembersInjector.injectStarToggleCoordinator(instance, provideStarToggleCoordinatorProvider.get());
          PageHeaderView_MembersInjector.injectExternalCollaboratorsBannerUiEventsLogger(instance, externalCollaboratorsBannerUiEventsLogger());
          // The account provider's value is cast to ProfileCardLoader. If it yields some other
          // type, the cast throws ClassCastException at injection time.
          PageHeaderView_MembersInjector.injectPhotoCardLoader(instance, (ProfileCardLoader) accountComponentImpl.provideProfileLoaderProvider.get());
          return instance;
        }

        /**
         * Fills twelve members of the menu view with presenters, coordinators and loggers, then
         * returns the same instance. Ten of them come from this component's own providers or
         * helpers, and the search logger comes from the account scope.
         */
        private ViewPageMenuView injectViewPageMenuView(ViewPageMenuView instance) {
          // The menu callback, analytics and presenters are read from view-page providers, so a
          // menu view can only be injected after this component's providers are assigned.
          ViewPageMenuView_MembersInjector.injectCallback(instance, provideMenuViewCallbackProvider.get());
          ViewPageMenuView_MembersInjector.injectAnalytics(instance, provideViewPageAnalyticsProvider.get());
          ViewPageMenuView_MembersInjector.injectSharePresenter(instance, provideSharePresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectEditLauncherPresenter(instance, provideEditFabPresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectCreatePageMenuPresenter(instance, provideCreatePageMenuPresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectSavePresenter(instance, provideSaveHandlerProvider.get());
          ViewPageMenuView_MembersInjector.injectPageWatchManager(instance, providePageWatchManagerProvider.get());
          ViewPageMenuView_MembersInjector.injectDeletePresenter(instance, provideDeletePresenterProvider.get());
          ViewPageMenuView_MembersInjector.injectCommentEventsDelegate(instance, defaultCommentEventsDelegate());
          ViewPageMenuView_MembersInjector.injectSpotlightCoordinator(instance, provideSpotlightCoordinatorProvider.get());
          // The same star-toggle provider is also used by injectPageHeaderView, so both views are
          // served by one provider.
          ViewPageMenuView_MembersInjector.injectStarToggleCoordinator(instance, provideStarToggleCoordinatorProvider.get());
          // The value is cast from the account scope's search tracker provider to
          // SearchEventsLogger. A value of another type would throw ClassCastException here.
          ViewPageMenuView_MembersInjector.injectSearchEventsLogger(instance, (SearchEventsLogger) accountComponentImpl.provideSearchUserTrackerProvider.get());
          return instance;
        }

        /**
         * Gives the web-view client its navigation helper, anchor scroll helper, loading-state
         * store and request interceptor, then returns the same client.
         */
        private PageWebViewClient injectPageWebViewClient(PageWebViewClient instance) {
          PageWebViewClient_MembersInjector.injectNavigationHelper(instance, provideNavigationHelperProvider.get());
          PageWebViewClient_MembersInjector.injectScrollHelper(instance, provideAnchorScrollHelperProvider.get());
          PageWebViewClient_MembersInjector.injectLoadingStateStore(instance, provideLoadingStateStoreProvider.get());
          // The interceptor comes from a helper method, not a provider field, so each injected
          // client gets the object that method returns on that call.
          PageWebViewClient_MembersInjector.injectAuthWebRequestInterceptor(instance, authenticatedWebRequestInterceptor());
          return instance;
        }

        @Override
        public void inject(RendererDelegate delegate) {}

        @Override
        public void inject(AuthenticatedWebRequestInterceptor interceptor) {}

        @Override
        public void inject(UnsupportedWebViewRequestLogger logger) {}

        @Override
        public void inject(DefaultViewPageFooterAdapter adapter) {}

        /**
         * Innermost scope, for reaction details. It owns the two reaction-details fragments and
         * builds a fragment factory that can also create fragments from every outer scope.
         */
        private static final class ConnieReactionDetailsComponentI implements ConnieReactionDetailsComponent {
          private final ConnieReactionDetailsComponentI connieReactionDetailsComponentI = this;

          private final DaggerMigrateComponent migrateComponent;

          private final ConfluenceComponentImpl confluenceComponentImpl;

          private final AccountComponentImpl accountComponentImpl;

          private final ViewPageComponentI viewPageComponentI;

          /**
           * The only module the constructor stores in a field. The other two modules and both Ari
           * values go only to initialize.
           */
          private final ReactionDetailsFragmentModule reactionDetailsFragmentModule;

          private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

          private Provider<ApolloReactionDetailClient> apolloReactionDetailClientProvider;

          private Provider<ConnieReactionDetailStore> connieReactionDetailStoreProvider;

          /**
           * Two separate Ari providers, one for the container and one for the content, so that
           * both identifiers can be supplied independently.
           */
          private Provider<Ari> containerAriProvider;

          private Provider<Ari> contentAriProvider;

          private Provider<CoroutineScope> coroutineScopeProvider;

          private Provider<DIFragmentFactory> dIFragmentFactoryProvider;

          private Provider<FragmentFactory> fragmentFactoryProvider;

          private Provider<FragmentFactory> fragmentFactoryProvider2;

          /**
           * Provider of the fragment map. The map itself comes from
           * mapOfClassOfAndProviderOfFragment, which reads the other provider fields when it runs.
           */
          private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

          private Provider<CoroutineExceptionHandler> provideExceptionHandlerProvider;

          private Provider<Fragment> provideNavHostFragmentProvider;

          private Provider<Fragment> provideNavHostFragmentProvider2;

          private Provider<ReactionAri> provideReactionAriProvider;

          private Provider<ReactionDetailClient> provideReactionClientProvider;

          private Provider<ReactionDetailsService> provideReactionDetailsServiceProvider;

          /**
           * The users and tab fragment providers are typed as Provider<Fragment>, so they can go
           * into the map without casting, unlike the entries taken from outer scopes.
           */
          private Provider<Fragment> provideReactionUsersFragmentProvider;

          private Provider<Fragment> provideReactionDetailsTabFragmentProvider;

          private Provider<ReactionDetailStore> provideReactionStoreProvider;

          private Provider<ReactionDetailRepository> reactionDetailRepositoryProvider;

          private Provider<ReactionDetailsTabFragment> reactionDetailsTabFragmentProvider;

          private Provider<ReactionUsersFragment> reactionUsersFragmentProvider;

          private Provider<ViewPageScopeNavHostFragment> viewPageScopeNavHostFragmentProvider;

          /**
           * Receives the whole parent chain plus three modules, two Ari values and a coroutine
           * scope. The order of firstAri and secondAri is kept as given when they are passed to
           * initialize.
           */
          private ConnieReactionDetailsComponentI(DaggerMigrateComponent migrateComponent,
              ConfluenceComponentImpl confluenceComponentImpl, AccountComponentImpl accountComponentImpl,
              ViewPageComponentI viewPageComponentI,
              ReactionDetailsFragmentModule reactionDetailsFragmentModule, ReactionDetailsModule reactionDetailsModule,
              ConnieReactionDetailModule connieReactionDetailModule, Ari firstAri, Ari secondAri, CoroutineScope scope) {
            this.migrateComponent = migrateComponent;
            this.confluenceComponentImpl = confluenceComponentImpl;
            this.accountComponentImpl = accountComponentImpl;
            this.viewPageComponentI = viewPageComponentI;
            this.reactionDetailsFragmentModule = reactionDetailsFragmentModule;
            // initialize runs last, after all parent references are stored, so any provider it
            // sets up can already read from the enclosing components.
            initialize(reactionDetailsFragmentModule, reactionDetailsModule, connieReactionDetailModule, firstAri, secondAri, scope);
          }

          /**
           * Builds a new map each time it is called. Because it reads the provider fields at that
           * moment, it must not run before initialize has assigned them, or the affected entries
           * would hold null.
           */
          private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment() {
            // The capacity of 27 matches the 27 put calls. There are 3 entries from this scope's
            // own providers for the nav host and the two reaction fragments, 14 from
            // accountComponentImpl, 1 for the view-page nav host, and 9 from viewPageComponentI.
            // Each key is a distinct class literal, so no entry replaces another. The raw
            // (Provider) casts widen typed providers to Provider<Fragment>.
            return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(27).put(AccountScopeNavHostFragment.class, provideNavHostFragmentProvider).put(SpaceCreateFragment.class, (Provider) accountComponentImpl.spaceCreateFragmentProvider2).put(NotificationFilterDialogFragment.class, (Provider) accountComponentImpl.provideFilterDialogFragmentProvider).put(NotificationSettingsFragment.class, (Provider) accountComponentImpl.provideNotificationSettingsFragmentProvider).put(SuggestedSpacesFragment.class, (Provider) accountComponentImpl.provideSuggestedSpacesFragmentProvider).put(OnBoardingLoadingFragment.class, (Provider) accountComponentImpl.provideOnBoardingFragmentProvider).put(WelcomeFragment.class, (Provider) accountComponentImpl.provideWelcomeFragmentProvider).put(ValuePropFragment.class, (Provider) accountComponentImpl.valuePropFragmentProvider2).put(SettingsFragment.class, (Provider) accountComponentImpl.settingsFragmentProvider2).put(AboutFragment.class, (Provider) accountComponentImpl.aboutFragmentProvider2).put(AttributionsFragment.class, (Provider) accountComponentImpl.attributionsFragmentProvider2).put(DevToolFragment.class, (Provider) accountComponentImpl.devToolFragmentProvider2).put(ThemeFragment.class, (Provider) accountComponentImpl.provideThemeFragmentProvider).put(RestrictionsFragment.class, (Provider) accountComponentImpl.provideRestrictionsFragmentProvider).put(LanguageFragment.class, (Provider) accountComponentImpl.provideLanguageFragmentProvider).put(ViewPageScopeNavHostFragment.class, provideNavHostFragmentProvider2).put(ViewMacroFragment.class, (Provider) viewPageComponentI.provideViewMacroFragmentProvider).put(EmojiPickerBottomSheet.class, (Provider) viewPageComponentI.provideEmojiPickerFragmentProvider).put(PageViewersListFragment.class, (Provider) viewPageComponentI.providePageViewersListFragmentProvider).put(InlineCommentThreadOneEditorFragment.class, (Provider) viewPageComponentI.provideInlineCommentOneEditorFragmentProvider).put(InlineCommentThreadFragment.class, (Provider) viewPageComponentI.provideInlineCommentFragmentProvider).put(InlineCommentThreadContainerFragment.class, (Provider) viewPageComponentI.provideInlineCommentContainerFragmentProvider).put(CommentsDialogFragment.class, (Provider) viewPageComponentI.provideCommentsDialogFragmentProvider).put(JumpToCommentsDialogFragment.class, (Provider) viewPageComponentI.provideJumpToCommentsDialogFragmentProvider).put(ConnieReactionDetailsDialogFragment.class, (Provider) viewPageComponentI.provideConnieReactionDetailsFragmentProvider).put(ReactionDetailsTabFragment.class, provideReactionDetailsTabFragmentProvider).put(ReactionUsersFragment.class, provideReactionUsersFragmentProvider).build();
          }

          /**
           * Each call wraps a freshly built map in a new DIFragmentFactory. The providers inside
           * are the shared fields, so factories made by separate calls still draw from the same
           * providers.
           */
          private DIFragmentFactory dIFragmentFactory() {
            // The factory receives the full merged map, so it can create the fragments of all
            // three scopes through this innermost component.
            return new DIFragmentFactory(mapOfClassOfAndProviderOfFragment());
          }
        }
      }
    }
  }
}
