/*
 * Provides a CommentViewPageDelegate by calling CommentsModule.provideViewDelegate, which takes no
 * dependencies, so get needs only the stored module.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.CommentViewPageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_ProvideViewDelegateFactory implements Factory<CommentViewPageDelegate> {
  private final CommentsModule module;

  public CommentsModule_ProvideViewDelegateFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public CommentViewPageDelegate get() {
    return provideViewDelegate(module);
  }

  public static CommentsModule_ProvideViewDelegateFactory create(CommentsModule module) {
    return new CommentsModule_ProvideViewDelegateFactory(module);
  }

  public static CommentViewPageDelegate provideViewDelegate(CommentsModule instance) {
    // The delegate is requested from the module on every get; a null return makes checkNotNull
    // throw a NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
