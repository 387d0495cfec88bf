/*
 * Builds ReplyInlineCommentNormalizer objects from a PageCommentOrderResolver and a Site. Unlike
 * CreateCommentNormalizer_Factory, it takes no comment DAO. get() resolves both providers and
 * passes them to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyInlineCommentNormalizer_Factory implements Factory<ReplyInlineCommentNormalizer> {
  private final Provider<PageCommentOrderResolver> commentOrderResolverProvider;

  private final Provider<Site> siteProvider;

  public ReplyInlineCommentNormalizer_Factory(
      Provider<PageCommentOrderResolver> commentOrderResolverProvider,
      Provider<Site> siteProvider) {
    this.commentOrderResolverProvider = commentOrderResolverProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public ReplyInlineCommentNormalizer get() {
    // The order resolver is resolved before the site, and each call returns a new normalizer.
    return newInstance(commentOrderResolverProvider.get(), siteProvider.get());
  }

  public static ReplyInlineCommentNormalizer_Factory create(
      Provider<PageCommentOrderResolver> commentOrderResolverProvider,
      Provider<Site> siteProvider) {
    // Stores the providers only; resolution is deferred to get().
    return new ReplyInlineCommentNormalizer_Factory(commentOrderResolverProvider, siteProvider);
  }

  public static ReplyInlineCommentNormalizer newInstance(PageCommentOrderResolver commentOrderResolver,
      Site site) {
    return new ReplyInlineCommentNormalizer(commentOrderResolver, site);
  }
}
