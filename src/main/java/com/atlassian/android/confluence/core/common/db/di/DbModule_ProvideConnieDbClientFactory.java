/*
 * Dagger factory that produces the ConnieDbClient by passing the Application to
 * DbModule.provideConnieDbClient. It holds only the module and the application provider and caches
 * nothing, so each get call runs the module method again.
 */
package com.atlassian.android.confluence.core.common.db.di;

import android.app.Application;

import com.atlassian.android.confluence.core.common.db.ConnieDbClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideConnieDbClientFactory implements Factory<ConnieDbClient> {
  private final DbModule module;

  private final Provider<Application> applicationProvider;

  public DbModule_ProvideConnieDbClientFactory(DbModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnieDbClient get() {
    return provideConnieDbClient(module, applicationProvider.get());
  }

  public static DbModule_ProvideConnieDbClientFactory create(DbModule module,
      Provider<Application> applicationProvider) {
    return new DbModule_ProvideConnieDbClientFactory(module, applicationProvider);
  }

  public static ConnieDbClient provideConnieDbClient(DbModule instance, Application application) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // since the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideConnieDbClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
