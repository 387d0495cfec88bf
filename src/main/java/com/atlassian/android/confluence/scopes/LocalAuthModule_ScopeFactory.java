/*
 * Exposes LocalAuthModule.scope() as the ScopeHandle binding for the local-auth component. It
 * calls the module on every get() and keeps no result between calls.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

public final class LocalAuthModule_ScopeFactory implements Factory<ScopeHandle<InternalLocalAuthComponent, Unit>> {
  private final LocalAuthModule module;

  public LocalAuthModule_ScopeFactory(LocalAuthModule module) {
    this.module = module;
  }

  @Override
  public ScopeHandle<InternalLocalAuthComponent, Unit> get() {
    return scope(module);
  }

  public static LocalAuthModule_ScopeFactory create(LocalAuthModule module) {
    return new LocalAuthModule_ScopeFactory(module);
  }

  public static ScopeHandle<InternalLocalAuthComponent, Unit> scope(LocalAuthModule instance) {
    // Fails with a NullPointerException if scope() returns null, so a null handle never reaches
    // code that depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.scope());
  }
}
