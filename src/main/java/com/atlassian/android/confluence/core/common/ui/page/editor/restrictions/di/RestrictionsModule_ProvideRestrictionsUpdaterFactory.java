/*
 * Supplies RestrictionsUpdater to Dagger by reading a SignedInAuthAccountProvider and passing it
 * to RestrictionsModule.provideRestrictionsUpdater, so the updater is built from the signed-in
 * account provider. Each get() reads the provider and calls the module again.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsUpdater;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideRestrictionsUpdaterFactory implements Factory<RestrictionsUpdater> {
  private final RestrictionsModule module;

  /**
   * Although named accountProvider, this holds a provider of the account provider, so each get()
   * first resolves the SignedInAuthAccountProvider itself.
   */
  private final Provider<SignedInAuthAccountProvider> accountProvider;

  public RestrictionsModule_ProvideRestrictionsUpdaterFactory(RestrictionsModule module,
      Provider<SignedInAuthAccountProvider> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public RestrictionsUpdater get() {
    return provideRestrictionsUpdater(module, accountProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsUpdaterFactory create(
      RestrictionsModule module, Provider<SignedInAuthAccountProvider> accountProvider) {
    return new RestrictionsModule_ProvideRestrictionsUpdaterFactory(module, accountProvider);
  }

  public static RestrictionsUpdater provideRestrictionsUpdater(RestrictionsModule instance,
      SignedInAuthAccountProvider account) {
    // A null from the module method is not passed on; checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideRestrictionsUpdater(account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
