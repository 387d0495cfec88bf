/*
 * Implements CommentsNetworkRequesterFactory by forwarding each create call to
 * CommentsNetworkRequester_Factory, which adds the injected dependencies to the caller's token
 * function and draft flag.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CommentsNetworkRequesterFactory_Impl implements CommentsNetworkRequesterFactory {
  private final CommentsNetworkRequester_Factory delegateFactory;

  CommentsNetworkRequesterFactory_Impl(CommentsNetworkRequester_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsNetworkRequester create(
      Function1<? super Continuation<? super String>, ?> getToken,
      boolean isPageDraft) {
    // getToken has the JVM shape of a Kotlin suspend function that returns a String.
    return delegateFactory.get(getToken, isPageDraft);
  }

  public static Provider<CommentsNetworkRequesterFactory> create(
      CommentsNetworkRequester_Factory delegateFactory) {
    // InstanceFactory wraps a single Impl, so every get() on the returned Provider yields that
    // same object.
    return InstanceFactory.create(new CommentsNetworkRequesterFactory_Impl(delegateFactory));
  }
}
