/*
 * Creates ConvertChildToParentCommentEffectHandler instances from two injected dependencies, a
 * PageCommentProvider and an ErrorHandler. get resolves both providers in that order and passes
 * them to newInstance, which calls the handler's constructor. create is the static entry that
 * wraps the two providers in a factory.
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
public final class ConvertChildToParentCommentEffectHandler_Factory implements Factory<ConvertChildToParentCommentEffectHandler> {
  // Supplies the comment provider passed as the handler's first constructor argument.
  private final Provider<PageCommentProvider> pageCommentProvider;

  // Supplies the error handler passed as the second argument.
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ConvertChildToParentCommentEffectHandler_Factory(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ConvertChildToParentCommentEffectHandler get() {
    // Both dependencies are fetched fresh on each call, and the argument order must match the
    // handler constructor.
    return newInstance(pageCommentProvider.get(), errorHandlerProvider.get());
  }

  public static ConvertChildToParentCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ConvertChildToParentCommentEffectHandler_Factory(pageCommentProvider, errorHandlerProvider);
  }

  public static ConvertChildToParentCommentEffectHandler newInstance(
      PageCommentProvider pageCommentProvider, ErrorHandler errorHandler) {
    return new ConvertChildToParentCommentEffectHandler(pageCommentProvider, errorHandler);
  }
}
