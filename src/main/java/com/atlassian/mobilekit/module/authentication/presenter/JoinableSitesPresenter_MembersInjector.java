/*
 * Injects a JoinableSitesPresenter in layers. injectMembers first writes the scheduler fields
 * through BasePresenter_MembersInjector, then the shared auth fields through
 * AbsAuthPresenter_MembersInjector, and last the three fields specific to this presenter through
 * its own static helpers. Eleven providers are held, one per field, and each is read once per
 * injectMembers call. The create factory and the constructor take the providers in the same order,
 * so callers that pass them by position must keep the three Scheduler providers in io, main,
 * computation order.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class JoinableSitesPresenter_MembersInjector implements MembersInjector<JoinableSitesPresenter> {
  /**
   * Three providers share the Scheduler type and differ only by their position in the constructor
   * and create; swapped arguments would still compile and would give the presenter the wrong
   * scheduler for each role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<JoinableSiteTracker> joinableSiteTrackerProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Stores the providers without checking them; a null one fails only later, when injectMembers
   * calls get on it.
   */
  public JoinableSitesPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.joinableSiteTrackerProvider = joinableSiteTrackerProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<JoinableSitesPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new JoinableSitesPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, joinableSiteTrackerProvider, deviceComplianceModuleApiProvider, devicePolicyApiProvider);
  }

  /**
   * The shared presenter fields written through the base helpers go in before the fields specific
   * to this presenter; a provider that throws stops the run and leaves the later fields unset,
   * including the joinable site tracker and both device APIs.
   */
  public void injectMembers(JoinableSitesPresenter instance) {
    // The base helper does the field write; this class only fetches the value from its provider.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Only these last three writes go through the helpers of this class.
    injectJoinableSiteTracker(instance, joinableSiteTrackerProvider.get());
    injectDeviceComplianceModuleApi(instance, deviceComplianceModuleApiProvider.get());
    injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
  }

  /**
   * Assigns the value directly, null included; the field must be visible to this package for the
   * write to compile.
   */
  public static void injectJoinableSiteTracker(JoinableSitesPresenter instance,
      JoinableSiteTracker joinableSiteTracker) {
    instance.joinableSiteTracker = joinableSiteTracker;
  }

  /**
   * Makes the same direct write for the compliance API and can be called on its own when a value
   * is already at hand.
   */
  public static void injectDeviceComplianceModuleApi(JoinableSitesPresenter instance,
      DeviceComplianceModuleApi deviceComplianceModuleApi) {
    instance.deviceComplianceModuleApi = deviceComplianceModuleApi;
  }

  /**
   * Writes the device policy API directly; a call after injectMembers replaces the value injected
   * there.
   */
  public static void injectDevicePolicyApi(JoinableSitesPresenter instance,
      DevicePolicyApi devicePolicyApi) {
    instance.devicePolicyApi = devicePolicyApi;
  }
}
