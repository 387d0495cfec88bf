/*
 * Yields a CoroutineScope for the user scope from UserModule.coroutineScope(), given the user
 * ScopeHandle typed on InternalUserComponent and UserLogoutType. get() resolves that handle from
 * scopeHandleProvider and forwards it to the static coroutineScope method, which invokes the
 * module and enforces a non-null scope. Nothing is cached, so each get() calls the module again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final UserModule module;

  // This Provider supplies the user-level handle, and resolving it first makes the handle a
  // prerequisite of every scope returned.
  private final Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider;

  public UserModule_CoroutineScopeFactory(UserModule module,
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider) {
    this.module = module;
    this.scopeHandleProvider = scopeHandleProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, scopeHandleProvider.get());
  }

  public static UserModule_CoroutineScopeFactory create(UserModule module,
      Provider<ScopeHandle<InternalUserComponent, UserLogoutType>> scopeHandleProvider) {
    return new UserModule_CoroutineScopeFactory(module, scopeHandleProvider);
  }

  public static CoroutineScope coroutineScope(UserModule instance,
      ScopeHandle<InternalUserComponent, UserLogoutType> scopeHandle) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(scopeHandle));
  }
}
