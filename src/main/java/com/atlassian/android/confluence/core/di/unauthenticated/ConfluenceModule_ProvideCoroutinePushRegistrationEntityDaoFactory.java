/*
 * Supplies the CoroutinePushRegistrationEntityDao by passing an UnauthenticatedRoomDatabase from
 * its provider to ConfluenceModule.provideCoroutinePushRegistrationEntityDao. The DAO is derived
 * from the database, so the database must be obtainable whenever get is called, and the module's
 * result is checked for null before it is returned.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideCoroutinePushRegistrationEntityDaoFactory implements Factory<CoroutinePushRegistrationEntityDao> {
  private final ConfluenceModule module;

  private final Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider;

  public ConfluenceModule_ProvideCoroutinePushRegistrationEntityDaoFactory(
      ConfluenceModule module,
      Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider) {
    this.module = module;
    this.unauthenticatedRoomDatabaseProvider = unauthenticatedRoomDatabaseProvider;
  }

  @Override
  public CoroutinePushRegistrationEntityDao get() {
    // The database is resolved first, so a failure from its provider propagates out of get before
    // the module method runs.
    return provideCoroutinePushRegistrationEntityDao(module, unauthenticatedRoomDatabaseProvider.get());
  }

  public static ConfluenceModule_ProvideCoroutinePushRegistrationEntityDaoFactory create(
      ConfluenceModule module,
      Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider) {
    return new ConfluenceModule_ProvideCoroutinePushRegistrationEntityDaoFactory(module, unauthenticatedRoomDatabaseProvider);
  }

  public static CoroutinePushRegistrationEntityDao provideCoroutinePushRegistrationEntityDao(
      ConfluenceModule instance, UnauthenticatedRoomDatabase unauthenticatedRoomDatabase) {
    // A null DAO from the module becomes a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutinePushRegistrationEntityDao(unauthenticatedRoomDatabase));
  }
}
