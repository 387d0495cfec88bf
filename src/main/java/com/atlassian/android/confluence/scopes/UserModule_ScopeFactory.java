/*
 * Supplies the user scope handle, a ScopeHandle typed by InternalUserComponent and UserLogoutType,
 * obtained from UserModule.scope with no other inputs. Both get() and the static scope helper end
 * in the same module call, so the module alone decides whether one handle is shared or a new one
 * is made.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ScopeFactory implements Factory<ScopeHandle<InternalUserComponent, UserLogoutType>> {
  private final UserModule module;

  public UserModule_ScopeFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public ScopeHandle<InternalUserComponent, UserLogoutType> get() {
    return scope(module);
  }

  public static UserModule_ScopeFactory create(UserModule module) {
    return new UserModule_ScopeFactory(module);
  }

  public static ScopeHandle<InternalUserComponent, UserLogoutType> scope(UserModule instance) {
    // A null handle from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.scope());
  }
}
