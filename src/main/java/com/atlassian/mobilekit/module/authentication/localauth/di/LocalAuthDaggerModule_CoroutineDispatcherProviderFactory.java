/*
 * Hands out the module's DispatcherProvider through the Provider interface for injection into
 * LocalAuthMessenger. This factory does no caching; any reuse comes from the DoubleCheck wrapper
 * the component adds around it.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CoroutineDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_CoroutineDispatcherProviderFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return coroutineDispatcherProvider(module);
  }

  public static LocalAuthDaggerModule_CoroutineDispatcherProviderFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_CoroutineDispatcherProviderFactory(module);
  }

  /**
   * Checks the module's result and throws NullPointerException if it is null.
   */
  public static DispatcherProvider coroutineDispatcherProvider(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineDispatcherProvider());
  }
}
