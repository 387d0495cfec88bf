/*
 * Builds DefaultInlineCommentProvider objects for Dagger from four dependencies: a
 * ContentIdProvider, an InlineCommentClient, a MetadataLastUpdatedDateProvider and a Site.
 * create() captures one provider per dependency, and each get() resolves all four at call time and
 * forwards them through newInstance(), which invokes the constructor. Every call therefore yields
 * a new DefaultInlineCommentProvider. newInstance() can also be called directly with ready values,
 * bypassing the providers.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInlineCommentProvider_Factory implements Factory<DefaultInlineCommentProvider> {
  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<InlineCommentClient> inlineCommentClientProvider;

  private final Provider<MetadataLastUpdatedDateProvider> metadataLastUpdatedDateProvider;

  /**
   * Supplies the Site. It is resolved on each get(), so if this provider returns a different Site
   * later, the objects built after that point are bound to that later Site.
   */
  private final Provider<Site> siteProvider;

  public DefaultInlineCommentProvider_Factory(Provider<ContentIdProvider> contentIdProvider,
      Provider<InlineCommentClient> inlineCommentClientProvider,
      Provider<MetadataLastUpdatedDateProvider> metadataLastUpdatedDateProvider,
      Provider<Site> siteProvider) {
    this.contentIdProvider = contentIdProvider;
    this.inlineCommentClientProvider = inlineCommentClientProvider;
    this.metadataLastUpdatedDateProvider = metadataLastUpdatedDateProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DefaultInlineCommentProvider get() {
    // Argument order here must follow the constructor's parameter order. All four types differ, so
    // a mismatch fails to compile rather than silently swapping values.
    return newInstance(contentIdProvider.get(), inlineCommentClientProvider.get(), metadataLastUpdatedDateProvider.get(), siteProvider.get());
  }

  public static DefaultInlineCommentProvider_Factory create(
      Provider<ContentIdProvider> contentIdProvider,
      Provider<InlineCommentClient> inlineCommentClientProvider,
      Provider<MetadataLastUpdatedDateProvider> metadataLastUpdatedDateProvider,
      Provider<Site> siteProvider) {
    return new DefaultInlineCommentProvider_Factory(contentIdProvider, inlineCommentClientProvider, metadataLastUpdatedDateProvider, siteProvider);
  }

  public static DefaultInlineCommentProvider newInstance(ContentIdProvider contentIdProvider,
      InlineCommentClient inlineCommentClient,
      MetadataLastUpdatedDateProvider metadataLastUpdatedDateProvider, Site site) {
    return new DefaultInlineCommentProvider(contentIdProvider, inlineCommentClient, metadataLastUpdatedDateProvider, site);
  }
}
