/*
 * Assembles an EditPageRequestExecutor from five collaborators: the edit page provider, the
 * request factory, the draft provider, the draft page store and the upload store. Each
 * collaborator arrives as a Provider and is resolved inside get(). The module's
 * provideEditPageRequestExecutor then does the actual construction. The factory keeps no state
 * beyond the module and the five Providers, and it never caches the executor it returns.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore;
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideEditPageRequestExecutorFactory implements Factory<EditPageRequestExecutor> {
  private final FullPageEditorModule module;

  private final Provider<EditPageProvider> editPageProvider;

  private final Provider<EditPageRequestFactory> editPageRequestFactoryProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<DraftPageStore> draftPageStoreProvider;

  private final Provider<EditPageUploadStore> editPageUploadStoreProvider;

  /**
   * The constructor only stores references and invokes no Provider. A dependency cycle or an
   * expensive dependency therefore has no effect until get() is called.
   */
  public FullPageEditorModule_ProvideEditPageRequestExecutorFactory(FullPageEditorModule module,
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
    // Each call resolves all five Providers in argument order and builds the executor through the
    // module. Two calls return whatever the module returns on two separate invocations.
    return provideEditPageRequestExecutor(module, editPageProvider.get(), editPageRequestFactoryProvider.get(), draftProvider.get(), draftPageStoreProvider.get(), editPageUploadStoreProvider.get());
  }

  public static FullPageEditorModule_ProvideEditPageRequestExecutorFactory create(
      FullPageEditorModule module, Provider<EditPageProvider> editPageProvider,
      Provider<EditPageRequestFactory> editPageRequestFactoryProvider,
      Provider<DraftProvider> draftProvider, Provider<DraftPageStore> draftPageStoreProvider,
      Provider<EditPageUploadStore> editPageUploadStoreProvider) {
    return new FullPageEditorModule_ProvideEditPageRequestExecutorFactory(module, editPageProvider, editPageRequestFactoryProvider, draftProvider, draftPageStoreProvider, editPageUploadStoreProvider);
  }

  /**
   * Parameter order must match the module method's. The five types all differ, so a mismatch fails
   * to compile rather than passing the wrong object. A null result throws a NullPointerException
   * from checkNotNullFromProvides.
   */
  public static EditPageRequestExecutor provideEditPageRequestExecutor(FullPageEditorModule instance,
      EditPageProvider editPageProvider, EditPageRequestFactory editPageRequestFactory,
      DraftProvider draftProvider, DraftPageStore draftPageStore,
      EditPageUploadStore editPageUploadStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageRequestExecutor(editPageProvider, editPageRequestFactory, draftProvider, draftPageStore, editPageUploadStore));
  }
}
