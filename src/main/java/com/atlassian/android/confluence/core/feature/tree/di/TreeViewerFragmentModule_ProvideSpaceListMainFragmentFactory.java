/*
 * Provides the SpaceListMainFragment as an androidx Fragment: get() obtains the concrete fragment
 * from its provider and passes it through TreeViewerFragmentModule's provideSpaceListMainFragment.
 * The factory holds only the module and the provider, both set once in the constructor, so it can
 * serve any number of get() calls.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory implements Factory<Fragment> {
  private final TreeViewerFragmentModule module;

  private final Provider<SpaceListMainFragment> implProvider;

  public TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory(
      TreeViewerFragmentModule module, Provider<SpaceListMainFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideSpaceListMainFragment(module, implProvider.get());
  }

  public static TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory create(
      TreeViewerFragmentModule module, Provider<SpaceListMainFragment> implProvider) {
    return new TreeViewerFragmentModule_ProvideSpaceListMainFragmentFactory(module, implProvider);
  }

  public static Fragment provideSpaceListMainFragment(TreeViewerFragmentModule instance,
      SpaceListMainFragment impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceListMainFragment(impl));
  }
}
