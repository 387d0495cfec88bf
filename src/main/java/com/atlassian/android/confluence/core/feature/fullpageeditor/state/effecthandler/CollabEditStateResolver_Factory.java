/*
 * Builds a CollabEditStateResolver from the SiteConfig its Provider yields on each get(), keeping
 * neither the config nor the resolver.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollabEditStateResolver_Factory implements Factory<CollabEditStateResolver> {
  private final Provider<SiteConfig> siteConfigProvider;

  public CollabEditStateResolver_Factory(Provider<SiteConfig> siteConfigProvider) {
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public CollabEditStateResolver get() {
    return newInstance(siteConfigProvider.get());
  }

  public static CollabEditStateResolver_Factory create(Provider<SiteConfig> siteConfigProvider) {
    return new CollabEditStateResolver_Factory(siteConfigProvider);
  }

  /**
   * Lets callers that already hold a SiteConfig skip the Provider; get() routes through here, so
   * both paths construct the resolver alike.
   */
  public static CollabEditStateResolver newInstance(SiteConfig siteConfig) {
    return new CollabEditStateResolver(siteConfig);
  }
}
