/*
 * Dagger factory that builds a DefaultPageCommentsUpdater from a SiteConfig and a reactions flag,
 * each taken from its own Provider, either through get() or directly through the static
 * newInstance.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageCommentsUpdater_Factory implements Factory<DefaultPageCommentsUpdater> {
  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<Boolean> enableReactionsProvider;

  public DefaultPageCommentsUpdater_Factory(Provider<SiteConfig> siteConfigProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.siteConfigProvider = siteConfigProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  @Override
  public DefaultPageCommentsUpdater get() {
    // Both providers are queried again on every get(), so each updater receives the values current
    // at that call; the Boolean is unboxed on the way, so a null from its provider throws
    // NullPointerException.
    return newInstance(siteConfigProvider.get(), enableReactionsProvider.get());
  }

  public static DefaultPageCommentsUpdater_Factory create(
      Provider<SiteConfig> siteConfigProvider, Provider<Boolean> enableReactionsProvider) {
    return new DefaultPageCommentsUpdater_Factory(siteConfigProvider, enableReactionsProvider);
  }

  public static DefaultPageCommentsUpdater newInstance(SiteConfig siteConfig,
      boolean enableReactions) {
    return new DefaultPageCommentsUpdater(siteConfig, enableReactions);
  }
}
