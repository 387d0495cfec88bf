/*
 * Builds a DataMigrator from LibAuthModule using a DataStore and an AuthFile obtained from
 * injected providers. get() resolves both providers on every call and passes the values to the
 * static provideDataMigrator. That method calls the module and throws NullPointerException if the
 * module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideDataMigratorFactory implements Factory<DataMigrator> {
  private final LibAuthModule module;

  /**
   * This is held as a Provider rather than a DataStore, so the store is fetched only when get()
   * runs, not when the factory is constructed.
   */
  private final Provider<DataStore> storeProvider;

  private final Provider<AuthFile> fileProvider;

  public LibAuthModule_ProvideDataMigratorFactory(LibAuthModule module,
      Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public DataMigrator get() {
    // Java evaluates arguments left to right, so the DataStore is obtained before the AuthFile.
    // Each get() fetches both afresh.
    return provideDataMigrator(module, storeProvider.get(), fileProvider.get());
  }

  public static LibAuthModule_ProvideDataMigratorFactory create(LibAuthModule module,
      Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    return new LibAuthModule_ProvideDataMigratorFactory(module, storeProvider, fileProvider);
  }

  /**
   * This is a direct path for callers that already hold a store and a file; no provider is
   * consulted.
   */
  public static DataMigrator provideDataMigrator(LibAuthModule instance, DataStore store,
      AuthFile file) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataMigrator(store, file));
  }
}
