/*
 * Builds SubmitCommentReplyEffectHandler objects for Dagger. Unlike the load handler, which takes
 * a plain ErrorHandler, this handler is paired with a LogoutErrorHandler alongside the
 * InlineCommentProvider. create() stores both providers, and get() pulls a value from each on
 * every call and passes them to newInstance(), which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitCommentReplyEffectHandler_Factory implements Factory<SubmitCommentReplyEffectHandler> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  /**
   * Supplies the LogoutErrorHandler passed as the second constructor argument. Java generics are
   * invariant, so a Provider of ErrorHandler cannot be stored in this field.
   */
  private final Provider<LogoutErrorHandler> logoutErrorHandlerProvider;

  public SubmitCommentReplyEffectHandler_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.logoutErrorHandlerProvider = logoutErrorHandlerProvider;
  }

  @Override
  public SubmitCommentReplyEffectHandler get() {
    return newInstance(inlineCommentProvider.get(), logoutErrorHandlerProvider.get());
  }

  public static SubmitCommentReplyEffectHandler_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<LogoutErrorHandler> logoutErrorHandlerProvider) {
    return new SubmitCommentReplyEffectHandler_Factory(inlineCommentProvider, logoutErrorHandlerProvider);
  }

  public static SubmitCommentReplyEffectHandler newInstance(
      InlineCommentProvider inlineCommentProvider, LogoutErrorHandler logoutErrorHandler) {
    return new SubmitCommentReplyEffectHandler(inlineCommentProvider, logoutErrorHandler);
  }
}
