/*
 * Supplies the Cleaner applied on a user's CloseReason<UserLogoutType>, taken from
 * UserModule.currentUserLogoutCleaner() with a DefaultCurrentUserLogoutCleaner as input. get()
 * resolves that default cleaner from cleanerProvider and calls the static currentUserLogoutCleaner
 * method, which does the module call and the null check. create() only builds the factory around
 * the module and the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DefaultCurrentUserLogoutCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_CurrentUserLogoutCleanerFactory implements Factory<Cleaner<CloseReason<UserLogoutType>>> {
  private final UserModule module;

  private final Provider<DefaultCurrentUserLogoutCleaner> cleanerProvider;

  public UserModule_CurrentUserLogoutCleanerFactory(UserModule module,
      Provider<DefaultCurrentUserLogoutCleaner> cleanerProvider) {
    this.module = module;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public Cleaner<CloseReason<UserLogoutType>> get() {
    // Each get() makes a fresh Provider lookup and module call, so whether an instance is reused
    // depends only on the Provider's scoping.
    return currentUserLogoutCleaner(module, cleanerProvider.get());
  }

  public static UserModule_CurrentUserLogoutCleanerFactory create(UserModule module,
      Provider<DefaultCurrentUserLogoutCleaner> cleanerProvider) {
    return new UserModule_CurrentUserLogoutCleanerFactory(module, cleanerProvider);
  }

  public static Cleaner<CloseReason<UserLogoutType>> currentUserLogoutCleaner(UserModule instance,
      DefaultCurrentUserLogoutCleaner cleaner) {
    return Preconditions.checkNotNullFromProvides(instance.currentUserLogoutCleaner(cleaner));
  }
}
