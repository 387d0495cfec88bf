/*
 * Supplies the Fragment bound by EditPageModule.providesLegacyEditorFragment. get resolves a
 * LegacyEditorFragment from its provider and hands it to the module method, which decides what
 * Fragment is returned. The static helper lets callers that already hold a LegacyEditorFragment do
 * the same without a factory instance.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvidesLegacyEditorFragmentFactory implements Factory<Fragment> {
  private final EditPageModule module;

  private final Provider<LegacyEditorFragment> implProvider;

  public EditPageModule_ProvidesLegacyEditorFragmentFactory(EditPageModule module,
      Provider<LegacyEditorFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return providesLegacyEditorFragment(module, implProvider.get());
  }

  public static EditPageModule_ProvidesLegacyEditorFragmentFactory create(EditPageModule module,
      Provider<LegacyEditorFragment> implProvider) {
    return new EditPageModule_ProvidesLegacyEditorFragmentFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null Fragment fails
   * here rather than later where it is injected.
   */
  public static Fragment providesLegacyEditorFragment(EditPageModule instance,
      LegacyEditorFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyEditorFragment(impl));
  }
}
