/*
 * Supplies ConfigUserOverrides built by BaseModule.provideConfigUserOverride from a
 * PreferenceStore. Each get first pulls the store from its provider, then calls the module, then
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideConfigUserOverrideFactory implements Factory<ConfigUserOverrides> {
  private final BaseModule module;

  /**
   * Held as a Provider rather than a PreferenceStore so the store is resolved on each get, not
   * when the factory is created.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public BaseModule_ProvideConfigUserOverrideFactory(BaseModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ConfigUserOverrides get() {
    return provideConfigUserOverride(module, preferenceStoreProvider.get());
  }

  public static BaseModule_ProvideConfigUserOverrideFactory create(BaseModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new BaseModule_ProvideConfigUserOverrideFactory(module, preferenceStoreProvider);
  }

  public static ConfigUserOverrides provideConfigUserOverride(BaseModule instance,
      PreferenceStore preferenceStore) {
    // Throws NullPointerException if the module returns null for the given store.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigUserOverride(preferenceStore));
  }
}
