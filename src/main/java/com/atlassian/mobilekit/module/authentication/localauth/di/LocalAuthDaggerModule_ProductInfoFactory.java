/*
 * Hands out the LocalAuthProductInfo that the held module's productInfo() returns, failing fast if
 * that value is null. get() and the static productInfo(instance) share one code path, and create()
 * is a static alternative to the constructor.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProductInfoFactory implements Factory<LocalAuthProductInfo> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProductInfoFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthProductInfo get() {
    return productInfo(module);
  }

  public static LocalAuthDaggerModule_ProductInfoFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProductInfoFactory(module);
  }

  public static LocalAuthProductInfo productInfo(LocalAuthDaggerModule instance) {
    // The module is asked again on each call; no value is cached here.
    return Preconditions.checkNotNullFromProvides(instance.productInfo());
  }
}
