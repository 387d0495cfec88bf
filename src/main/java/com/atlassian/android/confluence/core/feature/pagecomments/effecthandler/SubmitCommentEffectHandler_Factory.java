/*
 * Builds SubmitCommentEffectHandler instances through Dagger's Factory interface, holding one
 * Provider for each constructor dependency: a PageCommentProvider, a CoroutineDispatcher and an
 * ErrorHandler. create wraps the three providers in a new factory. Each get call then resolves all
 * three providers and hands the results to newInstance, which runs the handler constructor.
 * Callers that already hold the dependencies can call newInstance directly and skip the providers.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitCommentEffectHandler_Factory implements Factory<SubmitCommentEffectHandler> {
  private final Provider<PageCommentProvider> pageCommentProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SubmitCommentEffectHandler_Factory(Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.pageCommentProvider = pageCommentProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SubmitCommentEffectHandler get() {
    // The providers are resolved again on every call, in constructor order, so each call yields a
    // new handler; whether the dependencies inside it are shared depends only on what those
    // providers hand back.
    return newInstance(pageCommentProvider.get(), ioDispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static SubmitCommentEffectHandler_Factory create(
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SubmitCommentEffectHandler_Factory(pageCommentProvider, ioDispatcherProvider, errorHandlerProvider);
  }

  public static SubmitCommentEffectHandler newInstance(PageCommentProvider pageCommentProvider,
      CoroutineDispatcher ioDispatcher, ErrorHandler errorHandler) {
    // Arguments pass straight through in the same order the constructor declares them, with no
    // checks, so a null from a provider reaches the handler unchanged.
    return new SubmitCommentEffectHandler(pageCommentProvider, ioDispatcher, errorHandler);
  }
}
