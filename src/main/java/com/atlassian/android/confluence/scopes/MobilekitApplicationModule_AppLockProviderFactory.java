/*
 * Produces the AppLockProvider binding by resolving a DefaultAppLockProviderProvider and passing
 * it to MobilekitApplicationModule.appLockProvider, which returns the AppLockProvider. The
 * dependency is resolved again on each get(), and the module's result is checked for null before
 * it is returned.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.DefaultAppLockProviderProvider;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_AppLockProviderFactory implements Factory<AppLockProvider> {
  private final MobilekitApplicationModule module;

  /**
   * Holds the dependency for the module method; it is queried once per get() call.
   */
  private final Provider<DefaultAppLockProviderProvider> providerProvider;

  public MobilekitApplicationModule_AppLockProviderFactory(MobilekitApplicationModule module,
      Provider<DefaultAppLockProviderProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppLockProvider get() {
    return appLockProvider(module, providerProvider.get());
  }

  public static MobilekitApplicationModule_AppLockProviderFactory create(
      MobilekitApplicationModule module,
      Provider<DefaultAppLockProviderProvider> providerProvider) {
    return new MobilekitApplicationModule_AppLockProviderFactory(module, providerProvider);
  }

  public static AppLockProvider appLockProvider(MobilekitApplicationModule instance,
      DefaultAppLockProviderProvider provider) {
    // A null return from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.appLockProvider(provider));
  }
}
