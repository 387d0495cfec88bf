/*
 * Produces CreateInlineCommentEffectHandler objects wired with an InlineCommentProvider, a
 * CoroutineDispatcher and an ErrorHandler. The dispatcher provider is held as
 * ioDispatcherProvider, so the handler receives the dispatcher bound for that role. get resolves
 * all three providers and hands them to newInstance. newInstance forwards them by position to the
 * handler's constructor.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;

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
public final class CreateInlineCommentEffectHandler_Factory implements Factory<CreateInlineCommentEffectHandler> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  // The binding that supplies this decides which dispatcher it resolves to, and the handler
  // receives it as its second argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CreateInlineCommentEffectHandler_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateInlineCommentEffectHandler get() {
    // Order here is provider, dispatcher, error handler, which differs from the like-comment and
    // load factories. Keep it matched to this handler's constructor when editing.
    return newInstance(inlineCommentProvider.get(), ioDispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static CreateInlineCommentEffectHandler_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CreateInlineCommentEffectHandler_Factory(inlineCommentProvider, ioDispatcherProvider, errorHandlerProvider);
  }

  // Lets code that already holds the three dependencies build a handler without going through
  // providers.
  public static CreateInlineCommentEffectHandler newInstance(
      InlineCommentProvider inlineCommentProvider, CoroutineDispatcher ioDispatcher,
      ErrorHandler errorHandler) {
    return new CreateInlineCommentEffectHandler(inlineCommentProvider, ioDispatcher, errorHandler);
  }
}
