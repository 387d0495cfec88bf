/*
 * Exposes a SiteConfigsConfigurer as a plain Configurer by passing it through
 * SiteModule.siteConfigsConfigurer(). get() obtains the concrete configurer from its Provider and
 * hands it to the static siteConfigsConfigurer method. The factory keeps the module and Provider
 * fixed from construction and caches nothing.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteConfigsConfigurerFactory implements Factory<Configurer> {
  private final SiteModule module;

  private final Provider<SiteConfigsConfigurer> siteConfigsConfigurerProvider;

  public SiteModule_SiteConfigsConfigurerFactory(SiteModule module,
      Provider<SiteConfigsConfigurer> siteConfigsConfigurerProvider) {
    this.module = module;
    this.siteConfigsConfigurerProvider = siteConfigsConfigurerProvider;
  }

  @Override
  public Configurer get() {
    return siteConfigsConfigurer(module, siteConfigsConfigurerProvider.get());
  }

  public static SiteModule_SiteConfigsConfigurerFactory create(SiteModule module,
      Provider<SiteConfigsConfigurer> siteConfigsConfigurerProvider) {
    return new SiteModule_SiteConfigsConfigurerFactory(module, siteConfigsConfigurerProvider);
  }

  public static Configurer siteConfigsConfigurer(SiteModule instance,
      SiteConfigsConfigurer siteConfigsConfigurer) {
    // A null from the module fails here with a NullPointerException, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.siteConfigsConfigurer(siteConfigsConfigurer));
  }
}
