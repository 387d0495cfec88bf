/*
 * Binds InitialiseNewUnpublishedPageUseCase for Dagger by routing a
 * DefaultInitialiseNewUnpublishedPageUseCase through FullPageEditorModule. The implementation is
 * fetched from implProvider on each get(), passed to provideInitialiseNewUnpublishedPageUseCase,
 * and checked for null. create() and the static provide method let other code build the factory or
 * reuse that call without going through get().
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewUnpublishedPageUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewUnpublishedPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory implements Factory<InitialiseNewUnpublishedPageUseCase> {
  private final FullPageEditorModule module;

  private final Provider<DefaultInitialiseNewUnpublishedPageUseCase> implProvider;

  public FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory(
      FullPageEditorModule module,
      Provider<DefaultInitialiseNewUnpublishedPageUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InitialiseNewUnpublishedPageUseCase get() {
    // The implementation is resolved before the module method runs, so an exception from
    // implProvider stops the call before the module is consulted.
    return provideInitialiseNewUnpublishedPageUseCase(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory create(
      FullPageEditorModule module,
      Provider<DefaultInitialiseNewUnpublishedPageUseCase> implProvider) {
    return new FullPageEditorModule_ProvideInitialiseNewUnpublishedPageUseCaseFactory(module, implProvider);
  }

  public static InitialiseNewUnpublishedPageUseCase provideInitialiseNewUnpublishedPageUseCase(
      FullPageEditorModule instance,
      DefaultInitialiseNewUnpublishedPageUseCase impl) {
    // checkNotNullFromProvides turns a null result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialiseNewUnpublishedPageUseCase(impl));
  }
}
