/*
 * Binds the InlineCommentClient interface to the DefaultInlineCommentClient implementation through
 * InlineCommentModule. get() first gets the implementation from implProvider, which may in turn be
 * built with the ApolloClient, and then passes it to the static provideApolloInlineCommentClient.
 * The module method decides what is returned as the interface, and its result is checked for null.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.DefaultInlineCommentClient;
import com.atlassian.android.confluence.core.feature.inlinecomments.data.network.InlineCommentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideApolloInlineCommentClientFactory implements Factory<InlineCommentClient> {
  private final InlineCommentModule module;

  private final Provider<DefaultInlineCommentClient> implProvider;

  public InlineCommentModule_ProvideApolloInlineCommentClientFactory(InlineCommentModule module,
      Provider<DefaultInlineCommentClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InlineCommentClient get() {
    // The implementation is requested at every call, so this factory keeps no instance of its own
    // between calls.
    return provideApolloInlineCommentClient(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideApolloInlineCommentClientFactory create(
      InlineCommentModule module, Provider<DefaultInlineCommentClient> implProvider) {
    return new InlineCommentModule_ProvideApolloInlineCommentClientFactory(module, implProvider);
  }

  public static InlineCommentClient provideApolloInlineCommentClient(InlineCommentModule instance,
      DefaultInlineCommentClient impl) {
    // A null from the module method causes an exception at this point rather than a null client
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApolloInlineCommentClient(impl));
  }
}
