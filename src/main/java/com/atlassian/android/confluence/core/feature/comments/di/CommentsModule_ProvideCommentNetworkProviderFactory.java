/*
 * Supplies a CommentNetworkProvider by asking CommentsModule to expose a
 * DefaultCommentNetworkProvider as that interface. get() fetches an implementation from
 * implProvider and passes it to the static provide method. That method delegates to the module and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentNetworkProviderFactory implements Factory<CommentNetworkProvider> {
  private final CommentsModule module;

  /**
   * Source of the concrete implementation that the module adapts. Its scoping decides whether
   * repeated get() calls see one instance or several.
   */
  private final Provider<DefaultCommentNetworkProvider> implProvider;

  public CommentsModule_ProvideCommentNetworkProviderFactory(CommentsModule module,
      Provider<DefaultCommentNetworkProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentNetworkProvider get() {
    // implProvider is asked again on every call, so no instance is cached in this factory.
    return provideCommentNetworkProvider(module, implProvider.get());
  }

  public static CommentsModule_ProvideCommentNetworkProviderFactory create(CommentsModule module,
      Provider<DefaultCommentNetworkProvider> implProvider) {
    return new CommentsModule_ProvideCommentNetworkProviderFactory(module, implProvider);
  }

  public static CommentNetworkProvider provideCommentNetworkProvider(CommentsModule instance,
      DefaultCommentNetworkProvider impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the caller as a CommentNetworkProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentNetworkProvider(impl));
  }
}
