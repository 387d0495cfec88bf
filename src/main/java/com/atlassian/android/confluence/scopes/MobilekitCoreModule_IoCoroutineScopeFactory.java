/*
 * Produces a CoroutineScope by calling MobilekitCoreModule.ioCoroutineScope, which takes no
 * arguments, so only the module instance is stored.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MobilekitCoreModule_IoCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MobilekitCoreModule module;

  public MobilekitCoreModule_IoCoroutineScopeFactory(MobilekitCoreModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each call asks the module again; any sharing of the scope comes from the module or the
    // graph.
    return ioCoroutineScope(module);
  }

  public static MobilekitCoreModule_IoCoroutineScopeFactory create(MobilekitCoreModule module) {
    return new MobilekitCoreModule_IoCoroutineScopeFactory(module);
  }

  public static CoroutineScope ioCoroutineScope(MobilekitCoreModule instance) {
    // A null scope from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.ioCoroutineScope());
  }
}
