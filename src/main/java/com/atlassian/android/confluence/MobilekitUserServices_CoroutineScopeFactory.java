/*
 * Supplies a CoroutineScope from MobilekitUserServices.coroutineScope(). It mirrors
 * MobilekitSiteServices_CoroutineScopeFactory but wraps MobilekitUserServices instead of
 * MobilekitSiteServices.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MobilekitUserServices_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_CoroutineScopeFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each call asks the module anew, so the module, not this factory, decides which scope
    // instance is returned.
    return coroutineScope(module);
  }

  public static MobilekitUserServices_CoroutineScopeFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(MobilekitUserServices instance) {
    // A null scope throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
