/*
 * Builds DefaultReactionAriProvider from an AriBuilder and two page-metadata sources, a
 * PageMetadataProvider and a MetadataProvider. The factory keeps one Provider per dependency.
 * get() asks each Provider for a value in constructor order and forwards the values to
 * newInstance, which performs the plain constructor call.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReactionAriProvider_Factory implements Factory<DefaultReactionAriProvider> {
  private final Provider<AriBuilder> ariBuilderProvider;

  /**
   * These field names drop the usual Provider suffix: pageMetadataProvider and metadataProvider
   * here are Providers of those types, not the metadata sources themselves.
   */
  private final Provider<PageMetadataProvider> pageMetadataProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public DefaultReactionAriProvider_Factory(Provider<AriBuilder> ariBuilderProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.ariBuilderProvider = ariBuilderProvider;
    this.pageMetadataProvider = pageMetadataProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public DefaultReactionAriProvider get() {
    // Nothing is cached, so each call produces a new DefaultReactionAriProvider.
    return newInstance(ariBuilderProvider.get(), pageMetadataProvider.get(), metadataProvider.get());
  }

  public static DefaultReactionAriProvider_Factory create(Provider<AriBuilder> ariBuilderProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new DefaultReactionAriProvider_Factory(ariBuilderProvider, pageMetadataProvider, metadataProvider);
  }

  /**
   * Can be used without the factory when all three dependencies are already at hand.
   */
  public static DefaultReactionAriProvider newInstance(AriBuilder ariBuilder,
      PageMetadataProvider pageMetadataProvider, MetadataProvider metadataProvider) {
    return new DefaultReactionAriProvider(ariBuilder, pageMetadataProvider, metadataProvider);
  }
}
