/*
 * Supplies the SpaceListStarredFragment under the androidx Fragment type through
 * TreeViewerFragmentModule's provideSpaceListStarredFragment. get() resolves a
 * SpaceListStarredFragment from its provider at call time and hands it to the static helper, which
 * calls the module and rejects a null result; create builds the factory from the module and the
 * provider.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory implements Factory<Fragment> {
  private final TreeViewerFragmentModule module;

  private final Provider<SpaceListStarredFragment> implProvider;

  public TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory(
      TreeViewerFragmentModule module, Provider<SpaceListStarredFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Whether the provider returns a new fragment or a shared one depends on its binding, because
    // this factory caches nothing.
    return provideSpaceListStarredFragment(module, implProvider.get());
  }

  public static TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory create(
      TreeViewerFragmentModule module, Provider<SpaceListStarredFragment> implProvider) {
    return new TreeViewerFragmentModule_ProvideSpaceListStarredFragmentFactory(module, implProvider);
  }

  public static Fragment provideSpaceListStarredFragment(TreeViewerFragmentModule instance,
      SpaceListStarredFragment impl) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceListStarredFragment(impl));
  }
}
