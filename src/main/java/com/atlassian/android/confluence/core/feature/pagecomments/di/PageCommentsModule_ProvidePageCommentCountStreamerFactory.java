/*
 * Supplies a PageCommentCountStreamer to the dependency graph by taking a
 * DefaultPageCommentProvider from its provider and handing it to
 * PageCommentsModule.providePageCommentCountStreamer. Nothing is cached here, so every get() asks
 * the provider again and runs the module method again.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.provider.DefaultPageCommentProvider;
import com.atlassian.android.confluence.viewpagecomments.comments.provider.PageCommentCountStreamer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvidePageCommentCountStreamerFactory implements Factory<PageCommentCountStreamer> {
  private final PageCommentsModule module;

  private final Provider<DefaultPageCommentProvider> implProvider;

  public PageCommentsModule_ProvidePageCommentCountStreamerFactory(PageCommentsModule module,
      Provider<DefaultPageCommentProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageCommentCountStreamer get() {
    return providePageCommentCountStreamer(module, implProvider.get());
  }

  public static PageCommentsModule_ProvidePageCommentCountStreamerFactory create(
      PageCommentsModule module, Provider<DefaultPageCommentProvider> implProvider) {
    return new PageCommentsModule_ProvidePageCommentCountStreamerFactory(module, implProvider);
  }

  public static PageCommentCountStreamer providePageCommentCountStreamer(PageCommentsModule instance,
      DefaultPageCommentProvider impl) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException if the module method returned null, so a null streamer never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providePageCommentCountStreamer(impl));
  }
}
