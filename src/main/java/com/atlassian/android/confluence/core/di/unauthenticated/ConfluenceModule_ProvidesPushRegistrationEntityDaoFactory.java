/*
 * Supplies a PushRegistrationEntityDao by passing an UnauthenticatedRoomDatabase to
 * ConfluenceModule.providesPushRegistrationEntityDao. Getting a DAO therefore always resolves the
 * database first, then asks the module for the DAO and null-checks the result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory implements Factory<PushRegistrationEntityDao> {
  private final ConfluenceModule module;

  /**
   * Queried on every get(); if it builds a new database each time, each DAO comes from a different
   * database instance.
   */
  private final Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider;

  public ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory(ConfluenceModule module,
      Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider) {
    this.module = module;
    this.unauthenticatedRoomDatabaseProvider = unauthenticatedRoomDatabaseProvider;
  }

  @Override
  public PushRegistrationEntityDao get() {
    // The database provider runs before the module, so a failure while opening or building the
    // database surfaces here before any DAO is requested.
    return providesPushRegistrationEntityDao(module, unauthenticatedRoomDatabaseProvider.get());
  }

  public static ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory create(
      ConfluenceModule module,
      Provider<UnauthenticatedRoomDatabase> unauthenticatedRoomDatabaseProvider) {
    return new ConfluenceModule_ProvidesPushRegistrationEntityDaoFactory(module, unauthenticatedRoomDatabaseProvider);
  }

  public static PushRegistrationEntityDao providesPushRegistrationEntityDao(ConfluenceModule instance,
      UnauthenticatedRoomDatabase unauthenticatedRoomDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPushRegistrationEntityDao(unauthenticatedRoomDatabase));
  }
}
