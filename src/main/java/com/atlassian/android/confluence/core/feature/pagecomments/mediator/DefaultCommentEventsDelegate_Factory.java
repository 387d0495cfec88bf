/*
 * Creates DefaultCommentEventsDelegate objects for Dagger from a single CommentsCommunicator
 * provider. get resolves that provider and calls newInstance, and create builds the factory
 * itself.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCommentEventsDelegate_Factory implements Factory<DefaultCommentEventsDelegate> {
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  public DefaultCommentEventsDelegate_Factory(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
  }

  @Override
  public DefaultCommentEventsDelegate get() {
    // A new delegate is built on every call, wrapping whatever communicator the provider returns
    // at that time.
    return newInstance(commentsCommunicatorProvider.get());
  }

  public static DefaultCommentEventsDelegate_Factory create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    return new DefaultCommentEventsDelegate_Factory(commentsCommunicatorProvider);
  }

  public static DefaultCommentEventsDelegate newInstance(
      CommentsCommunicator commentsCommunicator) {
    return new DefaultCommentEventsDelegate(commentsCommunicator);
  }
}
