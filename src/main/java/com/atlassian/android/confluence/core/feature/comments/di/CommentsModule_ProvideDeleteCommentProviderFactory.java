/*
 * Builds a DeleteCommentProvider for injection: each get resolves an ApolloCommentProvider and
 * passes it, with the stored CommentsModule, to the module's provideDeleteCommentProvider. The
 * static create and provide methods let callers build the factory or invoke the module method
 * directly without an instance.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.DeleteCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideDeleteCommentProviderFactory implements Factory<DeleteCommentProvider> {
  private final CommentsModule module;

  private final Provider<ApolloCommentProvider> apolloCommentProvider;

  public CommentsModule_ProvideDeleteCommentProviderFactory(CommentsModule module,
      Provider<ApolloCommentProvider> apolloCommentProvider) {
    this.module = module;
    this.apolloCommentProvider = apolloCommentProvider;
  }

  @Override
  public DeleteCommentProvider get() {
    // The ApolloCommentProvider is fetched anew on every call, so any scoping comes from that
    // Provider, not from this factory.
    return provideDeleteCommentProvider(module, apolloCommentProvider.get());
  }

  public static CommentsModule_ProvideDeleteCommentProviderFactory create(CommentsModule module,
      Provider<ApolloCommentProvider> apolloCommentProvider) {
    return new CommentsModule_ProvideDeleteCommentProviderFactory(module, apolloCommentProvider);
  }

  public static DeleteCommentProvider provideDeleteCommentProvider(CommentsModule instance,
      ApolloCommentProvider apolloCommentProvider) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideDeleteCommentProvider(apolloCommentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
