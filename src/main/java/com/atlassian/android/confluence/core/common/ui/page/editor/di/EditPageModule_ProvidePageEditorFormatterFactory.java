/*
 * Hands the module's EditorFormatter to the dependency graph. The formatter needs no other inputs,
 * so get just forwards the stored module to the static provide method.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPageModule_ProvidePageEditorFormatterFactory implements Factory<EditorFormatter> {
  private final EditPageModule module;

  public EditPageModule_ProvidePageEditorFormatterFactory(EditPageModule module) {
    this.module = module;
  }

  @Override
  public EditorFormatter get() {
    return providePageEditorFormatter(module);
  }

  public static EditPageModule_ProvidePageEditorFormatterFactory create(EditPageModule module) {
    return new EditPageModule_ProvidePageEditorFormatterFactory(module);
  }

  public static EditorFormatter providePageEditorFormatter(EditPageModule instance) {
    // The module is asked again on every get call, and a null result throws instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePageEditorFormatter());
  }
}
