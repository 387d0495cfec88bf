/*
 * Provides a MobilekitUserServices by asking a MobilekitUserServices module for
 * mobilekitUserServiceLocator(). The module type is therefore both the source and the product.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_MobilekitUserServiceLocatorFactory implements Factory<MobilekitUserServices> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_MobilekitUserServiceLocatorFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public MobilekitUserServices get() {
    return mobilekitUserServiceLocator(module);
  }

  public static MobilekitUserServices_MobilekitUserServiceLocatorFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_MobilekitUserServiceLocatorFactory(module);
  }

  public static MobilekitUserServices mobilekitUserServiceLocator(MobilekitUserServices instance) {
    // Whether the module returns itself or another instance is decided inside
    // mobilekitUserServiceLocator(); this helper only turns a null result into
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mobilekitUserServiceLocator());
  }
}
