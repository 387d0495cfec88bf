/*
 * Wires dependencies into Confluence activities, presenters and broadcast receivers through a
 * chain of nested injection components: the outer MigrateComponent, a ConfluenceComponentImpl
 * inside it, an AccountComponentImpl inside that, and builder-created child components for home,
 * saved list and restrictions. Each inner component keeps references to every enclosing one and
 * reads their javax.inject Provider fields or helper methods. Schedulers come from the outermost
 * level, error dispatching and disposers from the Confluence level, and user tracking, site, share
 * and search objects from the account level. Each member-injection method sets fields on an object
 * that already exists through the matching MembersInjector helpers, base-class members before the
 * subclass's own, and returns that same object.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.MobilekitApplicationServices_AuthSiteFinderFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_LoginStateManagerFactory;
import com.atlassian.android.confluence.MobilekitApplicationServices_MaybeLogoutUseCaseFactory;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.home.CombinedTabHostAnalytics;
import com.atlassian.android.confluence.core.feature.home.HomePresenter;
import com.atlassian.android.confluence.core.feature.home.HomePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent;
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListPresenter;
import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsComponent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsModule;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.ApolloRecentActivitiesNetworkRequester;
import com.atlassian.android.confluence.core.feature.search.SearchActivity;
import com.atlassian.android.confluence.core.feature.search.SearchActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.SearchPresenter;
import com.atlassian.android.confluence.core.feature.search.SearchPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule;
import com.atlassian.android.confluence.core.feature.search.di.SearchModule_ProvideSearchDebounceTimeFactory;
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNetworkRequester;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpaceNormalizer;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.AllSpacesObserver;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver;
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianSharePresenter;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver;
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver_MembersInjector;
import com.atlassian.android.confluence.core.push.PushReceiverService;
import com.atlassian.mobilekit.elements.share.ShareConfig;

import javax.inject.Provider;

/**
 * Root of the component tree; nested components receive this instance as their migrateComponent
 * and read the IO, main and computation scheduler providers from it.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Refers to this same instance, so the root answers to the same migrateComponent name that every
   * nested component uses for its reference to the root.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Middle level of the tree: it holds the root and offers the error dispatcher, message delegate,
   * Apdex tracker, lifecycle disposer, baseModule and mobilekitApplicationServices that the
   * account-level injectors read.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Account level: created with the root, the Confluence-level component and a SearchModule, it
     * injects account-bound screens, presenters and receivers. Its own providers supply user
     * tracking, site, share, search and notification objects, and the builders and child
     * components nested here receive it as accountComponentImpl so they can reach the same
     * objects.
     */
    private static final class AccountComponentImpl extends AccountComponent {

      /**
       * Home child component; its fields hold providers for navigation host, space listing and
       * normalizing, recent activity, list refresh and tab analytics objects.
       */
      private static final class HomeComponentI implements HomeComponent {

        /**
         * A Provider field defers creation: no object is obtained until get() is called on it.
         */
        private Provider<AccountScopeNavHostFragment> accountScopeNavHostFragmentProvider;

        private Provider<AllSpaceNetworkRequester> allSpaceNetworkRequesterProvider;

        private Provider<AllSpaceNormalizer> allSpaceNormalizerProvider;

        private Provider<AllSpacesObserver> allSpacesObserverProvider;

        private Provider<ApolloRecentActivitiesNetworkRequester> apolloRecentActivitiesNetworkRequesterProvider;

        private Provider<ClearOnRefreshUpdaterFactory> clearOnRefreshUpdaterFactoryProvider;

        private Provider<CombinedTabHostAnalytics> combinedTabHostAnalyticsProvider;

      }

      /**
       * Creates a TemporarySavedListComponent that shares the three enclosing components; it takes
       * no modules or other inputs, so build() can be called straight away, and each call returns
       * a new child component.
       */
      private static final class TemporarySavedListComponentBuilder implements TemporarySavedListComponent.Builder {

        /**
         * The three parent references are only stored here and handed on unchanged to the child in
         * build().
         */
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        /**
         * Private, so only code inside the enclosing component tree can create the builder with
         * its parent references.
         */
        private TemporarySavedListComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public TemporarySavedListComponent build() {
          return new TemporarySavedListComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl);
        }
      }

      /**
       * Child component that injects SavedListPresenter, taking schedulers from the root, error
       * and disposal objects from the Confluence level, and tracking, saved and page-action
       * objects from the account level.
       */
      private static final class TemporarySavedListComponentI implements TemporarySavedListComponent {

        /**
         * Refers to itself, matching the self references held by the other components in the tree.
         */
        private final TemporarySavedListComponentI temporarySavedListComponentI = this;

        /**
         * Parent references through which every dependency of this child is reached; it declares
         * no providers of its own.
         */
        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private TemporarySavedListComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public void inject(SavedListPresenter savedListPresenter) {
          // The returned presenter is discarded; the caller's object is changed in place.
          injectSavedListPresenter(savedListPresenter);
        }

        /**
         * Sets the six BaseMvpPresenter members first, then the BaseAuthenticatedPresenter user
         * tracker, then the two SavedListPresenter members, and returns the same instance it
         * received.
         */
        private SavedListPresenter injectSavedListPresenter(SavedListPresenter instance) {
          // Each get() is called at injection time, so the presenter keeps the object the provider
          // returns at that moment rather than the provider itself.
          BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
          BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
          // lifecycleEventSubscriptionDisposer() is called directly as a method of the Confluence
          // level instead of through a Provider field.
          BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
          // The composite disposer comes from calling the factory's static provide method with the
          // Confluence level's baseModule, with no Provider in between.
          BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
          // The tracker comes from the account-level provider, not the Confluence-level field of
          // the same name declared further down.
          BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, accountComponentImpl.provideConnieUserTrackerProvider.get());
          SavedListPresenter_MembersInjector.injectSavedProvider(instance, accountComponentImpl.provideSavedProvider.get());
          // pageActionsProvider() is an account-level helper method, called once per injection.
          SavedListPresenter_MembersInjector.injectPageActionsProvider(instance, accountComponentImpl.pageActionsProvider());
          return instance;
        }
      }

      /**
       * Builds a RestrictionsComponent from the enclosing components; its RestrictionsModule is
       * taken from the enclosing component, so the one usable path is build() without calling
       * module().
       */
      private static final class RestrictionsComponentBuilder implements RestrictionsComponent.Builder {

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private RestrictionsComponentBuilder(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }

        @Override
        public RestrictionsComponentBuilder module(RestrictionsModule module) {
          // Always throws UnsupportedOperationException with the module's canonical class name, so
          // a caller that tries to hand in its own RestrictionsModule fails at this call.
          throw new UnsupportedOperationException(RestrictionsModule.class.getCanonicalName() + " cannot be set because it is inherited from the enclosing component");
        }

        @Override
        public RestrictionsComponent build() {
          // Each call builds a new child holding the same three parents.
          return new RestrictionsComponentI(migrateComponent, confluenceComponentImpl, accountComponentImpl);
        }
      }

      /**
       * Restrictions child component; it stores only its three parent references and no providers
       * of its own.
       */
      private static final class RestrictionsComponentI implements RestrictionsComponent {

        /**
         * Self reference, in the same pattern as the other components.
         */
        private final RestrictionsComponentI restrictionsComponentI = this;

        private final DaggerMigrateComponent migrateComponent;

        private final ConfluenceComponentImpl confluenceComponentImpl;

        private final AccountComponentImpl accountComponentImpl;

        private RestrictionsComponentI(DaggerMigrateComponent migrateComponent,
            ConfluenceComponentImpl confluenceComponentImpl,
            AccountComponentImpl accountComponentImpl) {
          this.migrateComponent = migrateComponent;
          this.confluenceComponentImpl = confluenceComponentImpl;
          this.accountComponentImpl = accountComponentImpl;
        }
      }

      /**
       * Refers to this same instance, matching the self references of the root and the Confluence
       * level.
       */
      private final AccountComponentImpl accountComponentImpl = this;

      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Module instance passed in at construction; injectSearchActivity reads the search debounce
       * time from it on every injection.
       */
      private final SearchModule searchModule;

      /**
       * Account-level tracker provider; it is the one read by each presenter injector here that
       * sets a user tracker, and it is a separate field from the Confluence-level provider with
       * the same name.
       */
      private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

      private Provider<DraftDeletionHelper> provideDraftDeletionHelperProvider;

      private Provider<HomeEventsLogger> provideHomeEventsLoggerProvider;

      /**
       * Supplies the cloud notification provider given to NotificationDismissedReceiver.
       */
      private Provider<NotificationProvider> provideNotificationProvider;

      private Provider<OnBoardingProgressObserver> provideOnBoardingProgressObserverProvider;

      private Provider<PushTrackEventLogger> providePushTrackEventLoggerProvider;

      /**
       * Supplies the search provider that SearchPresenter queries.
       */
      private Provider<SearchProvider> provideSearchProvider;

      /**
       * Supplies the SearchSessionLifeCycleObserver given to SearchActivity.
       */
      private Provider<SearchSessionLifeCycleObserver> provideSearchSessionDisposerProvider;

      /**
       * Supplies the SearchEventsLogger shared by the HomePresenter and SearchPresenter injectors.
       */
      private Provider<SearchEventsLogger> provideSearchUserTrackerProvider;

      /**
       * Supplies the ShareConfig given to AtlassianShareActivity.
       */
      private Provider<ShareConfig> provideShareConfigProvider;

      /**
       * Supplies the Site given both to AtlassianShareActivity and to HomePresenter as its current
       * site.
       */
      private Provider<Site> provideSiteProvider;

      /**
       * Stores the two parents and the search module; no dependency objects are created here.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent,
          ConfluenceComponentImpl confluenceComponentImpl, SearchModule searchModuleParam) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
        this.searchModule = searchModuleParam;
      }

      /**
       * Sets the three BaseMvpActivity members, then the search members: the search config is the
       * debounce time taken from searchModule, the lifecycle observer comes from this component,
       * and the Apdex tracker from the Confluence level.
       */
      private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, confluenceComponentImpl.provideMessageDelegateProvider.get());
        // The maybe-logout use case comes from a static factory applied to the Confluence level's
        // mobilekitApplicationServices on each injection, not from a cached Provider field.
        BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
        SearchActivity_MembersInjector.injectSearchConfig(instance, SearchModule_ProvideSearchDebounceTimeFactory.provideSearchDebounceTime(searchModule));
        SearchActivity_MembersInjector.injectSearchSessionLifeCycleObserver(instance, provideSearchSessionDisposerProvider.get());
        SearchActivity_MembersInjector.injectApdexTracker(instance, confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
        return instance;
      }

      /**
       * Sets the same three BaseMvpActivity members as the search activity, then share config,
       * site and a share event logger from shareEventLogger(), the helper also used for
       * ShareBroadcastReceiver.
       */
      private AtlassianShareActivity injectAtlassianShareActivity(AtlassianShareActivity instance) {
        BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, confluenceComponentImpl.provideMessageDelegateProvider.get());
        BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, MobilekitApplicationServices_MaybeLogoutUseCaseFactory.maybeLogoutUseCase(confluenceComponentImpl.mobilekitApplicationServices));
        AtlassianShareActivity_MembersInjector.injectShareConfig(instance, provideShareConfigProvider.get());
        AtlassianShareActivity_MembersInjector.injectSite(instance, provideSiteProvider.get());
        AtlassianShareActivity_MembersInjector.injectShareEventLogger(instance, shareEventLogger());
        return instance;
      }

      /**
       * Sets six BaseMvpPresenter members and the account user tracker, then twelve HomePresenter
       * members drawn from every level: drafts, page bodies, site switching, refresh, onboarding
       * and search logging from this component, login state and site finding from
       * mobilekitApplicationServices, and the IO dispatcher from baseModule.
       */
      private HomePresenter injectHomePresenter(HomePresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, provideConnieUserTrackerProvider.get());
        // draftProvider(), pageBodyProvider(), connieSiteSwitcher() and homeRefresher() are helper
        // methods of this component, called once per injection rather than read through Provider
        // fields.
        HomePresenter_MembersInjector.injectDraftProvider(instance, draftProvider());
        HomePresenter_MembersInjector.injectDraftDeletionHelper(instance, provideDraftDeletionHelperProvider.get());
        HomePresenter_MembersInjector.injectHomeEventsLogger(instance, provideHomeEventsLoggerProvider.get());
        HomePresenter_MembersInjector.injectPageBodyProvider(instance, pageBodyProvider());
        HomePresenter_MembersInjector.injectConnieSiteSwitcher(instance, connieSiteSwitcher());
        // Login state manager and auth site finder both come from static factories applied to the
        // Confluence level's mobilekitApplicationServices.
        HomePresenter_MembersInjector.injectLoginStateManager(instance, MobilekitApplicationServices_LoginStateManagerFactory.loginStateManager(confluenceComponentImpl.mobilekitApplicationServices));
        HomePresenter_MembersInjector.injectCurrentSite(instance, provideSiteProvider.get());
        HomePresenter_MembersInjector.injectHomeRefresher(instance, homeRefresher());
        HomePresenter_MembersInjector.injectAuthSiteFinder(instance, MobilekitApplicationServices_AuthSiteFinderFactory.authSiteFinder(confluenceComponentImpl.mobilekitApplicationServices));
        HomePresenter_MembersInjector.injectOnBoardingProgressObserver(instance, provideOnBoardingProgressObserverProvider.get());
        HomePresenter_MembersInjector.injectSearchEventsLogger(instance, provideSearchUserTrackerProvider.get());
        // The IO dispatcher is a separate value from the IO scheduler set above: that one comes
        // from a root provider, this one from a baseModule factory.
        HomePresenter_MembersInjector.injectIoDispatcher(instance, BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
        return instance;
      }

      /**
       * Sets the six base presenter members and the account user tracker, then the search provider
       * and the same search events logger provider HomePresenter uses.
       */
      private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, provideConnieUserTrackerProvider.get());
        SearchPresenter_MembersInjector.injectProvider(instance, provideSearchProvider.get());
        SearchPresenter_MembersInjector.injectSearchEventsLogger(instance, provideSearchUserTrackerProvider.get());
        return instance;
      }

      /**
       * Only the six BaseMvpPresenter members are set; no BaseAuthenticatedPresenter user tracker
       * and no share-specific members are injected here.
       */
      private AtlassianSharePresenter injectAtlassianSharePresenter(AtlassianSharePresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        return instance;
      }

      /**
       * Sets only the share event logger, obtained by calling shareEventLogger() on this
       * component.
       */
      private ShareBroadcastReceiver injectShareBroadcastReceiver(ShareBroadcastReceiver instance) {
        ShareBroadcastReceiver_MembersInjector.injectShareEventLogger(instance, shareEventLogger());
        return instance;
      }

      /**
       * The receiver gets no base-class members: its main and IO schedulers and error dispatcher
       * come from the root and Confluence levels, while the notification provider and push tracker
       * come from this component.
       */
      private NotificationDismissedReceiver injectNotificationDismissedReceiver(NotificationDismissedReceiver instance) {
        NotificationDismissedReceiver_MembersInjector.injectCloudNotificationProvider(instance, provideNotificationProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectPushTrackEventLogger(instance, providePushTrackEventLoggerProvider.get());
        return instance;
      }

      /**
       * Like AtlassianSharePresenter, only the six BaseMvpPresenter members are set.
       */
      private NotificationListHostPresenter injectNotificationListHostPresenter(NotificationListHostPresenter instance) {
        BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, migrateComponent.provideIoSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, migrateComponent.provideMainSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, migrateComponent.provideComputationSchedulerProvider.get());
        BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, confluenceComponentImpl.provideErrorDispatcherProvider.get());
        BaseMvpPresenter_MembersInjector.injectDisposer(instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
        BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, BaseModule_ProvideCompositeDisposableDisposerFactory.provideCompositeDisposableDisposer(confluenceComponentImpl.baseModule));
        return instance;
      }

      @Override
      public void inject(AuthenticatedWebRequestInterceptor authenticatedWebRequestInterceptor) {
      }

      @Override
      public void inject(UnsupportedWebViewRequestLogger unsupportedWebViewRequestLogger) {
      }

      @Override
      public void inject(PushReceiverService pushReceiverService) {
      }
    }

    /**
     * Refers to this same instance, matching the self references of the other levels.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    private final DaggerMigrateComponent migrateComponent;

    /**
     * Confluence-level tracker provider, distinct from the account-level field of the same name;
     * code that reads it through confluenceComponentImpl gets this one.
     */
    private Provider<ConnieUserTracker> provideConnieUserTrackerProvider;

    /**
     * Created with only the root; the account component below it is created with both the root and
     * this level.
     */
    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

  }
}
