/*
 * Provides a CoroutineScope from MobilekitSiteServices.coroutineScope(), with get() delegating to
 * the static coroutineScope helper. MobilekitUserServices_CoroutineScopeFactory has the same shape
 * but draws from a different module method.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MobilekitSiteServices_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_CoroutineScopeFactory(MobilekitSiteServices module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static MobilekitSiteServices_CoroutineScopeFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(MobilekitSiteServices instance) {
    // A null scope from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
