/*
 * Supplies an EditCommentProvider by delegating to CommentsModule.editCommentProvider and passing
 * it an ApolloCommentProvider taken from the injected Provider. get() resolves that dependency
 * when it is called, not when the factory is built. The static editCommentProvider method then
 * forwards to the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.EditCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_EditCommentProviderFactory implements Factory<EditCommentProvider> {
  private final CommentsModule module;

  private final Provider<ApolloCommentProvider> apolloCommentProvider;

  public CommentsModule_EditCommentProviderFactory(CommentsModule module,
                                                   Provider<ApolloCommentProvider> apolloCommentProvider) {
    this.module = module;
    this.apolloCommentProvider = apolloCommentProvider;
  }

  @Override
  public EditCommentProvider get() {
    // The ApolloCommentProvider is fetched on each get(), so whether it is shared depends on the
    // scope of the binding behind that Provider.
    return editCommentProvider(module, apolloCommentProvider.get());
  }

  public static CommentsModule_EditCommentProviderFactory create(CommentsModule module,
                                                                 Provider<ApolloCommentProvider> apolloCommentProvider) {
    return new CommentsModule_EditCommentProviderFactory(module, apolloCommentProvider);
  }

  public static EditCommentProvider editCommentProvider(CommentsModule instance,
                                                        ApolloCommentProvider apolloCommentProvider) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message, so callers never receive null from a binding that is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.editCommentProvider(apolloCommentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
