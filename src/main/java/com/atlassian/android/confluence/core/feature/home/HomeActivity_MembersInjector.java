/*
 * Fills the injectable fields of a HomeActivity from nineteen Dagger providers. The constructor or
 * the static create method captures the providers once, and the injector keeps them for its whole
 * lifetime. Each injectMembers call then asks every provider for a value and writes it straight
 * into the activity. The first three values go into members of the base activity through
 * BaseMvpActivity_MembersInjector, and the other sixteen go through this class's own static
 * setters. These setters assign fields directly, so those HomeActivity fields must be reachable
 * from this package and cannot be final.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Providers are held rather than values, so nothing is built when the injector is made; each
   * value is produced only when injectMembers asks for it.
   */
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  /**
   * Supplies the store of HomeScreenDisplayState kept in the activity's state field.
   * HomeScreenDisplayStateUpdaterImpl_Factory takes a provider of the same type, so whether both
   * end up with one store depends only on how that binding is scoped.
   */
  private final Provider<BaseStore<HomeScreenDisplayState>> stateProvider;

  private final Provider<HomeTabHostRenderer> tabHostRendererProvider;

  private final Provider<NavigationSoftInputModeBinder> navigationSoftInputModeBinderProvider;

  private final Provider<CreatePagePermissionObserver> createPagePermissionObserverProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider;

  private final Provider<HomeNavControllerHandler> navControllerHandlerProvider;

  private final Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider;

  private final Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider;

  private final Provider<LoginStateManager> loginStateManagerProvider;

  /**
   * Supplies the Site kept as currentSite. HomePresenter_MembersInjector takes the same provider
   * type, so activity and presenter each hold whatever Site that binding yields at the moment each
   * is injected.
   */
  private final Provider<Site> currentSiteProvider;

  private final Provider<HomeRefresher> homeRefresherProvider;

  private final Provider<HomeEventsLogger> homeEventsLoggerProvider;

  private final Provider<HomeToolbarController> homeToolbarControllerProvider;

  private final Provider<TreeStateObserver> treeStateObserverProvider;

  /**
   * Only stores the providers; none is called and none is checked for null, so a null provider
   * shows up as a NullPointerException at injection time. Arguments are matched by position, but
   * every parameter here has a distinct type, so swapping two fails to compile instead of wiring
   * the wrong object.
   */
  public HomeActivity_MembersInjector(Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<BaseStore<HomeScreenDisplayState>> stateProvider,
      Provider<HomeTabHostRenderer> tabHostRendererProvider,
      Provider<NavigationSoftInputModeBinder> navigationSoftInputModeBinderProvider,
      Provider<CreatePagePermissionObserver> createPagePermissionObserverProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<HomeNavControllerHandler> navControllerHandlerProvider,
      Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider,
      Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
      Provider<LoginStateManager> loginStateManagerProvider, Provider<Site> currentSiteProvider,
      Provider<HomeRefresher> homeRefresherProvider,
      Provider<HomeEventsLogger> homeEventsLoggerProvider,
      Provider<HomeToolbarController> homeToolbarControllerProvider,
      Provider<TreeStateObserver> treeStateObserverProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.stateProvider = stateProvider;
    this.tabHostRendererProvider = tabHostRendererProvider;
    this.navigationSoftInputModeBinderProvider = navigationSoftInputModeBinderProvider;
    this.createPagePermissionObserverProvider = createPagePermissionObserverProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.spaceCreateNavigatorProvider = spaceCreateNavigatorProvider;
    this.navControllerHandlerProvider = navControllerHandlerProvider;
    this.siteSwitchUiDelegateProvider = siteSwitchUiDelegateProvider;
    this.connieSiteSwitcherProvider = connieSiteSwitcherProvider;
    this.loginStateManagerProvider = loginStateManagerProvider;
    this.currentSiteProvider = currentSiteProvider;
    this.homeRefresherProvider = homeRefresherProvider;
    this.homeEventsLoggerProvider = homeEventsLoggerProvider;
    this.homeToolbarControllerProvider = homeToolbarControllerProvider;
    this.treeStateObserverProvider = treeStateObserverProvider;
  }

  /**
   * Static entry point equal to the constructor; every call makes a new injector around the given
   * providers.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<BaseStore<HomeScreenDisplayState>> stateProvider,
      Provider<HomeTabHostRenderer> tabHostRendererProvider,
      Provider<NavigationSoftInputModeBinder> navigationSoftInputModeBinderProvider,
      Provider<CreatePagePermissionObserver> createPagePermissionObserverProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<HomeNavControllerHandler> navControllerHandlerProvider,
      Provider<SiteSwitchUiDelegate> siteSwitchUiDelegateProvider,
      Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
      Provider<LoginStateManager> loginStateManagerProvider, Provider<Site> currentSiteProvider,
      Provider<HomeRefresher> homeRefresherProvider,
      Provider<HomeEventsLogger> homeEventsLoggerProvider,
      Provider<HomeToolbarController> homeToolbarControllerProvider,
      Provider<TreeStateObserver> treeStateObserverProvider) {
    return new HomeActivity_MembersInjector(errorDispatcherProvider, messageDelegateProvider, maybeLogoutUseCaseProvider, stateProvider, tabHostRendererProvider, navigationSoftInputModeBinderProvider, createPagePermissionObserverProvider, userTrackerProvider, siteConfigProvider, spaceCreateNavigatorProvider, navControllerHandlerProvider, siteSwitchUiDelegateProvider, connieSiteSwitcherProvider, loginStateManagerProvider, currentSiteProvider, homeRefresherProvider, homeEventsLoggerProvider, homeToolbarControllerProvider, treeStateObserverProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // These three setters belong to the base activity's injector because the fields they write are
    // declared on that base class.
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
    // From here on each setter writes a field declared on HomeActivity itself.
    injectState(instance, stateProvider.get());
    injectTabHostRenderer(instance, tabHostRendererProvider.get());
    injectNavigationSoftInputModeBinder(instance, navigationSoftInputModeBinderProvider.get());
    injectCreatePagePermissionObserver(instance, createPagePermissionObserverProvider.get());
    injectUserTracker(instance, userTrackerProvider.get());
    injectSiteConfig(instance, siteConfigProvider.get());
    injectSpaceCreateNavigator(instance, spaceCreateNavigatorProvider.get());
    injectNavControllerHandler(instance, navControllerHandlerProvider.get());
    injectSiteSwitchUiDelegate(instance, siteSwitchUiDelegateProvider.get());
    injectConnieSiteSwitcher(instance, connieSiteSwitcherProvider.get());
    injectLoginStateManager(instance, loginStateManagerProvider.get());
    injectCurrentSite(instance, currentSiteProvider.get());
    injectHomeRefresher(instance, homeRefresherProvider.get());
    injectHomeEventsLogger(instance, homeEventsLoggerProvider.get());
    injectHomeToolbarController(instance, homeToolbarControllerProvider.get());
    injectTreeStateObserver(instance, treeStateObserverProvider.get());
  }

  /**
   * Static so that code holding a HomeActivity and a ready value can set this one member without
   * any provider; it overwrites any earlier value unconditionally, as do all the setters below.
   */
  public static void injectState(HomeActivity instance,
      BaseStore<HomeScreenDisplayState> state) {
    instance.state = state;
  }

  public static void injectTabHostRenderer(HomeActivity instance,
      HomeTabHostRenderer tabHostRenderer) {
    instance.tabHostRenderer = tabHostRenderer;
  }

  public static void injectNavigationSoftInputModeBinder(HomeActivity instance,
      NavigationSoftInputModeBinder navigationSoftInputModeBinder) {
    instance.navigationSoftInputModeBinder = navigationSoftInputModeBinder;
  }

  public static void injectCreatePagePermissionObserver(HomeActivity instance,
      CreatePagePermissionObserver createPagePermissionObserver) {
    instance.createPagePermissionObserver = createPagePermissionObserver;
  }

  public static void injectUserTracker(HomeActivity instance, ConnieUserTracker userTracker) {
    instance.userTracker = userTracker;
  }

  public static void injectSiteConfig(HomeActivity instance, SiteConfig siteConfig) {
    instance.siteConfig = siteConfig;
  }

  public static void injectSpaceCreateNavigator(HomeActivity instance,
      SpaceCreateNavigator spaceCreateNavigator) {
    instance.spaceCreateNavigator = spaceCreateNavigator;
  }

  public static void injectNavControllerHandler(HomeActivity instance,
      HomeNavControllerHandler navControllerHandler) {
    instance.navControllerHandler = navControllerHandler;
  }

  public static void injectSiteSwitchUiDelegate(HomeActivity instance,
      SiteSwitchUiDelegate siteSwitchUiDelegate) {
    instance.siteSwitchUiDelegate = siteSwitchUiDelegate;
  }

  public static void injectConnieSiteSwitcher(HomeActivity instance,
      ConnieSiteSwitcher connieSiteSwitcher) {
    instance.connieSiteSwitcher = connieSiteSwitcher;
  }

  public static void injectLoginStateManager(HomeActivity instance,
      LoginStateManager loginStateManager) {
    instance.loginStateManager = loginStateManager;
  }

  /**
   * Keeps the reference given at injection time; a different Site produced later by the binding
   * does not reach this field unless injection runs again.
   */
  public static void injectCurrentSite(HomeActivity instance, Site currentSite) {
    instance.currentSite = currentSite;
  }

  public static void injectHomeRefresher(HomeActivity instance, HomeRefresher homeRefresher) {
    instance.homeRefresher = homeRefresher;
  }

  public static void injectHomeEventsLogger(HomeActivity instance,
      HomeEventsLogger homeEventsLogger) {
    instance.homeEventsLogger = homeEventsLogger;
  }

  public static void injectHomeToolbarController(HomeActivity instance,
      HomeToolbarController homeToolbarController) {
    instance.homeToolbarController = homeToolbarController;
  }

  public static void injectTreeStateObserver(HomeActivity instance,
      TreeStateObserver treeStateObserver) {
    // Written last by injectMembers, so when this assignment runs every other injected field of
    // the activity is already set.
    instance.treeStateObserver = treeStateObserver;
  }
}
