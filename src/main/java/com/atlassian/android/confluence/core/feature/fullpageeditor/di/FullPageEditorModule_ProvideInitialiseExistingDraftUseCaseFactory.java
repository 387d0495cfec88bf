/*
 * Builds an InitialiseExistingDraftUseCase by taking a DefaultInitialiseExistingDraftUseCase from
 * its Provider and letting the module's provideInitialiseExistingDraftUseCase decide what to
 * expose. Construction, through the constructor or create(), only records the module and provider.
 * Each get() call fetches an implementation and routes it through the static method, which also
 * serves callers that already hold both arguments and fails fast if the module yields null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseExistingDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseExistingDraftUseCase}.
 */
public final class FullPageEditorModule_ProvideInitialiseExistingDraftUseCaseFactory implements Factory<InitialiseExistingDraftUseCase> {
  private final FullPageEditorModule module;

  private final Provider<DefaultInitialiseExistingDraftUseCase> implProvider;

  public FullPageEditorModule_ProvideInitialiseExistingDraftUseCaseFactory(
      FullPageEditorModule module,
      Provider<DefaultInitialiseExistingDraftUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InitialiseExistingDraftUseCase get() {
    // The implementation is fetched at call time rather than held, so each get() reflects whatever
    // the provider returns at that moment.
    return provideInitialiseExistingDraftUseCase(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideInitialiseExistingDraftUseCaseFactory create(
      FullPageEditorModule module,
      Provider<DefaultInitialiseExistingDraftUseCase> implProvider) {
    return new FullPageEditorModule_ProvideInitialiseExistingDraftUseCaseFactory(
        module, implProvider);
  }

  public static InitialiseExistingDraftUseCase provideInitialiseExistingDraftUseCase(
      FullPageEditorModule instance, DefaultInitialiseExistingDraftUseCase impl) {
    // A null result from the module stops here with a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideInitialiseExistingDraftUseCase(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
