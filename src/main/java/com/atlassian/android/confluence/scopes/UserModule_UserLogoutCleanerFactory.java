/*
 * Supplies a Cleaner over CloseReason of UserLogoutType by passing a DefaultUserLogoutCleaner to
 * UserModule.userLogoutCleaner. get() fetches the cleaner from its Provider and goes through the
 * static helper, which delegates to the module and throws NullPointerException on a null result.
 * The returned type matches the one from UserModule_UserConfigsCleanerFactory, so both cleaners
 * share one Cleaner type and differ only in their input.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultUserLogoutCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UserLogoutCleanerFactory implements Factory<Cleaner<CloseReason<UserLogoutType>>> {
  private final UserModule module;

  /**
   * Yields the DefaultUserLogoutCleaner given to the module, resolved on each get() call.
   */
  private final Provider<DefaultUserLogoutCleaner> cleanerProvider;

  public UserModule_UserLogoutCleanerFactory(UserModule module,
      Provider<DefaultUserLogoutCleaner> cleanerProvider) {
    this.module = module;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public Cleaner<CloseReason<UserLogoutType>> get() {
    // The cleaner is resolved before the module call, so a failure in building it surfaces here
    // first.
    return userLogoutCleaner(module, cleanerProvider.get());
  }

  public static UserModule_UserLogoutCleanerFactory create(UserModule module,
      Provider<DefaultUserLogoutCleaner> cleanerProvider) {
    return new UserModule_UserLogoutCleanerFactory(module, cleanerProvider);
  }

  public static Cleaner<CloseReason<UserLogoutType>> userLogoutCleaner(UserModule instance,
      DefaultUserLogoutCleaner cleaner) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userLogoutCleaner(cleaner));
  }
}
