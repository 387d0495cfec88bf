/*
 * Builds UserAgentEnrichmentInterceptor objects for Dagger from an AppInfo and an
 * AtlassianEndpointValidator, both resolved through providers at get() time.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentEnrichmentInterceptor_Factory implements Factory<UserAgentEnrichmentInterceptor> {
  /**
   * AppInfo is itself obtained through a Provider, so when it is bound to AppInfo_Factory each
   * get() here also constructs a new AppInfo from the Application.
   */
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider;

  public UserAgentEnrichmentInterceptor_Factory(Provider<AppInfo> appInfoProvider,
      Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider) {
    this.appInfoProvider = appInfoProvider;
    this.atlassianEndpointValidatorProvider = atlassianEndpointValidatorProvider;
  }

  /**
   * Resolves the AppInfo first and the validator second, then builds a new interceptor; nothing is
   * cached between calls.
   */
  @Override
  public UserAgentEnrichmentInterceptor get() {
    return newInstance(appInfoProvider.get(), atlassianEndpointValidatorProvider.get());
  }

  public static UserAgentEnrichmentInterceptor_Factory create(
      Provider<AppInfo> appInfoProvider,
      Provider<AtlassianEndpointValidator> atlassianEndpointValidatorProvider) {
    return new UserAgentEnrichmentInterceptor_Factory(appInfoProvider, atlassianEndpointValidatorProvider);
  }

  public static UserAgentEnrichmentInterceptor newInstance(AppInfo appInfo,
      AtlassianEndpointValidator atlassianEndpointValidator) {
    return new UserAgentEnrichmentInterceptor(appInfo, atlassianEndpointValidator);
  }
}
