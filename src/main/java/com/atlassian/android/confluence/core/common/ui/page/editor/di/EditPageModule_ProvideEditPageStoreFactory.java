/*
 * Produces the EditPageUploadStore by calling EditPageModule.provideEditPageStore, which needs no
 * injected inputs, so the factory keeps only the module reference.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPageModule_ProvideEditPageStoreFactory implements Factory<EditPageUploadStore> {
  private final EditPageModule module;

  public EditPageModule_ProvideEditPageStoreFactory(EditPageModule module) {
    this.module = module;
  }

  @Override
  public EditPageUploadStore get() {
    return provideEditPageStore(module);
  }

  public static EditPageModule_ProvideEditPageStoreFactory create(EditPageModule module) {
    return new EditPageModule_ProvideEditPageStoreFactory(module);
  }

  public static EditPageUploadStore provideEditPageStore(EditPageModule instance) {
    // Throws on a null return, so the store is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageStore());
  }
}
