/*
 * Produces the site Configs by giving SiteModule.siteConfigs() a SiteConfigsProvider taken from
 * the injected Provider. get() and the static siteConfigs method form a two-step path: the first
 * resolves the dependency, and the second calls the module and checks the result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsProvider;
import com.atlassian.mobilekit.module.configs.api.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteConfigsFactory implements Factory<Configs> {
  private final SiteModule module;

  private final Provider<SiteConfigsProvider> siteConfigsProvider;

  public SiteModule_SiteConfigsFactory(SiteModule module,
      Provider<SiteConfigsProvider> siteConfigsProvider) {
    this.module = module;
    this.siteConfigsProvider = siteConfigsProvider;
  }

  @Override
  public Configs get() {
    // The Provider is queried on each get(), not once at construction, so resolving the dependency
    // waits until a Configs is needed.
    return siteConfigs(module, siteConfigsProvider.get());
  }

  public static SiteModule_SiteConfigsFactory create(SiteModule module,
      Provider<SiteConfigsProvider> siteConfigsProvider) {
    return new SiteModule_SiteConfigsFactory(module, siteConfigsProvider);
  }

  public static Configs siteConfigs(SiteModule instance, SiteConfigsProvider siteConfigsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.siteConfigs(siteConfigsProvider));
  }
}
