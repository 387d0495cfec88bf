/*
 * Binds DbMigrater to MigrateToPerSiteDb: get() takes a value from implProvider and passes it
 * through the module's provideDbMigrater.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater;
import com.atlassian.android.confluence.core.common.internal.data.db.MigrateToPerSiteDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomInternalModule_ProvideDbMigraterFactory implements Factory<DbMigrater> {
  private final AuthenticatedRoomInternalModule module;

  /**
   * Not touched until get(), so creating the factory obtains no MigrateToPerSiteDb.
   */
  private final Provider<MigrateToPerSiteDb> implProvider;

  public AuthenticatedRoomInternalModule_ProvideDbMigraterFactory(AuthenticatedRoomInternalModule module,
      Provider<MigrateToPerSiteDb> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DbMigrater get() {
    // No caching here: each call asks implProvider and the module again.
    return provideDbMigrater(module, implProvider.get());
  }

  public static AuthenticatedRoomInternalModule_ProvideDbMigraterFactory create(AuthenticatedRoomInternalModule module,
      Provider<MigrateToPerSiteDb> implProvider) {
    return new AuthenticatedRoomInternalModule_ProvideDbMigraterFactory(module, implProvider);
  }

  public static DbMigrater provideDbMigrater(AuthenticatedRoomInternalModule instance,
      MigrateToPerSiteDb impl) {
    // A null from the module ends in a NullPointerException, never a null DbMigrater.
    return Preconditions.checkNotNullFromProvides(instance.provideDbMigrater(impl));
  }
}
