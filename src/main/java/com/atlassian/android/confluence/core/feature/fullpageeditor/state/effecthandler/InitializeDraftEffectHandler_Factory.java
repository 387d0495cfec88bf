/*
 * Builds InitializeDraftEffectHandler instances from four injected providers. Three are use cases,
 * for starting a new draft, starting from an existing draft and refreshing a draft. The fourth is
 * the error handler. The constructor arguments keep that fixed order throughout: new, existing,
 * refresh, then error handler. create stores the providers untouched, and get() resolves all four
 * on each call before delegating to newInstance.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeDraftEffectHandler_Factory implements Factory<InitializeDraftEffectHandler> {
  /**
   * Each field holds a provider rather than a resolved use case, so nothing is built when the
   * factory itself is constructed.
   */
  private final Provider<InitialiseNewDraftUseCase> initialiseNewDraftUseCaseProvider;

  private final Provider<InitialiseExistingDraftUseCase> initializeExistingDraftUseCaseProvider;

  private final Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public InitializeDraftEffectHandler_Factory(
      Provider<InitialiseNewDraftUseCase> initialiseNewDraftUseCaseProvider,
      Provider<InitialiseExistingDraftUseCase> initializeExistingDraftUseCaseProvider,
      Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.initialiseNewDraftUseCaseProvider = initialiseNewDraftUseCaseProvider;
    this.initializeExistingDraftUseCaseProvider = initializeExistingDraftUseCaseProvider;
    this.refreshDraftUseCaseProvider = refreshDraftUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InitializeDraftEffectHandler get() {
    // All four providers are resolved on every call, even if the resulting handler later uses only
    // some of them. A failure in any provider stops construction before the constructor runs.
    return newInstance(initialiseNewDraftUseCaseProvider.get(), initializeExistingDraftUseCaseProvider.get(), refreshDraftUseCaseProvider.get(), errorHandlerProvider.get());
  }

  public static InitializeDraftEffectHandler_Factory create(
      Provider<InitialiseNewDraftUseCase> initialiseNewDraftUseCaseProvider,
      Provider<InitialiseExistingDraftUseCase> initializeExistingDraftUseCaseProvider,
      Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Wraps the providers without calling them; resolution is deferred to get().
    return new InitializeDraftEffectHandler_Factory(initialiseNewDraftUseCaseProvider, initializeExistingDraftUseCaseProvider, refreshDraftUseCaseProvider, errorHandlerProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies. Its argument order
   * matches the constructor exactly.
   */
  public static InitializeDraftEffectHandler newInstance(
      InitialiseNewDraftUseCase initialiseNewDraftUseCase,
      InitialiseExistingDraftUseCase initializeExistingDraftUseCase,
      RefreshDraftUseCase refreshDraftUseCase, ErrorHandler errorHandler) {
    return new InitializeDraftEffectHandler(initialiseNewDraftUseCase, initializeExistingDraftUseCase, refreshDraftUseCase, errorHandler);
  }
}
