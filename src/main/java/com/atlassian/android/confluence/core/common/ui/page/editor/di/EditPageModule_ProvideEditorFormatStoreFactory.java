/*
 * Hands out EditorFormatStore values from EditPageModule.provideEditorFormatStore, a module method
 * with no parameters, so get() simply forwards the stored module to the static helper.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPageModule_ProvideEditorFormatStoreFactory implements Factory<EditorFormatStore> {
  private final EditPageModule module;

  public EditPageModule_ProvideEditorFormatStoreFactory(EditPageModule module) {
    this.module = module;
  }

  @Override
  public EditorFormatStore get() {
    return provideEditorFormatStore(module);
  }

  public static EditPageModule_ProvideEditorFormatStoreFactory create(EditPageModule module) {
    return new EditPageModule_ProvideEditorFormatStoreFactory(module);
  }

  public static EditorFormatStore provideEditorFormatStore(EditPageModule instance) {
    // Rejects a null store from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorFormatStore());
  }
}
