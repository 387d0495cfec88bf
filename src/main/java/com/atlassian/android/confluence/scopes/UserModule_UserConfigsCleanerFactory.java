/*
 * Supplies a Cleaner over CloseReason of UserLogoutType, obtained by passing a UserConfigsCleaner
 * to UserModule.userConfigsCleaner. get() pulls the cleaner from its Provider and defers to the
 * static helper, which delegates to the module and fails on a null result. The result has the same
 * type as the one UserModule_UserLogoutCleanerFactory supplies, so the two differ only in the
 * cleaner each passes in.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.plugin.auth.UserConfigsCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserConfigsCleanerFactory implements Factory<Cleaner<CloseReason<UserLogoutType>>> {
  private final UserModule module;

  /**
   * Provides the UserConfigsCleaner handed to the module; it is queried on each get() call.
   */
  private final Provider<UserConfigsCleaner> cleanerProvider;

  public UserModule_UserConfigsCleanerFactory(UserModule module,
      Provider<UserConfigsCleaner> cleanerProvider) {
    this.module = module;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public Cleaner<CloseReason<UserLogoutType>> get() {
    // Nothing is cached, so repeated calls repeat both the Provider lookup and the module call.
    return userConfigsCleaner(module, cleanerProvider.get());
  }

  public static UserModule_UserConfigsCleanerFactory create(UserModule module,
      Provider<UserConfigsCleaner> cleanerProvider) {
    return new UserModule_UserConfigsCleanerFactory(module, cleanerProvider);
  }

  public static Cleaner<CloseReason<UserLogoutType>> userConfigsCleaner(UserModule instance,
      UserConfigsCleaner cleaner) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userConfigsCleaner(cleaner));
  }
}
