/*
 * Supplies a DeviceComplianceModuleApi to a Dagger graph by delegating to the module's
 * provideDeviceCompliance method. The constructor stores the module and six providers. Each call
 * to get resolves all six providers and passes the values to the static provideDeviceCompliance,
 * which rejects a null result. This factory keeps no instance of its own, so every get runs the
 * module method again with freshly resolved arguments.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideDeviceComplianceFactory implements Factory<DeviceComplianceModuleApi> {
  /**
   * The module instance whose provideDeviceCompliance builds the result. The static helper calls
   * that method on this object, not statically.
   */
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<ResolvedAuthConfiguration> authConfigurationProvider;

  private final Provider<MobilekitConfiguration> mobilekitConfigurationProvider;

  /**
   * Only stores references. No provider is resolved here, so the dependencies are requested only
   * when get is called.
   */
  public AuthModule_ProvideDeviceComplianceFactory(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider,
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.authConfigurationProvider = authConfigurationProvider;
    this.mobilekitConfigurationProvider = mobilekitConfigurationProvider;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    // Java evaluates arguments left to right, so the Application is fetched first and the
    // MobilekitConfiguration last. A provider that throws stops the call before the module method
    // runs.
    return provideDeviceCompliance(module, applicationProvider.get(), anonymousTrackingProvider.get(), devicePolicyApiProvider.get(), devicePolicyCoreModuleApiProvider.get(), authConfigurationProvider.get(), mobilekitConfigurationProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point so callers need not use new.
   */
  public static AuthModule_ProvideDeviceComplianceFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider,
      Provider<MobilekitConfiguration> mobilekitConfigurationProvider) {
    return new AuthModule_ProvideDeviceComplianceFactory(module, applicationProvider, anonymousTrackingProvider, devicePolicyApiProvider, devicePolicyCoreModuleApiProvider, authConfigurationProvider, mobilekitConfigurationProvider);
  }

  public static DeviceComplianceModuleApi provideDeviceCompliance(AuthModule instance,
      Application application, AtlassianAnonymousTracking anonymousTracking,
      DevicePolicyApi devicePolicyApi, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi,
      ResolvedAuthConfiguration authConfiguration, MobilekitConfiguration mobilekitConfiguration) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches consumers of this binding. A non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCompliance(application, anonymousTracking, devicePolicyApi, devicePolicyCoreModuleApi, authConfiguration, mobilekitConfiguration));
  }
}
