/*
 * Dagger factory that exposes a DefaultUserClient under the UserClient type. get takes a
 * DefaultUserClient from its provider and returns whatever DbModule.provideUserDbFactory makes of
 * it, with a null check on the result.
 */
package com.atlassian.android.confluence.core.common.db.di;

import com.atlassian.android.confluence.core.common.db.DefaultUserClient;
import com.atlassian.android.confluence.core.common.db.UserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUserDbFactoryFactory implements Factory<UserClient> {
  private final DbModule module;

  private final Provider<DefaultUserClient> userClientProvider;

  public DbModule_ProvideUserDbFactoryFactory(DbModule module,
      Provider<DefaultUserClient> userClientProvider) {
    this.module = module;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public UserClient get() {
    // The concrete client is taken fresh from its provider on each call, with no caching in this
    // factory.
    return provideUserDbFactory(module, userClientProvider.get());
  }

  public static DbModule_ProvideUserDbFactoryFactory create(DbModule module,
      Provider<DefaultUserClient> userClientProvider) {
    return new DbModule_ProvideUserDbFactoryFactory(module, userClientProvider);
  }

  public static UserClient provideUserDbFactory(DbModule instance,
      DefaultUserClient userClient) {
    // Throws a NullPointerException with this message if the module returns null, since the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideUserDbFactory(userClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
