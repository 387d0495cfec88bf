/*
 * Fills a SelectSitesPresenter's injectable fields from seven providers. The constructor or create
 * only stores the providers. Each injectMembers call asks every provider for one value. It sets
 * the three scheduler fields inherited from BasePresenter first, through that class's injector. It
 * then sets the four collaborator fields SelectSitesPresenter declares, through this class's
 * static helpers.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SelectSitesPresenter_MembersInjector implements MembersInjector<SelectSitesPresenter> {
  /**
   * The three scheduler providers share one type and differ only by position: io, main,
   * computation.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Parameter order must match create. Swapping two same-typed scheduler providers would compile
   * and inject the wrong schedulers.
   */
  public SelectSitesPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it as a plain MembersInjector.
   */
  public static MembersInjector<SelectSitesPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SelectSitesPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authConfigProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(SelectSitesPresenter instance) {
    // Inherited scheduler fields go first through BasePresenter's injector.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // These four fields belong to SelectSitesPresenter itself. Its attach and refresh code calls
    // authAnalytics, mobileKitAuth, authInternal and authConfig directly, so they must be set
    // before the view attaches.
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  /**
   * Writes the package-visible field directly and stores whatever is passed, null included. The
   * other three helpers behave the same way.
   */
  public static void injectMobileKitAuth(SelectSitesPresenter instance,
      MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static void injectAuthInternal(SelectSitesPresenter instance,
      AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  /**
   * Fits on one line only because of its shorter parameter type; it works like the helpers around
   * it.
   */
  public static void injectAuthConfig(SelectSitesPresenter instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectAuthAnalytics(SelectSitesPresenter instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
