/*
 * Provides the MobileKitAuth object from LibAuthModule to Dagger. get() and the static
 * provideMobileKitAuth both go through checkNotNullFromProvides, so a null module result throws
 * NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.MobileKitAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideMobileKitAuthFactory implements Factory<MobileKitAuth> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMobileKitAuthFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public MobileKitAuth get() {
    return provideMobileKitAuth(module);
  }

  public static LibAuthModule_ProvideMobileKitAuthFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMobileKitAuthFactory(module);
  }

  /**
   * Unlike the observable factory in this package, this yields the object itself. Each call asks
   * the module again.
   */
  public static MobileKitAuth provideMobileKitAuth(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuth());
  }
}
