/*
 * Dagger factory that builds an EngageKitConfig from the current Site and Product by calling
 * BaseAuthenticatedModule.provideEngageKitConfig. The module is held from construction and both
 * values come from providers, so nothing is resolved until get.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.module.core.analytics.model.Product;
import com.atlassian.mobilekit.module.engagekit.EngageKitConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEngageKitConfigFactory implements Factory<EngageKitConfig> {
  private final BaseAuthenticatedModule module;

  private final Provider<Site> siteProvider;

  private final Provider<Product> productProvider;

  public BaseAuthenticatedModule_ProvideEngageKitConfigFactory(BaseAuthenticatedModule module,
      Provider<Site> siteProvider, Provider<Product> productProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.productProvider = productProvider;
  }

  @Override
  public EngageKitConfig get() {
    // Arguments are evaluated left to right, so the site provider is queried before the product
    // provider on every call.
    return provideEngageKitConfig(module, siteProvider.get(), productProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEngageKitConfigFactory create(
      BaseAuthenticatedModule module, Provider<Site> siteProvider, Provider<Product> productProvider) {
    return new BaseAuthenticatedModule_ProvideEngageKitConfigFactory(module, siteProvider, productProvider);
  }

  public static EngageKitConfig provideEngageKitConfig(BaseAuthenticatedModule instance, Site site,
      Product product) {
    // A null config from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEngageKitConfig(site, product));
  }
}
