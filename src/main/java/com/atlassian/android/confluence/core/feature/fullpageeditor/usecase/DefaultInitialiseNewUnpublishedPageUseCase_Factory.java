/*
 * Builds DefaultInitialiseNewUnpublishedPageUseCase objects through Dagger's Factory contract from
 * three injected dependencies. The factory holds a Provider for each one, and get() resolves all
 * three and passes them to newInstance, which invokes the constructor directly. Because create and
 * the constructor only store the providers, building the factory triggers no dependency lookups.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInitialiseNewUnpublishedPageUseCase_Factory implements Factory<DefaultInitialiseNewUnpublishedPageUseCase> {
  private final Provider<EditPageRequestFactory> editPageRequestFactoryProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public DefaultInitialiseNewUnpublishedPageUseCase_Factory(
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.editPageRequestFactoryProvider = editPageRequestFactoryProvider;
    this.draftProvider = draftProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public DefaultInitialiseNewUnpublishedPageUseCase get() {
    // Resolves the providers in argument order (request factory, draft provider, id provider) and
    // constructs a fresh use case on every call, so nothing is cached at this level.
    return newInstance(editPageRequestFactoryProvider.get(), draftProvider.get(), fpeIdProvider.get());
  }

  public static DefaultInitialiseNewUnpublishedPageUseCase_Factory create(
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new DefaultInitialiseNewUnpublishedPageUseCase_Factory(editPageRequestFactoryProvider, draftProvider, fpeIdProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without providers;
   * the argument order mirrors the constructor's and must stay in step with it.
   */
  public static DefaultInitialiseNewUnpublishedPageUseCase newInstance(
      EditPageRequestFactory editPageRequestFactory, DraftProvider draftProvider,
      FullPageEditorIdProvider fpeIdProvider) {
    return new DefaultInitialiseNewUnpublishedPageUseCase(editPageRequestFactory, draftProvider, fpeIdProvider);
  }
}
