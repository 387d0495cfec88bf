/*
 * Builds CancelDraftEffectHandler instances from three injected providers: the remote-draft
 * deletion use case, the draft provider and the error handler. create only stores the providers,
 * so no dependency is built until get() runs. get() then resolves each provider and hands the
 * results to newInstance, which passes them to the constructor in the same order.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelDraftEffectHandler_Factory implements Factory<CancelDraftEffectHandler> {
  private final Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CancelDraftEffectHandler_Factory(
      Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider,
      Provider<DraftProvider> draftProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.deleteRemoteDraftUseCaseProvider = deleteRemoteDraftUseCaseProvider;
    this.draftProvider = draftProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CancelDraftEffectHandler get() {
    // The providers are resolved left to right, in constructor order, on every call. Whether
    // repeated calls share dependency objects depends on how the supplied providers are scoped.
    return newInstance(deleteRemoteDraftUseCaseProvider.get(), draftProvider.get(), errorHandlerProvider.get());
  }

  public static CancelDraftEffectHandler_Factory create(
      Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider,
      Provider<DraftProvider> draftProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new CancelDraftEffectHandler_Factory(deleteRemoteDraftUseCaseProvider, draftProvider, errorHandlerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can construct the handler without
   * any providers.
   */
  public static CancelDraftEffectHandler newInstance(
      EditPageDeleteRemoteDraftUseCase deleteRemoteDraftUseCase, DraftProvider draftProvider,
      ErrorHandler errorHandler) {
    return new CancelDraftEffectHandler(deleteRemoteDraftUseCase, draftProvider, errorHandler);
  }
}
