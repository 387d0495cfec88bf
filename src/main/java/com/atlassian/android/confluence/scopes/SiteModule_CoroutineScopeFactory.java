/*
 * Supplies a CoroutineScope from the site module's coroutineScope method, which takes no inputs,
 * and rejects a null result.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class SiteModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final SiteModule module;

  public SiteModule_CoroutineScopeFactory(SiteModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; whether the same scope comes back each time is up to
   * coroutineScope, not this class.
   */
  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static SiteModule_CoroutineScopeFactory create(SiteModule module) {
    return new SiteModule_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(SiteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
