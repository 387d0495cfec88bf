/*
 * Turns a SiteFx3ConfigsProvider into the site's FeatureFlagClient via
 * SiteModule.siteFx3Configs(). get() fetches the provider object from the injected Provider each
 * time and passes it to the static siteFx3Configs method, which performs the module call and the
 * null check. create() pairs the module and the Provider.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.SiteFx3ConfigsProvider;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteFx3ConfigsFactory implements Factory<FeatureFlagClient> {
  private final SiteModule module;

  private final Provider<SiteFx3ConfigsProvider> siteFx3ConfigsProvider;

  public SiteModule_SiteFx3ConfigsFactory(SiteModule module,
      Provider<SiteFx3ConfigsProvider> siteFx3ConfigsProvider) {
    this.module = module;
    this.siteFx3ConfigsProvider = siteFx3ConfigsProvider;
  }

  @Override
  public FeatureFlagClient get() {
    return siteFx3Configs(module, siteFx3ConfigsProvider.get());
  }

  public static SiteModule_SiteFx3ConfigsFactory create(SiteModule module,
      Provider<SiteFx3ConfigsProvider> siteFx3ConfigsProvider) {
    return new SiteModule_SiteFx3ConfigsFactory(module, siteFx3ConfigsProvider);
  }

  public static FeatureFlagClient siteFx3Configs(SiteModule instance,
      SiteFx3ConfigsProvider siteFx3ConfigsProvider) {
    // The module's return value is used as it is; only a null result changes the outcome, by
    // raising a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.siteFx3Configs(siteFx3ConfigsProvider));
  }
}
