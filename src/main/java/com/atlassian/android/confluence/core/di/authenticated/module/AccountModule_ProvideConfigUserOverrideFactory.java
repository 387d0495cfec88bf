/*
 * Supplies ConfigUserOverrides by handing a PreferenceStore to
 * AccountModule.provideConfigUserOverride. The preference store is pulled from its provider on
 * each get call, so any change in what that provider returns reaches the module the next time the
 * binding is requested.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideConfigUserOverrideFactory
    implements Factory<ConfigUserOverrides> {
  private final AccountModule module;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AccountModule_ProvideConfigUserOverrideFactory(AccountModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Resolves the PreferenceStore only now, not at construction, so building the factory does not
   * force the store into existence.
   */
  @Override
  public ConfigUserOverrides get() {
    return provideConfigUserOverride(
        module,
        preferenceStoreProvider.get());
  }

  public static AccountModule_ProvideConfigUserOverrideFactory create(AccountModule module,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new AccountModule_ProvideConfigUserOverrideFactory(module, preferenceStoreProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException by Dagger's Preconditions.
   */
  public static ConfigUserOverrides provideConfigUserOverride(AccountModule instance,
      PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigUserOverride(preferenceStore));
  }
}
