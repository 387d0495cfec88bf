/*
 * Exposes DefaultUserDatabasePurger as the UserDatabasePurger binding: get() takes the
 * implementation from its provider, passes it to BaseModule.provideUserDatabasePurger and returns
 * the result once it is known to be non-null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.db.expiration.DefaultUserDatabasePurger;
import com.atlassian.android.confluence.core.common.db.expiration.UserDatabasePurger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideUserDatabasePurgerFactory implements Factory<UserDatabasePurger> {
  private final BaseModule module;

  /**
   * Resolved lazily, once per get(); the factory stores no purger of its own.
   */
  private final Provider<DefaultUserDatabasePurger> implProvider;

  public BaseModule_ProvideUserDatabasePurgerFactory(BaseModule module,
      Provider<DefaultUserDatabasePurger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserDatabasePurger get() {
    return provideUserDatabasePurger(module, implProvider.get());
  }

  public static BaseModule_ProvideUserDatabasePurgerFactory create(BaseModule module,
      Provider<DefaultUserDatabasePurger> implProvider) {
    return new BaseModule_ProvideUserDatabasePurgerFactory(module, implProvider);
  }

  public static UserDatabasePurger provideUserDatabasePurger(BaseModule instance,
      DefaultUserDatabasePurger impl) {
    // Usable without a factory instance; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDatabasePurger(impl));
  }
}
