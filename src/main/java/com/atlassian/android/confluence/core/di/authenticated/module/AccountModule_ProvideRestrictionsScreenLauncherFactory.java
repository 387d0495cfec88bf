/*
 * Binds RestrictionsScreenLauncher to the result of
 * AccountModule.provideRestrictionsScreenLauncher applied to a DefaultRestrictionsScreenLauncher.
 * The default implementation is fetched from implProvider on each get call, passed through the
 * module, and null-checked before being returned. The factory stores only the module and provider
 * and holds no launcher itself.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.pagerestrictions.DefaultRestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideRestrictionsScreenLauncherFactory
    implements Factory<RestrictionsScreenLauncher> {
  private final AccountModule module;

  private final Provider<DefaultRestrictionsScreenLauncher> implProvider;

  public AccountModule_ProvideRestrictionsScreenLauncherFactory(AccountModule module,
      Provider<DefaultRestrictionsScreenLauncher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Looks up the implementation lazily, so constructing the factory does not build the launcher.
   */
  @Override
  public RestrictionsScreenLauncher get() {
    return provideRestrictionsScreenLauncher(
        module,
        implProvider.get());
  }

  public static AccountModule_ProvideRestrictionsScreenLauncherFactory create(AccountModule module,
      Provider<DefaultRestrictionsScreenLauncher> implProvider) {
    return new AccountModule_ProvideRestrictionsScreenLauncherFactory(module, implProvider);
  }

  /**
   * Applies the module method and converts a null result into a NullPointerException through
   * Dagger's Preconditions.
   */
  public static RestrictionsScreenLauncher provideRestrictionsScreenLauncher(AccountModule instance,
      DefaultRestrictionsScreenLauncher impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionsScreenLauncher(impl));
  }
}
