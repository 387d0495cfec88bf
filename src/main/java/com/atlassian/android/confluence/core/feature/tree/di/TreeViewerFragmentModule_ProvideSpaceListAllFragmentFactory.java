/*
 * Supplies the SpaceListAllFragment as an androidx Fragment through TreeViewerFragmentModule.
 * get() takes a SpaceListAllFragment from its provider and returns what
 * provideSpaceListAllFragment yields. Two sibling factories do the same for SpaceListMainFragment
 * and SpaceListStarredFragment, so each of the three fragments is available under the Fragment
 * type.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory implements Factory<Fragment> {
  private final TreeViewerFragmentModule module;

  private final Provider<SpaceListAllFragment> implProvider;

  public TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory(
      TreeViewerFragmentModule module, Provider<SpaceListAllFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Nothing is cached, so each call asks the provider again.
    return provideSpaceListAllFragment(module, implProvider.get());
  }

  public static TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory create(
      TreeViewerFragmentModule module, Provider<SpaceListAllFragment> implProvider) {
    return new TreeViewerFragmentModule_ProvideSpaceListAllFragmentFactory(module, implProvider);
  }

  public static Fragment provideSpaceListAllFragment(TreeViewerFragmentModule instance,
      SpaceListAllFragment impl) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceListAllFragment(impl));
  }
}
