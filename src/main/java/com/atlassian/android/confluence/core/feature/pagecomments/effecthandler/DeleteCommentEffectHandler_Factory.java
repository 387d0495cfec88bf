/*
 * Supplies DeleteCommentEffectHandler instances, each built from a PageCommentProvider and an
 * ErrorHandler. get resolves the two providers and calls newInstance, which invokes the
 * constructor in the same order. create builds the factory itself from the two providers.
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
public final class DeleteCommentEffectHandler_Factory implements Factory<DeleteCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Stores providers only, and nothing is resolved until get is called.
  public DeleteCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteCommentEffectHandler get() {
    // Dependencies are resolved afresh on every call, so each returned handler is a new object.
    return newInstance(pageCommentProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DeleteCommentEffectHandler_Factory(pageCommentProvider, errorHandlerProvider);
  }

  // Direct construction path for callers that already have the dependencies.
  public static DeleteCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      ErrorHandler errorHandler) {
    return new DeleteCommentEffectHandler(pageCommentProvider, errorHandler);
  }
}
