/*
 * Supplies the DataStore from LibAuthModule to Dagger. get() delegates to the static
 * provideDataStore, which turns a null module result into a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDataStoreFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DataStore get() {
    // Every call reaches the module. Whether the same DataStore comes back each time is up to
    // LibAuthModule or the surrounding component.
    return provideDataStore(module);
  }

  public static LibAuthModule_ProvideDataStoreFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDataStoreFactory(module);
  }

  public static DataStore provideDataStore(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore());
  }
}
