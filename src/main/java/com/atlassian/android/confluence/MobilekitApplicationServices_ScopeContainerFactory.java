/*
 * Exposes the module's ScopeContainer as a Factory: create() wraps a MobilekitApplicationServices,
 * and get() forwards to the static scopeContainer helper, which calls the module.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.ScopeContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_ScopeContainerFactory implements Factory<ScopeContainer> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ScopeContainerFactory(MobilekitApplicationServices module) {
    // The module is stored without a null check, so a null module fails with NullPointerException
    // only once get() calls into it.
    this.module = module;
  }

  @Override
  public ScopeContainer get() {
    return scopeContainer(module);
  }

  public static MobilekitApplicationServices_ScopeContainerFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ScopeContainerFactory(module);
  }

  public static ScopeContainer scopeContainer(MobilekitApplicationServices instance) {
    // A null ScopeContainer from the module is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.scopeContainer());
  }
}
