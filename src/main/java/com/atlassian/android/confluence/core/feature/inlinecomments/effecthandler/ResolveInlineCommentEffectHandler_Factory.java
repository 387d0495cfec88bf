/*
 * Builds ResolveInlineCommentEffectHandler from three dependencies, an InlineCommentProvider, a
 * HybridRendererAnnotationsPresenter and an ErrorHandler, each held as its own Provider. get()
 * resolves all three at call time and hands them to newInstance, which calls the handler's
 * constructor. create only wraps the providers, so nothing is resolved until a handler is
 * requested.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveInlineCommentEffectHandler_Factory implements Factory<ResolveInlineCommentEffectHandler> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  /**
   * Typed as the interface, so the handler receives whatever the
   * HybridRendererAnnotationsPresenter binding supplies rather than the default presenter class
   * directly.
   */
  private final Provider<HybridRendererAnnotationsPresenter> hybridRendererAnnotationsPresenterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ResolveInlineCommentEffectHandler_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<HybridRendererAnnotationsPresenter> hybridRendererAnnotationsPresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.hybridRendererAnnotationsPresenterProvider = hybridRendererAnnotationsPresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResolveInlineCommentEffectHandler get() {
    // The providers are queried in constructor order, comment provider then presenter then error
    // handler, and a new handler is built on every call.
    return newInstance(inlineCommentProvider.get(), hybridRendererAnnotationsPresenterProvider.get(), errorHandlerProvider.get());
  }

  public static ResolveInlineCommentEffectHandler_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<HybridRendererAnnotationsPresenter> hybridRendererAnnotationsPresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Stores the three providers without calling them; resolution waits for get.
    return new ResolveInlineCommentEffectHandler_Factory(inlineCommentProvider, hybridRendererAnnotationsPresenterProvider, errorHandlerProvider);
  }

  public static ResolveInlineCommentEffectHandler newInstance(
      InlineCommentProvider inlineCommentProvider,
      HybridRendererAnnotationsPresenter hybridRendererAnnotationsPresenter,
      ErrorHandler errorHandler) {
    // Static so a caller already holding the three dependencies can build a handler without going
    // through providers.
    return new ResolveInlineCommentEffectHandler(inlineCommentProvider, hybridRendererAnnotationsPresenter, errorHandler);
  }
}
