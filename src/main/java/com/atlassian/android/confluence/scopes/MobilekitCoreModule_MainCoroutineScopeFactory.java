/*
 * Obtains a CoroutineScope from MobilekitCoreModule.mainCoroutineScope; the module method needs no
 * inputs, so only the module reference is kept.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MobilekitCoreModule_MainCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MobilekitCoreModule module;

  public MobilekitCoreModule_MainCoroutineScopeFactory(MobilekitCoreModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // No caching here: each get() returns whatever the module's mainCoroutineScope gives back.
    return mainCoroutineScope(module);
  }

  public static MobilekitCoreModule_MainCoroutineScopeFactory create(MobilekitCoreModule module) {
    return new MobilekitCoreModule_MainCoroutineScopeFactory(module);
  }

  public static CoroutineScope mainCoroutineScope(MobilekitCoreModule instance) {
    // If the module returns null, a NullPointerException is thrown instead of a null scope being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.mainCoroutineScope());
  }
}
