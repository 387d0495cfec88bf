/*
 * Exposes the analytics Product from MobilekitApplicationServices.analyticsProduct as a Dagger
 * binding. get forwards the stored module to the static analyticsProduct helper, which callers can
 * also use without a factory instance.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AnalyticsProductFactory implements Factory<Product> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AnalyticsProductFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public Product get() {
    return analyticsProduct(module);
  }

  public static MobilekitApplicationServices_AnalyticsProductFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AnalyticsProductFactory(module);
  }

  public static Product analyticsProduct(MobilekitApplicationServices instance) {
    // A null Product from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.analyticsProduct());
  }
}
