package com.atlassian.android.confluence.core.common.internal.data.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MigrateToPerSiteDb from a RoomDbNameProvider and a Context.
 */
public final class MigrateToPerSiteDb_Factory implements Factory<MigrateToPerSiteDb> {
  private final Provider<RoomDbNameProvider> dbNameProvider;

  private final Provider<Context> contextProvider;

  public MigrateToPerSiteDb_Factory(Provider<RoomDbNameProvider> dbNameProvider,
      Provider<Context> contextProvider) {
    this.dbNameProvider = dbNameProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both providers are resolved on every call, so each get returns a new MigrateToPerSiteDb.
   */
  @Override
  public MigrateToPerSiteDb get() {
    return newInstance(dbNameProvider.get(), contextProvider.get());
  }

  public static MigrateToPerSiteDb_Factory create(Provider<RoomDbNameProvider> dbNameProvider,
      Provider<Context> contextProvider) {
    return new MigrateToPerSiteDb_Factory(dbNameProvider, contextProvider);
  }

  public static MigrateToPerSiteDb newInstance(RoomDbNameProvider dbNameProvider, Context context) {
    return new MigrateToPerSiteDb(dbNameProvider, context);
  }
}
