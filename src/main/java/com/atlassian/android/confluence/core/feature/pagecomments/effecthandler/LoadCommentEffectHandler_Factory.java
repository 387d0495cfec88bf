/*
 * Produces LoadCommentEffectHandler objects wired with a PageCommentProvider, an ErrorHandler and
 * a CoroutineDispatcher held as ioDispatcherProvider. create wraps the three providers, and get
 * resolves them on every call and passes them to newInstance. newInstance calls the constructor in
 * the same order. Its parameter order matches the like-comment factory, with the dispatcher last.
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
public final class LoadCommentEffectHandler_Factory implements Factory<LoadCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Dispatcher source, resolved on each get call and passed last.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadCommentEffectHandler get() {
    // No caching: repeated calls resolve all three providers again and return separate handlers.
    return newInstance(pageCommentProvider.get(), errorHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadCommentEffectHandler_Factory(pageCommentProvider, errorHandlerProvider, ioDispatcherProvider);
  }

  // Usable without providers when the caller already holds a comment provider, error handler and
  // dispatcher.
  public static LoadCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      ErrorHandler errorHandler, CoroutineDispatcher ioDispatcher) {
    return new LoadCommentEffectHandler(pageCommentProvider, errorHandler, ioDispatcher);
  }
}
