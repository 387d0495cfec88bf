/*
 * Builds an InitializePageEffectHandler from three use cases (new unpublished page, existing page,
 * draft refresh), an ErrorHandler and a FullPageEditorModelFactory. Each input is held as a
 * Provider and resolved only inside get(), so constructing or creating the factory resolves
 * nothing. InitializePageEffectHandler is the input type both MobiusEditorModule factories, for
 * new unpublished and for saved pages, hand to the module.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializePageEffectHandler_Factory implements Factory<InitializePageEffectHandler> {
  private final Provider<InitialiseNewUnpublishedPageUseCase> initialiseNewUnpublishedPageUseCaseProvider;

  private final Provider<InitialiseExistingPageUseCase> initializeExistingPageUseCaseProvider;

  private final Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * FullPageEditorModelFactory needs a CollabEditStateResolver, which needs a SiteConfig, so
   * resolving this Provider can pull that whole chain.
   */
  private final Provider<FullPageEditorModelFactory> fullPageEditorModelFactoryProvider;

  public InitializePageEffectHandler_Factory(
      Provider<InitialiseNewUnpublishedPageUseCase> initialiseNewUnpublishedPageUseCaseProvider,
      Provider<InitialiseExistingPageUseCase> initializeExistingPageUseCaseProvider,
      Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FullPageEditorModelFactory> fullPageEditorModelFactoryProvider) {
    // Assignments only; nothing is checked or resolved at construction time.
    this.initialiseNewUnpublishedPageUseCaseProvider = initialiseNewUnpublishedPageUseCaseProvider;
    this.initializeExistingPageUseCaseProvider = initializeExistingPageUseCaseProvider;
    this.refreshDraftUseCaseProvider = refreshDraftUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.fullPageEditorModelFactoryProvider = fullPageEditorModelFactoryProvider;
  }

  @Override
  public InitializePageEffectHandler get() {
    // All five Providers are asked in parameter order on every call, so each get() builds a new
    // handler; a Provider that throws stops the rest from being resolved.
    return newInstance(initialiseNewUnpublishedPageUseCaseProvider.get(), initializeExistingPageUseCaseProvider.get(), refreshDraftUseCaseProvider.get(), errorHandlerProvider.get(), fullPageEditorModelFactoryProvider.get());
  }

  public static InitializePageEffectHandler_Factory create(
      Provider<InitialiseNewUnpublishedPageUseCase> initialiseNewUnpublishedPageUseCaseProvider,
      Provider<InitialiseExistingPageUseCase> initializeExistingPageUseCaseProvider,
      Provider<RefreshDraftUseCase> refreshDraftUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FullPageEditorModelFactory> fullPageEditorModelFactoryProvider) {
    return new InitializePageEffectHandler_Factory(initialiseNewUnpublishedPageUseCaseProvider, initializeExistingPageUseCaseProvider, refreshDraftUseCaseProvider, errorHandlerProvider, fullPageEditorModelFactoryProvider);
  }

  /**
   * Argument order matches the constructor's; the five types all differ, so a swap would not
   * compile.
   */
  public static InitializePageEffectHandler newInstance(
      InitialiseNewUnpublishedPageUseCase initialiseNewUnpublishedPageUseCase,
      InitialiseExistingPageUseCase initializeExistingPageUseCase,
      RefreshDraftUseCase refreshDraftUseCase, ErrorHandler errorHandler,
      FullPageEditorModelFactory fullPageEditorModelFactory) {
    return new InitializePageEffectHandler(initialiseNewUnpublishedPageUseCase, initializeExistingPageUseCase, refreshDraftUseCase, errorHandler, fullPageEditorModelFactory);
  }
}
