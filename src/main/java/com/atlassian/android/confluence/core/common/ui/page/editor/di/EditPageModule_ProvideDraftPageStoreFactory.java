/*
 * Builds a DraftPageStore for Dagger by asking EditPageModule.provideDraftPageStore to wrap a
 * DraftProvider. The constructor only stores the module and the Provider. The DraftProvider is
 * obtained inside get() and handed to the static method, which can also be called without a
 * factory instance.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideDraftPageStoreFactory implements Factory<DraftPageStore> {
  private final EditPageModule module;

  private final Provider<DraftProvider> draftProvider;

  public EditPageModule_ProvideDraftPageStoreFactory(EditPageModule module,
      Provider<DraftProvider> draftProvider) {
    this.module = module;
    this.draftProvider = draftProvider;
  }

  @Override
  public DraftPageStore get() {
    return provideDraftPageStore(module, draftProvider.get());
  }

  public static EditPageModule_ProvideDraftPageStoreFactory create(EditPageModule module,
      Provider<DraftProvider> draftProvider) {
    return new EditPageModule_ProvideDraftPageStoreFactory(module, draftProvider);
  }

  public static DraftPageStore provideDraftPageStore(EditPageModule instance,
      DraftProvider draftProvider) {
    // Throws if the module hands back null, so every DraftPageStore returned here is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftPageStore(draftProvider));
  }
}
