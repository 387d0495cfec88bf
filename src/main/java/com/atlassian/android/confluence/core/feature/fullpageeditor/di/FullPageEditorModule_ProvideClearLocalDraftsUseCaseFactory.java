/*
 * Produces a ClearLocalDraftsUseCase by passing three dependencies to the module's
 * provideClearLocalDraftsUseCase method: a DraftProvider, a CoroutineScope and a
 * CoroutineDispatcher named for IO work. All three are fetched from their providers on each get,
 * in that order, while the module stays fixed from construction.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.drafts.usecase.ClearLocalDraftsUseCase;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class FullPageEditorModule_ProvideClearLocalDraftsUseCaseFactory implements Factory<ClearLocalDraftsUseCase> {
  private final FullPageEditorModule module;

  /**
   * Holds a javax.inject Provider wrapping a DraftProvider. Calling get on it yields the object
   * the use case receives.
   */
  private final Provider<DraftProvider> draftProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Which dispatcher this supplies is decided by its binding. The value is passed to the module
   * method as the ioDispatcher argument unchanged.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FullPageEditorModule_ProvideClearLocalDraftsUseCaseFactory(FullPageEditorModule module,
      Provider<DraftProvider> draftProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.draftProvider = draftProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ClearLocalDraftsUseCase get() {
    // Fetches the draft provider, then the scope, then the dispatcher, and only then calls the
    // module. An exception from an earlier provider leaves the later ones unresolved.
    return provideClearLocalDraftsUseCase(module, draftProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static FullPageEditorModule_ProvideClearLocalDraftsUseCaseFactory create(
      FullPageEditorModule module, Provider<DraftProvider> draftProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FullPageEditorModule_ProvideClearLocalDraftsUseCaseFactory(module, draftProvider, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static ClearLocalDraftsUseCase provideClearLocalDraftsUseCase(FullPageEditorModule instance,
      DraftProvider draftProvider, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    // Throws NullPointerException if the module returns null, so a missing use case fails at
    // injection time rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideClearLocalDraftsUseCase(draftProvider, coroutineScope, ioDispatcher));
  }
}
