/*
 * Builds CreateCommentNormalizer objects for dependency injection, each from a comment DAO, a
 * PageCommentOrderResolver and a Site. The three Provider fields are kept from construction. get()
 * pulls one value from each and hands them to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCommentNormalizer_Factory implements Factory<CreateCommentNormalizer> {
  /**
   * This provider is asked for a value on every get(); this class keeps no result of its own.
   */
  private final Provider<CommentEntityDao> daoProvider;

  private final Provider<PageCommentOrderResolver> commentOrderResolverProvider;

  private final Provider<Site> siteProvider;

  public CreateCommentNormalizer_Factory(Provider<CommentEntityDao> daoProvider,
      Provider<PageCommentOrderResolver> commentOrderResolverProvider,
      Provider<Site> siteProvider) {
    this.daoProvider = daoProvider;
    this.commentOrderResolverProvider = commentOrderResolverProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public CreateCommentNormalizer get() {
    // The providers are called in constructor-parameter order and nothing is cached, so each call
    // returns a separate normalizer.
    return newInstance(daoProvider.get(), commentOrderResolverProvider.get(), siteProvider.get());
  }

  public static CreateCommentNormalizer_Factory create(Provider<CommentEntityDao> daoProvider,
      Provider<PageCommentOrderResolver> commentOrderResolverProvider,
      Provider<Site> siteProvider) {
    // Static entry point for wiring code; it only wraps the providers and calls none of them yet.
    return new CreateCommentNormalizer_Factory(daoProvider, commentOrderResolverProvider, siteProvider);
  }

  public static CreateCommentNormalizer newInstance(CommentEntityDao dao,
      PageCommentOrderResolver commentOrderResolver, Site site) {
    // Lets callers that already hold the three dependencies skip the providers entirely.
    return new CreateCommentNormalizer(dao, commentOrderResolver, site);
  }
}
