/*
 * Same shape as CommentsDialogFragment_Factory, but for JumpToCommentsDialogFragment. Its one
 * CommentsCommunicator provider is resolved on each get() and passed to the fragment's constructor
 * through newInstance.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui;

import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JumpToCommentsDialogFragment_Factory implements Factory<JumpToCommentsDialogFragment> {
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  public JumpToCommentsDialogFragment_Factory(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
  }

  @Override
  public JumpToCommentsDialogFragment get() {
    // Each call resolves the communicator again and returns a distinct fragment.
    return newInstance(commentsCommunicatorProvider.get());
  }

  public static JumpToCommentsDialogFragment_Factory create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider) {
    // Wraps the provider without calling it.
    return new JumpToCommentsDialogFragment_Factory(commentsCommunicatorProvider);
  }

  public static JumpToCommentsDialogFragment newInstance(
      CommentsCommunicator commentsCommunicator) {
    return new JumpToCommentsDialogFragment(commentsCommunicator);
  }
}
