/*
 * Supplies the reactions-enabled flag for injection by asking the AccountConfigModule, with a
 * SiteConfig taken from its provider on each get call; the factory keeps no result between calls.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConfigModule_ProvideEnableReactionsFactory
    implements Factory<Boolean> {
  private final AccountConfigModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public AccountConfigModule_ProvideEnableReactionsFactory(AccountConfigModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  /**
   * Fetches a fresh SiteConfig on every call and re-asks the module, so the answer follows
   * whatever SiteConfig the provider currently returns; the primitive result is autoboxed to
   * Boolean.
   */
  @Override
  public Boolean get() {
    return provideEnableReactions(
        module,
        siteConfigProvider.get());
  }

  public static AccountConfigModule_ProvideEnableReactionsFactory create(AccountConfigModule module,
      Provider<SiteConfig> siteConfigProvider) {
    return new AccountConfigModule_ProvideEnableReactionsFactory(module, siteConfigProvider);
  }

  /**
   * Needs no null check, unlike the object-returning providers, because the module method returns
   * a primitive boolean.
   */
  public static boolean provideEnableReactions(AccountConfigModule instance,
      SiteConfig siteConfig) {
    return instance.provideEnableReactions(siteConfig);
  }
}
