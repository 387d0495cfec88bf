/*
 * Exposes a ViewMacroFragment as a plain androidx Fragment. get() obtains the concrete fragment
 * from implProvider and passes it through the module's provideViewMacroFragment.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewMacroFragmentFactory implements Factory<Fragment> {
  private final ViewPageModule module;

  private final Provider<ViewMacroFragment> implProvider;

  public ViewPageModule_ProvideViewMacroFragmentFactory(ViewPageModule module,
      Provider<ViewMacroFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // The provider is asked on every call, so each get() can yield a different fragment if that
    // provider creates new ones.
    return provideViewMacroFragment(module, implProvider.get());
  }

  public static ViewPageModule_ProvideViewMacroFragmentFactory create(ViewPageModule module,
      Provider<ViewMacroFragment> implProvider) {
    return new ViewPageModule_ProvideViewMacroFragmentFactory(module, implProvider);
  }

  public static Fragment provideViewMacroFragment(ViewPageModule instance, ViewMacroFragment impl) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewMacroFragment(impl));
  }
}
