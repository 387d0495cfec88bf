/*
 * Builds LikeCommentEffectHandler objects from a PageCommentProvider, an ErrorHandler and a
 * CoroutineDispatcher held as ioDispatcherProvider. get resolves the three providers and passes
 * them to newInstance, which calls the handler constructor with the same positions. create is the
 * static way to wrap three providers into this factory.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LikeCommentEffectHandler_Factory implements Factory<LikeCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Resolved last and passed as the third constructor argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LikeCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LikeCommentEffectHandler get() {
    // Order is provider, error handler, dispatcher, unlike the reply and create-inline factories,
    // which put the dispatcher second. Because the three types differ, a mismatch with the
    // constructor fails to compile rather than binding the wrong value.
    return newInstance(pageCommentProvider.get(), errorHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static LikeCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LikeCommentEffectHandler_Factory(pageCommentProvider, errorHandlerProvider, ioDispatcherProvider);
  }

  // Builds one handler directly, and each call yields a distinct object.
  public static LikeCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      ErrorHandler errorHandler, CoroutineDispatcher ioDispatcher) {
    return new LikeCommentEffectHandler(pageCommentProvider, errorHandler, ioDispatcher);
  }
}
