/*
 * Builds the AuthenticatedRoomDatabase by giving AuthenticatedRoomModule four inputs: a
 * RoomDbNameProvider, a DbMigrater, the ConnieAccount and an Android Context. Each input sits
 * behind its own provider and is resolved only when get runs, so the database is assembled from
 * the values those providers return at that moment. The static provideAuthenticatedRoomDatabase
 * passes them to the module in the same order and refuses a null database.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import android.content.Context;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater;
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory implements Factory<AuthenticatedRoomDatabase> {
  private final AuthenticatedRoomModule module;

  private final Provider<RoomDbNameProvider> nameProvider;

  /**
   * Supplies the DbMigrater that reaches the module as its migrateToPerSiteDb argument.
   */
  private final Provider<DbMigrater> migrateToPerSiteDbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  private final Provider<Context> contextProvider;

  public AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory(AuthenticatedRoomModule module,
      Provider<RoomDbNameProvider> nameProvider, Provider<DbMigrater> migrateToPerSiteDbProvider,
      Provider<ConnieAccount> connieAccountProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.migrateToPerSiteDbProvider = migrateToPerSiteDbProvider;
    this.connieAccountProvider = connieAccountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticatedRoomDatabase get() {
    // Java evaluates the four get calls left to right, so the name provider is resolved first and
    // the context last, all before the module method runs; an exception from any provider stops
    // the build before the module is called.
    return provideAuthenticatedRoomDatabase(module, nameProvider.get(), migrateToPerSiteDbProvider.get(), connieAccountProvider.get(), contextProvider.get());
  }

  public static AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory create(
      AuthenticatedRoomModule module, Provider<RoomDbNameProvider> nameProvider,
      Provider<DbMigrater> migrateToPerSiteDbProvider, Provider<ConnieAccount> connieAccountProvider,
      Provider<Context> contextProvider) {
    return new AuthenticatedRoomModule_ProvideAuthenticatedRoomDatabaseFactory(module, nameProvider, migrateToPerSiteDbProvider, connieAccountProvider, contextProvider);
  }

  public static AuthenticatedRoomDatabase provideAuthenticatedRoomDatabase(AuthenticatedRoomModule instance,
      RoomDbNameProvider nameProvider, DbMigrater migrateToPerSiteDb, ConnieAccount connieAccount,
      Context context) {
    // Throws NullPointerException if the module returns null rather than a database.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRoomDatabase(nameProvider, migrateToPerSiteDb, connieAccount, context));
  }
}
