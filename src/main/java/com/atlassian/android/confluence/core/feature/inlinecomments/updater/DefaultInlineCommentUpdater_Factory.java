/*
 * Builds DefaultInlineCommentUpdater objects for Dagger from a SiteConfig alone. create() keeps
 * the SiteConfig provider, and get() reads it on each call, passing the value through
 * newInstance() to construct a new updater.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.updater;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInlineCommentUpdater_Factory implements Factory<DefaultInlineCommentUpdater> {
  private final Provider<SiteConfig> siteConfigProvider;

  public DefaultInlineCommentUpdater_Factory(Provider<SiteConfig> siteConfigProvider) {
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public DefaultInlineCommentUpdater get() {
    // The SiteConfig is read on each call, not when the factory is made.
    return newInstance(siteConfigProvider.get());
  }

  public static DefaultInlineCommentUpdater_Factory create(
      Provider<SiteConfig> siteConfigProvider) {
    return new DefaultInlineCommentUpdater_Factory(siteConfigProvider);
  }

  public static DefaultInlineCommentUpdater newInstance(SiteConfig siteConfig) {
    return new DefaultInlineCommentUpdater(siteConfig);
  }
}
