/*
 * Fills the injectable fields of a SiteSwitcherPresenter from six stored Dagger Providers. Only
 * the three scheduler fields come through BasePresenter setters; the presenter's mobileKitAuth,
 * authAnalytics and sitesRefresher fields are set by this class's own static setters, and no
 * AbsAuthPresenter setters are used. mobileKitAuth arrives as an rx Observable of MobileKitAuth,
 * so the presenter receives a stream to subscribe to rather than the object. injectMembers fetches
 * each provider once per call, schedulers first.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class SiteSwitcherPresenter_MembersInjector implements MembersInjector<SiteSwitcherPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Typed as Provider<Observable<MobileKitAuth>>, so get() yields an Observable; the presenter
   * must subscribe to it to reach a MobileKitAuth.
   */
  private final Provider<Observable<MobileKitAuth>> mobileKitAuthProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthSiteRefresher> sitesRefresherProvider;

  /**
   * The three Provider<Scheduler> parameters are told apart only by position, so reordering them
   * compiles but wires the wrong scheduler.
   */
  public SiteSwitcherPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Observable<MobileKitAuth>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.sitesRefresherProvider = sitesRefresherProvider;
  }

  /**
   * Static factory with the constructor's parameter order, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<SiteSwitcherPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Observable<MobileKitAuth>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider) {
    return new SiteSwitcherPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authAnalyticsProvider, sitesRefresherProvider);
  }

  @Override
  public void injectMembers(SiteSwitcherPresenter instance) {
    // Scheduler fields inherited from BasePresenter are set before this presenter's own fields;
    // every get() is made afresh on each injectMembers call.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // This presenter's own fields follow in a fixed order: the Observable, then analytics, then
    // the site refresher.
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectSitesRefresher(instance, sitesRefresherProvider.get());
  }

  /**
   * Stores the Observable itself, not a MobileKitAuth, with no null check; a null instance throws
   * NullPointerException.
   */
  public static void injectMobileKitAuth(SiteSwitcherPresenter instance,
      Observable<MobileKitAuth> mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  /**
   * Writes the presenter's own authAnalytics field directly, so it must be visible from this
   * package; a null value is stored as given.
   */
  public static void injectAuthAnalytics(SiteSwitcherPresenter instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  /**
   * Direct assignment of sitesRefresher with no checks; any value passed, null included, replaces
   * the field.
   */
  public static void injectSitesRefresher(SiteSwitcherPresenter instance,
      AuthSiteRefresher sitesRefresher) {
    instance.sitesRefresher = sitesRefresher;
  }
}
