/*
 * Supplies ResolveInlineCommentProvider instances by calling
 * CommentsModule.provideResolveInlineCommentProvider with an ApolloCommentProvider obtained from
 * its Provider. Control runs from get to the static helper to the module method, whose result is
 * null-checked before return.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.ResolveInlineCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideResolveInlineCommentProviderFactory implements Factory<ResolveInlineCommentProvider> {
  private final CommentsModule module;

  /**
   * Resolved only inside get; holding the Provider rather than an instance defers creation of the
   * ApolloCommentProvider until a ResolveInlineCommentProvider is requested.
   */
  private final Provider<ApolloCommentProvider> apolloCommentProvider;

  public CommentsModule_ProvideResolveInlineCommentProviderFactory(CommentsModule module,
      Provider<ApolloCommentProvider> apolloCommentProvider) {
    this.module = module;
    this.apolloCommentProvider = apolloCommentProvider;
  }

  @Override
  public ResolveInlineCommentProvider get() {
    return provideResolveInlineCommentProvider(module, apolloCommentProvider.get());
  }

  public static CommentsModule_ProvideResolveInlineCommentProviderFactory create(
      CommentsModule module, Provider<ApolloCommentProvider> apolloCommentProvider) {
    // create takes the same arguments as the constructor and simply wraps them.
    return new CommentsModule_ProvideResolveInlineCommentProviderFactory(module, apolloCommentProvider);
  }

  public static ResolveInlineCommentProvider provideResolveInlineCommentProvider(
      CommentsModule instance, ApolloCommentProvider apolloCommentProvider) {
    // If the module hands back null, checkNotNull throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideResolveInlineCommentProvider(apolloCommentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
