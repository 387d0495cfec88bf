/*
 * Builds LoadInlineCommentEffectHandler objects for Dagger by pairing an InlineCommentProvider
 * with an ErrorHandler. create() wraps the two providers, and get() draws one value from each on
 * every call. It passes them through newInstance() to the constructor, so each call returns a new
 * handler.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadInlineCommentEffectHandler_Factory implements Factory<LoadInlineCommentEffectHandler> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LoadInlineCommentEffectHandler_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoadInlineCommentEffectHandler get() {
    // Both providers are queried again on each call, in the order the constructor takes them. The
    // factory holds only the providers, never a built handler.
    return newInstance(inlineCommentProvider.get(), errorHandlerProvider.get());
  }

  public static LoadInlineCommentEffectHandler_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LoadInlineCommentEffectHandler_Factory(inlineCommentProvider, errorHandlerProvider);
  }

  public static LoadInlineCommentEffectHandler newInstance(
      InlineCommentProvider inlineCommentProvider, ErrorHandler errorHandler) {
    return new LoadInlineCommentEffectHandler(inlineCommentProvider, errorHandler);
  }
}
