/*
 * Supplies the UnauthenticatedRoomDatabase that ConfluenceModule builds from the Application.
 * get() resolves the application, calls the static provideUnauthenticatedDatabase and null-checks
 * what the module returns. The push registration DAO factory takes its database from a provider of
 * this same type.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideUnauthenticatedDatabaseFactory implements Factory<UnauthenticatedRoomDatabase> {
  private final ConfluenceModule module;

  private final Provider<Application> applicationProvider;

  public ConfluenceModule_ProvideUnauthenticatedDatabaseFactory(ConfluenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnauthenticatedRoomDatabase get() {
    // Each get() calls the module again, so any single-database guarantee must come from the
    // module or from scoping around this factory, not from here.
    return provideUnauthenticatedDatabase(module, applicationProvider.get());
  }

  public static ConfluenceModule_ProvideUnauthenticatedDatabaseFactory create(
      ConfluenceModule module, Provider<Application> applicationProvider) {
    return new ConfluenceModule_ProvideUnauthenticatedDatabaseFactory(module, applicationProvider);
  }

  public static UnauthenticatedRoomDatabase provideUnauthenticatedDatabase(ConfluenceModule instance,
      Application application) {
    // Throws a NullPointerException instead of returning a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthenticatedDatabase(application));
  }
}
