/*
 * Offers the Fx3 site configurer as a Configurer through SiteModule.siteFx3ConfigsConfigurer().
 * get() resolves a SiteFx3ConfigsConfigurer from the Provider and forwards it to the static
 * siteFx3ConfigsConfigurer method, which makes the module call and rejects null. The factory
 * stores nothing beyond the module and the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Configurer;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteFx3ConfigsConfigurerFactory implements Factory<Configurer> {
  private final SiteModule module;

  // The field is typed as a Provider of SiteFx3ConfigsConfigurer, and that type decides which
  // binding Dagger wires in here.
  private final Provider<SiteFx3ConfigsConfigurer> siteConfigsConfigurerProvider;

  public SiteModule_SiteFx3ConfigsConfigurerFactory(SiteModule module,
      Provider<SiteFx3ConfigsConfigurer> siteConfigsConfigurerProvider) {
    this.module = module;
    this.siteConfigsConfigurerProvider = siteConfigsConfigurerProvider;
  }

  @Override
  public Configurer get() {
    return siteFx3ConfigsConfigurer(module, siteConfigsConfigurerProvider.get());
  }

  public static SiteModule_SiteFx3ConfigsConfigurerFactory create(SiteModule module,
      Provider<SiteFx3ConfigsConfigurer> siteConfigsConfigurerProvider) {
    return new SiteModule_SiteFx3ConfigsConfigurerFactory(module, siteConfigsConfigurerProvider);
  }

  public static Configurer siteFx3ConfigsConfigurer(SiteModule instance,
      SiteFx3ConfigsConfigurer siteConfigsConfigurer) {
    return Preconditions.checkNotNullFromProvides(instance.siteFx3ConfigsConfigurer(siteConfigsConfigurer));
  }
}
