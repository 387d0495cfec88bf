/*
 * Supplies a CommentScrollResolver by handing a DefaultCommentScrollResolver to CommentsModule,
 * which returns it as the resolver interface. get() pulls the implementation from implProvider and
 * routes it through the static provide method. That method checks the module's result for null.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentScrollResolverFactory implements Factory<CommentScrollResolver> {
  private final CommentsModule module;

  /**
   * The concrete resolver comes only from this provider. It is read on each get(), not stored
   * here.
   */
  private final Provider<DefaultCommentScrollResolver> implProvider;

  public CommentsModule_ProvideCommentScrollResolverFactory(CommentsModule module,
      Provider<DefaultCommentScrollResolver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentScrollResolver get() {
    // Whether repeated calls share a resolver depends on implProvider, since this factory holds no
    // instance.
    return provideCommentScrollResolver(module, implProvider.get());
  }

  public static CommentsModule_ProvideCommentScrollResolverFactory create(CommentsModule module,
      Provider<DefaultCommentScrollResolver> implProvider) {
    return new CommentsModule_ProvideCommentScrollResolverFactory(module, implProvider);
  }

  public static CommentScrollResolver provideCommentScrollResolver(CommentsModule instance,
      DefaultCommentScrollResolver impl) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentScrollResolver(impl));
  }
}
