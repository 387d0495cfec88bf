/*
 * Provides the AppLockProvider by forwarding to MobilekitApplicationServices.appLockProvider. get
 * uses the module passed to the constructor or create, and the static appLockProvider runs the
 * same lookup on any module instance.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AppLockProviderFactory implements Factory<AppLockProvider> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AppLockProviderFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AppLockProvider get() {
    return appLockProvider(module);
  }

  public static MobilekitApplicationServices_AppLockProviderFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AppLockProviderFactory(module);
  }

  public static AppLockProvider appLockProvider(MobilekitApplicationServices instance) {
    // A null return throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.appLockProvider());
  }
}
