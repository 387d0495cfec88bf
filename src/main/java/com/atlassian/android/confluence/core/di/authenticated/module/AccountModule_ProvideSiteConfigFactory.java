/*
 * Binds SiteConfig to the object that AccountModule.provideSiteConfig returns when given a
 * RemoteSiteConfig from implProvider. SiteConfig is also a dependency of the FabricPrefs factory
 * in this package.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig;
import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideSiteConfigFactory implements Factory<SiteConfig> {
  private final AccountModule module;

  private final Provider<RemoteSiteConfig> implProvider;

  public AccountModule_ProvideSiteConfigFactory(AccountModule module,
      Provider<RemoteSiteConfig> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteConfig get() {
    // Each call resolves a RemoteSiteConfig and asks the module again.
    return provideSiteConfig(module, implProvider.get());
  }

  public static AccountModule_ProvideSiteConfigFactory create(AccountModule module,
      Provider<RemoteSiteConfig> implProvider) {
    return new AccountModule_ProvideSiteConfigFactory(module, implProvider);
  }

  public static SiteConfig provideSiteConfig(AccountModule instance, RemoteSiteConfig impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteConfig(impl));
  }
}
