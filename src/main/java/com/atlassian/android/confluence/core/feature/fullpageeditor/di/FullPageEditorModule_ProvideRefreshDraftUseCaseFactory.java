/*
 * Supplies a RefreshDraftUseCase to Dagger. On each get() it asks implProvider for a
 * DefaultRefreshDraftUseCase, passes it through the module's provideRefreshDraftUseCase method,
 * and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.DefaultRefreshDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.RefreshDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideRefreshDraftUseCaseFactory implements Factory<RefreshDraftUseCase> {
  private final FullPageEditorModule module;

  /**
   * This is resolved on every get() call, not at construction, so the provider's own binding
   * decides whether instances are shared.
   */
  private final Provider<DefaultRefreshDraftUseCase> implProvider;

  public FullPageEditorModule_ProvideRefreshDraftUseCaseFactory(FullPageEditorModule module,
      Provider<DefaultRefreshDraftUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RefreshDraftUseCase get() {
    return provideRefreshDraftUseCase(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideRefreshDraftUseCaseFactory create(FullPageEditorModule module,
      Provider<DefaultRefreshDraftUseCase> implProvider) {
    return new FullPageEditorModule_ProvideRefreshDraftUseCaseFactory(module, implProvider);
  }

  /**
   * This static form lets callers skip the Provider layer. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static RefreshDraftUseCase provideRefreshDraftUseCase(FullPageEditorModule instance,
      DefaultRefreshDraftUseCase impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshDraftUseCase(impl));
  }
}
