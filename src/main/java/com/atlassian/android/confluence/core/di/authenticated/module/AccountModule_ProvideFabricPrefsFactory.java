/*
 * Supplies a FabricPrefs by passing the current Application and SiteConfig to
 * AccountModule.provideFabricPrefs. The instance get, the create entry point and the static helper
 * form one path: get resolves both dependencies from their providers, then the static method calls
 * the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import android.app.Application;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideFabricPrefsFactory implements Factory<FabricPrefs> {
  private final AccountModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public AccountModule_ProvideFabricPrefsFactory(AccountModule module,
      Provider<Application> applicationProvider, Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public FabricPrefs get() {
    // Both providers are queried on every call and the result is not kept, so any reuse of
    // instances depends on the providers passed in.
    return provideFabricPrefs(module, applicationProvider.get(), siteConfigProvider.get());
  }

  public static AccountModule_ProvideFabricPrefsFactory create(AccountModule module,
      Provider<Application> applicationProvider, Provider<SiteConfig> siteConfigProvider) {
    return new AccountModule_ProvideFabricPrefsFactory(module, applicationProvider, siteConfigProvider);
  }

  public static FabricPrefs provideFabricPrefs(AccountModule instance, Application application,
      SiteConfig siteConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideFabricPrefs(application, siteConfig));
  }
}
