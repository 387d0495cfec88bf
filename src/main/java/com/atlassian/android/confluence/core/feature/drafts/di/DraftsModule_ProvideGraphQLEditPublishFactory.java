/*
 * Supplies a Boolean flag that DraftsModule.provideGraphQLEditPublish derives from SiteConfig. The
 * flag is evaluated again on every get.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsModule_ProvideGraphQLEditPublishFactory implements Factory<Boolean> {
  private final DraftsModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public DraftsModule_ProvideGraphQLEditPublishFactory(DraftsModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed to Boolean here, so this binding
    // can never yield null.
    return provideGraphQLEditPublish(module, siteConfigProvider.get());
  }

  public static DraftsModule_ProvideGraphQLEditPublishFactory create(DraftsModule module,
      Provider<SiteConfig> siteConfigProvider) {
    return new DraftsModule_ProvideGraphQLEditPublishFactory(module, siteConfigProvider);
  }

  /**
   * Unlike the object bindings in this package, this method applies no null check, because a
   * primitive result cannot be null.
   */
  public static boolean provideGraphQLEditPublish(DraftsModule instance, SiteConfig siteConfig) {
    return instance.provideGraphQLEditPublish(siteConfig);
  }
}
