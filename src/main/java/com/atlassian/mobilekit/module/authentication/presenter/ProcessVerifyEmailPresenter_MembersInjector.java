/*
 * Fills the injectable fields of a ProcessVerifyEmailPresenter from ten providers, one per field.
 * The constructor, or the static create factory, only stores the providers and asks none of them
 * for a value. Each call to injectMembers then asks every provider for one value and writes it
 * into the presenter. The three scheduler fields declared on BasePresenter go first. The five auth
 * collaborators go next through AbsAuthPresenter's injector. The presenter's own account-stats and
 * device-policy fields are set last through the static helpers at the end of the class.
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

/**
 * Holds no state besides the providers, so one injector can fill any number of presenters. Each
 * injection reads fresh values from the providers.
 */
public final class ProcessVerifyEmailPresenter_MembersInjector implements MembersInjector<ProcessVerifyEmailPresenter> {
  /**
   * The three Scheduler providers share one type, so nothing but their position tells them apart.
   * In the constructor and in create the order is io, main, computation, and swapping two
   * arguments would still compile.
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
   * Parameter order matches the field order and the order used in create. A caller passing
   * providers positionally must keep that order, above all for the three same-typed scheduler
   * providers and the auth providers.
   */
  public ProcessVerifyEmailPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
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
   * Builds the same injector as the constructor, taking the same arguments in the same order, and
   * returns it typed as a plain MembersInjector.
   */
  public static MembersInjector<ProcessVerifyEmailPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new ProcessVerifyEmailPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider, devicePolicyProvider);
  }

  @Override
  public void injectMembers(ProcessVerifyEmailPresenter instance) {
    // Fields inherited from BasePresenter are filled first through that class's static injectors,
    // so the scheduler fields are set before any auth or presenter-specific field.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // These five values land in fields declared on AbsAuthPresenter, so the injection goes through
    // that class's injector, not helpers in this class.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Only these two fields are declared on ProcessVerifyEmailPresenter itself, so only they use
    // this class's static helpers.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * Writes the package-visible field directly, so code in the same package can set it without
   * building an injector or any providers. Any value passed, null included, is stored as is.
   */
  public static void injectAccountStatsReporter(ProcessVerifyEmailPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  public static void injectDevicePolicy(ProcessVerifyEmailPresenter instance,
      DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
