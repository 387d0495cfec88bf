/*
 * Injects a LoginPresenter. injectMembers reads its eleven providers once each and writes the
 * values into the presenter: the scheduler fields through BasePresenter_MembersInjector, the
 * shared auth fields through AbsAuthPresenter_MembersInjector, and the network manager, device
 * information and account stats reporter through the static helpers of this class. Construction
 * only stores providers, so dependencies are resolved when a presenter is handed over for
 * injection. One injector can serve several presenters, and each call asks the providers again.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * The three Scheduler providers differ only by position, io, main, then computation, in both the
   * constructor and create.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * There are no null checks here; a missing provider shows up as a NullPointerException inside
   * injectMembers, not at construction.
   */
  public LoginPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new LoginPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, networkManagerProvider, deviceInformationProvider, accountStatsReporterProvider);
  }

  /**
   * Fills the shared presenter fields before the three fields specific to this presenter.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    // If any provider throws, the remaining writes below are skipped and the presenter is left
    // partly injected.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // The fields from here on are set through the helpers of this class.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectDeviceInformation(instance, deviceInformationProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * Plain field write with no check, so a null value reaches the presenter as it is; the helper
   * can also be used outside injectMembers.
   */
  public static void injectNetworkManager(LoginPresenter instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Writes the device information instance supplied by the provider or caller and replaces any
   * earlier value.
   */
  public static void injectDeviceInformation(LoginPresenter instance,
      DeviceInformation deviceInformation) {
    instance.deviceInformation = deviceInformation;
  }

  /**
   * This is the last field set during injectMembers, so presenter code can rely on all injected
   * fields only after that method returns.
   */
  public static void injectAccountStatsReporter(LoginPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
