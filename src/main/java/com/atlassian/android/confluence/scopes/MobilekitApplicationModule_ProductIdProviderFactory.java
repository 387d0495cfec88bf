/*
 * Supplies a ProductIdProvider as a Dagger Factory by handing a ProductIdProviderImpl to the
 * module's productIdProvider method. Each get() pulls an impl from implProvider and routes it
 * through the static helper, which calls the module and rejects a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.ProductIdProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_ProductIdProviderFactory implements Factory<ProductIdProvider> {
  private final MobilekitApplicationModule module;

  /**
   * Queried again on every get(), because this class holds no cached instance of its own.
   */
  private final Provider<ProductIdProviderImpl> implProvider;

  public MobilekitApplicationModule_ProductIdProviderFactory(
      MobilekitApplicationModule module, Provider<ProductIdProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProductIdProvider get() {
    return productIdProvider(module, implProvider.get());
  }

  public static MobilekitApplicationModule_ProductIdProviderFactory create(
      MobilekitApplicationModule module, Provider<ProductIdProviderImpl> implProvider) {
    return new MobilekitApplicationModule_ProductIdProviderFactory(module, implProvider);
  }

  /**
   * Static, so the module binding can be invoked without a factory instance; a null from the
   * module raises NullPointerException here.
   */
  public static ProductIdProvider productIdProvider(MobilekitApplicationModule instance,
      ProductIdProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.productIdProvider(impl));
  }
}
