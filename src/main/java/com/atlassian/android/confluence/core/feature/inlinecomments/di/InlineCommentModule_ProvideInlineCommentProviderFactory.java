/*
 * Binds the InlineCommentProvider interface to DefaultInlineCommentProvider through
 * InlineCommentModule. get() asks implProvider for the default implementation on each call and
 * passes it to the static provideInlineCommentProvider. That static method does the module call
 * and the null check, so the module method sets which object is handed out for the interface.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.provider.DefaultInlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentProviderFactory implements Factory<InlineCommentProvider> {
  private final InlineCommentModule module;

  private final Provider<DefaultInlineCommentProvider> implProvider;

  public InlineCommentModule_ProvideInlineCommentProviderFactory(InlineCommentModule module,
      Provider<DefaultInlineCommentProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InlineCommentProvider get() {
    // The implementation is fetched on every get(), so any caching or scoping has to come from
    // implProvider.
    return provideInlineCommentProvider(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentProviderFactory create(
      InlineCommentModule module, Provider<DefaultInlineCommentProvider> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentProviderFactory(module, implProvider);
  }

  public static InlineCommentProvider provideInlineCommentProvider(InlineCommentModule instance,
      DefaultInlineCommentProvider impl) {
    // A null from the module method raises an exception here and is never returned to the code
    // that asked for an InlineCommentProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineCommentProvider(impl));
  }
}
