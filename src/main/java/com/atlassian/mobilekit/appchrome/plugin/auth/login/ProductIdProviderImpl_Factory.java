/*
 * Builds ProductIdProviderImpl objects for Dagger from a ResolvedAuthConfiguration; get() resolves
 * the configuration through its provider and hands it to newInstance(), which calls the
 * constructor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductIdProviderImpl_Factory implements Factory<ProductIdProviderImpl> {
  private final Provider<ResolvedAuthConfiguration> configurationProvider;

  public ProductIdProviderImpl_Factory(Provider<ResolvedAuthConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  /**
   * No instance is cached here, so each call yields a fresh ProductIdProviderImpl built from
   * whatever configuration the provider returns at that moment.
   */
  @Override
  public ProductIdProviderImpl get() {
    return newInstance(configurationProvider.get());
  }

  public static ProductIdProviderImpl_Factory create(
      Provider<ResolvedAuthConfiguration> configurationProvider) {
    return new ProductIdProviderImpl_Factory(configurationProvider);
  }

  public static ProductIdProviderImpl newInstance(ResolvedAuthConfiguration configuration) {
    return new ProductIdProviderImpl(configuration);
  }
}
