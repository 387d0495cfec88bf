/*
 * Supplies UpdateCommentEffectHandler objects to Dagger as a Factory, keeping providers for the
 * comment provider, the coroutine dispatcher and the error handler. get resolves those providers
 * and forwards their values to newInstance, which calls the constructor. create is the static way
 * to build the factory from providers. newInstance is the path for callers that already hold
 * concrete dependencies.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateCommentEffectHandler_Factory implements Factory<UpdateCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UpdateCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UpdateCommentEffectHandler get() {
    // No instance is cached here: each get builds a separate handler from whatever the three
    // providers return at that moment.
    return newInstance(pageCommentProvider.get(), ioDispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static UpdateCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UpdateCommentEffectHandler_Factory(pageCommentProvider, ioDispatcherProvider, errorHandlerProvider);
  }

  public static UpdateCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      CoroutineDispatcher ioDispatcher, ErrorHandler errorHandler) {
    // Argument order must follow the constructor. The three parameter types differ, so a swapped
    // pair fails to compile rather than silently miswiring.
    return new UpdateCommentEffectHandler(pageCommentProvider, ioDispatcher, errorHandler);
  }
}
