/*
 * Supplies CommentsDialogFragment instances by passing a CommentsCommunicator to the fragment's
 * constructor. get() resolves the stored provider and hands the communicator to newInstance.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui;

import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsDialogFragment_Factory implements Factory<CommentsDialogFragment> {
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  public CommentsDialogFragment_Factory(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
  }

  @Override
  public CommentsDialogFragment get() {
    // Builds a new fragment on every call; the factory keeps no reference to the fragments it has
    // made.
    return newInstance(commentsCommunicatorProvider.get());
  }

  public static CommentsDialogFragment_Factory create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    return new CommentsDialogFragment_Factory(commentsCommunicatorProvider);
  }

  public static CommentsDialogFragment newInstance(CommentsCommunicator commentsCommunicator) {
    // Calls the fragment constructor directly with the given communicator.
    return new CommentsDialogFragment(commentsCommunicator);
  }
}
