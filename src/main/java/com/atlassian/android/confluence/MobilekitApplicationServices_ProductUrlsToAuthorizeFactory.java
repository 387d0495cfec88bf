/*
 * Provides the Set of URL values from MobilekitApplicationServices.productUrlsToAuthorize() as a
 * Factory, and the static helper does the work for both get() and direct callers.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;
import java.util.Set;

public final class MobilekitApplicationServices_ProductUrlsToAuthorizeFactory implements Factory<Set<URL>> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ProductUrlsToAuthorizeFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public Set<URL> get() {
    return productUrlsToAuthorize(module);
  }

  public static MobilekitApplicationServices_ProductUrlsToAuthorizeFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ProductUrlsToAuthorizeFactory(module);
  }

  public static Set<URL> productUrlsToAuthorize(MobilekitApplicationServices instance) {
    // Only a null set is rejected, with NullPointerException. An empty set or its entries pass
    // unchecked, and the set is returned as the module gave it.
    return Preconditions.checkNotNullFromProvides(instance.productUrlsToAuthorize());
  }
}
