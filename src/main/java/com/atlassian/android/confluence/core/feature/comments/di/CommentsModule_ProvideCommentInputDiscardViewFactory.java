/*
 * Supplies a CommentInputDiscardView by calling the module's no-argument
 * provideCommentInputDiscardView method. The factory holds only the CommentsModule, so it resolves
 * nothing from other Providers.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.ui.input.CommentInputDiscardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_ProvideCommentInputDiscardViewFactory implements Factory<CommentInputDiscardView> {
  private final CommentsModule module;

  public CommentsModule_ProvideCommentInputDiscardViewFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public CommentInputDiscardView get() {
    return provideCommentInputDiscardView(module);
  }

  public static CommentsModule_ProvideCommentInputDiscardViewFactory create(CommentsModule module) {
    return new CommentsModule_ProvideCommentInputDiscardViewFactory(module);
  }

  public static CommentInputDiscardView provideCommentInputDiscardView(CommentsModule instance) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideCommentInputDiscardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
