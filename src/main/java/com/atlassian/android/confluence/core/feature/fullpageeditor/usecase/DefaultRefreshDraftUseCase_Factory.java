/*
 * Builds DefaultRefreshDraftUseCase objects for Dagger from two injected providers, one for the
 * DraftProvider and one for the FullPageEditorIdProvider. The factory only holds the providers,
 * and both are read when get() runs, not when the factory is built.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase;

import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRefreshDraftUseCase_Factory implements Factory<DefaultRefreshDraftUseCase> {
  private final Provider<DraftProvider> draftProvider;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public DefaultRefreshDraftUseCase_Factory(Provider<DraftProvider> draftProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.draftProvider = draftProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public DefaultRefreshDraftUseCase get() {
    // Each call asks both providers again, so the use case receives whatever instances their
    // bindings hand out at that moment; the argument order must match the constructor called in
    // newInstance.
    return newInstance(draftProvider.get(), fpeIdProvider.get());
  }

  public static DefaultRefreshDraftUseCase_Factory create(Provider<DraftProvider> draftProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new DefaultRefreshDraftUseCase_Factory(draftProvider, fpeIdProvider);
  }

  public static DefaultRefreshDraftUseCase newInstance(DraftProvider draftProvider,
      FullPageEditorIdProvider fpeIdProvider) {
    return new DefaultRefreshDraftUseCase(draftProvider, fpeIdProvider);
  }
}
