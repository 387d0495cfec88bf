/*
 * Builds ReplyCommentEffectHandler instances from a PageCommentProvider, a CoroutineDispatcher
 * held as ioDispatcherProvider, and an ErrorHandler. get resolves the three providers in that
 * order and hands them to newInstance, which calls the handler constructor with matching
 * positions. create is the static way to make the factory. Its order, with the dispatcher second,
 * follows the create-inline factory rather than the like-comment and load ones.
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
public final class ReplyCommentEffectHandler_Factory implements Factory<ReplyCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  // Resolved second and passed as the second constructor argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ReplyCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReplyCommentEffectHandler get() {
    // Each call resolves every provider again, so each returned handler is new.
    return newInstance(pageCommentProvider.get(), ioDispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static ReplyCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ReplyCommentEffectHandler_Factory(pageCommentProvider, ioDispatcherProvider, errorHandlerProvider);
  }

  // Direct construction path whose arguments keep the dispatcher-before-error-handler order.
  public static ReplyCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      CoroutineDispatcher ioDispatcher, ErrorHandler errorHandler) {
    return new ReplyCommentEffectHandler(pageCommentProvider, ioDispatcher, errorHandler);
  }
}
