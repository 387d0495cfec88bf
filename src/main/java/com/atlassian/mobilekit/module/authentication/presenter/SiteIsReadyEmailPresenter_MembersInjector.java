/*
 * Fills the injectable fields of a SiteIsReadyEmailPresenter from nine Dagger Providers kept since
 * construction. create or the constructor only stores them, and get() is first called inside
 * injectMembers. That method sets the BasePresenter scheduler fields, then the AbsAuthPresenter
 * fields, and finally accountStatsReporter, the one field this presenter declares itself. The
 * static injectAccountStatsReporter sets that field on its own when called directly.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SiteIsReadyEmailPresenter_MembersInjector implements MembersInjector<SiteIsReadyEmailPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * Because io, main and computation schedulers all arrive as Provider<Scheduler>, only their
   * position distinguishes them; passing them in another order compiles and misassigns them.
   */
  public SiteIsReadyEmailPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    // Nothing is resolved from the providers here, so building the injector has no effect on the
    // bindings until injectMembers runs.
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  /**
   * Mirrors the constructor's parameters and order and returns the interface type MembersInjector
   * rather than this class.
   */
  public static MembersInjector<SiteIsReadyEmailPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new SiteIsReadyEmailPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider);
  }

  @Override
  public void injectMembers(SiteIsReadyEmailPresenter instance) {
    // Fields from the base classes are filled before this presenter's own field, BasePresenter
    // first, then AbsAuthPresenter. Each get() is called again on every injection, so one
    // presenter may or may not share an instance with another, depending on the provider.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // The subclass field is set after all inherited members, using the same static setter exposed
    // to other callers.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * Assigns directly with no null check, storing a null value unchanged and throwing
   * NullPointerException on a null instance; accountStatsReporter must be visible within this
   * package.
   */
  public static void injectAccountStatsReporter(SiteIsReadyEmailPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
