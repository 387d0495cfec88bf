/*
 * Wires an AuthIdentifierDataProvider from a DeferredAuthIdentifierDataProvider and
 * MobilekitApplicationServices. get() pulls one of each from the stored Providers and hands them
 * through newInstance to the constructor, creating a new object per call.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import com.atlassian.android.confluence.MobilekitApplicationServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthIdentifierDataProvider_Factory implements Factory<AuthIdentifierDataProvider> {
  /**
   * Named configsAuthIdentifierDataProvider but typed as a Provider of
   * DeferredAuthIdentifierDataProvider. get() resolves it before the application services.
   */
  private final Provider<DeferredAuthIdentifierDataProvider> configsAuthIdentifierDataProvider;

  private final Provider<MobilekitApplicationServices> applicationServicesProvider;

  public AuthIdentifierDataProvider_Factory(
      Provider<DeferredAuthIdentifierDataProvider> configsAuthIdentifierDataProvider,
      Provider<MobilekitApplicationServices> applicationServicesProvider) {
    this.configsAuthIdentifierDataProvider = configsAuthIdentifierDataProvider;
    this.applicationServicesProvider = applicationServicesProvider;
  }

  @Override
  public AuthIdentifierDataProvider get() {
    return newInstance(configsAuthIdentifierDataProvider.get(), applicationServicesProvider.get());
  }

  public static AuthIdentifierDataProvider_Factory create(
      Provider<DeferredAuthIdentifierDataProvider> configsAuthIdentifierDataProvider,
      Provider<MobilekitApplicationServices> applicationServicesProvider) {
    return new AuthIdentifierDataProvider_Factory(configsAuthIdentifierDataProvider, applicationServicesProvider);
  }

  /**
   * Accepts resolved objects directly, so a caller that already has both can build the target
   * without any Provider.
   */
  public static AuthIdentifierDataProvider newInstance(
      DeferredAuthIdentifierDataProvider configsAuthIdentifierDataProvider,
      MobilekitApplicationServices applicationServicesProvider) {
    return new AuthIdentifierDataProvider(configsAuthIdentifierDataProvider, applicationServicesProvider);
  }
}
