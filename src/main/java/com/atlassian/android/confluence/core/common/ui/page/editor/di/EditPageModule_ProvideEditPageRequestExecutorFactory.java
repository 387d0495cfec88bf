/*
 * Assembles an EditPageRequestExecutor from five collaborators: an EditPageProvider, an
 * EditPageRequestFactory, a DraftProvider, a DraftPageStore and an EditPageUploadStore. Each is
 * held as a Provider and resolved only when get() runs. The resolved values are then passed in
 * declaration order to the static provideEditPageRequestExecutor, which delegates to the module
 * method.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideEditPageRequestExecutorFactory implements Factory<EditPageRequestExecutor> {
  private final EditPageModule module;

  private final Provider<EditPageProvider> editPageProvider;

  private final Provider<EditPageRequestFactory> editPageRequestFactoryProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<DraftPageStore> draftPageStoreProvider;

  private final Provider<EditPageUploadStore> editPageUploadStoreProvider;

  /**
   * The constructor only records the module and the five providers; no dependency is obtained
   * here, so building the factory does not touch any of those bindings.
   */
  public EditPageModule_ProvideEditPageRequestExecutorFactory(EditPageModule module,
      Provider<EditPageProvider> editPageProvider,
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<DraftPageStore> draftPageStoreProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider) {
    this.module = module;
    this.editPageProvider = editPageProvider;
    this.editPageRequestFactoryProvider = editPageRequestFactoryProvider;
    this.draftProvider = draftProvider;
    this.draftPageStoreProvider = draftPageStoreProvider;
    this.editPageUploadStoreProvider = editPageUploadStoreProvider;
  }

  @Override
  public EditPageRequestExecutor get() {
    // Java evaluates arguments left to right, so the providers are called in this fixed order; if
    // one throws, the ones after it are never called. All five parameter types differ, so a wrong
    // argument order would not compile.
    return provideEditPageRequestExecutor(module, editPageProvider.get(), editPageRequestFactoryProvider.get(), draftProvider.get(), draftPageStoreProvider.get(), editPageUploadStoreProvider.get());
  }

  public static EditPageModule_ProvideEditPageRequestExecutorFactory create(EditPageModule module,
      Provider<EditPageProvider> editPageProvider,
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<DraftPageStore> draftPageStoreProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider) {
    return new EditPageModule_ProvideEditPageRequestExecutorFactory(module, editPageProvider, editPageRequestFactoryProvider, draftProvider, draftPageStoreProvider, editPageUploadStoreProvider);
  }

  public static EditPageRequestExecutor provideEditPageRequestExecutor(EditPageModule instance,
      EditPageProvider editPageProvider, EditPageRequestFactory editPageRequestFactory,
      DraftProvider draftProvider, DraftPageStore draftPageStore,
      EditPageUploadStore editPageUploadStore) {
    // A null result from the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageRequestExecutor(editPageProvider, editPageRequestFactory, draftProvider, draftPageStore, editPageUploadStore));
  }
}
