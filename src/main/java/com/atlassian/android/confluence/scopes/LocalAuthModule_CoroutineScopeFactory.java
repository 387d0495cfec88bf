/*
 * Supplies a CoroutineScope to Dagger by passing the local-auth ScopeHandle from its provider into
 * LocalAuthModule.coroutineScope. On each get() the handle is fetched before the module is called,
 * so the returned scope is built from whichever handle that provider yields at that moment.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LocalAuthModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LocalAuthModule module;

  /**
   * Supplies the ScopeHandle typed with InternalLocalAuthComponent and a Unit argument, which the
   * module method takes as its only input.
   */
  private final Provider<ScopeHandle<InternalLocalAuthComponent, Unit>> scopeHandleProvider;

  public LocalAuthModule_CoroutineScopeFactory(LocalAuthModule module,
      Provider<ScopeHandle<InternalLocalAuthComponent, Unit>> scopeHandleProvider) {
    this.module = module;
    this.scopeHandleProvider = scopeHandleProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, scopeHandleProvider.get());
  }

  public static LocalAuthModule_CoroutineScopeFactory create(LocalAuthModule module,
      Provider<ScopeHandle<InternalLocalAuthComponent, Unit>> scopeHandleProvider) {
    return new LocalAuthModule_CoroutineScopeFactory(module, scopeHandleProvider);
  }

  public static CoroutineScope coroutineScope(LocalAuthModule instance,
      ScopeHandle<InternalLocalAuthComponent, Unit> scopeHandle) {
    // A null result from the module method becomes a NullPointerException rather than being passed
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(scopeHandle));
  }
}
