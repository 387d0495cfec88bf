/*
 * Assembles an AuthApiProvider from eight dependencies: the Android Application, an
 * application-level ScopeHandle, the resolved auth configuration, a notification service, an
 * anonymous analytics tracker, and three device policy and compliance module APIs. The constructor
 * only stores the eight Providers, and nothing is resolved until get(). get() calls each provider
 * once, in field order, and forwards the results to newInstance, which calls the AuthApiProvider
 * constructor with the same argument order. Adding or reordering a dependency therefore means
 * changing the fields, the constructor, create, get and newInstance together.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.BaseInternalApplicationComponent;
import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthApiProvider_Factory implements Factory<AuthApiProvider> {
  private final Provider<Application> applicationProvider;

  /**
   * Handle to the application-wide scope, typed with BaseInternalApplicationComponent and a plain
   * Object as its second type argument. It is passed through unchanged.
   */
  private final Provider<ScopeHandle<BaseInternalApplicationComponent, Object>> applicationScopeProvider;

  private final Provider<ResolvedAuthConfiguration> authConfigurationProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  private final Provider<AtlassianAnonymousTracking> eventTrackerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  public AuthApiProvider_Factory(Provider<Application> applicationProvider,
      Provider<ScopeHandle<BaseInternalApplicationComponent, Object>> applicationScopeProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<AtlassianAnonymousTracking> eventTrackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.authConfigurationProvider = authConfigurationProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
  }

  @Override
  public AuthApiProvider get() {
    // Every provider is queried on each call, so an unscoped provider can supply a different
    // object to each AuthApiProvider built. None of the values are kept by this factory.
    return newInstance(applicationProvider.get(), applicationScopeProvider.get(), authConfigurationProvider.get(), notificationServiceProvider.get(), eventTrackerProvider.get(), devicePolicyApiProvider.get(), devicePolicyCoreModuleApiProvider.get(), deviceComplianceModuleApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in exactly the same order.
   */
  public static AuthApiProvider_Factory create(Provider<Application> applicationProvider,
      Provider<ScopeHandle<BaseInternalApplicationComponent, Object>> applicationScopeProvider,
      Provider<ResolvedAuthConfiguration> authConfigurationProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<AtlassianAnonymousTracking> eventTrackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    return new AuthApiProvider_Factory(applicationProvider, applicationScopeProvider, authConfigurationProvider, notificationServiceProvider, eventTrackerProvider, devicePolicyApiProvider, devicePolicyCoreModuleApiProvider, deviceComplianceModuleApiProvider);
  }

  /**
   * Several parameters carry Provider in their names but hold resolved objects, not javax.inject
   * Providers. They go to the constructor as they are.
   */
  public static AuthApiProvider newInstance(Application application,
      ScopeHandle<BaseInternalApplicationComponent, Object> applicationScope,
      ResolvedAuthConfiguration authConfigurationProvider,
      AtlassianNotificationService notificationService, AtlassianAnonymousTracking eventTracker,
      DevicePolicyApi devicePolicyApiProvider,
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApiProvider,
      DeviceComplianceModuleApi deviceComplianceModuleApiProvider) {
    return new AuthApiProvider(application, applicationScope, authConfigurationProvider, notificationService, eventTracker, devicePolicyApiProvider, devicePolicyCoreModuleApiProvider, deviceComplianceModuleApiProvider);
  }
}
