/*
 * Injects a ProcessInvitationPresenter from ten providers. injectMembers fetches one value from
 * each provider and writes them in a fixed order: schedulers through
 * BasePresenter_MembersInjector, the shared auth fields through AbsAuthPresenter_MembersInjector,
 * then the account stats reporter and device policy through the two static helpers below. Nothing
 * is resolved when the injector is built; values come from the providers only when injectMembers
 * is called, once per call.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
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

public final class ProcessInvitationPresenter_MembersInjector implements MembersInjector<ProcessInvitationPresenter> {
  /**
   * The io, main and computation schedulers share one type, so their order in the constructor and
   * create is the only thing that keeps them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  /**
   * Stores the ten providers as given without checking them, so a null one fails in injectMembers
   * with a NullPointerException.
   */
  public ProcessInvitationPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  /**
   * Factory form of the constructor with the same argument order; it adds no checks or caching.
   */
  public static MembersInjector<ProcessInvitationPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new ProcessInvitationPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider, devicePolicyProvider);
  }

  /**
   * Makes ten writes in sequence; an exception from any provider halts the run and leaves the
   * remaining fields unset, such as the device policy.
   */
  public void injectMembers(ProcessInvitationPresenter instance) {
    // The base helper writes the field; this class only supplies the value from its provider.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // This injector writes the two remaining fields itself.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * Direct assignment with no check: null passes through, and a later call overwrites the value
   * set during injection.
   */
  public static void injectAccountStatsReporter(ProcessInvitationPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  /**
   * Sets the device policy field, the last one written by injectMembers; it can also be called on
   * its own with a value at hand.
   */
  public static void injectDevicePolicy(ProcessInvitationPresenter instance,
      DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
