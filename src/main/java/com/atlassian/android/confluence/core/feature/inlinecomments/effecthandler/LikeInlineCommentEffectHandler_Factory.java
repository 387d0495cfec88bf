/*
 * Builds LikeInlineCommentEffectHandler objects for Dagger. create() stores two providers, and
 * each get() pulls one CommentNetworkProvider and one ErrorHandler from them and hands both to
 * newInstance(), which calls the constructor. The factory keeps no handler of its own, so every
 * get() yields a new handler.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeInlineCommentEffectHandler_Factory implements Factory<LikeInlineCommentEffectHandler> {
  private final Provider<CommentNetworkProvider> inlineCommentProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LikeInlineCommentEffectHandler_Factory(
      Provider<CommentNetworkProvider> inlineCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LikeInlineCommentEffectHandler get() {
    // Providers are read in constructor order on every call. Nothing is cached here, so whether
    // two handlers share a dependency depends on how the providers were bound.
    return newInstance(inlineCommentProvider.get(), errorHandlerProvider.get());
  }

  public static LikeInlineCommentEffectHandler_Factory create(
      Provider<CommentNetworkProvider> inlineCommentProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LikeInlineCommentEffectHandler_Factory(inlineCommentProvider, errorHandlerProvider);
  }

  public static LikeInlineCommentEffectHandler newInstance(
      CommentNetworkProvider inlineCommentProvider, ErrorHandler errorHandler) {
    return new LikeInlineCommentEffectHandler(inlineCommentProvider, errorHandler);
  }
}
