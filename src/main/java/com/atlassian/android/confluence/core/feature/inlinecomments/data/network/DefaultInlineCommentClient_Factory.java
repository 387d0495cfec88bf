/*
 * Creates DefaultInlineCommentClient objects by calling the constructor with an ApolloClient.
 * get() asks the stored provider for the client on each call and hands it to newInstance, which
 * can also be used alone when an ApolloClient is already available.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInlineCommentClient_Factory implements Factory<DefaultInlineCommentClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultInlineCommentClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultInlineCommentClient get() {
    // Nothing is cached here, so any reuse of the ApolloClient depends on how apolloClientProvider
    // is set up.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultInlineCommentClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultInlineCommentClient_Factory(apolloClientProvider);
  }

  public static DefaultInlineCommentClient newInstance(ApolloClient apolloClient) {
    return new DefaultInlineCommentClient(apolloClient);
  }
}
