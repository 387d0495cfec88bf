/*
 * Supplies ResolveInlineCommentEffectHandler instances built from a PageCommentProvider and an
 * ErrorHandler. Although named for inline comments, it takes the page comment provider, not the
 * InlineCommentProvider used by the create-inline factory. get resolves both providers and passes
 * them to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ResolveInlineCommentEffectHandler_Factory implements Factory<ResolveInlineCommentEffectHandler> {
  // Resolved first, and becomes the handler's first constructor argument.
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ResolveInlineCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResolveInlineCommentEffectHandler get() {
    // Builds a new handler with fresh dependency lookups on every call.
    return newInstance(pageCommentProvider.get(), errorHandlerProvider.get());
  }

  public static ResolveInlineCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ResolveInlineCommentEffectHandler_Factory(pageCommentProvider, errorHandlerProvider);
  }

  // Direct construction for callers already holding both dependencies.
  public static ResolveInlineCommentEffectHandler newInstance(
      PageCommentProvider pageCommentProvider, ErrorHandler errorHandler) {
    return new ResolveInlineCommentEffectHandler(pageCommentProvider, errorHandler);
  }
}
