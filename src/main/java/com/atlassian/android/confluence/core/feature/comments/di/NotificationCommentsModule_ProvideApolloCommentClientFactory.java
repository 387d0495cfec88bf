/*
 * Builds an ApolloCommentClient by passing an ApolloClient to NotificationCommentsModule. get()
 * obtains the ApolloClient from its provider and hands it to the static provide method. That
 * method lets the module create or wrap the client and then rejects a null result. Code that
 * already holds both the module and an ApolloClient can call the static method directly.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCommentsModule_ProvideApolloCommentClientFactory implements Factory<ApolloCommentClient> {
  private final NotificationCommentsModule module;

  /**
   * The module needs the underlying ApolloClient to produce the comment client. It is fetched per
   * get() call.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public NotificationCommentsModule_ProvideApolloCommentClientFactory(
      NotificationCommentsModule module, Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloCommentClient get() {
    // A new ApolloClient lookup happens every time, so sharing depends on how that provider is
    // scoped.
    return provideApolloCommentClient(module, apolloClientProvider.get());
  }

  public static NotificationCommentsModule_ProvideApolloCommentClientFactory create(
      NotificationCommentsModule module, Provider<ApolloClient> apolloClientProvider) {
    return new NotificationCommentsModule_ProvideApolloCommentClientFactory(module, apolloClientProvider);
  }

  public static ApolloCommentClient provideApolloCommentClient(NotificationCommentsModule instance,
      ApolloClient apolloClient) {
    // checkNotNullFromProvides turns a null return from the module into an exception at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloCommentClient(apolloClient));
  }
}
