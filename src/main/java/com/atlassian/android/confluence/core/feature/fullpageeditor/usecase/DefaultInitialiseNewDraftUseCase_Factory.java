/*
 * Supplies DefaultInitialiseNewDraftUseCase instances through Dagger's Factory interface. It holds
 * three javax.inject Providers: the edit-page request factory, the draft provider and the editor
 * id provider. Each get() reads all three and passes them to newInstance, which calls the use-case
 * constructor. The static create wraps the same three Providers in a new factory.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInitialiseNewDraftUseCase_Factory implements Factory<DefaultInitialiseNewDraftUseCase> {
  private final Provider<EditPageRequestFactory> editPageRequestFactoryProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public DefaultInitialiseNewDraftUseCase_Factory(
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.editPageRequestFactoryProvider = editPageRequestFactoryProvider;
    this.draftProvider = draftProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public DefaultInitialiseNewDraftUseCase get() {
    // This factory keeps no instance, so each get() builds a new use case. The argument order here
    // must match newInstance's parameter order because two of the three types could be confused
    // when edited by hand.
    return newInstance(editPageRequestFactoryProvider.get(), draftProvider.get(), fpeIdProvider.get());
  }

  public static DefaultInitialiseNewDraftUseCase_Factory create(
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new DefaultInitialiseNewDraftUseCase_Factory(editPageRequestFactoryProvider, draftProvider, fpeIdProvider);
  }

  /**
   * Lets callers skip the Provider layer when the request factory, draft provider and id provider
   * are already at hand, with the same argument order that get() uses.
   */
  public static DefaultInitialiseNewDraftUseCase newInstance(EditPageRequestFactory editPageRequestFactory,
      DraftProvider draftProvider, FullPageEditorIdProvider fpeIdProvider) {
    return new DefaultInitialiseNewDraftUseCase(editPageRequestFactory, draftProvider, fpeIdProvider);
  }
}
