/*
 * Adapts EditPageModule.draftIdProvider to Dagger's Factory interface so that a
 * LocalDraftIdProvider is built on demand from an EditPageIdProvider. get() pulls that dependency
 * from its Provider at call time and passes it to the static draftIdProvider, which can also be
 * called directly with an already resolved EditPageIdProvider.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_DraftIdProviderFactory implements Factory<LocalDraftIdProvider> {
  private final EditPageModule module;

  private final Provider<EditPageIdProvider> editPageIdProvider;

  public EditPageModule_DraftIdProviderFactory(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    this.module = module;
    this.editPageIdProvider = editPageIdProvider;
  }

  @Override
  public LocalDraftIdProvider get() {
    return draftIdProvider(module, editPageIdProvider.get());
  }

  public static EditPageModule_DraftIdProviderFactory create(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    return new EditPageModule_DraftIdProviderFactory(module, editPageIdProvider);
  }

  public static LocalDraftIdProvider draftIdProvider(EditPageModule instance,
      EditPageIdProvider editPageIdProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.draftIdProvider(editPageIdProvider));
  }
}
