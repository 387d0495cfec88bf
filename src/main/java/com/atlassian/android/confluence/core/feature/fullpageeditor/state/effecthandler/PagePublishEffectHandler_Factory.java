/*
 * Builds PagePublishEffectHandler instances from providers of the draft publish provider, the
 * draft provider and the error handler. create only stores these providers. get() resolves them in
 * constructor order on each call and passes the results to newInstance, which calls the
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagePublishEffectHandler_Factory implements Factory<PagePublishEffectHandler> {
  /**
   * Despite its name, this field is a Provider wrapping a DraftPublishProvider. get() unwraps it
   * before construction.
   */
  private final Provider<DraftPublishProvider> draftPublishProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PagePublishEffectHandler_Factory(Provider<DraftPublishProvider> draftPublishProvider,
      Provider<DraftProvider> draftProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.draftPublishProvider = draftPublishProvider;
    this.draftProvider = draftProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PagePublishEffectHandler get() {
    // Each call resolves all three providers in turn. A failure in any of them prevents the
    // handler from being built.
    return newInstance(draftPublishProvider.get(), draftProvider.get(), errorHandlerProvider.get());
  }

  public static PagePublishEffectHandler_Factory create(
      Provider<DraftPublishProvider> draftPublishProvider, Provider<DraftProvider> draftProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PagePublishEffectHandler_Factory(draftPublishProvider, draftProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the handler directly, with no
   * providers involved.
   */
  public static PagePublishEffectHandler newInstance(DraftPublishProvider draftPublishProvider,
      DraftProvider draftProvider, ErrorHandler errorHandler) {
    return new PagePublishEffectHandler(draftPublishProvider, draftProvider, errorHandler);
  }
}
