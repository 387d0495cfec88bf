/*
 * Builds CommentsNetworkRequester from two injected values, an ApolloClient and a reactions flag,
 * plus two values the caller passes at creation time, a token function and a page-draft flag. It
 * does not implement Factory because get() needs those runtime arguments;
 * CommentsNetworkRequesterFactory_Impl is the type that calls it.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CommentsNetworkRequester_Factory {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Boolean> enableReactionsProvider;

  public CommentsNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  public CommentsNetworkRequester get(
      Function1<? super Continuation<? super String>, ?> getToken, boolean isPageDraft) {
    // The Boolean from enableReactionsProvider is unboxed for newInstance, so a null flag would
    // throw NullPointerException here. Both injected values are resolved afresh on each call.
    return newInstance(apolloClientProvider.get(), enableReactionsProvider.get(), getToken, isPageDraft);
  }

  public static CommentsNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<Boolean> enableReactionsProvider) {
    return new CommentsNetworkRequester_Factory(apolloClientProvider, enableReactionsProvider);
  }

  public static CommentsNetworkRequester newInstance(ApolloClient apolloClient,
      boolean enableReactions, Function1<? super Continuation<? super String>, ?> getToken,
      boolean isPageDraft) {
    return new CommentsNetworkRequester(apolloClient, enableReactions, getToken, isPageDraft);
  }
}
