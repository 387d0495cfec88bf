/*
 * Builds the editor's PublishErrorHandler from the module's providePublishErrorHandler method,
 * whose only input is a DraftPageStore. The store is read from an injected provider once per get
 * call. Whether handlers share a store therefore depends on how that provider is scoped.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvidePublishErrorHandlerFactory implements Factory<PublishErrorHandler> {
  private final EditPageModule module;

  private final Provider<DraftPageStore> draftPageStoreProvider;

  public EditPageModule_ProvidePublishErrorHandlerFactory(EditPageModule module,
      Provider<DraftPageStore> draftPageStoreProvider) {
    this.module = module;
    this.draftPageStoreProvider = draftPageStoreProvider;
  }

  @Override
  public PublishErrorHandler get() {
    // Nothing is cached here, so every get asks the module for a handler again.
    return providePublishErrorHandler(module, draftPageStoreProvider.get());
  }

  public static EditPageModule_ProvidePublishErrorHandlerFactory create(EditPageModule module,
      Provider<DraftPageStore> draftPageStoreProvider) {
    return new EditPageModule_ProvidePublishErrorHandlerFactory(module, draftPageStoreProvider);
  }

  public static PublishErrorHandler providePublishErrorHandler(EditPageModule instance,
      DraftPageStore draftPageStore) {
    // A null handler from the module throws here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePublishErrorHandler(draftPageStore));
  }
}
