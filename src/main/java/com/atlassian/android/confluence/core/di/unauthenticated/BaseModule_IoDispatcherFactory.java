/*
 * Supplies a CoroutineDispatcher by calling BaseModule.ioDispatcher on each get; the module is the
 * only input.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final BaseModule module;

  public BaseModule_IoDispatcherFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return ioDispatcher(module);
  }

  public static BaseModule_IoDispatcherFactory create(BaseModule module) {
    return new BaseModule_IoDispatcherFactory(module);
  }

  public static CoroutineDispatcher ioDispatcher(BaseModule instance) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // dispatcher reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.ioDispatcher());
  }
}
