/*
 * Exposes DefaultPageCommentProvider under the PageCommentProvider type by routing it through
 * PageCommentsModule.providePageCommentProvider. The same DefaultPageCommentProvider binding also
 * feeds the count streamer factory, and PageCommentProvider is one of the inputs of the page
 * comments mobius loop factory.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvidePageCommentProviderFactory implements Factory<PageCommentProvider> {
  private final PageCommentsModule module;

  private final Provider<DefaultPageCommentProvider> implProvider;

  public PageCommentsModule_ProvidePageCommentProviderFactory(PageCommentsModule module,
      Provider<DefaultPageCommentProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageCommentProvider get() {
    // Each call fetches the impl from implProvider again; whether that yields a new instance
    // depends on that provider's scope.
    return providePageCommentProvider(module, implProvider.get());
  }

  public static PageCommentsModule_ProvidePageCommentProviderFactory create(
      PageCommentsModule module, Provider<DefaultPageCommentProvider> implProvider) {
    return new PageCommentsModule_ProvidePageCommentProviderFactory(module, implProvider);
  }

  public static PageCommentProvider providePageCommentProvider(PageCommentsModule instance,
      DefaultPageCommentProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePageCommentProvider(impl));
  }
}
