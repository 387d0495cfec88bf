/*
 * Fills the injectable fields of a HomePresenter from nineteen Dagger providers, which are only
 * resolved when injectMembers runs. The values pass through three layers in a fixed order. Six go
 * into members of the base MVP presenter through BaseMvpPresenter_MembersInjector, and one user
 * tracker goes in through BaseAuthenticatedPresenter_MembersInjector. The remaining twelve go into
 * HomePresenter's own fields through the static setters here. The constructor and create only
 * store the providers.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.di.rx.qualifier.Io;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.home.onboarding.OnBoardingProgressObserver;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Three providers share the type Provider<Scheduler>, so only their position in the constructor
   * tells them apart; which binding stands behind each is decided by whoever builds this injector.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<DraftDeletionHelper> draftDeletionHelperProvider;

  private final Provider<HomeEventsLogger> homeEventsLoggerProvider;

  private final Provider<PageBodyProvider> pageBodyProvider;

  private final Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider;

  private final Provider<LoginStateManager> loginStateManagerProvider;

  private final Provider<Site> currentSiteProvider;

  private final Provider<HomeRefresher> homeRefresherProvider;

  private final Provider<AuthSiteFinder> authSiteFinderProvider;

  private final Provider<OnBoardingProgressObserver> onBoardingProgressObserverProvider;

  private final Provider<SearchEventsLogger> searchEventsLoggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Arguments are bound by position. The first three have the same type, so passing the io and
   * main scheduler providers in swapped order still compiles and puts the wrong scheduler in each
   * field; the remaining parameters have distinct types and a swap among them fails to compile.
   * Nothing is called or null-checked here.
   */
  public HomePresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<DraftProvider> draftProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<HomeEventsLogger> homeEventsLoggerProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
      Provider<LoginStateManager> loginStateManagerProvider, Provider<Site> currentSiteProvider,
      Provider<HomeRefresher> homeRefresherProvider,
      Provider<AuthSiteFinder> authSiteFinderProvider,
      Provider<OnBoardingProgressObserver> onBoardingProgressObserverProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.draftProvider = draftProvider;
    this.draftDeletionHelperProvider = draftDeletionHelperProvider;
    this.homeEventsLoggerProvider = homeEventsLoggerProvider;
    this.pageBodyProvider = pageBodyProvider;
    this.connieSiteSwitcherProvider = connieSiteSwitcherProvider;
    this.loginStateManagerProvider = loginStateManagerProvider;
    this.currentSiteProvider = currentSiteProvider;
    this.homeRefresherProvider = homeRefresherProvider;
    this.authSiteFinderProvider = authSiteFinderProvider;
    this.onBoardingProgressObserverProvider = onBoardingProgressObserverProvider;
    this.searchEventsLoggerProvider = searchEventsLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Static entry point equal to the constructor; each call yields a new injector around the given
   * providers.
   */
  public static MembersInjector<HomePresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<DraftProvider> draftProvider,
      Provider<DraftDeletionHelper> draftDeletionHelperProvider,
      Provider<HomeEventsLogger> homeEventsLoggerProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
      Provider<LoginStateManager> loginStateManagerProvider, Provider<Site> currentSiteProvider,
      Provider<HomeRefresher> homeRefresherProvider,
      Provider<AuthSiteFinder> authSiteFinderProvider,
      Provider<OnBoardingProgressObserver> onBoardingProgressObserverProvider,
      Provider<SearchEventsLogger> searchEventsLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HomePresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, draftProvider, draftDeletionHelperProvider, homeEventsLoggerProvider, pageBodyProvider, connieSiteSwitcherProvider, loginStateManagerProvider, currentSiteProvider, homeRefresherProvider, authSiteFinderProvider, onBoardingProgressObserverProvider, searchEventsLoggerProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker is declared on the authenticated presenter layer, so its setter comes from
    // that layer's injector and not from BaseMvpPresenter_MembersInjector.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // Every setter from here on writes a field declared on HomePresenter itself, which must
    // therefore be reachable from this package and not final.
    injectDraftProvider(instance, draftProvider.get());
    injectDraftDeletionHelper(instance, draftDeletionHelperProvider.get());
    injectHomeEventsLogger(instance, homeEventsLoggerProvider.get());
    injectPageBodyProvider(instance, pageBodyProvider.get());
    injectConnieSiteSwitcher(instance, connieSiteSwitcherProvider.get());
    injectLoginStateManager(instance, loginStateManagerProvider.get());
    // Takes the current Site at injection time and keeps that reference; a Site produced later by
    // the binding does not replace it unless injection runs again.
    injectCurrentSite(instance, currentSiteProvider.get());
    injectHomeRefresher(instance, homeRefresherProvider.get());
    injectAuthSiteFinder(instance, authSiteFinderProvider.get());
    injectOnBoardingProgressObserver(instance, onBoardingProgressObserverProvider.get());
    injectSearchEventsLogger(instance, searchEventsLoggerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * Static so a single member can be set without running the full injection or holding any
   * provider; like every setter here it overwrites the field unconditionally.
   */
  public static void injectDraftProvider(HomePresenter instance, DraftProvider draftProvider) {
    instance.draftProvider = draftProvider;
  }

  public static void injectDraftDeletionHelper(HomePresenter instance,
      DraftDeletionHelper draftDeletionHelper) {
    instance.draftDeletionHelper = draftDeletionHelper;
  }

  public static void injectHomeEventsLogger(HomePresenter instance,
      HomeEventsLogger homeEventsLogger) {
    instance.homeEventsLogger = homeEventsLogger;
  }

  public static void injectPageBodyProvider(HomePresenter instance,
      PageBodyProvider pageBodyProvider) {
    instance.pageBodyProvider = pageBodyProvider;
  }

  public static void injectConnieSiteSwitcher(HomePresenter instance,
      ConnieSiteSwitcher connieSiteSwitcher) {
    instance.connieSiteSwitcher = connieSiteSwitcher;
  }

  public static void injectLoginStateManager(HomePresenter instance,
      LoginStateManager loginStateManager) {
    instance.loginStateManager = loginStateManager;
  }

  public static void injectCurrentSite(HomePresenter instance, Site currentSite) {
    instance.currentSite = currentSite;
  }

  public static void injectHomeRefresher(HomePresenter instance, HomeRefresher homeRefresher) {
    instance.homeRefresher = homeRefresher;
  }

  public static void injectAuthSiteFinder(HomePresenter instance, AuthSiteFinder authSiteFinder) {
    instance.authSiteFinder = authSiteFinder;
  }

  public static void injectOnBoardingProgressObserver(HomePresenter instance,
      OnBoardingProgressObserver onBoardingProgressObserver) {
    instance.onBoardingProgressObserver = onBoardingProgressObserver;
  }

  public static void injectSearchEventsLogger(HomePresenter instance,
      SearchEventsLogger searchEventsLogger) {
    instance.searchEventsLogger = searchEventsLogger;
  }

  /**
   * A qualifier annotation such as Io lets the injection graph tell apart several bindings of one
   * type, and here it tags the dispatcher this setter expects. The setter itself only assigns what
   * it is given, so the tag has no effect when the method is called directly.
   */
  @Io
  public static void injectIoDispatcher(HomePresenter instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
