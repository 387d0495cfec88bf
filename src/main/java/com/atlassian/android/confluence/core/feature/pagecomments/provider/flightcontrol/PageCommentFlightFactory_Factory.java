/*
 * Produces PageCommentFlightFactory objects wired with an ApolloClient, a comment DAO and a
 * ContentIdProvider. The constructor or create stores the three providers. get() resolves each of
 * them in turn and passes the results to newInstance, which calls the target constructor. No
 * instance is remembered between calls.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCommentFlightFactory_Factory implements Factory<PageCommentFlightFactory> {
  /**
   * Resolved on each get(); whether the same client comes back each time depends on this provider,
   * not on this class.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CommentEntityDao> daoProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  public PageCommentFlightFactory_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CommentEntityDao> daoProvider, Provider<ContentIdProvider> contentIdProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.daoProvider = daoProvider;
    this.contentIdProvider = contentIdProvider;
  }

  @Override
  public PageCommentFlightFactory get() {
    // The argument order here must match newInstance's parameters: client, DAO, content-id
    // provider.
    return newInstance(apolloClientProvider.get(), daoProvider.get(), contentIdProvider.get());
  }

  public static PageCommentFlightFactory_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<CommentEntityDao> daoProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    return new PageCommentFlightFactory_Factory(apolloClientProvider, daoProvider, contentIdProvider);
  }

  public static PageCommentFlightFactory newInstance(ApolloClient apolloClient, CommentEntityDao dao,
      ContentIdProvider contentIdProvider) {
    // Direct construction path for callers that already hold resolved dependencies.
    return new PageCommentFlightFactory(apolloClient, dao, contentIdProvider);
  }
}
