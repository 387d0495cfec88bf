/*
 * Supplies the editor screen as a plain Fragment. get() pulls a FullPageEditorFragment from
 * implProvider and hands it to the module's providesFullPageEditorFragment, and that method's
 * return is checked for null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.fullpageeditor.FullPageEditorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvidesFullPageEditorFragmentFactory implements Factory<Fragment> {
  private final FullPageEditorModule module;

  /**
   * This is queried once per get(), so whether the fragment is fresh or shared depends on how this
   * provider is bound.
   */
  private final Provider<FullPageEditorFragment> implProvider;

  public FullPageEditorModule_ProvidesFullPageEditorFragmentFactory(FullPageEditorModule module,
      Provider<FullPageEditorFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return providesFullPageEditorFragment(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvidesFullPageEditorFragmentFactory create(FullPageEditorModule module,
      Provider<FullPageEditorFragment> implProvider) {
    return new FullPageEditorModule_ProvidesFullPageEditorFragmentFactory(module, implProvider);
  }

  /**
   * Returns the module's result typed as Fragment. A null return raises a NullPointerException
   * from checkNotNullFromProvides.
   */
  public static Fragment providesFullPageEditorFragment(FullPageEditorModule instance,
      FullPageEditorFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesFullPageEditorFragment(impl));
  }
}
