/*
 * Yields an InitialiseNewDraftUseCase by obtaining a DefaultInitialiseNewDraftUseCase from its
 * Provider and passing it to the module's provideInitialiseNewDraftUseCase. The constructor and
 * create() just keep the two references, deferring all work to get(). get() pulls from the
 * provider and calls the static helper, which invokes the module and enforces a non-null result.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultInitialiseNewDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.InitialiseNewDraftUseCase}.
 */
public final class FullPageEditorModule_ProvideInitialiseNewDraftUseCaseFactory implements Factory<InitialiseNewDraftUseCase> {
  private final FullPageEditorModule module;

  private final Provider<DefaultInitialiseNewDraftUseCase> implProvider;

  public FullPageEditorModule_ProvideInitialiseNewDraftUseCaseFactory(
      FullPageEditorModule module,
      Provider<DefaultInitialiseNewDraftUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InitialiseNewDraftUseCase get() {
    // The provider is consulted on each call, so repeated get() calls share an instance only if
    // that provider does.
    return provideInitialiseNewDraftUseCase(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideInitialiseNewDraftUseCaseFactory create(
      FullPageEditorModule module,
      Provider<DefaultInitialiseNewDraftUseCase> implProvider) {
    return new FullPageEditorModule_ProvideInitialiseNewDraftUseCaseFactory(module, implProvider);
  }

  public static InitialiseNewDraftUseCase provideInitialiseNewDraftUseCase(
      FullPageEditorModule instance, DefaultInitialiseNewDraftUseCase impl) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message; any non-null value passes straight through.
    return Preconditions.checkNotNull(
        instance.provideInitialiseNewDraftUseCase(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
