/*
 * Binds the CommentDeepLinkProvider interface for injection: each get() takes a
 * DefaultCommentDeepLinkProvider from the stored provider, routes it through the module's
 * provideCommentDeepLinkProvider and returns that method's non-null result.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.DefaultCommentDeepLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideCommentDeepLinkProviderFactory implements Factory<CommentDeepLinkProvider> {
  private final PageCommentsModule module;

  /**
   * Supplies the concrete implementation; this factory keeps no instance of its own, so scoping is
   * decided where this provider is built.
   */
  private final Provider<DefaultCommentDeepLinkProvider> implProvider;

  public PageCommentsModule_ProvideCommentDeepLinkProviderFactory(PageCommentsModule module,
      Provider<DefaultCommentDeepLinkProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentDeepLinkProvider get() {
    return provideCommentDeepLinkProvider(module, implProvider.get());
  }

  /**
   * Takes the same inputs as the constructor and stores both unchecked, so a null module or
   * provider fails only on the first get().
   */
  public static PageCommentsModule_ProvideCommentDeepLinkProviderFactory create(PageCommentsModule module,
      Provider<DefaultCommentDeepLinkProvider> implProvider) {
    return new PageCommentsModule_ProvideCommentDeepLinkProviderFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideCommentDeepLinkProvider}.
   */
  public static CommentDeepLinkProvider provideCommentDeepLinkProvider(PageCommentsModule instance,
      DefaultCommentDeepLinkProvider impl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentDeepLinkProvider(impl));
  }
}
