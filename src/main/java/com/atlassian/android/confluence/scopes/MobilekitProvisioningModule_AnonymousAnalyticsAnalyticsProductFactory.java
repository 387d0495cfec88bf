/*
 * Supplies the analytics Product used for anonymous analytics by passing a MobilekitConfiguration
 * to MobilekitProvisioningModule.anonymousAnalyticsAnalyticsProduct. get() resolves the
 * configuration from its Provider and hands it, with the module, to the static method. Callers
 * that already hold a configuration can call the static method directly.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitProvisioningModule_AnonymousAnalyticsAnalyticsProductFactory implements Factory<Product> {
  private final MobilekitProvisioningModule module;

  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitProvisioningModule_AnonymousAnalyticsAnalyticsProductFactory(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Product get() {
    // This class caches nothing, so each call resolves the configuration again and asks the module
    // for a new result.
    return anonymousAnalyticsAnalyticsProduct(module, configurationProvider.get());
  }

  public static MobilekitProvisioningModule_AnonymousAnalyticsAnalyticsProductFactory create(
      MobilekitProvisioningModule module, Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitProvisioningModule_AnonymousAnalyticsAnalyticsProductFactory(module, configurationProvider);
  }

  public static Product anonymousAnalyticsAnalyticsProduct(MobilekitProvisioningModule module,
      MobilekitConfiguration configuration) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Product.
    return Preconditions.checkNotNullFromProvides(module.anonymousAnalyticsAnalyticsProduct(configuration));
  }
}
